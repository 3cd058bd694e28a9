// Stand-in for the chat SDK's (ru.eltebex.chat_sdk) public entities: configuration, listener,
// connection state, file info and the message family. See EltebexChatSdk.kt for the behaviour.
package ru.eltebex.chat_sdk.entity

import android.net.Uri
import java.util.Calendar
import ru.eltebex.chat_sdk.domain.IEltebexChat

/**
 * Where and as whom the chat runs. urlChat and urlToken (the vendor's push channel and REST hosts)
 * are kept but not used: the stand-in polls the backend stand-in instead (see EltebexChatSdk.kt).
 */
data class EltebexChatConfiguration(
    val apiToken: String,
    val channelId: String,
    val messagesPageSize: Int,
    val clientToken: String?,
    val clientName: String,
    val clientNote: String,
    val clientPhoneNumber: Long?,
    val clientEmail: String,
    val companyId: String,
    val urlChat: String,
    val urlToken: String,
    val customFields: Map<Long, String>,
)

/** Callbacks of a running chat; every one has an empty default body. */
interface IEltebexActionListener {
    fun onModelUpdated(modelOld: IEltebexChat.Model?, modelNew: IEltebexChat.Model?) {}

    fun onException(eltebexException: Exception) {}

    fun onModel(
        model: IEltebexChat.Model,
        newMessages: List<EltebexMessage>,
        updatedMessages: List<EltebexMessage>,
        removedMessages: List<EltebexMessage>,
    ) {}
}

enum class EltebexConnectionState { CONNECTING, CONNECTED, DISCONNECTED }

/** A file the client sends: read through the content resolver from uri. */
class EltebexFileInfo(val uri: Uri, val mimeType: String, val fileName: String)

/** A file in a message; content is the address it can be loaded from (a data: URI here). */
data class EltebexFile(val name: String, val type: String, val content: String)

sealed interface EltebexMessage {
    val id: String
    val createdAt: Calendar

    interface Text : EltebexMessage {
        val text: String
    }

    interface File : EltebexMessage {
        val file: EltebexFile
    }
}

sealed interface EltebexMessageOwner {
    interface Agent : EltebexMessageOwner {
        val name: String
    }

    interface Client : EltebexMessageOwner {
        val status: Status

        enum class Status { SENDING, SENT, SEND_FAILED }
    }
}

data class EltebexMessageAgentText(
    override val id: String,
    override val name: String,
    override val createdAt: Calendar,
    override val text: String,
) : EltebexMessage.Text, EltebexMessageOwner.Agent

data class EltebexMessageAgentImage(
    override val id: String,
    override val name: String,
    override val createdAt: Calendar,
    override val file: EltebexFile,
) : EltebexMessage.File, EltebexMessageOwner.Agent

data class EltebexMessageAgentFile(
    override val id: String,
    override val name: String,
    override val createdAt: Calendar,
    override val file: EltebexFile,
) : EltebexMessage.File, EltebexMessageOwner.Agent

data class EltebexMessageClientText(
    override val id: String,
    override val createdAt: Calendar,
    override val text: String,
    override val status: EltebexMessageOwner.Client.Status,
) : EltebexMessage.Text, EltebexMessageOwner.Client

data class EltebexMessageClientImage(
    override val id: String,
    override val createdAt: Calendar,
    override val file: EltebexFile,
    override val status: EltebexMessageOwner.Client.Status,
) : EltebexMessage.File, EltebexMessageOwner.Client

data class EltebexMessageClientFile(
    override val id: String,
    override val createdAt: Calendar,
    override val file: EltebexFile,
    override val status: EltebexMessageOwner.Client.Status,
) : EltebexMessage.File, EltebexMessageOwner.Client
