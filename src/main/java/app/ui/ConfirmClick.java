/*
 * Handles every confirm-dialog button and a few related clicks through one OnClickListener whose
 * int kind picks a branch of onClick. The constructor only stores owner, kind and dialog, and each
 * branch casts them to the types it needs, so a mismatched pair throws ClassCastException at click
 * time rather than at construction. Most branches dismiss the AlertDialog, join the host screen's
 * numberList, amountList and sessionList into comma-separated strings, and pass them with market
 * and game to BetSubmitter.submit. The other branches forward a list-row click, open a game
 * screen, start biometric authentication, close the app, or clear stored preferences and return to
 * splash.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.BettingGroup;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;
import com.sara777.androidmatkaa.splash;

import app.auth.CredentialChecker;
import app.bets.BetSubmitter;
import app.handlers.BetListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import newps.classic.R;

/**
 * Click handlers for confirm dialogs and related buttons; kind selects the action.
 */
public final class ConfirmClick implements View.OnClickListener {

    /**
     * Values 0 to 21 pick a named case. Every other value, negative ones included, runs the
     * default branch, which expects a single_panna_bulk owner.
     */
    public final int kind;
    /**
     * In kind 14 the roles are swapped: owner holds the AlertDialog and dialog holds the Context
     * used for preferences and the new activity.
     */
    public final Object owner;  // host object; its type depends on kind
    public final Object dialog; // dialog or second object, depending on kind

