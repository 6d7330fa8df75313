package server;

/*
 * Stands for every HTTP server the app calls: the content (OTA) API, IP location, remote-state
 * dispatch, push registration, the inbox, the account/badges/check-in API, the ticketing member
 * API and the registration web page. One local server on 127.0.0.1; it works from what it is
 * sent and from the folder and settings it is given. The app takes every URL below from its
 * content or settings, so they must name this server's address.
 *
 * Method  Path (under the base URL)         Request                                  Response                                   App caller
 * GET     ota/{project}                     Authorization (draft passcode) or none   JSON array, one object per update given    OtaApi.getOtaContents(Unauthenticated)
 *                                                                                    for the project: its description + "url";  (OtaStore, ConcreteDraftContentManager)
 *                                                                                    a draft only to its "passcode"
 * GET     content/{name}                    Authorization (signed) or none           the archive (zip; a folder is zipped)      OtaApi.fetchConfig(Unauthenticated)
 * GET     files/{path}                      -                                        the file (assets, badge images)           ConcreteAssetsManager, ConcreteBadgesApiService
 * POST    ip-location                       -                                        IPLocation {country, continent, location} IPLocationService (IPLocationConfiguration.endpoint)
 * PUT     notifications/{id...}             CoreRequest.Registration {registration_  200, empty                                 RegisterFlow -> OtaApi.register (notifications.apiUrl)
 *                                           token, platform, locale, is_optin}
 * DELETE  notifications/{id...}             Authorization                            200, empty; 404 when not registered        RegisterFlow -> OtaApi.delete
 * PATCH   remote-state/{project}/{id...}    Map<String?, JsonElement?> (null drops)  200, empty; keeps the Authorization    CMSRemoteStateDispatcher -> OtaApi.updateWithBody
 * GET     inbox/{path}                      Authorization (signed)                   file inbox/{path}[.json]: Notifications   InboxFragment -> FetchInboxNotifications
 *                                           (path = notificationsUrl + locale tag)   {items: [{id, title, message, date, onTap}]} -> NotificationsService.fetchNotifications
 * GET     registration[?flow=deviceLinking] -                                        HTML page; its script signs in and posts   RegistrationFragment, RegistrationJsBridge
 *                                                                                    RegistrationResponse {type, data} to        ("tzMobileMessageBroker"), RegistrationDispatcher
 *                                                                                    tzMobileMessageBroker.postMessage
 * POST    registration                      Authorization: Bearer jwt                PelvaliaResponse.CopyResponse {cookies}:   PelvaliaCopyRoutine -> PelvaliaApi.postCopy
 *                                                                                    the page's session cookie, 401              (the registration page's URL)
 * POST    account/sign-in                   {email, password?, answers?,             {jwt, userId}; 401 wrong password          the registration page's script
 *                                           postalCode?, virtual_access_cards?}
 * GET     account/attendee/{userId}         Authorization: Bearer jwt                PelvaliaResponse.Attendee {answers,        ConcreteAttendeeService -> PelvaliaApi.getAttendee
 *                                                                                    postalCode, virtual_access_cards}, 401/403 (RegistrationConfiguration.attendeeUrl)
 * POST    account/delete                    Authorization: Bearer jwt,               200 (empty), 401, 403 wrong password       PelvaliaApi.deleteAccount (AccountDeletionData.apiUrl)
 *                                           PelvaliaRequest.AccountDeletion {password}
 * POST    check-in/{moduleId}/{userId}      Authorization: Bearer jwt                200 (empty), 401 bad token, 403 other user ElvetixCheckInSender -> PelvaliaApi.postEmpty (ElvetixData.checkinUrl)
 * GET     badges/{path}                     -                                        file badges/{path}[.json]:                 ConcreteBadgesApiService -> PelvaliaApi.getBadges
 *                                           (path = BadgesData.url + urlSuffix)      PelvaliaResponse.Badges {badges: [...]}
 * POST    ticketing/member/magic-link       MagicLinkBody {user_email, link}         200 (empty; the link is kept as sent)      ShowclixTicketProvider.sendMagicLink
 * POST    ticketing/member/time-token       TokenBody {token}                        VerifyTokenData {data: {id, attributes:    ShowclixTicketProvider.verifyToken
 *                                                                                    {email, validation_token}}}, 401
 * GET     ticketing/tickets                 Authorization: Basic eventId:memberId    file tickets/{eventId}.json:               ShowclixTicketProvider.fetchTickets
 *                                                                                    ShowclixFetchedTickets {tickets: [...]}, 401 (ShowclixProvider.Data.apiUrl)
 *
 * The folder holds content/ ({name}.json describing {name}.zip or the folder {name}/), files/,
 * inbox/, badges/ and tickets/. Settings: ipLocation.country, ipLocation.continent,
 * ipLocation.location; account.tokenLifetimeSeconds.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class StubServer implements AutoCloseable {
    private final Path folder;
    private final Properties settings;
    private final ContentUpdates contentUpdates;
    private final Accounts accounts;
    private final Ticketing ticketing;
    private final Map<String, JsonElement> registrations = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonElement>> remoteStates = new ConcurrentHashMap<>();
    private final Map<String, String> remoteStateAuthorizations = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(Path folder, Properties settings) {
        this.folder = folder.toAbsolutePath().normalize();
        this.settings = settings;
        this.contentUpdates = new ContentUpdates(this.folder.resolve("content"));
        this.accounts = new Accounts(Long.parseLong(settings.getProperty("account.tokenLifetimeSeconds", "86400")));
        this.ticketing = new Ticketing(this.folder.resolve("tickets"));
    }

    /** Listens on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address every URL the app calls starts with, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Push registrations as sent, by the part of the URL after notifications/. */
    public Map<String, JsonElement> registrations() {
        return Map.copyOf(registrations);
    }

    /** Dispatched remote state, by the part of the URL after remote-state/ ({project}/...). */
    public JsonObject remoteState(String key) {
        Map<String, JsonElement> state = remoteStates.get(key);
        return state == null ? null : new JsonObject(Map.copyOf(state));
    }

    /** The Authorization header of the last remote-state dispatch to the given key. */
    public String remoteStateAuthorization(String key) {
        return remoteStateAuthorizations.get(key);
    }

    public Accounts accounts() {
        return accounts;
    }

    public Ticketing ticketing() {
        return ticketing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            int slash = path.indexOf('/');
            String area = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            switch (exchange.getRequestMethod() + " " + area) {
                case "GET ota" -> sendJson(exchange, 200, contentUpdates.list(rest, baseUrl() + "content/",
                        exchange.getRequestHeaders().getFirst("Authorization")));
                case "GET content" -> contentUpdates.sendArchive(exchange, rest);
                case "GET files" -> sendFile(exchange, folder.resolve("files"), rest);
                case "POST ip-location" -> ipLocation(exchange);
                // 200 with an empty body: Retrofit 2.9 takes no body (204) as null, which a Unit call refuses.
                case "PUT notifications" -> {
                    registrations.put(rest, parse(exchange));
                    sendEmpty(exchange, 200);
                }
                case "DELETE notifications" -> sendEmpty(exchange, registrations.remove(rest) != null ? 200 : 404);
                case "PATCH remote-state" -> updateRemoteState(exchange, rest);
                case "GET inbox" -> sendFile(exchange, folder.resolve("inbox"), rest);
                case "GET badges" -> sendFile(exchange, folder.resolve("badges"), rest);
                case "GET registration" -> send(exchange, 200, "text/html; charset=utf-8",
                        RegistrationPage.HTML.getBytes(StandardCharsets.UTF_8));
                case "POST account" -> accounts.handle(exchange, rest);
                case "GET account" -> accounts.attendee(exchange, rest);
                case "POST registration" -> accounts.copySession(exchange);
                case "POST check-in" -> accounts.checkIn(exchange, rest);
                case "POST ticketing", "GET ticketing" -> ticketing.handle(exchange, rest);
                default -> sendEmpty(exchange, 404);
            }
        } catch (RuntimeException e) {
            sendEmpty(exchange, 400);
        } finally {
            exchange.close();
        }
    }

    private void ipLocation(HttpExchange exchange) throws IOException {
        Map<String, JsonElement> location = new LinkedHashMap<>();
        for (String field : new String[] {"country", "continent", "location"}) {
            String value = settings.getProperty("ipLocation." + field);
            if (value != null) {
                location.put(field, JsonElementKt.JsonPrimitive(value));
            }
        }
        if (location.isEmpty()) {
            sendEmpty(exchange, 404);
        } else {
            sendJson(exchange, 200, new JsonObject(location));
        }
    }

    private void updateRemoteState(HttpExchange exchange, String key) throws IOException {
        JsonElement body = parse(exchange);
        Map<String, JsonElement> state = remoteStates.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            remoteStateAuthorizations.put(key, authorization);
        }
        if (body instanceof JsonObject update) {
            update.forEach((name, value) -> {
                if (value instanceof JsonNull) {
                    state.remove(name);
                } else {
                    state.put(name, value);
                }
            });
        }
        // An empty 200: the app's HTTP client takes a 204 as a missing body.
        sendEmpty(exchange, 200);
    }

    static JsonElement parse(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return Json.Default.parseToJsonElement(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String field(JsonElement body, String name) {
        return JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(body).get(name)).getContent();
    }

    /** The file at rest under dir, or the same name with ".json" added. */
    static void sendFile(HttpExchange exchange, Path dir, String rest) throws IOException {
        Path file = dir.resolve(rest).normalize();
        if (!Files.isRegularFile(file)) {
            file = dir.resolve(rest + ".json").normalize();
        }
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            sendEmpty(exchange, 404);
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".zip") ? "application/zip"
                : Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendEmpty(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    /**
     * Start: StubServer FOLDER [PORT]. Settings are read from FOLDER/server.properties when it
     * exists. Runs until the process ends.
     */
    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]);
        Properties settings = new Properties();
        Path file = folder.resolve("server.properties");
        if (Files.isRegularFile(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                settings.load(in);
            }
        }
        StubServer server = new StubServer(folder, settings).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + folder.toAbsolutePath() + " at " + server.baseUrl());
    }
}
