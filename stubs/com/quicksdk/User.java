// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() { return INSTANCE; }

    /** One-field sign-in: the account is the uid; empty fails. */
    public void login(Activity activity) {
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("账号登录").setView(account).setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String uid = account.getText().toString().trim();
                    if (uid.isEmpty()) QuickSDK.getInstance().login.onFailed("-1", "empty account");
                    else QuickSDK.getInstance().login.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
                })
                .setNegativeButton("取消", (dialog, which) -> QuickSDK.getInstance().login.onCancel()).show();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean create) {
        Log.d("QuickSDK", "setGameRoleInfo create=" + create + " " + new Gson().toJson(roleInfo));
    }

    public void logout(Activity activity) { QuickSDK.later(() -> QuickSDK.getInstance().logout.onSuccess()); }
}
