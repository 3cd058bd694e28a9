package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState

/**
 * Top bar of the offer card. Its back action and title depend on offerShiftsState.
 */
@Composable
private fun OfferCardScreenViewModel.NavigationContent(
    offerCardScreenItem: OfferCardScreenItem,
    offerCardItem: OfferCardItem,
    isFavorite: Boolean,
    offerCardState: OfferCardState,
    offerShiftsState: OfferShiftsState,
    onBackClick: () -> Unit,
    onFavoriteClick: (projectId: Long, isLiked: Boolean) -> Unit,
) {
    /** переменная для получения контекста */
    val context = LocalContext.current

    /** переменная для получения цвета */
    val colorText = ContextCompat.getColor(context, R.color.color_black_140)

    /** создание переходов */
    when (offerShiftsState) {
        /** стандарнтное состояние */
        OfferShiftsState.Default -> {
            NavigationBar(
                leadingClick = remember(this, onBackClick) {
                    {
                        // Screen data is cleared before onBackClick runs, so the view model is
                        // reset before navigation leaves the screen.
                        clearData()
                        onBackClick()
                    }
                },
                centralContent = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        /** название информации оффера */
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F),
                            textState = TextState.H4,
                            text = offerCardScreenItem.title,
                            textColor = colorText,
                            textSoftWrap = false,
                            textMaxLines = 1,
                        )

                        /** добавления на избранное */
                        if (offerCardState != OfferCardState.Unauthorized) {
                            // The favorite toggle appears only when the state is not Unauthorized.
                            // The title takes the remaining width on one line without wrapping.
                            FavoriteImage(
                                projectId = offerCardItem.projectId,
                                isLiked = isFavorite,
                                offerCardState = offerCardState,
                                onFavoriteClick = onFavoriteClick,
                            )
                        }
                    }
                }
            )
        }
        /** список шифтов */
        OfferShiftsState.List -> {
            // In the shift list, back does not leave the screen. It returns the bar to the Default
            // state, so a second back press is needed to exit.
            NavigationBar(
                leadingClick = remember(this) {
                    {
                        // The state is switched back to Default first, and then the default shifts
                        // are restored. This lambda is keyed only on the view model.
                        setStateShifts(OfferShiftsState.Default)
                        updateDefaultsShifts()
                    }
                },
                centralContent = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        /** название информации оффера */
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F),
                            textState = TextState.H4,
                            text = offerCardScreenItem.titleDate,
                            textColor = colorText,
                            textSoftWrap = false,
                            textMaxLines = 1,
                        )
                    }
                }
            )
        }
    }
}
