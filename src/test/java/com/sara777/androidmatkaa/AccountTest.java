/*
 * Robolectric tests that drive the account screens end to end. Each test starts from a real
 * screen, types into its views, clicks, and follows the started intents to the next screen, while
 * the server shared with StartTest answers requests and records users, sessions and texted OTPs.
 * until pumps the main looper with short sleeps because replies arrive asynchronously. OTP flows
 * are completed by handing the OTP screen's result back to its host with receiveResult. The server
 * keeps its state for the whole class, which is why mobiles never repeat and changed server
 * settings are restored in finally blocks.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import backend.AccountApi;
import backend.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import newps.classic.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Start and account jobs (issue 7), from the launcher through the screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The runtime permission login checks before continuing. It is granted before every test and
     * denied only in the permission test.
     */
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * Counter behind newMobile. It is static so numbers keep rising across tests, matching a
     * server that keeps its users for the whole class.
     */
    private static int mobiles;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class through StartTest.startServer and read back
        // from StartTest.server.
        StartTest.startServer();
    }

    @Before
    public void grantNotifications() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        // A device has an ANDROID_ID (login, register and reset send it); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    static StubServer server() {
        return StartTest.server;
    }

    static String newMobile() {
        String mobile;
        do {
            // "81" followed by the counter padded to eight digits, giving a ten-digit mobile; the
            // third call, if nothing was skipped, gives 8100000003.
            mobile = String.format("81%08d", ++mobiles);
        } while (server().users.containsKey(mobile));
        return mobile;
    }

    static StubServer.User newUser(String password) {
        // Registers the user on the server directly, without going through the screens.
        return server().addUser(newMobile(), "Asha", password);
    }

    /** Runs the main looper (and waits for the stand-in's replies) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; when it passes, assertTrue fails the test instead of letting it hang.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // idle runs work posted to the main thread, such as reply delivery. The sleep gives
            // the other threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("screen started", intent);
        // Checks that the intent names the expected screen before building it, so a wrong
        // navigation fails here rather than later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the lifecycle up to a visible, resumed screen, so the views and their
        // listeners exist.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The launcher: splash asks for the settings and moves on to login. */
    static login launchToLogin() throws InterruptedException {
        Robolectric.buildActivity(splash.class).setup();
        // The intent for login comes from StartTest.nextScreen; open fails if it is missing or
        // names another screen.
        return open(login.class, StartTest.nextScreen());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The message of the error or success dialog shown last, or null. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog exists or the latest one was dismissed. Tests dismiss a dialog
        // before waiting for the next, or until(dialogMessage() != null) would return at once.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.msg)).getText().toString();
    }

    String text(String mobile) {
        // The last text the server recorded for a mobile, which in these tests is an OTP; get
        // returns null when there is none.
        return AccountApi.of(server()).texts.get(mobile);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("cuevasoft", 0);
    }

    /** A logged-in account on this device. */
    StubServer.User loggedIn() {
        StubServer.User user = newUser("secret1");
        user.username = "asha77";
        // Writing the session keys directly makes screens start as logged in without running a
        // login.
        prefs().edit().putString("mobile", user.mobile).putString("session", user.session)
                .putString("name", user.name).putString("email", user.email).apply();
        return user;
    }

    // Job 2
    @Test
    public void updateShowsTheLogAndOpensTheLink() throws Exception {
        // With the latest version at 4, splash opens Update, as the next line asserts. The value
        // is reset in finally because the server outlives this test.
        server().latestVersion = 4;
        try {
            Robolectric.buildActivity(splash.class).setup();
            Update update = open(Update.class, StartTest.nextScreen());
            assertEquals(server().updateLog, update.logText.getText().toString());
            click(update, R.id.update_button);
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(server().updateLink), view.getData());
        } finally {
            server().latestVersion = 3;
        }
    }

    // Job 3
    @Test
    public void loginAsksForNotificationsFirst() throws Exception {
        // Denied so that login takes the permission route.
        shadowOf(app).denyPermissions(NOTIFICATIONS);
        launchToLogin();
        PermissionScreen screen = open(PermissionScreen.class, shadowOf(app).getNextStartedActivity());
        click(screen, R.id.allow_button);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(NOTIFICATIONS, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, fed straight into the screen's callback.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        // Even after a denial the permission screen finishes, returning to login.
        assertTrue("back to login", screen.isFinishing());
    }

    // Job 4
    @Test
    public void knownMobileGoesToPasswordAndNewOneToSignup() throws Exception {
        login screen = launchToLogin();
        StubServer.User user = newUser("secret1");
        type(screen, R.id.mobile, user.mobile);
        click(screen, R.id.continue_button);
        Intent next = StartTest.nextScreen();
        assertEquals(login2.class.getName(), next.getComponent().getClassName());
        assertEquals(user.mobile, next.getStringExtra("mobile"));
        // A registered mobile leads to login2 and an unregistered one leads to signup; both carry
        // the mobile as an extra.
        String mobile = newMobile();
        type(screen, R.id.mobile, mobile);
        click(screen, R.id.continue_button);
        next = StartTest.nextScreen();
        assertEquals(signup.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
    }

    @Test
    public void emptyOrShortMobileIsRefused() throws Exception {
        login screen = launchToLogin();
        // An empty field is refused on the view itself with no dialog. A five-digit number is
        // refused through a dialog, which is awaited.
        click(screen, R.id.continue_button);
        assertEquals("Enter mobile number", screen.mobileInput.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        type(screen, R.id.mobile, "98765");
        click(screen, R.id.continue_button);
        until(() -> dialogMessage() != null);
        assertEquals("Enter valid mobile number\n", dialogMessage());
        // Neither attempt started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Job 5
    @Test
    public void loginLinksOpenForgotPasswordSignupAndWhatsapp() throws Exception {
        login first = launchToLogin();
        type(first, R.id.mobile, newUser("secret1").mobile);
        click(first, R.id.continue_button);
        login2 second = open(login2.class, StartTest.nextScreen());
        // The expected chat link is built from the server's "whatsapp" setting.
        String whatsapp = "http://wa.me/+91" + server().settings.get("whatsapp");
        // Both login screens carry the same four links, so the same checks run on each.
        for (Activity screen : new Activity[] {first, second}) {
            click(screen, R.id.forgot_password);
            assertEquals(ForgotPassword.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            click(screen, R.id.forgot_password2);
            assertEquals(ForgotPassword.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            click(screen, R.id.signup);
            assertEquals(signup.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            click(screen, R.id.whatsapp);
            assertEquals(Uri.parse(whatsapp), shadowOf(app).getNextStartedActivity().getData());
        }
    }

    // Job 6
    @Test
    public void passwordLoginSavesTheSessionAndGoesHome() throws Exception {
        login screen = launchToLogin();
        StubServer.User user = newUser("secret1");
        user.email = "asha@example.com";
        user.username = "asha77";
        type(screen, R.id.mobile, user.mobile);
        click(screen, R.id.continue_button);
        login2 password = open(login2.class, StartTest.nextScreen());
        type(password, R.id.password, "wrong");
        click(password, R.id.login_button);
        until(() -> dialogMessage() != null);
        assertEquals("Wrong password\n", dialogMessage());
        // A wrong password shows a dialog and a toast with the same words; only the dialog's
        // message ends in a newline.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // Dismissed so dialogMessage returns null again and later waits cannot match this dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(password, R.id.password, "secret1");
        click(password, R.id.login_button);
        // The right password still has to pass the texted OTP before home opens.
        passOtp(password, user.mobile);
        Intent home = StartTest.nextScreen();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(user.session, prefs().getString("session", ""));
        assertEquals(user.mobile, prefs().getString("mobile", ""));
        assertEquals("asha@example.com", prefs().getString("email", ""));
        // A default of -1 proves is_admin was actually written, as 0.
        assertEquals(0, prefs().getInt("is_admin", -1));
    }

    // Job 6: a login reply that is not JSON (a server's error page) shows the unknown error
    @Test
    public void loginErrorPageShowsAnError() throws Exception {
        login screen = launchToLogin();
        type(screen, R.id.mobile, newUser("secret1").mobile);
        click(screen, R.id.continue_button);
        login2 password = open(login2.class, StartTest.nextScreen());
        type(password, R.id.password, "secret1");
        // Requests to this path now get an HTML page instead of JSON; the entry is removed in
        // finally so other tests get normal replies.
        server().errorPages.put("/api/login", "<html>Server error</html>");
        try {
            click(password, R.id.login_button);
            until(() -> dialogMessage() != null);
        } finally {
            server().errorPages.remove("/api/login");
        }
        assertEquals("An unknown error occurred.", dialogMessage());
    }

    /**
     * Kept by otpScreen for tests that finish the OTP hand-back themselves, as
     * registerAfterTheOtpIsVerified does.
     */
    private Activity otpHost;
    private ShadowActivity.IntentForResult otpRequest;

    /** The OTP screen that host opened for a result, once it has sent the OTP to mobile. */
    OTPVerification otpScreen(Activity host, String mobile) throws Exception {
        otpHost = host;
        otpRequest = null;
        // Polls the host's started-for-result intents until one targets OTPVerification; any other
        // intents met on the way are dropped.
        until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
            if (next != null && OTPVerification.class.getName().equals(next.intent.getComponent().getClassName())) {
                otpRequest = next;
            }
            return otpRequest != null;
        });
        // Removes the same start from the application's list, so it is not mistaken later for the
        // next screen.
        shadowOf(app).getNextStartedActivity();
        // Any OTP already texted is dropped, so the wait below sees only the text sent while the
        // OTP screen runs.
        AccountApi.of(server()).texts.remove(mobile);
        OTPVerification otp = open(OTPVerification.class, otpRequest.intent);
        // Ready once a text has arrived and the resend label shows a countdown instead of the
        // resend string.
        until(() -> text(mobile) != null && !otp.resendText.getText().toString().equals(otp.getString(R.string.resend_otp)));
        return otp;
    }

    /** Types the OTP texted to mobile and hands the OTP screen's answer back to host. */
    void passOtp(Activity host, String mobile) throws Exception {
        OTPVerification otp = otpScreen(host, mobile);
        type(otp, R.id.otp, text(mobile));
        click(otp, R.id.verify_button);
        until(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Delivers the OTP screen's result to the host by hand, as an activity stack would.
        shadowOf(host).receiveResult(otpRequest.intent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
    }

    /** From the launcher: the mobile, then its password, then the OTP. */
    void passwordLogin(StubServer.User user) throws Exception {
        login screen = launchToLogin();
        type(screen, R.id.mobile, user.mobile);
        click(screen, R.id.continue_button);
        login2 password = open(login2.class, StartTest.nextScreen());
        type(password, R.id.password, user.password);
        click(password, R.id.login_button);
        passOtp(password, user.mobile);
    }

    /** Sign-up from the launcher up to the OTP screen, which has sent the first OTP. */
    OTPVerification signupToOtp(String mobile) throws Exception {
        login screen = launchToLogin();
        type(screen, R.id.mobile, mobile);
        click(screen, R.id.continue_button);
        signup form = open(signup.class, StartTest.nextScreen());
        type(form, R.id.name, "Ravi");
        type(form, R.id.email, "ravi@example.com");
        type(form, R.id.password, "pass12");
        type(form, R.id.confirm_password, "pass12");
        click(form, R.id.register_button);
        // The signup form is the host waiting for the OTP result.
        return otpScreen(form, mobile);
    }

    // Jobs 7 and 8
    @Test
    public void registerAfterTheOtpIsVerified() throws Exception {
        String mobile = newMobile();
        OTPVerification otp = signupToOtp(mobile);
        type(otp, R.id.otp, text(mobile));
        click(otp, R.id.verify_button);
        until(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // otpHost and otpRequest were set by otpScreen; registration happens after this hand-back.
        shadowOf(otpHost).receiveResult(otpRequest.intent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        Intent home = StartTest.nextScreen();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The server now holds the account with the name and password typed on the form.
        StubServer.User user = server().users.get(mobile);
        assertNotNull("registered", user);
        assertEquals("Ravi", user.name);
        assertEquals("pass12", user.password);
        assertEquals(user.session, prefs().getString("session", ""));
        assertEquals("ravi@example.com", prefs().getString("email", ""));
    }

    @Test
    public void signupFieldsAreCheckedInOrder() {
        signup form = Robolectric.buildActivity(signup.class).setup().get();
        click(form, R.id.register_button);
        assertEquals("Enter valid mobile number", form.mobileInput.getError().toString());
        type(form, R.id.mobile, newMobile());
        click(form, R.id.register_button);
        assertEquals("Enter name", form.nameInput.getError().toString());
        type(form, R.id.name, "Ravi");
        click(form, R.id.register_button);
        assertEquals("Enter valid password", form.passwordInput.getError().toString());
        type(form, R.id.password, "pass12");
        type(form, R.id.confirm_password, "pass13");
        click(form, R.id.register_button);
        assertEquals("Password does not match", form.confirmPasswordInput.getError().toString());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void wrongOrShortOtpIsRefused() throws Exception {
        String mobile = newMobile();
        OTPVerification otp = signupToOtp(mobile);
        // "12" is too short and is refused with a toast.
        type(otp, R.id.otp, "12");
        click(otp, R.id.verify_button);
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        // Any four digits other than the texted OTP; "4321" is used if the OTP happens to be
        // "1234".
        String wrong = text(mobile).equals("1234") ? "4321" : "1234";
        type(otp, R.id.otp, wrong);
        click(otp, R.id.verify_button);
        until(() -> dialogMessage() != null);
        assertEquals("Invalid OTP\n", dialogMessage());
        assertFalse(otp.isFinishing());
        // Without a verified OTP the server refuses the registration.
        shadowOf(otpHost).receiveResult(otpRequest.intent, Activity.RESULT_OK,
                new Intent().putExtra("verification", "success"));
        // The host receives the success result, but the server refuses because it never verified
        // an OTP.
        until(() -> "Verify your mobile number first".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server().users.get(mobile));
    }

    // Job 9
    @Test
    public void otpIsResentOnlyAfterTheCountdown() throws Exception {
        String mobile = newMobile();
        OTPVerification otp = signupToOtp(mobile);
        // Right after the send, the label counts down from "wait " and resend is refused with a
        // toast.
        assertTrue(otp.resendText.getText().toString().startsWith("wait "));
        click(otp, R.id.resend);
        assertEquals("Wait before resend", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock by 60 seconds ends the countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(otp.getString(R.string.resend_otp), otp.resendText.getText().toString());
        // The earlier text is removed so the wait below sees only the resent OTP.
        AccountApi.of(server()).texts.remove(mobile);
        click(otp, R.id.resend);
        until(() -> text(mobile) != null && otp.resendText.getText().toString().startsWith("wait "));
        assertEquals("OTP sent to " + mobile, ShadowToast.getTextOfLatestToast());
    }

    // Job 10
    @Test
    public void forgottenPasswordIsResetWithTheOtp() throws Exception {
        login screen = launchToLogin();
        StubServer.User user = newUser("old-pass");
        click(screen, R.id.forgot_password);
        ForgotPassword reset = open(ForgotPassword.class, shadowOf(app).getNextStartedActivity());
        type(reset, R.id.mobile, user.mobile);
        click(reset, R.id.submit_button);
        // otpSent becomes true once the send reply arrives, and the OTP field is then shown.
        until(() -> reset.otpSent);
        assertEquals(android.view.View.VISIBLE, reset.otpView.getVisibility());
        type(reset, R.id.otp, text(user.mobile));
        type(reset, R.id.password, "new-pass");
        click(reset, R.id.submit_button);
        // After the reset the app returns to login, and the server's stored password has changed.
        Intent next = StartTest.nextScreen();
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertEquals("new-pass", user.password);
    }

    // Job 10: a reset reply that is not JSON (a server's error page) shows the unknown error
    @Test
    public void passwordResetErrorPageShowsAnError() throws Exception {
        StubServer.User user = newUser("old-pass");
        ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        type(reset, R.id.mobile, user.mobile);
        click(reset, R.id.submit_button);
        until(() -> reset.otpSent);
        type(reset, R.id.otp, text(user.mobile));
        type(reset, R.id.password, "new-pass");
        server().errorPages.put("/api/reset-password", "<html>Server error</html>");
        try {
            click(reset, R.id.submit_button);
            until(() -> dialogMessage() != null);
        } finally {
            server().errorPages.remove("/api/reset-password");
        }
        assertEquals("An unknown error occurred.", dialogMessage());
        // The failed reset leaves the server's password as it was.
        assertEquals("old-pass", user.password);
    }

    // Job 11: the server checks the OTP and its reply gives the session (the one kept here expired)
    @Test
    public void forgottenMpinIsReplacedBySmsOtp() throws Exception {
        StubServer.User user = loggedIn();
        // The server session changes, so the one in preferences no longer matches; the recovery
        // reply has to supply the new one, which is checked at the end.
        user.session = server().newSession();
        prefs().edit().putString("mpin", "1111").apply();
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        click(lock, R.id.forgot_mpin);
        ReoverAccount recover = open(ReoverAccount.class, shadowOf(app).getNextStartedActivity());
        until(() -> "OTP Sent".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong OTP comes first and is refused with a toast.
        type(recover, R.id.otp, text(user.mobile).equals("1234") ? "4321" : "1234");
        type(recover, R.id.mpin, "2468");
        click(recover, R.id.verify_button);
        until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        type(recover, R.id.otp, text(user.mobile));
        click(recover, R.id.verify_button);
        until(recover::isFinishing);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2468", prefs().getString("mpin", ""));
        // Both the new MPIN and the session from the reply end up in preferences.
        assertEquals(user.session, prefs().getString("session", ""));
    }

    // Jobs 6, 12 and 13: a new account (username "0") chooses its username after the login, then its MPIN
    @Test
    public void newAccountChoosesAUsernameThenTheMpin() throws Exception {
        StubServer.User user = newUser("secret1");
        passwordLogin(user);
        // After the OTP, a new account lands on LoginUsername instead of home.
        LoginUsername screen = open(LoginUsername.class, StartTest.nextScreen());
        click(screen, R.id.submit_button);
        // An empty username is refused on the field itself.
        assertEquals("Enter username", screen.usernameInput.getError().toString());
        type(screen, R.id.username, "asha77");
        click(screen, R.id.submit_button);
        SetMPin mpin = open(SetMPin.class, StartTest.nextScreen());
        assertEquals("asha77", user.username);
        // The chosen username is saved on the server and as the local name.
        assertEquals("asha77", prefs().getString("name", ""));
        // Job 13: a short MPIN is not taken, four digits are, then home
        type(mpin, R.id.pin, "123");
        click(mpin, R.id.save_button);
        // A three-digit MPIN starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        type(mpin, R.id.pin, "1234");
        click(mpin, R.id.save_button);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home learns it is a new account through the new_account extra.
        assertEquals("new_account", home.getStringExtra("new_account"));
        assertEquals("1234", prefs().getString("mpin", ""));
    }

    // Job 14
    @Test
    public void mpinUnlocksAndWrongMpinIsCleared() {
        prefs().edit().putString("mpin", "1234").apply();
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        // Typing alone triggers the check, with no button. A wrong MPIN shows a dialog and clears
        // the field.
        type(lock, R.id.pin, "9999");
        assertEquals("MPin does not match !!", dialogMessage());
        assertEquals("", lock.pinInput.getText().toString());
        assertFalse(lock.isFinishing());
        // The right MPIN finishes the screen with RESULT_OK and result lock_passed.
        type(lock, R.id.pin, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertEquals("lock_passed", shadowOf(lock).getResultIntent().getStringExtra("result"));
    }

    // Job 15
    @Test
    public void fingerprintUnlocks() {
        prefs().edit().putString("mpin", "1234").apply();
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        click(lock, R.id.fingerprint_button);
        // Each idle lets the biometric prompt's callbacks run.
        shadowOf(Looper.getMainLooper()).idle();
        // One failure shows a toast and leaves the lock screen up; the success that follows passes
        // it.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not able to authenticate fingerprint", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertEquals("lock_passed", shadowOf(lock).getResultIntent().getStringExtra("result"));
    }

    // Job 16
    @Test
    public void mpinIsChangedWithTheCurrentOne() {
        prefs().edit().putString("mpin", "1234").apply();
        LockScreenReset reset = Robolectric.buildActivity(LockScreenReset.class).setup().get();
        type(reset, R.id.current_mpin, "1111");
        type(reset, R.id.new_mpin, "5678");
        click(reset, R.id.submit_button);
        // A wrong current MPIN is refused, mpinEntry is cleared and the stored MPIN is kept.
        assertEquals("Wrong pin entered", dialogMessage());
        assertEquals("", reset.mpinEntry.getText().toString());
        assertEquals("1234", prefs().getString("mpin", ""));
        // With the right current MPIN, the new one typed earlier replaces the stored one.
        type(reset, R.id.current_mpin, "1234");
        click(reset, R.id.submit_button);
        assertEquals("MPIN Updated successfully", dialogMessage());
        assertEquals("5678", prefs().getString("mpin", ""));
    }

    @Test
    public void mpinResetNavigatesAndLogsOut() {
        // A stored session, so logout has something to remove.
        prefs().edit().putString("session", "token").apply();
        int[] buttons = {R.id.home, R.id.passbook, R.id.my_bids, R.id.funds};
        Class<?>[] screens = {MainActivity.class, passbook.class, my_bids.class, funds.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh screen for each button, because each click finishes the screen it was on.
            LockScreenReset reset = Robolectric.buildActivity(LockScreenReset.class).setup().get();
            click(reset, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(reset.isFinishing());
        }
        LockScreenReset reset = Robolectric.buildActivity(LockScreenReset.class).setup().get();
        click(reset, R.id.whatsapp);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        click(reset, R.id.back);
        assertTrue(reset.isFinishing());
        reset = Robolectric.buildActivity(LockScreenReset.class).setup().get();
        // Logout removes the session and restarts the app at splash.
        click(reset, R.id.logout);
        assertEquals(splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().contains("session"));
    }

    // Job 17
    @Test
    public void profileNameAndEmailAreSaved() throws Exception {
        StubServer.User user = loggedIn();
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        // The form starts from the name already stored locally.
        assertEquals("Asha", screen.nameInput.getText().toString());
        type(screen, R.id.name, "Asha Rao");
        type(screen, R.id.email, "asha@example.com");
        click(screen, R.id.save_button);
        // The save is awaited through its toast, then the server and preferences are checked.
        until(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha Rao", user.name);
        assertEquals("asha@example.com", user.email);
        assertEquals("Asha Rao", prefs().getString("name", ""));
    }

    // Job 18
    @Test
    public void passwordChangeReachesTheLogin() throws Exception {
        StubServer.User user = loggedIn();
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        type(screen, R.id.password, "fresh-1");
        type(screen, R.id.confirm_password, "fresh-2");
        click(screen, R.id.password_button);
        until(() -> dialogMessage() != null);
        // Mismatched passwords are refused with a dialog whose message ends in a newline.
        assertEquals("Password does not match\n", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(screen, R.id.confirm_password, "fresh-1");
        click(screen, R.id.password_button);
        until(() -> "Password updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change empties both password fields.
        assertEquals("", screen.passwordInput.getText().toString());
        assertEquals("", screen.confirmPasswordInput.getText().toString());
        // A fresh login2 accepting the new password proves the server took it; the OTP step still
        // follows.
        login2 login = Robolectric.buildActivity(login2.class,
                new Intent(app, login2.class).putExtra("mobile", user.mobile)).setup().get();
        type(login, R.id.password, "fresh-1");
        click(login, R.id.login_button);
        passOtp(login, user.mobile);
        assertEquals(MainActivity.class.getName(), StartTest.nextScreen().getComponent().getClassName());
    }

    // Job 19
    @Test
    public void expiredSessionOrBlockedUserLogsOut() throws Exception {
        StubServer.User user = loggedIn();
        // Replacing the server session makes the stored one stale, so the next authenticated call
        // fails.
        user.session = server().newSession();
        profile screen = Robolectric.buildActivity(profile.class).setup().get();
        type(screen, R.id.password, "fresh-1");
        type(screen, R.id.confirm_password, "fresh-1");
        click(screen, R.id.password_button);
        until(() -> dialogMessage() != null);
        assertEquals("Session expired", dialogMessage());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The session dialog cannot be cancelled; its close button is the way out, and it logs
        // out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.close).performClick();
        assertEquals(splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().contains("session"));
        // The change was refused, so the old password still holds.
        assertEquals("secret1", user.password);

        // A blocked user is refused at login and takes the same close-to-splash path.
        user.blocked = true;
        login2 login = Robolectric.buildActivity(login2.class,
                new Intent(app, login2.class).putExtra("mobile", user.mobile)).setup().get();
        type(login, R.id.password, "secret1");
        click(login, R.id.login_button);
        until(() -> "User blocked".equals(dialogMessage()));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.close).performClick();
        assertEquals(splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
