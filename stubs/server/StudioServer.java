/*
 * Stand-in for the studio's REST server, which cannot be had here: a small JDK HttpServer that
 * does that server's work in memory for the app's calls (ServerAPICalls). It registers users and
 * "sends" them a random OTP, verifies and re-sends it, logs verified users in with a fresh token,
 * "sends" a forgotten password, and keeps each user's order requests. A "sent" message is recorded
 * in sentMessages and printed. Failures answer success "false" with an error text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StudioServer {

    /** Every message "sent" to a phone, as "phone: text", oldest first. */
    public final List<String> sentMessages = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, String> phoneByToken = new HashMap<>();
    private final Map<String, JsonArray> requestsByPhone = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private int nextOrderId = 1;

    /** Serves http://localhost:port/api/ until stop(). */
    public StudioServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String userPhone = phoneByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonObject answer;
        switch (path) {
            case "user/register": answer = register(body); break;
            case "user/verifyotp": answer = verifyOtp(body); break;
            case "user/resendotp": answer = resendOtp(body); break;
            case "user/login": answer = login(body); break;
            case "user/forgotpassword": answer = forgotPassword(body); break;
            case "event/request": answer = orderRequest(body, userPhone); break;
            case "event/requestlist": answer = listOf("requestOrders", userPhone); break;
            case "event/myorders": answer = listOf("orders", userPhone); break;
            default: answer = failure("Unknown call " + path);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject register(JsonObject user) {
        String phone = text(user, "phone"), email = text(user, "email");
        if (phone.isEmpty() || email.isEmpty()) {
            return failure("Phone number and email are required");
        }
        for (JsonObject known : usersByPhone.values()) {
            if (known.get("phone").getAsString().equals(phone) || text(known, "email").equalsIgnoreCase(email)) {
                return failure("Phone number or email already registered");
            }
        }
        JsonObject kept = user.deepCopy();
        kept.addProperty("verified", false);
        usersByPhone.put(phone, kept);
        sendOtp(kept);
        return success();
    }

    private JsonObject verifyOtp(JsonObject body) {
        JsonObject user = usersByPhone.get(text(body, "phone"));
        if (user == null || !user.has("otp") || !text(user, "otp").equals(text(body, "otp"))) {
            return failure("Invalid OTP");
        }
        user.remove("otp");
        user.addProperty("verified", true);
        return success();
    }

    private JsonObject resendOtp(JsonObject body) {
        JsonObject user = usersByPhone.get(text(body, "phone"));
        if (user == null) {
            return failure("Phone number not registered");
        }
        sendOtp(user);
        return success();
    }

    private JsonObject login(JsonObject body) {
        for (JsonObject user : usersByPhone.values()) {
            if (text(user, "email").equalsIgnoreCase(text(body, "email")) && text(user, "password").equals(text(body, "password"))) {
                if (!user.get("verified").getAsBoolean()) {
                    return failure("Please verify your phone number first");
                }
                String token = UUID.randomUUID().toString();
                phoneByToken.put(token, user.get("phone").getAsString());
                JsonObject answer = success();
                answer.addProperty("accessToken", token);
                answer.addProperty("firstName", text(user, "firstName"));
                answer.addProperty("lastName", text(user, "lastName"));
                return answer;
            }
        }
        return failure("Invalid email or password");
    }

    private JsonObject forgotPassword(JsonObject body) {
        JsonObject user = usersByPhone.get(text(body, "phone"));
        if (user == null) {
            return failure("Phone number not registered");
        }
        send(user, "Your password is " + text(user, "password"));
        return success();
    }

    private JsonObject orderRequest(JsonObject request, String userPhone) {
        if (userPhone == null) {
            return failure("Please login again");
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("_id", String.valueOf(nextOrderId++));
        kept.addProperty("status", "Requested");
        kept.addProperty("amount", "0");
        requestsByPhone.computeIfAbsent(userPhone, phone -> new JsonArray()).add(kept);
        return success();
    }

    /** The token's user's requests under the given name; none leaves the name out. */
    private JsonObject listOf(String name, String userPhone) {
        JsonObject answer = new JsonObject();
        JsonArray requests = requestsByPhone.get(userPhone);
        if (requests != null) {
            answer.add(name, requests);
        }
        return answer;
    }

    private void sendOtp(JsonObject user) {
        String otp = String.format("%04d", random.nextInt(10000));
        user.addProperty("otp", otp);
        send(user, "Your OTP is " + otp);
    }

    private void send(JsonObject user, String text) {
        String message = user.get("phone").getAsString() + ": " + text;
        sentMessages.add(message);
        System.out.println("StudioServer sent " + message);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        return answer;
    }

    private static JsonObject failure(String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "false");
        answer.addProperty("error", error);
        return answer;
    }
}
