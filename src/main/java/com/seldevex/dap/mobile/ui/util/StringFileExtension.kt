/*
 * Derives a file extension and a coarse MIME type from a file name string.
 */
package com.seldevex.dap.mobile.ui.util

fun String.getExtension(): String {
    val dotIndex = lastIndexOf(".")
    // Returns the dot and everything after the last dot, so "report.final.pdf" gives ".pdf"; a
    // name whose only dot is at the start, such as ".hidden", gives an empty string.
    return if (dotIndex > 0) substring(dotIndex)
    else ""
}

fun String.getMimeType(): String {
    val value = getExtension()
    return when {
        value.equals(".doc") -> "application/msword"
        value.equals(".docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        value.equals(".pdf") -> "application/pdf"
        value.equals(".jpg") ||
                value.equals(".png") ||
                value.equals(".jpeg") -> "image/*"
        value.equals(".txt") -> "text/plain"
        else -> "*/*"
    }
}
