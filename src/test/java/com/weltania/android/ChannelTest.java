/*
 * Robolectric tests that drive the SDK through Example.Game. Each start builds a fresh game
 * activity, whose onCreate sets up b. Each expect then runs an entry point, answers the dialog it
 * opens if told to, and compares the reported result text. The meta-data Bundle is edited in place
 * before start, either to keep the configured platform class, to drop the key for the main
 * channel, or to blank a setting. The b singleton and the stored preferences outlive a start
 * within a test, and several tests rely on that.
 */
package com.weltania.android;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quicksdk.*;
import com.weltania.android.bean.*;
import com.weltania.android.core.*;
import com.weltania.android.platform.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static com.weltania.android.bean.WeltaNiaState.a;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a live reference into the package info, so edits here are seen by b.g(), which
     * rereads meta-data on every call.
     */
    private final Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    private Example.Game game;
    private WeltaNiaPlatform platform;

    private void start(boolean mainChannel) {
        if (mainChannel) meta.remove("WeltaNiaPlatform");
        game = Robolectric.buildActivity(Example.Game.class).setup().get();
        platform = b.a().e();
    }

    /**
     * The expected text's first word is the step that Game.play waits for; "login success:
     * player1" waits for the first result starting with login.
     */
    private void expect(String result, Runnable entry, String account, Boolean agree) {
        assertEquals(result, game.play(entry, account, agree, result.split(" ")[0]));
    }

    @Test
    public void channelSetUp() {
        start(false);
        // Keeping the configured class gives the quick values; removing the key gives the main
        // channel's values.
        assertEquals("quick quick_sdk quick", c.a().h() + " " + c.a().i() + " " + c.a().f());
        start(true);
        assertEquals("yxchannelmain boRan yxchannelmain", c.a().h() + " " + c.a().i() + " " + c.a().f());
        // The test expects a new WeltaNiaPlatform built after sourceDir points at this APK to take
        // huawei as the channel from the APK's signing block.
        app.getApplicationInfo().sourceDir = "src/test/resources/walle.apk";
        new WeltaNiaPlatform();
        assertEquals("huawei", c.a().f());
    }

    @Test
    public void splash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());
        // Advances the main looper two seconds, past the 1.5-second delay in
        // QuickSdkSplashActivity, so the splash must be finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void protocolRefusedThenAgreedAndRemembered() {
        start(false);
        // The third call answers no dialog and still expects success, relying on the consent kept
        // from the agreeing call before it.
        expect("protocol failure:", platform::onProtocol, null, false);
        expect("protocol success:", platform::onProtocol, null, true);
        expect("protocol success:", platform::onProtocol, null, null);
    }

    @Test
    public void initFailsWithoutProductCode() {
        start(false);
        // Init already ran during start, so an empty entry only collects its result; a blank
        // ProductCode makes Sdk.init answer with failure code -1.
        expect("init success:", () -> {}, null, null);
        meta.putString("ProductCode", "");
        start(false);
        expect("init failure:-1", () -> {}, null, null);
    }

    @Test
    public void loginOnBothChannels() throws Exception {
        start(false);
        // An answer of "1" is expected to accept the login, while "0" and an unreachable server
        // (null) must both fail.
        Example.checkServer("1");
        expect("login success: player1", () -> platform.doLogin(true), "player1", true);
        for (String answer : new String[] {"0", null}) {
            Example.checkServer(answer);
            expect("login failure:", () -> platform.doLogin(true), "player1", true);
        }
        // On this channel, pressing the negative button is expected to fail with an empty message.
        expect("login failure:", () -> platform.doLogin(true), null, false);
        start(true);
        // On the main channel an empty entry fails with empty account.
        expect("login failure:empty account", () -> platform.doLogin(false), "", true);
        expect("login success: hero", () -> platform.doLogin(true), "hero", true);
        // A silent login (false) reuses the saved account hero without answering any dialog.
        expect("login success: hero", () -> platform.doLogin(false), null, null);
    }

    @Test
    public void roleFillsEmptyFieldsWithDefaults() {
        start(false);
        // Only the server id, role name and create event are set, yet the Quick log must also show
        // 服务器 as the server name.
        expect("role success: 勇者", () -> platform.upRole(a(""), Example.role()), null, null);
        assertTrue(ShadowLog.getLogsForTag("QuickSDK").toString().contains("create=true {\"serverID\":\"s1\",\"serverName\":\"服务器\",\"gameRoleName\":\"勇者\""));
    }

    @Test
    public void paymentInYuanIsUnpaidUnlessPaid() {
        start(false);
        WeltaNiaPay pay = Example.pay();
        // Price 648 must be logged as amount 6.48, and Payment answers unpaid until setPaid(true).
        expect("pay failure:unpaid o1", () -> platform.payment(a(""), pay), null, null);
        assertTrue(ShadowLog.getLogsForTag("QuickSDK").toString().contains("\"amount\":6.48"));
        Payment.getInstance().setPaid(true);
        expect("pay success: o1", () -> platform.payment(a(""), pay), null, null);
        // Reset because the Payment singleton carries the flag into later calls.
        Payment.getInstance().setPaid(false);
    }

    @Test
    public void logoutAndAccountSwitch() {
        start(false);
        expect("logout success:", () -> platform.logout(a("")), null, null);
        // A switch-account success from Quick is expected to reach the game as a logout success.
        expect("logout success:", () -> QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null), null, null);
    }

    @Test
    public void exitConfirmedOrCancelled() {
        start(false);
        // Confirming is expected to succeed; cancelling fails with the message cancel.
        expect("exit success:", platform::onExit, null, true);
        expect("exit failure:cancel", platform::onExit, null, false);
    }

    @Test
    public void floatingButtonShowsAndHides() {
        start(true);
        ViewGroup content = game.findViewById(android.R.id.content);
        // On the main channel the button is expected as the first content child, labelled 菜单, and
        // hiding must leave no children.
        platform.doFloating(game, true);
        assertEquals("菜单", ((TextView) content.getChildAt(0)).getText());
        platform.doFloating(game, false);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void activityCallbacksReachTheQuickChannel() {
        // Pausing plus the three b calls must log, in order, the pause, the permissions result
        // with code 7, the activity result with code 8, and the configuration change.
        Robolectric.buildActivity(Example.Game.class).setup().pause();
        b.a().a(7, new String[0], new int[0]);
        b.a().a(8, 0, null);
        b.a().a(new Configuration());
        String calls = ShadowLog.getLogsForTag("WeltaNia").toString();
        assertTrue(calls, calls.matches("(?s).*Paused.*PermissionsResult...start...7.*ActivityResult...start...8.*Configuration.*"));
    }
}
