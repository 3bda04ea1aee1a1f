/*
 * Routes a click to one of 24 numbered actions, chosen by the integer fixed at construction, with
 * default catching every other value: media player controls (full-screen, automatic audio or text
 * track choice, settings sub-menus, overflow animation), plain navigation (back, finish, opening
 * another screen), and form handling for bids, PINs, login, signup and a permission request. An
 * instance holds only action and target, and each case casts target to the type it needs, so a
 * mismatched pair fails with ClassCastException only when the view is clicked. The three bid cases
 * share one pattern: validate the inputs, write entries into the screen's parallel numbers,
 * amounts and types lists, rebuild the list adapter, recompute totalAmount from every amount, then
 * clear the inputs for the next entry.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.UiHelper;
import androidx.core.app.ActivityCompat;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.PermissionScreen;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SetMPin;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.signup;

import androidx.media3.common.Player;

import java.util.ArrayList;

import app.ui.DialogDismissListener;
import app.ui.DialogHelper;
import app.ui.DialogToggleListener;
import app.ui.LoginResponseListener;
import app.ui.ParamsRequest;
import app.ui.Utils;

import app.loading.LoadingDialog;

import app.handlers.TrackSelectionAdapter;
import app.handlers.PlaybackSpeedAdapter;
import app.handlers.SettingViewHolder;
import app.handlers.SettingsAdapter;
import app.handlers.PlayerControlsView;
import app.handlers.ControlsLayoutManager;

import newps.classic.R;

/** Click listener shared by many views; {@code action} selects what a click does on {@code target}. */
public final class ClickDispatcher implements View.OnClickListener{

