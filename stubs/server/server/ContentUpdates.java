package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Content updates of the content (OTA) API, from a folder: each {name}.json describes one update
 * (the fields of the app's run configuration content: fileName, secret, schema, version, project,
 * and a type when it has one) whose archive is {name}.zip or the folder {name}/, zipped when asked.
 * A draft ("type": "Draft") is listed only to a request whose Authorization is its "passcode".
 */
final class ContentUpdates {
    private final Path dir;

    ContentUpdates(Path dir) {
        this.dir = dir;
    }

    /**
     * The descriptions of the project's updates that have an archive, each with the archive's "url";
     * drafts only when [authorization] is their passcode, which is not listed.
     */
    JsonArray list(String project, String archiveUrl, String authorization) throws IOException {
        List<JsonElement> updates = new ArrayList<>();
        if (!Files.isDirectory(dir)) {
            return new JsonArray(updates);
        }
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : files.sorted().toList()) {
                String fileName = file.getFileName().toString();
                if (!fileName.endsWith(".json")) {
                    continue;
                }
                String name = fileName.substring(0, fileName.length() - 5);
                JsonObject description = JsonElementKt.getJsonObject(
                        Json.Default.parseToJsonElement(Files.readString(file)));
                JsonElement updateProject = description.get("project");
                if (archive(name) == null || !(updateProject instanceof JsonPrimitive p) || !p.getContent().equals(project)) {
                    continue;
                }
                Map<String, JsonElement> update = new LinkedHashMap<>(description);
                JsonElement passcode = update.remove("passcode");
                if (description.get("type") instanceof JsonPrimitive type && type.getContent().equals("Draft")
                        && !(passcode instanceof JsonPrimitive code && code.getContent().equals(authorization))) {
                    continue;
                }
                update.put("url", JsonElementKt.JsonPrimitive(archiveUrl + URLEncoder.encode(name, StandardCharsets.UTF_8)));
                updates.add(new JsonObject(update));
            }
        }
        return new JsonArray(updates);
    }

    void sendArchive(HttpExchange exchange, String name) throws IOException {
        Path archive = archive(name);
        if (archive == null) {
            StubServer.sendEmpty(exchange, 404);
        } else if (Files.isDirectory(archive)) {
            StubServer.send(exchange, 200, "application/zip", zip(archive));
        } else {
            StubServer.send(exchange, 200, "application/zip", Files.readAllBytes(archive));
        }
    }

    private Path archive(String name) {
        Path zip = dir.resolve(name + ".zip").normalize();
        Path folder = dir.resolve(name).normalize();
        if (zip.getParent().equals(dir) && Files.isRegularFile(zip)) {
            return zip;
        }
        return folder.getParent().equals(dir) && Files.isDirectory(folder) ? folder : null;
    }

    private static byte[] zip(Path folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                zip.putNextEntry(new ZipEntry(folder.relativize(file).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
