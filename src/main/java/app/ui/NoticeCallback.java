/*
 * Serves the notice screen as a Volley response and error listener and as an activity-result
 * callback. A successful response is parsed as JSON, and its "content" string is loaded into the
 * activity's webView as HTML. A parse failure goes to DialogHelper.showErrorDialog, and a network
 * error shows a toast. Both Volley paths dismiss progressDialog before anything else.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.notice;

import org.json.JSONException;
import org.json.JSONObject;


public final class NoticeCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
  public final notice notice;

  public NoticeCallback(notice notice) {
    this.notice = notice;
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
    String responseBody = (String) rawResponse;
    notice activity = this.notice;
    activity.progressDialog.dismiss();
    try {
      JSONObject jsonObject = new JSONObject(responseBody);
      // The null base URL and null history URL load the HTML with no origin. A missing "content"
      // key also throws JSONException and falls into the catch.
      activity.webView.loadDataWithBaseURL(null, jsonObject.getString("content"), "text/html", "utf-8", null);
    } catch (JSONException e) {
      e.printStackTrace();
      // If the body is not JSON at all, this second parse fails too and the dialog shows its
      // unknown error.
      try {
        DialogHelper.showErrorDialog(activity, new JSONObject(responseBody));
        activity.progressDialog.dismiss();
      } catch (JSONException bodyParseError) {
        DialogHelper.showErrorDialog(activity, new JSONObject());
      }
    }
  }

  @Override
  public void onErrorResponse(VolleyError networkError) {
    notice activity = this.notice;
    networkError.printStackTrace();
    activity.progressDialog.dismiss();
    Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
  }
}
