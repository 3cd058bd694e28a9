// Stand-in for the chat SDK's (ru.eltebex.chat_sdk) chat handle; see EltebexChatSdk.kt.
package ru.eltebex.chat_sdk.domain

import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFileInfo
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

/** One running chat: its listeners get the whole conversation each time it changes. */
interface IEltebexChat {
    fun addActionListener(listener: IEltebexActionListener)
    fun removeActionListener(listener: IEltebexActionListener)
    fun send(text: String)
    fun send(file: EltebexFileInfo)

    /** A snapshot of the conversation: every message, oldest first, and the connection state. */
    interface Model {
        val messages: List<EltebexMessage>
        val connectionState: EltebexConnectionState
    }
}
