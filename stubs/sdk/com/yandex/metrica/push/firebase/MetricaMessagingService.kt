// Stand-in for the old AppMetrica push library's Firebase hand-over
// (com.yandex.metrica.push.firebase.MetricaMessagingService): it records each push handed to it
// (sender and data) and shows nothing itself.
package com.yandex.metrica.push.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import java.util.Collections

class MetricaMessagingService {
    fun processPush(context: Context, message: RemoteMessage) {
        processed.add(message.from.orEmpty() to message.data.toMap())
    }

    companion object {
        /** Pushes handed over so far: sender and data. */
        @JvmStatic
        val processed: MutableList<Pair<String, Map<String, String>>> = Collections.synchronizedList(mutableListOf())
    }
}
