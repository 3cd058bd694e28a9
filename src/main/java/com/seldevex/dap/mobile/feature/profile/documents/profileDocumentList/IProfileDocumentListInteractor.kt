/*
 * Defines what the document list screen's logic layer offers: it builds the screen model, document
 * data and shimmer placeholders, opens instructions by story type or deeplink, and forwards
 * navigation to documents, passport screens and back.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity.UserDocumentsViewEntity
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ShimmerViewItem

internal interface IProfileDocumentListInteractor {
    suspend fun loadScreenItem(): ProfileDocumentListScreenItem
    /**
     * Suspends and reports the routing outcome as a DeeplinkRoutState instead of navigating
     * silently.
     */
    suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState
    suspend fun goToInstructions(type: StoryType)
    fun updateInstructionsState()
    fun routPassportDescription()
    fun routPassportData()
    fun routDocument(documentId: Int, templateId: Int)
    fun routBack()
    /**
     * Overloads that take a NavHostController navigate through that host instead of the default
     * one.
     */
    fun routBack(hostController: NavHostController)
    fun routDocument(hostController: NavHostController, documentId: Int, templateId: Int)
    suspend fun loadDocuments(): UserDocumentsViewEntity
    fun getShimmersList(): List<ShimmerViewItem>
    /**
     * Analytics parameters for the passport entry, as string keys and string values.
     */
    fun getPassportAnalyticParameters(): Map<String, String>
}
