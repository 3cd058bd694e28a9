/*
 * Contract for producing the string map the pass photo view model sends as analytics parameters.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto

interface IDocumentPassPhotoInteractor {
    fun getParams(): Map<String, String>
}
