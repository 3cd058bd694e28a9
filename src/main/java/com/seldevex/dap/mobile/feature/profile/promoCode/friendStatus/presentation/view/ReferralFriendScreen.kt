/*
 * Renders a referral friends screen in Jetpack Compose from state flows on
 * ReferralFriendScreenViewModel, collected with collectAsState so that each new value recomposes
 * the parts that read it. The outer screen draws a navigation bar titled from the item state.
 * Below the bar it shows a shimmer placeholder while the loading flag is true, otherwise the
 * default content: balance text, a thin grey divider, a heading and the friends group. The bar's
 * back action and the system back gesture both call the same navigationBack callback.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel.ReferralFriendScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.referral.blocks.ReferralFriendsGroup
import com.seldevex.dap.mobile.uikit.screens.referral.blocks.ReferralShimmerContent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ReferralFriendScreen(
    viewModel: ReferralFriendScreenViewModel,
    navigationBack: () -> Unit,
) {
    // The title is read from itemState here, and ReferralDefaultContent collects the same flow
    // again for its heading text.
    val state = viewModel.itemState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()
    // getColor turns the resource into an ARGB Int using the current Context, which is then
    // wrapped in Color(...) for the background.
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    val topPadding = ComposeConstants.Value16.value.dp

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(whiteColor))
            .testTag("ReferralFriendsScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            title = state.value.title,
            navigationBack = navigationBack
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // When loadingData turns false, the default content is composed and only then starts
            // collecting the balance and friends flows.
            if (loadingData.value) {
                ReferralShimmerContent()
            } else {
                ReferralDefaultContent(viewModel = viewModel)
            }
        }
    }
    // The handler is always enabled, so the system back press goes to navigationBack instead of
    // the activity's default back behaviour.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

@Composable
private fun ReferralDefaultContent(
    viewModel: ReferralFriendScreenViewModel,
) {
    val state = viewModel.itemState.collectAsState()
    val balanceState = viewModel.balanceInfoState.collectAsState()
    val friendsInfoState = viewModel.friendsInfoState.collectAsState()
    // Both colors are resolved ARGB Int values, passed on as textColorId and used in Color(...)
    // for the divider.
    val blackColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val greyColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

    val horizontalPadding = ComposeConstants.Value16.value.dp
    val topPadding = ComposeConstants.Value24.value.dp
    val dividerHeight = ComposeConstants.Value1.value.dp

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding reuses the 16 dp horizontal value to space the balance text from the
        // divider below it.
        TextContent(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = horizontalPadding)
                .testTag("Text"),
            state = TextState.Small,
            text = balanceState.value,
            textColorId = blackColor
        )
        // The padding comes before fillMaxWidth and background, so the 1 dp grey line is inset 16
        // dp on each side instead of spanning the full width.
        Spacer(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .height(dividerHeight)
                .background(Color(greyColor))
        )

        // The chained padding calls add up, giving 16 dp on each side and 24 dp above the heading.
        TextContent(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(top = topPadding),
            state = TextState.H5,
            text = state.value.text,
            textColorId = blackColor
        )
        // The friends group recomposes whenever friendsInfoState emits a new value.
        ReferralFriendsGroup(friendsInfoState.value)
    }
}
