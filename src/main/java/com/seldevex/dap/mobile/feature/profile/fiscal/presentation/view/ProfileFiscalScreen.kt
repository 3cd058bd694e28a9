/*
 * Shows the fiscal profile screen, switching between a loading view and an info view according to
 * the view model's fiscal state. The five view model flows are collected as Compose state, so any
 * new value recomposes the screen. The fiscal state picks both the navigation bar title and the
 * body. In the loading state the status list goes down as a State object. In the info state three
 * state blocks are built from the current item values and wired to the navigation callbacks. The
 * toolbar back button and the system back gesture both report the current state through
 * navigateBack.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalItem
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel.ProfileFiscalScreenViewModel
import com.seldevex.dap.mobile.uikit.block.LoadingBlock
import com.seldevex.dap.mobile.uikit.block.StateBlock
import com.seldevex.dap.mobile.uikit.block.data.LoadingBlockItem
import com.seldevex.dap.mobile.uikit.block.data.LoadingItem
import com.seldevex.dap.mobile.uikit.block.data.StateBlockItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun ProfileFiscalScreen(
    item: ProfileFiscalItem,
    viewModel: ProfileFiscalScreenViewModel,
    navigateBack: (ProfileFiscalState) -> Unit,
    navigateFiscal: () -> Unit,
    navigateSelfTutorial: () -> Unit,
    navigateSelfInfo: () -> Unit,
    navigatePartnershipTutorial: () -> Unit,
    navigatePartnershipInfo: () -> Unit
) {
    // Each collectAsState call stays subscribed while this composable is in the composition.
    // Reading a value in the body makes a change to it trigger recomposition.
    val fiscalState = viewModel.fiscalState.collectAsState()
    // This one is handed to LoadingContent as a State rather than its value, so this function
    // never reads it during composition.
    val fiscalStatusesState = viewModel.fiscalStatusesState.collectAsState()
    val fiscalItemState = viewModel.fiscalItemState.collectAsState()
    val selfEmployeeItemState = viewModel.selfEmployeeItemState.collectAsState()
    val partnershipItemState = viewModel.partnershipItemState.collectAsState()

    // The test tag lets UI tests find the screen root. The background colour is looked up from a
    // resource through the current context.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)))
            .testTag("ProfileFiscalScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                title = when (fiscalState.value) {
                    ProfileFiscalState.Loading -> item.titleLoader
                    ProfileFiscalState.Info -> item.title
                },
                onBackPressed = {
                    navigateBack(fiscalState.value)
                }
            )

            // Only one branch is composed at a time. When the state flips from Loading to Info,
            // the loading block leaves the composition and the info blocks are created fresh.
            when (fiscalState.value) {
                ProfileFiscalState.Loading -> {
                    LoadingContent(item.mainText, item.subtext, fiscalStatusesState)
                }
                ProfileFiscalState.Info -> {
                    InfoContent(
                        fiscalItem = fiscalItemState.value,
                        selfEmployeeItem = selfEmployeeItemState.value,
                        partnershipItem = partnershipItemState.value,
                        navigateFiscal = navigateFiscal,
                        navigateSelfTutorial = navigateSelfTutorial,
                        navigateSelfInfo = navigateSelfInfo,
                        navigatePartnershipTutorial = navigatePartnershipTutorial,
                        navigatePartnershipInfo = navigatePartnershipInfo
                    )
                }
            }
        }
    }

    // The state is read when back is pressed, not when the handler is set up, so navigateBack gets
    // the state current at that moment, the same as the toolbar button. Being enabled, the handler
    // takes the system back event while this screen is composed.
    BackHandler(enabled = true) {
        navigateBack(fiscalState.value)
    }
}

@Composable
private fun InfoContent(
    fiscalItem: StateBlockItem,
    selfEmployeeItem: StateBlockItem,
    partnershipItem: StateBlockItem,
    navigateFiscal: () -> Unit,
    navigateSelfTutorial: () -> Unit,
    navigateSelfInfo: () -> Unit,
    navigatePartnershipTutorial: () -> Unit,
    navigatePartnershipInfo: () -> Unit
) {
    // Vertical scrolling lets the three blocks stay reachable when they are taller than the space
    // left under the navigation bar.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fiscal block reacts to a tap on its text. The other two split their actions between
        // the tutorial line and the info icon. Positions follow on-screen order.
        StateBlock(
            item = fiscalItem,
            position = 0,
            onTextClick = navigateFiscal
        )

        StateBlock(
            item = selfEmployeeItem,
            position = 1,
            onTutorialClick = navigateSelfTutorial,
            onInfoClick = navigateSelfInfo
        )

        StateBlock(
            item = partnershipItem,
            position = 2,
            onTutorialClick = navigatePartnershipTutorial,
            onInfoClick = navigatePartnershipInfo
        )
    }
}

/**
 * Wraps the two texts into a LoadingBlockItem, creating a new one on each recomposition, and
 * passes the statuses State through unchanged.
 */
@Composable
private fun LoadingContent(
    mainText: String,
    subtext: String,
    statuses: State<List<LoadingItem>>
) {
    val item = LoadingBlockItem(
        title = mainText,
        text = subtext
    )

    LoadingBlock(
        item = item,
        items = statuses
    )
}
