/*
 * Builds a Volley multipart/form-data POST that uploads a chat attachment described by an
 * UploadTask. getBody assembles the whole payload in memory. It writes the text fields from
 * getParams (the stored session and the task's duration), then the file parts from buildFileParts
 * (an optional thumbnail read from the task's Uri and the main file bytes), then the closing
 * boundary. parseNetworkResponse passes the raw NetworkResponse through, and the deliver methods
 * hand results to the listeners given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.sara777.androidmatkaa.ChatScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import upload.UploadTask;

public final class MultipartUploadRequest extends Request {
    public final String boundary;
    public final Response.Listener listener;
    public final String mimeType;
    public final Response.ErrorListener errorListener;
    /**
     * Supplies the owner screen, duration, thumbnail Uri and file bytes that are read while the
     * body is built.
     */
    public final UploadTask task;

    public MultipartUploadRequest(UploadTask task, String url, Response.Listener listener, Response.ErrorListener errorListener, String fileType) {
        super(Request.Method.POST, url, errorListener);
        // The boundary is derived per request from the current time. getBodyContentType() must
        // return the same value the body uses, or the parts cannot be split apart.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.task = task;
        this.mimeType = fileType;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void deliverError(VolleyError error) {
        this.errorListener.onErrorResponse(error);
    }

    @Override
    public final void deliverResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        this.listener.onResponse(networkResponse);
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Text fields are written first, and each one becomes its own part opened by a
            // boundary line.
            Map params = getParams();
            if (params.size() > 0) {
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        writeTextPart(dataOutputStream, (String) entry.getKey(), (String) entry.getValue());
                    }
                } catch (UnsupportedEncodingException encodingError) {
                    throw new RuntimeException("Encoding not supported: UTF-8", encodingError);
                }
            }
            HashMap fileData = buildFileParts();
            if (fileData.size() > 0) {
                writeFilePart(dataOutputStream, fileData);
            }
            // The final delimiter is the boundary with two extra dashes, which ends the multipart
            // body after all parts.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // If a write fails, the body is null rather than a partial payload.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public final Map getHeaders() {
        return Collections.EMPTY_MAP;
    }

    @Override
    public final Map getParams() {
        Map params = new HashMap();
        UploadTask task = this.task;
        // Reads the session from private preferences. If no session is stored the value is null,
        // and string concatenation in writeTextPart writes it as the text null.
        params.put("session", ((ChatScreen) task.owner).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        params.put("duration", (String) task.duration);
        return params;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            Cache.Entry parsedResponse = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(response, parsedResponse);
        } catch (Exception e) {
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }
    }

    public final void writeTextPart(DataOutputStream dataOutputStream, String key, String value) throws IOException {
        // Each text part is a boundary line, a Content-Disposition header naming the field, a
        // blank line, and then the value followed by CRLF.
        dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes(value + "\r\n");
    }

    public final void writeFilePart(DataOutputStream dataOutputStream, HashMap fileData) throws IOException {
        for (Map.Entry entry : (Set<Map.Entry>) fileData.entrySet()) {
            AttachmentData attachment = (AttachmentData) entry.getValue();
            String fieldName = (String) entry.getKey();
            dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + attachment.name + "\"\r\n");
            // The value held in attachment.path is sent as the part's Content-Type, and the header
            // is left out when that value is blank.
            String mimeType = attachment.path;
            if (!mimeType.trim().isEmpty()) {
                dataOutputStream.writeBytes("Content-Type: " + mimeType + "\r\n");
            }
            dataOutputStream.writeBytes("\r\n");
            InputStream attachmentStream = new ByteArrayInputStream(attachment.data);
            // For a ByteArrayInputStream, available() is the count of bytes left, so the data is
            // copied in chunks of at most 1 MiB. For example, 2,500,000 bytes go out as 1,048,576,
            // then 1,048,576, then 402,848; after that available() is 0, read returns 0 and the
            // loop ends. Empty data writes no bytes.
            int chunkSize = Math.min(attachmentStream.available(), 1048576);
            byte[] buffer = new byte[chunkSize];
            int read = attachmentStream.read(buffer, 0, chunkSize);
            while (read > 0) {
                dataOutputStream.write(buffer, 0, chunkSize);
                chunkSize = Math.min(attachmentStream.available(), 1048576);
                read = attachmentStream.read(buffer, 0, chunkSize);
            }
            dataOutputStream.writeBytes("\r\n");
        }
    }

    public final HashMap buildFileParts() {
        HashMap fileParts = new HashMap();
        String fileExtension = this.mimeType;
        Log.e("fileExtension", "ext is - ".concat(fileExtension));
        String fileName = "";
        // The part's file name comes from the MIME type. substring(6) drops the six-character
        // prefix, so "image/png" gives "image.png".
        if (fileExtension.startsWith("image/")) {
            fileName = "image." + fileExtension.substring(6);
        } else if (fileExtension.startsWith("audio/") || fileExtension.equals("video/3gpp")) {
            fileName = "audio." + fileExtension.substring(6);
        } else if (fileExtension.startsWith("video/")) {
            fileName = "video." + fileExtension.substring(6);
        } else {
            // Any other type keeps the whole type string after the dot, so "application/pdf" gives
            // "file.application/pdf".
            fileName = "file.".concat(fileExtension);
        }
        UploadTask task = this.task;
        Uri fileUri = (Uri) task.thumbnailUri;
        // A thumbnail part is added only when the task has a thumbnail Uri. The Uri is read in
        // full through the owner screen's content resolver, and a read failure becomes a
        // RuntimeException.
        if (fileUri != null && !fileUri.equals("")) {
            try (InputStream inputStream = ((ChatScreen) task.owner).getContentResolver().openInputStream((Uri) task.thumbnailUri)) {
                ByteArrayOutputStream thumbnailBytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    thumbnailBytes.write(buffer, 0, bytesRead);
                }
                byte[] imageBytes = thumbnailBytes.toByteArray();
                // The thumbnail name is made distinct per call from the current time, ends in .jpg
                // and is sent with image/jpeg as its type.
                String thumbName = "thumb_" + System.currentTimeMillis() + ".jpg";
                fileParts.put("thumbnail", new AttachmentData(thumbName, "image/jpeg", imageBytes));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The main file part is always added, under the field name file, with the MIME type given
        // to the constructor.
        fileParts.put("file", new AttachmentData(fileName, fileExtension, (byte[]) task.fileBytes));
        return fileParts;
    }
}
