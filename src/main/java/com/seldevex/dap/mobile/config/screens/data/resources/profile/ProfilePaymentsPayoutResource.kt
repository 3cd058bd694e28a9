/*
 * Serves the strings for the payout list, its overlay, a receipt and a receipt-cancellation view.
 * Each getter pairs one of four screen types with a key and a ResourcesManager default and returns
 * the resulting RemoteResource value. The class keeps no state beyond the screen types, and every
 * call rebuilds the resource.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profile

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class ProfilePaymentsPayoutResource {

    /**
     * The key "Text" is used on both the overlay and the cancellation screen type, so the screen
     * type alone tells them apart.
     */
    private val screenTypeOverlay = RemoteScreenType.PROFILE_PAYMENTS_PAYOUT_LIST_OVERLAY
    private val screenTypeList = RemoteScreenType.PROFILE_PAYMENTS_PAYOUT_LIST
    private val screenTypeReceipt = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT
    private val screenTypeReceiptCancellation = RemoteScreenType.PROFILE_PAYMENTS_RECEIPT_CANCELLATION

    fun getOverlayText() = RemoteResource(
        screenType = screenTypeOverlay,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.profile_payments_payoutList_overlay_text)
    ).value

    fun getOverlayButton() = RemoteResource(
        screenType = screenTypeOverlay,
        key = "Button",
        defaultValue = ResourcesManager.get(R.string.profile_payments_payoutList_overlay_button)
    ).value

    /**
     * The key is passed by position between named arguments. Kotlin accepts this only while it
     * stays in the second slot, so moving it would require naming it key.
     */
    fun getSnackbar() = RemoteResource(
        screenType = screenTypeList,
       "NoReceiptSnackbar",
        defaultValue = ResourcesManager.get(R.string.profile_payments_payoutList_snackbar)
    ).value

    /**
     * This getter reads the receipt screen type, not the cancellation one, even though its default
     * is a cancellation string.
     */
    fun getReceiptCancellationButton() = RemoteResource(
        screenType = screenTypeReceipt,
        key = "CancellationButton",
        defaultValue = ResourcesManager.get(R.string.profile_payments_receiptCancellation_button)
    ).value

    fun getReceiptCancellationText() = RemoteResource(
        screenType = screenTypeReceiptCancellation,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.profile_payments_receiptCancellation_text)
    ).value

    fun getSnackbarCopy() = RemoteResource(
        screenType = screenTypeReceiptCancellation,
        key = "Snackbar",
        defaultValue = ResourcesManager.get(R.string.profile_payments_receiptCancellation_copy_snackbar)
    ).value

}
