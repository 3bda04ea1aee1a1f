package com.sara777.androidmatkaa;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

import app.loading.LoadingDialog;
import app.ui.ClickActionHandler;
import app.ui.DepositCallbacks;
import app.ui.DepositClickListener;
import app.ui.DepositRequest;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import app.ui.SessionPostRequest;
import newps.classic.R;

/**
 * Add coins: through a UPI app (payWithApp: order from the server, UPI intent, then the
 * confirmation), a payment gateway (payWithGateway) or by hand (manual_deposit).
 */
public class deposit_money extends AppCompatActivity {
    /**
     * One static generator serves every deposit. Long.toHexString treats the value as unsigned, so
     * a key is 1 to 16 hex digits: 255 gives "ff" and -1 gives "ffffffffffffffff".
     */
    public static SecureRandom random = new SecureRandom();
    public EditText amountInput;
    public LoadingDialog loadingDialog;
    /** Order key of the running deposit, made on the device. */
    public String hashKey;
    /** The server's key of the running UPI order (reply of deposit-upi). */
    public String hash;
    public ActivityResultLauncher<Intent> upiLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_money);
        amountInput = findViewById(R.id.amount);
        // Buttons are matched to action codes by position, so a new button must be appended.
        // Inserting one in the middle would shift the code of every later button.
        int[] ids = {R.id.paytm, R.id.manual_amount, R.id.manual_qr, R.id.manual_bank, R.id.upi_gateway,
                R.id.imb_gateway, R.id.gpay, R.id.phonepe, R.id.pay_from_upi, R.id.video, R.id.back};
        // DepositClickListener action = position in ids.
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new DepositClickListener(this, i));
        }
        // All four preset buttons share ClickActionHandler action 1 and differ only in the amount
        // text they pass.
        findViewById(R.id.amount_500).setOnClickListener(new ClickActionHandler(this, 1, "500"));
        findViewById(R.id.amount_1000).setOnClickListener(new ClickActionHandler(this, 1, "1000"));
        findViewById(R.id.amount_2000).setOnClickListener(new ClickActionHandler(this, 1, "2000"));
        findViewById(R.id.amount_5000).setOnClickListener(new ClickActionHandler(this, 1, "5000"));
        // Both callbacks are registered in onCreate because the Activity Result API only accepts
        // registration before the activity is started.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DepositCallbacks(this, 0));
        upiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUpiResult);
        loadingDialog = new LoadingDialog(this, 23);
    }

    /** True when an amount above 0 is entered; shows an error on the field otherwise. */
    public boolean isAmountValid() {
        String text = amountInput.getText().toString().trim();
        // At most nine digits caps the value at 999999999, well inside int range, so parseInt
        // cannot overflow. "0" or "000" match the pattern but fail the greater-than-zero test, and
        // trim lets " 500 " through.
        if (text.matches("[0-9]{1,9}") && Integer.parseInt(text) > 0) {
            return true;
        }
        amountInput.setError("Enter valid points");
        return false;
    }

    /** Pays through a UPI app ("paytm", "gpay" or "phonepe"). */
    public void payWithApp(String app) {
        if (!isAmountValid()) {
            return;
        }
        // A fresh key is made for every attempt, before the loading dialog is shown and the
        // request is built.
        hashKey = Long.toHexString(random.nextLong());
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "deposit-upi",
                response -> openUpiApp(app, (String) response), new DepositCallbacks(this, 1), 19, true);
        send(request);
    }

    /** Pays through a gateway ("upigateway", "imbgateway" or "payfromupigateway"). */
    public void payWithGateway(String type) {
        if (!isAmountValid()) {
            return;
        }
        hashKey = Long.toHexString(random.nextLong());
        loadingDialog.show();
        send(new SessionPostRequest(this, DialogHelper.apiUrl + "deposit-gateway",
                new DepositCallbacks(this, 2), new DepositCallbacks(this, 3), type, 1));
    }

    /** Reply of deposit-upi {success, upi_id, name, hash}: opens the UPI app with that order. */
    public void openUpiApp(String app, String response) {
        // The dialog is dismissed first so that it closes on every path out, including the error
        // dialog and the catch.
        loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (!json.getBoolean("success")) {
                DialogHelper.showErrorDialog(this, json);
                return;
            }
            hash = json.getString("hash");
            // The intent carries the payee id, the name, the server's hash as the transaction
            // reference, the amount as it stands in the field when the reply arrives, and INR as
            // the currency.
            Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                    .appendQueryParameter("pa", json.getString("upi_id"))
                    .appendQueryParameter("pn", json.getString("name"))
                    .appendQueryParameter("tr", hash)
                    .appendQueryParameter("am", amountInput.getText().toString().trim())
                    .appendQueryParameter("cu", "INR")
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Any other app name leaves the intent without a package, so the system resolves it to
            // any installed app that handles the upi scheme.
            if (app.equals("paytm")) {
                intent.setPackage("net.one97.paytm");
            } else if (app.equals("gpay")) {
                intent.setPackage("com.google.android.apps.nbu.paisa.user");
            } else if (app.equals("phonepe")) {
                intent.setPackage("com.phonepe.app");
            }
            upiLauncher.launch(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not start the payment", Toast.LENGTH_SHORT).show();
        }
    }

    /** The UPI app's answer ("response" = txnId=…&txnRef=…&Status=…) is confirmed with the server. */
    public void onUpiResult(ActivityResult result) {
        Intent data = result.getData();
        String reply = data == null ? null : data.getStringExtra("response");
        // Missing result data, or a missing "response" extra, is treated as a cancelled payment
        // and nothing is sent.
        if (reply == null) {
            Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prefixing a scheme lets Uri parse the reply as a query string: "txnId=A1&txnRef=B2"
        // gives refNo "B2" and refId "A1", and a missing key becomes "" below.
        Uri fields = Uri.parse("upi://response?" + reply);
        String refNo = fields.getQueryParameter("txnRef");
        String refId = fields.getQueryParameter("txnId");
        loadingDialog.show();
        send(new DepositRequest(this, DialogHelper.apiUrl + "deposit-confirm", new DepositCallbacks(this, 0),
                new DepositCallbacks(this, 1), refNo == null ? "" : refNo, refId == null ? "" : refId));
    }

    private void send(Request request) {
        DialogHelper.send(this, request);
    }
}
