/*
 * Parcelable news entry, so lists of it can travel in NewsView's arguments.
 */
package com.seldevex.dap.mobile.uikit.news.newsView.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsItem(
    val image: String = "",
    val description: String = "",
    val title: String = ""
) : Parcelable
