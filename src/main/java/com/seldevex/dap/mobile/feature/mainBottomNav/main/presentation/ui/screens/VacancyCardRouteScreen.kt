/*
 * Connects a navigation destination to the vacancy card UI: it reads the vacancy id from the back
 * stack entry, primes and loads that vacancy through VacancyCardViewModel, then renders
 * VacancyCardScreen. Display state comes from the separate screen view model, while close, map,
 * copy, apply, share and retry actions go to VacancyCardViewModel. Applying runs inside runAction
 * and ends in the caller's applyToVacancy lambda.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.ui.VacancyCardScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import d8.o_2

@Composable
fun VacancyCardRouteScreen(
    viewModelScreen: VacancyCardScreenViewmodel,
    viewModel: VacancyCardViewModel,
    navController: o_2,
    navBackStackEntry: NavBackStackEntry,
    showSuccessMessage: () -> Unit,
    applyToVacancy: (Int, Boolean) -> Unit
) {
    // A missing arguments bundle or a missing key both give 0, so the loading below then runs with
    // id 0.
    val vacancyId = navBackStackEntry.arguments?.getInt("vacancyId",0) ?: 0

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition; setVacancyData comes before loadVacancy.
    LaunchedEffect(Unit) {
        viewModel.setVacancyData(
            vacancyId = vacancyId,
            sourceType = OfferSourceType.Marketplace,
        )
        viewModel.loadVacancy(id = vacancyId, navController = navController)
    }

    // acceptCallback converts the id it receives with toInt(), but acceptButtonCallback always
    // sends the route's vacancyId with false. shareVacancyCallback ignores its id and shares the
    // route id. showSuccessMessage is called straight after copyVacancy.
    VacancyCardScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.navigationBarsPadding(),
        closeCallback = {
            viewModel.goBack(hostController = navController)
        },
        onClickAddressCallback = { lat, long, address ->
            viewModel.openMap(place = address, lat = lat, long = long)
        },
        onClickCopyCallback = { id ->
            viewModel.copyVacancy(id = id)
            showSuccessMessage()
        },
        acceptCallback = { id, myResponse ->
            viewModel.runAction { applyToVacancy(id.toInt(), myResponse) }
        },
        acceptButtonCallback = {
            viewModel.runAction { applyToVacancy(vacancyId, false) }
        },
        shareVacancyCallback = { id ->
            viewModel.shareVacancy(vacancyId = vacancyId.toString())
        },
        retryCallback = {
            viewModel.retry(navController)
        }
    )
}
