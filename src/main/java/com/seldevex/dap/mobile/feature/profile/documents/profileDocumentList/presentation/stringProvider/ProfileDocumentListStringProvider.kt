/*
 * Supplies user-facing texts for the profile document list. The passport name comes from Android
 * string resources, and the document state labels and screen content come from a
 * ProfileDocumentListResource.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.stringProvider

import javax.inject.Inject

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.profileDocumentList.ProfileDocumentListResource
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem

class ProfileDocumentListStringProvider @Inject constructor(private val context: Context) {

    /**
     * Created directly rather than injected, so each provider holds its own instance.
     */
    private val resource = ProfileDocumentListResource()

    fun getPassportName(): String = context.getString(R.string.profileDocumentListStringProvider_PASSPORT)

    fun getDocumentUploadStateDescription(): String {
        return resource.getStateUpload()
    }

    fun getDocumentOnReviewStateDescription(): String {
        return resource.getStateOnReview()
    }

    fun getDocumentApprovedStateDescription(): String {
        return resource.getStateApproved()
    }

    fun getDocumentRejectStateDescription(): String {
        return resource.getStateReject()
    }

    fun getDocumentExpiredStateDescription(): String {
        return resource.getStateExpired()
    }

    /**
     * True gives the screen content variant with instructions, and false gives the plain one.
     */
    fun screenItem(isInstructionFeature: Boolean) : ProfileDocumentListScreenItem {
        return if(isInstructionFeature) resource.getScreenInstructionItem()
        else resource.getScreenItem()
    }

}
