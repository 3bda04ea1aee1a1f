// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
// It also stands in for the billing services behind deposits, which are not rebuilt: the UPI apps' payment network
// and the payment gateway's page (/gateway/<order>). Every order stays unpaid; only a test's own call to pay(...)
// marks it paid.
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.StubServer.Bid;
import backend.StubServer.Market;
import backend.StubServer.User;

/** Wallet, deposits, withdrawals, transfers and histories (issue 11): its endpoints, answered from the server's state. */
public final class WalletApi {
    /** Rows per page of the passbook and the bid history. */
    public static final int PAGE = 10;
    /** The withdraw details a user keeps (User.details keys), in the order the app sends them. */
    static final List<String> DETAILS = List.of("acno", "name", "ifsc", "bank", "branch", "gpay", "phonepe", "paytm", "upi");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
    private static final Map<StubServer, WalletApi> APIS = new WeakHashMap<>();

    /** A deposit: a manual request with its proof, or a paid UPI / gateway order. */
    public static final class Deposit {
        public String user, mode, transactionId, note = "", image = "", status = "Pending";
        public long amount;
        public LocalDateTime at;
    }

    /** A UPI or gateway order, keyed by the server's hash (UPI) or the app's hash_key (gateway). */
    public static final class Order {
        public String key, user, type;
        public long amount;
        public boolean paid, credited;
    }

    /** A withdraw request: status Pending, then Successful or Rejected (refunded). */
    public static final class Payout {
        public String user, mode, account, ifsc, holder, bank, status = "Pending";
        public long amount;
        public LocalDateTime at;
    }

    /** A change of withdraw details: status "0" pending, "1" approved, "2" rejected. */
    public static final class DetailsChange {
        public String user, status = "0";
        public final Map<String, String> details = new LinkedHashMap<>();
        public LocalDateTime at;
    }

    /** A refused request: its JSON reply. */
    static final class Refused extends RuntimeException {
        final String body;

        Refused(String body) {
            super(body);
            this.body = body;
        }
    }

    private final StubServer server;
    public final List<Deposit> deposits = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Payout> payouts = new ArrayList<>();
    public final List<DetailsChange> detailChanges = new ArrayList<>();
    /** Where to pay by hand: {QR image path ("" = none), UPI id, bank details HTML}. */
    public final List<String[]> paymentMethods = new ArrayList<>();
    public String payee = "pay.classic@upi", payeeName = "Classic";
    public String withdrawRules = "<b>Withdraw rules</b><br>Requests are paid to your saved account within 24 hours.";
    public String withdrawFrom = "10:00 AM - ", withdrawTo = "06:00 PM";
    private int serial;

    WalletApi(StubServer server) {
        this.server = server;
        APIS.put(server, this);
        server.files.put("/uploads/qr.png", png(Color.BLACK));
        server.fileTypes.put("/uploads/qr.png", "image/png");
        paymentMethods.add(new String[] {"/uploads/qr.png", payee, ""});
        paymentMethods.add(new String[] {"", "", "<b>Bank:</b> State Bank<br><b>A/c:</b> 001122334455<br><b>IFSC:</b> SBIN0000001"});
        route("wallet-history", this::statement);
        route("ledger", this::statement);
        route("passbook", this::passbook);
        route("transactions", this::transactions);
        route("deposit-history", this::depositHistory);
        route("payment-methods", this::paymentMethods);
        route("create-payment-request", this::createPaymentRequest);
        route("deposit-upi", this::depositUpi);
        route("deposit-confirm", this::depositConfirm);
        route("deposit-gateway", this::depositGateway);
        server.endpoints.put("/gateway/", this::gatewayPage);
        route("withdraw-info", params -> obj("content", withdrawRules, "withdrawFrom", withdrawFrom, "withdrawTo", withdrawTo));
        route("withdraw", this::withdraw);
        route("withdraw-requests", this::withdrawRequests);
        route("withdraw-details", this::withdrawDetails);
        route("withdraw-details-update", this::updateWithdrawDetails);
        route("bank-history", this::bankHistory);
        route("transfer-coins", this::transfer);
        route("bid-history", this::bidHistory);
        route("played-bids", this::playedBids);
    }

