/*
 * Success listener for a Volley upload request. The reply body is decoded to text and given to the
 * handler together with the caller's extraData; afterDelivery runs only after that handler call
 * returns, and is skipped when null.
 */
package upload;

import app.ui.ResponseListener;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.HashMap;

/**
 * Receives the raw reply of a MultipartUploadRequest and hands its body, with the caller's extra
 * values ("thumbnail", "duration"), to the app's upload handler; then runs afterDelivery, if any.
 */
public final class UploadResponseCallback implements Response.Listener<NetworkResponse> {
    public final ResponseListener handler;
    public final HashMap extraData;
    public final Runnable afterDelivery;

    public UploadResponseCallback(ResponseListener handler, HashMap extraData, Runnable afterDelivery) {
        this.handler = handler;
        this.extraData = extraData;
        this.afterDelivery = afterDelivery;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        handler.onResponse(new String(response.data), extraData);
        if (afterDelivery != null) {
            afterDelivery.run();
        }
    }
}
