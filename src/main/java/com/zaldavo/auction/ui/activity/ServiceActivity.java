/*
 * Runs a chat-style help screen. On load it fetches suggested questions and shows them together as
 * one left-side message. Each question the user types or taps is added as a right-side message and
 * sent to the server, and each returned answer entry is added as its own left-side message. Every
 * message goes through addMessage into serviceEntities, the list the ServiceListAdapter was built
 * over, so a data-set refresh is enough to show it. A footer row below the messages opens
 * MessageBoardActivity.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.DisplayUtil;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.QuestionEntity;
import com.zaldavo.auction.entity.ServiceEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.ui.adapter.ServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_content)
    EditText etContent;
    private ServiceListAdapter adapter;

    @Override
    public int getResId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initViews() {
        setTitle("智能客服");
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // serviceEntities is set at its declaration, which runs during construction and before
        // initViews, so the adapter holds the same list object that addMessage later appends to.
        adapter = new ServiceListAdapter(serviceEntities);
        adapter.setOnClickQuestion(new ServiceListAdapter.OnClickQuestion() {
            @Override
            public void onClickQuestion(String value) {
                // Tapping a suggested question takes the same askQuestion path as typed text.
                askQuestion(value);
            }
        });
        View footerView = View.inflate(this, R.layout.layout_service_rengong, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNext(MessageBoardActivity.class);
            }
        });
        adapter.addFooterView(footerView);
        rvList.setAdapter(adapter);
    }

    private List<ServiceEntity> serviceEntities = new ArrayList<>();

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getServiceQuestions()
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<QuestionEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<QuestionEntity>> root) {
                        // The whole fetched question list travels inside a single LEFT message,
                        // together with a fixed prompt text.
                        ServiceEntity serviceEntity = new ServiceEntity("您是否咨询下列问题", root.getData(), Constants.Service.LEFT);
                        addMessage(serviceEntity);
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String content = etContent.getText().toString();
                // Empty input shows a toast and returns, so the field is not cleared and nothing
                // is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("输入框不能为空");
                    return;
                }
                // The field is cleared and the keyboard hidden before the question is sent.
                etContent.setText("");
                DisplayUtil.hideKeyboard(this);
                askQuestion(content);
                break;
        }
    }

    public void askQuestion(String question) {
        // The user's question is shown before the answer request starts, so it stays in the list
        // even if the request fails.
        ServiceEntity serviceEntity = new ServiceEntity(question, Constants.Service.RIGHT);
        addMessage(serviceEntity);
        RetrofitManager.getInstance().create(HttpService.class)
                .getAnser(question)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<QuestionEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<QuestionEntity>> root) {
                        List<QuestionEntity> anser = root.getData();
                        // A null or empty answer list adds nothing.
                        if (anser == null || anser.isEmpty()) return;
                        for (int i = 0; i < anser.size(); i++) {
                            QuestionEntity questionEntity = anser.get(i);
                            // Answer entries keep their returned order, and each one carries its
                            // own system time.
                            ServiceEntity entity = new ServiceEntity(questionEntity.getProblemQuestion(), Constants.Service.LEFT);
                            entity.setTime(questionEntity.getSystemTime());
                            addMessage(entity);
                        }
                    }
                });
    }

    private void addMessage(ServiceEntity serviceEntity) {
        serviceEntities.add(serviceEntity);
        // The whole list is redrawn, then it scrolls to getItemCount() - 1. That count is read
        // after the new item was added.
        adapter.notifyDataSetChanged();
        rvList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }
}
