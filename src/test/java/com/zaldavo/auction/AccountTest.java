/*
 * Drives the account screens end to end through AppHarness. Each test starts an activity, types
 * into its fields and clicks. It follows the intents the screen started with next or opened, and
 * waits for the toasts that arrive once the server has answered. It then checks both the screen
 * and the server's state, calling HttpService directly. The tests rely on the seed accounts
 * 13800000001 (张经理, password 123456, token tk-user1) and 13800000002 (李女士, token tk-user2). The
 * server is reset before each test, so a changed password or a closed account does not carry into
 * the next one.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.garleria.base.http.Root;
import com.garleria.base.manager.UserManager;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.ui.activity.EditPwdActivity;
import com.zaldavo.auction.ui.activity.FindPwdActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.RegisterActivity;
import com.zaldavo.auction.ui.activity.SettingActivity;
import com.zaldavo.auction.ui.activity.UnRegisterActivity;
import com.zaldavo.auction.ui.activity.UserInfoActivity;
import com.zaldavo.auction.widget.InputItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J03-J06, J08, J09: log in, register, find and change the password, log out, close the account. */
public class AccountTest extends AppHarness {

    /** J03: a protected home entry opens the login screen, whose agreement row ticks the box the login needs. */
    @Test
    public void protectedEntryOpensLoginWhichNeedsTheAgreementBox() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.item_property_repair);
        // The toast is read at once, with no wait, so the login check on this entry must run on
        // the click itself without a request.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login, R.id.tv_login);
        // Without the agreement ticked, the tap is refused before any request; only the tap after
        // the box is ticked reaches the server, hence the waitForToast there.
        assertEquals("请先阅读协议并勾选勾选框", ShadowToast.getTextOfLatestToast());
        // Tapping the row that holds the box, not the box itself, must be enough to tick it.
        click(login, R.id.ll_check);
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        click(login, R.id.tv_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // main is the same instance that opened the login screen, so its label must be refreshed
        // while it stays alive, without a restart.
        assertEquals("张经理", text(main, R.id.tv_login));
        assertEquals("张经理", nickName());
    }

    /** J03: a password the server rejects is toasted from its answer; the screen stays and nothing is stored. */
    @Test
    public void rejectedLoginKeepsTheScreenAndStoresNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        // 654321 is not the seed password of this account, so the toast text comes from the
        // server's answer.
        logIn(login, "13800000001", "654321", "用户名或密码错误");
        assertFalse(login.isFinishing());
        // isLogin staying false shows the rejected answer stored no token.
        assertFalse(UserManager.get().isLogin());
    }

    /** J04: register from the login screen (code, then register), then log in with the new account. */
    @Test
    public void registerFromLoginThenLogInWithTheNewAccount() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        input(register, R.id.item_phone).setContent("13900000009");
        sendCode(register, "13900000009");
        input(register, R.id.item_nick_name).setContent("赵先生");
        input(register, R.id.item_pwd).setContent("pass99");
        // The confirmation differs only in its last character; this is caught on the screen before
        // the agreement box is checked and before any request.
        input(register, R.id.item_pwd_confirm).setContent("pass98");
        click(register, R.id.tv_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        input(register, R.id.item_pwd_confirm).setContent("pass99");
        // Here the checkbox itself is tapped, unlike the row on the login screen.
        click(register, R.id.checkbox);
        click(register, R.id.tv_register);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // login is still the first LoginActivity, left open beneath the register screen, so the
        // new account logs in on it.
        logIn(login, "13900000009", "pass99", "登录成功");
        assertEquals("赵先生", nickName());
    }

    /** J05: find a lost password from the login screen (code, then findPwd; a double tap still counts down); the new password logs in. */
    @Test
    public void findPwdSetsANewPasswordThatLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        input(find, R.id.item_phone).setContent("13800000002");
        input(find, R.id.item_new_pwd).setContent("newpw2");
        input(find, R.id.item_pwd_confirm).setContent("newpw2");
        // An empty code is refused before any request, even with both password fields filled.
        click(find, R.id.tv_confirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        TextView send = input(find, R.id.item_code).getBtn();
        click(send);
        // The second tap comes while the first send may still be running; polling until the label
        // reads 58s passes only if the countdown keeps ticking after it.
        click(send);
        waitUntil(() -> "58s".equals(send.getText().toString()));
        // smsCode takes the last code printed for this mobile, so if both taps sent a code, the
        // later one is used.
        input(find, R.id.item_code).setContent(smsCode("13800000002"));
        click(find, R.id.tv_confirm);
        waitForToast("修改成功");
        assertTrue(find.isFinishing());
        logIn(login, "13800000002", "newpw2", "登录成功");
        assertEquals("李女士", nickName());
    }

    /** J06: change the password from the profile screen; the server then takes only the new one. */
    @Test
    public void editPwdChangesThePasswordOnTheServer() {
        // tk-user1 is the seed token of 13800000001, whose password is 123456 as in the first
        // test.
        loginAs("tk-user1");
        UserInfoActivity info = start(UserInfoActivity.class, null);
        click(info, R.id.ll_edit_pwd);
        EditPwdActivity edit = next(info, EditPwdActivity.class);
        input(edit, R.id.item_old).setContent("123456");
        input(edit, R.id.item_new).setContent("654321");
        input(edit, R.id.item_copy).setContent("654320");
        click(edit, R.id.tv_confirm);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        input(edit, R.id.item_copy).setContent("654321");
        click(edit, R.id.tv_confirm);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // Both logins go straight to the server, skipping the screen: the new password must work
        // and the old one must now fail.
        assertTrue(serverLogin("13800000001", "654321").isSuccess());
        assertFalse(serverLogin("13800000001", "123456").isSuccess());
    }

    /** J08: log out from the settings of the mine tab: MainActivity back on tab 0, logged out. */
    @Test
    public void logOutReturnsMainToTheFirstTabLoggedOut() {
        // The controller is kept so that the same MainActivity can later receive, through
        // newIntent, the intent that SettingActivity starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        loginAs("tk-user1");
        LinearLayoutCompat tabs = main.findViewById(R.id.ll_tab);
        // Child 4 of the tab bar is the mine tab, which holds the login label and the settings
        // row.
        click(tabs.getChildAt(4));
        assertEquals("张经理", text(main, R.id.tv_login));
        click(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_login_out);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Delivering the intent to the live instance is what must switch the tabs back to 0 and
        // reset the label to 登录/注册.
        controller.newIntent(opened(setting, MainActivity.class));
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(4).isSelected());
        assertEquals("登录/注册", text(main, R.id.tv_login));
        assertFalse(UserManager.get().isLogin());
    }

    /** J09: close the account from the settings (code, then logoff): logged out, and the account is gone. */
    @Test
    public void unRegisterClosesTheAccount() {
        loginAs("tk-user2");
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.ll_unregister);
        UnRegisterActivity unRegister = next(setting, UnRegisterActivity.class);
        // The phone row is prefilled from the stored profile of tk-user2, so the user cannot pick
        // another number.
        assertEquals("13800000002", input(unRegister, R.id.item_phone).getContent());
        click(unRegister, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sendCode(unRegister, "13800000002");
        click(unRegister, R.id.tv_register);
        waitForToast("注销成功");
        assertFalse(UserManager.get().isLogin());
        opened(unRegister, MainActivity.class);
        // Once the account is closed, its seed password gets the same answer as a wrong password.
        assertEquals("用户名或密码错误", serverLogin("13800000002", "123456").getMsg());
    }

    /**
     * The return type is inferred from the caller, so an id that is not an InputItemView fails
     * with a ClassCastException at the call.
     */
    private static InputItemView input(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the row's send button and fills in the code the server sent. */
    private static void sendCode(Activity activity, String mobile) {
        InputItemView code = input(activity, R.id.item_code);
        click(code.getBtn());
        // Waiting until the button is no longer clickable lets the send run before smsCode
        // searches the printed output.
        waitUntil(() -> !code.getBtn().isClickable());
        code.setContent(smsCode(mobile));
    }

    private static void logIn(LoginActivity login, String phone, String pwd, String toast) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // The click toggles the box, so this assumes a screen whose box is still unticked; a
        // second call on the same screen would untick it.
        click(login, R.id.checkbox);
        click(login, R.id.tv_login);
        waitForToast(toast);
    }

    private static String nickName() {
        // The cast holds for the profile stored by loginAs or by the login screen.
        return ((UserInfo) UserManager.get().getUserInfo()).getNickName();
    }

    private static Root<String> serverLogin(String phone, String pwd) {
        // The service takes the password before the phone; blockingFirst waits on the test thread
        // for the first answer.
        return service().login(pwd, phone).blockingFirst();
    }
}
