/*
 * Lists, as a sealed hierarchy, each state or one-off event the promo code screen's view model can
 * emit, so a `when` over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.viewModel

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.data.PromoCodeScreenViewModelItem
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem

sealed class PromoCodeViewModelState {
    data class SetupViewItem(val item: PromoCodeScreenViewModelItem) : PromoCodeViewModelState()

    data class SetupPromoCode(val link: String, val bonus: String) : PromoCodeViewModelState()

    data class ShowMyBonusSheet(val item: MyBonusSheetItem) : PromoCodeViewModelState()

    /**
     * ShowLoader and HideLoader are separate objects rather than one flag, so each toggle is its
     * own emission.
     */
    data object ShowLoader : PromoCodeViewModelState()

    data object HideLoader : PromoCodeViewModelState()

    data object CopyPromoCode : PromoCodeViewModelState()

    data class ShowError(val message: String) : PromoCodeViewModelState()
}
