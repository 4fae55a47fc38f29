/*
 * An immutable logged-in user carrying only the uid that the login produced.
 */
package com.weltania.android.bean;

public class WeltaNiaUser {
    private final String uid;

    public WeltaNiaUser(String uid) { this.uid = uid; }
    public String getUid() { return uid; }
}
