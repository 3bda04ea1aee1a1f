/*
 * Fills the Notifications screen from a Volley string response. It parses the body as JSON and
 * stores lastNotificationId under "new_notification" in the "cuevasoft" preferences. It collects
 * the date, title and notification text of each entry in the optional "data" array and shows them
 * through InfoAdapter in a one-column grid. When parsing fails it shows an empty list and passes
 * the body to DialogHelper.showErrorDialog. A network error shows a toast instead.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.Notifications;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class NotificationsCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
  public final Notifications notifications;

  public NotificationsCallback(Notifications notifications) {
    this.notifications = notifications;
  }

  @Override
  public void onActivityResult(Object result) {
    ActivityResult responseData = (ActivityResult) result;
    if (responseData.getResultCode() == Activity.RESULT_OK) {
      Handler handler = LockedApplication.lockHandler;
    }
  }

  @Override
  public void onResponse(Object rawResponse) {
    String response = (String) rawResponse;
    // The full body is logged at error level under the tag "res".
    Log.e("res", response);
    Notifications activity = this.notifications;
    activity.progressDialog.dismiss();
    try {
      JSONObject json = new JSONObject(response);
      SharedPreferences sharedPreferences = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
      // getString throws if lastNotificationId is missing, so such a response shows no list and
      // goes to the catch.
      sharedPreferences.edit().putString("new_notification", json.getString("lastNotificationId")).apply();
      ArrayList<String> dates = new ArrayList<>();
      ArrayList<String> messages = new ArrayList<>();
      ArrayList<String> titles = new ArrayList<>();
      // A missing "data" key is not an error: the lists stay empty and an empty adapter is shown.
      if (json.has("data")) {
        JSONArray data = json.getJSONArray("data");
        // The three lists grow together, so index i in each one refers to the same entry. Any
        // entry missing date, title or notification throws, and the catch then shows the empty
        // list.
        for (int i = 0; data.length() > i; i++) {
          JSONObject item = data.getJSONObject(i);
          dates.add(item.getString("date"));
          titles.add(item.getString("title"));
          messages.add(item.getString("notification"));
        }
      }
      // InfoAdapter receives dates, messages and titles in that order, which differs from the
      // order in which the keys are read above.
      InfoAdapter infoAdapter = new InfoAdapter(activity, dates, messages, titles);
      activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
      activity.recyclerView.setAdapter(infoAdapter);
    } catch (JSONException e) {
      // A new empty adapter replaces any earlier contents, so a failed response clears the list
      // rather than leaving old entries.
      ArrayList<String> emptyDates = new ArrayList<>();
      ArrayList<String> emptyMessages = new ArrayList<>();
      ArrayList<String> emptyTitles = new ArrayList<>();
      InfoAdapter emptyAdapter = new InfoAdapter(activity, emptyDates, emptyMessages, emptyTitles);
      UiHelper.setupList(1, activity.recyclerView);
      activity.recyclerView.setAdapter(emptyAdapter);
      e.printStackTrace();
      activity.progressDialog.dismiss();
      // If the body is not JSON, this parse fails too and the dialog shows its unknown error.
      try {
        DialogHelper.showErrorDialog(activity, new JSONObject(response));
      } catch (JSONException bodyParseError) {
        DialogHelper.showErrorDialog(activity, new JSONObject());
      }
    }
  }

  @Override
  public void onErrorResponse(VolleyError networkError) {
    Notifications activity = this.notifications;
    networkError.printStackTrace();
    activity.progressDialog.dismiss();
    Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
  }
}
