/*
 * Handles consent to the user agreement. If consent was stored earlier, it reports true to
 * onProtocolEnd at once; otherwise a non-cancellable dialog reports the player's choice. This
 * class only reads the stored flag, and BRShared.a(boolean) is what writes it.
 */
package com.weltania.android.ui;

import android.app.AlertDialog;

import com.weltania.android.core.b;
import com.weltania.android.platform.WeltaNiaPlatform;
import com.weltania.android.utils.BRShared;

public class s {
    public void a() {
        WeltaNiaPlatform platform = b.a().e();
        if (BRShared.getInstance().a()) {
            platform.onProtocolEnd(true);
            return;
        }
        new AlertDialog.Builder(b.a().f()).setTitle("用户协议与隐私政策").setMessage("请阅读并同意《用户协议》和《隐私政策》。").setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> platform.onProtocolEnd(true))
                .setNegativeButton("拒绝", (dialog, which) -> platform.onProtocolEnd(false)).show();
    }
}