    /**
     * Nothing is checked here. Whether owner and dialog match kind is only found out when onClick
     * casts them.
     */
    public ConfirmClick(Object owner, int kind, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each case ends in break, so exactly one branch runs per click.
        switch (kind) {
            case 0: // forwards the holder's position to the adapter's listener
                {
                    BetListAdapter adapter = (BetListAdapter) owner;
                    RecyclerView.ViewHolder holder = (BetViewHolder) dialog;
                    // itemListener is cast to ItemClickListener. A null value passes the cast and
                    // is caught by the check below, which makes the click do nothing.
                    ItemClickListener listener = (ItemClickListener) adapter.itemListener;
                    if (listener != null) {
                        // The position is read from the holder when the click happens rather than
                        // captured when the listener was made, so it follows the row after it
                        // moves.
                        listener.onItemClick(holder.getPosition());
                    }

                    break;
                }

            case 1: // AllinOne: submit the confirmed bets
                {
                    AllinOne self = (AllinOne) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    // The dialog is dismissed before the bets are read and sent, so it closes even
                    // if joining or submitting throws.
                    dialogRef.dismiss();
                    // TextUtils.join writes each element's toString() with commas between them, so
                    // [12, 34] gives "12,34" and an empty list gives "". The three lists are
                    // joined independently, so their entries line up by index only if the host
                    // keeps them the same length.
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    // Both joined lists stay local. The last
                    // argument is "" here; only SpDpTp passes "yes" and group_jodi a game type.
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");

                    break;
                }

            case 2: // BettingGroup: submit the confirmed bets
                {
                    // Here owner is the PlaceBetClickListener, not the screen. The BettingGroup
                    // whose lists are sent is read from its activity field.
                    PlaceBetClickListener listener = (PlaceBetClickListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    BettingGroup activity = listener.activity;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, activity.game,
                            TextUtils.join(",", activity.sessionList), "");
                    break;
                }
            case 3: // CrossingJodi: submit the confirmed bets
                {
                    CrossingJodi self = (CrossingJodi) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");

                    break;
                }

            case 4: // FamilySangam: submit the confirmed bets
                {
                    // As in kind 2, the screen comes from the listener's activity field. Unlike
                    // most branches, the game argument is passed as "" rather than read from the
                    // screen.
                    BetSubmitClickListener listener = (BetSubmitClickListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    FamilySangam activity = listener.activity;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, "",
                            TextUtils.join(",", activity.sessionList), "");
                    break;
                }
            case 5: // starts the item's activity from the game selection screen
                {
                    ItemListAdapter self = (ItemListAdapter) owner;
                    // dialog carries the tapped GameSelectionItem. Its prepared intent is started
                    // from the adapter's host, which must be a GameSelection.
                    GameSelectionItem item = (GameSelectionItem) dialog;
                    ((GameSelection) self.host).startActivity(item.intent);

                    break;
                }

            case 6: // starts biometric authentication
                {
                    // owner is the prompt wrapper and dialog is the PromptInfo to show. The steps
                    // below attach an authentication fragment, fill its view model, and then
                    // choose how to launch.
                    androidx.biometric.ClientBiometricPrompt prompt = (androidx.biometric.ClientBiometricPrompt) owner;
                    BiometricPrompt.PromptInfo promptInfo = (BiometricPrompt.PromptInfo) dialog;

                    androidx.fragment.app.ClientFragmentManager clientManager = prompt.clientFragmentManager;
                    // Both failure paths only log, and the prompt info is never handed on.
                    if (clientManager == null) {
                        Log.e("BiometricPromptCompat",
                                "Unable to start authentication. Client fragment manager was null.");
                    } else if (clientManager.isStateSaved()) {
                        // Adding a fragment after the state has been saved is not allowed, so the
                        // launch is dropped with only a log line.
                        Log.e("BiometricPromptCompat",
                                "Unable to start authentication. Called after onSaveInstanceState().");
                    } else {
                        androidx.fragment.app.ClientFragmentManager fragmentManager = prompt.clientFragmentManager;
                        // The fragment is looked up by a fixed tag, so repeated clicks reuse one
                        // fragment instead of stacking new ones.
                        androidx.biometric.AuthenticationFragment f = (androidx.biometric.AuthenticationFragment) fragmentManager
                                .findFragmentByTag("androidx.biometric.BiometricFragment");
                        // When the fragment already exists from an earlier click, the add and the
                        // flushing below are skipped, and the existing fragment gets fresh prompt
                        // data.
                        if (f == null) {
                            f = new androidx.biometric.AuthenticationFragment();
                            androidx.fragment.app.TransactionRecord transaction =
                                    new androidx.fragment.app.TransactionRecord(fragmentManager);
                            // The new fragment is added under the same tag the lookup above uses,
                            // which is what lets later clicks find it.
                            transaction.doAddOp(0, f, "androidx.biometric.BiometricFragment",
                                    1);
                            transaction.commitInternal(true);
                            // Pending work runs right away instead of on a later main-loop pass,
                            // so the fragment is in place when hostActivity() is read below.
                            fragmentManager.execPendingActions(true);
                            // Forcing postponed transactions makes sure the add is not held back
                            // behind a postponed one.
                            fragmentManager.forcePostponedTransactions();
                        }

                        FragmentActivity host = f.hostActivity();
                        // A fragment that is not attached to an activity cannot show a prompt, so
                        // this path logs and stops.
                        if (host == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        } else {
                            androidx.biometric.PromptViewModel viewModel = f.viewModel;
                            // The prompt info is stored before the three launch paths below, so each
                            // of them sees it.
                            viewModel.promptInfo = promptInfo;
                            // This is cleared on every launch, so a value left on a reused
                            // fragment's view model is not carried into this prompt.
                            viewModel.cryptoObject = null;
                            // The override is written on both branches, so a text set by an
                            // earlier launch on a reused fragment does not linger.
                            if (f.managesDeviceCredentialButton()) {
                                // The negative button takes a device-credential password label
                                // from the app's string resources.
                                f.viewModel.negativeButtonTextOverride = f.getStringResource(R.string.confirm_device_credential_password);
                            } else {
                                f.viewModel.negativeButtonTextOverride = null;
                            }
                            // When managesDeviceCredentialButton() is true and canAuthenticate() returns nonzero, awaitingResult is set and
                            // launchConfirmCredential() runs instead of either launch path below.
                            if (f.managesDeviceCredentialButton() && new CredentialChecker(new androidx.biometric.BiometricManagerInjector(host)).canAuthenticate() != 0) {
                                f.viewModel.awaitingResult = true;
                                f.launchConfirmCredential();
                            } else if (f.viewModel.delayingPrompt) {
                                // The launch is delayed by 600 ms when delayingPrompt is set; otherwise showPrompt()
                                // runs at once.
                                f.handler.postDelayed(new androidx.biometric.ShowPromptForAuthenticationRunnable(f), 600L);
                            } else {
                                // Reached when neither earlier test holds, so the prompt is shown
                                // on this same click.
                                f.showPrompt();
                            }
                        }
                    }
                    break;
                }

            case 7: // closes the dialog and exits the app
                {
                    // owner must be the MainActivity that showed the exit dialog.
                    MainActivity self = (MainActivity) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    // Dismissing first keeps the dialog from staying attached to an activity that
                    // is finishing.
                    dialogRef.dismiss();
                    // finishAffinity ends this activity and every activity below it in the task
                    // that shares its affinity, which closes the app's screens and not only the
                    // dialog.
                    self.finishAffinity();

                    break;
                }

            case 8: // OddEven: submit the confirmed bets
                {
                    OddEven self = (OddEven) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");

                    break;
                }

            case 9: // RedBracket: submit the confirmed bets
                {
                    RedBracket bracket = (RedBracket) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", bracket.numberList);
                    String amounts = TextUtils.join(",", bracket.amountList);
                    // Like kinds 4, 16 and 18, this passes "" as the game argument instead of a
                    // value from the screen.
                    BetSubmitter.submit(bracket, numbers, amounts, bracket.market, "", TextUtils.join(",", bracket.sessionList), "");
                    break;
                }

            case 10: // SpDpTp: submit the confirmed bets
                {
                    SpDpTpSubmitListener listener = (SpDpTpSubmitListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    // owner is the SpDpTpSubmitListener. The SpDpTp screen whose lists are sent is
                    // read from its activity field.
                    SpDpTp activity = listener.activity;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, activity.game,
                            TextUtils.join(",", activity.sessionList), "yes");
                    break;
                }

            case 11: // SpMotor: submit the confirmed bets
                {
                    SpMotor motor = (SpMotor) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", motor.numberList);
                    String amounts = TextUtils.join(",", motor.amountList);
                    BetSubmitter.submit(motor, numbers, amounts, motor.market, motor.game, TextUtils.join(",", motor.sessionList), "");
                    break;
                }

            case 12: // betting: submit the confirmed bets
                {
                    app.handlers.ClosedMarketOrSubmitClickListener self =
                            (app.handlers.ClosedMarketOrSubmitClickListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    // target must hold a betting activity.
                    betting activity = (betting) self.target;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, activity.game,
                            TextUtils.join(",", activity.sessionList), "");

                    break;
                }

            case 13: // choice_pana_spdp: submit the confirmed bets
                {
                    choice_pana_spdp self = (choice_pana_spdp) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");

                    break;
                }

            case 14: // logout: clears stored data and restarts at the splash screen
                {
                    // Both casts happen before anything is dismissed, so a wrong pair throws while
                    // the dialog is still open.
                    Dialog dialogRef = (AlertDialog) owner;
                    Context ctx = (Context) dialog;
                    dialogRef.dismiss();

                    // clear() drops every key in "cuevasoft", not just
                    // login data. apply() updates the in-memory values at once, so splash already
                    // reads an empty file even before the disk write ends.
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                    sharedPreferences.edit().clear().apply();

                    // No intent flags are set and no activity is finished here, so the screens
                    // that were open stay on the back stack beneath splash.
                    Intent intent = new Intent(ctx, splash.class);
                    ctx.startActivity(intent);

                    break;
                }

            case 15: // digit_based_jodi: submit the confirmed bets
                {
                    digit_based_jodi self = (digit_based_jodi) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");
                    break;
                }

            case 16: // fullsangam: submit the confirmed bets
                {
                    BetSubmitListener listener = (BetSubmitListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    // owner is the BetSubmitListener and the fullsangam screen is its activity
                    // field. Game is sent as "".
                    fullsangam activity = listener.activity;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, "",
                            TextUtils.join(",", activity.sessionList), "");

                    break;
                }

            case 17: // group_jodi: submit the confirmed bets with the group type
                {
                    group_jodi self = (group_jodi) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    // Exact, case-sensitive match: "Two Digit Panel" gives "cp", "Panel Group"
                    // gives "fp", and any other name gives "". A null gameName throws.
                    String gType = self.gameName.equals("Two Digit Panel") ? "cp" : "";
                    // The second test runs after the first and wins when it matches. For "Panel
                    // Group" the first gives "" and this gives "fp". For "Two Digit Panel" the
                    // first gives "cp" and this keeps it.
                    gType = self.gameName.equals("Panel Group") ? "fp" : gType;
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), gType);

                    break;
                }

