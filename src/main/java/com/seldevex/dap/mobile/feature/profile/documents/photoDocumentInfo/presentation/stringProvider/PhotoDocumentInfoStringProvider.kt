/*
 * Supplies the display strings and the image action sheet for the photo document info screen. It
 * draws on three sources: PhotoDocumentInfoResource, WidgetResource, and Android string resources
 * read through the injected Context. Two hints are fixed literals. Both resource helpers are
 * created once for each provider instance and held as fields, so callers can use the getters in
 * any order.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.main.WidgetResource
import com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo.PhotoDocumentInfoResource
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

/**
 * The Context is used only for getString calls, so it must carry resources that contain the
 * photoDocumentInfoStringProvider string ids.
 */
class PhotoDocumentInfoStringProvider @Inject constructor(
    private val context: Context
) {

    /**
     * Both helpers are built directly here rather than injected, so each provider owns its own
     * instances.
     */
    private val resource = PhotoDocumentInfoResource()
    private val widgetResource = WidgetResource()

    fun getSendButtonText(): String = resource.getSendButton()

    fun getDocTextReview(): String = resource.getDocReviewText()

    fun getOnReviewStateDescription(): String = context.getString(R.string.photoDocumentInfoStringProvider_DOCUMENT_ON_REVIEW)

    fun getOnRejectStateDescription(): String = context.getString(R.string.photoDocumentInfoStringProvider_DOCUMENT_REJECT)

    fun getOnApproveStateDescription(): String = context.getString(R.string.photoDocumentInfoStringProvider_DOCUMENT_APPROVE)

    fun getImageDialog(): ActionSheetItem = resource.getImageDialog()

    /**
     * The error hint reuses the widget resource's SNILS text instead of a string specific to this
     * screen.
     */
    fun hintError(): String = widgetResource.getWidgetSnilsNoErrorText()

    /**
     * The mask is a fixed literal, not a resource, so it stays the same in every locale.
     */
    fun hint(): String = "___ - ___ - ___ __"

    fun numberHint(): String = "№"

    fun certificateHint(): String = context.getString(R.string.photoDocumentInfoStringProvider_certificate_hint)

    fun compensatingHint(): String = context.getString(R.string.photoDocumentInfoStringProvider_compensating_hint)

    fun addNumberHint(): String = widgetResource.getWidgetMedAddNumberHintText()

    fun addPhotoHint(): String = widgetResource.getWidgetMedAddPhotoHintText()

    fun addPhotoOldHint(): String = widgetResource.getWidgetMedAddPhotoOldHintText()

    fun reviewHint(): String = widgetResource.getWidgetMedOnReviewHintText()

    fun addPhotoButton(): String = widgetResource.getWidgetMedAddPhotoHintButtonText()

    fun hintCondition(): String = widgetResource.getWidgetSnilsNoOrText()
}
