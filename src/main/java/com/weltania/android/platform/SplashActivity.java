/*
 * Shows the Quick SDK splash on white and finishes the activity once the splash stops.
 */
package com.weltania.android.platform;

import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        finish();
    }

}
