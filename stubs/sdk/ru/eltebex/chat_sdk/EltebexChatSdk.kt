// Stand-in for the support chat SDK (ru.eltebex.chat_sdk): its entry object and the chat it runs.
// It keeps the conversation of one client and talks over HTTP to the chat host. The vendor's hosts
// it is configured with (EltebexChatConfiguration.urlChat/urlToken) can't be reached from here, so
// the host is the backend stand-in, found through the setting the app's own servers are read from
// (system property dap.backend.url, else DAP_BACKEND_URL, else http://127.0.0.1:8089/); the client
// is named by its apiToken in the X-Chat-Client header:
//   GET  <backend>/chat/messages  -> [{"id":..,"text":..,"fromAgent":bool,"createdAt":epochMillis}, ..]
//   POST <backend>/chat/messages  <- {"text": ..} stores a client message
// Beyond that (optional for the server): an item may carry "name" (the agent's name) and
// "file": {"name","type","content"}; a sent file is posted as {"text": <file name>, "file": {..}}
// with content a data: URI. Items without "file" are text messages.
// The real SDK's push channel (urlChat) is replaced by polling GET every POLL_MILLIS.
package ru.eltebex.chat_sdk

import android.content.Context
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentFile
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentImage
import ru.eltebex.chat_sdk.entity.EltebexMessageAgentText
import ru.eltebex.chat_sdk.entity.EltebexMessageClientFile
import ru.eltebex.chat_sdk.entity.EltebexMessageClientImage
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner.Client.Status
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

object EltebexChatSdk {
    @Volatile
    private var instance: EltebexChat? = null

    /** Starts a chat for this configuration; the running one is kept if it has the same one. */
    @Synchronized
    fun init(context: Context, config: EltebexChatConfiguration): IEltebexChat {
        instance?.let { if (it.configuration == config) return it }
        release(false)
        return EltebexChat(context.applicationContext, config).also { instance = it }
    }

    fun requireInstance(): IEltebexChat =
        instance ?: throw IllegalStateException("EltebexChatSdk.init has not been called")

    /** Stops the running chat. The stand-in keeps no message cache, so clearCache has nothing to clear. */
    @Synchronized
    fun release(clearCache: Boolean) {
        instance?.stop()
        instance = null
    }
}

private data class ChatModel(
    override val messages: List<EltebexMessage>,
    override val connectionState: EltebexConnectionState,
) : IEltebexChat.Model

