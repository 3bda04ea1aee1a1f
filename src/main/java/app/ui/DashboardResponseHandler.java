/*
 * Acts as three callbacks for the main activity: a Volley listener for the dashboard request, an
 * activity-result callback, and a completion listener for the result-topic subscription.
 * onResponse parses the JSON body and updates the screen in a fixed order: stored data keys,
 * wallet, market list, slider, one-time popup, notification and message badges, then the refresh
 * and loading views. Every step writes straight into public fields of the given MainActivity, so
 * it must run on the main thread. A JSONException at any step skips all later steps and shows an
 * error dialog built from the same body.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.sara777.androidmatkaa.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import newps.classic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the main screen's response: stores the wallet balance and fills the market list, the
 * slider, the one-time popup and the badges. mode is read only in onComplete(); onResponse() and
 * onActivityResult() ignore it.
 */
public final class DashboardResponseHandler implements ActivityResultCallback, Response.Listener, OnCompleteListener {
    /**
     * Set by the caller to tell onComplete which request finished; NotificationTopicSwitchListener
     * passes 2 for subscribe and 3 for unsubscribe.
     */
    public final int mode;
    /**
     * Every view and preference written here is reached through this reference.
     */
    public final MainActivity activity;

    public DashboardResponseHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        // The raw value is cast to ActivityResult, so only that type may be delivered to this
        // callback.
        ActivityResult data = (ActivityResult) value;
        if(data.getResultCode() == Activity.RESULT_OK){
        }
    }

    @Override
    public void onResponse(Object value) {
        Log.e("response", (String) value);
        try {
        // The body arrives as a String; if it does not parse, control goes to the catch below.
        JSONObject jsonObject = new JSONObject((String) value);
        // A response with auth set to false stops here and shows the error dialog. A response with
        // no auth key carries on as if authorised.
        if(jsonObject.has("auth")){
        if(!jsonObject.getBoolean("auth")){
            DialogHelper.showErrorDialog(activity,jsonObject);
            return;
        }
        }
        // Each data entry is stored under its own data_key. The activity is recreated, but this
        // method keeps running, so the same response still needs wallet, result, new_notification
        // and pending_message.
        if (jsonObject.has("data")) {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // These entries go to the "cuevasoft" preferences file rather than
            // activity.preferences, and apply() is called once per entry, so each write is queued
            // separately.
            SharedPreferences prefs = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            for(int i=0;jsonArray.length()>i;i++){
                JSONObject object = jsonArray.getJSONObject(i);
                edit.putString(object.getString("data_key"),object.getString("data")).apply();
            }
            activity.recreate();
        }

            // wallet, result, new_notification and pending_message are required. A missing one
            // throws and ends in the error dialog below, after any earlier UI changes have already
            // been made.
            SharedPreferences.Editor editor = activity.preferences.edit();
            // The wallet is stored before anything else is read, so it stays saved even if a later
            // required key is missing.
            editor.putString("wallet", jsonObject.getString("wallet")).apply();
            activity.walletText.setText(jsonObject.getString("wallet"));
            // One list per result field, passed to RecordAdapter in the order market, result,
            // is_open, open_time, close_time, is_close, with mode 1.
            ArrayList<String> market = new ArrayList<>();
            ArrayList<String> result = new ArrayList<>();

            ArrayList<String> isOpen = new ArrayList<>();
            ArrayList<String> openTime = new ArrayList<>();
            ArrayList<String> closeTime = new ArrayList<>();
            ArrayList<String> isClose = new ArrayList<>();

                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // The six lists stay parallel. Every result entry must carry all six string
                // fields, or parsing stops with a JSONException.
                for(int i=0;jsonArray.length()>i;i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    openTime.add(object.getString("open_time"));
                    closeTime.add(object.getString("close_time"));
                    market.add(object.getString("market"));
                    result.add(object.getString("result"));
                    isOpen.add(object.getString("is_open"));
                    isClose.add(object.getString("is_close"));
                }

            // A new adapter and a one-column grid manager replace the old ones on every response,
            // so the list shows only this response's markets.
            RecordAdapter adapter = new RecordAdapter(activity,market,result,isOpen,openTime,closeTime,isClose,1);
            activity.marketList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.marketList.setAdapter(adapter);
            if (jsonObject.has("images")) {
                // A fresh slider adapter is built on every response, so earlier images are
                // replaced, not appended.
                activity.sliderAdapter = new ImageSliderAdapter();
                // items and context must be set before the slider binds, because
                // ImageSliderAdapter loads each image with this context.
                activity.sliderAdapter.items = new ArrayList<>();
                activity.sliderAdapter.context = activity;
                JSONArray imageArray = jsonObject.getJSONArray("images");
                for (int i = 0; i < imageArray.length(); i++) {
                    JSONObject object = imageArray.getJSONObject(i);
                    SliderItem slide = new SliderItem();
                    slide.extras = new HashMap<>();
                    slide.imageUrl = object.getString("image");
                    // value and description both take the entry's data string; extras stays an
                    // empty map.
                    slide.value = object.getString("data");
                    slide.description = object.getString("data");
                    activity.sliderAdapter.items.add(slide);
                    // notifyDataSetChanged runs once per added slide, before the adapter is handed
                    // to the slider after the loop.
                    activity.sliderAdapter.notifyDataSetChanged();
                }
                activity.slider.setSliderAdapter(activity.sliderAdapter);
                activity.slider.setVisibility(View.VISIBLE);
            } else {
                // With no images key the slider is hidden completely, along with any adapter left
                // from an earlier response.
                activity.slider.setVisibility(View.GONE);
            }
            if (jsonObject.has("msgs")) {
                JSONObject msgs = jsonObject.getJSONObject("msgs");
                SharedPreferences prefs = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                // The popup shows at most once per msgs id, because the "msg"+id marker is written
                // before the dialog is built. An empty image_msg or text_msg hides that part of
                // the popup.
                String msg = prefs.getString("msg"+msgs.getString("id"), "");
                if(msg.isEmpty()){
                    editor.putString("msg"+msgs.getString("id"),"done").apply();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.popup_msg, null);
                    ImageView img = (ImageView) view.findViewById(R.id.img);
                    TextView msgText = (TextView) view.findViewById(R.id.msg);
                    TextView close = (TextView) view.findViewById(R.id.close);
                    Log.e("imgs",msgs.getString("image_msg"));
                    // Both image_msg and text_msg keys must be present; an empty string is the way
                    // to leave either part out.
                    if (msgs.getString("image_msg").isEmpty()) {
                        img.setVisibility(View.GONE);
                    } else {
                        Glide.with(activity).load(msgs.getString("image_msg")).into(img);
                        img.setVisibility(View.VISIBLE);
                    }
                    if (msgs.getString("text_msg").isEmpty()) {
                        msgText.setVisibility(View.GONE);
                    } else {
                        msgText.setText(msgs.getString("text_msg"));
                        msgText.setVisibility(View.VISIBLE);
                    }
                    builder.setView(view);
                    // The dialog cannot be cancelled, so only the close view dismisses it.
                    builder.setCancelable(false);
                    AlertDialog popup = builder.create();
                    close.setOnClickListener(new DialogDismissListener(popup, 15));
                    // A transparent window background leaves only the inflated popup_msg layout
                    // visible.
                    popup.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    popup.show();
                }

            }
            // new_notification is compared as a string, so only exactly "1" shows the badge; "0",
            // "2" or "true" all hide it.
            if(jsonObject.getString("new_notification").equals("1")) {
                activity.notificationBadge.setVisibility(View.VISIBLE);
            }else{
                activity.notificationBadge.setVisibility(View.INVISIBLE);
            }
            // A count above zero is shown as text, e.g. 3 gives "3". Zero or less hides the count.
            // INVISIBLE keeps the badge's layout space.
            if(jsonObject.getInt("pending_message")>0) {
                activity.messageCount.setVisibility(View.VISIBLE);
                activity.messageCount.setText(""+jsonObject.getInt("pending_message"));
            }else{
                activity.messageCount.setVisibility(View.INVISIBLE);
            }
            // Stops the pull-to-refresh spinner if this response came from a refresh.
            if(activity.swipeRefresh.isRefreshing()) {
                activity.swipeRefresh.setRefreshing(false);
            }
            // While the list container is still hidden, the loading view is swapped out for it.
            // Later refreshes skip this step.
            if(activity.swipeRefresh.getVisibility() == View.GONE){
            activity.loadingView.setVisibility(View.GONE);
            activity.swipeRefresh.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();
            // The same body is parsed again for the error dialog. A body that is not JSON at all
            // fails here too and gets the dialog's unknown error.
            try {
                DialogHelper.showErrorDialog(activity, new JSONObject((String) value));
            } catch (JSONException ex) {
                DialogHelper.showErrorDialog(activity, new JSONObject());
            }
        }
    }

    @Override
    public void onComplete(Task event) {
        // Mode 2 stores result "1"; every other mode stores "0".
        switch (mode) {
            case 2:
                // The task's outcome is not inspected, so a failed subscription also stores "1".
                activity.preferences.edit().putString("result", "1").apply();
                break;
            default:
                activity.preferences.edit().putString("result", "0").apply();
                break;
        }
    }
}
