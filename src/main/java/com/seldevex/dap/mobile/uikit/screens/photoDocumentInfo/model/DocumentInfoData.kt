/*
 * Models document text and a delete-button flag as a sealed hierarchy: a base with five shared
 * properties and three data-class variants, two of which add their own strings.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

/**
 * Sealed, so a when over the three subclasses needs no else branch; each subclass overrides all
 * five open properties and passes the same values up, so base and override always match.
 */
sealed class DocumentInfoData(
    open val title: String,
    open val instruction: String,
    open val rejectReason: String,
    open val buttonText: String,
    open val showDeleteButton: Boolean
) {
    /**
     * Variant with only the five shared fields; equals, hashCode and copy cover exactly those.
     */
    data class DocumentInfoDataDefault(
        override val title: String,
        override val instruction: String,
        override val rejectReason: String,
        override val buttonText: String,
        override val showDeleteButton: Boolean
    ) : DocumentInfoData(
        title,
        instruction,
        rejectReason,
        buttonText,
        showDeleteButton
    )

    /**
     * Adds nine strings after the shared five, so equals and hashCode compare all fourteen values.
     */
    data class DocumentInfoDataMedbook(
        override val title: String,
        override val instruction: String,
        override val rejectReason: String,
        override val buttonText: String,
        override val showDeleteButton: Boolean,
        val number: String,
        val hint: String,
        val certificateHint: String,
        val compensatingHint: String,
        val numberHint: String,
        val photoHint: String,
        val addButton: String,
        val oldHint: String,
        val reviewHint: String
    ) : DocumentInfoData(
        title,
        instruction,
        rejectReason,
        buttonText,
        showDeleteButton
    )

    /**
     * Adds number, hint, hintError and condition to the shared five; copy(number = ...) keeps
     * every other field.
     */
    data class DocumentInfoDataSnils(
        override val title: String,
        override val instruction: String,
        override val rejectReason: String,
        override val buttonText: String,
        override val showDeleteButton: Boolean,
        val number: String,
        val hint: String,
        val hintError: String,
        val condition: String
    ) : DocumentInfoData(
        title,
        instruction,
        rejectReason,
        buttonText,
        showDeleteButton
    )
}