internal class EltebexChat(
    private val context: Context,
    val configuration: EltebexChatConfiguration,
) : IEltebexChat {
    private val http = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("X-Chat-Client", configuration.apiToken).build())
    }.build()
    private val baseUrl = (System.getProperty("dap.backend.url")?.takeIf { it.isNotBlank() }
        ?: System.getenv("DAP_BACKEND_URL")?.takeIf { it.isNotBlank() } ?: "http://127.0.0.1:8089/").trimEnd('/') + "/chat"
    private val listeners = CopyOnWriteArrayList<IEltebexActionListener>()
    private val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "eltebex-chat").apply { isDaemon = true }
    }

    // Touched only on the worker thread.
    private var model: ChatModel? = null
    private var startFailure: Exception? = null
    private var serverMessages: List<EltebexMessage> = emptyList()
    private val localMessages = mutableListOf<EltebexMessage>()
    private var localCounter = 0

    init {
        worker.scheduleWithFixedDelay({ poll() }, 0, POLL_MILLIS, TimeUnit.MILLISECONDS)
    }

    override fun addActionListener(listener: IEltebexActionListener) {
        // Added on the worker, so it gets the conversation as it stands (or the failure that kept
        // the chat from starting) each time it is added, also again after a repeated init, then
        // every change.
        worker.execute {
            listeners.addIfAbsent(listener)
            model?.let { listener.onModel(it, it.messages, emptyList(), emptyList()) }
                ?: startFailure?.let { listener.onException(it) }
        }
    }

    override fun removeActionListener(listener: IEltebexActionListener) {
        listeners.remove(listener)
    }

    override fun send(text: String) {
        worker.execute {
            val pending = EltebexMessageClientText(nextLocalId(), Calendar.getInstance(), text, Status.SENDING)
            post(pending, JsonObject().apply { addProperty("text", text) }) { pending.copy(status = Status.SEND_FAILED) }
        }
    }

    override fun send(file: EltebexFileInfo) {
        worker.execute {
            val id = nextLocalId()
            val now = Calendar.getInstance()
            val content = try {
                val bytes = context.contentResolver.openInputStream(file.uri)?.use { it.readBytes() }
                    ?: throw IOException("cannot read ${file.uri}")
                "data:${file.mimeType};base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
            } catch (e: Exception) {
                notifyException(e)
                return@execute
            }
            val sent = EltebexFile(file.fileName, file.mimeType, content)
            val pending = if (file.mimeType.startsWith("image/")) {
                EltebexMessageClientImage(id, now, sent, Status.SENDING)
            } else {
                EltebexMessageClientFile(id, now, sent, Status.SENDING)
            }
            val body = JsonObject().apply {
                addProperty("text", file.fileName)
                add("file", JsonObject().apply {
                    addProperty("name", sent.name)
                    addProperty("type", sent.type)
                    addProperty("content", sent.content)
                })
            }
            post(pending, body) {
                when (pending) {
                    is EltebexMessageClientImage -> pending.copy(status = Status.SEND_FAILED)
                    else -> (pending as EltebexMessageClientFile).copy(status = Status.SEND_FAILED)
                }
            }
        }
    }

    fun stop() {
        listeners.clear()
        worker.shutdownNow()
    }

    private fun nextLocalId() = "local-" + (++localCounter)

    /** Shows the message as sending, posts it, then either reloads the list or marks it failed. */
    private fun post(pending: EltebexMessage, body: JsonObject, failed: () -> EltebexMessage) {
        localMessages.add(pending)
        publish(model?.connectionState ?: EltebexConnectionState.CONNECTING)
        val request = Request.Builder()
            .url("$baseUrl/messages")
            .post(body.toString().toRequestBody(JSON))
            .build()
        val ok = try {
            http.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
        localMessages.remove(pending)
        if (ok) {
            poll()
        } else {
            localMessages.add(failed())
            publish(model?.connectionState ?: EltebexConnectionState.CONNECTING)
        }
    }

    private fun poll() {
        try {
            val request = Request.Builder().url("$baseUrl/messages").get().build()
            val body = http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("GET $baseUrl/messages: HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
            serverMessages = JsonParser.parseString(body).asJsonArray.let(::toMessages)
            publish(EltebexConnectionState.CONNECTED)
        } catch (e: Exception) {
            if (model == null) {
                // No answer yet: the chat cannot start. Told once; polling goes on.
                if (startFailure == null) {
                    startFailure = e
                    notifyException(e)
                }
            } else {
                publish(EltebexConnectionState.CONNECTING)
            }
        }
    }

    private fun toMessages(items: JsonArray): List<EltebexMessage> = items.map { element ->
        val item = element.asJsonObject
        val id = item.get("id").asString
        val createdAt = Calendar.getInstance().apply { timeInMillis = item.get("createdAt").asLong }
        val fromAgent = item.get("fromAgent")?.asBoolean ?: false
        val name = item.get("name")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val file = item.get("file")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            EltebexFile(it.get("name").asString, it.get("type").asString, it.get("content").asString)
        }
        val isImage = file?.type?.startsWith("image/") == true
        when {
            file == null && fromAgent -> EltebexMessageAgentText(id, name, createdAt, item.get("text").asString)
            file == null -> EltebexMessageClientText(id, createdAt, item.get("text").asString, Status.SENT)
            fromAgent && isImage -> EltebexMessageAgentImage(id, name, createdAt, file)
            fromAgent -> EltebexMessageAgentFile(id, name, createdAt, file)
            isImage -> EltebexMessageClientImage(id, createdAt, file, Status.SENT)
            else -> EltebexMessageClientFile(id, createdAt, file, Status.SENT)
        }
    }.sortedBy { it.createdAt.timeInMillis }

    /** Builds the new model and tells the listeners what changed, if anything did. */
    private fun publish(state: EltebexConnectionState) {
        val old = model
        val new = ChatModel(serverMessages + localMessages, state)
        if (new == old) return
        model = new
        val oldById = old?.messages.orEmpty().associateBy { it.id }
        val newIds = new.messages.map { it.id }.toSet()
        val added = new.messages.filter { it.id !in oldById }
        val updated = new.messages.filter { oldById[it.id]?.let { before -> before != it } == true }
        val removed = old?.messages.orEmpty().filter { it.id !in newIds }
        listeners.forEach {
            it.onModelUpdated(old, new)
            it.onModel(new, added, updated, removed)
        }
    }

    private fun notifyException(e: Exception) {
        listeners.forEach { it.onException(e) }
    }

    private companion object {
        const val POLL_MILLIS = 2000L
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
