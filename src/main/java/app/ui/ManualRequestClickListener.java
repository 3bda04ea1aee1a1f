/*
 * Handles two buttons of the manual_request screen. Mode 0 checks that the amount and transaction
 * id fields are filled, then shows a LoadingDialog and posts a create-payment-request call through
 * Volley, handing the reply to ResponseHandler and failures to ApiCallbackHandler; any other mode
 * opens the image picker for a gallery image, with the result returned to the activity under
 * request code 102.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.UiHelper;

import app.response.ResponseHandler;
import com.android.volley.toolbox.Volley;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.sara777.androidmatkaa.manual_request;
import app.loading.LoadingDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.android.volley.DefaultRetryPolicy;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ManualRequestClickListener implements View.OnClickListener
{
    public final int mode;
    public final manual_request activity;
    public ManualRequestClickListener(manual_request activity,int mode)
    {
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:
                manual_request activity=this.activity;
                // Only one error shows per click: an empty amount stops the check before the
                // transaction id is looked at.
                if (UiHelper.isEmpty(activity.amountInput)) {
                    activity.amountInput.setError("Enter Points");
                }
                else if (UiHelper.isEmpty(activity.transactionIdInput)) {
                    activity.transactionIdInput.setError("Enter transaction id");
                }
                else {
                    // The dialog is kept in the activity's loadingDialog field, replacing any
                    // earlier one, before the request is queued.
                    activity.loadingDialog = new LoadingDialog(activity,23);
                    activity.loadingDialog.show();
                    // A new request queue is built on every valid click, from the application
                    // context.
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());

                    Request request=new ParamsRequest(activity, Utils.appendTwo(new StringBuilder(),DialogHelper.apiUrl, "create-payment-request"),
                            new ResponseHandler(20,activity),new ApiCallbackHandler(13,activity),25,false);
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;

            default:
                ImagePicker.Builder config = new ImagePicker.Builder(this.activity);
                config.activity = this.activity;
                config.imageProvider = ImageProvider.BOTH;
                config.mimeTypes = new String[0];
                config.crop = true;
                // These later assignments override the BOTH provider and empty type list set just
                // above, so only gallery images of PNG or JPEG types are offered.
                config.imageProvider = ImageProvider.GALLERY;
                config.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};

                // Rather than a builder start call, the intent for ImagePickerActivity is
                // assembled by hand, with each setting copied into a Bundle under the picker's
                // extra keys.
                Activity context = config.activity;
                Intent intent = new Intent(context, ImagePickerActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("extra.image_provider", config.imageProvider);
                extras.putStringArray("extra.mime_types", config.mimeTypes);
                extras.putBoolean("extra.crop", config.crop);
                extras.putFloat("extra.crop_x", 0.0f);
                extras.putFloat("extra.crop_y", 0.0f);
                extras.putInt("extra.max_width", 0);
                extras.putInt("extra.max_height", 0);
                extras.putLong("extra.image_max_size", 0L);
                extras.putString("extra.save_directory", null);
                intent.putExtras(extras);
                // The picked image comes back through the activity's onActivityResult with request
                // code 102.
                context.startActivityForResult(intent,102);
                break;
        }
    }
}
