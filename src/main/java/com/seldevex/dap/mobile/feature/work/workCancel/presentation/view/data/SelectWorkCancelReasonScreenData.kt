/*
 * Groups six display strings for one screen into a single Parcelable value, and @Parcelize
 * generates the code that writes and reads every field.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectWorkCancelReasonScreenData(
    val title: String,
    val text: String,
    val textInput: String,
    val textButton: String,
    val textSuccessSnackbar: String,
    val textErrorSnackbar: String
): Parcelable
