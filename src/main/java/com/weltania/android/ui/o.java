/*
 * Logs in on the main channel. When show is false and an account was remembered, it logs in
 * silently; otherwise it asks for an account in a non-cancellable dialog. Each path ends in
 * exactly one platform.onLogin call: cancel, empty account, or success with the trimmed text as
 * the uid. A successful uid is also saved for the next silent login.
 */
package com.weltania.android.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.b;
import com.weltania.android.platform.WeltaNiaPlatform;
import com.weltania.android.utils.BRShared;

/** 主渠道登录：账号服务器的替身，输入的账号即 uid */
public class o {
    private final boolean show;

    private o(boolean show) { this.show = show; }
    public static o a(boolean show) { return new o(show); }

    public void a() {
        WeltaNiaPlatform platform = b.a().e();
        String last = BRShared.getInstance().b();
        if (!show && !TextUtils.isEmpty(last)) {
            a(platform, last);
            return;
        }
        EditText account = new EditText(b.a().f());
        new AlertDialog.Builder(b.a().f()).setTitle("账号登录").setView(account).setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> a(platform, account.getText().toString().trim()))
                .setNegativeButton("取消", (dialog, which) -> platform.onLogin(WeltaNiaState.b("cancel"), null)).show();
    }

    private void a(WeltaNiaPlatform platform, String uid) {
        // A blank or all-space entry lands here as empty, because the dialog trims it first.
        if (uid.isEmpty()) {
            platform.onLogin(WeltaNiaState.b("empty account"), null);
            return;
        }
        BRShared.getInstance().b(uid);
        platform.onLogin(WeltaNiaState.a(""), new WeltaNiaUser(uid));
    }
}
