/*
 * Builds the policy-acceptance screen's content as OffertaItem objects, and maps a link back to
 * its display title. Texts and links come from RemoteResource under POLICIES_ACCEPTION_SCREEN with
 * bundled defaults, and a new RemoteResource is built on every access. The three link titles and
 * the step subtitle are bundled strings read once, when the instance is created. getLinkTitle
 * compares against the same link getters that both item builders use.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.offerta

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.oferta.data.OffertaItem

internal class OffertaResource {
    private val screenType = RemoteScreenType.POLICIES_ACCEPTION_SCREEN

    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.policies_acception_screen_title)).value
    val stepTitle get() = RemoteResource(screenType, "StepTitle", ResourcesManager.get(R.string.policies_acception_screen_step_title)).value
    val text get() = RemoteResource(screenType, "Text", ResourcesManager.get(R.string.policies_acception_screen_text)).value
    val acceptionText get() = RemoteResource(screenType, "AcceptionText", ResourcesManager.get(R.string.policies_acception_screen_acception_text)).value
    val button get() = RemoteResource(screenType, "ButtonText", ResourcesManager.get(R.string.policies_acception_screen_button_text)).value

    val rulesLink get() = RemoteResource(screenType, "RulesLink", ResourcesManager.get(R.string.policies_acception_screen_rules_link)).value
    val offerLink get() = RemoteResource(screenType, "OfferLink", ResourcesManager.get(R.string.policies_acception_screen_offer_link)).value
    val policyLink get() = RemoteResource(screenType, "PolicyLink", ResourcesManager.get(R.string.policies_acception_screen_policy_link)).value

    private val policyTitle = ResourcesManager.get(R.string.policies_acception_screen_policy_title)
    private val offertaTitle = ResourcesManager.get(R.string.policies_acception_screen_offer_title)
    private val rulesTitle = ResourcesManager.get(R.string.policies_acception_screen_rules_title)

    private val stepSubtitle = ResourcesManager.get(R.string.policies_acception_screen_step_subtitle)

    /**
     * Leaves any OffertaItem parameters not named here at their defaults. The links list keeps the
     * order rules, offer, policy.
     */
    fun getItem() = OffertaItem(
            title = title,
            description = text,
            toggleText = acceptionText,
            links = listOf(rulesLink, offerLink, policyLink),
            buttonText = button,
    )

    /**
     * The first three arguments are positional, so they bind to OffertaItem's first three
     * constructor parameters in declared order. Reordering that constructor would silently swap
     * these strings.
     */
    fun getNewOnboardingItem() = OffertaItem(
        title,
        stepSubtitle,
        stepTitle,
        description = text,
        toggleText = acceptionText,
        links = listOf(rulesLink, offerLink, policyLink),
        buttonText = button,
    )

    /**
     * Checks rules, then policy, then offer, re-reading each remote link. If two links have equal
     * values, the earlier branch wins. A link that matches none of them yields the empty string.
     */
    fun getLinkTitle(link: String) = when  {
        link == rulesLink -> { rulesTitle }
        link == policyLink -> { policyTitle }
        link == offerLink -> { offertaTitle }
        else -> {""}
    }
}
