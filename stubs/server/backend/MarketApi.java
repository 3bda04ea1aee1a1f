// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/** Markets, starline, jackpot, results and charts (issue 10): its endpoints, answered from the server's state. */
final class MarketApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private final StubServer server;
    /** The starline markets listed on starline_markets; each shows the starline slots of server.markets. */
    final List<String> starlineMarkets = new ArrayList<>(List.of("TWENTY STARLINE"));

    MarketApi(StubServer server) {
        this.server = server;
        server.endpoints.put("/api/bazar", this::bazar);
        server.endpoints.put("/api/starline-markets", this::starlineMarkets);
        server.endpoints.put("/api/starline-timings", this::starlineTimings);
        server.endpoints.put("/api/jackpot-markets", this::jackpotMarkets);
        server.endpoints.put("/api/result-history", this::resultHistory);
        server.endpoints.put("/api/chart-markets", this::chartMarkets);
        server.endpoints.put("/results/jodi/", params -> chart(params, true));
        server.endpoints.put("/results/panel/", params -> chart(params, false));
        server.endpoints.put("/api/chart/starline", this::starlineChart);
    }

    /** D4: the main markets with their open and close times and whether each session takes bets now. */
    String bazar(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        LocalTime now = server.now().toLocalTime();
        List<String> rows = new ArrayList<>();
        for (StubServer.Market market : markets("main")) {
            rows.add(StubServer.obj("market", market.name, "is_open", flag(market.isOpen(now)),
                    "open", time(market.open), "is_close", flag(market.isClose(now)), "close", time(market.close)));
        }
        return StubServer.obj("data", json(rows));
    }

    /** D2: the starline markets. */
    String starlineMarkets(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        List<String> rows = new ArrayList<>();
        for (String name : starlineMarkets) {
            rows.add(StubServer.obj("name", name));
        }
        return StubServer.obj("data", json(rows));
    }

    /** D3: the starline rates and today's slots, each running until its time, with its result. */
    String starlineTimings(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        String rates = StubServer.obj("single", rate("Single Digit"), "single_pana", rate("Single Pana"),
                "double_pana", rate("Double Pana"), "triple_pana", rate("Triple Pana"));
        return StubServer.obj("rates", new StubServer.Json(rates), "games", json(slots("starline", "name")));
    }

    /** D1: the jackpot rates and today's markets, each running until its time, with its result. */
    String jackpotMarkets(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        String rates = StubServer.obj("single", rate("Single Digit"), "jodi", rate("Jodi Digit"));
        return StubServer.obj("rates", new StubServer.Json(rates), "games", json(slots("jackpot", "name2")));
    }

    /** D6: the results declared on one day (yyyy-MM-dd) for the markets of one type (main, starline, jackpot). */
    String resultHistory(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        LocalDate day;
        try {
            day = LocalDate.parse(params.getOrDefault("date", ""));
        } catch (DateTimeParseException e) {
            return StubServer.obj("error", "Invalid date");
        }
        List<String> rows = new ArrayList<>();
        for (StubServer.Market market : markets(params.getOrDefault("type", ""))) {
            if (market.openResult.containsKey(day)) {
                rows.add(StubServer.obj("market", market.name, "result", result(market, day)));
            }
        }
        return StubServer.obj("results", json(rows));
    }

    /** D5: the markets that have charts. */
    String chartMarkets(Map<String, String> params) {
        if (server.user(params) == null) {
            return expired();
        }
        List<String> names = new ArrayList<>();
        for (StubServer.Market market : markets("main")) {
            names.add(market.name);
        }
        return StubServer.obj("markets", names);
    }

    /** §3: the jodi or panel chart of a main market: one row per day with a declared result. */
    String chart(Map<String, String> params, boolean jodi) {
        String name = params.get("_path").replace('+', ' ');
        StubServer.Market market = server.market(name);
        if (market == null || !market.kind.equals("main")) {
            throw new StubServer.Status(404, page("Chart", "<p>No market " + escape(name) + "</p>"));
        }
        StringBuilder rows = new StringBuilder("<table><tr><th>Date</th><th>Result</th></tr>");
        for (LocalDate day : new TreeSet<>(market.openResult.keySet())) {
            String result = result(market, day);
            rows.append("<tr><td>").append(day).append("</td><td>")
                    .append(jodi ? result.substring(4, 6) : result).append("</td></tr>");
        }
        return page(market.name + (jodi ? " Jodi Chart" : " Panel Chart"), rows.append("</table>").toString());
    }

    /** §3: the starline chart: one row per day, one column per slot. */
    String starlineChart(Map<String, String> params) {
        List<StubServer.Market> slots = markets("starline");
        TreeSet<LocalDate> days = new TreeSet<>();
        StringBuilder rows = new StringBuilder("<table><tr><th>Date</th>");
        for (StubServer.Market slot : slots) {
            days.addAll(slot.openResult.keySet());
            rows.append("<th>").append(time(slot.close)).append("</th>");
        }
        rows.append("</tr>");
        for (LocalDate day : days) {
            rows.append("<tr><td>").append(day).append("</td>");
            for (StubServer.Market slot : slots) {
                rows.append("<td>").append(result(slot, day)).append("</td>");
            }
            rows.append("</tr>");
        }
        return page("Starline Chart", rows.append("</table>").toString());
    }

    /** Today's slots of a kind: name under nameKey, the slot's id as market, is_open while it takes bets. */
    private List<String> slots(String kind, String nameKey) {
        LocalTime now = server.now().toLocalTime();
        LocalDate today = server.now().toLocalDate();
        List<String> rows = new ArrayList<>();
        for (StubServer.Market slot : markets(kind)) {
            rows.add(StubServer.obj("market", slot.id, nameKey, slot.name, "is_open", flag(slot.isClose(now)),
                    "time", time(slot.close), "result", result(slot, today)));
        }
        return rows;
    }

    private List<StubServer.Market> markets(String kind) {
        List<StubServer.Market> found = new ArrayList<>();
        for (StubServer.Market market : server.markets) {
            if (market.kind.equals(kind)) {
                found.add(market);
            }
        }
        return found;
    }

    /**
     * A market's result of a day, "*" where not declared yet: main "123-68-990" (open panna, jodi, close panna),
     * starline "123-6" (panna, digit), jackpot "68" (the jodi, kept in openResult).
     */
    static String result(StubServer.Market market, LocalDate day) {
        String open = market.openResult.get(day);
        switch (market.kind) {
            case "jackpot":
                return open == null ? "**" : open;
            case "starline":
                return (open == null ? "***" : open) + "-" + digit(open);
            default:
                String close = market.closeResult.get(day);
                return (open == null ? "***" : open) + "-" + digit(open) + digit(close) + "-"
                        + (close == null ? "***" : close);
        }
    }

    /** The digit of a panna: the last digit of its digit sum. */
    private static String digit(String panna) {
        if (panna == null) {
            return "*";
        }
        int sum = 0;
        for (char c : panna.toCharArray()) {
            sum += c - '0';
        }
        return String.valueOf(sum % 10);
    }

    private static String time(LocalTime time) {
        return time.format(TIME);
    }

    private String rate(String game) {
        return "10-" + server.rates.getOrDefault(game, 0L);
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static StubServer.Json json(List<String> objects) {
        return new StubServer.Json("[" + String.join(",", objects) + "]");
    }

    private static String expired() {
        return StubServer.obj("auth", false, "error", "Session expired");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
