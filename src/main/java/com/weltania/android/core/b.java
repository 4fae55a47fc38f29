/*
 * The process-wide hub of the SDK. The game's activity calls a(Activity, WeltaNiaListener) once,
 * which records the application, activity and listener, picks the platform class named by the
 * meta-data key WeltaNiaPlatform and calls init on it. Platform code then reaches the activity,
 * the meta-data and the platform through the singleton, and reports each step back to the game
 * through the forwarding methods at the end. Registered lifecycle listeners get both Android's
 * activity callbacks and the permission, activity-result and configuration calls that the game
 * forwards. Application, listener and platform start null, so setup must come first.
 */
package com.weltania.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.*;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.WeltaNiaListener;
import com.weltania.android.platform.WeltaNiaPlatform;

import java.util.*;

public class b {
    private static final b a = new b();
    /**
     * This is static so BRShared can reach it through b() without the instance; it stays null
     * until the first setup call.
     */
    private static Application application;
    private final List<BRLifecycleListener> listeners = new ArrayList<>();
    private WeltaNiaPlatform platform;
    private Activity activity;
    private WeltaNiaListener listener;

    public static b a() { return a; }
    public static Application b() { return application; }

    public void a(Activity activity, WeltaNiaListener listener) {
        application = activity.getApplication();
        this.activity = activity;
        this.listener = listener;
        String name = g().getString("WeltaNiaPlatform");
        try {
            // With no meta-data entry the base WeltaNiaPlatform is used. Otherwise the named class
            // needs an accessible no-argument constructor, or this throws IllegalStateException; a
            // class that does not extend WeltaNiaPlatform throws ClassCastException unwrapped.
            platform = name == null ? new WeltaNiaPlatform() : (WeltaNiaPlatform) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        platform.init(WeltaNiaState.a(""));
    }

    public WeltaNiaPlatform e() { return platform; }
    public Activity f() { return activity; }

    /**
     * Rereads the manifest meta-data on every call. When there is none, or the package is not
     * found, it returns an empty Bundle, so callers never get null back.
     */
    public Bundle g() {
        try {
            Bundle meta = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? new Bundle() : meta;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * Keeps the listener for the forwarded calls below and also registers it for activity
     * callbacks; the list here keeps duplicates, so adding one listener twice makes it see these
     * calls twice.
     */
    public void a(BRLifecycleListener l) {
        listeners.add(l);
        application.registerActivityLifecycleCallbacks(l);
    }

    /**
     * Forwarded calls reach the listeners in the order they were added.
     */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        for (BRLifecycleListener l : listeners) l.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void a(int requestCode, int resultCode, Intent data) {
        for (BRLifecycleListener l : listeners) l.onActivityResult(requestCode, resultCode, data);
    }

    public void a(Configuration configuration) {
        for (BRLifecycleListener l : listeners) l.onConfiguration(configuration);
    }

    /**
     * Each of these hands a result to the game's listener; they throw NullPointerException if
     * setup has not run yet.
     */
    public void a(WeltaNiaState state) { listener.onProtocol(state); }
    public void b(WeltaNiaState state) { listener.onInit(state); }
    public void a(WeltaNiaState state, WeltaNiaUser user) { listener.onLogin(state, user); }
    public void a(WeltaNiaState state, WeltaNiaRole role) { listener.onUpRole(state, role); }
    public void a(WeltaNiaState state, WeltaNiaPay pay) { listener.onPayment(state, pay); }
    public void c(WeltaNiaState state) { listener.onLogout(state); }
    public void d(WeltaNiaState state) { listener.onExit(state); }
}
