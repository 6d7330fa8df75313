package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StubServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void start() throws IOException {
        server = new StubServer(folder.getRoot().toPath(), new Properties()).start(0);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void registrationIsKeptUntilDeleted() throws Exception {
        String body = "{\"registration_token\":\"push-1\",\"platform\":\"android\",\"locale\":\"en-US\",\"is_optin\":true}";
        assertEquals(200, call("PUT", "notifications/fest/device-1", body).statusCode());
        assertEquals("push-1", StubServer.field(server.registrations().get("fest/device-1"), "registration_token"));

        assertEquals(200, call("DELETE", "notifications/fest/device-1", null).statusCode());
        assertTrue(server.registrations().isEmpty());
        assertEquals(404, call("DELETE", "notifications/fest/device-1", null).statusCode());
    }

    @Test
    public void contentUpdateIsServedFromTheFolder() throws Exception {
        Path content = Files.createDirectories(folder.getRoot().toPath().resolve("content/update/localization"));
        Files.writeString(content.resolve("en.json"), "{\"hello\":\"Hello\"}");
        Files.writeString(content.getParent().getParent().resolve("update.json"),
                "{\"secret\":\"s\",\"schema\":3,\"version\":7,\"project\":\"fest\"}");

        JsonArray updates = JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(call("GET", "ota/fest", null).body()));
        assertEquals(1, updates.size());
        JsonElement update = updates.get(0);
        assertEquals("7", StubServer.field(update, "version"));
        assertEquals("[]", call("GET", "ota/other", null).body());

        HttpResponse<byte[]> archive = client.send(HttpRequest.newBuilder(URI.create(StubServer.field(update, "url"))).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive.body()))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("localization/en.json", entry.getName());
            assertEquals("{\"hello\":\"Hello\"}", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void checkInTakesOnlyAnIssuedToken() throws Exception {
        JsonElement account = Json.Default.parseToJsonElement(
                call("POST", "account/sign-in", "{\"email\":\"a@example.org\"}").body());
        String userId = StubServer.field(account, "userId");

        assertEquals(401, call("POST", "check-in/module-1/" + userId, null, "Bearer " + userId).statusCode());
        assertTrue(server.accounts().checkIns().isEmpty());

        assertEquals(204, call("POST", "check-in/module-1/" + userId, null, "Bearer " + StubServer.field(account, "jwt")).statusCode());
        assertEquals("module-1", server.accounts().checkIns().get(0).moduleId());
    }

    private HttpResponse<String> call(String method, String path, String body) throws Exception {
        return call(method, path, body, "signature");
    }

    private HttpResponse<String> call(String method, String path, String body, String authorization) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Authorization", authorization)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build();
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
