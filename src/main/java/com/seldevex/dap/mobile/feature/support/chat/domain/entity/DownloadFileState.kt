/*
 * Tells whether a file is already available locally; the downloaded case carries the file and its
 * MIME type.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity

import java.io.File

sealed class DownloadFileState {
    class FileAlreadyDownload(val file: File, val mimeType: String) : DownloadFileState()
    data object FileNotDownload : DownloadFileState()
}
