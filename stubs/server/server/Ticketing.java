/*
 * Imitates the ticketing member API with in-memory state: a magic-link request keeps the link with
 * a fresh token, the token later maps back to an e-mail and its member id, and a Basic header
 * whose second part is a known member id reads tickets/{eventId}.json.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * The ticketing member API: a magic link is "sent" by keeping it, with a token added as its
 * "token" parameter; the token, sent back, names the member; tickets are served from the folder
 * by event id to a member this server knows.
 */
public final class Ticketing {
    public record SentLink(String email, String link) {
    }

    private final Path dir;
    private final Map<String, String> memberIds = new ConcurrentHashMap<>();
    private final Map<String, String> linkTokens = new ConcurrentHashMap<>();
    private final List<SentLink> sentLinks = new CopyOnWriteArrayList<>();

    Ticketing(Path dir) {
        this.dir = dir;
    }

    public List<SentLink> sentLinks() {
        return List.copyOf(sentLinks);
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        switch (exchange.getRequestMethod() + " " + path) {
            case "POST member/magic-link" -> {
                JsonElement body = StubServer.parse(exchange);
                String email = StubServer.field(body, "user_email");
                String link = StubServer.field(body, "link");
                String token = UUID.randomUUID().toString();
                memberIds.computeIfAbsent(email, e -> UUID.randomUUID().toString());
                linkTokens.put(token, email);
                sentLinks.add(new SentLink(email, link + (link.contains("?") ? "&" : "?") + "token=" + token));
                StubServer.sendEmpty(exchange, 200);
            }
            case "POST member/time-token" -> {
                String email = linkTokens.get(StubServer.field(StubServer.parse(exchange), "token"));
                if (email == null) {
                    StubServer.sendEmpty(exchange, 401);
                    return;
                }
                JsonObject attributes = new JsonObject(Map.of(
                        "email", JsonElementKt.JsonPrimitive(email),
                        "validation_token", JsonElementKt.JsonPrimitive(UUID.randomUUID().toString())));
                StubServer.sendJson(exchange, 200, new JsonObject(Map.of("data", new JsonObject(Map.of(
                        "id", JsonElementKt.JsonPrimitive(memberIds.get(email)),
                        "attributes", attributes)))));
            }
            case "GET tickets" -> {
                // Basic eventId:memberId
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String[] credentials = authorization == null || !authorization.startsWith("Basic ") ? new String[0]
                        : new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
                if (credentials.length != 2 || !memberIds.containsValue(credentials[1])) {
                    StubServer.sendEmpty(exchange, 401);
                } else {
                    StubServer.sendFile(exchange, dir, credentials[0]);
                }
            }
            default -> StubServer.sendEmpty(exchange, 404);
        }
    }
}
