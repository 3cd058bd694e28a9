/*
 * Connects the offer card screen to its view models for one vacancy. The vacancy id is read from
 * the navigation arguments. A one-time effect reports the screen opening and loads the offer. Each
 * UI action then goes to OfferCardViewModel. OfferCardScreen reads its display state from
 * OfferCardScreenViewModel, and the favorite callback writes back into that state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.OfferCardScreen
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

/**
 * Only the back, initial-load and banner actions receive navController. All other actions go
 * through viewModel alone, and success messages and the accept dialog go through the caller's
 * callbacks.
 */
@Composable
fun OfferCardRouteScreen(
    screenViewModel: OfferCardScreenViewModel,
    viewModel: OfferCardViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    showSuccessMessage: () -> Unit,
    showAcceptDialog: (vacancyId: Int) -> Unit,
) {
    val bundle = navBackStackEntry.arguments
    // The same id is used both for reporting the screen opening and for loading the offer, so both
    // refer to one vacancy.
    val vacancyId = bundle.getExtraInt("vacancyId")

    // The result of the launched activity is not used here
    val callback = rememberLauncherForActivityResult(contract =
        ActivityResultContracts.StartActivityForResult()
    ) { }

    // The Unit key makes this block run once when the screen enters composition, not on every
    // recomposition. So the open event is reported once, and loadOffer starts only after
    // openScreen has been called.
    LaunchedEffect(Unit) {
        // Reports the opening with Marketplace as the source type, along with the fixed 0 and
        // false arguments.
        viewModel.openScreen(
            vacancyId,
            0,
            OfferSourceType.Marketplace,
            false
        )
        // Loads the offer starting from OfferItemState.Start. navController is passed so the view
        // model can navigate during the load.
        viewModel.loadOffer(vacancyId = vacancyId, state = OfferItemState.Start, navController = navController)
    }

    // Shift loading has two paths. Load-more passes the reload shift with forEvent = true, while
    // the "more shifts" action reloads from 0.
    OfferCardScreen(
        viewModel = screenViewModel,
        modifier = Modifier.statusBarsPadding(),
        navigationBackAction = { viewModel.navigateBack(navController = navController) },
        navigationFavoriteAction = { offerId, isFavorite ->
            viewModel.setFavoriteOffer(offerId, isFavorite) { screenViewModel.setItemFavorite(itemFavorite = false) }
        },
        navigationMap = { latitude, longitude, address -> viewModel.navigateMap(latitude, longitude, address) },
        navigationCopyTaskId = { taskId ->
            viewModel.tapCopyTaskId(taskId)
            showSuccessMessage.invoke()
        },
        navigationTask = { vacancyId -> viewModel.navigateToOffer(vacancyId = vacancyId) },
        navigationTakeTask = { item, tasks ->
            viewModel.checkRegistration(item, tasks, callback) {
                // tasks.first() requires tasks to be non-empty whenever registration succeeds. The
                // dialog is shown for the first task only.
                showAcceptDialog.invoke(tasks.first())
            }
        },
        onLoadMore = { cityId -> viewModel.loadMoreSuggestVacancies(cityId = cityId) },
        onLoadMoreShifts = { vacancyId, shiftForReload ->
            viewModel.loadShifts(vacancyId = vacancyId, shiftForReload = shiftForReload, forEvent = true)
        },
        onReload = { vacancyId -> viewModel.reloadOffer(vacancyId = vacancyId) },
        navigateBanner = { cityId, banner, openType ->
            viewModel.navigateBanner(cityId = cityId, banner = banner, navController = navController, openType = openType)
        },
        navigationShare = { vacancyId -> viewModel.navigateShare(vacancyId = vacancyId) },
        navigationRecommender = { viewModel.navigateToMarketplaceFiltered() },
        navigationShiftSelect = { shift, _, shiftIds, state ->
            viewModel.updateShiftsSelected(shift, shiftIds, state)
        },
        navigationMoreShifts = { vacancyId -> viewModel.loadShifts(vacancyId, 0) },
        navigationPrice = { link, prices -> viewModel.openJobPrices(link, prices) },
        navigationCalculator = { link -> viewModel.navigateCalculatorLink(link = link) },
        navigationBannerInfo = { viewModel.goToPassportInstructions(item = it) },
        navigationTakeTaskInfo = {
            viewModel.goToTaskInstructions(storyType = StoryType.StartActivityInstruction)
        },
    )
}
