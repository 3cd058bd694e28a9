/*
 * Abstracts local file lookup and downloads; downloadFile returns a Long id of the kind
 * getMimeType accepts.
 */
package com.seldevex.dap.mobile.feature.support.chat

import java.io.File

interface IDownloadFilesRepository {
    fun checkFileExist(fileName: String): Boolean
    fun getFile(fileName: String): File?
    fun downloadFile(url: String, fileName: String): Long
    fun getMimeType(downloadId: Long): String?
}
