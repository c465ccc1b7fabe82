/*
 * Helpers shared by the Robolectric tests. They start the local server on the app's configured
 * port, pump the main looper while Volley answers arrive, and drive the register, OTP and login
 * screens by typing into views and clicking them. logInNewUser chains these steps in the order the
 * server requires: registration sends an OTP, the OTP read back from the server's sentMessages
 * verifies the phone, and only a verified user can log in. nextStarted and nextToast use up what
 * they return, so each later call sees only newer starts or toasts.
 */
package com.lorbevex.lufe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.OtpVerificationActivity;
import com.lorbevex.lufe.Activites.RegisterActivity;
import com.lorbevex.photolufe02.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StudioServer;

/** Shared steps of the app's tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the studio stand-in on the port of the app's server_base_url setting. */
    public static StudioServer startServer() throws Exception {
        // The port comes from the app's own server_base_url string, so the app's requests reach
        // this server with no test-only settings.
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
        return new StudioServer(android.net.Uri.parse(url).getPort());
    }

    /** Runs the main looper until the condition holds, for Volley's answers; at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 200 rounds of a 50 ms sleep give the 10 s limit. The sleep lets Volley's worker threads
        // finish, and the idle then runs the answers they posted to the main thread. A timeout
        // ends the loop without failing, so callers assert after it.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next screen the app starts, and returns its intent. */
    public static Intent nextStarted() throws Exception {
        // The one-element array carries the intent out of the lambda, whose captured locals must
        // be effectively final. Each poll also removes whatever intent it finds.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a toast and returns its text; the next call waits for a newer one. */
    public static String nextToast() throws Exception {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // The reset clears the recorded toasts, so the next call waits for one shown after this
        // point.
        ShadowToast.reset();
        return text;
    }

    /** Whether a view under the activity's content shows this text, such as a Snackbar's. */
    public static boolean shows(Activity activity, String text) {
        // Idling first runs posted work, such as a Snackbar being shown, before the view tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        return showsIn(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsIn(View view, String text) {
        // The search is depth-first. A TextView with exactly this text counts only if isShown is
        // true for it, and a hidden match lets the search go on to its siblings.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static RegisterActivity fillRegisterForm(String phone, String email) {
        // Every field gets a fixed value except phone and email, which the server refuses to
        // register twice. The password is the one logInNewUser later logs in with.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.id_etfst, "Asha");
        type(register, R.id.id_lstname, "Rao");
        type(register, R.id.id_et_dob, "5/3/2001");
        type(register, R.id.id_phonenum, phone);
        type(register, R.id.id_password, "secret1");
        type(register, R.id.id_emailidd, email);
        click(register, R.id.id_rb_female);
        click(register, R.id.id_terms);
        return register;
    }

    public static String lastOtp(StudioServer server, String phone) {
        // The newest message must be an OTP for this phone. The code is its last four characters,
        // since the server pads it to four digits; 42, for example, is sent as 0042.
        String message = server.sentMessages.get(server.sentMessages.size() - 1);
        assertTrue(message, message.startsWith(phone + ": Your OTP is "));
        return message.substring(message.length() - 4);
    }

    /** Registers through the register screen and returns the OTP screen it opens. */
    public static OtpVerificationActivity register(StudioServer server, String phone, String email) throws Exception {
        click(fillRegisterForm(phone, email), R.id.id_submit);
        // nextStarted waits for the server's answer, and the toast and the phone extra must both
        // be present before the OTP screen is built from that intent.
        Intent otp = nextStarted();
        assertEquals("Please Verify Phone Number For OTP", nextToast());
        assertEquals(OtpVerificationActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(phone, otp.getStringExtra("phone"));
        return Robolectric.buildActivity(OtpVerificationActivity.class, otp).setup().get();
    }

    public static void logIn(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.id_etmail, email);
        type(login, R.id.id_ettp, password);
        click(login, R.id.id_btn_login);
    }

    /** A new user registered, verified and logged in through the app's screens; the token is kept. */
    public static void logInNewUser(StudioServer server, String phone, String email) throws Exception {
        OtpVerificationActivity otp = register(server, phone, email);
        type(otp, R.id.id_et_otp, lastOtp(server, phone));
        // Each nextStarted waits for the screen opened after the server answers, first for
        // verification and then for login. The login request is therefore sent only after the
        // phone is verified.
        click(otp, R.id.btn_otp);
        nextStarted();
        logIn(email, "secret1");
        nextStarted();
    }

    /** Lays a list out whole and returns the text of a row's view. */
    public static String rowText(RecyclerView list, int position, int id) {
        // Measuring at exactly 1000×4000 px and laying out creates view holders for the rows that
        // fit. A row laid out past 4000 px would have none, and the lookup would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The text is set directly on the view, with no key events and no focus change.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        // performClick runs the view's click listener at once on the calling thread.
        activity.findViewById(id).performClick();
    }
}
