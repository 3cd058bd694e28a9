package com.seldevex.dap.mobile.uikit.texts.data

/** Holds a detected link (url) and its index location inside the text */
data class LinkInfo(val url: String, val start: Int, val end: Int)
