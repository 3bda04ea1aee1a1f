// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Betting (issue 9): its endpoints, answered from the server's state. */
final class BetApi {
    private final StubServer server;

    BetApi(StubServer server) {
        this.server = server;
        server.endpoints.put("/api/place-bet", this::placeBet);
        server.endpoints.put("/api/crossing-bet", this::crossingBet);
    }

    /** C1: the bids of one confirm dialog; number, amount and types are index-aligned CSV lists. */
    String placeBet(Map<String, String> params) {
        String[] numbers = split(params.get("number"));
        String[] amounts = split(params.get("amount"));
        String[] types = split(params.get("types"));
        if (types.length != numbers.length) {
            types = new String[numbers.length];
            Arrays.fill(types, "");
        }
        return place(params, params.getOrDefault("market", ""), params.getOrDefault("timing", ""), numbers, amounts,
                types);
    }

    /** C2: every jodi of the crossing with the same amount, in the market of "bazar" (NAME_OPEN / NAME_CLOSE). */
    String crossingBet(Map<String, String> params) {
        String[] numbers = split(params.get("number"));
        String[] amounts = new String[numbers.length];
        Arrays.fill(amounts, params.getOrDefault("amount", ""));
        String[] types = new String[numbers.length];
        Arrays.fill(types, "");
        return place(params, params.getOrDefault("bazar", ""), "", numbers, amounts, types);
    }

    private String place(Map<String, String> params, String marketName, String timing, String[] numbers,
                         String[] amounts, String[] types) {
        StubServer.User user = server.user(params);
        if (user == null || user.blocked) {
            return refuse("0", "Your account temporarily disabled by admin");
        }
        // From the bazar list the market comes as NAME_OPEN / NAME_CLOSE, the session in its name
        String implied = "";
        StubServer.Market market = server.market(marketName);
        for (String session : new String[] {"OPEN", "CLOSE"}) {
            if (market == null && marketName.endsWith("_" + session)) {
                implied = session;
                market = server.market(marketName.substring(0, marketName.length() - session.length() - 1).replace('_', ' '));
            }
        }
        if (market == null) {
            market = server.market(marketName.replace('_', ' '));
        }
        if (market == null && !timing.isEmpty()) {
            market = server.market(timing);
        }
        if (market == null) {
            return refuse("1", "Market not found");
        }
        if (numbers.length == 0 || amounts.length != numbers.length) {
            return refuse("1", "Enter valid number");
        }
        long min = Long.parseLong(server.settings.getOrDefault("min_bet", "5"));
        long max = Long.parseLong(server.settings.getOrDefault("max_bet", "10000"));
        LocalTime now = server.now().toLocalTime();
        // The game the app names (specialGame, else ?game=), else the one the number's shape makes;
        // SP DP TP's specialGame "yes" is a flag: each of its pannas keeps its own shape's game
        String special = params.getOrDefault("specialGame", "");
        String named = special.equals("yes") ? "" : special.isEmpty() ? params.getOrDefault("game", "") : special;
        List<String> games = new ArrayList<>();
        List<String> sessions = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < numbers.length; i++) {
            String game = game(numbers[i]);
            if (game == null) {
                return refuse("1", "Enter valid number: " + numbers[i]);
            }
            long amount;
            try {
                amount = Long.parseLong(amounts[i]);
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (amount < min || amount > max) {
                return refuse("1", "Enter amount between " + min + " - " + max);
            }
            String session = types[i].isEmpty() ? implied : types[i].toUpperCase();
            boolean open = !market.kind.equals("main") || session.equals("CLOSE") ? market.isClose(now) : market.isOpen(now);
            if (!open) {
                return refuse("1", session.equals("OPEN") ? "Open session is over for " + market.name
                        : "Betting is closed for " + market.name);
            }
            games.add(named.isEmpty() ? game : named);
            sessions.add(session);
            total += amount;
        }
        if (total > user.wallet) {
            return refuse("1", "Insufficient balance: recharge your wallet to play");
        }
        for (int i = 0; i < numbers.length; i++) {
            StubServer.Bid bid = new StubServer.Bid();
            bid.id = String.valueOf(server.bids.size() + 1);
            bid.user = user.mobile;
            bid.market = market.id; // starline and jackpot slots share their names
            bid.game = games.get(i);
            bid.number = numbers[i];
            bid.session = sessions.get(i);
            bid.timing = market.kind.equals("main") ? "" : timing;
            bid.amount = Long.parseLong(amounts[i]);
            bid.at = server.now();
            server.bids.add(bid);
            server.move(user, -bid.amount, "Bid on " + market.name + " " + bid.game + " " + bid.number).bid = bid;
        }
        String reply = StubServer.obj("active", "1", "success", "1", "msg", "Bid placed successfully", "wallet",
                String.valueOf(user.wallet));
        // A main market's state, for the thank-you screen's way back to its games
        return !market.kind.equals("main") ? reply : reply.substring(0, reply.length() - 1) + ","
                + StubServer.obj("is_open", market.isOpen(now) ? "1" : "0", "is_close", market.isClose(now) ? "1" : "0")
                .substring(1);
    }

    private static String refuse(String active, String msg) {
        return StubServer.obj("active", active, "success", "0", "msg", msg);
    }

    private static String[] split(String csv) {
        return csv == null || csv.isEmpty() ? new String[0] : csv.split(",", -1);
    }

    /** The game a number's shape makes: d, dd, a panna (digits rising, 0 counting as ten) or a sangam "a - b". */
    static String game(String number) {
        String[] sides = number.split(" - ", -1);
        if (sides.length == 2) {
            boolean firstPanna = panna(sides[0]);
            boolean secondPanna = panna(sides[1]);
            if (firstPanna && secondPanna) {
                return "fullsangam";
            }
            return (firstPanna && sides[1].matches("\\d")) || (secondPanna && sides[0].matches("\\d")) ? "halfsangam"
                    : null;
        }
        if (number.matches("\\d")) {
            return "single";
        } else if (number.matches("\\d\\d")) {
            return "jodi";
        } else if (!panna(number)) {
            return null;
        }
        long kinds = number.chars().distinct().count();
        return kinds == 3 ? "singlepatti" : kinds == 2 ? "doublepatti" : "triplepatti";
    }

    private static boolean panna(String number) {
        if (!number.matches("\\d\\d\\d")) {
            return false;
        }
        int last = 0;
        for (char c : number.toCharArray()) {
            int digit = c == '0' ? 10 : c - '0';
            if (digit < last) {
                return false;
            }
            last = digit;
        }
        return true;
    }
}
