// QuickSDK stand-in.
package com.quicksdk;

import android.os.Handler;
import android.os.Looper;

import com.quicksdk.notifier.*;

public class QuickSDK {
    private static final QuickSDK INSTANCE = new QuickSDK();
    InitNotifier init;
    LoginNotifier login;
    LogoutNotifier logout;
    SwitchAccountNotifier switchAccount;
    PayNotifier pay;
    ExitNotifier exit;

    public static QuickSDK getInstance() { return INSTANCE; }
    static void later(Runnable answer) { new Handler(Looper.getMainLooper()).post(answer); }
    public void setInitNotifier(InitNotifier notifier) { init = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { login = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logout = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccount = notifier; }
    public void setPayNotifier(PayNotifier notifier) { pay = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exit = notifier; }

    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccount; }
    /**
     * Always false here; the real SDK reports whether the channel shows its own exit dialog.
     */
    public boolean isShowExitDialog() { return false; }
}
