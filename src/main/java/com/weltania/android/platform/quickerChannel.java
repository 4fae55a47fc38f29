/*
 * Connects the platform's channel hooks to the Quick SDK. Each hook fills Quick SDK objects,
 * registers a notifier, calls the SDK with the activity captured in onInit, and maps notifier
 * results back to the base class's success and failure callbacks. onInit must run first, since it
 * sets that activity and, on init success, attaches the switch-account and logout notifiers. Login
 * success is reported only after checkUserLogin's server check answers "1". Activity lifecycle
 * events are also forwarded to the Quick SDK, some of them only for the activity from onInit.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.IOException;
import java.util.Arrays;

public class quickerChannel extends WeltaNiaChannel implements BRLifecycleListener {
	
    /**
     * Fixed channel code that setSdkCode passes up regardless of its arguments.
     */
    static final String FLAG = "quick";
    static final String TAG = "奎克";
    /**
     * Set in onInit and used by login, payment, logout, exit and the lifecycle filters; null until
     * onInit runs.
     */
    private Activity activity;
    /**
     * Set to true only when a login started by quickerLogin succeeds.
     */
    private boolean isLoginShow;
    private boolean isinintzl;
    /**
     * Becomes true on a Quick SDK payment success; timerRunnable reads it to decide whether to
     * report a failure.
     */
    private boolean paymentzl = false;

    /**
     * Switching account is reported as a logout: a new user from onSuccess maps to logout success,
     * and failure or cancel map to logout failure.
     */
    private SwitchAccountNotifier switchAccountNotifier = new SwitchAccountNotifier() {

        @Override
        public void onFailed(String code, String msg) {
            quickerChannel.super.onLogoutFailure();

        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            quickerChannel.super.onLogoutSuccess();
        }

        @Override
        public void onCancel() {
            quickerChannel.super.onLogoutFailure();
        }
    };

    /**
     * The same instance is attached on init success and again by onLogout.
     */
    private LogoutNotifier logoutNotifier = new LogoutNotifier() {
        @Override
        public void onSuccess() {
            quickerChannel.super.onLogoutSuccess();

        }

        @Override
        public void onFailed(String code, String msg) {
            quickerChannel.super.onLogoutFailure();

        }
    };

    /**
     * Registers itself as lifecycle listener so the activity callbacks below reach the Quick SDK.
     */
    public quickerChannel() {
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String code, String key) {
        // Ignores both arguments and always sends the fixed channel code with the key quick_sdk.
        super.setSdkCode(FLAG, "quick_sdk");
    }

    @Override
    public void onInit(WeltaNiaState sdkState) {
        BRLogger.d("onInit...start...");
        // Captured first so every later Quick SDK call in this class uses this activity.
        activity = getActivity();
        // The init notifier is set before Sdk.init so the result callback is in place when init
        // reports back; a failure passes the Quick SDK error code to onInitFailure.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onFailed(String code, String msg) {
                quickerChannel.super.onInitFailure(code);
            }

            @Override
            public void onSuccess() {
                // These two notifiers are attached only after a successful init; until then,
                // switch-account and logout results from the SDK have no listener from this class.
                QuickSDK.getInstance().setSwitchAccountNotifier(switchAccountNotifier);
                QuickSDK.getInstance().setLogoutNotifier(logoutNotifier);
                quickerChannel.super.onInitSuccess();
            }
        });
        // Product code and key are read from params under the keys ProductCode and ProductKey.
        Sdk.getInstance().init(activity, (String) getParams("ProductCode", "YOUR_PRODUCT_CODE"), (String) getParams("ProductKey", "YOUR_PRODUCT_KEY"));

        BRLogger.d("onInit....end....");
        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onLogin(boolean show) {
        BRLogger.d("onLogin...start...%s", String.valueOf(show));
        // Starts Quick SDK login with the activity from onInit; the show flag is only logged.
        User.getInstance().login(activity);
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onFailed(String code, String msg) {
                quickerChannel.super.onLoginFailure(code);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Login success is not reported here: checkUserLogin verifies the token with the
                // server and reports success or failure later, while onUpRoleSuccess below fires
                // right away.
                checkUserLogin(userInfo);
                quickerChannel.super.onUpRoleSuccess();

            }

            @Override
            public void onCancel() {
                // A cancelled login is reported as a failure with an empty code.
                quickerChannel.super.onLoginFailure("");
            }
        });

    }

    /**
     * Same flow as onLogin(boolean), additionally setting isLoginShow on success.
     */
    private void quickerLogin() {
        User.getInstance().login(activity);
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onFailed(String code, String msg) {
                quickerChannel.super.onLoginFailure(code);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                checkUserLogin(userInfo);
                quickerChannel.super.onUpRoleSuccess();
                isLoginShow = true;
            }

            @Override
            public void onCancel() {
                quickerChannel.super.onLoginFailure("");
            }
        });
    }

    // Asks the Quick server to verify the user; only "1" logs in
    private void checkUserLogin(final UserInfo userInfo) {
        // Builds a GET query from the Quick channel type, the product code read from params, and
        // the user's token and UID, each appended as it is.
        String url = "https://checkuser.quickapi.net/v2/checkUserInfo?channel_code=" + Extend.getInstance().getChannelType();
        url += "&product_code=" + (String) getParams("PrcoductCode", "YOUR_CHECK_PRODUCT_CODE");
        url += "&token=" + userInfo.getToken();
        url += "&uid=" + userInfo.getUID();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue runs asynchronously, so both callbacks execute on an OkHttp worker thread rather
        // than the main thread.
        getOkHttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BRLogger.w(e);
                // A network error is reported as login failure with an empty code.
                quickerChannel.super.onLoginFailure("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and compared exactly: "1" gives onLoginSuccess with the
                // Quick UID, while any other text, even "1" with a trailing newline, gives
                // failure.
                if (TextUtils.equals("1", response.body().string())) {
                    quickerChannel.this.onLoginSuccess(userInfo.getUID());
                } else {
                    quickerChannel.this.onLoginFailure("");
                }
            }
        });
    }

    @Override
    public void onUpRole(WeltaNiaState sdkState, WeltaNiaRole sdkRole) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(sdkRole));
        // Every string field of sdkRole checked below is read with isEmpty, so a null value throws
        // NullPointerException; callers must pass empty strings instead.
        GameRoleInfo roleInfo = new GameRoleInfo();
        // Each empty role field is replaced by a fixed value, for example an empty server ID
        // becomes "12345" and an empty role level "1".
        if (sdkRole.getServerId().isEmpty()) {
            roleInfo.setServerID(fmtNull("12345"));
        } else {
            roleInfo.setServerID(fmtNull(sdkRole.getServerId()));
        }
        if (sdkRole.getServerName().isEmpty()) {
            roleInfo.setServerName(fmtNull("服务器"));
        } else {
            roleInfo.setServerName(fmtNull(sdkRole.getServerName()));
        }
        if (sdkRole.getRoleName().isEmpty()) {
            roleInfo.setGameRoleName(fmtNull("角色名称"));
        } else {
            roleInfo.setGameRoleName(fmtNull(sdkRole.getRoleName()));
        }
        if (sdkRole.getRoleId().isEmpty()) {
            roleInfo.setGameRoleID(fmtNull("1"));
        } else {
            roleInfo.setGameRoleID(fmtNull(sdkRole.getRoleId()));
        }
        if (sdkRole.getBalance().isEmpty()) {
            roleInfo.setGameBalance(fmtNull("1"));
        } else {
            roleInfo.setGameBalance(fmtNull(sdkRole.getBalance()));
        }
        if (sdkRole.getVipLevel().isEmpty()) {
            roleInfo.setVipLevel(fmtNull("1"));
        } else {
            roleInfo.setVipLevel(fmtNull(sdkRole.getVipLevel()));
        }
        if (sdkRole.getRoleLevel().isEmpty()) {
            roleInfo.setGameUserLevel(fmtNull("1"));
        } else {
            roleInfo.setGameUserLevel(fmtNull(sdkRole.getRoleLevel()));
        }
        if (sdkRole.getPartyName().isEmpty()) {
            roleInfo.setPartyName(fmtNull("帮派名称"));
        } else {
            roleInfo.setPartyName(fmtNull(sdkRole.getPartyName()));
        }
        // Create time has no empty check and goes to fmtNull as given.
        roleInfo.setRoleCreateTime(fmtNull(sdkRole.getCreateTime()));
        if (sdkRole.getPartyId().isEmpty()) {
            roleInfo.setPartyId(fmtNull("1"));
        } else {
            roleInfo.setPartyId(fmtNull(sdkRole.getPartyId()));
        }
        // Maps male to 男, female to 女 and any other gender, including null, to 未知.
        String sex = ((sdkRole.getGender() == WeltaNiaRole.Gender.male) ? "男" : ((sdkRole.getGender() == WeltaNiaRole.Gender.female) ? "女" : "未知"));
        roleInfo.setGameRoleGender(sex);
        if (sdkRole.getRolePower().isEmpty()) {
            roleInfo.setGameRolePower(fmtNull("10000"));
        } else {
            roleInfo.setGameRolePower(fmtNull(sdkRole.getRolePower()));
        }
        // Party role ID and profession ID both reuse the role ID, and party role name reuses the
        // role name, each with its own value when empty.
        if (sdkRole.getRoleId().isEmpty()) {
            roleInfo.setPartyRoleId(fmtNull("1"));
        } else {
            roleInfo.setPartyRoleId(fmtNull(sdkRole.getRoleId()));
        }
        if (sdkRole.getRoleName().isEmpty()) {
            roleInfo.setPartyRoleName(fmtNull("帮派中的名称"));
        } else {
            roleInfo.setPartyRoleName(fmtNull(sdkRole.getRoleName()));
        }
        if (sdkRole.getRoleId().isEmpty()) {
            roleInfo.setProfessionId(fmtNull("1"));
        } else {
            roleInfo.setProfessionId(fmtNull(sdkRole.getRoleId()));
        }
        if (sdkRole.getProfession().isEmpty()) {
            roleInfo.setProfession(fmtNull("角色职业名称"));
        } else {
            roleInfo.setProfession(fmtNull(sdkRole.getProfession()));
        }
        // The friend list is always the fixed value 无.
        roleInfo.setFriendlist(fmtNull("无"));
        // Only the create event sends true as the last argument; every other event sends false.
        // Both branches then report role update success without waiting for the SDK.
        if (sdkRole.getRoleEvent().equals(WeltaNiaRole.Event.create)) {
            User.getInstance().setGameRoleInfo(activity, roleInfo, true);
            super.onUpRoleSuccess();
        } else {
            User.getInstance().setGameRoleInfo(activity, roleInfo, false);
            super.onUpRoleSuccess();
        }
        BRLogger.d("onUpRole....end....");

    }

    /**
     * Builds role and order objects from the single pay object, then pays through the Quick SDK;
     * the outcome arrives through the PayNotifier set below.
     */
    @Override
    public void onPayment(WeltaNiaPay sdkPay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(sdkPay));
        GameRoleInfo roleInfo = new GameRoleInfo();
        // Role fields follow onUpRole's empty-field values, except that party name becomes "1"
        // when empty and server name has no empty check.
        if (sdkPay.getServerId().isEmpty()) {
            roleInfo.setServerID(fmtNull("12345"));
        } else {
            roleInfo.setServerID(fmtNull(sdkPay.getServerId()));
        }
        roleInfo.setServerName(fmtNull(sdkPay.getServerName()));
        if (sdkPay.getRoleName().isEmpty()) {
            roleInfo.setGameRoleName(fmtNull("角色名称"));

        } else {
            roleInfo.setGameRoleName(fmtNull(sdkPay.getRoleName()));
        }
        if (sdkPay.getRoleId().isEmpty()) {
            roleInfo.setGameRoleID(fmtNull("1"));
        } else {
            roleInfo.setGameRoleID(fmtNull(sdkPay.getRoleId()));
        }
        roleInfo.setRoleCreateTime(fmtNull(sdkPay.getCreateTime()));
        if (sdkPay.getRoleLevel().isEmpty()) {
            roleInfo.setGameUserLevel(fmtNull("1"));
        } else {
            roleInfo.setGameUserLevel(fmtNull(sdkPay.getRoleLevel()));
        }
        if (sdkPay.getVipLevel().isEmpty()) {
            roleInfo.setVipLevel(fmtNull("1"));
        } else {
            roleInfo.setVipLevel(fmtNull(sdkPay.getVipLevel()));
        }
        if (sdkPay.getBalance().isEmpty()) {
            roleInfo.setGameBalance(fmtNull("1"));
        } else {
            roleInfo.setGameBalance(fmtNull(sdkPay.getBalance()));
        }
        if (sdkPay.getPartyName().isEmpty()) {
            roleInfo.setPartyName(fmtNull("1"));
        } else {
            roleInfo.setPartyName(fmtNull(sdkPay.getPartyName()));
        }
        OrderInfo orderInfo = new OrderInfo();
        // The order number fills both the CP order ID and the extras, so it comes back in the
        // notifier's cpOrderId and extras arguments.
        orderInfo.setCpOrderID(fmtNull(sdkPay.getOrderNum()));
        orderInfo.setGoodsName(fmtNull(sdkPay.getProductName()));
        orderInfo.setCount(BRUtils.fmtInt(sdkPay.getProductCount()));
        // Price is divided by 100 for both amount and unit price: a price that fmtDouble reads as
        // 600 is sent as 6.0, and amount does not multiply by count, so count 3 still sends 6.0.
        orderInfo.setAmount(BRUtils.fmtDouble(sdkPay.getProductPrice()) / 100);
        orderInfo.setGoodsID(fmtNull(sdkPay.getProductId()));
        orderInfo.setGoodsDesc(fmtNull(sdkPay.getProductDesc()));
        orderInfo.setPrice(BRUtils.fmtDouble(sdkPay.getProductPrice()) / 100);
        orderInfo.setExtrasParams(fmtNull(sdkPay.getOrderNum()));
        // Set before pay() so the result is caught; failure and cancel both report payment failure
        // with the CP order ID.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extras) {
                quickerChannel.super.onPaymentSuccess();
                paymentzl = true;
            }

            @Override
            public void onFailed(String cpOrderId, String msg, String trace) {
                quickerChannel.super.onPaymentFailure(cpOrderId);
            }

            @Override
            public void onCancel(String cpOrderId) {
                quickerChannel.super.onPaymentFailure(cpOrderId);
            }
        });
        Payment.getInstance().pay(activity, orderInfo, roleInfo);
        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState sdkState) {
        BRLogger.d("onLogout...start...");
        // The result arrives through logoutNotifier, mapped to onLogoutSuccess or onLogoutFailure.
        User.getInstance().logout(activity);
        QuickSDK.getInstance().setLogoutNotifier(logoutNotifier);
        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");
        // A failed or declined exit from the SDK dialog is reported as exit cancel.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                quickerChannel.super.onExitSuccess();
            }

            @Override
            public void onFailed(String code, String msg) {
                quickerChannel.super.onExitCancel();
            }
        });

        // When the channel shows its own exit dialog, the SDK handles the exit and reports through
        // the notifier above; otherwise the inherited onExit runs.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            super.onExit();
        }
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean show) {
        // Only logs; this channel drives no floating UI here.
        BRLogger.d("onFloating...start...%s", String.valueOf(show));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, bundle);
        // Forwarded for every activity, not only the one captured in onInit.
        Sdk.getInstance().onCreate(activity);
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);
        // onRestart is forwarded on every start, including the first, followed by onStart.
        Sdk.getInstance().onRestart(activity);
        Sdk.getInstance().onStart(activity);
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);
        Sdk.getInstance().onResume(activity);
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);
        // Pause is forwarded only for the activity from onInit; before onInit the stored activity
        // is null, so nothing is forwarded.
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
            Sdk.getInstance().onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);
        // Stop is forwarded for any activity, unlike pause and destroy.
        Sdk.getInstance().onStop(activity);
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, bundle);

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);
        // Same filter as onActivityPaused, so the SDK is destroyed only with the activity captured
        // in onInit.
        if (activity == this.activity && BRUtils.isNotEmpty(activity)) {
            Sdk.getInstance().onDestroy(activity);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);
        // Passes the stored activity rather than a caller-supplied one, so a result before onInit
        // goes with a null activity.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfiguration(Configuration configuration) {
        BRLogger.d("onConfiguration...start...%s", configuration);
        Sdk.getInstance().onConfigurationChanged(configuration);
    }

    /**
     * new Handler() binds to the Looper of the thread constructing this object, so construction
     * must happen on a thread with a Looper.
     */
    private Handler handler = new Handler();
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports payment failure with an empty order ID unless a payment success has already
            // set paymentzl.
            if (paymentzl == false) {
                quickerChannel.super.onPaymentFailure("");
            }
        }
    };

    public void onInitzl() {

    }
}
