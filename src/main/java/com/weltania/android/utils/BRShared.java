/*
 * Keeps the consent flag and the last login account in private shared preferences, fetched through
 * b's application on each call, so b must be set up first. Writes use apply and return before
 * reaching disk; unset values read as false and as empty.
 */
package com.weltania.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltania.android.core.b;

public class BRShared {
    private static final BRShared INSTANCE = new BRShared();

    public static BRShared getInstance() { return INSTANCE; }
    private SharedPreferences sp() { return b.b().getSharedPreferences("weltania_sdk", Context.MODE_PRIVATE); }
    public void a(boolean agreed) { sp().edit().putBoolean("protocol", agreed).apply(); }
    public boolean a() { return sp().getBoolean("protocol", false); }
    public void b(String account) { sp().edit().putString("account", account).apply(); }
    public String b() { return sp().getString("account", ""); }
}
