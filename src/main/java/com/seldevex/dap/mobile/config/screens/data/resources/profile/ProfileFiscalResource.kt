/*
 * Supplies the text for the fiscal profile's loader screen and info screen. Every getter builds a
 * RemoteResource from one of two screen types, a string key and a bundled string from
 * ResourcesManager as its default, then returns that resource's value. Nothing is cached, so each
 * call repeats the lookup. getItem gathers the private title and loader texts into one
 * ProfileFiscalItem, while the public getters serve the remaining labels and states one at a time.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.profile

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalItem

class ProfileFiscalResource {

    /**
     * The loader screen and the info screen both use the key "Title", so only the screen type
     * keeps the two titles apart; swapping these fields would swap the titles.
     */
    private val screenLoaderType = RemoteScreenType.PROFILE_FISCAL_LOADER_SCREEN
    private val screenInfoType = RemoteScreenType.PROFILE_FISCAL_SCREEN

    /**
     * This getter is private, as are getMainText, getSubtext and getTitle, so callers reach these
     * four only through getItem.
     */
    private fun getTitleLoader() = RemoteResource(
        screenLoaderType,
        "Title",
        ResourcesManager.get(R.string.profile_fiscal_loaderScreen_title)
    ).value

    private fun getMainText() = RemoteResource(
        screenLoaderType,
        "MainText",
        ResourcesManager.get(R.string.profile_fiscal_loaderScreen_mainText)
    ).value

    private fun getSubtext() = RemoteResource(
        screenLoaderType,
        "Subtext",
        ResourcesManager.get(R.string.profile_fiscal_loaderScreen_subtext)
    ).value

    /**
     * This getter is public even though it reads the loader screen type, unlike the loader texts
     * that getItem gathers.
     */
    fun getSelfEmployeeCheck() = RemoteResource(
        screenLoaderType,
        "SelfEmployeeCheck",
        ResourcesManager.get(R.string.profile_fiscal_loaderScreen_selfEmployeeCheck)
    ).value

    fun getPartnershipCheck() = RemoteResource(
        screenLoaderType,
        "PartnershipCheck",
        ResourcesManager.get(R.string.profile_fiscal_loaderScreen_partnershipCheck)
    ).value

    private fun getTitle() = RemoteResource(
        screenInfoType,
        "Title",
        ResourcesManager.get(R.string.profile_fiscal_title)
    ).value

    fun getFiscalNumberSubtitle() = RemoteResource(
        screenInfoType,
        "FiscalNumberSubtitle",
        ResourcesManager.get(R.string.profile_fiscal_fiscalNumberSubtitle)
    ).value

    fun getSelfEmployeeSubtitle() = RemoteResource(
        screenInfoType,
        "SelfEmployeeSubtitle",
        ResourcesManager.get(R.string.profile_fiscal_selfEmployeeSubtitle)
    ).value

    fun getPartnershipSubtitle() = RemoteResource(
        screenInfoType,
        "PartnershipSubtitle",
        ResourcesManager.get(R.string.profile_fiscal_partnershipSubtitle)
    ).value

    /**
     * Self-employment has only the No and Yes states, while partnership below also has a Pending
     * state, so callers need a separate getter for each partnership state.
     */
    fun getSelfEmployeeStateNo() = RemoteResource(
        screenInfoType,
        "SelfEmployeeStateNo",
        ResourcesManager.get(R.string.profile_fiscal_selfEmployeeStateNo)
    ).value

    fun getSelfEmployeeStateYes() = RemoteResource(
        screenInfoType,
        "SelfEmployeeStateYes",
        ResourcesManager.get(R.string.profile_fiscal_selfEmployeeStateYes)
    ).value

    fun getPartnershipStateNo() = RemoteResource(
        screenInfoType,
        "PartnershipStateNo",
        ResourcesManager.get(R.string.profile_fiscal_partnershipStateNo)
    ).value

    fun getPartnershipStatePending() = RemoteResource(
        screenInfoType,
        "PartnershipStatePending",
        ResourcesManager.get(R.string.profile_fiscal_partnershipStatePending)
    ).value

    fun getPartnershipStateYes() = RemoteResource(
        screenInfoType,
        "PartnershipStateYes",
        ResourcesManager.get(R.string.profile_fiscal_partnershipStateYes)
    ).value

    fun getBecomeSelfEmployeeButton() = RemoteResource(
        screenInfoType,
        "BecomeSelfEmployeeButton",
        ResourcesManager.get(R.string.profile_fiscal_becomeSelfEmployeeButton)
    ).value

    fun getRequestPartnershipButton() = RemoteResource(
        screenInfoType,
        "RequestPartnershipButton",
        ResourcesManager.get(R.string.profile_fiscal_requestPartnershipButton)
    ).value

    fun getCopySnackbar() = RemoteResource(
        screenInfoType,
        "CopySnackbar",
        ResourcesManager.get(R.string.profile_fiscal_copySnackbar)
    ).value

    fun getPartnershipSuccessSnackbar() = RemoteResource(
        screenInfoType,
        "PartnershipSuccessSnackbar",
        ResourcesManager.get(R.string.profile_fiscal_partnershipSuccessSnackbar)
    ).value

    fun getPartnershipFailureSnackbar() = RemoteResource(
        screenInfoType,
        "PartnershipFailureSnackbar",
        ResourcesManager.get(R.string.profile_fiscal_partnershipFailureSnackbar)
    ).value

    /**
     * The key is plain "Link", not a name that matches the getter, so this text is looked up under
     * "Link" on the info screen type.
     */
    fun getSelfEmployeeLink() = RemoteResource(
        screenInfoType,
        "Link",
        ResourcesManager.get(R.string.profile_fiscal_selfEmployeeStateLink)
    ).value

    /**
     * The item mixes both screen types: title comes from the info screen and titleLoader, mainText
     * and subtext from the loader screen. Each field makes its own RemoteResource lookup when the
     * item is built.
     */
    fun getItem() = ProfileFiscalItem(
        title = getTitle(),
        titleLoader = getTitleLoader(),
        mainText = getMainText(),
        subtext = getSubtext()
    )
}
