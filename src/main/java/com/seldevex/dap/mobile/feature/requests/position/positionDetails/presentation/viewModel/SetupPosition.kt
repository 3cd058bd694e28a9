/*
 * Carries the three texts the details fragment shows for one position.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel

data class SetupPosition(
    val name: String,
    val shortDescription: String,
    val longDescription: String
) : PositionDetailsViewModelState()
