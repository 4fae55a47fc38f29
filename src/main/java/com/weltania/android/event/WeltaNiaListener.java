/*
 * The callbacks the game implements to receive each SDK step's result; b forwards results to
 * these, and Example.Game records them.
 */
package com.weltania.android.event;

import com.weltania.android.bean.*;

public interface WeltaNiaListener {
    void onProtocol(WeltaNiaState state);
    void onInit(WeltaNiaState state);
    void onLogin(WeltaNiaState state, WeltaNiaUser user);
    void onUpRole(WeltaNiaState state, WeltaNiaRole role);
    void onPayment(WeltaNiaState state, WeltaNiaPay pay);
    void onLogout(WeltaNiaState state);
    void onExit(WeltaNiaState state);
}
