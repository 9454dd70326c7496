/*
 * Tests login through LoginActivity with phone and password and checks the saved user id and the
 * move to the main screen. Also tests the password reset in ForgetPswActivity, which uses the SMS
 * code the store recorded for the phone. logIn launches a fresh LoginActivity on each call, so the
 * fields always start empty.
 */
package com.dralero.schooleducation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.ForgetPswActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

import org.junit.Test;

/** Logging in, and resetting the password with an SMS code. */
public class LoginTest extends AppTest {
    /**
     * Returns the login screen so callers can follow what it starts.
     */
    private Activity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void theSeededUserLogsInAndReachesTheMainScreen() {
        logIn("13800000000", "123456");
        assertEquals("1", SharePrefUtils.getUserId());
        MainActivity main = (MainActivity) follow();
        assertTrue(texts(main).contains("商城"));
        // A successful login also stores a try time of 3 * 60.
        assertEquals(3 * 60, SharePrefUtils.getTryTime());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefused() {
        // An empty password is refused before any request, and a wrong password leaves the saved
        // user id "".
        logIn("13800000000", "");
        assertEquals("请输入手机号和密码", toast());
        logIn("13800000000", "111111");
        assertEquals("密码错误", toast());
        assertEquals("", SharePrefUtils.getUserId());
    }

    @Test
    public void aNewPasswordSetWithTheSmsCodeLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget));
        ForgetPswActivity forget = (ForgetPswActivity) follow();
        // Ten digits is too short a number, so no code is sent.
        type(forget, R.id.et_phone, "1380000000");
        click(forget.findViewById(R.id.btn_code));
        assertEquals("请输入有效的手机号码", toast());
        type(forget, R.id.et_phone, "13800000000");
        click(forget.findViewById(R.id.btn_code));
        assertEquals("验证码已发送", toast());
        // The code is read back from the store's last code for the phone, which is the one the
        // send step just made.
        type(forget, R.id.et_code, backend().store().lastCode("13800000000"));
        type(forget, R.id.et_psw1, "654321");
        // The two new passwords differ by one digit to trigger the mismatch check.
        type(forget, R.id.et_psw2, "654322");
        click(forget.findViewById(R.id.btn_sure));
        assertEquals("密码不一致", toast());
        type(forget, R.id.et_psw2, "654321");
        click(forget.findViewById(R.id.btn_sure));
        assertTrue(forget.isFinishing());

        // The old password has been replaced, so logging in with the new one reaches the main
        // screen.
        logIn("13800000000", "654321");
        assertTrue(follow() instanceof MainActivity);
    }
}
