/*
 * An immutable chat message, with every field set once in the constructor.
 */
package app.ui;

/**
 * One message of a conversation. A media message has message "" or "file"; its attachment path
 * (relative to the server's base URL) is mediaPath and type is "image", "audio" or "video".
 */
public final class ChatMessage {
    public final String message;
    public final boolean fromAdmin;
    public final String mediaPath;
    public final String type;
    public final String time;
    public final String thumbnailPath;
    /**
     * Stored as given, with no parsing or checks.
     */
    public final String duration;

    public ChatMessage(String content, boolean fromAdmin, String attachmentUrl, String attachmentType, String formattedTime, String thumbnail, String duration) {
        this.message = content;
        this.fromAdmin = fromAdmin;
        this.mediaPath = attachmentUrl;
        this.type = attachmentType;
        this.time = formattedTime;
        this.thumbnailPath = thumbnail;
        this.duration = duration;
    }
}
