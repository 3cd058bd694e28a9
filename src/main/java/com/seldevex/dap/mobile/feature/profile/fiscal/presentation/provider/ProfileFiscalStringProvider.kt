/*
 * Builds the display models for the fiscal profile screen: ordered lists of loading rows that
 * track two checks (self-employee, then partnership), and state blocks for the fiscal number,
 * self-employee status and partnership status. All text comes from one ProfileFiscalResource held
 * by the provider. The three loading lists are successive stages of the same two rows: first row
 * loading with second pending, then first done with second loading, then both done.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfileFiscalResource
import com.seldevex.dap.mobile.uikit.block.data.LoadingItem
import com.seldevex.dap.mobile.uikit.block.data.StateBlockItem
import com.seldevex.dap.mobile.uikit.block.state.StateBlockState
import com.seldevex.dap.mobile.uikit.loaderText.state.LoaderTextState
import javax.inject.Inject

class ProfileFiscalStringProvider @Inject constructor() {
    /**
     * Created directly rather than injected, and shared by every method below.
     */
    private val resource = ProfileFiscalResource()

    /**
     * First stage; in all three lists the self-employee row comes first and the partnership row
     * second.
     */
    fun getSelfAndPartnershipLoading(): List<LoadingItem> = listOf(
        LoadingItem(
            title = resource.getSelfEmployeeCheck(),
            state = LoaderTextState.LOADING,
        ),
        LoadingItem(
            title = resource.getPartnershipCheck(),
            state = LoaderTextState.PENDING,
        ),
    )

    /**
     * Second stage: the self-employee check is finished and the partnership check is running.
     */
    fun getPartnershipLoading(): List<LoadingItem> = listOf(
        LoadingItem(
            title = resource.getSelfEmployeeCheck(),
            state = LoaderTextState.DONE,
        ),
        LoadingItem(
            title = resource.getPartnershipCheck(),
            state = LoaderTextState.LOADING,
        ),
    )

    /**
     * Final stage, with both rows DONE.
     */
    fun getLoaded(): List<LoadingItem> = listOf(
        LoadingItem(
            title = resource.getSelfEmployeeCheck(),
            state = LoaderTextState.DONE,
        ),
        LoadingItem(
            title = resource.getPartnershipCheck(),
            state = LoaderTextState.DONE,
        ),
    )

    /**
     * The codeInn value is shown as given, with no formatting or empty check.
     */
    fun getFiscalState(codeInn: String): StateBlockItem =
        StateBlockItem(
            title = resource.getFiscalNumberSubtitle(),
            text = codeInn,
        )

    /**
     * Only this No variant carries a tutorial (the become-self-employee button text); the Yes
     * variant has none.
     */
    fun getSelfEmployeeNoState(): StateBlockItem =
        StateBlockItem(
            title = resource.getSelfEmployeeSubtitle(),
            text = resource.getSelfEmployeeStateNo(),
            tutorial = resource.getBecomeSelfEmployeeButton(),
            state = StateBlockState.No,
        )

    fun getSelfEmployeeYesState(): StateBlockItem =
        StateBlockItem(
            title = resource.getSelfEmployeeSubtitle(),
            text = resource.getSelfEmployeeStateYes(),
            state = StateBlockState.Yes,
        )

    /**
     * Passes the resource's link straight through.
     */
    fun getSelfEmployeeLink(): String = resource.getSelfEmployeeLink()

    /**
     * Same title, text and No state as getPartnershipNoState, but without the request-partnership
     * tutorial.
     */
    fun getPartnershipEmptyState(): StateBlockItem =
        StateBlockItem(
            title = resource.getPartnershipSubtitle(),
            text = resource.getPartnershipStateNo(),
            state = StateBlockState.No,
        )

    fun getPartnershipNoState(): StateBlockItem =
        StateBlockItem(
            title = resource.getPartnershipSubtitle(),
            text = resource.getPartnershipStateNo(),
            tutorial = resource.getRequestPartnershipButton(),
            state = StateBlockState.No,
        )

    /**
     * Pending is the only state between No and Yes for partnership.
     */
    fun getPartnershipPendingState(): StateBlockItem =
        StateBlockItem(
            title = resource.getPartnershipSubtitle(),
            text = resource.getPartnershipStatePending(),
            state = StateBlockState.Pending,
        )

    fun getPartnershipYesState(): StateBlockItem =
        StateBlockItem(
            title = resource.getPartnershipSubtitle(),
            text = resource.getPartnershipStateYes(),
            state = StateBlockState.Yes,
        )
}
