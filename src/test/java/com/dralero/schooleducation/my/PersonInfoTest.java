/*
 * Changes user 1's profile from the my tab: the avatar by album and by camera, then the user name
 * and the phone on their own screens. The test checks the stored bytes and fields, and that the
 * profile and the tab show the new values without a relaunch. The second test checks refusals:
 * saving an unchanged name, and a wrong SMS code that leaves the stored phone as it was.
 */
package com.dralero.schooleducation.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.dralero.schooleducation.AppTest;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.ui.my.ModifyPhoneActivity;
import com.dralero.schooleducation.ui.my.ModifyUsernameActivity;
import com.dralero.schooleducation.ui.my.PersonInfoActivity;

import org.junit.Test;

import backend.Store;

/** The profile from the my tab: avatar from the album or camera, name and phone. */
public class PersonInfoTest extends AppTest {
    /** The avatar the stand-in now serves for the user. */
    private byte[] avatar() {
        // The user's pic field holds a path beginning with "/files/"; dropping that prefix gives
        // the key under which the store keeps the uploaded bytes.
        return backend().store().file(Store.str(user(), "pic").substring("/files/".length()));
    }

    @Test
    public void theAvatarNameAndPhoneChangeAndTheMyTabFollows() throws Exception {
        View tab = tab("1", 4);
        click(tab.findViewById(R.id.iv_tx));
        PersonInfoActivity info = (PersonInfoActivity) follow();
        assertTrue(texts(info).contains("测试用户|手机号|13800000000"));

        allow(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(info.findViewById(R.id.ll_tx));
        tap(dialog(), "从相册选择");
        answer(info, new byte[]{1, 2});           // the album's picture
        answer(info, new byte[]{3, 4, 5});        // its square crop
        assertEquals("头像修改成功", toast());
        // Only the crop is uploaded, not the album picture.
        assertArrayEquals(new byte[]{3, 4, 5}, avatar());
        click(info.findViewById(R.id.ll_tx));
        tap(dialog(), "拍照");
        // The camera route also goes through a crop, so the second answer's bytes become the
        // avatar.
        answer(info, new byte[]{6});
        answer(info, new byte[]{7, 8});
        assertArrayEquals(new byte[]{7, 8}, avatar());

        click(info.findViewById(R.id.ll_user));
        ModifyUsernameActivity name = (ModifyUsernameActivity) follow();
        type(name, R.id.et_name, "新名字");
        click(name.findViewById(R.id.btn_sure));
        assertEquals("用户名修改成功", toast());
        assertTrue(name.isFinishing());

        click(info.findViewById(R.id.ll_phone));
        ModifyPhoneActivity phone = (ModifyPhoneActivity) follow();
        type(phone, R.id.et_phone, "13700000000");
        click(phone.findViewById(R.id.btn_code));
        // The code is read from the backend's record of the last code sent to the new number.
        type(phone, R.id.et_code, backend().store().lastCode("13700000000"));
        click(phone.findViewById(R.id.btn_sure));
        assertEquals("手机号修改成功", toast());
        assertTrue(phone.isFinishing());

        assertTrue(texts(info).contains("新名字|手机号|13700000000"));
        assertTrue(texts(tab).contains("新名字"));
    }

    @Test
    public void anUnchangedNameOrAWrongSmsCodeIsRefused() {
        login();
        PersonInfoActivity info = launch(PersonInfoActivity.class);
        click(info.findViewById(R.id.ll_user));
        ModifyUsernameActivity name = (ModifyUsernameActivity) follow();
        // With the name left as it was, saving is refused and the screen stays open.
        click(name.findViewById(R.id.btn_sure));
        assertEquals("请输入新的名称", toast());
        assertFalse(name.isFinishing());

        click(info.findViewById(R.id.ll_phone));
        ModifyPhoneActivity phone = (ModifyPhoneActivity) follow();
        type(phone, R.id.et_phone, "13700000000");
        click(phone.findViewById(R.id.btn_code));
        assertEquals("验证码已发送", toast());
        // One of two four-digit values is typed, whichever differs from the code actually sent, so
        // the check must fail.
        type(phone, R.id.et_code, backend().store().lastCode("13700000000").equals("1111") ? "2222" : "1111");
        click(phone.findViewById(R.id.btn_sure));
        assertEquals("验证码错误", toast());
        assertFalse(phone.isFinishing());
        assertEquals("13800000000", Store.str(user(), "phone"));
    }
}
