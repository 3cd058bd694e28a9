/*
 * Wraps the injected Context to resolve fixed string resources for the deeplink screens, and hands
 * two values to a ProfileResource it creates itself. Each method is a stateless lookup, so calls
 * can come in any order.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.presentation.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.InstructionsResource
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileResource
import javax.inject.Inject

class LinkStringProvider @Inject constructor(
    private val context: Context,
) {
    /**
     * Both resource objects are built here rather than injected, so each provider instance holds
     * its own pair. Only profileResource is read by the methods below.
     */
    private val instructionsResource = InstructionsResource()
    private val profileResource = ProfileResource()

    /**
     * context.getString resolves against the injected context's configuration, so the text follows
     * that context's locale.
     */
    fun deeplinkExecutorVacancyErrorLoad() = context.getString(R.string.personal_main_activity_deeplink_executor_vacancy_error_load)

    fun deeplinkSupplyError() = context.getString(R.string.launch_activity_deeplink_supply_error)

    fun deeplinkDemandError() = context.getString(R.string.personal_main_activity_deeplink_demand_error)

    // Withdraw
    fun getWithdrawTutorialButton() = context.getString(R.string.fragment_tutorial_withdraw_close_button)

    // Passport
    fun getPassportPendingTutorialButton() = context.getString(R.string.fragment_tutorial_pending_passport_close_button)

    // Category
    fun getCategoryTutorialButton() = context.getString(R.string.fragment_tutorial_category_pending_close_button)

    // User blocked
    fun blockedUserError() = context.getString(R.string.fragment_error_blocked_user)

    // Payments
    fun getTutorialButton() = context.getString(R.string.infoScreenPaymentsPartnership_button)

    fun instructionsButton() = context.getString(R.string.faqScreen_button)

    // Actions
    fun campaignsLink() = profileResource.getActionsLink()
    /**
     * Both profile methods return whatever ProfileResource gives back and do no formatting of
     * their own.
     */
    fun noFiscalNumberSnackbar() = profileResource.getNoFiscalNumberSnackbar()
}
