/*
 * A singleton holding three strings, each set and read through same-named overloads; each is null
 * until it is set.
 */
package com.weltania.android.core;

public class c {
    private static final c a = new c();
    private String h, i, f;

    public static c a() { return a; }
    public void h(String code) { h = code; }
    public String h() { return h; }
    public void i(String key) { i = key; }
    public String i() { return i; }
    public void f(String channel) { f = channel; }
    public String f() { return f; }
}
