/*
 * Holds the app's shared settings and small helpers for the stored wallet balance, the stored
 * WhatsApp number, sending Volley requests and showing error dialogs. The wallet and WhatsApp
 * helpers read the private "cuevasoft" preferences and fall back to a default when a key is
 * absent. showErrorDialog turns a backend JSON error body into text for the msg_dialog_error
 * layout. Two session-ending messages take an early path that uses a different close listener.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.Iterator;

import newps.classic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialogHelper {
    public static final int retries = 5;
    public static final int timeoutMs = 10000;
    public static final int minBidAmount = 5;
    public static final int maxBidAmount = 10000;
    public static final int retryDelayMs = 500;

    // The backend's address: the system property backend.url points the app at another server
    public static final String baseUrl = System.getProperty("backend.url", "https://" + "app-backend.example");
    /**
     * Ends in a slash, so callers append bare endpoint names to it; mediaBaseUrl and shareLink
     * equal baseUrl itself, with no suffix.
     */
    public static final String apiUrl = baseUrl + "/api/";
    public static final String mediaBaseUrl = baseUrl;
    public static final String shareLink = baseUrl;
    public static final String PREF_NAME = "cuevasoft";
    /**
     * prefsName is PREF_NAME under another name, but the methods below open the preferences with
     * the literal "cuevasoft", so renaming the constant would not move them.
     */
    public static final String prefsName = PREF_NAME;
    public static final int minWithdraw = 1000;
    public static final int minBid = minBidAmount;
    public static final int maxBid = maxBidAmount;

    /** Queues a request with the app's retry policy: initial timeout 0, as every request of the app sets. */
    public static void send(final Context context, Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call builds a fresh RequestQueue through Volley.newRequestQueue, so requests sent
        // here never share one queue; the policy is set before add so the queue sees it.
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * True when the stored balance is at least amount, so an equal balance passes: wallet "100"
     * with amount 100 gives true, "99.5" gives false. A missing wallet counts as 0; a non-numeric
     * value makes Double.parseDouble throw NumberFormatException.
     */
    public static boolean hasEnoughWallet(final Context context, int amount) {
        double walletBalance = Double.parseDouble(context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0"));
        return !(walletBalance < amount);
    }

    /**
     * Returns the difference as double text, so it always carries a decimal part and may be
     * negative: wallet "500" minus 120 gives "380.0", wallet "50" minus 100 gives "-50.0".
     */
    public static String getBalanceAfter(final Context context, int amount) {
        return "" + (Double.parseDouble(context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0")) - amount);
    }

    public static String getWallet(final Context context) {
        return context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "0");
    }

    /**
     * Adds +91 only when the stored number does not contain it anywhere: "12345" becomes
     * "+9112345" after the link base, while "+9112345" is used as stored.
     */
    public static String getWhatsappUrl(final Context context) {
        if (context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp", "").contains("+91")) {
            return "http://wa.me/" + context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp", "");
        } else {
            return "http://wa.me/" + "+91" + context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp", "");
        }
    }

    public static void showErrorDialog(final Context context, final JSONObject responseData) {
        StringBuilder errorMessage = new StringBuilder();
        // The Activity check must come first because an Activity is itself a ContextWrapper; only
        // one level of wrapping is removed.
        Context actualContext;

        // Use an Activity context as it is, otherwise fall back below
        if (context instanceof Activity) {
            actualContext = context;
        } else if (context instanceof ContextWrapper) {
            // If context is wrapped, try to get the base context
            actualContext = ((ContextWrapper) context).getBaseContext();
        } else {
            // If we can't get an Activity context, use the provided context
            // but log a warning
            Log.w("DialogHelper", "Attempting to show dialog with inappropriate context. This may cause errors.");
            actualContext = context;
        }

        try {
            if (responseData.has("error")) {
                // These two messages show the error string alone, give ConfirmClick the caller's
                // original context rather than actualContext, and return so the second dialog is
                // never built.
                if (responseData.getString("error").equals("Session expired") || responseData.getString("error").equals("User blocked")) {
                    // Use the actual context for dialog creation
                    final AlertDialog.Builder builder = new AlertDialog.Builder(actualContext);
                    final View view = LayoutInflater.from(actualContext).inflate(R.layout.msg_dialog_error, null);
                    final TextView close = view.findViewById(R.id.close);
                    final TextView messageText = view.findViewById(R.id.msg);
                    messageText.setText(responseData.getString("error"));
                    builder.setView(view);
                    builder.setCancelable(false);

                    final Dialog dialog = builder.create();
                    close.setOnClickListener(new ConfirmClick(dialog, 14, context));
                    // Called after create, when the window exists, so the default window
                    // background is cleared and only the inflated layout is drawn.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    return;
                } else {
                    // Handle single error message
                    errorMessage.append("").append(responseData.getString("error")).append("\n");
                }
            } else if (responseData.has("errors")) {
                // Handle the errors object, one entry per field
                final JSONObject fieldErrors = responseData.getJSONObject("errors");
                // Keys follow JSONObject iteration order; an array adds one line per entry, a
                // string adds one line, and other value types add nothing. Example:
                // {"amount":["Too low","Required"]} gives two lines.
                final Iterator<String> keys = fieldErrors.keys();

                while (keys.hasNext()) {
                    final String key = keys.next();
                    final Object errorValue = fieldErrors.get(key);

                    if (errorValue instanceof JSONArray) {
                        // Handle array of error messages for a field
                        JSONArray errorArray = (JSONArray) errorValue;
                        for (int i = 0; i < errorArray.length(); i++) {
                            errorMessage.append("").append(errorArray.getString(i)).append("\n");
                        }
                    } else if (errorValue instanceof String) {
                        // Handle single error message for a field
                        errorMessage.append("").append(errorValue).append("\n");
                    }
                }
            }
        } catch (final JSONException e) {
            // Lines gathered before the failure are kept and the fallback sentence is added after
            // them.
            e.printStackTrace();
            errorMessage.append("An error occurred while processing the response.");
        }

        // Empty when the body has neither key, or its errors object holds no string or array
        // values.
        if (errorMessage.length() == 0) {
            errorMessage.append("An unknown error occurred.");
        }

        // Use the actual context for dialog creation
        final AlertDialog.Builder builder = new AlertDialog.Builder(actualContext);
        final View view = LayoutInflater.from(actualContext).inflate(R.layout.msg_dialog_error, null);
        final TextView close = view.findViewById(R.id.close);

        final TextView messageText = view.findViewById(R.id.msg);
        messageText.setText(errorMessage.toString());

        builder.setView(view);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        // Unlike the early path, this close listener receives only the dialog and no context.
        close.setOnClickListener(new BetDialogDismissListener(dialog, 9));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
