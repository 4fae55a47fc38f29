/*
 * Base class for channel integrations: each public action (init, doLogin, upRole, payment, logout,
 * doFloating) forwards to a protected @Keep hook that a channel subclass can override. The base
 * hooks either hand the call to b.a() or start a UI object. Result methods such as onLogin(state,
 * user), onProtocolEnd and onExit(state) pass outcomes on to b.a(). The constructor sets the
 * channel code and key before anything else runs on the instance.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.b;
import com.weltania.android.core.c;
import com.weltania.android.data.BRLoginResult;
import com.weltania.android.data.WeltaNiaConfig;
import com.weltania.android.ui.BRUIFloating;
import com.weltania.android.ui.k;
import com.weltania.android.ui.o;
import com.weltania.android.ui.s;
import com.weltania.android.utils.BRShared;
import com.weltania.android.utils.BRUtils;

/**
 * SDK渠道对接类
 */
public class WeltaNiaPlatform {
    public WeltaNiaPlatform() {
        this("yxchannelmain", "boRan");
    }

    public WeltaNiaPlatform(String code, String key) {
        // Called from the constructor, so an overriding setSdkCode runs before the subclass's own
        // field initializers.
        setSdkCode(code, key);
    }

    @Keep
    protected void setSdkCode(String code, String key) {
        c.a().h(code);
        c.a().i(key);
        // Any other code is used exactly as passed; for the default code, an empty lookup result
        // keeps it unchanged.
        if (TextUtils.equals(code, "yxchannelmain")) {
            // the default channel code is replaced by the packaged channel, if any
            String main = BRUtils.b(getContext(), WeltaNiaConfig.walleChannel);
            if (!TextUtils.isEmpty(main))
                code = main;
        }
        // Gets the possibly substituted code, whereas h above was given the code as passed in.
        c.a().f(code);
    }

    @Keep
    protected static Application getContext() {
        return b.b();
    }

    @Keep
    public void showSplash() {
    }

    @Keep
    public void onProtocol() {
        new s().a();
    }

    @Deprecated
    @Keep
    public void onProtocolEnd(WeltaNiaState sdkState) {
        if (sdkState.getCode() == WeltaNiaState.Code.success) {
            BRShared.getInstance().a(true);
        }

        b.a().a(sdkState);
    }

    /**
     * Both outcomes go to the same b.a().a call as the deprecated overload; true builds the state
     * with WeltaNiaState.a(""), false with WeltaNiaState.b(""), and only true calls BRShared
     * first.
     */
    @Keep
    public void onProtocolEnd(boolean success) {
        if (success) {
            BRShared.getInstance().a(true);
            b.a().a(WeltaNiaState.a(""));
        } else {
            b.a().a(WeltaNiaState.b(""));
        }

    }

    @Keep
    public void doFloating(Activity activity, boolean show) {
        onFloating(show);
    }

    @Keep
    protected void onFloating(boolean show) {
        BRUIFloating.getInstance().a(show);
    }

    public void init(WeltaNiaState sdkState) {
        onInit(sdkState);
    }

    @Keep
    protected void onInit(WeltaNiaState sdkState) {
        b.a().b(sdkState);
    }

    @Keep
    public void onRegister(BRLoginResult result) {

    }

    public void doLogin(boolean show) {
        onLogin(show);
    }

    /**
     * Default login hook; onLogin(state, user) below is the result side, not an override of this
     * one.
     */
    @Keep
    protected void onLogin(boolean show) {
        o.a(show).a();
    }

    @Keep
    public void onLogin(WeltaNiaState sdkState, WeltaNiaUser sdkUser) {
        b.a().a(sdkState, sdkUser);
    }

    public void upRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole) {
        onUpRole(sdkState, sdkRole);
    }

    @Keep
    protected void onUpRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole) {
        b.a().a(sdkState, sdkRole);
    }

    public void payment(WeltaNiaState sdkState, WeltaNiaPay sdkPay) {
        onPayment(sdkState, sdkPay);
    }

    @Keep
    protected void onPayment(WeltaNiaState sdkState, WeltaNiaPay sdkPay) {
        b.a().a(sdkState, sdkPay);
    }

    /**
     * Empty in this class; payment() routes to onPayment(state, pay), so this overload is not
     * reached through payment() here.
     */
    @Keep
    public void onPayment(WeltaNiaPay sdkPay) {

    }

    public void logout(WeltaNiaState sdkState) {
        onLogout(sdkState);
    }

    @Keep
    protected void onLogout(WeltaNiaState sdkState) {
        b.a().c(sdkState);
    }

    @Keep
    public void onExit() {
        new k().a();
    }

    @Keep
    public void onExit(WeltaNiaState sdkState) {
        b.a().d(sdkState);
    }
}
