/*
 * Navigation contract for the document list screen, covering instruction stories, passport
 * screens, a document chosen by id and template id, and going back, with overloads that act on a
 * given NavHostController.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.uikit.block.data.StoryItem

internal interface IProfileDocumentListRouter {
    fun routInstructions(stories: StoryItem)
    fun routPassportDescription()
    fun routPassportData()
    fun routDocument(documentId: Int, templateId: Int)
    fun routBack()
    fun routBack(hostController: NavHostController)
    fun routDocument(hostController: NavHostController, documentId: Int, templateId: Int)
}
