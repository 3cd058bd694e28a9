/*
 * Narrows incoming broadcasts to finished downloads that have a known id and a file uri the
 * download manager can resolve, then calls the optional callback. If any piece is missing,
 * handling ends silently.
 */
package com.seldevex.dap.mobile.receivers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hears the system download manager finish a download and hands its id and file uri to
 * [onDownloadComplete].
 */
class DownloadFilesReceiver : BroadcastReceiver() {

    /**
     * The setter gets another JVM name so it does not clash with setOnDownloadComplete, which has
     * the same signature.
     */
    @set:JvmName("updateOnDownloadComplete")
    var onDownloadComplete: ((downloadId: Long, uri: Uri) -> Unit)? = null

    fun setOnDownloadComplete(action: (downloadId: Long, uri: Uri) -> Unit) {
        onDownloadComplete = action
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // -1 is the default given to getLongExtra, so it marks an intent without a download id.
        if (downloadId == -1L) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val uri = manager.getUriForDownloadedFile(downloadId) ?: return
        onDownloadComplete?.invoke(downloadId, uri)
    }
}
