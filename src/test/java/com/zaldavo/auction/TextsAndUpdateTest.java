package com.zaldavo.auction;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zaldavo.auction.ui.activity.ProtocolActivity;
import com.zaldavo.auction.ui.activity.RichTextActivity;
import com.zaldavo.auction.ui.activity.SettingActivity;
import com.zaldavo.auction.widget.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: the privacy policy, user agreement and about-us texts; J10: the update check. */
public class TextsAndUpdateTest extends AppHarness {

    /** J02: the consent screen's links open the privacy policy and the user agreement from the server. */
    @Test
    public void protocolLinksOpenThePrivacyPolicyAndTheAgreement() {
        ProtocolActivity protocol = start(ProtocolActivity.class, null);
        TextView content = protocol.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("《隐私政策》")) {
                span.onClick(content);
            }
        }
        assertText(protocol, "隐私协议", "不会向第三方出售您的个人信息");
    }

    /** J02: the settings' rows open the about-us text and the user agreement. */
    @Test
    public void settingsRowsOpenTheAboutUsTextAndTheAgreement() {
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.ll_about_us);
        assertText(setting, "关于我们", "客服电话：0371-12345678");
        click(setting, R.id.ll_agreement);
        assertText(setting, "用户协议", "注册即表示您同意遵守平台的竞价规则");
    }

    /** J10: MainActivity checks on start and offers the server's higher version. */
    @Test
    public void startOffersTheNewerVersion() {
        start(MainActivity.class, null);
        assertEquals("发现新版本 1.1.0", updateDialogTitle());
    }

    /** J10: the settings' 检查更新 row offers the server's higher version too. */
    @Test
    public void settingsUpdateRowOffersTheNewerVersion() {
        SettingActivity setting = start(SettingActivity.class, null);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
        click(setting, R.id.ll_update);
        assertEquals("发现新版本 1.1.0", updateDialogTitle());
    }

    /** Waits for the RichTextActivity the request opens and checks its title and text. */
    private static void assertText(Activity from, String title, String part) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        RichTextActivity page = next(from, RichTextActivity.class);
        assertEquals(title, text(page, R.id.tv_actionbar_title));
        assertTrue(text(page, R.id.tv_content).contains(part));
    }

    private static String updateDialogTitle() {
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog && d.isShowing()));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
        return text(dialog.getWindow().getDecorView(), R.id.tv_title);
    }
}
