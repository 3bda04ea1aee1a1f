/*
 * Handles the Volley string responses of the WithdrawDetails screen's two requests: mode 0 loads
 * the saved payout details and any other mode handles the reply to a submit. Both first close the
 * screen's loading dialog and parse the body as JSON. Loading copies each field of the "data"
 * object into its edit field and into a display label that reads "NOT UPDATED" for an empty value;
 * submitting shows a success or error message dialog chosen by the "success" flag. Any JSON
 * failure ends in DialogHelper.showErrorDialog, given the parsed body when it is an object and an
 * empty object otherwise.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.WithdrawDetails;

import newps.classic.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawDetailsHandler implements Response.Listener {
    /**
     * 0 selects the details-loading branch; every other value selects the submit branch.
     */
    public final int mode;
    public final WithdrawDetails details;
    
    public WithdrawDetailsHandler(WithdrawDetails details, int mode) {
        this.mode = mode;
        this.details = details;
    }
    
    @Override
    public final void onResponse(Object value) {
        switch (mode) {
            case 0:
                String response = (String) value;
                WithdrawDetails screen = details;
                // Dismissed before parsing so the loading dialog closes whatever the body holds.
                screen.loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without "data" leaves every field and label as it was and shows no
                    // dialog at all.
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // getString throws JSONException for any of these nine keys that is
                        // missing or null, jumping to the catch; fields already set keep their new
                        // text, while later fields and every label stay unchanged. For example, a
                        // missing "branch" leaves account number, name, IFSC and bank filled but
                        // nothing after them.
                        screen.accountNumberField.setText(data.getString("acno"));
                        screen.nameField.setText(data.getString("name"));
                        screen.ifscField.setText(data.getString("ifsc"));
                        screen.bankField.setText(data.getString("bank"));
                        screen.branchField.setText(data.getString("branch"));
                        screen.gpayField.setText(data.getString("gpay"));
                        screen.phonepeField.setText(data.getString("phonepe"));
                        screen.paytmField.setText(data.getString("paytm"));
                        screen.upiField.setText(data.getString("upi"));
                        // Each label shows "NOT UPDATED" when its value is the empty string and
                        // the value itself otherwise, so paytm "" gives "NOT UPDATED" while upi
                        // "name@bank" shows unchanged; branch has an edit field but no label.
                        if (data.getString("paytm").equals("")) {
                            screen.paytmLabel.setText("NOT UPDATED");
                        } else {
                            screen.paytmLabel.setText(data.getString("paytm"));
                        }
                        if (data.getString("name").equals("")) {
                            screen.nameLabel.setText("NOT UPDATED");
                        } else {
                            screen.nameLabel.setText(data.getString("name"));
                        }
                        if (data.getString("gpay").equals("")) {
                            screen.gpayLabel.setText("NOT UPDATED");
                        } else {
                            screen.gpayLabel.setText(data.getString("gpay"));
                        }
                        if (data.getString("phonepe").equals("")) {
                            screen.phonepeLabel.setText("NOT UPDATED");
                        } else {
                            screen.phonepeLabel.setText(data.getString("phonepe"));
                        }
                        if (data.getString("upi").equals("")) {
                            screen.upiLabel.setText("NOT UPDATED");
                        } else {
                            screen.upiLabel.setText(data.getString("upi"));
                        }
                        if (data.getString("acno").equals("")) {
                            screen.accountNumberLabel.setText("NOT UPDATED");
                        } else {
                            screen.accountNumberLabel.setText(data.getString("acno"));
                        }
                        if (data.getString("ifsc").equals("")) {
                            screen.ifscLabel.setText("NOT UPDATED");
                        } else {
                            screen.ifscLabel.setText(data.getString("ifsc"));
                        }
                        if (data.getString("bank").equals("")) {
                            screen.bankLabel.setText("NOT UPDATED");
                        } else {
                            screen.bankLabel.setText(data.getString("bank"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON at all also fails this second parse and shows the
                    // unknown-error text.
                    try {
                        // When the body does parse as an object, the failure came from a missing
                        // or mistyped key, and the whole parsed reply is passed to the error
                        // dialog.
                        DialogHelper.showErrorDialog(screen, new JSONObject(response));
                    } catch (JSONException ex) {
                        DialogHelper.showErrorDialog(screen, new JSONObject());
                    }
                    screen.loadingDialog.dismiss();
                }
                break;
            default:
                String submitResponse = (String) value;
                // Logs the raw submit reply at error level under tag "aas" before it is parsed, so
                // even unparseable replies appear in the log.
                Log.e("aas", submitResponse);
                WithdrawDetails submitScreen = details;
                submitScreen.loadingDialog.dismiss();
                try {
                    JSONObject result = new JSONObject(submitResponse);
                    // getBoolean accepts a JSON boolean or the strings "true" and "false"; a
                    // missing "success" key or any other value throws into the catch.
                    if (result.getBoolean("success")) {
                        AlertDialog.Builder successBuilder = new AlertDialog.Builder(submitScreen);
                        View successView = LayoutInflater.from(submitScreen).inflate(R.layout.msg_dialog_success, null);
                        // The success dialog takes its text from "message" while the error dialog
                        // below takes it from "msg"; a reply lacking the key its branch needs
                        // throws after the flag check and ends in the catch instead of a message
                        // dialog.
                        TextView successClose = (TextView) successView.findViewById(R.id.close);
                        ((TextView) successView.findViewById(R.id.msg)).setText(result.getString("message"));
                        successBuilder.setView(successView);
                        // With setCancelable(false) the back key does not close this dialog,
                        // leaving that to code such as the listener set on the close view.
                        successBuilder.setCancelable(false);
                        AlertDialog successDialog = successBuilder.create();
                        successClose.setOnClickListener(new DialogDismissListener(successDialog, 29));
                        successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        successDialog.show();
                        break;
                    } else {
                        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(submitScreen);
                        View errorView = LayoutInflater.from(submitScreen).inflate(R.layout.msg_dialog_error, null);
                        TextView errorClose = (TextView) errorView.findViewById(R.id.close);
                        ((TextView) errorView.findViewById(R.id.msg)).setText(result.getString("msg"));
                        errorBuilder.setView(errorView);
                        errorBuilder.setCancelable(false);
                        AlertDialog errorDialog = errorBuilder.create();
                        errorClose.setOnClickListener(new DialogDismissListener(errorDialog, 0));
                        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        errorDialog.show();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        // As in mode 0, a body that parses is forwarded to the error dialog, and
                        // one that does not gives an empty object.
                        DialogHelper.showErrorDialog(submitScreen, new JSONObject(submitResponse));
                    } catch (JSONException bodyParseError) {
                        DialogHelper.showErrorDialog(submitScreen, new JSONObject());
                    }
                    submitScreen.loadingDialog.dismiss();
                }
                break;
        }
    }
}
