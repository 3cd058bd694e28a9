/*
 * Defines a closed set of states and one-shot events that a main-screen view model can hand to its
 * view. Some variants are singleton data objects with no payload. The rest are data classes
 * carrying the lists, sheet or dialog items, flags or text the view needs. Because the hierarchy
 * is sealed, a consumer's `when` over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

/**
 * Subclasses must sit in this package and module. Adding a variant makes every exhaustive `when`
 * without an `else` branch fail to compile until the new case is handled.
 */
sealed class MainCommonViewModelState {

    /**
     * A data object has exactly one instance, so two emissions of it are always equal and its
     * `toString` is just its name.
     */
    data object EmptyState : MainCommonViewModelState()
    data object ShowWalletTab : MainCommonViewModelState()
    data object ShowTaskTab : MainCommonViewModelState()
    data object TransferState : MainCommonViewModelState()
    data class ShowTransferSheet(
        val item: SheetItem
    ) : MainCommonViewModelState()

    data object ShowProfileTab : MainCommonViewModelState()
    data class ShowSheet(
        val item: SheetItem,
        val state: SheetState
    ) : MainCommonViewModelState()

    /**
     * List equality is element by element, so two states built from equal lists compare equal. An
     * empty list is still a valid payload.
     */
    data class ShowStories(val stories: List<StoryItem>) : MainCommonViewModelState()

    data class ShowCategoriesAnimation(val categoriesAnimation: Boolean) : MainCommonViewModelState()

    data class ShowQuickFilters(val filters: List<QuickFilterItem>) : MainCommonViewModelState()

    data class ShowCategories(val categories: List<CategoryFilterItem>) : MainCommonViewModelState()

    data class ShowBrands(val brands: List<BrandFilterItem>) : MainCommonViewModelState()

    data class ShowMalls(val malls: List<MallFilterItem>) : MainCommonViewModelState()

    data class ShowActions(val actions: List<ActionViewItem>) : MainCommonViewModelState()

    data class ShowBonuses(val bonuses: List<BonusViewItem>) : MainCommonViewModelState()

    data object ShowLoader : MainCommonViewModelState()

    data object HideLoader : MainCommonViewModelState()

    /**
     * The flag is carried as is, so both `true` and `false` must be handled by the consumer.
     */
    data class ShowErrorSnils(val error: Boolean) : MainCommonViewModelState()

    /**
     * The generated `equals` compares the lambda by reference. Two instances with the same message
     * but separately created lambdas are therefore unequal.
     */
    data class ShowErrorTaskStart(val error: String, val action: () -> Unit) : MainCommonViewModelState()

    data class ShowSnilsDialog(
        val item: DialogItem
    ) : MainCommonViewModelState()

    data class ShowTaskStartDialog(
        val item: DialogItem
    ) : MainCommonViewModelState()

    data class ShowTaskStartHint(val work: WorkItem) : MainCommonViewModelState()

    data class ShowTaskStartNamedHint(val work: WorkItem, val photoName: String) : MainCommonViewModelState()

    /**
     * Omitting `type` gives `DefaultFullImageMiddle`, so `ShowTaskStartSheet(item)` equals
     * `ShowTaskStartSheet(item, SheetState.DefaultFullImageMiddle)`.
     */
    data class ShowTaskStartSheet(
        val item: SheetItem,
        val type: SheetState = SheetState.DefaultFullImageMiddle,
    ) : MainCommonViewModelState()

    data class ShowSheetStartQr(
        val item: StartStopTaskQrSheetItem
    ) : MainCommonViewModelState()

    data class ShowWithdrawDialog(
        val item: SheetCardItem
    ) : MainCommonViewModelState()

    data class ShowOfflineTaskSheet(
        val item: SheetItem
    ) : MainCommonViewModelState()

    data class ShowFnsSheet(
        val item: SheetItem
    ) : MainCommonViewModelState()

    data class ShowWithdrawalDelaySheet(
        val item: SheetItem
    ) : MainCommonViewModelState()

    /**
     * The message is passed on without checks, so an empty string is accepted.
     */
    data class ShowSnackbar(val message: String) : MainCommonViewModelState()

    /**
     * A document number was copied to the clipboard.
     */
    data object ShowSnackbarCopied : MainCommonViewModelState()

    data class ShowRecommenderOffers(val offers: List<OfferRecommenderFilterItem>) : MainCommonViewModelState()

    data class ShowNearbyOffers(val offers: List<OfferRecommenderFilterItem>) : MainCommonViewModelState()

    data object ShowLocationDialog : MainCommonViewModelState()

    data class ShowLocationSheet(
        val item: SheetItem
    ) : MainCommonViewModelState()

    data object ShowPushDialog : MainCommonViewModelState()

    /**
     * The two independent flags allow four combinations, for example `loading = true` with
     * `loadingWidget = false`. Each combination is a distinct value.
     */
    data class ShowShimmerLoader(
        val loading: Boolean,
        val loadingWidget: Boolean
    ) : MainCommonViewModelState()

    data class ShowAddress(val address: String) : MainCommonViewModelState()

    /**
     * `widget` may be null, and `ShowWidget(null)` is a legitimate value that consumers must
     * handle. Two null-carrying instances compare equal.
     */
    data class ShowWidget(val widget: WidgetItem?) : MainCommonViewModelState()

}
