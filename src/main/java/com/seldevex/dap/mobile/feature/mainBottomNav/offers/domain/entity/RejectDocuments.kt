/*
 * PassportState case that carries a list of DocumentInfo, and the list may be empty.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo

data class RejectDocuments(
    val documents: List<DocumentInfo>
) : PassportState()
