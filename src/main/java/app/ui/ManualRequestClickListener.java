package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;

import app.response.ResponseHandler;
import com.bumptech.glide.c_2;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.sara777.androidmatkaa.manual_request;
import loading.LoadingDialog;
import network.Request;
import network.RequestQueue;
import picker.PickerOptions;
import retry.DefaultRetryPolicy;
import source.ImageSource;

/**
 * Mode 0 checks the form and submits a payment request; any other mode opens the image picker.
 */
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
                // Checks run in order, so only the first empty field gets an error and nothing is
                // sent until both pass.
                if (s0_2.v(activity.pointsInput)) {
                    activity.pointsInput.setError("Enter Points");
                }
                else if (s0_2.v(activity.transactionIdInput)) {
                    activity.transactionIdInput.setError("Enter transaction id");
                }
                else {
                    // Stored on the activity before the request is queued, replacing any earlier
                    // dialog reference.
                    activity.loadingDialog = new LoadingDialog(activity,23);
                    activity.loadingDialog.showLoading();
                    RequestQueue queue = c_2.t(activity.getApplicationContext());

                    Request request=new ParamsRequest(activity, Utils.appendTwo(new StringBuilder(),DialogHelper.apiUrl, "create-payment-request"),
                            new ResponseHandler(20,activity),new ApiCallbackHandler(13,activity),25,false);
                    // Set before add() so the queued request already carries this policy.
                    request.retryPolicy= new DefaultRetryPolicy(0);
                    queue.add(request);
                }
                break;

            default:
                PickerOptions config = new PickerOptions();
                config.activity = this.activity;
                // provider and mimeTypes are each assigned twice; only GALLERY and the three image
                // types reach the intent.
                config.provider = ImageSource.BOTH;
                config.mimeTypes = new String[0];
                config.crop = true;
                config.provider = ImageSource.GALLERY;
                config.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};

                // The cast holds because config.activity was just set to this listener's activity.
                Activity context = (Activity) config.activity;
                Intent intent = new Intent(context, ImagePickerActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("extra.image_provider", (ImageSource) config.provider);
                extras.putStringArray("extra.mime_types", (String[]) config.mimeTypes);
                extras.putBoolean("extra.crop", config.crop);
                extras.putFloat("extra.crop_x", 0.0f);
                extras.putFloat("extra.crop_y", 0.0f);
                extras.putInt("extra.max_width", 0);
                extras.putInt("extra.max_height", 0);
                extras.putLong("extra.image_max_size", 0L);
                extras.putString("extra.save_directory", null);
                intent.putExtras(extras);
                // The picked image comes back to the activity's onActivityResult under request
                // code 102, so both sides must use the same number.
                context.startActivityForResult(intent,102);
                break;
        }
    }
}
