// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Home, menus and information pages (issue 8): its endpoints, answered from the server's state. */
final class HomeApi {
    /** A notification sent to every user. */
    static final class Notification {
        int id;
        String date, title, text;
    }

    /** A banner of the home slider: an absolute image URL and its text. */
    record Banner(String image, String data) {
    }

    /** The home popup message: shown once per id. */
    record Message(String id, String image, String text) {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    /** The rates page's keys and the games whose rates they show. */
    private static final String[][] RATES = {{"single", "Single Digit"}, {"jodi", "Jodi Digit"},
            {"singlepatti", "Single Pana"}, {"doublepatti", "Double Pana"}, {"triplepatti", "Triple Pana"},
            {"halfsangam", "Half Sangam"}, {"fullsangam", "Full Sangam"}, {"sp", "Single Pana"},
            {"dp", "Double Pana"}, {"tp", "Triple Pana"}, {"cp", "Single Pana"}, {"fp", "Single Pana"}};

    private final StubServer server;
    final List<Notification> notifications = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    Message message;
    /** The content pages by their onlyContent name. */
    final Map<String, String> pages = new LinkedHashMap<>();
    /** Ideas sent, as "mobile: idea". */
    final List<String> ideas = new ArrayList<>();
    /** Sessions that already got their user's own settings (the referral code). */
    private final Set<String> delivered = new HashSet<>();

    HomeApi(StubServer server) {
        this.server = server;
        pages.put("notice", "<h3>Notice</h3><p>Results are declared at each market's open and close time.</p>");
        pages.put("game_rules", "<h3>Game rules</h3><p>Bets close at the market's open and close times.</p>");
        pages.put("videos", "<h3>Videos</h3><p>How to play, deposit and withdraw.</p>");
        notify("Welcome", "Results and news are posted here.");
        banners.add(new Banner("/banners/1.png", "Play and win"));
        server.files.put("/banners/1.png", placeholder());
        server.fileTypes.put("/banners/1.png", "image/png");
        message = new Message("1", "", "Welcome! Results are declared here every day.");
        server.endpoints.put("/api/dashboard", this::dashboard);
        server.endpoints.put("/api/notifications", this::notifications);
        server.endpoints.put("/api/content", this::content);
        server.endpoints.put("/api/game-rates", this::rates);
        server.endpoints.put("/api/referral", this::referral);
        server.endpoints.put("/api/submit-idea", this::idea);
        server.endpoints.put("/api/img_download.php", this::download);
    }

