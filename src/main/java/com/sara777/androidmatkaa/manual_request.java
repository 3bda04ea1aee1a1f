/*
 * Collects proof of a manual payment. onCreate fills the amount field from the optional amount
 * extra and wires the back, submit and screenshot controls. The screenshot view and its pick
 * button both use ManualRequestClickListener kind 1, and submit uses kind 0. Each listener gets
 * this activity and reads its public inputs and the image string. A picked image comes back
 * through onActivityResult on request 102, which stores it as Base64 in image and previews it.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.loading.LoadingDialog;
import app.ui.ManualRequestClickListener;
import newps.classic.R;

/** Proof of a manual payment: amount, transaction id, note and a screenshot, sent by ManualRequestClickListener. */
public class manual_request extends AppCompatActivity {
    public EditText amountInput;
    public EditText transactionIdInput;
    public EditText noteInput;
    /** The picked screenshot, Base64 (no line breaks); "" until one is picked. */
    public String image = "";
    public LoadingDialog loadingDialog;
    public ImageView screenshotView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_request);
        amountInput = findViewById(R.id.amount);
        transactionIdInput = findViewById(R.id.transaction_id);
        noteInput = findViewById(R.id.note);
        screenshotView = findViewById(R.id.screenshot);
        String amount = getIntent().getStringExtra("amount");
        // Without the extra, the amount field stays empty for the user to type.
        if (amount != null) {
            amountInput.setText(amount);
        }
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.submit).setOnClickListener(new ManualRequestClickListener(this, 0));
        screenshotView.setOnClickListener(new ManualRequestClickListener(this, 1));
        findViewById(R.id.pick_screenshot).setOnClickListener(new ManualRequestClickListener(this, 1));
    }

    /** The image picker answers request 102 with the picked image's Uri. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a result without a Uri leaves both image and the
        // preview unchanged.
        if (requestCode != 102 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream even when reading fails part way.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream, so an image of any
            // size ends up whole in out.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the text on one line. Every 3 bytes become 4 characters, so a 300 KB
            // image gives about 400 KB of text.
            image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            screenshotView.setImageURI(uri);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
