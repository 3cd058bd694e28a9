/*
 * Parcelable bundle of camera screen texts, an image key and two flags, each defaulted so it
 * builds without arguments.
 */
package com.seldevex.dap.mobile.uikit.screens.camera.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraItem(val photoName: String = "", val photoText: String = "", val cancelText: String = "", val retakeText: String = "", val readyText: String = "", val imageKey: String = "", val needNavigation: Boolean = false, val needChange: Boolean = true) : Parcelable
