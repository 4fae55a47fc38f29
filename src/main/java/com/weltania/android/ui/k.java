/*
 * Asks the player to confirm leaving in a non-cancellable dialog. Confirming reports success to
 * the platform's onExit; cancelling reports a failure with the message cancel.
 */
package com.weltania.android.ui;

import android.app.AlertDialog;

import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.core.b;
import com.weltania.android.platform.WeltaNiaPlatform;

public class k {
    public void a() {
        WeltaNiaPlatform platform = b.a().e();
        new AlertDialog.Builder(b.a().f()).setTitle("退出游戏").setMessage("确定要退出游戏吗？").setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> platform.onExit(WeltaNiaState.a("")))
                .setNegativeButton("取消", (dialog, which) -> platform.onExit(WeltaNiaState.b("cancel"))).show();
    }
}
