package com.seldevex.dap.mobile.helpers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor
import com.seldevex.dap.mobile.ui.util.getMimeType

import java.io.File
import javax.inject.Inject

class DownloadFilesService @Inject constructor(private val context: Context) {

    /**
     * Null when the system offers no download service. downloadFile then returns -1, and the id
     * lookups return null.
     */
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

    fun downloadFile(url: String, fileName: String): Long {
        // An empty url or fileName skips the request and returns -1.
        return if (url.isNotEmpty() && fileName.isNotEmpty()) {
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                // Saves into the app's external Downloads folder, the same path getFile builds.
                setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                setTitle(fileName)
                // The header value is copied now, so later token changes never reach a queued
                // download.
                addRequestHeader("Authorization", AuthInteractor.getAuthHeader())
                setMimeType(getMimeType(fileName))
            }

            downloadManager?.enqueue(request) ?: -1
        } else -1
    }

    fun checkFileExists(fileName: String): Boolean {
        return getFile(fileName)?.exists() ?: false
    }

    fun getFile(fileName: String): File? {
        val absolutePath =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        // Null when external storage is unavailable; a returned File may still not exist.
        return if (!absolutePath.isNullOrEmpty()) File("$absolutePath/$fileName") else null
    }

    fun getUri(downloadId: Long): Uri? {
        return downloadManager?.getUriForDownloadedFile(downloadId)
    }

    fun getMimeType(downloadId: Long): String? {
        return downloadManager?.getMimeTypeForDownloadedFile(downloadId)
    }

    companion object
}
