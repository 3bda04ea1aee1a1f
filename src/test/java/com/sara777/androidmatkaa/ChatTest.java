/*
 * Robolectric tests that drive the chat screens (ChatList, ChatStart, ChatScreen and
 * PlayerActivity) against the StubServer that StartTest runs for every test class. Data is seeded
 * through plain HTTP calls made as another device would make them, and each test then checks what
 * the screens show and what the server holds. All tests share one server, so the static seq
 * counter gives every created user a distinct mobile number and name. login must write the session
 * before an activity is built, because the activities read it from SharedPreferences when they
 * start. Replies arrive off the main thread, so every wait goes through until, which alternately
 * runs the main looper and sleeps until a condition holds.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ChatMessage;
import app.ui.DialogHelper;
import app.ui.OptionItem;

import backend.StubServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import newps.classic.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Support chat: the admin's conversation list, search and broadcast, one conversation, its media and uploads. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Taking nanoTime modulo 100_000_000 keeps 100_000_000 + seq at nine digits for a long run of
     * users. For example, seq 42 becomes 43 on the next user, giving mobile "7100000043" and name
     * "Asha43".
     */
    private static long seq = System.nanoTime() % 100_000_000L;

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates to StartTest, so this class uses the same StartTest.server that every helper
        // below reads and writes.
        StartTest.startServer();
    }

    /** FileProvider keeps the folders of the first test that used it in a static cache; each test has its own. */
    @Before
    public void freshFileProvider() throws Exception {
        // The private field is reached by reflection. If FileProvider had no field by this name,
        // getDeclaredField would throw NoSuchFieldException and every test would fail in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static StubServer.User user(String name, boolean admin) {
        // The seq suffix on the name lets a search by name match exactly this user. The password
        // is the same for every user, and no test logs in with it.
        StubServer.User user = StartTest.server.addUser("7" + (100_000_000L + ++seq), name + seq, "secret");
        // The flag is set on the object addUser returned, after the user is created, rather than
        // passed to addUser.
        user.admin = admin;
        return user;
    }

    /** The saved session the app keeps after login, with is_admin as the login stores it. */
    static void login(StubServer.User user) {
        // clear() drops any session or flag a previous test left behind. commit() writes
        // synchronously, so the activity built next reads these values and not the old ones.
        app().getSharedPreferences("cuevasoft", 0).edit().clear().putString("session", user.session)
                .putInt("is_admin", user.admin ? 1 : 0).commit();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void until(String what, BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline of 15 seconds. Real threads and sockets are involved, so simulated
        // looper time alone cannot bound the wait.
        long deadline = System.currentTimeMillis() + 15_000;
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (!done.getAsBoolean()) {
            // Fails with the caller's description once the deadline passes, which names what never
            // happened.
            assertTrue(what, System.currentTimeMillis() < deadline);
            // Runs main-looper work due within 10 ms of simulated time, such as posted callbacks
            // and short Handler delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Gives the app's background threads real time to finish their network calls between
            // passes.
            Thread.sleep(10);
        }
    }

    /** A request to the stand-in as another device would send it. */
    static JSONObject call(String method, String path, StubServer.User user, String form) throws Exception {
        // Goes straight to the server URL with the user's session header, bypassing the app
        // entirely.
        HttpURLConnection http = (HttpURLConnection) new URL(StartTest.server.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("X-Session-Token", user.session);
        // A null form sends no body. A non-null form is written as the request body and turns on
        // output.
        if (form != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status of 300 or above fails with the path as the message.
        assertTrue(path, http.getResponseCode() < 300);
        // The whole reply is parsed as a JSON object, so only endpoints that answer with an object
        // can be called here.
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Posts a message into the user's conversation (by the user, or by the admin when given); returns its id. */
    static String say(StubServer.User user, StubServer.User admin, String content, String url, String type) throws Exception {
        // The admin finds the conversation without reading it; the user's own load would mark it read
        String id = admin == null ? call("GET", "/conversations/mine", user, null).getString("id")
                : call("GET", "/conversations/start/" + user.mobile, admin, null).getString("id");
        // Only content is URL-encoded; url and type go in raw, so they must not contain & or =. A
        // video sends its own url as thumbnail, and an audio sends duration "0:03". For example,
        // type "audio" gives "&thumbnail=&duration=0:03", while "" (text) leaves both empty.
        String form = "content=" + URLEncoder.encode(content, "UTF-8") + "&attachment_url=" + url + "&attachment_type="
                + type + "&thumbnail=" + (type.equals("video") ? url : "") + "&duration=" + (type.equals("audio") ? "0:03" : "");
        // Posting with the admin's session makes the admin the sender. Later assertions rely on
        // this for is_from_admin, unread counts and message gravity.
        call("POST", "/conversations/" + id + "/messages", admin == null ? user : admin, form);
        return id;
    }

    static String serve(String path, String type) {
        // The body is placeholder text, not decodable media, so the playback tests register player
        // metadata for these URLs themselves.
        StartTest.server.files.put(path, "not real media".getBytes(StandardCharsets.UTF_8));
        StartTest.server.fileTypes.put(path, type);
        return path;
    }

    static ChatList chatList(StubServer.User admin) throws InterruptedException {
        login(admin);
        // Built after login so that onCreate finds the admin's session.
        ChatList list = Robolectric.buildActivity(ChatList.class, new Intent(app(), ChatList.class)).setup().get();
        // The wait ends only on a non-empty list, so a test must create at least one conversation
        // first. Otherwise it times out after 15 seconds.
        until("conversations loaded", () -> !list.chatItems.isEmpty());
        return list;
    }

    /** ChatScreen from the given intent (the home button's for a user, a list row's, ChatStart's), its messages loaded. */
    static ChatScreen chatScreen(Intent intent, int messages) throws InterruptedException {
        // setup() runs the activity through create, start and resume, which is where it starts its
        // load.
        ChatScreen screen = Robolectric.buildActivity(ChatScreen.class, intent).setup().get();
        // The loading dialog closes with the reply (a chat_id from the intent is there before it)
        Dialog loading = ShadowDialog.getLatestDialog();
        // All three conditions must hold together. messages is an exact count, so extra or missing
        // messages keep the wait going until it fails.
        until("messages loaded", () -> !loading.isShowing() && screen.messageList.size() == messages && !screen.chatId.isEmpty());
        return screen;
    }

    /**
     * Finds the row whose label is the user's mobile. It returns null when the user has no
     * conversation in the list, which lets a test assert absence.
     */
    static OptionItem item(ChatList list, StubServer.User user) {
        for (OptionItem item : list.chatItems) {
            if (item.label.equals(user.mobile)) {
                return item;
            }
        }
        return null;
    }

    /** A row as the screen shows it, scrolled into view. */
    static View row(RecyclerView recycler, int position) {
        // Off-screen rows have no view holder until the list scrolls to them. Idling 50 ms lets
        // the layout pass bind the row before it is looked up.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // A null holder means the row was never bound, and the message names its position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static Intent nextScreen(Activity from) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so repeated calls yield successive
        // screens.
        until("next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void adminSeesEveryConversationWithUnreadOnesMarked() throws Exception {
        StubServer.User admin = user("Admin", true), asha = user("Asha", false);
        // Asha writes first, and the admin has not opened the conversation since.
        String id = say(asha, null, "hello admin", "", "");
        ChatList list = chatList(admin);
        OptionItem item = item(list, asha);
        assertEquals(id, item.code);
        assertEquals("hello admin", item.hint);
        // selected is the list item's unread mark.
        assertTrue("unread", item.selected);
        View row = row(list.findViewById(R.id.chat_list), list.chatItems.indexOf(item));
        // The list row reads "mobile ( name )", the reverse of ChatStart's rows.
        assertEquals(asha.mobile + " ( " + asha.name + " )", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Masking with BOLD checks only the bold bit, so any style that includes bold passes.
        assertEquals(Typeface.BOLD, ((TextView) row.findViewById(R.id.lastmsg)).getTypeface().getStyle() & Typeface.BOLD);
    }

    @Test
    public void pullToRefreshLoadsNewConversations() throws Exception {
        StubServer.User admin = user("Admin", true), bela = user("Bela", false);
        // A conversation from someone else lets the first load finish, while Bela still has none.
        say(user("Early", false), null, "first", "", "");
        ChatList list = chatList(admin);
        assertNull(item(list, bela));
        say(bela, null, "later", "", "");
        // SwipeRefreshLayout has no public call that fires its listener, so the listener is read
        // from the private field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Starting the spinner first means the wait below also proves the reload turned it off.
        list.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefresh)).onRefresh();
        until("refreshed", () -> item(list, bela) != null && !list.swipeRefresh.isRefreshing());
    }

    @Test
    public void chatActionsShowAndHide() throws Exception {
        say(user("Cara", false), null, "hi", "", "");
        ChatList list = chatList(user("Admin", true));
        View toggle = list.findViewById(R.id.chat_actions);
        // The same control opens and closes the actions, so the second click must hide both.
        toggle.performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.send_to_all).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.new_chat).getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, list.findViewById(R.id.send_to_all).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.new_chat).getVisibility());
    }

    @Test
    public void broadcastReachesEveryUser() throws Exception {
        StubServer.User admin = user("Admin", true), dev = user("Dev", false), eli = user("Eli", false);
        // Only Dev has a conversation, so Eli must come from the broadcast itself.
        say(dev, null, "hi", "", "");
        ChatList list = chatList(admin);
        list.findViewById(R.id.chat_actions).performClick();
        list.findViewById(R.id.send_to_all).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting with an empty message.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        // The empty submit shows a toast and closes the dialog, so the action has to be opened
        // again.
        assertFalse(dialog.isShowing());
        list.findViewById(R.id.send_to_all).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("Results at 5");
        dialog.findViewById(R.id.submit).performClick();
        // Waits for the confirmation toast before checking the list reload.
        until("sent to all", () -> "Message sent to all users".equals(ShadowToast.getTextOfLatestToast()));
        // Eli appearing in the list shows the broadcast created a conversation for a user who had
        // none.
        until("list reloaded", () -> item(list, eli) != null && "Results at 5".equals(item(list, dev).hint));
        for (StubServer.User user : new StubServer.User[]{dev, eli}) {
            JSONObject mine = call("GET", "/conversations/mine", user, null);
            // Reads the last entry of the user's own conversation, which the broadcast appended.
            JSONObject last = mine.getJSONArray("messages").getJSONObject(mine.getJSONArray("messages").length() - 1);
            assertEquals("Results at 5", last.getString("content"));
            assertEquals(1, last.getInt("is_from_admin"));
        }
    }

    /** ChatStart from the list's new-chat action, a search with the Enter key. */
    static ChatStart search(ChatList list, String text) throws InterruptedException {
        list.findViewById(R.id.chat_actions).performClick();
        // The actions are toggled open first, because new_chat is hidden until chat_actions is
        // clicked.
        list.findViewById(R.id.new_chat).performClick();
        Intent intent = nextScreen(list);
        assertEquals(ChatStart.class.getName(), intent.getComponent().getClassName());
        // ChatStart is built from the exact intent ChatList started, so its extras and flags are
        // what the app sent.
        ChatStart start = Robolectric.buildActivity(ChatStart.class, intent).setup().get();
        type(start, text);
        return start;
    }

    static void type(ChatStart start, String text) {
        start.searchInput.setText(text);
        // Only a key-down Enter is dispatched, and that alone starts the search.
        start.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchFindsUsersAndSaysWhenNoneMatch() throws Exception {
        StubServer.User admin = user("Admin", true), fay = user("Fay", false);
        say(fay, null, "hi", "", "");
        // The name is lowercased, so the search has to match regardless of case.
        ChatStart start = search(chatList(admin), fay.name.toLowerCase());
        until("found", () -> start.chatItems.size() == 1);
        assertEquals(fay.mobile, start.chatItems.get(0).value);
        View row = row(start.findViewById(R.id.user_list), 0);
        // Search rows read "name ( mobile )".
        assertEquals(fay.name + " ( " + fay.mobile + " )", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, start.findViewById(R.id.no_result).getVisibility());
        type(start, "nobody-by-this-name");
        until("none", () -> start.chatItems.isEmpty());
        assertEquals(View.VISIBLE, start.findViewById(R.id.no_result).getVisibility());
        // Part of a mobile number finds its user too
        type(start, fay.mobile.substring(3));
        until("found by mobile", () -> start.chatItems.size() == 1);
        assertEquals(View.GONE, start.findViewById(R.id.no_result).getVisibility());
    }

    @Test
    public void startingANewChatOpensItsConversation() throws Exception {
        StubServer.User admin = user("Admin", true), gil = user("Gil", false);
        // Other's conversation lets the list load, while Gil still has no conversation to start
        // from.
        say(user("Other", false), null, "hi", "", "");
        ChatStart start = search(chatList(admin), gil.name);
        until("found", () -> start.chatItems.size() == 1);
        // The row's chat control is clicked, not the row itself.
        row(start.findViewById(R.id.user_list), 0).findViewById(R.id.chat).performClick();
        Intent intent = nextScreen(start);
        assertEquals(ChatScreen.class.getName(), intent.getComponent().getClassName());
        // ChatStart finishes itself when it opens the conversation.
        assertTrue(start.isFinishing());
        // The conversation the server now reports as Gil's is the one whose id ChatScreen
        // received.
        assertEquals(call("GET", "/conversations/mine", gil, null).getString("id"), intent.getStringExtra("chat_id"));
        // A newly started conversation holds no messages.
        ChatScreen screen = chatScreen(intent, 0);
        assertEquals(gil.mobile + " ( " + gil.name + " )", screen.userText.getText().toString());
    }

    @Test
    public void openingAConversationFromTheListShowsItForTheAdmin() throws Exception {
        StubServer.User admin = user("Admin", true), hal = user("Hal", false);
        String id = say(hal, null, "need help", "", "");
        // The second message comes from the admin, giving one message from each side.
        say(hal, admin, "how can I help", "", "");
        ChatList list = chatList(admin);
        row(list.findViewById(R.id.chat_list), list.chatItems.indexOf(item(list, hal))).findViewById(R.id.chat).performClick();
        Intent intent = nextScreen(list);
        assertEquals(id, intent.getStringExtra("chat_id"));
        ChatScreen screen = chatScreen(intent, 2);
        assertEquals(hal.mobile + " ( " + hal.name + " )", screen.userText.getText().toString());
        // The admin's own messages on the right, the user's on the left
        assertEquals(Gravity.LEFT, gravity(screen, 0));
        assertEquals(Gravity.RIGHT, gravity(screen, 1));
    }

    static int gravity(ChatScreen screen, int position) {
        // Masking with HORIZONTAL_GRAVITY_MASK drops any vertical gravity, so only LEFT or RIGHT
        // is compared.
        return ((LinearLayout) row(screen.messageRecycler, position).findViewById(R.id.msgView)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** A user's conversation with a text, an image, an audio and a video message from the admin, and one of theirs. */
    static StubServer.User mediaConversation() throws Exception {
        StubServer.User admin = user("Admin", true), ivy = user("Ivy", false);
        // In order, the rows are: 0 Ivy's text, 1 the admin's text, 2 image, 3 audio, 4 video.
        // Tests below index messages by these positions.
        say(ivy, null, "thanks", "", "");
        say(ivy, admin, "welcome", "", "");
        // seq is part of the path, so each call registers fresh file paths on the shared server.
        say(ivy, admin, "file", serve("/uploads/chat/p" + seq + ".png", "image/png"), "image");
        say(ivy, admin, "file", serve("/uploads/chat/a" + seq + ".mp3", "audio/mpeg"), "audio");
        say(ivy, admin, "file", serve("/uploads/chat/v" + seq + ".mp4", "video/mp4"), "video");
        // say works over HTTP, so Ivy's session is written only now, for the ChatScreen the caller
        // builds.
        login(ivy);
        return ivy;
    }

    @Test
    public void aConversationShowsTextImageAudioAndVideo() throws Exception {
        StubServer.User ivy = mediaConversation();
        // The four admin messages are unread for Ivy, and her own message does not count.
        assertEquals(4, StartTest.server.unreadChats.applyAsInt(ivy));
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 5);
        // Loading the conversation as its user marks everything read.
        assertEquals(0, StartTest.server.unreadChats.applyAsInt(ivy));
        // The expected visible section per row: both text rows use parentView, and each media row
        // shows only its own section.
        int[] sections = {R.id.parentView, R.id.parentView, R.id.imgView, R.id.audioView, R.id.videoView};
        for (int i = 0; i < sections.length; i++) {
            View row = row(screen.messageRecycler, i);
            for (int section : new int[]{R.id.parentView, R.id.imgView, R.id.audioView, R.id.videoView}) {
                assertEquals("row " + i, section == sections[i] ? View.VISIBLE : View.GONE, row.findViewById(section).getVisibility());
            }
        }
        assertEquals("welcome", ((TextView) row(screen.messageRecycler, 1).findViewById(R.id.messageTextView)).getText().toString());
        // The duration comes from say's fixed "0:03" for audio.
        assertEquals("0:03", ((TextView) row(screen.messageRecycler, 3).findViewById(R.id.running_time)).getText().toString());
        // For a user the admin's messages sit on the left, their own on the right
        assertEquals(Gravity.RIGHT, gravity(screen, 0));
        assertEquals(Gravity.LEFT, gravity(screen, 1));
    }

    @Test
    public void typingSwapsTheMicForSendAndSendPostsTheText() throws Exception {
        StubServer.User admin = user("Admin", true), jon = user("Jon", false);
        login(jon);
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 0);
        EditText input = screen.findViewById(R.id.message_input);
        input.setText("is the result out?");
        // Setting the text alone flips hasText, without a send.
        assertTrue(screen.hasText);
        // getCreatedFromResId identifies which drawable resource the button currently shows.
        assertEquals(R.drawable.send_img, shadowOf(screen.actionButton.getDrawable()).getCreatedFromResId());
        screen.actionButton.performClick();
        until("sent", () -> screen.messageList.size() == 1);
        assertEquals("is the result out?", screen.messageList.get(0).message);
        // After the send, the button shows the mic again.
        assertEquals(R.drawable.mic, shadowOf(screen.actionButton.getDrawable()).getCreatedFromResId());
        // The admin reads the conversation by the id ChatScreen holds, proving the text reached
        // the server.
        JSONObject seen = call("GET", "/conversations/" + screen.chatId, admin, null);
        assertEquals("is the result out?", seen.getJSONArray("messages").getJSONObject(0).getString("content"));
    }

    @Test
    public void attachmentsOpenTheirPickersAndTheCamera() throws Exception {
        login(user("Kim", false));
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 0);
        screen.findViewById(R.id.attach).performClick();
        assertEquals(View.VISIBLE, screen.attachmentMenu.getVisibility());
        screen.findViewById(R.id.attach_image).performClick();
        // getNextStartedActivityForResult removes the intent, so each picker check sees only the
        // one just started.
        assertEquals("image/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
        screen.findViewById(R.id.attach_video).performClick();
        assertEquals("video/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
        // Audio asks for the permission first
        screen.findViewById(R.id.attach_audio).performClick();
        // The first audio tap, without the permission, requests it with this code.
        assertEquals(4632, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(4632, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The grant is recorded in the shadow first, and the result is then delivered by hand.
        // That delivery is what opens the audio picker.
        screen.onRequestPermissionsResult(4632, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("audio/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
        // With the permission now held, a second tap goes straight to the picker.
        screen.findViewById(R.id.attach_audio).performClick();
        assertEquals("audio/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
        screen.findViewById(R.id.attach_camera).performClick();
        // No camera app is installed yet, so the capture intent cannot resolve.
        assertEquals("Unable to open camera", ShadowToast.getTextOfLatestToast());
        Intent photo = camera(screen);
        // camera() only peeked at the intent, so it is consumed here.
        assertEquals(1, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider authority, package name plus
        // ".provider".
        assertEquals(app().getPackageName() + ".provider", output.getAuthority());
        // A second attach click toggles the menu closed.
        screen.findViewById(R.id.attach).performClick();
        assertEquals(View.GONE, screen.attachmentMenu.getVisibility());
    }

    /** A camera app on the device, and a tap on the camera action. */
    static Intent camera(ChatScreen screen) {
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        // Registers an activity so the capture intent has something to resolve to.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents resolve only to activities whose filters include CATEGORY_DEFAULT.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        screen.findViewById(R.id.attach_camera).performClick();
        // peek leaves the intent queued, so callers can still consume it.
        Intent photo = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        return photo;
    }

    @Test
    public void aCameraPhotoIsUploadedAndPosted() throws Exception {
        StubServer.User lea = user("Lea", false);
        login(lea);
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 0);
        Intent photo = camera(screen);
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        // The photo is written to the path the capture intent pointed at before the result
        // arrives, as a camera app would.
        Files.write(new File(screen.currentPhotoPath).toPath(), jpeg);
        // A null data intent, because a full-size capture returns its photo through EXTRA_OUTPUT
        // and not as data.
        shadowOf(screen).receiveResult(photo, Activity.RESULT_OK, null);
        // The pending mark shows as soon as the result is handled, before the upload finishes.
        assertEquals(View.VISIBLE, screen.pendingView.getVisibility());
        until("posted", () -> screen.messageList.size() == 1);
        ChatMessage sent = screen.messageList.get(0);
        assertEquals("image", sent.type);
        assertTrue(sent.mediaPath, sent.mediaPath.endsWith("-image.jpeg"));
        // ISO_8859_1 maps each byte to one char, so the raw bytes compare exactly. UTF-8 would
        // turn invalid sequences into replacement characters.
        assertEquals(new String(jpeg, StandardCharsets.ISO_8859_1),
                new String(StartTest.server.files.get(sent.mediaPath), StandardCharsets.ISO_8859_1));
        assertEquals("image/jpeg", StartTest.server.fileTypes.get(sent.mediaPath));
        // The pending mark gives way to the sent mark for a second
        assertEquals(View.GONE, screen.pendingView.getVisibility());
        assertEquals(View.VISIBLE, screen.flashView.getVisibility());
        // One second of looper time ends the sent mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.flashView.getVisibility());
    }

    /** A file picked from the video picker: a content Uri of the app's own FileProvider, as a picker hands it back. */
    static void pick(ChatScreen screen, String name, String type, String duration) throws IOException {
        // Opening the video picker queues the intent that receiveResult answers below. The file's
        // MIME type, not the picker, decides the message type.
        screen.findViewById(R.id.attach_video).performClick();
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so the file is created under the app's external Pictures directory.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.createNewFile();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        // Maps the extension to the given type, so the app's lookup yields the type the caller
        // chose.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, type);
        Uri uri = FileProvider.getUriForFile(screen, app().getPackageName() + ".provider", file);
        // Supplies the bytes the app reads for the upload. upload then compares these bytes with
        // what the server received.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("bytes of " + name).getBytes(StandardCharsets.UTF_8)));
        DataSource source = DataSource.toDataSource(screen, uri);
        // The duration in milliseconds the app reads from the picked file, for example "7000" for
        // a seven-second recording.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        // A frame at time 1, so a video gets a thumbnail to upload.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Picks, uploads and posts a file; returns the posted message, whose file the server now serves. */
    static ChatMessage upload(ChatScreen screen, String name, String type, String duration) throws Exception {
        // The new message lands at index before, the end of the list.
        int before = screen.messageList.size();
        pick(screen, name, type, duration);
        until(name + " posted", () -> screen.messageList.size() == before + 1);
        ChatMessage sent = screen.messageList.get(before);
        // The server stored exactly the bytes registered for the picked Uri.
        assertEquals("bytes of " + name, new String(StartTest.server.files.get(sent.mediaPath), StandardCharsets.UTF_8));
        return sent;
    }

    @Test
    public void uploadPartsFollowTheFileType() throws Exception {
        login(user("Max", false));
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 0);
        // A 65000 ms clip.
        ChatMessage video = upload(screen, "clip.mp4", "video/mp4", "65000");
        assertEquals("video", video.type);
        assertTrue(video.mediaPath, video.mediaPath.endsWith("-video.mp4"));
        // The thumbnail is uploaded as its own JPEG part, named with a numeric suffix.
        assertTrue(video.thumbnailPath, video.thumbnailPath.matches(".*-thumb_\\d+\\.jpg"));
        assertEquals("image/jpeg", StartTest.server.fileTypes.get(video.thumbnailPath));
        // A 3gpp recording is an audio message, with its duration
        ChatMessage audio = upload(screen, "voice.3gp", "video/3gpp", "7000");
        assertEquals("audio", audio.type);
        assertTrue(audio.mediaPath, audio.mediaPath.endsWith("-audio.3gpp"));
        assertEquals("0:07", audio.duration);
        // A type the chat cannot show is refused: nothing is posted
        pick(screen, "notes.pdf", "application/pdf", "0");
        // The refusal shows the same toast as a network failure.
        until("refused", () -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.pendingView.getVisibility());
        // Only the video and the audio remain.
        assertEquals(2, screen.messageList.size());
    }

    @Test
    public void anAudioMessagePlaysPausesSeeksAndEnds() throws Exception {
        mediaConversation();
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 5);
        // Built from DialogHelper.baseUrl plus the row's mediaPath, so it matches the data source
        // of the URL the adapter plays.
        String url = DialogHelper.baseUrl + screen.messageList.get(3).mediaPath;
        // A 3000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View row = row(screen.messageRecycler, 3);
        ImageView play = row.findViewById(R.id.ivPlayPause);
        android.widget.SeekBar bar = row.findViewById(R.id.sbProgress);
        // The first tap prepares and starts the player.
        play.performClick();
        until("playing", () -> screen.messageAdapter.mediaPlayer.isPlaying());
        assertEquals(3, screen.messageAdapter.playingPosition);
        // The bar's maximum is the track's duration.
        assertEquals(3000, bar.getMax());
        assertEquals(R.drawable.pauseico, shadowOf(play.getDrawable()).getCreatedFromResId());
        // A tap on the playing row pauses, and the next one resumes.
        play.performClick();
        assertFalse(screen.messageAdapter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.playico, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(screen.messageAdapter.mediaPlayer.isPlaying());
        ((android.widget.SeekBar.OnSeekBarChangeListener) screen.messageRecycler.getChildViewHolder(row))
                .onProgressChanged(bar, 2000, true);
        // Running the looper applies the seek to 2000 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, screen.messageAdapter.mediaPlayer.getCurrentPosition());
        // Two seconds of simulated playback from 2000 ms passes the 3000 ms end. Completion resets
        // the row: no playing position, the player released, the bar at 0 and the play icon back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, screen.messageAdapter.playingPosition);
        assertNull(screen.messageAdapter.mediaPlayer);
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.playico, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDragAndASecondTapWhileTheAudioLoadsLeaveItPlaying() throws Exception {
        mediaConversation();
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 5);
        String url = DialogHelper.baseUrl + screen.messageList.get(3).mediaPath;
        // A 500 ms preparation delay leaves the drag and the second tap to arrive while the player
        // is still loading.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 500));
        View row = row(screen.messageRecycler, 3);
        ImageView play = row.findViewById(R.id.ivPlayPause);
        android.widget.SeekBar bar = row.findViewById(R.id.sbProgress);
        play.performClick();
        // A call the player cannot take while it loads puts it in its error state, as on a device
        shadowOf(screen.messageAdapter.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ((android.widget.SeekBar.OnSeekBarChangeListener) screen.messageRecycler.getChildViewHolder(row))
                .onProgressChanged(bar, 1000, true);
        play.performClick();
        // The check for null guards the wait, since the player may be replaced after an error. The
        // test needs only that the same row ends up playing.
        until("playing", () -> screen.messageAdapter.mediaPlayer != null && screen.messageAdapter.mediaPlayer.isPlaying());
        assertEquals(3, screen.messageAdapter.playingPosition);
    }

    @Test
    public void aChatImageOpensFullScreen() throws Exception {
        mediaConversation();
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 5);
        // The load's dialog, so the viewer can be told apart from it.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        row(screen.messageRecycler, 2).findViewById(R.id.imgView).performClick();
        android.app.Dialog viewer = ShadowDialog.getLatestDialog();
        // A different, showing dialog means the tap opened the image viewer.
        assertNotSame(loading, viewer);
        assertTrue(viewer.isShowing());
    }

    @Test
    public void aChatVideoPlaysInThePlayerAndABadSourceSaysSo() throws Exception {
        mediaConversation();
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 5);
        row(screen.messageRecycler, 4).findViewById(R.id.videoView).performClick();
        // The video row opens PlayerActivity directly, without a dialog.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the full URL, DialogHelper.baseUrl plus the message's mediaPath.
        assertEquals(DialogHelper.baseUrl + screen.messageList.get(4).mediaPath, intent.getStringExtra("video_url"));
        Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // The served bytes are not playable video, so the player's error toast is expected.
        until("player error", () -> "Cannot play this video format".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backLeavesTheChatScreens() throws Exception {
        StubServer.User admin = user("Admin", true);
        say(user("Ned", false), null, "hi", "", "");
        // A Ned conversation lets the list load, and any text reaches ChatStart.
        ChatStart start = search(chatList(admin), "x");
        start.findViewById(R.id.back).performClick();
        assertTrue(start.isFinishing());
        login(user("Ola", false));
        ChatScreen screen = chatScreen(new Intent(app(), ChatScreen.class), 0);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serverAndNetworkErrorsAreShown() throws Exception {
        // An expired session: the server's error, stored data cleared, back to the start
        StubServer.User gone = user("Admin", true);
        login(gone);
        // The change comes after login has stored the session, so the stored session no longer
        // matches the user's.
        gone.session = "expired";
        ChatList list = Robolectric.buildActivity(ChatList.class, new Intent(app(), ChatList.class)).setup().get();
        Intent next = nextScreen(list);
        // The app returns to splash on this error.
        assertEquals(splash.class.getName(), next.getComponent().getClassName());
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());
        // The stored session was removed, not merely left stale.
        assertNull(app().getSharedPreferences("cuevasoft", 0).getString("session", null));
        // A conversation that cannot be loaded
        login(user("Pia", false));
        // An unknown chat id in the intent makes the load fail.
        Robolectric.buildActivity(ChatScreen.class, new Intent(app(), ChatScreen.class).putExtra("chat_id", "no-such-chat")).setup();
        until("toast", () -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        // Search is the admin's: a user's search is refused
        login(user("Quin", false));
        ChatStart start = Robolectric.buildActivity(ChatStart.class, new Intent(app(), ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        // Clearing the toasts, so the previous identical toast cannot satisfy the wait below.
        ShadowToast.reset();
        // Quin is not an admin, so this search is refused.
        type(start, "a");
        until("refused", () -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
