/*
 * Sealed root type for document list view results, extended by the error case below.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity

sealed class UserDocumentsViewEntity
