/*
 * Holds one field's value and acceptance flag; the private isImage and attributes still take part
 * in data-class equality.
 */
package com.seldevex.dap.mobile.feature.documentRecognition.model

data class RecognizedFieldInfo(
    val value: String,
    val isAccepted: Boolean,
    private val isImage: Boolean,
    private val attributes: Map<String, String>
)
