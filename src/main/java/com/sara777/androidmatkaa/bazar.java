/*
 * Lists the markets for one game. The "game" and "list" extras are copied into fields first, then
 * the loading dialog is shown and the bazar request is sent with ResponseHandler 15 and
 * ApiCallbackHandler 8. Because the extras are read before sending, both fields are set by the
 * time the reply is handled.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/** Markets of one game: ResponseHandler 15 fills the grid, an open row opens the game's bet screen. */
public class bazar extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    /** Extra "game": the game id sent on to the bet screen ("jodi" gives one row per market). */
    public String gameType;
    /** Extra "list": the numbers the bet screen accepts, sent on as its "list". */
    public ArrayList<String> numberList;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bazar);
        // getStringExtra and getStringArrayListExtra return null when the caller left the extra
        // out, so either field can be null here.
        gameType = getIntent().getStringExtra("game");
        numberList = getIntent().getStringArrayListExtra("list");
        recyclerView = findViewById(R.id.recyclerview);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(25, this));
        loadingDialog = new LoadingDialog(this, 23);
        // Shown before sending so that it covers the whole wait for the reply.
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "bazar",
                new ResponseHandler(15, this), new ApiCallbackHandler(8, this), 16, true);
        DialogHelper.send(this, request);
    }
}