    /** The wallet part of a server (tests reach the billing and admin actions through it). */
    public static WalletApi of(StubServer server) {
        return APIS.get(server);
    }

    private void route(String name, StubServer.Endpoint endpoint) {
        server.endpoints.put("/api/" + name, params -> {
            try {
                return endpoint.apply(params);
            } catch (Refused refused) {
                return refused.body;
            }
        });
    }

    private static String obj(Object... pairs) {
        return StubServer.obj(pairs);
    }

    /** The user of the request's session, or of its "mobile" on the requests that carry no session. */
    private User user(Map<String, String> params) {
        User user = params.containsKey("session") ? server.user(params) : server.users.get(params.get("mobile"));
        if (user == null) {
            throw new Refused(obj("error", "Session expired"));
        }
        if (user.blocked) {
            throw new Refused(obj("error", "User blocked"));
        }
        return user;
    }

    /** A whole number of coins above 0, or -1. */
    static long coins(String text) {
        return text != null && text.trim().matches("[0-9]{1,9}") && Long.parseLong(text.trim()) > 0 ? Long.parseLong(text.trim()) : -1;
    }

    private static String rows(List<String> rows) {
        return "[" + String.join(",", rows) + "]";
    }

    private static <T> List<T> newestFirst(List<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) {
                out.add(0, item);
            }
        }
        return out;
    }

    /** The page asked for (from 0, kept inside the pages there are) and the page count. */
    static int[] page(String asked, int size) {
        int pages = Math.max(1, (size + PAGE - 1) / PAGE);
        int page = asked != null && asked.matches("[0-9]{1,6}") ? Math.min(Integer.parseInt(asked), pages - 1) : 0;
        return new int[] {page, pages};
    }

    private static <T> List<T> slice(List<T> items, int page) {
        return items.subList(Math.min(items.size(), page * PAGE), Math.min(items.size(), (page + 1) * PAGE));
    }

    // E1 wallet-history, E2 ledger: the user's wallet movements, newest first.
    String statement(Map<String, String> params) {
        User user = user(params);
        List<String> rows = new ArrayList<>();
        for (StubServer.Entry entry : newestFirst(server.ledger, e -> e.user.equals(user.mobile))) {
            rows.add(obj("amount", String.valueOf(entry.amount), "remark", entry.remark, "date", entry.at.format(DATE_TIME)));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    // E3 passbook: the ledger a page at a time, with the bid behind a bet or a win.
    String passbook(Map<String, String> params) {
        User user = user(params);
        List<StubServer.Entry> entries = newestFirst(server.ledger, e -> e.user.equals(user.mobile));
        int[] page = page(params.get("current_page"), entries.size());
        List<String> rows = new ArrayList<>();
        for (StubServer.Entry entry : slice(entries, page[0])) {
            Object[] row = {"date", entry.at.format(DATE_TIME), "amount", String.valueOf(Math.abs(entry.amount)),
                    "type", entry.amount < 0 ? "debit" : "credit", "remark", entry.remark,
                    "before_wallet", String.valueOf(entry.before), "after_wallet", String.valueOf(entry.after)};
            if (entry.bid != null) {
                Bid bid = entry.bid;
                // by the game's code, or by the number's shape for a game without a rate of its own (e.g. Red Bracket)
                Long rate = server.rates.getOrDefault(HomeApi.rateName(bid.game),
                        server.rates.get(HomeApi.rateName(BetApi.game(bid.number))));
                row = Arrays.copyOf(row, row.length + 2);
                row[row.length - 2] = "exp";
                row[row.length - 1] = new StubServer.Json(obj("type", bid.session.isEmpty() ? kind(bid) : bid.session,
                        "game", bid.game, "market", marketName(bid), "played_for", bid.at.format(DATE),
                        "win_ratio", rate == null ? "" : "10 : " + rate, "bid_amount", String.valueOf(bid.amount),
                        "status", bid.status, "number", bid.number));
            }
            rows.add(obj(row));
        }
        return obj("data", new StubServer.Json(rows(rows)), "total_pages", page[1], "current_page", page[0]);
    }

    // E4 transactions: the user's deposits that reached the wallet.
    String transactions(Map<String, String> params) {
        User user = user(params);
        List<String> rows = new ArrayList<>();
        for (Deposit deposit : newestFirst(deposits, d -> d.user.equals(user.mobile) && d.status.equals("Completed"))) {
            rows.add(obj("date", deposit.at.format(DATE_TIME), "amount", String.valueOf(deposit.amount),
                    "remark", deposit.mode + " " + deposit.transactionId, "type", "deposit"));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    // E5 deposit-history: the user's manual deposit requests with their proofs.
    String depositHistory(Map<String, String> params) {
        User user = user(params);
        List<String> rows = new ArrayList<>();
        for (Deposit deposit : newestFirst(deposits, d -> d.user.equals(user.mobile) && d.mode.equals("Manual Deposit"))) {
            rows.add(obj("amount", String.valueOf(deposit.amount), "transaction_id", deposit.transactionId,
                    "note", deposit.note, "date", deposit.at.format(DATE_TIME), "status", deposit.status, "image", deposit.image));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    // E6 payment-methods: where to pay by hand.
    String paymentMethods(Map<String, String> params) {
        user(params);
        List<String> rows = new ArrayList<>();
        for (String[] method : paymentMethods) {
            rows.add(obj("qr_code", method[0].isEmpty() ? "" : server.url() + method[0], "upi_id", method[1], "bank_details", method[2]));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    // E7 create-payment-request: a manual deposit waits for review(...) with its proof saved under uploads/.
    String createPaymentRequest(Map<String, String> params) {
        User user = user(params);
        long amount = coins(params.get("amount"));
        String id = params.getOrDefault("transaction_id", "").trim();
        if (amount < 0) {
            return obj("success", false, "msg", "Enter valid points");
        }
        if (id.isEmpty() || deposits.stream().anyMatch(d -> d.transactionId.equals(id))) {
            return obj("success", false, "msg", "Enter the transaction id of a new payment");
        }
        Deposit deposit = deposit(user, amount, "Manual Deposit", id);
        deposit.note = params.getOrDefault("note", "");
        String image = params.getOrDefault("image", "");
        if (!image.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return obj("success", false, "msg", "The screenshot could not be read");
            }
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            deposit.image = "uploads/proof" + (++serial) + (png ? ".png" : ".jpg");
            server.files.put("/" + deposit.image, bytes);
            server.fileTypes.put("/" + deposit.image, png ? "image/png" : "image/jpeg");
        }
        return obj("success", true, "msg", "Payment request sent: the coins are added once it is verified");
    }

    private Deposit deposit(User user, long amount, String mode, String transactionId) {
        Deposit deposit = new Deposit();
        deposit.user = user.mobile;
        deposit.amount = amount;
        deposit.mode = mode;
        deposit.transactionId = transactionId;
        deposit.at = server.now();
        deposits.add(deposit);
        return deposit;
    }

    /** The admin's review of a manual deposit: Completed credits the wallet, else Rejected. */
    public void review(Deposit deposit, boolean accept) {
        if (deposit.status.equals("Pending")) {
            deposit.status = accept ? "Completed" : "Rejected";
            if (accept) {
                server.move(server.users.get(deposit.user), deposit.amount, "Deposit (" + deposit.mode + ")");
            }
        }
    }

    // E8a deposit-upi: a UPI order for the app to pay to the payee.
    String depositUpi(Map<String, String> params) {
        User user = user(params);
        long amount = coins(params.get("amount"));
        if (amount < 0) {
            return obj("success", false, "error", "Enter valid points");
        }
        Order order = order(user, "UPI" + (++serial) + Long.toHexString(System.nanoTime()), "upi", amount);
        return obj("success", true, "upi_id", payee, "name", payeeName, "hash", order.key);
    }

    private Order order(User user, String key, String type, long amount) {
        Order order = new Order();
        order.key = key;
        order.user = user.mobile;
        order.type = type;
        order.amount = amount;
        orders.put(key, order);
        return order;
    }

    /** Billing stand-in: the payment of this order arrived (only tests call it). */
    public void pay(String key) {
        orders.get(key).paid = true;
    }

    /** Credits a paid order once. */
    private boolean credit(Order order) {
        if (!order.paid || order.credited) {
            return false;
        }
        order.credited = true;
        Deposit deposit = deposit(server.users.get(order.user), order.amount, order.type.equals("upi") ? "UPI" : "Gateway", order.key);
        review(deposit, true);
        return true;
    }

    // E8c deposit-confirm: the UPI app's answer is checked against the order, whatever the app says.
    String depositConfirm(Map<String, String> params) {
        User user = user(params);
        Order order = orders.get(params.getOrDefault("hash", ""));
        if (order == null || !order.user.equals(user.mobile)) {
            return obj("success", false, "title", "Payment failed", "msg", "No such payment");
        }
        if (credit(order)) {
            return obj("success", true);
        }
        return obj("success", false, "title", "Payment failed",
                "msg", order.credited ? "This payment was already added" : "The payment was not received");
    }

    // E8b deposit-gateway: the order's page at the gateway.
    String depositGateway(Map<String, String> params) {
        User user = user(params);
        long amount = coins(params.get("amount"));
        String key = params.getOrDefault("hash_key", "");
        if (amount < 0) {
            return obj("error", "Enter valid points");
        }
        if (!key.matches("[0-9a-zA-Z]{1,32}") || orders.containsKey(key)) {
            return obj("error", "Invalid order");
        }
        order(user, key, params.getOrDefault("type", "gateway"), amount);
        return obj("payment_url", server.url() + "/gateway/" + key);
    }

    /** The gateway's page: it sends the browser to the success sentinel once the order is paid, else to the failure one. */
    String gatewayPage(Map<String, String> params) {
        Order order = orders.get(params.get("_path"));
        if (order == null) {
            return "<html><body>No such order</body></html>";
        }
        credit(order);
        String target = order.paid ? "https://success.com/" : "https://failed.com/";
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target + "\"></head><body>"
                + (order.paid ? "Payment received" : "Payment not received") + "</body></html>";
    }

    // E10 withdraw: checks the amount and the saved details, takes the coins and files the request.
    String withdraw(Map<String, String> params) {
        User user = user(params);
        long amount = coins(params.get("amount"));
        long minimum = Long.parseLong(server.settings.getOrDefault("min_withdraw", "1000"));
        String refusal = amount < 0 ? "Enter valid coins"
                : amount < minimum ? "Minimum withdraw is " + minimum + " coins"
                : amount > user.wallet ? "You do not have enough coins"
                : user.details.values().stream().allMatch(String::isEmpty) ? "Update your withdraw details first" : null;
        if (refusal != null) {
            return obj("content", withdrawRules, "success", false, "msg", refusal);
        }
        Payout payout = new Payout();
        payout.user = user.mobile;
        payout.amount = amount;
        payout.mode = params.getOrDefault("mode", "");
        boolean bank = payout.mode.equalsIgnoreCase("Bank");
        payout.account = bank ? params.getOrDefault("ac", "") : params.getOrDefault(payout.mode.toLowerCase(Locale.ROOT), "");
        payout.ifsc = bank ? params.getOrDefault("ifsc", "") : "";
        payout.holder = bank ? params.getOrDefault("holder", "") : user.name;
        payout.bank = bank ? params.getOrDefault("bank", "") : payout.mode;
        payout.at = server.now();
        payouts.add(payout);
        server.move(user, -amount, "Withdraw request (" + payout.mode + ")");
        return obj("content", withdrawRules, "success", true, "wallet", String.valueOf(user.wallet),
                "msg", "Withdraw request sent");
    }

    /** The admin's answer to a withdraw request: Successful, or Rejected with the coins given back. */
    public void settle(Payout payout, boolean paid) {
        if (payout.status.equals("Pending")) {
            payout.status = paid ? "Successful" : "Rejected";
            if (!paid) {
                server.move(server.users.get(payout.user), payout.amount, "Withdraw refund");
            }
        }
    }

    // E11 withdraw-requests
    String withdrawRequests(Map<String, String> params) {
        User user = user(params);
        List<String> rows = new ArrayList<>();
        for (Payout payout : newestFirst(payouts, p -> p.user.equals(user.mobile))) {
            rows.add(obj("amount", String.valueOf(payout.amount), "ac", payout.account, "date", payout.at.format(DATE_TIME),
                    "status", payout.status, "bank", payout.bank, "holder", payout.holder, "ifsc", payout.ifsc));
        }
        return obj("success", true, "data", new StubServer.Json(rows(rows)));
    }

    // E12 withdraw-details
    String withdrawDetails(Map<String, String> params) {
        User user = user(params);
        Object[] data = new Object[DETAILS.size() * 2];
        for (int i = 0; i < DETAILS.size(); i++) {
            data[2 * i] = DETAILS.get(i);
            data[2 * i + 1] = user.details.getOrDefault(DETAILS.get(i), "");
        }
        return obj("data", new StubServer.Json(obj(data)));
    }

    // E13 withdraw-details-update: a bank account needs its IFSC and holder; the change is kept for review.
    String updateWithdrawDetails(Map<String, String> params) {
        User user = user(params);
        DetailsChange change = new DetailsChange();
        for (String key : DETAILS) {
            change.details.put(key, params.getOrDefault(key, "").trim());
        }
        Map<String, String> details = change.details;
        if (!details.get("acno").isEmpty() && (details.get("ifsc").isEmpty() || details.get("name").isEmpty())) {
            return obj("success", false, "msg", "Enter the IFSC and the account holder's name of the account");
        }
        if (details.get("acno").isEmpty() && details.get("gpay").isEmpty() && details.get("phonepe").isEmpty()
                && details.get("paytm").isEmpty() && details.get("upi").isEmpty()) {
            return obj("success", false, "msg", "Enter a bank account or a UPI number");
        }
        user.details.putAll(details);
        change.user = user.mobile;
        change.at = server.now();
        detailChanges.add(change);
        return obj("success", true, "message", "Withdraw details updated");
    }

    /** The admin's review of a details change: "1" approved, "2" rejected (the details before it come back). */
    public void review(DetailsChange change, boolean accept) {
        change.status = accept ? "1" : "2";
        if (!accept) {
            User user = server.users.get(change.user);
            user.details.clear();
            for (DetailsChange earlier : detailChanges) {
                if (earlier != change && earlier.user.equals(change.user) && !earlier.status.equals("2")) {
                    user.details.putAll(earlier.details);
                }
            }
        }
    }

    // E14 bank-history
    String bankHistory(Map<String, String> params) {
        User user = user(params);
        List<String> rows = new ArrayList<>();
        for (DetailsChange change : newestFirst(detailChanges, c -> c.user.equals(user.mobile))) {
            List<Object> row = new ArrayList<>(List.of("date", change.at.format(DATE_TIME), "status", change.status));
            for (Entry<String, String> detail : change.details.entrySet()) {
                row.add(detail.getKey());
                row.add(detail.getValue());
            }
            rows.add(obj(row.toArray()));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    // E15 transfer-coins: the sender's password confirms it ("active" "0" when it does not match).
    String transfer(Map<String, String> params) {
        User sender = user(params);
        User receiver = server.users.get(params.getOrDefault("mobile", "").trim());
        long amount = coins(params.get("amount"));
        if (!sender.password.equals(params.get("password"))) {
            return obj("active", "0", "success", "0", "msg", "Transfer refused");
        }
        String refusal = amount < 0 ? "Enter valid coins"
                : receiver == null || receiver == sender ? "No other user has this mobile number"
                : receiver.blocked ? "The receiver's account is inactive"
                : amount > sender.wallet ? "You do not have enough coins" : null;
        if (refusal != null) {
            return obj("active", "1", "success", "0", "msg", refusal);
        }
        server.move(sender, -amount, "Transfer to " + receiver.mobile);
        server.move(receiver, amount, "Transfer from " + sender.mobile);
        return obj("active", "1", "success", "1", "wallet", String.valueOf(sender.wallet),
                "msg", amount + " coins sent to " + receiver.name);
    }

    private Market market(Bid bid) {
        return server.market(bid.market);
    }

    private String marketName(Bid bid) {
        return market(bid) == null ? bid.market : market(bid).name;
    }

    private String kind(Bid bid) {
        return market(bid) == null ? "" : market(bid).kind;
    }

    /** A bid as the history rows show it; the win row shows the result once declared. */
    private Object[] bidRow(Bid bid, String marketKey) {
        String result = bid.status.equals("win") ? "Win " + bid.win : bid.status.equals("loss") ? "Loss" : "";
        return new Object[] {"date", bid.at.format(DATE), "amount", String.valueOf(bid.amount), "time", bid.at.format(TIME),
                "bid_id", bid.id, "game", bid.game, "bid_status", result, marketKey, marketName(bid), "number", bid.number};
    }

    /** "1" flags of a filter group: the allowed values, or none at all when no flag is set. */
    private static List<String> ticked(Map<String, String> params, String... names) {
        List<String> ticked = new ArrayList<>();
        for (String name : names) {
            if ("1".equals(params.get(name))) {
                ticked.add(name);
            }
        }
        return ticked;
    }

    // D7 bid-history: the user's bids of one kind, filtered by session, result and market, a page at a time.
    String bidHistory(Map<String, String> params) {
        User user = user(params);
        String type = params.getOrDefault("type", "");
        List<String> sessions = ticked(params, "open", "close");
        List<String> results = ticked(params, "win", "loss", "pending");
        List<String> games = params.getOrDefault("selected_games", "").isEmpty() ? List.of()
                : Arrays.asList(params.get("selected_games").split(","));
        List<Bid> bids = newestFirst(server.bids, bid -> bid.user.equals(user.mobile)
                && (type.isEmpty() || kind(bid).equals(type))
                && (sessions.isEmpty() || sessions.contains(bid.session.toLowerCase(Locale.ROOT)))
                && (results.isEmpty() || results.contains(bid.status))
                && (games.isEmpty() || games.contains(marketName(bid))));
        int[] page = page(params.get("page"), bids.size());
        List<String> rows = new ArrayList<>();
        for (Bid bid : slice(bids, page[0])) {
            rows.add(obj(bidRow(bid, "market")));
        }
        StringBuilder reply = new StringBuilder(obj("bids", new StubServer.Json(rows(rows)),
                "total_pages", page[1], "current_page", page[0]));
        if ("1".equals(params.get("FRESH_DATA"))) {
            List<String> names = new ArrayList<>();
            for (Market market : server.markets) {
                if (type.isEmpty() || market.kind.equals(type)) {
                    names.add(market.name);
                }
            }
            reply.setLength(reply.length() - 1);
            reply.append(",\"markets\":").append(StubServer.array(names).text()).append('}');
        }
        return reply.toString();
    }

    // D8 played-bids: the user's bids of one kind and one day (dd/MM/yyyy).
    String playedBids(Map<String, String> params) {
        User user = user(params);
        String type = params.getOrDefault("type", "");
        String date = params.getOrDefault("date", "");
        List<String> rows = new ArrayList<>();
        for (Bid bid : newestFirst(server.bids, b -> b.user.equals(user.mobile) && (type.isEmpty() || kind(b).equals(type))
                && (date.isEmpty() || b.at.format(DATE).equals(date)))) {
            rows.add(obj(bidRow(bid, "bazar")));
        }
        return "{\"data\":" + rows(rows) + "}";
    }

    /** A plain square image (the QR placeholder). */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
