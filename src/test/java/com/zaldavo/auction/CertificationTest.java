/*
 * Drives the personal and company certification screens end to end under Robolectric, tapping
 * views, filling rows and answering the picture picker and date dialogs as a user would, then
 * checks what the service reports. Both tests log in first and get each step's screen from the one
 * before, so the steps run in the order the forms require. pickPicture answers the picker by
 * uploading a small multipart body through the service and passing the returned URL to the
 * callback held by ImagePickManager. status reads the certification record straight from the
 * service after a submit.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.zaldavo.auction.entity.CertificationEntity;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.ui.activity.CertificationCenterActivity;
import com.zaldavo.auction.ui.activity.CompanyCertificationActivity;
import com.zaldavo.auction.ui.activity.CompanyCertificationActivity2;
import com.zaldavo.auction.ui.activity.CompanyCertificationActivity3;
import com.zaldavo.auction.ui.activity.ImagePickerActivity;
import com.zaldavo.auction.ui.activity.PersonalCertificationActivity;
import com.zaldavo.auction.ui.activity.PersonalCertificationActivity2;
import com.zaldavo.auction.ui.activity.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29 personal and J30 company certification, through the certification center to ResultActivity. */
public class CertificationTest extends AppHarness {

    /** J29: 未认证 in the center, the ID card pictures are required, the form is sent, the result closes the flow, 已认证 on return. */
    @Test
    public void personalCertificationIsSubmittedAndShownCertified() {
        // Certification needs a logged-in account; this one must start uncertified, which the
        // first wait checks.
        loginAs("tk-user2");
        // The controller is kept so the center can be stopped and restarted later, which is what
        // makes it show its status again.
        ActivityController<CertificationCenterActivity> back = Robolectric.buildActivity(CertificationCenterActivity.class).setup();
        CertificationCenterActivity center = back.get();
        // The status label is filled by a request, so the test polls for it instead of reading it
        // once.
        waitUntil(() -> text(center, R.id.tv_personal).equals("个人认证：未认证"));
        click(center, R.id.tv_personal);
        PersonalCertificationActivity cards = next(center, PersonalCertificationActivity.class);
        // Confirming before any picture is picked must be refused with a toast, so the check is
        // made before either side is supplied.
        click(cards, R.id.tv_confirm);
        waitForToast("请先上传身份证正反面照");
        // Each tap opens the picker for one side of the card, and pickPicture must follow at once
        // because it answers the picker that tap opened.
        click(cards, R.id.iv_card_face);
        pickPicture(cards);
        click(cards, R.id.icon_card_bg);
        pickPicture(cards);
        click(cards, R.id.tv_confirm);
        PersonalCertificationActivity2 form = next(cards, PersonalCertificationActivity2.class);
        fill(form, R.id.item_name, "李娜");
        fill(form, R.id.item_card, "410102199001011234");
        fill(form, R.id.item_gender, "女");
        fill(form, R.id.item_home, "汉");
        ((EditText) form.findViewById(R.id.et_address)).setText("郑州市金水区");
        // The birth and validity rows each open a DatePickerDialog; chooseDate accepts whatever
        // date it shows.
        click(form, R.id.item_birth);
        chooseDate();
        click(form, R.id.et_validity_period);
        chooseDate();
        // The chosen date must come back as four, two and two digits joined by hyphens.
        assertTrue(text(form, R.id.tv_birth).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(form, R.id.tv_confirm);
        waitForToast("提交成功");
        ResultActivity result = next(form, ResultActivity.class);
        // The personal path labels its result as step 3, against step 4 on the company path.
        assertEquals("3.认证结果", text(result, R.id.tv_step));
        click(result, R.id.tv_confirm);
        // Closing the result must finish every screen of the flow, not only the result; the center
        // stays open.
        assertTrue(result.isFinishing() && cards.isFinishing() && form.isFinishing());
        // Cycling the kept controller through pause, stop, restart, start and resume brings the
        // center back to the front, after which its label must read certified.
        back.pause().stop().restart().start().resume();
        waitUntil(() -> text(center, R.id.tv_personal).equals("个人认证：已认证"));
    }

    /** J30: the company rows are checked, the licence and the legal person's ID card are added, the request is sent. */
    @Test
    public void companyCertificationIsSubmittedInThreeSteps() {
        loginAs("tk-user2");
        // The first step starts without extras; its rows are checked in form order, so the first
        // complaint names the company name.
        CompanyCertificationActivity step1 = start(CompanyCertificationActivity.class, new Intent());
        click(step1, R.id.tv_confirm);
        waitForToast("企业名称不能为空");
        fill(step1, R.id.item_name, "郑州云帆科技有限公司");
        fill(step1, R.id.item_type, "信息技术");
        fill(step1, R.id.item_address, "郑州市高新区");
        fill(step1, R.id.item_user_name, "李娜");
        fill(step1, R.id.item_count, "91410100MA00000001");
        click(step1, R.id.tv_confirm);
        CompanyCertificationActivity2 step2 = next(step1, CompanyCertificationActivity2.class);
        // Step two refuses to go on until the licence picture is given.
        click(step2, R.id.tv_confirm);
        waitForToast("请上传营业执照");
        click(step2, R.id.iv_img);
        pickPicture(step2);
        click(step2, R.id.tv_confirm);
        CompanyCertificationActivity3 step3 = next(step2, CompanyCertificationActivity3.class);
        // Only the front of the legal person's card is supplied first, so confirm must still be
        // refused until the back is added.
        click(step3, R.id.iv_card_face);
        pickPicture(step3);
        click(step3, R.id.tv_confirm);
        waitForToast("请上传法人身份证");
        click(step3, R.id.icon_card_bg);
        pickPicture(step3);
        click(step3, R.id.tv_confirm);
        waitForToast("提交成功");
        assertEquals("4.认证结果", text(next(step3, ResultActivity.class), R.id.tv_step));
        // After the submit the server's record carries company type 2.
        assertEquals(2, status().getCompanyType());
    }

    /** Answers the picker as ImagePickerActivity's own flow does: the picture is uploaded and its URL handed to the callback. */
    private static void pickPicture(Activity from) {
        Intent picker = opened(from, ImagePickerActivity.class);
        // The calling screen must have asked the picker for 270 by 162 through the width and
        // height extras.
        assertEquals(270, picker.getIntExtra("width", 0));
        assertEquals(162, picker.getIntExtra("height", 0));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "card.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2}));
        // The upload's answer data is taken as the picture's URL.
        String url = service().uploadPic(part).blockingFirst().getData();
        // Calling the registered callback with the URL gives the opening screen what it would get
        // from a real pick, filling the side that was tapped.
        ImagePickManager.getOnPicResult().onPicResult(url);
    }

    private static void chooseDate() {
        // Presses OK on the latest dialog, which must be the DatePickerDialog the last tap opened,
        // or the cast fails.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static CertificationEntity status() {
        // Blocks on the first emission of the certification request and returns its data.
        return service().certification().blockingFirst().getData();
    }
}
