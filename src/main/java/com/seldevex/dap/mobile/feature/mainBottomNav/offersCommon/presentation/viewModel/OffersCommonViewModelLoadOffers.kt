/*
 * Dispatches an offers load by status: Catalog runs the caller's catalogAction, and Permanent
 * loads vacancies through setVacancies.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.OffersStatus

internal fun OffersCommonViewModel.runLoadOffers(
    status: OffersStatus,
    catalogAction: () -> Unit,
) {
    when (status) {
        OffersStatus.Catalog -> catalogAction()
        OffersStatus.Permanent -> setVacancies()
    }
}
