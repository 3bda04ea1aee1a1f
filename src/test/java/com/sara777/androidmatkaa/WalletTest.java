/*
 * Exercises the wallet, deposit, withdraw, transfer and history screens in Robolectric against the
 * StubServer started through StartTest. Users, bids and records are seeded on the server directly
 * and read back after each action. login creates a fresh user and saves its session in the
 * "cuevasoft" prefs, so every screen opened afterwards talks to the server as that user. Screens
 * are reached as the user would reach them: fromHome and fromFunds build the menu screen, click a
 * link, take the started intent and open it. until polls the main looper in real time while
 * replies arrive, and tests that alter shared server state undo it in finally.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PaginationView;
import app.ui.RecordAdapter;

import backend.StubServer;
import backend.WalletApi;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import newps.classic.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, deposit, withdraw, transfer and history screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Every test in this class seeds and reads this one shared server, so records from earlier
     * tests remain. Fresh users keep the tests apart.
     */
    static StubServer server;
    static WalletApi wallet;
    /**
     * One counter serves mobile numbers, bid ids and transaction ids. The cast applies before the
     * multiply, so it starts at a multiple of 1000 between 0 and 999000. For example, nanoTime
     * ending in 042 gives 42000, and the first login then gets mobile 9700042001.
     */
    static int serial = (int) (System.nanoTime() % 1000) * 1000;

    @BeforeClass
    public static void start() throws Exception {
        // Starts the server unless one is already set or backend.url points elsewhere.
        StartTest.startServer();
        server = StartTest.server;
        wallet = WalletApi.of(server);
    }

    /** A new user with these coins, logged in on the device (saved session). */
    static StubServer.User login(long coins) {
        // The pre-increment keeps each mobile unique within the run, and %08d pads the counter to
        // eight digits after "97".
        StubServer.User user = server.addUser("97" + String.format("%08d", ++serial), "Asha", "secret");
        // With zero coins no statement entry is written, so the user's statement starts empty.
        if (coins > 0) {
            server.move(user, coins, "Opening coins");
        }
        // The saved session makes every later screen act as this user. min_withdraw of 1000 is
        // what produces the "more than 1000" form error in the withdraw checks.
        prefs().edit().putString("session", user.session).putString("mobile", user.mobile)
                .putString("wallet", "" + user.wallet).putString("min_withdraw", "1000").apply();
        return user;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    /**
     * Polls done until it holds, and fails with what as the message after 15 s of wall-clock time.
     */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        // Real time: the sandbox's clock and Thread.sleep follow the paused looper.
        long deadline = java.time.Instant.now().toEpochMilli() + 15_000;
        // The condition is checked before any idling, so one that already holds returns at once
        // without running the looper.
        boolean met = done.getAsBoolean();
        while (!met && java.time.Instant.now().toEpochMilli() < deadline) {
            // Each pass runs the reply callbacks posted to the main looper since the previous
            // pass.
            shadowOf(Looper.getMainLooper()).idle();
            // wait must hold the monitor it waits on. Nothing notifies it, so each pass lasts
            // about 10 ms.
            synchronized (WalletTest.class) {
                WalletTest.class.wait(10);
            }
            met = done.getAsBoolean();
        }
        assertTrue(what, met);
    }

    /** The screen the click on view id of this screen starts. */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling first runs whatever the click posted, so a start made through the looper is
        // already queued when the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A click that starts nothing fails here instead of returning null.
        assertNotNull("a screen was started", next);
        return next;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails fast when the click led to a different screen than expected. setup runs the new
        // screen through create, start and resume, so its views and first requests exist.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A screen as the home screen's menu opens it. */
    static <T extends Activity> T fromHome(int menu, Class<T> screen) {
        // Every call builds a new home screen, so each menu is reached from a fresh one.
        return open(screen, click(Robolectric.buildActivity(MainActivity.class).setup().get(), menu));
    }

    /** Home once its dashboard reply, which writes the wallet, has come. */
    static MainActivity loadedHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait treats swipeRefresh becoming visible as the sign that the dashboard reply was
        // handled, before the caller's next click.
        until("dashboard shown", () -> home.swipeRefresh.getVisibility() == View.VISIBLE);
        return home;
    }

    /** A screen as the funds menu opens it. */
    static <T extends Activity> T fromFunds(int link, Class<T> screen) {
        return open(screen, click(fromHome(R.id.menu_funds, funds.class), link));
    }

    static int rows(RecyclerView list) {
        // -1 means there is no adapter yet. This lets an until waiting for 0 tell an empty list
        // apart from one not yet loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out by hand at an exact 1080 by 20000 binds the rows before lookup.
        // A position outside that area comes back null from findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Every text of the dialogs on screen. */
    static String dialogText() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs no longer showing add nothing, but every dialog still showing does. A
            // message from an earlier dialog therefore keeps matching until that dialog is
            // dismissed.
            out.append(dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "");
        }
        return out.toString();
    }

    static String texts(View view) {
        // Buttons, checkboxes and edit fields are TextViews too, so their texts are collected as
        // well, depth first, each followed by a newline.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static WebView webView(View view) {
        // WebView is itself a ViewGroup, so the first check stops the search from looking inside
        // the one found. The search is depth first and returns the first match, or null.
        for (int i = 0; !(view instanceof WebView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    static StubServer.Bid bid(StubServer.User user, String market, String session, String status, LocalDateTime at) {
        StubServer.Bid bid = new StubServer.Bid();
        // Shares serial with login and the record helpers, so bid ids never repeat within a run.
        bid.id = "B" + (++serial);
        bid.user = user.mobile;
        // Stores the market's id, looked up on the server by name, rather than the name itself.
        bid.market = server.market(market).id;
        bid.game = "single"; // the game's code, as the server stores a placed bid
        bid.number = "7";
        bid.session = session;
        bid.status = status;
        bid.amount = 10;
        // Only a won bid carries a win amount: 950 against the fixed stake of 10.
        bid.win = status.equals("win") ? 950 : 0;
        bid.at = at;
        server.bids.add(bid);
        return bid;
    }

    // Job 1
    @Test
    public void walletShowsTheStatementAndItsLinks() throws Exception {
        // 500 opening coins plus the -200 bid entry give the two statement rows, newest first.
        StubServer.User user = login(500);
        server.move(user, -200, "Bid KALYAN");
        Wallet screen = fromHome(R.id.menu_wallet, Wallet.class);
        until("statement shown", () -> rows(screen.recyclerView) == 2);
        View newest = row(screen.recyclerView, 0);
        assertEquals("Bid KALYAN", text(newest, R.id.remark));
        assertEquals("-200", text(newest, R.id.amount));
        // links and screens are paired by index: each click must start the screen at the same
        // position.
        int[] links = {R.id.add_funds, R.id.withdraw, R.id.bid_history, R.id.ledger, R.id.transactions};
        Class<?>[] screens = {deposit_money.class, withdraw.class, GameHistory.class, ledger.class, transactions.class};
        for (int i = 0; i < links.length; i++) {
            assertEquals(screens[i].getName(), click(screen, links[i]).getComponent().getClassName());
        }
    }

    // Job 2
    @Test
    public void upiPaymentIsAddedOnceTheMoneyArrived() throws Exception {
        StubServer.User user = login(0);
        deposit_money screen = fromHome(R.id.menu_add_funds, deposit_money.class);
        type(screen, R.id.amount, "500");
        screen.findViewById(R.id.gpay).performClick();
        // Single-element arrays let the until lambdas keep what they find, because captured locals
        // must be effectively final.
        ShadowActivity.IntentForResult[] upi = new ShadowActivity.IntentForResult[1];
        // The wait ends only on a started intent that carries data: the pay URI whose am and tr
        // parameters are checked next.
        until("UPI app opened", () -> (upi[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && upi[0].intent.getData() != null);
        Uri pay = upi[0].intent.getData();
        assertEquals("com.google.android.apps.nbu.paisa.user", upi[0].intent.getPackage());
        assertEquals("500", pay.getQueryParameter("am"));
        // The UPI reply repeats the pay URI's tr value as txnRef and reports SUCCESS, so the later
        // outcome depends only on the server's record.
        Intent answer = new Intent().putExtra("response", "txnId=T9&txnRef=" + pay.getQueryParameter("tr") + "&Status=SUCCESS");
        // The billing stand-in answers unpaid, whatever the UPI app says.
        shadowOf(screen).receiveResult(upi[0].intent, Activity.RESULT_OK, answer);
        until("refusal shown", () -> dialogText().contains("The payment was not received"));
        // The refusal leaves the user's coins untouched.
        assertEquals(0, user.wallet);
        // Marking the tr reference paid on the server makes the same reply succeed the second
        // time. The screen then adds the 500 and returns home.
        wallet.pay(pay.getQueryParameter("tr"));
        shadowOf(screen).receiveResult(upi[0].intent, Activity.RESULT_OK, answer);
        until("coins added", () -> "Coins added to wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, user.wallet);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the gateway page sends the browser to. */
    static String gatewayRedirect(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Captures everything after url= up to the next double quote in the page body, read as
            // UTF-8. A page with no match fails the test.
            Matcher target = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), "UTF-8"));
            assertTrue(target.find());
            return target.group(1);
        }
    }

    /** The payment page in the in-app browser, and the screen its redirect starts. */
    static Intent payInBrowser(Intent page) throws Exception {
        WebViewScreen browser = open(WebViewScreen.class, page);
        WebView web = browser.findViewById(R.id.web_view);
        String url = page.getStringExtra("url");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // true means the app handles the redirect itself instead of loading it in the web view.
        // The browser screen then finishes and starts the result screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gatewayRedirect(url)));
        assertTrue(browser.isFinishing());
        return shadowOf(browser).getNextStartedActivity();
    }

    // Jobs 3 and 15
    @Test
    public void gatewayPaymentEndsOnItsResultScreen() throws Exception {
        StubServer.User user = login(0);
        // "within" makes the gateway page open in the in-app WebViewScreen, which payInBrowser
        // then drives.
        prefs().edit().putString("gateway_window", "within").apply();
        deposit_money screen = fromHome(R.id.menu_add_funds, deposit_money.class);
        type(screen, R.id.amount, "800");
        screen.findViewById(R.id.upi_gateway).performClick();
        Intent[] page = new Intent[1];
        until("gateway page opened", () -> (page[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent result = payInBrowser(page[0]);
        assertEquals(TransactionUpdate.class.getName(), result.getComponent().getClassName());
        // Before payment the gateway reports failure and no coins move.
        assertEquals("fail", result.getStringExtra("type"));
        assertEquals(0, user.wallet);
        // The last path segment of the gateway URL is the reference that the server's pay marks as
        // paid. Loading the same page again then reports success and adds the 800.
        wallet.pay(Uri.parse(page[0].getStringExtra("url")).getLastPathSegment());
        // Job 15: the result screen counts down to home
        TransactionUpdate done = open(TransactionUpdate.class, payInBrowser(page[0]));
        assertEquals(800, user.wallet);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.area5_payment_success),
                text(done.getWindow().getDecorView(), R.id.status));
        // After 1.1 s of looper time the countdown text is showing. Five more seconds end it: home
        // starts and the result screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(done.redirectText.getText().toString().startsWith("will redirect back automatically in "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    // Unless the saved gateway_window is "within", the gateway page opens in a Chrome custom tab.
    @Test
    public void gatewayOpensInACustomTabByDefault() throws Exception {
        // The home screen saves the server's settings: without a gateway_window the app's default stands
        String window = server.settings.remove("gateway_window");
        try {
            login(0);
            deposit_money screen = fromHome(R.id.menu_add_funds, deposit_money.class);
            type(screen, R.id.amount, "800");
            screen.findViewById(R.id.imb_gateway).performClick();
            Intent[] tab = new Intent[1];
            until("custom tab opened", () -> (tab[0] = shadowOf(screen).getNextStartedActivity()) != null);
            // Without "within", the deposit screen starts an intent for a browser package with the
            // gateway URL as data, instead of WebViewScreen.
            assertEquals("com.android.chrome", tab[0].getPackage());
            assertTrue(tab[0].getDataString().startsWith(server.url() + "/gateway/"));
        } finally {
            // Puts back the value that remove returned, so later tests see the server's settings
            // as before.
            server.settings.put("gateway_window", window);
        }
    }

    // Job 4
    @Test
    public void quickAmountChipFillsTheAmount() {
        login(0);
        deposit_money screen = fromHome(R.id.menu_add_funds, deposit_money.class);
        screen.findViewById(R.id.amount_2000).performClick();
        // The chip writes exactly its amount into the field, without a click on submit.
        assertEquals("2000", screen.amountInput.getText().toString());
    }

    // Job 5
    @Test
    public void depositHelpVideoPlaysTheSavedLink() {
        login(0);
        // A watch link with extra parameters: only the video id is kept in the embed URL. t=5 is
        // dropped, and autoplay and rel are appended.
        prefs().edit().putString("deposit_video_link", "https://www.youtube.com/watch?v=abc123&t=5").apply();
        deposit_money screen = fromHome(R.id.menu_add_funds, deposit_money.class);
        screen.findViewById(R.id.video).performClick();
        // The video plays in a dialog; webView digs the WebView out of that dialog's decor view.
        WebView video = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("https://www.youtube.com/embed/abc123?autoplay=1&rel=0", shadowOf(video).getLastLoadedUrl());
    }

    // Job 6
    @Test
    public void manualDepositShowsWhereToPay() throws Exception {
        login(0);
        deposit_money deposit = fromHome(R.id.menu_add_funds, deposit_money.class);
        type(deposit, R.id.amount, "700");
        manual_deposit screen = open(manual_deposit.class, click(deposit, R.id.manual_amount));
        // The screen lists two payment rows: a UPI row whose bank part is hidden, and a bank row
        // with the IFSC.
        until("payment details shown", () -> rows(screen.recyclerView) == 2);
        View upi = row(screen.recyclerView, 0);
        assertEquals(wallet.payee, text(upi, R.id.upi_id));
        // Copy puts the payee on the system clipboard and confirms with a toast.
        upi.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wallet.payee, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, upi.findViewById(R.id.bank_view).getVisibility());
        assertTrue(text(row(screen.recyclerView, 1), R.id.bank_text).contains("SBIN0000001"));
    }

    // Job 7
    @Test
    public void manualRequestSendsTheProofPickedFromTheGallery() throws Exception {
        StubServer.User user = login(0);
        deposit_money deposit = fromHome(R.id.menu_add_funds, deposit_money.class);
        type(deposit, R.id.amount, "700");
        // Three hops lead here: deposit to manual_deposit through manual_amount, then proceed to
        // manual_request. The 700 typed first is carried along to the request.
        manual_request screen = open(manual_request.class,
                click(open(manual_deposit.class, click(deposit, R.id.manual_amount)), R.id.proceed));
        screen.findViewById(R.id.pick_screenshot).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // 102 is the request code the screen gives the image picker. The picker's result must
        // later be delivered against this same intent.
        assertEquals(102, pick.requestCode);
        // The picker is opened as a real activity, so its own gallery request and its returned
        // result come from the library's code.
        ImagePickerActivity picker = open(ImagePickerActivity.class, pick.intent);
        File shot = File.createTempFile("proof", ".png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        // These bytes are what the server must store unchanged, as the last assertion compares.
        Files.write(shot.toPath(), image);
        // Answering the picker's gallery request with the file URI lets the picker set its result.
        // That result is then handed back to the request screen.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.findViewById(R.id.submit).performClick();
        // Submitting without a transaction id fails on the form, before any request is sent.
        assertEquals("Enter transaction id", screen.transactionIdInput.getError().toString());
        type(screen, R.id.transaction_id, "UTR" + serial);
        type(screen, R.id.note, "paid by gpay");
        screen.findViewById(R.id.submit).performClick();
        until("request accepted", () -> dialogText().contains("Payment request sent"));
        // The newest deposit record is the one just filed, checked against what was typed.
        WalletApi.Deposit sent = wallet.deposits.get(wallet.deposits.size() - 1);
        assertEquals(user.mobile, sent.user);
        assertEquals(700, sent.amount);
        assertEquals("Pending", sent.status);
        // The upload is stored under a key made from the record's image field with a leading
        // slash.
        assertTrue(java.util.Arrays.equals(image, server.files.get("/" + sent.image)));
    }

    /**
     * Adds a manual deposit record straight to the server's list, outside the app. A new UTR from
     * serial keeps transaction ids unique.
     */
    static WalletApi.Deposit deposit(StubServer.User user, long amount, String image, String status) {
        WalletApi.Deposit deposit = new WalletApi.Deposit();
        deposit.user = user.mobile;
        deposit.amount = amount;
        deposit.mode = "Manual Deposit";
        deposit.transactionId = "UTR" + (++serial);
        deposit.image = image;
        deposit.status = status;
        deposit.at = LocalDateTime.now();
        wallet.deposits.add(deposit);
        return deposit;
    }

    // Job 8
    @Test
    public void depositHistoryShowsTheRequestsWithTheirReceipts() throws Exception {
        StubServer.User user = login(0);
        // Added in this order, the 700 request is newer and is shown first.
        deposit(user, 300, "", "Completed");
        deposit(user, 700, "uploads/proof.png", "Pending");
        DepositHistory screen = fromFunds(R.id.payment_history, DepositHistory.class);
        until("requests shown", () -> rows(screen.recyclerView) == 2);
        View pending = row(screen.recyclerView, 0);
        assertEquals("₹700", text(pending, R.id.amount));
        assertEquals("Pending", text(pending, R.id.status));
        // The 300 request has no image, so its receipt link is hidden.
        assertEquals(View.GONE, row(screen.recyclerView, 1).findViewById(R.id.receipt).getVisibility());
        pending.findViewById(R.id.receipt).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A recycled row brings its receipt link back.
        RecordAdapter adapter = (RecordAdapter) screen.recyclerView.getAdapter();
        // One holder is bound to the receipt-less row and then to the pending row. The link must
        // come back, which proves binding sets the visibility both ways.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(screen.recyclerView, 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.receipt).getVisibility());
    }

    static withdraw withdrawScreen() throws Exception {
        withdraw screen = open(withdraw.class, click(loadedHome(), R.id.menu_withdraw));
        // Waits for the rules text from the server, so the form is filled only after the screen's
        // first reply is in.
        until("rules shown", () -> screen.contentText.getText().toString().contains("Withdraw rules"));
        return screen;
    }

    // Job 9
    @Test
    public void withdrawTakesTheCoinsAndFilesTheRequest() throws Exception {
        StubServer.User user = login(5000);
        // This saved account matches the one typed into the form below.
        user.details.put("acno", "001100");
        withdraw screen = withdrawScreen();
        assertEquals("Withdraw Request Timing  10:00 AM - 06:00 PM", screen.timingText.getText().toString());
        type(screen, R.id.coins, "1500");
        // Position 3 is the method whose form has the account, IFSC and holder fields filled
        // below.
        screen.methodSpinner.setSelection(3);
        type(screen, R.id.ac, "001100");
        type(screen, R.id.ifsc, "SBIN0000001");
        type(screen, R.id.holder, "Asha");
        screen.findViewById(R.id.submit).performClick();
        until("request accepted", () -> dialogText().contains("Withdraw request sent"));
        // 5000 minus 1500 leaves 3500, both in the saved wallet and on the server.
        assertEquals("3500", prefs().getString("wallet", ""));
        assertEquals(3500, user.wallet);
        WalletApi.Payout payout = wallet.payouts.get(wallet.payouts.size() - 1);
        assertEquals("001100", payout.account);
        assertEquals("Pending", payout.status);
    }

    // The checks before sending, and the server's refusal that offers the details screen.
    @Test
    public void withdrawChecksTheFormThenShowsTheRefusal() throws Exception {
        StubServer.User user = login(5000);
        withdraw screen = withdrawScreen();
        // The payout count before submitting, used below to prove the refused forms filed nothing.
        int sent = wallet.payouts.size();
        String[] coins = {"", "0", "500"};
        // login saved min_withdraw as 1000, so 500 gets the minimum message. Empty and 0 both
        // count as invalid.
        String[] errors = {"Enter valid coins", "Enter valid coins", "coins must be more than 1000"};
        for (int i = 0; i < coins.length; i++) {
            type(screen, R.id.coins, coins[i]);
            screen.findViewById(R.id.submit).performClick();
            assertEquals(errors[i], screen.coinsInput.getError().toString());
        }
        // 9000 is more than the 5000 held. The latest dialog is the one holding its own submit
        // view.
        type(screen, R.id.coins, "9000");
        screen.findViewById(R.id.submit).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        type(screen, R.id.coins, "2000");
        screen.methodSpinner.setSelection(3);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Enter account number", screen.accountNumberInput.getError().toString());
        // Position 4 takes a UPI id. This user has no withdraw details saved, and the server
        // refuses the request.
        screen.methodSpinner.setSelection(4);
        type(screen, R.id.upi, "asha@upi");
        screen.findViewById(R.id.submit).performClick();
        until("refusal shown", () -> dialogText().contains("Update your withdraw details first"));
        assertEquals(sent, wallet.payouts.size());
        assertEquals(5000, user.wallet);
        ((AlertDialog) StartTest.shownBy(screen)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WithdrawDetails.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // The rules and the request answered with an error page show the error dialog.
    @Test
    public void withdrawErrorPagesShowTheErrorDialog() throws Exception {
        StubServer.User user = login(5000);
        // errorPages makes the server answer these paths with HTML instead of the JSON the screens
        // expect.
        server.errorPages.put("/api/withdraw-info", "<html>Server error</html>");
        server.errorPages.put("/api/withdraw", "<html>Server error</html>");
        try {
            withdraw screen = open(withdraw.class, click(loadedHome(), R.id.menu_withdraw));
            until("rules error shown", () -> dialogText().contains("An unknown error occurred."));
            // Both errors show the same text, so the first dialog is dismissed; otherwise the
            // second wait would pass at once.
            StartTest.shownBy(screen).dismiss();
            type(screen, R.id.coins, "1500");
            screen.methodSpinner.setSelection(4);
            type(screen, R.id.upi, "asha@upi");
            screen.findViewById(R.id.submit).performClick();
            until("request error shown", () -> dialogText().contains("An unknown error occurred."));
            assertEquals(5000, user.wallet);
        } finally {
            // Removed in finally so that other tests on the shared server get normal replies.
            server.errorPages.remove("/api/withdraw-info");
            server.errorPages.remove("/api/withdraw");
        }
    }

    // Job 10
    @Test
    public void withdrawLinksLeadOn() throws Exception {
        login(0);
        // A short video link and a saved chat number, both rewritten by the screen before use.
        prefs().edit().putString("withdraw_video_link", "https://youtu.be/embed/xyz9").putString("whatsapp", "9000000000").apply();
        withdraw screen = withdrawScreen();
        screen.findViewById(R.id.video).performClick();
        WebView video = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The short link's last segment becomes the embed id, as with the deposit video.
        assertEquals("https://www.youtube.com/embed/xyz9?autoplay=1&rel=0", shadowOf(video).getLastLoadedUrl());
        // The saved number gets +91 in front in the link the button starts.
        assertEquals("http://wa.me/+919000000000", click(screen, R.id.whatsapp).getDataString());
        int[] links = {R.id.home, R.id.passbook, R.id.my_bids};
        Class<?>[] screens = {MainActivity.class, passbook.class, my_bids.class};
        for (int i = 0; i < links.length; i++) {
            assertEquals(screens[i].getName(), click(screen, links[i]).getComponent().getClassName());
        }
        // Leaving through these links also finishes the withdraw screen.
        assertTrue(screen.isFinishing());
    }

    // Job 11
    @Test
    public void withdrawDetailsAreShownAndUpdated() throws Exception {
        StubServer.User user = login(0);
        // Only paytm is saved, so every other detail shows NOT UPDATED.
        user.details.put("paytm", "9000011111");
        WithdrawDetails screen = fromFunds(R.id.bank_details, WithdrawDetails.class);
        until("details shown", () -> screen.paytmLabel.getText().toString().equals("9000011111"));
        assertEquals("NOT UPDATED", screen.accountNumberLabel.getText().toString());
        screen.findViewById(R.id.edit).performClick();
        assertEquals(View.VISIBLE, screen.formLayout.getVisibility());
        type(screen, R.id.acno, "55667788");
        // A save with only the account number is refused for the missing IFSC.
        screen.findViewById(R.id.save).performClick();
        until("refused", () -> dialogText().contains("Enter the IFSC"));
        type(screen, R.id.ifsc, "SBIN0000001");
        type(screen, R.id.name, "Asha");
        screen.findViewById(R.id.save).performClick();
        until("saved", () -> dialogText().contains("Withdraw details updated"));
        assertEquals("55667788", user.details.get("acno"));
        // Saving the new account keeps the paytm detail saved earlier.
        assertEquals("9000011111", user.details.get("paytm"));
    }

    // Loading and saving answered with an error page show the error dialog.
    @Test
    public void withdrawDetailsErrorPagesShowTheErrorDialog() throws Exception {
        login(0);
        server.errorPages.put("/api/withdraw-details", "<html>Server error</html>");
        server.errorPages.put("/api/withdraw-details-update", "<html>Server error</html>");
        try {
            WithdrawDetails screen = fromFunds(R.id.bank_details, WithdrawDetails.class);
            until("load error shown", () -> dialogText().contains("An unknown error occurred."));
            StartTest.shownBy(screen).dismiss();
            screen.findViewById(R.id.edit).performClick();
            type(screen, R.id.acno, "55667788");
            screen.findViewById(R.id.save).performClick();
            until("save error shown", () -> dialogText().contains("An unknown error occurred."));
        } finally {
            server.errorPages.remove("/api/withdraw-details");
            server.errorPages.remove("/api/withdraw-details-update");
        }
    }

    // Job 12
    @Test
    public void withdrawRequestsAreListed() throws Exception {
        StubServer.User user = login(3000);
        user.details.put("upi", "asha@upi");
        withdraw form = withdrawScreen();
        type(form, R.id.coins, "1000");
        form.methodSpinner.setSelection(4);
        type(form, R.id.upi, "asha@upi");
        form.findViewById(R.id.submit).performClick();
        until("request accepted", () -> dialogText().contains("Withdraw request sent"));
        // settle with false rejects the payout. The 1000 taken comes back, so the wallet is 3000
        // again.
        wallet.settle(wallet.payouts.get(wallet.payouts.size() - 1), false);
        WithdrawRequests screen = fromFunds(R.id.withdraw_history, WithdrawRequests.class);
        until("requests shown", () -> rows(screen.recyclerView) == 1);
        View request = row(screen.recyclerView, 0);
        assertEquals("Rejected", text(request, R.id.status));
        // For a UPI request, the ac_no column shows the UPI id.
        assertEquals("asha@upi", text(request, R.id.ac_no));
        assertEquals(3000, user.wallet);
    }

    static WalletApi.DetailsChange detailsChange(StubServer.User user, String status) {
        WalletApi.DetailsChange change = new WalletApi.DetailsChange();
        change.user = user.mobile;
        change.status = status;
        change.at = LocalDateTime.now();
        // Every detail key is written. acno is 4400 followed by the status (status "0" gives
        // 44000), so each row can be told apart.
        for (String key : new String[] {"acno", "name", "ifsc", "bank", "branch", "gpay", "phonepe", "paytm", "upi"}) {
            change.details.put(key, key.equals("acno") ? "4400" + status : "");
        }
        wallet.detailChanges.add(change);
        return change;
    }

    // Job 13
    @Test
    public void bankHistoryShowsTheChangesAndThePendingDialog() throws Exception {
        StubServer.User user = login(0);
        // Status "1" shows as COMPLETED and "0" as PENDING. The pending change, added later, comes
        // first.
        detailsChange(user, "1");
        detailsChange(user, "0");
        bank_history screen = fromFunds(R.id.bank_history, bank_history.class);
        until("changes shown", () -> rows(screen.recyclerView) == 2);
        View pending = row(screen.recyclerView, 0);
        assertEquals("PENDING", text(pending, R.id.status));
        assertEquals("44000", text(pending, R.id.ac));
        assertEquals("COMPLETED", text(row(screen.recyclerView, 1), R.id.status));
        // Tapping a pending change opens a dialog with a close button.
        pending.findViewById(R.id.main_view).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close));
    }

    static TransferCoin transfer(String coins, String to, String password) throws Exception {
        // Goes through the loaded home, so the menu click happens after the dashboard reply. It
        // submits right away and leaves the outcome to the caller's wait.
        TransferCoin screen = open(TransferCoin.class, click(loadedHome(), R.id.menu_transfer));
        type(screen, R.id.amount, coins);
        type(screen, R.id.mobile, to);
        type(screen, R.id.password, password);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    // Job 14
    @Test
    public void transferMovesCoinsBetweenTheTwoWallets() throws Exception {
        StubServer.User receiver = login(0);
        // The sender logs in last, so the saved session is the sender's and the receiver is only a
        // target mobile.
        StubServer.User sender = login(3000);
        transfer("1000", receiver.mobile, "secret");
        until("transfer done", () -> dialogText().contains("1000 coins sent"));
        // 3000 minus the 1000 sent leaves 2000, in the saved wallet and on the server.
        assertEquals("2000", prefs().getString("wallet", ""));
        assertEquals(2000, sender.wallet);
        assertEquals(1000, receiver.wallet);
    }

    // The wrong password (active "0") and the server's refusals leave both wallets as they were.
    @Test
    public void transferRefusalsAreShown() throws Exception {
        StubServer.User receiver = login(0);
        StubServer.User sender = login(3000);
        transfer("1000", receiver.mobile, "wrong");
        // showedToast checks every toast shown so far, while the next wait looks only at the
        // latest.
        until("password refused", () -> ShadowToast.showedToast("Password does not match, Please enter correct password"));
        // A blocked receiver makes the server refuse even with the right password.
        receiver.blocked = true;
        transfer("1000", receiver.mobile, "secret");
        until("receiver refused", () -> "The receiver's account is inactive".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, sender.wallet);
        assertEquals(0, receiver.wallet);
    }

    // Job 16 and paging: ten rows a page, the bid behind an entry in its details.
    @Test
    public void passbookShowsPagesAndBidDetails() throws Exception {
        StubServer.User user = login(10);
        // The -10 entry is tied to a bid, so its row carries bid details. The ten deposits that
        // follow push it to page two.
        StubServer.Entry bet = server.move(user, -10, "Bid KALYAN");
        bet.bid = bid(user, "KALYAN", "OPEN", "pending", LocalDateTime.now());
        for (int i = 0; i < 10; i++) {
            server.move(user, 100, "Deposit " + i);
        }
        passbook screen = fromHome(R.id.menu_passbook, passbook.class);
        // 12 entries at ten a page: page one shows the newest ten, Deposit 9 first, and the
        // pagination has two buttons.
        until("first page", () -> rows(screen.recyclerView) == 10);
        assertEquals("Deposit 9", text(row(screen.recyclerView, 0), R.id.remark));
        PaginationView pages = screen.pagination;
        assertEquals(2, pages.getChildCount());
        pages.getChildAt(1).performClick();
        // Page two holds the bid entry and the opening coins, in that order.
        until("second page", () -> rows(screen.recyclerView) == 2);
        View bid = row(screen.recyclerView, 0);
        assertEquals("KALYAN", text(bid, R.id.ex_market));
        assertEquals("10 : 95", text(bid, R.id.ex_win));
        assertEquals(View.VISIBLE, bid.findViewById(R.id.exp_icon).getVisibility());
        // The balance was 10 before the bid and 0 after it.
        assertEquals("10", text(bid, R.id.before_deduction));
        assertEquals("0", text(bid, R.id.after_deduction));
        // A holder that showed this bid opened, reused for the plain row, shows and opens no details.
        app.ui.HistoryAdapter adapter = (app.ui.HistoryAdapter) screen.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(screen.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.topView).performClick();
        // Rebinding the opened holder to the plain row must hide the details and stop a click from
        // opening them.
        adapter.onBindViewHolder(holder, 1);
        View details = holder.itemView.findViewById(R.id.ex_view);
        assertEquals(View.GONE, details.getVisibility());
        holder.itemView.findViewById(R.id.topView).performClick();
        assertEquals(View.GONE, details.getVisibility());
        screen.findViewById(R.id.rotate).performClick();
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, screen.getRequestedOrientation());
    }

    // Job 17
    @Test
    public void transactionsListTheCompletedDeposits() throws Exception {
        StubServer.User user = login(0);
        deposit(user, 600, "", "Completed");
        deposit(user, 900, "", "Pending");
        transactions screen = fromFunds(R.id.deposit_history, transactions.class);
        // Only the completed deposit is listed; the pending one is left out.
        until("deposits shown", () -> rows(screen.recyclerView) == 1);
        assertEquals("₹600", text(row(screen.recyclerView, 0), R.id.amount));
    }

    // A reply that is not JSON shows the error dialog.
    @Test
    public void transactionsErrorPageShowsTheErrorDialog() throws Exception {
        login(0);
        server.errorPages.put("/api/transactions", "<html>Server error</html>");
        try {
            fromFunds(R.id.deposit_history, transactions.class);
            until("error shown", () -> dialogText().contains("An unknown error occurred."));
        } finally {
            server.errorPages.remove("/api/transactions");
        }
    }

    // Job 18
    @Test
    public void ledgerListsTheWalletMovements() throws Exception {
        StubServer.User user = login(400);
        // 400 opening coins and a 950 win make two ledger rows, the win first.
        server.move(user, 950, "Win KALYAN");
        ledger screen = open(ledger.class, click(fromHome(R.id.menu_wallet, Wallet.class), R.id.ledger));
        until("ledger shown", () -> rows(screen.recyclerView) == 2);
        assertEquals("Win KALYAN", text(row(screen.recyclerView, 0), R.id.remark));
    }

    static GameHistory bidHistory() {
        my_bids hub = fromHome(R.id.menu_bids, my_bids.class);
        return open(GameHistory.class, click(hub, R.id.bids_main));
    }

    // Job 19 and the filters: "set" applies the ticks, closing the dialog keeps the applied ones.
    @Test
    public void bidHistoryFiltersByResultAndMarket() throws Exception {
        StubServer.User user = login(0);
        bid(user, "KALYAN", "OPEN", "win", LocalDateTime.now());
        bid(user, "KALYAN", "CLOSE", "loss", LocalDateTime.now());
        bid(user, "SRIDEVI", "OPEN", "pending", LocalDateTime.now());
        // A bid on the "10:00" market with no session is not among the main bids, so the list
        // shows three.
        bid(user, "10:00", "", "pending", LocalDateTime.now());
        GameHistory screen = bidHistory();
        until("main bids shown", () -> rows(screen.recyclerView) == 3);
        // Newest first: the SRIDEVI bid was added after the two KALYAN bids.
        assertEquals("SRIDEVI", text(row(screen.recyclerView, 0), R.id.bazar));
        screen.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.win)).setChecked(true);
        // set applies the win tick and reloads the list with the one won bid.
        filter.findViewById(R.id.set).performClick();
        until("wins shown", () -> rows(screen.recyclerView) == 1);
        assertEquals("Win 950", text(row(screen.recyclerView, 0), R.id.bid_status));
        screen.findViewById(R.id.filter).performClick();
        filter = ShadowDialog.getLatestDialog();
        RecyclerView markets = filter.findViewById(R.id.games_list);
        ((CheckBox) row(markets, 0).findViewById(R.id.checkbox)).performClick();
        ((CheckBox) filter.findViewById(R.id.win)).setChecked(false);
        // Cancelling drops the changes made in the open dialog. The win filter applied earlier
        // stays on, and the market tick is not applied.
        filter.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.winChecked);
        assertFalse(((app.ui.TextFlag) screen.marketFilterAdapter.items.get(0)).enabled);
    }

    // Paging, and the empty view of a user without bids.
    @Test
    public void bidHistoryPagesAndEmptyList() throws Exception {
        StubServer.User user = login(0);
        GameHistory empty = bidHistory();
        // 0, not -1: the adapter is set but empty, and the empty view shows.
        until("empty", () -> rows(empty.recyclerView) == 0);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        for (int i = 0; i < 12; i++) {
            // Bids a minute apart give a fixed order over 12 entries: ten on page one, two on page
            // two.
            bid(user, "KALYAN", "OPEN", "pending", LocalDateTime.now().minusMinutes(i));
        }
        GameHistory screen = bidHistory();
        until("first page", () -> rows(screen.recyclerView) == 10);
        assertEquals(2, screen.pagination.getChildCount());
        screen.pagination.getChildAt(1).performClick();
        until("second page", () -> rows(screen.recyclerView) == 2);
        assertEquals(View.GONE, screen.emptyView.getVisibility());
    }

    // Job 20
    @Test
    public void myBidsAndFundsMenusOpenTheirScreens() {
        login(0);
        my_bids hub = fromHome(R.id.menu_bids, my_bids.class);
        Intent wins = click(hub, R.id.win_starline);
        assertEquals(GameHistory.class.getName(), wins.getComponent().getClassName());
        // The win_starline link opens GameHistory with the starline type and the win filter as
        // extras.
        assertEquals("starline", wins.getStringExtra("type"));
        assertEquals("win", wins.getStringExtra("filter"));
        assertEquals("jackpot", click(hub, R.id.result_jackpot).getStringExtra("type"));
        assertEquals(passbook.class.getName(), click(hub, R.id.passbook).getComponent().getClassName());
        funds menu = fromHome(R.id.menu_funds, funds.class);
        int[] links = {R.id.add_funds, R.id.withdraw, R.id.bank_details, R.id.deposit_history, R.id.withdraw_history,
                R.id.bank_history, R.id.payment_history};
        Class<?>[] screens = {deposit_money.class, withdraw.class, WithdrawDetails.class, transactions.class,
                WithdrawRequests.class, bank_history.class, DepositHistory.class};
        for (int i = 0; i < links.length; i++) {
            assertEquals(screens[i].getName(), click(menu, links[i]).getComponent().getClassName());
        }
    }

    // Job 21
    @Test
    public void playedShowsTheBidsOfThePickedDay() throws Exception {
        StubServer.User user = login(0);
        // Three days back, so the picked day holds only the MAIN BAZAR bid.
        LocalDateTime earlier = LocalDateTime.now().minusDays(3);
        bid(user, "KALYAN", "OPEN", "pending", LocalDateTime.now());
        bid(user, "MAIN BAZAR", "CLOSE", "loss", earlier);
        Intent main = click(fromHome(R.id.menu_bids, my_bids.class), R.id.played_main);
        assertEquals("main", main.getStringExtra("type"));
        played screen = Robolectric.buildActivity(played.class, main).setup().get();
        until("all days shown", () -> rows(screen.recyclerView) == 2);
        screen.dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence getMonthValue() - 1; for example, March gives 2.
        picker.updateDate(earlier.getYear(), earlier.getMonthValue() - 1, earlier.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        until("picked day shown", () -> rows(screen.recyclerView) == 1);
        assertEquals("MAIN BAZAR", text(row(screen.recyclerView, 0), R.id.bazar));
    }

    // Error paths: "Session expired" logs out; a request that fails shows the network toast.
    @Test
    public void expiredSessionLogsOutAndFailedRequestToasts() throws Exception {
        login(0);
        // The server does not know this session, so the passbook's reply is Session expired.
        prefs().edit().putString("session", "gone").apply();
        passbook screen = fromHome(R.id.menu_passbook, passbook.class);
        // shownBy keeps to the passbook's own dialog, since the home screen behind it may show one
        // too.
        until("session expired shown", () -> StartTest.shownBy(screen) != null
                && texts(StartTest.shownBy(screen).getWindow().getDecorView()).contains("Session expired"));
        StartTest.shownBy(screen).findViewById(R.id.close).performClick();
        // Closing the dialog logs out: splash starts and the saved mobile is removed.
        assertEquals(splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().contains("mobile"));
        // With no session saved the request cannot be built and ends in the error listener.
        fromFunds(R.id.withdraw_history, WithdrawRequests.class);
        // Only the latest toast is compared, so an earlier toast cannot satisfy this wait.
        until("toast", () -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
