package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * The account and check-in API: signing in by e-mail (and password; the first sign-in sets it)
 * issues a JWT (HS256, signed with a key made at start) naming the account's user id, and keeps
 * the attendee's profile sent with it (answers, postal code, virtual access cards); check-ins,
 * the attendee's profile, the page session and account deletion take the token back as a Bearer
 * token and are refused when it is not one this server issued, has expired or names a deleted
 * account. Deleting asks for the account's password again.
 */
public final class Accounts {
    public record CheckIn(String moduleId, String userId, long time) {
    }

    private static final Base64.Encoder BASE64 = Base64.getUrlEncoder().withoutPadding();

    private final byte[] key = new byte[32];
    private final long tokenLifetimeSeconds;
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> attendees = new ConcurrentHashMap<>();
    private final List<CheckIn> checkIns = new CopyOnWriteArrayList<>();

    Accounts(long tokenLifetimeSeconds) {
        this.tokenLifetimeSeconds = tokenLifetimeSeconds;
        new SecureRandom().nextBytes(key);
    }

    /** The user id of the account signed in with this e-mail, or null. */
    public String userId(String email) {
        return userIds.get(email);
    }

    public List<CheckIn> checkIns() {
        return List.copyOf(checkIns);
    }

    void handle(HttpExchange exchange, String action) throws IOException {
        switch (action) {
            case "sign-in" -> {
                JsonObject body = JsonElementKt.getJsonObject(StubServer.parse(exchange));
                String email = StubServer.field(body, "email");
                String password = body.containsKey("password") ? StubServer.field(body, "password") : "";
                if (!passwords.computeIfAbsent(email, e -> password).equals(password)) {
                    StubServer.sendEmpty(exchange, 401);
                    return;
                }
                String userId = userIds.computeIfAbsent(email, e -> UUID.randomUUID().toString());
                Map<String, JsonElement> attendee = new java.util.LinkedHashMap<>();
                for (String field : new String[] {"answers", "postalCode", "virtual_access_cards"}) {
                    if (body.containsKey(field)) {
                        attendee.put(field, body.get(field));
                    }
                }
                attendees.put(userId, new JsonObject(attendee));
                StubServer.sendJson(exchange, 200, new JsonObject(Map.of(
                        "jwt", JsonElementKt.JsonPrimitive(issue(userId)),
                        "userId", JsonElementKt.JsonPrimitive(userId))));
            }
            case "delete" -> {
                String userId = bearer(exchange);
                if (userId == null) {
                    StubServer.sendEmpty(exchange, 401);
                    return;
                }
                String email = email(userId);
                if (!passwords.get(email).equals(StubServer.field(StubServer.parse(exchange), "password"))) {
                    StubServer.sendEmpty(exchange, 403);
                    return;
                }
                userIds.remove(email);
                passwords.remove(email);
                attendees.remove(userId);
                StubServer.sendEmpty(exchange, 200);
            }
            default -> StubServer.sendEmpty(exchange, 404);
        }
    }

    /** account/attendee/{userId}: the attendee's profile, to that attendee only. */
    void attendee(HttpExchange exchange, String path) throws IOException {
        String userId = bearer(exchange);
        if (userId == null) {
            StubServer.sendEmpty(exchange, 401);
        } else if (!path.equals("attendee/" + userId)) {
            StubServer.sendEmpty(exchange, path.startsWith("attendee/") ? 403 : 404);
        } else {
            StubServer.sendJson(exchange, 200, attendees.getOrDefault(userId, new JsonObject(Map.of())));
        }
    }

    /** The registration page's cookies for the Bearer token's session. */
    void copySession(HttpExchange exchange) throws IOException {
        String userId = bearer(exchange);
        if (userId == null) {
            StubServer.sendEmpty(exchange, 401);
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization").substring(7);
        StubServer.sendJson(exchange, 200, new JsonObject(Map.of("cookies", new kotlinx.serialization.json.JsonArray(List.of(
                JsonElementKt.JsonPrimitive("session=" + token + "; Path=/"))))));
    }

    private String email(String userId) {
        return userIds.entrySet().stream().filter(e -> e.getValue().equals(userId)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** check-in/{moduleId}/{userId} */
    void checkIn(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 2) {
            StubServer.sendEmpty(exchange, 404);
            return;
        }
        String userId = bearer(exchange);
        if (userId == null) {
            StubServer.sendEmpty(exchange, 401);
        } else if (!userId.equals(parts[1])) {
            StubServer.sendEmpty(exchange, 403);
        } else {
            checkIns.add(new CheckIn(parts[0], userId, System.currentTimeMillis()));
            StubServer.sendEmpty(exchange, 200);
        }
    }

    private String issue(String userId) {
        long now = System.currentTimeMillis() / 1000;
        String header = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = encode(new JsonObject(Map.of(
                "sub", JsonElementKt.JsonPrimitive(userId),
                "iat", JsonElementKt.JsonPrimitive(now),
                "exp", JsonElementKt.JsonPrimitive(now + tokenLifetimeSeconds))).toString());
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    /** The user id that the request's Bearer token names, when the token is valid. */
    private String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII),
                parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonElement claims = Json.Default.parseToJsonElement(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        long expires = Long.parseLong(StubServer.field(claims, "exp"));
        String userId = StubServer.field(claims, "sub");
        return expires > System.currentTimeMillis() / 1000 && userIds.containsValue(userId) ? userId : null;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return BASE64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return BASE64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
