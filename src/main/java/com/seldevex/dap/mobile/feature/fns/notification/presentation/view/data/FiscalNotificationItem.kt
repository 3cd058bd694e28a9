/*
 * Parcelable notification record whose fields default to empty; id is private, exposing only
 * title, text and date.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FiscalNotificationItem(
    private val id: Int = 0,
    val title: String = "",
    val text: String = "",
    val date: String = ""
) : Parcelable
