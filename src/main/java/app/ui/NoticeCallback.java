package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.sara777.androidmatkaa.notice;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import result.ResponseData;
import result.ResultListener;

/**
 * Handles the notice page fetch: success loads the "content" HTML into the web view, bad JSON
 * shows an error dialog, and a network failure shows a toast.
 */
public final class NoticeCallback implements ResultListener, ResponseListener, ErrorListener {
  public final notice notice;

  public NoticeCallback(notice notice) {
    this.notice = notice;
  }

  @Override
  public void onResult(Object obj) {
    ResponseData responseData = (ResponseData) obj;
    if (responseData.resultCode == -1) {
      Handler handler = LockedApplication.lockHandler;
    }
  }

  @Override
  public void onResponse(Object obj) {
    String responseBody = (String) obj;
    notice activity = this.notice;
    activity.progressDialog.hideDialog();
    try {
      JSONObject jsonObject = new JSONObject(responseBody);
      // Base URL and history URL are null; a body without a "content" string goes to the error
      // dialog path.
      activity.webView.loadDataWithBaseURL(null, jsonObject.getString("content"), "text/html", "utf-8", null);
    } catch (JSONException e) {
      e.printStackTrace();
      Object baseUrl = DialogHelper.baseUrl;
      // If the body is not JSON at all, this second parse fails too and the callback throws a
      // RuntimeException.
      try {
        DialogHelper.showErrorDialog(activity, new JSONObject(responseBody));
        activity.progressDialog.hideDialog();
      } catch (JSONException e2) {
        throw new RuntimeException(e2);
      }
    }
  }

  @Override
  public void onError(NetworkError networkError) {
    notice activity = this.notice;
    networkError.printStackTrace();
    activity.progressDialog.hideDialog();
    Toast.makeText(activity, "Check your internet connection", 0).show();
  }
}
