/*
 * Shows or removes one floating menu button over the activity held by b, keeping at most one
 * alive.
 */
package com.weltania.android.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.weltania.android.core.b;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class BRUIFloating {
    private static final BRUIFloating INSTANCE = new BRUIFloating();
    private Button button;

    public static BRUIFloating getInstance() { return INSTANCE; }

    public void a(boolean show) {
        // Removing first means that calling a(true) twice replaces the button instead of stacking
        // a second one.
        if (button != null) ((ViewGroup) button.getParent()).removeView(button);
        button = null;
        if (!show) return;
        Activity activity = b.a().f();
        button = new Button(activity);
        button.setText("菜单");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFFE65100);
        // With only CENTER_VERTICAL set, FrameLayout places the button at the left edge, halfway
        // down.
        activity.addContentView(button, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }
}
