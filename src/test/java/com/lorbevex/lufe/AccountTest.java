/*
 * Drives the real account screens under Robolectric against a server started before each test.
 * Each test checks what the user would see (toasts, form errors, focus, the next started activity)
 * plus the server's sent messages and what the app stored. The tests cover full sign-up and login,
 * server refusals, the OTP resend countdown, the forgotten password, the login links, offline
 * handling and the register form's field checks.
 */
package com.lorbevex.lufe;

import static com.lorbevex.lufe.TestSupport.click;
import static com.lorbevex.lufe.TestSupport.fillRegisterForm;
import static com.lorbevex.lufe.TestSupport.lastOtp;
import static com.lorbevex.lufe.TestSupport.logIn;
import static com.lorbevex.lufe.TestSupport.register;
import static com.lorbevex.lufe.TestSupport.nextStarted;
import static com.lorbevex.lufe.TestSupport.nextToast;
import static com.lorbevex.lufe.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorbevex.lufe.Activites.HomeActivity;
import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.OtpVerificationActivity;
import com.lorbevex.lufe.Activites.RegisterActivity;
import com.lorbevex.lufe.Activites.forgotpasswordActivity;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.database.DBHelper;
import com.lorbevex.photolufe02.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StudioServer;

/** Register, verify the phone, log in and the forgotten password, against the studio stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StudioServer server;

    @Before
    public void startServer() throws Exception {
        // Without the seen-intro flag, checkUserAvailability would open ProductDemoActivity after
        // login instead of home.
        new AppSharedPreference().setStartupScreenStatus();
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registerVerifyAndLogInLandsOnHome() throws Exception {
        OtpVerificationActivity otp = register(server, "9876543210", "asha@example.com");
        String code = lastOtp(server, "9876543210");
        // Types a code sure to differ from the real one (1111 if the real code is 0000, otherwise
        // 0000), so the refusal toast is checked before the right code.
        type(otp, R.id.id_et_otp, code.equals("0000") ? "1111" : "0000");
        click(otp, R.id.btn_otp);
        assertEquals("Please Enter Valid OTP", nextToast());
        type(otp, R.id.id_et_otp, code);
        click(otp, R.id.btn_otp);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Home, not login, follows because the intro flag is set and the login has just written an
        // active user row.
        logIn("asha@example.com", "secret1");
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(new AppSharedPreference().getAccessTokenInfo().getAccessToken().length() > 0);
        assertEquals("Asha", new DBHelper(RuntimeEnvironment.getApplication()).getActiveUserInfo().getFirstName());
    }

    @Test
    public void takenPhoneOrEmailShowsTheServersError() throws Exception {
        register(server, "9876543210", "asha@example.com");
        // Same email with a different phone, so the refusal text comes from the server and is
        // shown unchanged.
        click(fillRegisterForm("9876543211", "asha@example.com"), R.id.id_submit);
        assertEquals("Phone number or email already registered", nextToast());
    }

    @Test
    public void unverifiedUserOrWrongPasswordIsRefused() throws Exception {
        register(server, "9876543210", "asha@example.com");
        logIn("asha@example.com", "secret1");
        // The account exists but is unverified, so the server refuses with its own text.
        assertEquals("Please verify your phone number first", nextToast());
        logIn("asha@example.com", "wrong");
        assertEquals("Invalid email or password", nextToast());
        // Neither refusal stores anything, because LoginActivity saves the token and user only
        // when success is "true".
        assertNull(new AppSharedPreference().getAccessTokenInfo());
        assertNull(new DBHelper(RuntimeEnvironment.getApplication()).getActiveUserInfo());
    }

    @Test
    public void resendWorksOnlyAfterTheCountdown() throws Exception {
        OtpVerificationActivity otp = register(server, "9876543210", "asha@example.com");
        TextView resend = (TextView) otp.findViewById(R.id.id_resend);
        resend.performClick();
        // The one message is the registration OTP; clicking during the countdown sends nothing
        // more.
        assertEquals(1, server.sentMessages.size());
        // Advancing the main looper by two minutes lets the countdown run out and relabel the
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("Resend", resend.getText().toString());
        resend.performClick();
        assertEquals("OTP Resent", nextToast());
        // A resend stays on the OTP screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, server.sentMessages.size());
        // The newest code still verifies and reaches login.
        type(otp, R.id.id_et_otp, lastOtp(server, "9876543210"));
        click(otp, R.id.btn_otp);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSendsItToAKnownPhoneOnly() throws Exception {
        register(server, "9876543210", "asha@example.com");
        forgotpasswordActivity forgot = Robolectric.setupActivity(forgotpasswordActivity.class);
        // An unknown phone gets the server's error and no screen change.
        type(forgot, R.id.id_phone, "9000000000");
        click(forgot, R.id.btn_forget);
        assertEquals("Phone number not registered", nextToast());
        type(forgot, R.id.id_phone, "9876543210");
        click(forgot, R.id.btn_forget);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("You getPassword Through Message", ShadowToast.getTextOfLatestToast());
        // Index 1 because index 0 is the registration OTP; the message carries the phone and the
        // registered password.
        assertEquals("9876543210: Your password is secret1", server.sentMessages.get(1));
    }

    @Test
    public void loginLinksOpenRegisterAndForgotPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.btn_prev);
        // Reads the activity's own next started intent; btn_prev is the register link, as
        // LoginActivity wires it.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.id_tv_forgot);
        assertEquals(forgotpasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo, the register screen refuses with its own offline text and
        // nothing reaches the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(fillRegisterForm("9876543210", "asha@example.com"), R.id.id_submit);
        assertEquals("Sorry! internet not available", nextToast());
        assertTrue(server.sentMessages.isEmpty());
    }

    @Test
    public void registerFormChecksItsFieldsInOrder() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register, R.id.id_submit);
        // An empty form fails on the first name first and focuses that field.
        assertTrue(TestSupport.shows(register, "Enter First Name"));
        assertTrue(register.findViewById(R.id.id_etfst).isFocused());

        // A five-digit phone passes the earlier fields and fails the length check.
        register = fillRegisterForm("98765", "asha@example.com");
        click(register, R.id.id_submit);
        assertTrue(TestSupport.shows(register, "Enter 10 Digit Phone Number"));

        register = fillRegisterForm("9876543210", "asha@example.com");
        type(register, R.id.id_et_dob, "");
        click(register, R.id.id_submit);
        assertTrue(TestSupport.shows(register, "Enter Date of Birth"));
        // Focus lands on the date of birth and not the last name, showing that the fields before
        // it passed.
        assertTrue(register.findViewById(R.id.id_et_dob).isFocused());
        assertFalse(register.findViewById(R.id.id_lstname).isFocused());
        // None of the failed submits reached the server.
        assertTrue(server.sentMessages.isEmpty());
    }
}
