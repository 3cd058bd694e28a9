/*
 * Supplies the texts for the payment-in-progress screen. All of them are read under one remote
 * screen type, and each uses its own key with a bundled string as the default.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.checkingTransferAvailable

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class CheckingTransferAvailableResource {

    /**
     * Every property in this class uses this value, so changing it moves all five keys to another
     * screen's set.
     */
    private val screenType = RemoteScreenType.PROFILE_PAYMENTS_PAYMENT_IN_PROGRESS

    /**
     * Each getter builds a new RemoteResource on every read and caches nothing here, so reading a
     * property twice repeats the lookup.
     */
    val title: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.checking_transfer_in_progress_title)
        ).value

    val text: String
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.checking_transfer_in_progress_text)
        ).value

    /**
     * The self-employed, partnership and payment texts use separate keys. This class only exposes
     * them and does not choose among them.
     */
    val selfEmployeeText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "SelfEmployeeText",
            defaultValue = ResourcesManager.get(R.string.checking_transfer_in_progress_self_employee_text)
        ).value

    val partnershipText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "PartnershipText",
            defaultValue = ResourcesManager.get(R.string.checking_transfer_in_progress_partnership_text)
        ).value

    val paymentText: String
        get() = RemoteResource(
            screenType = screenType,
            key = "PaymentText",
            defaultValue = ResourcesManager.get(R.string.checking_transfer_in_progress_payment_text)
        ).value
}
