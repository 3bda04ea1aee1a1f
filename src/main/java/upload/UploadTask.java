/*
 * Value object for one chat upload: all four fields are final and set only in the constructor. The
 * byte array is kept as passed, not copied, so later changes to it by the caller would show
 * through.
 */
package upload;

import android.net.Uri;

import com.sara777.androidmatkaa.ChatScreen;

/**
 * The file a chat upload sends: its bytes, an optional thumbnail (read through the owner's
 * content resolver) and the duration text sent as a form field.
 */
public final class UploadTask {
    public final ChatScreen owner;
    public final byte[] fileBytes;
    public final Uri thumbnailUri;
    public final String duration;

    public UploadTask(ChatScreen owner, byte[] fileBytes, Uri thumbnailUri, String duration) {
        this.owner = owner;
        this.fileBytes = fileBytes;
        this.thumbnailUri = thumbnailUri;
        this.duration = duration;
    }
}
