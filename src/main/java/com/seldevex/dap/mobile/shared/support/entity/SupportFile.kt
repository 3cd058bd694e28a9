/*
 * Pairs an IFile with name and MIME type; subject stays private.
 */
package com.seldevex.dap.mobile.shared.support.entity

import com.seldevex.dap.mobile.shared.support.IFile

data class SupportFile(
    val file: IFile,
    val fileName: String,
    val mimeType: String,
    private val subject: String
)