    /** A banner image: one solid colour. */
    static byte[] placeholder() {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x3949AB));
        graphics.fillRect(0, 0, 320, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Posts a notification to everyone; the newest has the highest id. */
    Notification notify(String title, String text) {
        Notification notification = new Notification();
        notification.id = notifications.size() + 1;
        notification.date = server.now().toLocalDate().format(DATE);
        notification.title = title;
        notification.text = text;
        notifications.add(notification);
        return notification;
    }

    /** B1: wallet, main markets with status and results, banners, popup, notification and chat counts. */
    String dashboard(Map<String, String> params) {
        StubServer.User user = server.user(params);
        if (user == null || user.blocked) {
            return StubServer.obj("auth", false, "error", user == null ? "Session expired" : "User blocked");
        }
        List<Object> reply = new ArrayList<>(List.of("auth", true));
        // Settings go again only when they changed (or this session lacks its own code): data[] recreates the screen.
        String hash = server.settingsHash();
        boolean settingsSent = delivered.add(user.session) | !hash.equals(params.get("hash"));
        if (settingsSent) {
            List<StubServer.Json> data = new ArrayList<>();
            Map<String, String> settings = new LinkedHashMap<>(server.settings);
            settings.put("code", user.code);
            settings.put("setting_hash", hash);
            settings.forEach((key, value) -> data.add(new StubServer.Json(StubServer.obj("data_key", key, "data", value))));
            reply.addAll(List.of("data", data));
        }
        LocalTime now = server.now().toLocalTime();
        LocalDate today = server.now().toLocalDate();
        List<StubServer.Json> markets = new ArrayList<>();
        for (StubServer.Market market : server.markets) {
            if (market.kind.equals("main")) {
                markets.add(new StubServer.Json(StubServer.obj("market", market.name,
                        "result", result(market.openResult.get(today), market.closeResult.get(today)),
                        "is_open", market.isOpen(now) ? "1" : "0", "is_close", market.isClose(now) ? "1" : "0",
                        "open_time", market.holiday ? "HOLIDAY" : market.open.format(TIME),
                        "close_time", market.holiday ? "HOLIDAY" : market.close.format(TIME))));
            }
        }
        reply.addAll(List.of("wallet", String.valueOf(user.wallet), "result", markets));
        if (!banners.isEmpty()) {
            List<StubServer.Json> images = new ArrayList<>();
            banners.forEach(b -> images.add(new StubServer.Json(StubServer.obj("image",
                    b.image().startsWith("/") ? server.url() + b.image() : b.image(), "data", b.data()))));
            reply.addAll(List.of("images", images));
        }
        // The popup waits for the recreated screen's request, so that it is not shown on the screen being replaced.
        if (message != null && !settingsSent) {
            reply.addAll(List.of("msgs", new StubServer.Json(StubServer.obj("id", message.id(),
                    "image_msg", message.image(), "text_msg", message.text()))));
        }
        int seen = parse(params.get("new_notification"));
        reply.addAll(List.of("new_notification", lastId() > seen ? "1" : "0",
                "pending_message", server.unreadChats.applyAsInt(user)));
        return StubServer.obj(reply.toArray());
    }

    /** A market's result of the day: open panna, jodi, close panna, stars for what is not declared yet. */
    static String result(String open, String close) {
        return (open == null ? "***" : open) + "-" + (open == null ? "*" : digit(open))
                + (close == null ? "*" : digit(close)) + "-" + (close == null ? "***" : close);
    }

    /** The digit of a panna: the last digit of its digits' sum. */
    static int digit(String panna) {
        return panna.chars().map(c -> c - '0').sum() % 10;
    }

    int lastId() {
        return notifications.isEmpty() ? 0 : notifications.get(notifications.size() - 1).id;
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** B2: the notifications, newest first, and the newest id (the app stores it as seen). */
    String notifications(Map<String, String> params) {
        if (server.user(params) == null) {
            return StubServer.obj("error", "Session expired");
        }
        List<StubServer.Json> data = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notification n = notifications.get(i);
            data.add(new StubServer.Json(StubServer.obj("date", n.date, "title", n.title, "notification", n.text)));
        }
        return StubServer.obj("lastNotificationId", String.valueOf(lastId()), "data", data);
    }

    /** B3: the notice, game rules and videos pages. */
    String content(Map<String, String> params) {
        if (server.user(params) == null) {
            return StubServer.obj("error", "Session expired");
        }
        String page = pages.get(params.getOrDefault("onlyContent", ""));
        return page == null ? StubServer.obj("error", "Page not found") : StubServer.obj("content", page);
    }

    /** B4: what a bet of 10 wins, per game, for the main, starline and delhi markets. */
    String rates(Map<String, String> params) {
        if (server.user(params) == null) {
            return StubServer.obj("error", "Session expired");
        }
        List<Object> reply = new ArrayList<>();
        for (String[] rate : RATES) {
            reply.addAll(List.of(rate[0], rate(rate[1])));
        }
        reply.addAll(List.of("star", new StubServer.Json(StubServer.obj("single", rate("Single Digit"),
                "singlepatti", rate("Single Pana"), "doublepatti", rate("Double Pana"),
                "triplepatti", rate("Triple Pana"))),
                "delhi", new StubServer.Json(StubServer.obj("single", rate("Single Digit"), "jodi", rate("Jodi Digit")))));
        return StubServer.obj(reply.toArray());
    }

    private String rate(String game) {
        return "10 - " + server.rates.getOrDefault(game, 0L);
    }

    /** The rates' name of a game that bids name by its code, e.g. "single" gives "Single Digit"; others stay. */
    static String rateName(String game) {
        for (String[] rate : RATES) {
            if (rate[0].equals(game)) {
                return rate[1];
            }
        }
        return game;
    }

    /** A14: the referral text with the user's own code; with a code, the friend's code is recorded as referrer. */
    String referral(Map<String, String> params) {
        StubServer.User user = server.user(params);
        if (user == null) {
            return StubServer.obj("error", "Session expired");
        }
        String code = params.get("code");
        if (code == null) {
            return StubServer.obj("data", "Your referral code is " + user.code
                    + ". Share it: your friends enter it at signup or here.");
        }
        StubServer.User referrer = null;
        for (StubServer.User other : server.users.values()) {
            if (other != user && code.trim().equalsIgnoreCase(other.code)) {
                referrer = other;
            }
        }
        if (referrer == null) {
            return StubServer.obj("data", "Invalid referral code");
        } else if (!user.referrer.isEmpty()) {
            return StubServer.obj("data", "A referral code is already applied");
        }
        user.referrer = referrer.mobile;
        return StubServer.obj("data", "Referral code applied: " + referrer.code);
    }

    /** B5: the idea box. */
    String idea(Map<String, String> params) {
        StubServer.User user = server.user(params);
        if (user == null) {
            return StubServer.obj("error", "Session expired");
        }
        ideas.add(user.mobile + ": " + params.getOrDefault("idea", ""));
        return StubServer.obj("success", true);
    }

    /** §3: a data: URL (hex of its text) from the in-app browser, saved as a file the page then opens. */
    String download(Map<String, String> params) {
        byte[] bytes;
        String meta;
        try {
            String url = new String(HexFormat.of().parseHex(params.getOrDefault("base64", "")), StandardCharsets.UTF_8);
            int comma = url.indexOf(',');
            if (!url.startsWith("data:") || comma < 0) {
                throw new IllegalArgumentException("not a data URL");
            }
            meta = url.substring(5, comma);
            String body = url.substring(comma + 1);
            bytes = meta.endsWith(";base64") ? Base64.getDecoder().decode(body)
                    : URLDecoder.decode(body, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Status(400, StubServer.obj("error", "Not a data URL"));
        }
        String path = "/downloads/" + server.newSession();
        server.files.put(path, bytes);
        server.fileTypes.put(path, meta.isEmpty() ? "text/plain" : meta.split(";")[0]);
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + path + "\"></head>"
                + "<body><a href=\"" + path + "\" download>Download</a></body></html>";
    }
}
