// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Support chat and uploads (issue 12): its endpoints, answered from the server's state. */
final class ChatApi {
    /** One message; seen = read by the other side (the user for an admin message, an admin for a user message). */
    static final class Message {
        String content, attachmentUrl, attachmentType, thumbnail, duration, time;
        boolean fromAdmin, seen;
        long order;
    }

    /** The one conversation between a user and the admins. */
    static final class Conversation {
        String id, mobile;
        final List<Message> messages = new ArrayList<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd MMM hh:mm a", Locale.US);

    private final StubServer server;
    /** Conversations by id. */
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private long counter;

    ChatApi(StubServer server) {
        this.server = server;
        server.endpoints.put("/conversations", this::list);
        server.endpoints.put("/conversations/", this::below);
        server.unreadChats = this::unread;
    }

    /** Messages the user has not read: an admin counts every user message no admin has seen. */
    int unread(StubServer.User user) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (user.admin || conversation.mobile.equals(user.mobile)) {
                for (Message message : conversation.messages) {
                    count += message.fromAdmin != user.admin && !message.seen ? 1 : 0;
                }
            }
        }
        return count;
    }

    /** F1: every conversation, newest first (admin). */
    String list(Map<String, String> params) {
        admin(params);
        List<Conversation> all = new ArrayList<>(conversations.values());
        all.sort(Comparator.comparingLong((Conversation c) -> c.messages.isEmpty() ? 0 : last(c).order).reversed());
        List<StubServer.Json> rows = new ArrayList<>();
        for (Conversation conversation : all) {
            StubServer.User user = server.users.get(conversation.mobile);
            boolean unseen = false;
            for (Message message : conversation.messages) {
                unseen |= !message.fromAdmin && !message.seen;
            }
            String text = conversation.messages.isEmpty() ? "" : last(conversation).content;
            rows.add(new StubServer.Json(StubServer.obj("id", conversation.id, "user", userJson(user),
                    "last_message", new StubServer.Json(StubServer.obj("message", text, "is_seen", unseen ? 0 : 1)))));
        }
        return StubServer.array(rows).text();
    }

    /** Everything below /conversations/: broadcast, search, start, upload, mine, one conversation, its messages. */
    String below(Map<String, String> params) {
        String path = params.get("_path");
        if (path.equals("upload")) {
            return upload(params);
        }
        StubServer.User user = user(params);
        if (path.equals("broadcast")) {
            return broadcast(admin(params), params.getOrDefault("content", ""));
        } else if (path.startsWith("search/")) {
            admin(params);
            return search(path.substring("search/".length()));
        } else if (path.startsWith("start/")) {
            admin(params);
            StubServer.User other = server.users.get(path.substring("start/".length()));
            if (other == null || other.admin) {
                throw new StubServer.Status(404, StubServer.obj("error", "User not found"));
            }
            return StubServer.obj("id", conversationOf(other).id);
        } else if (path.equals("mine")) {
            return conversation(user, conversationOf(user), false);
        }
        String[] parts = path.split("/");
        Conversation conversation = conversations.get(parts[0]);
        if (conversation == null || !user.admin && !conversation.mobile.equals(user.mobile)) {
            throw new StubServer.Status(404, StubServer.obj("error", "Conversation not found"));
        }
        if (parts.length == 2 && parts[1].equals("messages") && "POST".equals(params.get("_method"))) {
            return post(user, conversation, params);
        }
        return conversation(user, conversation, false);
    }

    /** F5: the conversation with its messages (or only the new one); the viewer has now seen the other side's. */
    String conversation(StubServer.User viewer, Conversation conversation, boolean newest) {
        List<StubServer.Json> rows = new ArrayList<>();
        for (Message message : conversation.messages) {
            if (message.fromAdmin != viewer.admin) {
                message.seen = true;
            }
            if (!newest || message == last(conversation)) {
                rows.add(new StubServer.Json(StubServer.obj("content", message.content, "is_from_admin",
                        message.fromAdmin ? 1 : 0, "attachment_url", message.attachmentUrl, "attachment_type",
                        message.attachmentType, "formatted_time", message.time, "thumbnail", message.thumbnail,
                        "duration", message.duration)));
            }
        }
        return StubServer.obj("id", conversation.id, "user", userJson(server.users.get(conversation.mobile)),
                "messages", StubServer.array(rows));
    }

    /** F6: a text message, or "file" with an uploaded attachment; the reply holds the new message. */
    String post(StubServer.User sender, Conversation conversation, Map<String, String> params) {
        String content = params.getOrDefault("content", "");
        String attachment = params.getOrDefault("attachment_url", "");
        if (content.isEmpty() || content.equals("file") && !server.files.containsKey(attachment)) {
            throw new StubServer.Status(422, StubServer.obj("error", "Please enter message"));
        }
        add(conversation, sender.admin, content, attachment, params.getOrDefault("attachment_type", ""),
                params.getOrDefault("thumbnail", ""), params.getOrDefault("duration", ""));
        return conversation(sender, conversation, true);
    }

    /** F2: one admin message to every user, each in their own conversation. */
    String broadcast(StubServer.User admin, String content) {
        if (content.isEmpty()) {
            throw new StubServer.Status(422, StubServer.obj("error", "Please enter message"));
        }
        for (StubServer.User user : new ArrayList<>(server.users.values())) {
            if (!user.admin) {
                add(conversationOf(user), true, content, "", "", "", "");
            }
        }
        return StubServer.array(List.of(new StubServer.Json(StubServer.obj("message", "Message sent to all users")))).text();
    }

    /** F3: users whose name or mobile holds the text. */
    String search(String text) {
        List<StubServer.Json> rows = new ArrayList<>();
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        for (StubServer.User user : server.users.values()) {
            if (!user.admin && !wanted.isEmpty() && (user.mobile.contains(wanted)
                    || user.name != null && user.name.toLowerCase(Locale.ROOT).contains(wanted))) {
                rows.add(new StubServer.Json(StubServer.obj("name", user.name, "mobile", user.mobile)));
            }
        }
        return StubServer.array(rows).text();
    }

    /** F7: a multipart upload (session and duration as text parts, file and an optional thumbnail), stored and served. */
    String upload(Map<String, String> params) {
        String type = params.getOrDefault("_content_type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new StubServer.Status(400, StubServer.obj("error", "Expected a multipart body"));
        }
        Map<String, String[]> parts = parts(params.get("_body"), type.substring(at + "boundary=".length()));
        String[] session = parts.get("session");
        user(Map.of("session", session == null ? "" : session[2]));
        String[] file = parts.get("file");
        String fileType = file == null ? "" : kind(file[1]);
        if (fileType.isEmpty()) {
            throw new StubServer.Status(415, StubServer.obj("error", "Unsupported file"));
        }
        String reply = "\"url\":" + StubServer.quote(store(file)) + ",\"file_type\":" + StubServer.quote(fileType);
        if (parts.containsKey("thumbnail")) {
            reply += ",\"thumbnail_url\":" + StubServer.quote(store(parts.get("thumbnail")));
        }
        return "{" + reply + "}";
    }

    /** The message kind the app shows for a MIME type: image, audio (also video/3gpp), video, or "" for none. */
    static String kind(String mime) {
        if (mime.startsWith("image/")) {
            return "image";
        } else if (mime.startsWith("audio/") || mime.equals("video/3gpp")) {
            return "audio";
        }
        return mime.startsWith("video/") ? "video" : "";
    }

    /** Multipart parts by name: {file name or null, content type, content (ISO-8859-1 bytes as text)}. */
    static Map<String, String[]> parts(String body, String boundary) {
        Map<String, String[]> parts = new HashMap<>();
        for (String part : body.split("--" + boundary.replace("\"", ""), -1)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, split);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            String contentType = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                parts.put(name, new String[]{fileName, contentType, part.substring(split + 4, part.length() - 2)});
            }
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        return at < 0 ? null : headers.substring(at + key.length() + 3, headers.indexOf('"', at + key.length() + 3));
    }

    /** Stores one file part under a new path and returns the path (the app prefixes the server's base URL). */
    private String store(String[] part) {
        String path = "/uploads/chat/" + (++counter) + "-" + (part[0] == null ? "file" : part[0]);
        server.files.put(path, part[2].getBytes(StandardCharsets.ISO_8859_1));
        server.fileTypes.put(path, part[1].isEmpty() ? "application/octet-stream" : part[1]);
        return path;
    }

    private void add(Conversation conversation, boolean fromAdmin, String content, String url, String type,
            String thumbnail, String duration) {
        Message message = new Message();
        message.content = content;
        message.fromAdmin = fromAdmin;
        message.attachmentUrl = url;
        message.attachmentType = type;
        message.thumbnail = thumbnail;
        message.duration = duration;
        message.time = server.now().format(TIME);
        message.order = ++counter;
        conversation.messages.add(message);
    }

    private Conversation conversationOf(StubServer.User user) {
        for (Conversation conversation : conversations.values()) {
            if (conversation.mobile.equals(user.mobile)) {
                return conversation;
            }
        }
        Conversation conversation = new Conversation();
        conversation.id = String.valueOf(conversations.size() + 1);
        conversation.mobile = user.mobile;
        conversations.put(conversation.id, conversation);
        return conversation;
    }

    private static Message last(Conversation conversation) {
        return conversation.messages.get(conversation.messages.size() - 1);
    }

    private static StubServer.Json userJson(StubServer.User user) {
        return new StubServer.Json(StubServer.obj("mobile", user.mobile, "name", user.name));
    }

    /** The user of the request's session; none (or a blocked one) ends the request as an expired session. */
    private StubServer.User user(Map<String, String> params) {
        StubServer.User user = server.user(params);
        if (user == null || user.blocked) {
            throw new StubServer.Status(401, StubServer.obj("error", "Session expired"));
        }
        return user;
    }

    private StubServer.User admin(Map<String, String> params) {
        StubServer.User user = user(params);
        if (!user.admin) {
            throw new StubServer.Status(403, StubServer.obj("error", "Only the admin can do this"));
        }
        return user;
    }
}
