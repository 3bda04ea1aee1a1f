/*
 * Form for sending an idea. onCreate binds the idea field and gives the back and submit buttons
 * one SubmitIdeaClickListener class, told apart by index 0 and 1. progressDialog is still null
 * after onCreate.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.SubmitIdeaClickListener;
import newps.classic.R;

/** A form that sends the user's idea to the team. */
public class SubmitIdea extends AppCompatActivity {
    public EditText ideaInput;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitidea);
        ideaInput = findViewById(R.id.idea);
        findViewById(R.id.back).setOnClickListener(new SubmitIdeaClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new SubmitIdeaClickListener(this, 1));
    }
}
