/*
 * Runs a started-only service: its first start request launches a WorkerTask on a new thread, and
 * destroying it clears the started flag and posts a stop task to the handler if one is set. The
 * started flag links start() and stop(), so repeated start requests spawn nothing until stop() has
 * run.
 */
package com.seldevex.dap.mobile.services.smack.support

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import chat.ChatListener
import chat.ChatSession
import com.my.tracker.obfuscated.b6_2
import com.seldevex.dap.mobile.services.smack.ConnectionState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import injection.ServiceInjector
import javax.inject.Inject
import logging.Logger
import tasks.WorkerTask

/**
 * Android Service that manages the Smack connection for the support in-app chat.
 */
class SupportChatService : Service() {
    @Inject
    lateinit var storageManager: StorageManager

    var workerThread: Thread? = null
    var handler: Handler? = null

    var started = false
    var chatSession: ChatSession? = null
    var chatListener: ChatListener? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        ServiceInjector.inject(this)
        super.onCreate()

        Logger.tag("SupportChatService")
        Logger.d("onCreate()")
    }

    override fun onDestroy() {
        Logger.tag("SupportChatService")
        Logger.d("onDestroy()")
        stop()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.tag("SupportChatService")
        Logger.d("onStartCommand()")
        start()
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return Service.START_STICKY
    }

    private fun start() {
        Logger.tag("SupportChatService")
        Logger.d("Service Start() function called.")
        // Only the first call after creation or after stop() launches work; later calls just log.
        if (!started) {
            started = true
            if (workerThread == null || workerThread!!.isAlive) {
                workerThread = Thread(
                    WorkerTask(
                        this,
                        2
                    )
                )
                workerThread!!.start()
            }
        }
    }

    private fun stop() {
        Logger.tag("SupportChatService")
        Logger.d("stop()")
        started = false
        if (handler != null) {
            handler!!.post(b6_2(this, 1))
        }
    }

    companion object {
        @JvmField
        var connectionState: ConnectionState? =
            null
    }
}
