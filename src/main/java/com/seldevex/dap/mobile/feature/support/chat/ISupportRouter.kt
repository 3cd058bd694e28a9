/*
 * Declares the navigation the support chat needs: file, camera and gallery pickers via
 * caller-owned launchers, three ways to open a document, image zoom, settings, and two back
 * actions.
 */
package com.seldevex.dap.mobile.feature.support.chat

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import java.io.File

interface ISupportRouter {

    fun routFiles(result: ActivityResultLauncher<Intent>)

    fun routCamera(result: ActivityResultLauncher<Intent>)

    fun routGallery(result: ActivityResultLauncher<Intent>)

    fun openDocument(uri: Uri, mimeType: String)

    fun openDocument(file: File, mimeType: String)

    fun openDocument(url: String)

    fun routBack(hostController: NavHostController)

    fun routSettingsBottomNav()

    fun routZoomImage(url: String)

    fun routBack()
}
