/*
 * The app's saved settings and session in one SharedPreferences file: consent, user id and token,
 * first start, and the account flags and trial time saved from the server.
 */
package com.dralero.schooleducation.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.schooleducation.MyApplication;

public class SharePrefUtils {
    private static final String FILE_NAME = "school_education";
    private static final String KEY_AGREE = "is_agree";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FIRST = "is_first";
    private static final String KEY_VIP = "is_vip";
    private static final String KEY_AUTH = "is_auth";
    private static final String KEY_CAN_FAST = "can_fast";
    private static final String KEY_FACE_CONFIRM = "is_need_face_confirm";
    private static final String KEY_TRY_TIME = "try_time";
    /** Trial length in seconds until the server's setting has been saved. */
    private static final int DEFAULT_TRY_TIME = 60;

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isAgree() {
        return sp().getBoolean(KEY_AGREE, false);
    }

    public static void saveIsAgree(boolean agree) {
        sp().edit().putBoolean(KEY_AGREE, agree).apply();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getUserId() {
        return sp().getString(KEY_USER_ID, "");
    }

    public static void saveUserId(String userId) {
        sp().edit().putString(KEY_USER_ID, userId).apply();
    }

    public static void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void saveIsFirst(boolean first) {
        sp().edit().putBoolean(KEY_FIRST, first).apply();
    }

    public static boolean getIsVip() {
        return sp().getBoolean(KEY_VIP, false);
    }

    public static void saveIsVip(boolean vip) {
        sp().edit().putBoolean(KEY_VIP, vip).apply();
    }

    public static boolean getIsAuth() {
        return sp().getBoolean(KEY_AUTH, false);
    }

    public static void saveIsAuth(boolean auth) {
        sp().edit().putBoolean(KEY_AUTH, auth).apply();
    }

    public static void saveCanFast(boolean canFast) {
        sp().edit().putBoolean(KEY_CAN_FAST, canFast).apply();
    }

    public static void saveIsNeedFaceConfirm(boolean need) {
        sp().edit().putBoolean(KEY_FACE_CONFIRM, need).apply();
    }

    /** Trial viewing time of a course not bought, in seconds. */
    public static int getTryTime() {
        return sp().getInt(KEY_TRY_TIME, DEFAULT_TRY_TIME);
    }

    public static void saveTryTime(int seconds) {
        sp().edit().putInt(KEY_TRY_TIME, seconds).apply();
    }
}
