/*
 * Second step of personal certification: collects name, ID number, birth date, gender, ethnicity,
 * address and ID expiry. confirm checks them in that order, copies them into the
 * CertificationSubmitEntity received from the first step, and posts the entity as JSON to
 * HttpService.certificationPersonal. Both date fields are filled through showDatePicker, which
 * formats the picked date and passes it to an OnChooseDate callback that writes it into the right
 * TextView. On success the screen shows a toast and opens the result screen through
 * ActivityStartManager.
 */
package com.zaldavo.auction.ui.activity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CertificationResultEntity;
import com.zaldavo.auction.entity.CertificationSubmitEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.widget.InputItemView;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人自助认证
 */
public class PersonalCertificationActivity2 extends BaseActivity {
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_card)
    InputItemView itemCard;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.item_gender)
    InputItemView itemGender;
    @BindView(R.id.item_home)
    InputItemView itemHome;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_validity_period)
    TextView etValidityPeriod;
    /**
     * Arrives through the "entity" extra with the two photo URLs already set; null if the activity
     * was started without it.
     */
    CertificationSubmitEntity submitEntity;

    @Override
    protected void initViews() {
        setTitle("个人自助认证");
        submitEntity = (CertificationSubmitEntity) getIntent().getSerializableExtra("entity");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.item_birth, R.id.et_validity_period, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A click on item_birth writes the date into tvBirth, a separate view from the one
            // clicked.
            case R.id.item_birth:
                showDatePicker(new OnChooseDate() {
                    @Override
                    public void onChooseDate(String date) {
                        tvBirth.setText(date);
                    }
                });
                break;
            case R.id.et_validity_period:
                showDatePicker(new OnChooseDate() {
                    @Override
                    public void onChooseDate(String date) {
                        etValidityPeriod.setText(date);
                    }
                });
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Stops at the first empty or invalid field with a toast, so no request is sent until every
     * field passes.
     */
    public void confirm() {
        String name = itemName.getContent();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String card = itemCard.getContent();
        if (TextUtils.isEmpty(card)) {
            ToastUtils.show("身份证不能为空");
            return;
        }
        String birth = tvBirth.getText().toString();
        if (TextUtils.isEmpty(birth)) {
            ToastUtils.show("生日不能为空");
            return;
        }
        String gender = itemGender.getContent();
        // Only the exact strings "男" and "女" are accepted, mapping to 1 and 2; any other non-empty
        // text is rejected.
        int genderCode = 0;
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.show("性别不能为空");
            return;
        } else if (TextUtils.equals(gender, "男")) {
            genderCode = 1;
        } else if (TextUtils.equals(gender, "女")) {
            genderCode = 2;
        } else {
            ToastUtils.show("请正确输入性别");
            return;
        }
        String nation = itemHome.getContent();
        if (TextUtils.isEmpty(nation)) {
            ToastUtils.show("民族不能为空");
            return;
        }
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("住址不能为空");
            return;
        }
        String expired = etValidityPeriod.getText().toString();
        if (TextUtils.isEmpty(expired)) {
            ToastUtils.show("身份证有效期不能为空");
            return;
        }
        // Without an entity, the form values are not copied, and Gson serializes the null
        // reference as the JSON text null.
        if (submitEntity != null) {
            submitEntity.setCheckUsername(name);
            submitEntity.setCard(card);
            submitEntity.setBirthday(birth);
            submitEntity.setGender(genderCode);
            submitEntity.setEthnicity(nation);
            submitEntity.setAddress(address);
            submitEntity.setExpired(expired);
        }

        // The whole entity is serialized, including the photo URLs from the first step, and sent
        // as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(submitEntity));
        RetrofitManager.getInstance().create(HttpService.class).
                certificationPersonal(requestBody)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<CertificationResultEntity>(this) {
                    @Override
                    public void onSuccess(Root<CertificationResultEntity> root) {
                        ToastUtils.show("提交成功");
                        // The result screen gets a title, a step label and a message to show.
                        ActivityStartManager.startResultActivity(PersonalCertificationActivity2.this, "个人自助认证", "3.认证结果", "认证申请已提交请耐心等待审核");
                    }
                });
    }

    /**
     * Opens a date dialog preset to today and reports the picked date as year-month-day with a
     * two-digit month and day.
     */
    private void showDatePicker(final OnChooseDate onChooseDate) {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // the picker reports months starting at 0
                int realMonth = month + 1;
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append("-");
                // The picker's month starts at 0, so month 2 with day 5 becomes "-03-05" after the
                // year.
                if (realMonth >= 10) {
                    builder.append(realMonth);
                } else {
                    builder.append(0);
                    builder.append(realMonth);
                }
                builder.append("-");
                if (day >= 10) {
                    builder.append(day);
                } else {
                    builder.append(0);
                    builder.append(day);
                }
                if (onChooseDate != null) {
                    onChooseDate.onChooseDate(builder.toString());
                }
            }
        }, mYear, mMonth, mDay);
        datePicker.show();
    }

    @Override
    public int getResId() {
        return R.layout.activity_personal_certification2;
    }

    /**
     * Lets each date field decide where the formatted string goes.
     */
    private interface OnChooseDate {
        void onChooseDate(String date);
    }
}
