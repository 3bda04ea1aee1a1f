/*
 * Receives the result history reply and fills the screen's list with it. onResponse dismisses the
 * loading dialog, reads each element of an optional results array into parallel market and result
 * lists, and sets a single-column grid with a MultiTypeAdapter in mode 1. When parsing fails, the
 * list gets an empty adapter and an error dialog is shown. Network errors show a connection toast
 * instead.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ResultHistory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHistoryCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {

    public final ResultHistory screen;

    public ResultHistoryCallback(ResultHistory screen) {
        this.screen = screen;
    }

    @Override
    public void onActivityResult(Object responseData) {
        ActivityResult data = (ActivityResult) responseData;
        if (data.getResultCode() == Activity.RESULT_OK) {
            Handler handler = LockedApplication.lockHandler;
        }
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        Log.e("res", responseStr);
        ResultHistory screen = this.screen;
        screen.loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            ArrayList<String> markets = new ArrayList<>();
            ArrayList<String> results = new ArrayList<>();
            // A reply without results still gets an adapter with empty lists, so the list is
            // cleared rather than left as before.
            if (jsonObject.has("results")) {
                JSONArray jsonArray = jsonObject.getJSONArray("results");
                for (int index = 0; jsonArray.length() > index; index++) {
                    JSONObject item = jsonArray.getJSONObject(index);
                    markets.add(item.getString("market"));
                    // Both lists grow together, so index i in each describes the same entry:
                    // {"results":[{"market":"A","result":"1"}]} gives markets ["A"] and results
                    // ["1"]. A missing field throws and goes to the catch, which drops the entries
                    // already read.
                    results.add(item.getString("result"));
                }
            }
            screen.recyclerView.setLayoutManager(new GridLayoutManager(screen, 1));
            screen.recyclerView.setAdapter(new MultiTypeAdapter(markets, results, 1));
        } catch (JSONException e) {
            ArrayList<String> markets = new ArrayList<>();
            ArrayList<String> results = new ArrayList<>();
            MultiTypeAdapter emptyAdapter = new MultiTypeAdapter(markets, results, 1);
            // The failure path sets up the list through UiHelper.setupList with 1 before attaching
            // the empty adapter.
            androidx.fragment.app.UiHelper.setupList(1, screen.recyclerView);
            screen.recyclerView.setAdapter(emptyAdapter);
            e.printStackTrace();
            screen.loadingDialog.dismiss();
            // The body is parsed again as an object for the dialog. If it is not an object, the
            // dialog shows its unknown error.
            try {
                DialogHelper.showErrorDialog(screen, new JSONObject(responseStr));
            } catch (JSONException bodyParseError) {
                DialogHelper.showErrorDialog(screen, new JSONObject());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResultHistory screen = this.screen;
        error.printStackTrace();
        // The loading dialog is dismissed before the toast, so a failed request does not leave it
        // open.
        screen.loadingDialog.dismiss();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
