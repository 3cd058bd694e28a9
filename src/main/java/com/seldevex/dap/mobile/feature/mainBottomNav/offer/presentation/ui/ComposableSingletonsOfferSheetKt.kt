/*
 * Keeps composable lambdas as shared values that are built once: one draws an empty Box and
 * discards the padding it gets, and the other builds an offer card view model, fills it with
 * sample data and passes it to OfferScreen. The preview lambda makes a new
 * OfferCardScreenViewModel each time it runs. It sets the state, the text state and the item
 * before OfferScreen gets the model. All four callbacks it passes do nothing, so no user action in
 * this screen leads anywhere.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.block.data.ChipsItem
import com.seldevex.dap.mobile.uikit.block.state.ChipsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardDescriptionItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardStationItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardFilterItem

/**
 * Each lambda is a val on an object, so it is created once when the object is first used and the
 * same instance is reused after that.
 */
object ComposableSingletonsOfferSheetKt {

    // Content that ignores its padding and draws an empty box
    internal val emptyBoxContent: @Composable (PaddingValues) -> Unit = { _ ->
        Box(
            modifier = Modifier
        ) { }
    }

    // Offer screen filled with sample data for an unauthorized user
    private val offerScreenPreview: @Composable () -> Unit = {
        val offerCardScreenVM = OfferCardScreenViewModel().also {
            // The three assignments run inside also, so OfferScreen receives a view model whose
            // state, text state and item are already set when it is first read.
            it.state = OfferCardState.Unauthorized
            // This text state goes with the Unauthorized state set just above, and its one
            // argument is the label string.
            it.stateText = OfferCardTextUnauthorizedState("Войти")
            // The sample values include id 135345, a single "isFavorite" filter, two identical
            // description entries, and two metro stations whose colours are given as hex strings
            // such as "#47B85E".
            it.item = OfferCardItem(
                id = 135345,
                name = "Номер задания",
                company = "Ромашка",
                employmentData = "12.06",
                address = "Москва, Примерная улица, 1",
                time = "с 22:00 до 8:00 (10 часов)",
                timeOrDayWeek = "Вторник",
                positionType = "Работник торгового зала",
                numberPosition = "59 828 014",
                addressShop = "Адрес магазина",
                startWork = "до старта 4 ч 14 мин",
                distance = "1267 км",
                otherSalary = "Задания в другой день",
                perHour = "211 ₽",
                perHourMax = "в час или до",
                perDay = "2 000 ₽",
                perDayMax = "в день",
                bonus = ChipsItem(
                    id = 1,
                    text = "Бонус",
                    chipsState = ChipsState.Bonus
                ),
                listTypes = listOf("Питание", "Спецодежда"),
                filters = listOf(OffersCardFilterItem("isFavorite")),
                listDescription = listOf(
                    OfferCardDescriptionItem(
                        condition = "Как выйти на задание",
                        description = "Герой должен иметь яркую индивидуальность — то есть выделяться из толпы книжных мачо."
                    ),
                    OfferCardDescriptionItem(
                        condition = "Как выйти на задание",
                        description = "Герой должен иметь яркую индивидуальность — то есть выделяться из толпы книжных мачо."
                    )
                ),
                addressMetro = listOf(
                    OfferCardStationItem(
                        name = "Орехово, 250 м",
                        color = "#47B85E"
                    ),
                    OfferCardStationItem(
                        name = "Борисово, 300 м",
                        color = "#B4D444"
                    )
                )
            )
        }
        OfferScreen(
            Modifier.fillMaxSize(),
            offerCardScreenVM,
            {},
            { _, _, _ -> },
            {},
            {},
        )
    }
}
