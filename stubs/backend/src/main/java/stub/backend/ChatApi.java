/*
 * Stand-in for the support chat host (the chat SDK vendor's servers, which can't be reached from
 * here), in memory: the chat SDK stand-in (stubs/sdk) polls and posts the conversation of its chat
 * client, named in the X-Chat-Client header. A sent file is kept and served back from
 * /chat/files/{id}/{name}; its message names that address. No agent answers by itself: an agent
 * (or a test) adds a message through the admin path POST /chat/agent/messages?client=<chat client>.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The support conversations: GET/POST /chat/messages, the agent's admin path and the sent files. */
final class ChatApi {

    private final BackendStub stub;
    private final Store store;

    ChatApi(BackendStub stub) {
        this.stub = stub;
        this.store = stub.store;
    }

    void register(Routes r) {
        r.get("/chat/messages", c -> Json.list(chat(c.header("X-Chat-Client"))));
        r.post("/chat/messages", c -> add(chat(c.header("X-Chat-Client")), c.json(), false));
        r.post("/chat/agent/messages", c -> {
            String client = c.query("client");
            if (client == null || !store.supportChats.containsKey(client)) {
                throw new HttpFailure(404, "Нет такого чата");
            }
            return add(chat(client), c.json(), true);
        });
        r.post("/api/executor/send-message-vacancy-overbooking", this::overbooking);
        r.get("/chat/files/{id}/{name}", c -> {
            byte[] bytes = store.chatFiles.get(c.param("id") + "/" + c.param("name"));
            if (bytes == null) {
                throw new HttpFailure(404, "Файл не найден");
            }
            String type = URLConnection.guessContentTypeFromName(c.param("name"));
            return Reply.bytes(bytes, type == null ? "application/octet-stream" : type);
        });
    }

    /** The executor asks for a shift over its places: the server writes that to support in the executor's chat. */
    private Object overbooking(Call c) {
        Store.User u = c.user();
        Store.Activity a = store.activity(c.queryInt("activityId", 0));
        JsonObject note = new JsonObject();
        note.addProperty("text", "Прошу записать на смену сверх мест: задание " + a.id + ", вакансия " + a.vacancyId);
        return add(chat(u.uuid), note, false);
    }

    /** One conversation per chat client, oldest first. */
    private List<JsonObject> chat(String client) {
        return store.supportChats.computeIfAbsent(client == null ? "" : client, k -> new ArrayList<>());
    }

    /**
     * Stores a message ({"text": .., optional "name" of the agent, else the agent on duty's, optional "file": {"name","type","content"}
     * with content a data: URI}); the file is kept and the message names the address it is served from.
     */
    private Object add(List<JsonObject> chat, JsonElement body, boolean fromAgent) {
        if (!body.isJsonObject() || !body.getAsJsonObject().has("text")) {
            throw new HttpFailure(400, "Пустое сообщение");
        }
        JsonObject message = body.getAsJsonObject().deepCopy();
        String id = String.valueOf(store.nextId());
        if (message.has("file")) {
            JsonObject file = message.getAsJsonObject("file");
            String content = file.has("content") ? file.get("content").getAsString() : "";
            int comma = content.indexOf(',');
            if (!content.startsWith("data:") || comma < 0 || !file.has("name")) {
                throw new HttpFailure(400, "Файл не передан");
            }
            String name = URLEncoder.encode(file.get("name").getAsString(), StandardCharsets.UTF_8).replace("+", "%20");
            store.chatFiles.put(id + "/" + file.get("name").getAsString(),
                    Base64.getDecoder().decode(content.substring(comma + 1)));
            file.addProperty("content", stub.baseUrl() + "chat/files/" + id + "/" + name);
        }
        message.addProperty("id", id);
        message.addProperty("fromAgent", fromAgent);
        if (fromAgent && !message.has("name")) {
            message.addProperty("name", store.supportAgent);
        }
        message.addProperty("createdAt", System.currentTimeMillis());
        chat.add(message);
        return Json.ok();
    }
}
