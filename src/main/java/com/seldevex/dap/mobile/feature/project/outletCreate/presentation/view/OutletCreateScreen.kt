/*
 * Renders the outlet-creation form from OutletCreateScreenViewModel: a top bar over a body that
 * stacks a loading or error block on the form, according to stateScreenData. The form takes its
 * title, hints, subtexts and button text from itemScreenData, and its entered address and name
 * from addressState and nameState. Each field passes its tap to a navigation callback from the
 * caller. Leaving through the bar's arrow or the system back runs navigationBack first and then
 * clearData.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.OutletState
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.viewModel.OutletCreateScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateError
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.screens.outlets.blocks.AddressBlock
import com.seldevex.dap.mobile.uikit.screens.outlets.blocks.NameBlock
import com.seldevex.dap.mobile.uikit.screens.outlets.blocks.ShopBlock
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OutletCreateScreen(
    viewModel: OutletCreateScreenViewModel,
    navigationBack: () -> Unit,
    navigationAddress: () -> Unit,
    navigationCreate: () -> Unit,
    navigationName: (name: String) -> Unit,
    navigationShop: (number: String) -> Unit,
) {

    // collectAsState subscribes to the view model's stream, so the title shown below recomposes
    // each time itemScreenData emits a new value.
    val outletScreenData = viewModel.itemScreenData.collectAsState()
    // The background colour is read from a resource through the current Context on each
    // composition rather than from a Compose theme.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    // imePadding is applied last, so the column shrinks while the keyboard is open and the
    // weighted content and its button stay above the keyboard.
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(color))
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        val navigationTitle =
            outletScreenData.value.title

        // The arrow runs the same two steps, in the same order, as the BackHandler below, so both
        // exits leave the view model in the same state.
        NavigationBar(
            navigationBar = NavigationBarState.Default,
            title = navigationTitle,
            onClickBack = {
                navigationBack.invoke()
                viewModel.clearData()
            }
        )

        OutletCreateMainContent(

            viewModel = viewModel,
            modifier = Modifier.weight(1f),
            navigationAddress = navigationAddress,
            navigationCreate = navigationCreate,
            navigationName = navigationName,
            navigationShop = navigationShop
        )
    }

    // Always enabled, so while this screen is composed system back never reaches the default
    // handler and always clears the view model's data.
    BackHandler(enabled = true) {
        navigationBack.invoke()
        viewModel.clearData()
    }
}

@Composable
fun OutletCreateMainContent(
    viewModel: OutletCreateScreenViewModel,
    modifier: Modifier,
    navigationAddress: () -> Unit,
    navigationCreate: () -> Unit,
    navigationName: (name: String) -> Unit,
    navigationShop: (shop: String) -> Unit,
) {

    // Only this value decides which overlay, if any, is drawn over the form.
    val stateScreen = viewModel.stateScreenData.collectAsState()
    val stateError = viewModel.errorState
    // Box draws its children in declaration order, so the form comes first and any overlay is
    // painted on top of it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        OutletCreateContent(
            modifier = modifier,
            viewModel = viewModel,
            navigationAddress = navigationAddress,
            navigationCreate = navigationCreate,
            navigationName = navigationName,
            navigationShop = navigationShop
        )
        // Loading and Error are compared separately against one value, so at most one overlay
        // shows at a time.
        if (stateScreen.value == OutletState.Loading) {
            StateLoading(
                modifier = modifier
            )

        }
        if (stateScreen.value == OutletState.Error) {
            // The white background hides the form beneath the error block, and the message comes
            // from the view model's errorState.
            StateError(
                modifier = modifier.background(Color.White),
                message = stateError.value
            )

        }
    }
}


@Composable
fun OutletCreateContent(
    viewModel: OutletCreateScreenViewModel,
    modifier: Modifier,
    navigationAddress: () -> Unit,
    navigationCreate: () -> Unit,
    navigationName: (name: String) -> Unit,
    navigationShop: (shopNumber: String) -> Unit,
) {
    val outletScreenData = viewModel.itemScreenData.collectAsState()

    // These state holders are passed whole rather than as values, so each block reads them when it
    // draws.
    val stateAddress = viewModel.addressState
    val stateName = viewModel.nameState

    val errorNameState = viewModel.errorNameState

    val paddingLow = ComposeConstants.Value16.value.dp

    val padding = ComposeConstants.Value32.value.dp

    Column(
        modifier = modifier,
    ) {

        // Only this inner column scrolls, and the button sits after it in the outer column, so the
        // button does not scroll with the fields.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
        ) {

            AddressBlock(
                address = stateAddress,
                addressHint = outletScreenData.value.hintAddress,
                navigationAddress = navigationAddress
            )

            // The field keeps the text it was first given: the template's name, which comes later,
            // starts it anew.
            key(stateName.value) {
                // Its action forwards the tapped text to navigationName and then clears the name
                // error, so the error disappears once the user acts on the field.
                NameBlock(
                    name = stateName,
                    text = outletScreenData.value.subtextName,
                    nameHint = outletScreenData.value.hintName,
                    error = errorNameState,
                    action = {
                        navigationName(it)
                        viewModel.setErrorName(false)
                    }
                )
            }

            // The shop block gets only its texts and callback, with no current value from the view
            // model.
            ShopBlock(
                text = outletScreenData.value.subtextNumber,
                nameHint = outletScreenData.value.hintShopNumber,
                action = navigationShop
            )
        }

        val buttonText = outletScreenData.value.button

        // Tapping calls navigationCreate directly, with no check of the fields in this composable.
        ActiveButton(
            modifier = Modifier
                .padding(horizontal = paddingLow, vertical = padding),
            textButton = buttonText,
            state = ButtonState.LargePurple,
            onButtonNavigate = navigationCreate,
        )
    }
}
