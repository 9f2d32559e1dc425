/*
 * Shows a paged, searchable list of the user's contracts and opens a tapped contract's file in a
 * web preview. The preview takes three calls in a row: fetch the contract detail, take the first
 * comma-separated attachment URL, then request that URL to read the file extension from its
 * Content-Disposition header. The file URL, with a fullfilename parameter added, is Base64-encoded
 * and passed as the url parameter of the preview address, which opens in WebViewActivity. Search,
 * refresh and load-more read the keyword from etText on each request, and clearing the text
 * reloads the list without a filter.
 */
package com.zaldavo.auction.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.WebViewActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ContractEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.utils.Base64Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MyContractActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    @BindView(R.id.et_text)
    EditText etText;

    /**
     * Typed adapter, so the row-click handler reads items without a cast.
     */
    private BaseQuickAdapter<ContractEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Current page, shared by the load listener, loadData and the search handler.
     */
    private int page = 1;

    @Override
    public int getResId() {
        return R.layout.activity_my_contract;
    }

    @Override
    protected void initViews() {
        setTitle("我的合同");
        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        (baseQuickAdapter = new BaseQuickAdapter<ContractEntity, BaseViewHolder>(R.layout.layout_contract_item) {
            @Override
            protected void convert(BaseViewHolder helper, ContractEntity item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_type, item.getStartTime());
                helper.setText(R.id.tv_time2, item.getEndTime());
                // The state is shown exactly as the server sends it.
                helper.setText(R.id.tv_status, item.getState());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractEntity item = baseQuickAdapter.getItem(position);
                // Starts the detail, header and preview chain for this contract's id.
                getContractDetails(item.getId());
            }
        });
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The page number is passed in explicitly rather than read inside requestData.
                requestData(false, page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, e.g. page 1 to 2.
                page++;
                requestData(false, page);
            }

            @Override
            protected void onReRequest() {
                loadData();
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads page 1 only when the field becomes empty; typing text does not start a
                // search.
                if (TextUtils.isEmpty(s.toString())) {
                    loadData();
                }
            }
        });
    }

    /**
     * If the detail has no data or an empty attachment, nothing is opened and no message is shown.
     */
    private void getContractDetails(int id) {
        RetrofitManager.getInstance().create(HttpService.class).getContractDetail(id)
                .compose(ProgressTransformer.applyProgressBar(MyContractActivity.this))
                .compose(new HttpTransformer<>(MyContractActivity.this))
                .subscribe(new HttpObserver<ContractEntity>(MyContractActivity.this) {
                    @Override
                    public void onSuccess(Root<ContractEntity> root) {
                        ContractEntity data = root.getData();
                        if (data != null) {
                            String attachment = data.getAttachment();
                            if (!TextUtils.isEmpty(attachment)) {
                                // Only the first entry is used, e.g. "a.pdf,b.pdf" gives "a.pdf".
                                String[] attachments = attachment.split(",");
                                if (attachments.length > 0) {
                                    String fileUrl = attachments[0];
                                    getHeader(fileUrl);
                                }
                            }
                        }
                    }
                });
    }

    private void getHeader(String fileUrl) {
        // Subscribes with a plain Observer so the raw response headers can be read; any failure
        // shows a toast.
        RetrofitManager.getInstance().create(HttpService.class).getHeader(fileUrl)
                .compose(new HttpTransformer<>(this))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        String contentDisposition = response.headers().get("Content-Disposition");
                        // Takes everything from the last dot on, e.g. filename=report.pdf gives
                        // ".pdf"; without the header or a dot there is no extension.
                        String extension = contentDisposition == null || !contentDisposition.contains(".") ? ""
                                : contentDisposition.substring(contentDisposition.lastIndexOf("."));
                        // Adds a fullfilename parameter with the fixed base name "a" plus the
                        // extension, using "&" if the URL already has a query: ".../f?id=3" with
                        // ".pdf" becomes ".../f?id=3&fullfilename=a.pdf".
                        String url = fileUrl;
                        if (!url.contains("?")) {
                            url += "?fullfilename=a" + extension;
                        } else {
                            url += "&fullfilename=a" + extension;
                        }
                        // The complete file URL, including the added parameter, is encoded so it
                        // can travel as one query value.
                        String base64 = Base64Utils.encodeToString(url);
                        // The preview address comes from the system property "auction.previewUrl"
                        // when set, otherwise the built-in default, and the encoded file URL is
                        // appended as its url parameter.
                        String previewUrl = System.getProperty("auction.previewUrl", "http://203.0.113.10:8999/onlinePreview") + "?url=" + base64;
                        WebViewActivity.start(MyContractActivity.this, "我的合同", previewUrl);
                        Log.e("appdev", "url:" + previewUrl);
                        Log.e("appdev", "filename:" + extension);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the header request shows a toast and no preview opens.
                        ToastUtils.show("文件加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void loadData() {
        page = 1;
        requestData(true, page);
    }

    /**
     * Unlike the other list screens, this request also shows a progress bar, including on refresh
     * and load-more.
     */
    public void requestData(boolean showFirst, int pageNum) {
        String keyword = etText.getText().toString();
        RetrofitManager.getInstance().create(HttpService.class).getMyContract(pageNum, Constants.PAGE_COUNT, keyword)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(showFirst, pageNum, rvList, baseQuickAdapter));
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Search restarts from page 1 with the current text and the full-load behaviour of
        // showFirst.
        page = 1;
        requestData(true, page);
    }
}