    /**
     * Values 0 to 23 each have their own case; every other value runs the signup checks in
     * default, so an unknown action does not do nothing but casts target to signup.
     */
    public final int action;
    /**
     * The object the chosen action works on; its required runtime type depends on action and is
     * checked only by the casts in onClick.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                PlayerControlsView.onFullScreenButtonClicked((PlayerControlsView) target);
                return;
            case 1:
                PlayerControlsView controlView = ((TrackSelectionAdapter) target).controlView;
                Player player = controlView.player;
                // Does nothing unless player is set and allows track selection changes; otherwise the click is
                // ignored and the popup stays open.
                if (player != null && ((androidx.media3.common.BasePlayer) player).isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // Starts from the player's current parameters, so buildUpon keeps every
                    // setting except the two audio changes made below, which leave the player free
                    // to choose the audio track automatically.
                    TrackSelectionParameters parameters = ((ExoPlayer) controlView.player).getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    ((ExoPlayer) currentPlayer).setTrackSelectionParameters(builder.build());
                    SettingsAdapter settingsAdapter = controlView.settingsAdapter;

                    // Index 1 of subTexts is the summary for the second settings row, which case 2
                    // opens as the audio track menu, so the menu label now shows the automatic
                    // choice.
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) settingsAdapter.subTexts)[1] = string;
                    // Closing the popup is the only feedback; nothing here rebinds the settings
                    // list.
                    controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 2:
                SettingViewHolder holder = (SettingViewHolder) target;
                PlayerControlsView holderOwner = holder.controlView;
                // Row 0 and row 1 each open a sub-menu through displaySettingsWindow(...) anchored at settingsButton; any other row
                // only closes the popup.
                int position = holder.getBindingAdapterPosition();
                View anchor = holderOwner.settingsButton;
                if (position == 0) {
                    PlaybackSpeedAdapter listAdapter = holderOwner.playbackSpeedAdapter;
                    // getClass() throws NullPointerException if settingsButton is null, so the sub-menu is
                    // never opened without an anchor.
                    anchor.getClass();
                    holderOwner.displaySettingsWindow(listAdapter, anchor);
                    return;
                }
                if (position == 1) {
                    TrackSelectionAdapter trackAdapter = holderOwner.audioTrackAdapter;
                    anchor.getClass();
                    holderOwner.displaySettingsWindow(trackAdapter, anchor);
                    return;
                }
                holderOwner.settingsWindow.dismiss();
                return;
            case 3:
                PlayerControlsView textControlView = ((TrackSelectionAdapter) target).controlView;
                Player textPlayer = textControlView.player;
                // Same guard as case 1: without player, or when it refuses track selection changes, the click changes
                // nothing.
                if (textPlayer != null && ((androidx.media3.common.BasePlayer) textPlayer).isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // The text track change follows the same read, build and set sequence as the
                    // audio case, on a fresh builder.
                    TrackSelectionParameters textParameters = ((ExoPlayer) textControlView.player).getTrackSelectionParameters();
                    Player currentTextPlayer = textControlView.player;
                    TrackSelectionParameters.Builder textBuilder = textParameters.buildUpon();
                    textBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    // The complement of the forced flag marks every other selection flag as
                    // ignored, so only the forced flag still counts when a text track is picked
                    // automatically.
                    textBuilder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
                    ((ExoPlayer) currentTextPlayer).setTrackSelectionParameters(textBuilder.build());
                    // Unlike the audio case, no sub-text is updated before the popup closes.
                    textControlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 4:
                ControlsLayoutManager overflowManager = (ControlsLayoutManager) target;
                // resetHideCallbacks() runs for every click here; only the two overflow ids go on to start an
                // animator, and any other id stops after resetHideCallbacks().
                overflowManager.resetHideCallbacks();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowManager.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        overflowManager.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
            case 5:
                ((ChatScreen) target).onBackPressed();
                return;
            case 6:
                ((ChatStart) target).onBackPressed();
                return;
            case 7:
                // Cast to Context only to reach startActivity and to serve as the Intent's source.
                Context marketsContext = (DelhiJodiMarkets) target;
                // The "jackpot" type extra is what
                // ResultHistory receives from this screen.
                marketsContext.startActivity(new Intent(marketsContext, ResultHistory.class).putExtra("type","jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 8:
                ((DepositHistory) target).onBackPressed();
                return;
            case 9:
                // Validation runs in a fixed order and stops at the first failure: "Line" in
                // either number, then an empty amount, then an empty number.
                FamilySangam familySangam = (FamilySangam) target;
                if (familySangam.firstNumber.getText().toString().contains("Line") || familySangam.secondNumber.getText().toString().contains("Line")) {
                    Toast.makeText(familySangam, "Please enter A valid number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is checked before the numbers, so an empty amount reports its error
                // even when both number fields are also empty.
                if (UiHelper.isEmpty(familySangam.amount)) {
                    familySangam.amount.setError("Enter valid amount");
                    return;
                }
                if (!familySangam.firstNumber.getText().toString().isEmpty() && !familySangam.secondNumber.getText().toString().isEmpty()) {
                    String firstText = familySangam.firstNumber.getText().toString();
                    String secondText = familySangam.secondNumber.getText().toString();
                    // All three lists are cleared first, so each click replaces the bid list; the
                    // full and half sangam cases append instead.
                    ArrayList numbers = familySangam.numbers;
                    numbers.clear();
                    ArrayList amounts = familySangam.amounts;
                    amounts.clear();
                    ArrayList types = familySangam.types;
                    types.clear();
                    // getFamily runs on the typed text and then on its first element; an empty
                    // first result marks that field invalid and the lists stay empty.
                    String[] firstParts = FamilySangam.getFamily(firstText);
                    if (firstParts.length > 0) {
                        String[] firstFamily = FamilySangam.getFamily(firstParts[0]);
                        String[] secondParts = FamilySangam.getFamily(secondText);
                        if (secondParts.length > 0) {
                            String[] secondFamily = FamilySangam.getFamily(secondParts[0]);
                            // Every member of the first family is paired with every member of the
                            // second, all at the same amount, so families of 3 and 2 entries give
                            // 6 entries such as "a - b".
                            for (String first : firstFamily) {
                                for (String second : secondFamily) {
                                    numbers.add(first + " - " + second);
                                    amounts.add(familySangam.amount.getText().toString());
                                    types.add("");
                                }
                            }
                            // A new adapter is created over the same shared lists on every
                            // accepted click.
                            BetListAdapter familyAdapter = new BetListAdapter(numbers, amounts, types, familySangam);
                            UiHelper.setupList(1, familySangam.bidList);
                            familySangam.bidList.setAdapter(familyAdapter);
                            if (numbers.isEmpty()) {
                                // The submit bar is shown
                                // only when at least one bid exists.
                                familySangam.submitLayout.setVisibility(View.GONE);
                            } else {
                                familySangam.submitLayout.setVisibility(View.VISIBLE);
                            }
                            UiHelper.joinInto(numbers, new StringBuilder(), "", familySangam.totalBidsText);
                            // The total is rebuilt from zero over all amounts, e.g. six entries of
                            // "10" give 60; an amount that is not an int string throws
                            // NumberFormatException after the lists have already been changed.
                            familySangam.totalAmount = 0;
                            for (int index = 0; index < amounts.size(); index++) {
                                int total = familySangam.totalAmount;
                                familySangam.totalAmount = Integer.parseInt((String) amounts.get(index)) + total;
                            }
                            UiHelper.setTotal(new StringBuilder(), familySangam.totalAmount, "", familySangam.totalAmountText);
                            // Clearing the fields and returning focus to the first number readies
                            // the form for the next entry.
                            familySangam.amount.setText("");
                            familySangam.firstNumber.setText("");
                            familySangam.secondNumber.setText("");
                            familySangam.amount.clearFocus();
                            familySangam.firstNumber.requestFocus();
                            return;
                        }
                        familySangam.secondNumber.setError("Enter Valid Number");
                        return;
                    }
                    familySangam.firstNumber.setError("Enter Valid Number");
                    return;
                }
                Toast.makeText(familySangam, "Enter valid number", Toast.LENGTH_SHORT).show();
                return;
            case 10:
                ((Activity) target).onBackPressed();
                return;
            case 11:
                ((GameSelection) target).finish();
                return;
            case 12:
                LockScreen lockScreen = (LockScreen) target;
                String passcode = lockScreen.pinInput.getText().toString();
                // Only an entry of exactly four characters does anything; any other length ignores
                // the click without a message.
                if (passcode.length() == 4){
                    // When no mpin is stored, the first four-character entry becomes the PIN and
                    // the lock passes at once without a comparison.
                    if(lockScreen.prefs.getString("mpin", "").equals("")){
                        lockScreen.prefs.edit().putString("mpin", passcode).apply();
                        lockScreen.prefs.edit().putString("is_pin_asked", "true").apply();
                        Intent intent = new Intent();
                        intent.putExtra("result", "lock_passed");
                        // The caller receives RESULT_OK with result "lock_passed" in the returned
                        // Intent.
                        lockScreen.setResult(Activity.RESULT_OK,intent);
                        lockScreen.finish();
                    } else if(lockScreen.prefs.getString("mpin", "").equals(passcode)){
                        // An empty launchMode hands the result back to the caller; any other value
                        // starts MainActivity, clearing activities above an existing instance, and
                        // closes this screen.
                        if(lockScreen.launchMode.equals("")) {
                            Intent intent = new Intent();
                            intent.putExtra("result", "lock_passed");
                            lockScreen.setResult(Activity.RESULT_OK, intent);
                            lockScreen.finish();
                        }
                        else{
                            Intent intent = new Intent(lockScreen.getApplicationContext(),MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            lockScreen.startActivity(intent);
                            lockScreen.finish();
                        }
                    } else{
                        // On a mismatch an error dialog is shown and the input is cleared so the
                        // PIN can be entered again.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(lockScreen);
                        View layoutView = LayoutInflater.from(lockScreen).inflate(R.layout.msg_dialog_error, null);
                        TextView close=layoutView.findViewById(R.id.close);
                        TextView message=layoutView.findViewById(R.id.msg);
                        AlertDialog alertDialog = Utils.createDialog(message, "MPin does not match !!", dialogBuilder, layoutView, false);
                        close.setOnClickListener(new DialogDismissListener(alertDialog, 10));
                        // The window background is made transparent so only the inflated layout is
                        // drawn.
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        alertDialog.show();
                        lockScreen.pinInput.setText("");
                    }
                }
                return;
            case 13:
                LoginUsername loginUsername = (LoginUsername) target;
                // An empty username stops here, before the loading dialog or any request is
                // created.
                if (UiHelper.isEmpty(loginUsername.usernameInput)) {
                    loginUsername.usernameInput.setError("Enter username");
                    return;
                }
                // The dialog is shown before the request is queued; both listener arguments are
                // LoginResponseListener instances holding this dialog, so the success and error
                // paths both have it.
                LoadingDialog loadingDialog = new LoadingDialog(loginUsername, 23);
                loadingDialog.show();
                // A new RequestQueue is created on every click instead of being reused.
                RequestQueue requestQueue = Volley.newRequestQueue(loginUsername.getApplicationContext());
                Request paramsRequest = new ParamsRequest(
                        loginUsername,
                        Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "login_username.php"),
                        new LoginResponseListener(loginUsername, loadingDialog),
                        new LoginResponseListener(loginUsername, loadingDialog), 5, false
                );
                // The initial timeout is 0 ms; retry count and backoff multiplier stay at Volley's
                // defaults.
                paramsRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(paramsRequest);
                return;
            case 14:
                ((Notifications) target).finish();
                return;
            case 15:
                PermissionScreen permissionScreen = (PermissionScreen) target;
                try {
                    // POST_NOTIFICATIONS is requested only above S_V2, i.e. API 33 and later,
                    // where it is a runtime permission; on older releases the click does nothing.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        ActivityCompat.requestPermissions(permissionScreen, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 16:
                SetMPin setMPin = (SetMPin) target;
                String newPin = setMPin.pinInput.getText().toString();
                // Only a four-character entry is saved; any existing mpin is overwritten without
                // comparison and other lengths ignore the click.
                if (newPin.length() == 4) {
                    setMPin.prefs.edit().putString("mpin", newPin).apply();
                    setMPin.prefs.edit().putString("is_pin_asked", "true").apply();
                    Intent intent = new Intent(setMPin, MainActivity.class);
                    // The "new_account" marker is passed on to MainActivity only when this screen
                    // received it.
                    if (setMPin.getIntent().hasExtra("new_account")) {
                        intent.putExtra("new_account", "new_account");
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    setMPin.startActivity(intent);
                    setMPin.finish();
                    return;
                }
                return;
            case 17:
                SpDpTp spDpTp = (SpDpTp) target;
                AlertDialog.Builder sessionDialogBuilder = new AlertDialog.Builder(spDpTp);
                View sessionView = LayoutInflater.from(spDpTp).inflate(R.layout.select_session, null);
                RelativeLayout openSessionRow = sessionView.findViewById(R.id.open);
                RelativeLayout closeSessionRow = sessionView.findViewById(R.id.close_session);
                ImageView closeIcon = sessionView.findViewById(R.id.close);
                // The open session row appears only when openStatus is exactly "1".
                if (!spDpTp.openStatus.equals("1")) {
                    openSessionRow.setVisibility(View.GONE);
                } else {
                    openSessionRow.setVisibility(View.VISIBLE);
                }
                // The close session row is hidden for the "jodi" game type and whenever the
                // launching intent carries a "timing" extra.
                if (!spDpTp.gameType.equals("jodi") && !spDpTp.getIntent().hasExtra("timing")) {
                    closeSessionRow.setVisibility(View.VISIBLE);
                } else {
                    closeSessionRow.setVisibility(View.GONE);
                }
                AlertDialog sessionDialog = UiHelper.buildDialog(sessionDialogBuilder, sessionView, true);
                sessionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sessionDialog.show();
                // The listeners are attached after show(); the open row passes 1 and the close row
                // 0 to the shared DialogToggleListener.
                openSessionRow.setOnClickListener(new DialogToggleListener(spDpTp, sessionDialog, 1));
                closeSessionRow.setOnClickListener(new DialogToggleListener(spDpTp, sessionDialog, 0));
                closeIcon.setOnClickListener(new DialogDismissListener(sessionDialog, 23));
                return;
            case 18:
                ((Videos) target).finish();
                return;
            case 19:
                ((WithdrawRequests) target).onBackPressed();
                return;
            case 20:
                fullsangam fullSangam = (fullsangam) target;
                // These lists are not cleared, so each accepted click appends one bid to those
                // already listed.
                ArrayList fullTypes = fullSangam.types;
                ArrayList fullAmounts = fullSangam.amounts;
                ArrayList fullNumbers = fullSangam.numbers;
                // Both numbers must be present in validNumbers, and neither may contain "Line",
                // before the amount is even checked.
                if (fullSangam.firstNumber.getText().toString().contains("Line") || fullSangam.secondNumber.getText().toString().contains("Line") || !fullSangam.validNumbers.contains(fullSangam.secondNumber.getText().toString()) || !fullSangam.validNumbers.contains(fullSangam.firstNumber.getText().toString())) {
                    Toast.makeText(fullSangam, "Please select A valid number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (UiHelper.isEmpty(fullSangam.amount)) {
                    fullSangam.amount.setError("Enter valid amount");
                    return;
                }
                if (!fullSangam.firstNumber.getText().toString().isEmpty() && !fullSangam.secondNumber.getText().toString().isEmpty()) {
                    if (fullSangam.validNumbers.contains(fullSangam.firstNumber.getText().toString()) && fullSangam.validNumbers.contains(fullSangam.secondNumber.getText().toString())) {
                        fullNumbers.add(fullSangam.firstNumber.getText().toString() + " - " + fullSangam.secondNumber.getText().toString());
                        fullAmounts.add(fullSangam.amount.getText().toString());
                        fullTypes.add("");
                        BetListAdapter fullAdapter = new BetListAdapter(fullNumbers, fullAmounts, fullTypes, fullSangam);
                        UiHelper.setupList(1, fullSangam.bidList);
                        fullSangam.bidList.setAdapter(fullAdapter);
                        // The submit bar is visible whenever at least one bid exists.
                        if (fullNumbers.size() <= 0) {
                            fullSangam.submitLayout.setVisibility(View.GONE);
                        } else {
                            fullSangam.submitLayout.setVisibility(View.VISIBLE);
                        }
                        UiHelper.joinInto(fullNumbers, new StringBuilder(), "", fullSangam.totalBidsText);
                        fullSangam.totalAmount = 0;
                        // As in the other bid cases, the total is summed again from every amount,
                        // so earlier bids stay counted.
                        for (int fullIndex = 0; fullIndex < fullAmounts.size(); fullIndex++) {
                            int fullTotal = fullSangam.totalAmount;
                            // A non-integer amount throws NumberFormatException here, after the
                            // new bid has already been appended.
                            fullSangam.totalAmount = Integer.parseInt((String) fullAmounts.get(fullIndex)) + fullTotal;
                        }
                        UiHelper.setTotal(new StringBuilder(), fullSangam.totalAmount, "", fullSangam.totalAmountText);
                        fullSangam.amount.setText("");
                        fullSangam.firstNumber.setText("");
                        fullSangam.secondNumber.setText("");
                        fullSangam.amount.clearFocus();
                        fullSangam.firstNumber.requestFocus();
                        return;
                    }
                    return;
                }
                Toast.makeText(fullSangam, "Enter valid number", Toast.LENGTH_SHORT).show();
                return;
            case 21:
                halfsangam halfSangam = (halfsangam) target;
                ArrayList halfTypes = halfSangam.types;
                ArrayList halfAmounts = halfSangam.amounts;
                ArrayList halfNumbers = halfSangam.numbers;
                // The "type" extra picks which field must be in validNumbers: "1" checks the
                // second number, any other value checks the first; a missing extra throws
                // NullPointerException.
                if (halfSangam.getIntent().getStringExtra("type").equals("1")) {
                    if (halfSangam.firstNumber.getText().toString().contains("Line") || halfSangam.secondNumber.getText().toString().contains("Line") || !halfSangam.validNumbers.contains(halfSangam.secondNumber.getText().toString())) {
                        Toast.makeText(halfSangam, "Please select A valid number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (halfSangam.firstNumber.getText().toString().contains("Line") || halfSangam.secondNumber.getText().toString().contains("Line") || !halfSangam.validNumbers.contains(halfSangam.firstNumber.getText().toString())) {
                    Toast.makeText(halfSangam, "Please select A valid number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (UiHelper.isEmpty(halfSangam.amount)) {
                    halfSangam.amount.setError("Enter valid amount");
                    return;
                }
                if (!halfSangam.firstNumber.getText().toString().isEmpty() && !halfSangam.secondNumber.getText().toString().isEmpty()) {
                    // A number is looked up in validNumbers only when it has exactly three
                    // characters, so "123" must be listed while a shorter entry such as "5"
                    // passes; a failed lookup returns without any message.
                    if (halfSangam.firstNumber.getText().toString().length() != 3 || halfSangam.validNumbers.contains(halfSangam.firstNumber.getText().toString())) {
                        if (halfSangam.secondNumber.getText().toString().length() != 3 || halfSangam.validNumbers.contains(halfSangam.secondNumber.getText().toString())) {
                            // Half sangam bids append to the existing lists, like full sangam.
                            halfNumbers.add(halfSangam.firstNumber.getText().toString() + " - " + halfSangam.secondNumber.getText().toString());
                            halfAmounts.add(halfSangam.amount.getText().toString());
                            halfTypes.add("");
                            BetListAdapter halfAdapter = new BetListAdapter(halfNumbers, halfAmounts, halfTypes, halfSangam);
                            UiHelper.setupList(1, halfSangam.bidList);
                            halfSangam.bidList.setAdapter(halfAdapter);
                            if (halfNumbers.size() <= 0) {
                                halfSangam.submitLayout.setVisibility(View.GONE);
                            } else {
                                halfSangam.submitLayout.setVisibility(View.VISIBLE);
                            }
                            UiHelper.joinInto(halfNumbers, new StringBuilder(), "", halfSangam.totalBidsText);
                            halfSangam.totalAmount = 0;
                            for (int halfIndex = 0; halfIndex < halfAmounts.size(); halfIndex++) {
                                int halfTotal = halfSangam.totalAmount;
                                halfSangam.totalAmount = Integer.parseInt((String) halfAmounts.get(halfIndex)) + halfTotal;
                            }
                            UiHelper.setTotal(new StringBuilder(), halfSangam.totalAmount, "", halfSangam.totalAmountText);
                            halfSangam.amount.setText("");
                            halfSangam.firstNumber.setText("");
                            halfSangam.secondNumber.setText("");
                            halfSangam.amount.clearFocus();
                            halfSangam.firstNumber.requestFocus();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(halfSangam, "Enter valid number", Toast.LENGTH_SHORT).show();
                return;
            case 22:
                ((manual_deposit) target).onBackPressed();
                return;
            case 23:
                ((passbook) target).onBackPressed();
                return;
            default:
                signup signupScreen = (signup) target;
                // The mobile number must be exactly 10 characters; checks then run in order
                // through name, password, confirmation and match, stopping at the first failure.
                if (UiHelper.isEmpty(signupScreen.mobileInput) || signupScreen.mobileInput.getText().toString().length() != 10) {
                    signupScreen.mobileInput.setError("Enter valid mobile number");
                    return;
                }
                if (UiHelper.isEmpty(signupScreen.nameInput)) {
                    signupScreen.nameInput.setError("Enter name");
                    return;
                }
                if (UiHelper.isEmpty(signupScreen.passwordInput)) {
                    signupScreen.passwordInput.setError("Enter valid password");
                    return;
                }
                if (UiHelper.isEmpty(signupScreen.confirmPasswordInput)) {
                    signupScreen.confirmPasswordInput.setError("Enter valid password");
                    return;
                } else if (!signupScreen.confirmPasswordInput.getText().toString().equals(signupScreen.passwordInput.getText().toString())) {
                    signupScreen.confirmPasswordInput.setError("Password does not match");
                    return;
                } else {
                    // After every check passes, the OTP screen is started through otpLauncher with
                    // the mobile number as the "mobile" extra.
                    signupScreen.otpLauncher.launch(new Intent(signupScreen, OTPVerification.class).putExtra("mobile", signupScreen.mobileInput.getText().toString()));
                    return;
                }
        }
    }
}
