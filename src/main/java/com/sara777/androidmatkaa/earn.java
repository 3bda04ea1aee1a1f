/*
 * Shows the refer and earn screen. EarnClickListener actions 0, 1 and 2 handle the back, share and
 * submit buttons. onCreate shows the loading dialog and sends one SessionParamsRequest to url,
 * with EarnResponseHandler 0 and 1 as its two handlers.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.EarnClickListener;
import app.ui.EarnResponseHandler;
import app.ui.SessionParamsRequest;
import newps.classic.R;

/** Refer and earn: the referral text, sharing the code and entering a friend's code. */
public class earn extends AppCompatActivity {
    /** The referral request URL. */
    public String url = DialogHelper.apiUrl + "referral";
    public EditText codeInput;
    public LoadingDialog loadingDialog;
    public TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        contentText = findViewById(R.id.content);
        codeInput = findViewById(R.id.code);
        findViewById(R.id.back).setOnClickListener(new EarnClickListener(this, 0));
        findViewById(R.id.share).setOnClickListener(new EarnClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new EarnClickListener(this, 2));

        // The dialog is shown before sending so that it covers the wait. The request uses the url
        // field, which was set when the object was created.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        Request request = new SessionParamsRequest(this, url, new EarnResponseHandler(this, 0), new EarnResponseHandler(this, 1), 0);
        DialogHelper.send(this, request);
    }
}
