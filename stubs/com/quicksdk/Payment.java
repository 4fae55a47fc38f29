// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    private boolean paid;

    public static Payment getInstance() { return INSTANCE; }

    /** Billing answers unpaid; only a test's own call sets it paid. */
    public void setPaid(boolean paid) { this.paid = paid; }

    /**
     * Only logs the order and posts success or unpaid by the flag; no billing screen appears.
     */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d("QuickSDK", "pay " + new Gson().toJson(orderInfo));
        PayNotifier notifier = QuickSDK.getInstance().pay;
        if (paid) QuickSDK.later(() -> notifier.onSuccess("", "", ""));
        else QuickSDK.later(() -> notifier.onFailed("unpaid", "", ""));
    }
}
