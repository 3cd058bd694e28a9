/*
 * Error case of the sealed UserDocumentsViewEntity hierarchy, declared with a protected
 * constructor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity

class UserDocumentsViewError protected constructor() : UserDocumentsViewEntity() {
    val message: String
        get() = throw NullPointerException()
}
