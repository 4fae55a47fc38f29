/*
 * A base for channel adapters built on WeltaNiaPlatform. It gives subclasses the shared activity,
 * the manifest meta-data, one OkHttp client and lifecycle registration, and turns their success or
 * failure calls into WeltaNiaState results. A channel's own callbacks carry no role or order, so
 * it remembers the last role given to upRole and the last payment and attaches them to the
 * matching report. A payment report made before any payment carries a null pay.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.os.Bundle;

import com.weltania.android.bean.*;
import com.weltania.android.core.b;
import com.weltania.android.event.BRLifecycleListener;

import okhttp3.OkHttpClient;

public class WeltaNiaChannel extends WeltaNiaPlatform {
    /**
     * This field is static and not final, so the test replaces it by reflection to fake the check
     * server's answer.
     */
    private static OkHttpClient okHttp = new OkHttpClient();
    private WeltaNiaRole role;
    private WeltaNiaPay pay;

    protected void addOnLifecycleListener(BRLifecycleListener listener) { b.a().a(listener); }
    protected Activity getActivity() { return b.a().f(); }

    protected Object getParams(String key, Object defValue) {
        Bundle meta = b.a().g();
        // Returns the stored object as it is, so meta-data that holds a number comes back as a
        // number, not a String.
        return meta.containsKey(key) ? meta.get(key) : defValue;
    }

    protected OkHttpClient getOkHttp() { return okHttp; }
    protected String fmtNull(String s) { return s == null ? "" : s; }

    @Override
    public void upRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole) {
        role = sdkRole;
        super.upRole(sdkState, sdkRole);
    }

    @Override
    protected void onPayment(WeltaNiaState sdkState, WeltaNiaPay sdkPay) {
        pay = sdkPay;
        onPayment(sdkPay);
    }

    protected void onInitSuccess() { super.onInit(WeltaNiaState.a("")); }
    protected void onInitFailure(String code) { super.onInit(WeltaNiaState.b(code)); }
    protected void onLoginSuccess(String uid) { onLogin(WeltaNiaState.a(""), new WeltaNiaUser(uid)); }
    protected void onLoginFailure(String code) { onLogin(WeltaNiaState.b(code), null); }
    protected void onUpRoleSuccess() { super.onUpRole(WeltaNiaState.a(""), role); }
    protected void onPaymentSuccess() { super.onPayment(WeltaNiaState.a(""), pay); }
    protected void onPaymentFailure(String code) { super.onPayment(WeltaNiaState.b(code), pay); }
    protected void onLogoutSuccess() { super.onLogout(WeltaNiaState.a("")); }
    protected void onLogoutFailure() { super.onLogout(WeltaNiaState.b("")); }
    protected void onExitSuccess() { onExit(WeltaNiaState.a("")); }
    protected void onExitCancel() { onExit(WeltaNiaState.b("cancel")); }
}
