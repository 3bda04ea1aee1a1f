/*
 * Start screen. onCreate opens shared preferences and posts to the app-settings endpoint, with
 * SplashCallback kind 1 as both the success and the error listener. That callback holds this
 * activity and can read prefs through it.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DialogHelper;
import app.ui.PostParamsRequest;
import app.ui.SplashCallback;
import newps.classic.R;

/** Start screen: loads the app settings, then SplashCallback moves on to Update, login or MainActivity. */
public class splash extends AppCompatActivity {
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        PostParamsRequest request = new PostParamsRequest(this, DialogHelper.apiUrl + "app-settings",
                new SplashCallback(this, 1), new SplashCallback(this, 1), 1);
        DialogHelper.send(this, request);
    }
}