            case 18: // halfsangam: submit the confirmed bets
                {
                    HalfSangamClickListener listener = (HalfSangamClickListener) owner;
                    ((AlertDialog) dialog).dismiss();
                    // The halfsangam screen comes from the listener's activity field, and game is
                    // sent as "", as in kinds 4, 9 and 16.
                    halfsangam activity = listener.activity;
                    String numbers = TextUtils.join(",", activity.numberList);
                    String amounts = TextUtils.join(",", activity.amountList);
                    BetSubmitter.submit(activity, numbers, amounts, activity.market, "",
                            TextUtils.join(",", activity.sessionList), "");
                    break;
                }

            case 19: // jodi_bulk: submit the confirmed bets
                {
                    jodi_bulk self = (jodi_bulk) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");
                    break;
                }

            case 20: // main_bulk: submit the confirmed bets
                {
                    main_bulk self = (main_bulk) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");
                    break;
                }

            case 21: // single_bet: submit the confirmed bets
                {
                    single_bet self = (single_bet) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");
                    break;
                }

            // Any kind not listed above lands here, so owner must be a single_panna_bulk or the
            // cast throws.
            default: // single_panna_bulk: submit the confirmed bets
                {
                    single_panna_bulk self = (single_panna_bulk) owner;
                    Dialog dialogRef = (AlertDialog) dialog;
                    dialogRef.dismiss();
                    String numbers = TextUtils.join(",", self.numberList);
                    String amounts = TextUtils.join(",", self.amountList);
                    BetSubmitter.submit(self, numbers, amounts, self.market, self.game, TextUtils.join(",", self.sessionList), "");
                    break;
                }
        }
    }
}
