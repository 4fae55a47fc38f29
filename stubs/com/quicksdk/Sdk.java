// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.quicksdk.notifier.InitNotifier;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() { return INSTANCE; }

    public void init(Activity activity, String productCode, String productKey) {
        InitNotifier notifier = QuickSDK.getInstance().init;
        // Only checks that both values are non-empty, answering -1 otherwise, with no server
        // contact.
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) QuickSDK.later(() -> notifier.onFailed("-1", "empty product"));
        else QuickSDK.later(notifier::onSuccess);
    }

    public void exit(Activity activity) { QuickSDK.later(QuickSDK.getInstance().exit::onSuccess); }

    /**
     * These bodies are empty, whereas the real SDK forwards them to the channel.
     */
    public void onCreate(Activity activity) {}
    public void onRestart(Activity activity) {}
    public void onStart(Activity activity) {}
    public void onResume(Activity activity) {}
    public void onPause(Activity activity) {}
    public void onStop(Activity activity) {}
    public void onDestroy(Activity activity) {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
    public void onConfigurationChanged(Configuration configuration) {}
}
