// QuickSDK stand-in.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public abstract class QuickSdkSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
        new Handler().postDelayed(this::onSplashStop, 1500);
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
