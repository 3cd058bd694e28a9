/*
 * Holds the four display strings for the request item screen, each defaulting to empty.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.data

data class RequestItemScreenItem(
    val titleAddress: String = "",
    val buttonDelete: String = "",
    val buttonEdit: String = "",
    val buttonInvite: String = "",
)
