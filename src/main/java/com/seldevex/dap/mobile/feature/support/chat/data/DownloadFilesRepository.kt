/*
 * Implements the download repository by forwarding each call unchanged to an injected
 * DownloadFilesService, adding no caching or checks of its own. Results, including null files and
 * the Long download id, pass through exactly as the service returns them.
 */
package com.seldevex.dap.mobile.feature.support.chat.data

import com.seldevex.dap.mobile.feature.support.chat.IDownloadFilesRepository
import com.seldevex.dap.mobile.helpers.DownloadFilesService
import java.io.File
import javax.inject.Inject

class DownloadFilesRepository @Inject constructor(
    private val service: DownloadFilesService,
) : IDownloadFilesRepository {

    override fun checkFileExist(fileName: String): Boolean {
        return service.checkFileExists(fileName)
    }

    override fun getFile(fileName: String): File? {
        return service.getFile(fileName)
    }

    override fun downloadFile(url: String, fileName: String): Long {
        return service.downloadFile(url, fileName)
    }

    override fun getMimeType(downloadId: Long): String? {
        return service.getMimeType(downloadId)
    }

}
