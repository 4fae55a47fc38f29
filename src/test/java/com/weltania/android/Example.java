/*
 * A test harness. Game is an activity that sets up b in onCreate and records each callback as one
 * text line, such as "login success: player1", in a queue; play runs an action, answers the newest
 * dialog, then waits for the line of a given step. checkServer swaps the channel's shared OkHttp
 * client for one whose interceptor answers every request with a fixed body. The play test walks
 * the whole flow in order: init, protocol, login, role, payment, logout and exit.
 */
package com.weltania.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.weltania.android.bean.*;
import com.weltania.android.core.b;
import com.weltania.android.event.WeltaNiaListener;
import com.weltania.android.platform.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.*;

import okhttp3.*;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Example {

    public static class Game extends Activity implements WeltaNiaListener {
        /**
         * A blocking queue, so play can wait for a result with a timeout.
         */
        private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            b.a().a(this, this);
        }

        private void got(String step, WeltaNiaState state, String detail) {
            // With a success, an empty message and no detail, "logout success: " trims to "logout
            // success:".
            String result = (step + " " + state.getCode() + ":" + state.getMsg() + " " + detail).trim();
            System.out.println("game got: " + result);
            results.add(result);
        }

        public void onProtocol(WeltaNiaState state) { got("protocol", state, ""); }
        public void onInit(WeltaNiaState state) { got("init", state, ""); }
        public void onLogin(WeltaNiaState state, WeltaNiaUser user) { got("login", state, user == null ? "" : user.getUid()); }
        public void onUpRole(WeltaNiaState state, WeltaNiaRole role) { got("role", state, role == null ? "" : role.getRoleName()); }
        public void onPayment(WeltaNiaState state, WeltaNiaPay pay) { got("pay", state, pay.getOrderNum()); }
        public void onLogout(WeltaNiaState state) { got("logout", state, ""); }
        public void onExit(WeltaNiaState state) { got("exit", state, ""); }

        /** Runs the entry, answers its dialog, waits for the step's result. */
        public String play(Runnable entry, String account, Boolean agree, String step) {
            entry.run();
            // With agree null no dialog is touched. When account is given, the dialog's view must
            // be an EditText.
            if (agree != null) {
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                if (account != null) ((EditText) shadowOf(dialog).getView()).setText(account);
                dialog.getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            }
            // Runs posted tasks, such as the delayed SDK answers, before the results are read.
            ShadowLooper.idleMainLooper();
            String result = "";
            try {
                while (result != null && !result.startsWith(step)) result = results.poll(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return result;
        }
    }

    static WeltaNiaRole role() {
        WeltaNiaRole role = new WeltaNiaRole();
        role.setServerId("s1");
        role.setRoleName("勇者");
        role.setRoleEvent(WeltaNiaRole.Event.create);
        return role;
    }

    static WeltaNiaPay pay() {
        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setOrderNum("o1");
        pay.setProductPrice("648");
        return pay;
    }

    /** Plays Quick's check server: it answers this; null: unreachable. */
    static void checkServer(String answer) throws Exception {
        java.lang.reflect.Field okHttp = WeltaNiaChannel.class.getDeclaredField("okHttp");
        okHttp.setAccessible(true);
        // A null answer keeps a plain client, so requests go to the real network; otherwise every
        // call gets a 200 reply whose body is the answer.
        okHttp.set(null, answer == null ? new OkHttpClient() : new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("").body(ResponseBody.create(null, answer)).build()).build());
    }

    @Test
    public void play() throws Exception {
        checkServer("1");
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        WeltaNiaPlatform platform = b.a().e();
        WeltaNiaState ready = WeltaNiaState.a("");
        // Init already ran during setup, so an empty action only collects its result.
        game.play(() -> {}, null, null, "init");
        game.play(platform::onProtocol, null, true, "protocol");
        game.play(() -> platform.doLogin(true), "player1", true, "login");
        game.play(() -> platform.upRole(ready, role()), null, null, "role");
        game.play(() -> platform.payment(ready, pay()), null, null, "pay");
        game.play(() -> platform.logout(ready), null, null, "logout");
        game.play(platform::onExit, null, true, "exit");
    }
}
