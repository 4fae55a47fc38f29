/*
 * An immutable result of one SDK step, a code plus a message, built only through a (success) or b
 * (failure) because the constructor is private.
 */
package com.weltania.android.bean;

public class WeltaNiaState {
    public enum Code {success, failure}

    private final Code code;
    private final String msg;

    private WeltaNiaState(Code code, String msg) { this.code = code; this.msg = msg; }

    public static WeltaNiaState a(String msg) { return new WeltaNiaState(Code.success, msg); }
    public static WeltaNiaState b(String msg) { return new WeltaNiaState(Code.failure, msg); }
    public Code getCode() { return code; }
    public String getMsg() { return msg; }
}
