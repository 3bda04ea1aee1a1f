// Part of the stand-in backend (stubs/server/backend/StubServer): the endpoints of one area of the app.
package backend;

import static backend.StubServer.obj;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start and account (issue 7): its endpoints, answered from the server's state. The OTPs it makes are "texted" by
 * writing them to {@link #texts}, the stand-in's SMS outbox, where a test reads them.
 */
public final class AccountApi {
    private static final Map<StubServer, AccountApi> BY_SERVER = new WeakHashMap<>();
    static final String SMS_ERROR = "Error occurred while sending the SMS. Please try again later.";

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** The last text sent to each mobile (an OTP). */
    public final Map<String, String> texts = new ConcurrentHashMap<>();
    /** OTPs waiting to be checked, by purpose and mobile ("signup:9..." / "reset:9..." / "recovery:9..."). */
    private final Map<String, String> otps = new HashMap<>();
    /** Mobiles whose sign-up OTP was verified and that may register. */
    private final Set<String> verified = new HashSet<>();

    AccountApi(StubServer server) {
        this.server = server;
        BY_SERVER.put(server, this);
        server.endpoints.put("/api/verifyMobile", this::verifyMobile);
        server.endpoints.put("/api/login", this::login);
        server.endpoints.put("/api/sendOTP", this::sendOtp);
        server.endpoints.put("/api/verifyOTP", this::verifyOtp);
        server.endpoints.put("/api/register", this::register);
        server.endpoints.put("/api/login_username.php", this::username);
        server.endpoints.put("/api/forgot-password", this::forgotPassword);
        server.endpoints.put("/api/reset-password", this::resetPassword);
        server.endpoints.put("/api/recovery-otp", this::recoveryOtp);
        server.endpoints.put("/api/recovery-verify", this::recoveryVerify);
        server.endpoints.put("/api/profile-update", this::profileUpdate);
        server.endpoints.put("/api/password-update", this::passwordUpdate);
    }

    /** The account part of a running stand-in. */
    public static AccountApi of(StubServer server) {
        return BY_SERVER.get(server);
    }

    static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    static String failure(String error) {
        return obj("success", false, "error", error);
    }

    /** A2: a known mobile goes on to the password, an unknown one to sign-up. */
    String verifyMobile(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!validMobile(mobile)) {
            return obj("error", "Enter valid mobile number");
        }
        return obj("success", server.users.containsKey(mobile));
    }

    /** A3: checks the password and opens a new session (the one before expires). */
    String login(Map<String, String> params) {
        StubServer.User user = server.users.get(params.get("mobile"));
        if (user == null) {
            return failure("Mobile number is not registered");
        } else if (user.blocked) {
            return failure("User blocked");
        } else if (!user.password.equals(params.get("password"))) {
            return failure("Wrong password");
        }
        user.session = server.newSession();
        return obj("success", true, "name", user.name, "email", user.email, "username", user.username,
                "api_token", user.session, "is_admin", user.admin ? 1 : 0);
    }

    /** Makes a 4-digit OTP for this purpose and mobile and texts it. */
    private String text(String purpose, String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(purpose + ":" + mobile, otp);
        texts.put(mobile, otp);
        return otp;
    }

    /** Checks (and uses up) the OTP of this purpose and mobile. */
    private boolean check(String purpose, String mobile, String otp) {
        String key = purpose + ":" + mobile;
        if (otp == null || !otp.equals(otps.get(key))) {
            return false;
        }
        otps.remove(key);
        return true;
    }

    /** A4: texts an OTP to the mobile (a new one at sign-up, a known one after its password login). */
    String sendOtp(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!validMobile(mobile)) {
            return failure("Enter valid mobile number");
        }
        text(params.getOrDefault("type", "signup"), mobile);
        return obj("success", true, "message", "OTP sent to " + mobile);
    }

    /** A5: a matching OTP verifies the mobile (a new one may then register). */
    String verifyOtp(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!check(params.getOrDefault("type", "signup"), mobile, params.get("otp"))) {
            return failure("Invalid OTP");
        }
        verified.add(mobile);
        return obj("success", true);
    }

    /** A6: creates the account of a verified mobile; a known referral code records the referrer. */
    String register(Map<String, String> params) {
        String mobile = params.get("mobile");
        String name = params.getOrDefault("name", "").trim();
        String password = params.getOrDefault("password", "");
        if (server.users.containsKey(mobile)) {
            return failure("Mobile number already registered");
        } else if (!verified.contains(mobile)) {
            return failure("Verify your mobile number first");
        } else if (name.isEmpty() || password.isEmpty()) {
            return failure("Enter name and password");
        }
        verified.remove(mobile);
        StubServer.User user = server.addUser(mobile, name, password);
        String code = params.getOrDefault("referral_code", "");
        for (StubServer.User other : server.users.values()) {
            if (other != user && !code.isEmpty() && code.equalsIgnoreCase(other.code)) {
                user.referrer = other.mobile;
            }
        }
        return obj("success", true, "api_token", user.session);
    }

    /** A7: the username chosen after login ("success" is the text "1"). */
    String username(Map<String, String> params) {
        StubServer.User user = server.users.get(params.get("mobile"));
        String name = params.getOrDefault("name", "").trim();
        if (user == null) {
            return obj("success", "0", "msg", "Mobile number is not registered");
        } else if (name.isEmpty()) {
            return obj("success", "0", "msg", "Enter username");
        }
        user.username = name;
        return obj("success", "1", "msg", "Username saved");
    }

    /** A8: texts a password-reset OTP to a known mobile. */
    String forgotPassword(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!server.users.containsKey(mobile)) {
            return failure("Mobile number is not registered");
        }
        text("reset", mobile);
        return obj("success", true);
    }

    /** A9: a matching reset OTP sets the new password. */
    String resetPassword(Map<String, String> params) {
        StubServer.User user = server.users.get(params.get("mobile"));
        String password = params.getOrDefault("password", "");
        if (user == null) {
            return failure("Mobile number is not registered");
        } else if (password.isEmpty()) {
            return failure("Enter new password");
        } else if (!check("reset", user.mobile, params.get("otp"))) {
            return failure("Invalid OTP");
        }
        user.password = password;
        return obj("success", true);
    }

    /** A10: texts a recovery OTP to the mobile (the SMS gateway's plain-text error for a bad one). */
    String recoveryOtp(Map<String, String> params) {
        String mobile = params.get("mobile");
        if (!validMobile(mobile)) {
            return SMS_ERROR;
        }
        text("recovery", mobile);
        return obj("type", "success");
    }

    /** A10: a matching recovery OTP gives back the account (mobile, name, session). */
    String recoveryVerify(Map<String, String> params) {
        StubServer.User user = server.users.get(params.get("mobile"));
        if (user == null || !check("recovery", user.mobile, params.get("otp"))) {
            return failure("Invalid OTP");
        }
        return obj("success", true, "mobile", user.mobile, "name", user.name, "session", user.session);
    }

    /** A12: name and e-mail of the account with this mobile. */
    String profileUpdate(Map<String, String> params) {
        StubServer.User user = server.users.get(params.get("mobile"));
        String name = params.getOrDefault("name", "").trim();
        if (user == null) {
            return failure("Session expired");
        } else if (user.blocked) {
            return failure("User blocked");
        } else if (name.isEmpty()) {
            return obj("success", false, "errors", new StubServer.Json(obj("name", "Enter name")));
        }
        user.name = name;
        user.email = params.getOrDefault("email", "").trim();
        return obj("success", true);
    }

    /** A13: the session's new password, typed twice. */
    String passwordUpdate(Map<String, String> params) {
        StubServer.User user = server.user(params);
        String password = params.getOrDefault("password", "");
        if (user == null) {
            return failure("Session expired");
        } else if (user.blocked) {
            return failure("User blocked");
        } else if (password.isEmpty()) {
            return failure("Enter new password");
        } else if (!password.equals(params.get("confirm_password"))) {
            return failure("Password does not match");
        }
        user.password = password;
        return obj("success", true);
    }
}
