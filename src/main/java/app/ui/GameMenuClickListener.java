/*
 * Routes a tap on one of the games screen's buttons to the matching betting screen, chosen by the
 * integer code fixed when the listener is built. Most codes first test an availability flag on the
 * games screen. They then clear the screen's shared numberList, refill it through one or more of
 * its add...Numbers methods, and start the target activity with the market name, a game label, the
 * list and usually the open-availability flag as extras. When the flag is not exactly "1", the
 * branch instead inflates the market_close layout, fills it with the market name and times, builds
 * an AlertDialog through Utils.createDialog, shows it, and attaches a listener carrying a
 * per-branch number to its submit view. Code 1 only finishes the games screen, codes 20 to 24 hand
 * off to private helpers, and every unmatched code falls to a double-patti launch.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import newps.classic.R;

// Click handler for the game menu buttons of the games screen; actionCode selects the button.
public final class GameMenuClickListener implements android.view.View.OnClickListener {
    /**
     * Set once in the constructor and read on every click. Values 0 to 24 select a case in
     * onClick, and every other value, negative ones included, runs the default branch. Because the
     * field is final, one listener instance performs the same action on every tap.
     */
    public final int actionCode;
    /**
     * The activity this listener reads and changes: its marketAvailable and openAvailable flags,
     * marketName, openTime, closeTime, its context field and its numberList. The listener holds it
     * directly, so the screen stays reachable as long as the view that owns this listener does.
     */
    public final com.sara777.androidmatkaa.games gameScreen;

    /**
     * Nothing is checked here. A null screen only fails on the first click, when a field or method
     * of it is first used, and any int is accepted as a code.
     */
    public GameMenuClickListener(com.sara777.androidmatkaa.games gameScreen, int actionCode) {
        this.actionCode = actionCode;
        this.gameScreen = gameScreen;
    }

    /**
     * Handles code 20. It loads single, double and triple patti numbers, in that order, and opens
     * group_jodi under the label "Panel Group". Codes 18 and 19 open the same group_jodi activity
     * with jodi numbers, so the game extra is what tells these three launches apart.
     */
    private void openPanelGroup(android.view.View view) {
        com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

        // Captured before the clear, and this same object is what goes into the intent. If an add
        // method ever replaced numberList with a new list instead of filling the existing one, the
        // intent would carry this emptied list.
        java.util.ArrayList list = gameScreen.numberList;

        // Only the exact string "1" opens the bet screen. "0", an empty string, " 1" or any other
        // value shows the closed-market dialog instead. A null marketAvailable would throw
        // NullPointerException, because equals is called on the field itself.
        if (gameScreen.marketAvailable.equals("1")) {

            // Clearing first keeps numbers from an earlier tap out of this launch. Without it,
            // pressing two buttons one after the other would send both sets together in one list.
            list.clear();

            // The call order decides the list order for anything that reads it by position: single
            // patti first, then double, then triple.
            gameScreen.addSinglePattiNumbers();
            gameScreen.addDoublePattiNumbers();
            gameScreen.addTriplePattiNumbers();

            // Four extras go to the target. market is marketName, game is the fixed label, list is
            // the refilled numberList, and open_av is the raw openAvailable string, forwarded
            // without being tested on this path. FLAG_ACTIVITY_NEW_TASK is set on this launch and
            // on every other launch in this file.
            Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.group_jodi.class)
                    .putExtra("market", gameScreen.marketName)
                    .putExtra("game", "Panel Group")
                    .putExtra("list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("open_av", gameScreen.openAvailable);

            // The games screen is not finished here; code 1 is the only branch that finishes it.
            gameScreen.startActivity(intent);
        } else {
            // The closed-market path. The builder and the inflater use the screen's context field,
            // not the screen itself, so that field must hold a usable context before any tap
            // reaches this branch.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
            // Inflated with no parent, so any LayoutParams declared on the layout's root element
            // are not applied.
            View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

            //ALL WIDGET OF THE DIALOG BOX
            TextView tv_open_result = dialogView.findViewById(R.id.open_result);
            // Every id looked up here must exist in market_close. findViewById returns null for a
            // missing id, and the matching setText below would then throw.
            TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
            TextView tv_close_result = dialogView.findViewById(R.id.close_result);
            // Not given text here. It is passed to Utils.createDialog together with closeTime
            // instead.
            TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
            TextView tv_market_name = dialogView.findViewById(R.id.market_name);
            // Looked up now, but its click listener is attached only after the dialog has been
            // shown.
            TextView submit = dialogView.findViewById(R.id.submit);

            tv_market_name.setText(gameScreen.marketName);
            tv_open_result.setText(gameScreen.openTime);
            // The open-bid view shows the same openTime as the open-result view just above.
            tv_open_bid.setText(gameScreen.openTime);
            // closeTime goes straight into the close-result view. Through the local below, it also
            // reaches Utils.createDialog along with the close-bid view.
            tv_close_result.setText(gameScreen.closeTime);

            String closeTime = gameScreen.closeTime;

            // Takes the close-bid view, the close time, the builder, the inflated view and a
            // trailing true, the same argument shape every branch uses. The AlertDialog it returns
            // is the one that is shown and then handed to the submit listener.
            final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

            // Gives the window a transparent background, so only the inflated layout's own drawing
            // is visible. It is called on the returned dialog before show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();

            // Attaching the listener after show is enough, because taps arrive later on the UI
            // thread. Here the submit view gets a BetDialogDismissListener with 19; the other
            // branches differ only in which listener class and which number they pass.
            submit.setOnClickListener(new BetDialogDismissListener(dialog, 19));
        }
    }

    /**
     * Handles code 21: single patti numbers only, opened in single_bet under the label
     * "singlepatti". Codes 2, 4, 11 and 17 reach the same single_bet activity with double patti,
     * triple patti, single and jodi numbers, each under its own label.
     */
    private void openSinglePattiBet(android.view.View view) {
        com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

        java.util.ArrayList list = gameScreen.numberList;

        // The same exact-"1" test on marketAvailable. openAvailable is only forwarded on this
        // path, never tested.
        if (gameScreen.marketAvailable.equals("1")) {

            list.clear();

            // Only one set is loaded, so after the clear the list holds single patti numbers and
            // nothing else.
            gameScreen.addSinglePattiNumbers();

            Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_bet.class)
                    .putExtra("market", gameScreen.marketName)
                    .putExtra("game", "singlepatti")
                    .putExtra("list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("open_av", gameScreen.openAvailable);

            gameScreen.startActivity(intent);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
            View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

            //ALL WIDGET OF THE DIALOG BOX
            TextView tv_open_result = dialogView.findViewById(R.id.open_result);
            TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
            TextView tv_close_result = dialogView.findViewById(R.id.close_result);
            TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
            TextView tv_market_name = dialogView.findViewById(R.id.market_name);
            TextView submit = dialogView.findViewById(R.id.submit);

            tv_market_name.setText(gameScreen.marketName);
            tv_open_result.setText(gameScreen.openTime);
            tv_open_bid.setText(gameScreen.openTime);
            tv_close_result.setText(gameScreen.closeTime);

            String closeTime = gameScreen.closeTime;

            final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();

            // Unlike openPanelGroup, this branch gives the submit view a DismissDialogListener,
            // with 0. The closed-market dialogs in this file are split between these two listener
            // classes.
            submit.setOnClickListener(new DismissDialogListener(dialog, 0));
        }
    }

    /**
     * Handles code 22. It loads single patti numbers and opens choice_pana_spdp under the label
     * "Choice panna". On a closed market the submit view gets a BetDialogDismissListener with 21.
     */
    private void openChoicePanna(android.view.View view) {
        com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

        java.util.ArrayList list = gameScreen.numberList;

        // marketAvailable, not openAvailable, decides this path, as it does in all five helpers.
        if (gameScreen.marketAvailable.equals("1")) {

            list.clear();

            gameScreen.addSinglePattiNumbers();

            Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.choice_pana_spdp.class)
                    .putExtra("market", gameScreen.marketName)
                    .putExtra("game", "Choice panna")
                    .putExtra("list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("open_av", gameScreen.openAvailable);

            gameScreen.startActivity(intent);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
            View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

            //ALL WIDGET OF THE DIALOG BOX
            TextView tv_open_result = dialogView.findViewById(R.id.open_result);
            TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
            TextView tv_close_result = dialogView.findViewById(R.id.close_result);
            TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
            TextView tv_market_name = dialogView.findViewById(R.id.market_name);
            TextView submit = dialogView.findViewById(R.id.submit);

            tv_market_name.setText(gameScreen.marketName);
            tv_open_result.setText(gameScreen.openTime);
            tv_open_bid.setText(gameScreen.openTime);
            tv_close_result.setText(gameScreen.closeTime);

            String closeTime = gameScreen.closeTime;

            // A new dialog is built on every tap that reaches this branch, and this listener keeps
            // no reference to it; only the submit listener created below receives it.
            final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();

            submit.setOnClickListener(new BetDialogDismissListener(dialog, 21));
        }
    }

    /**
     * Handles code 23: single patti numbers go into single_panna_bulk under "singlepatti". Code 3
     * opens the same bulk activity with double patti numbers under "doublepatti". On a closed
     * market the submit view gets a BetDialogDismissListener with 27.
     */
    private void openSinglePattiBulk(android.view.View view) {
        com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

        java.util.ArrayList list = gameScreen.numberList;

        if (gameScreen.marketAvailable.equals("1")) {

            list.clear();

            gameScreen.addSinglePattiNumbers();

            Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_panna_bulk.class)
                    .putExtra("market", gameScreen.marketName)
                    .putExtra("game", "singlepatti")
                    .putExtra("list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("open_av", gameScreen.openAvailable);

            // The list, label and flag extras match openSinglePattiBet exactly, so the target
            // class is the only difference between codes 21 and 23 when the market is open.
            gameScreen.startActivity(intent);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
            View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

            //ALL WIDGET OF THE DIALOG BOX
            TextView tv_open_result = dialogView.findViewById(R.id.open_result);
            TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
            TextView tv_close_result = dialogView.findViewById(R.id.close_result);
            TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
            TextView tv_market_name = dialogView.findViewById(R.id.market_name);
            TextView submit = dialogView.findViewById(R.id.submit);

            tv_market_name.setText(gameScreen.marketName);
            tv_open_result.setText(gameScreen.openTime);
            tv_open_bid.setText(gameScreen.openTime);
            tv_close_result.setText(gameScreen.closeTime);

            String closeTime = gameScreen.closeTime;

            final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();

            submit.setOnClickListener(new BetDialogDismissListener(dialog, 27));
        }
    }

    /**
     * Handles code 24: single patti numbers go into SpMotor under "singlepatti". The default
     * branch of onClick opens the same SpMotor with double patti numbers, so any code outside 0 to
     * 24 lands on the double-patti variant of this screen.
     */
    private void openSinglePattiMotor(android.view.View view) {
        com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

        java.util.ArrayList list = gameScreen.numberList;

        if (gameScreen.marketAvailable.equals("1")) {

            list.clear();

            gameScreen.addSinglePattiNumbers();

            Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.SpMotor.class)
                    .putExtra("market", gameScreen.marketName)
                    .putExtra("game", "singlepatti")
                    .putExtra("list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("open_av", gameScreen.openAvailable);

            gameScreen.startActivity(intent);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
            View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

            //ALL WIDGET OF THE DIALOG BOX
            TextView tv_open_result = dialogView.findViewById(R.id.open_result);
            TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
            TextView tv_close_result = dialogView.findViewById(R.id.close_result);
            TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
            TextView tv_market_name = dialogView.findViewById(R.id.market_name);
            TextView submit = dialogView.findViewById(R.id.submit);

            tv_market_name.setText(gameScreen.marketName);
            tv_open_result.setText(gameScreen.openTime);
            tv_open_bid.setText(gameScreen.openTime);
            tv_close_result.setText(gameScreen.closeTime);

            String closeTime = gameScreen.closeTime;

            final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.show();

            // This branch passes DismissDialogListener with 7, while the default branch's
            // double-patti variant passes BetDialogDismissListener with 23.
            submit.setOnClickListener(new DismissDialogListener(dialog, 7));
        }
    }

    /**
     * Dispatches on actionCode. Codes 0 to 19 are written inline, 20 to 24 call the helpers above,
     * and default covers everything else. Every branch ends in break, so exactly one action runs
     * per tap. Branches 5 to 8, 10 and 14 to 18 test openAvailable; every other launching branch
     * tests marketAvailable.
     */
    @Override public final void onClick(android.view.View view) {
        switch (this.actionCode) {
            // Code 0: single patti numbers go into SpDpTp under "singlepatti", with open_av
            // included. On a closed market the submit view gets a DismissDialogListener with 8.
            case 0: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;

                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addSinglePattiNumbers();


                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.SpDpTp.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "singlepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    // The closed-market dialog here matches the helpers' exactly in layout, ids
                    // and filled text; only the listener at the end differs from branch to branch.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 8));

                }


                break;
            }
            // The only branch with no gate, no list change and no dialog. It just finishes the
            // games screen, the same activity every other branch launches from.
            case 1: {
                this.gameScreen.finish();
                break;
            }
            // Code 2: double patti numbers go into single_bet under "doublepatti". On a closed
            // market the submit view gets a DismissDialogListener with 4.
            case 2: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addDoublePattiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_bet.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "doublepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 4));

                }

                break;
            }
            // Code 3: double patti numbers go into single_panna_bulk under "doublepatti"; the same
            // bulk screen gets single patti numbers from code 23. On a closed market the submit
            // view gets a BetDialogDismissListener with 15.
            case 3: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addDoublePattiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_panna_bulk.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "doublepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 15));

                }

                break;
            }
            // Code 4: triple patti numbers alone go into single_bet under "triplepatti". On a
            // closed market the submit view gets a BetDialogDismissListener with 26.
            case 4: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addTriplePattiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_bet.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "triplepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 26));

                }

                break;
            }
            // Code 5, a half sangam launch with type "1". It tests openAvailable rather than
            // marketAvailable and sends no open_av extra. The type extra is what separates it from
            // code 6, which opens the same halfsangam activity with "0".
            case 5: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                // Here the open flag alone decides. With openAvailable "1" the launch happens even
                // when marketAvailable is "0", and with any other openAvailable value the dialog
                // shows even when the market flag is "1".
                if (gameScreen.openAvailable.equals("1")) {

                    // Branches 5 to 8 clear and pass gameScreen.numberList directly instead of a
                    // local alias. That is the same object as long as the add calls fill it in
                    // place.
                    gameScreen.numberList.clear();
                    // All three patti sets, single then double then triple, give the same list
                    // that code 20 builds.
                    gameScreen.addSinglePattiNumbers();

                    gameScreen.addDoublePattiNumbers();

                    gameScreen.addTriplePattiNumbers();
                    // halfsangam receives market, game, type and list, but no open_av.
                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.halfsangam.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "halfsangam")
                            .putExtra("type", "1")
                            .putExtra("list", gameScreen.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 29));

                }
                break;
            }
            // Code 6 mirrors code 5, with type "0". The list is built identically, and on a closed
            // market the submit view gets a BetDialogDismissListener with 16.
            case 6: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                if (gameScreen.openAvailable.equals("1")) {
                    gameScreen.numberList.clear();
                    gameScreen.addSinglePattiNumbers();

                    gameScreen.addDoublePattiNumbers();

                    gameScreen.addTriplePattiNumbers();
                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.halfsangam.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "halfsangam")
                            .putExtra("type", "0")
                            .putExtra("list", gameScreen.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 16));

                }

                break;
            }
            // Code 7: all three patti sets go into fullsangam, with neither a type nor an open_av
            // extra. On a closed market the submit view gets a DismissDialogListener with 1.
            case 7: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;


                if (gameScreen.openAvailable.equals("1")) {

                    gameScreen.numberList.clear();
                    gameScreen.addSinglePattiNumbers();

                    gameScreen.addDoublePattiNumbers();

                    gameScreen.addTriplePattiNumbers();
                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.fullsangam.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "fullsangam")
                            .putExtra("list", gameScreen.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 1));

                }

                break;
            }
            // Code 8 sends the same list and the same game label "fullsangam" as code 7, so the
            // target class, FamilySangam, is the only difference in the launch. On a closed market
            // the submit view gets a BetDialogDismissListener with 22.
            case 8: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                if (gameScreen.openAvailable.equals("1")) {

                    gameScreen.numberList.clear();
                    gameScreen.addSinglePattiNumbers();
                    gameScreen.addDoublePattiNumbers();
                    gameScreen.addTriplePattiNumbers();
                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.FamilySangam.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "fullsangam")
                            .putExtra("list", gameScreen.numberList)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    gameScreen.startActivity(intent);


                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 22));

                }

                break;
            }
            // Code 9 loads more sets than any other branch: single numbers, jodi numbers, then
            // single, double and triple patti, all into one list for AllinOne. The game label sent
            // is "single". On a closed market the submit view gets a BetDialogDismissListener with
            // 28.
            case 9: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    // The order of these five calls fixes the order within the list: single
                    // numbers first and triple patti last.
                    gameScreen.addSingleNumbers();
                    gameScreen.addJodiNumbers();
                    gameScreen.addSinglePattiNumbers();
                    gameScreen.addDoublePattiNumbers();

                    gameScreen.addTriplePattiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.AllinOne.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "single")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 28));

                }

                break;
            }
            // Code 10: jodi numbers go into digit_based_jodi, gated on openAvailable. open_av is
            // still sent, and because of the gate it is always "1" whenever this launch happens.
            // On a closed market the submit view gets a DismissDialogListener with 6.
            case 10: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {

                    list.clear();


                    gameScreen.addJodiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.digit_based_jodi.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);
                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 6));

                }

                break;
            }
            // Code 11: single numbers go into single_bet under "single". The gate here is
            // marketAvailable, so the forwarded open_av may be "1" or any other value, unlike code
            // 10. On a closed market the submit view gets a DismissDialogListener with 5.
            case 11: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addSingleNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_bet.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "single")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 5));

                }

                break;
            }
            // Code 12: single numbers go into main_bulk under "single". On a closed market the
            // submit view gets a BetDialogDismissListener with 25.
            case 12: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addSingleNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.main_bulk.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "single")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 25));

                }

                break;
            }
            // Code 13: single numbers go into OddEven under "single". On a closed market the
            // submit view gets a DismissDialogListener with 9. Codes 11, 12 and 13 build the same
            // list and differ only in target activity and closed-market listener.
            case 13: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {

                    list.clear();


                    gameScreen.addSingleNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.OddEven.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "single")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 9));

                }

                break;
            }
            // Code 14: jodi numbers go into RedBracket under "jodi", gated on openAvailable, so
            // open_av is "1" whenever it is sent. On a closed market the submit view gets a
            // BetDialogDismissListener with 17.
            case 14: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {

                    list.clear();


                    gameScreen.addJodiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.RedBracket.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 17));

                }

                break;
            }
            // Code 15: jodi numbers go into CrossingJodi under "jodi", gated on openAvailable. On
            // a closed market the submit view gets a DismissDialogListener with 2.
            case 15: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {

                    list.clear();


                    gameScreen.addJodiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.CrossingJodi.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 2));

                }
                break;
            }
            // Code 16: jodi numbers go into jodi_bulk under "jodi", gated on openAvailable. On a
            // closed market the submit view gets a DismissDialogListener with 3.
            case 16: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {

                    list.clear();


                    gameScreen.addJodiNumbers();
                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.jodi_bulk.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new DismissDialogListener(dialog, 3));

                }

                break;
            }
            // Code 17: jodi numbers go into single_bet under "jodi". That makes five labels
            // single_bet can receive from this file: singlepatti, doublepatti, triplepatti, single
            // and jodi. On a closed market the submit view gets a BetDialogDismissListener with
            // 18.
            case 17: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {


                    list.clear();


                    gameScreen.addJodiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.single_bet.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra(
                                    "list",
                                    list)
                            .setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 18));

                }

                break;
            }
            // Code 18: jodi numbers go into group_jodi under "jodi", gated on openAvailable. Code
            // 19 sends the same jodi list to the same activity, but under "Two Digit Panel" and
            // gated on marketAvailable. On a closed market the submit view gets a
            // BetDialogDismissListener with 20.
            case 18: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.openAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addJodiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.group_jodi.class)
                            .putExtra("market", gameScreen.marketName)
                            .putExtra("game", "jodi")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 20));

                }

                break;
            }
            // Code 19 is the only launching branch that also logs the list before starting the
            // target. On a closed market the submit view gets a BetDialogDismissListener with 24.
            case 19: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();


                    gameScreen.addJodiNumbers();

                    // Writes the whole list at error level under the tag number_in_game on every
                    // launch through this branch. toString visits every element, so the cost grows
                    // with the number of jodi numbers loaded.
                    android.util.Log.e("number_in_game", list.toString());

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.group_jodi.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "Two Digit Panel")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 24));

                }

                break;
            }
            // Codes 20 to 24 run the same gate, clear, load, then launch-or-dialog sequence, moved
            // into the private helpers. The clicked view is passed along to each one.
            case 20: {
                openPanelGroup(view);
                break;
            }
            case 21: {
                openSinglePattiBet(view);
                break;
            }
            case 22: {
                openChoicePanna(view);
                break;
            }
            case 23: {
                openSinglePattiBulk(view);
                break;
            }
            case 24: {
                openSinglePattiMotor(view);
                break;
            }
            // Catches every code outside 0 to 24, including negative values. Double patti numbers
            // go into SpMotor under "doublepatti". On a closed market the submit view gets a
            // BetDialogDismissListener with 23.
            default: {
  com.sara777.androidmatkaa.games gameScreen = this.gameScreen;

                java.util.ArrayList list = gameScreen.numberList;
                if (gameScreen.marketAvailable.equals("1")) {


                    list.clear();

                    gameScreen.addDoublePattiNumbers();

                    Intent intent = new Intent(gameScreen, com.sara777.androidmatkaa.SpMotor.class).putExtra("market", gameScreen.marketName)
                            .putExtra("game", "doublepatti")
                            .putExtra("list", list)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("open_av", gameScreen.openAvailable);

                    gameScreen.startActivity(intent);
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(gameScreen.context);
                    View dialogView = LayoutInflater.from(gameScreen.context).inflate(R.layout.market_close, null);

                    //ALL WIDGET OF THE DIALOG BOX
                    TextView tv_open_result = dialogView.findViewById(R.id.open_result);
                    TextView tv_open_bid = dialogView.findViewById(R.id.open_bid);
                    TextView tv_close_result = dialogView.findViewById(R.id.close_result);
                    TextView tv_close_bid = dialogView.findViewById(R.id.close_bid);
                    TextView tv_market_name = dialogView.findViewById(R.id.market_name);
                    TextView submit = dialogView.findViewById(R.id.submit);

                    tv_market_name.setText(gameScreen.marketName);
                    tv_open_result.setText(gameScreen.openTime);
                    tv_open_bid.setText(gameScreen.openTime);
                    tv_close_result.setText(gameScreen.closeTime);

                    String closeTime = gameScreen.closeTime;

                    final android.app.AlertDialog dialog = Utils.createDialog(tv_close_bid, closeTime, builder, dialogView, true);

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                    // As in the other branches, this runs after show, on a dialog built fresh for
                    // this tap; no earlier dialog is reused.
                    submit.setOnClickListener(new BetDialogDismissListener(dialog, 23));

                }

                break;
            }
        }
    }
}
