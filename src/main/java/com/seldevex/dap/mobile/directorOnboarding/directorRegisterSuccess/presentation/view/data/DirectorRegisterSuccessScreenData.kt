/*
 * Parcelable bundle of success-screen title, text, image string and integer localImage, so it can
 * be passed between Android components.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.view.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectorRegisterSuccessScreenData(
    val title: String,
    val text: String,
    val image: String,
    val localImage: Int
) : Parcelable
