/*
 * Keeps the main screen's display state in separate holders, each starting as a default item, an
 * empty list, null or false. The UI reads them through read-only flows, and a caller fills them
 * through one setter per holder. Every setter writes its value inside a coroutine launched on
 * viewModelScope, so writes are tied to the view model's lifetime and do nothing once that scope
 * is cancelled. The holders share no logic and need no call order, except that setLoading writes
 * two of them in one step. The error flag is a Compose state rather than a flow, so it is read in
 * composition instead of being collected.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferRecommenderFilterItem
import com.seldevex.dap.mobile.uikit.block.data.OfferSeenFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainCommonScreenViewModel : ViewModel() {
    /**
     * Starts from a default MainCommonScreenViewModelItem, so itemState has a value before setItem
     * is ever called.
     */
    private val item = MutableStateFlow(MainCommonScreenViewModelItem())
    val itemState = item.asStateFlow()

    /**
     * Each list holder starts as an empty list, so collectors always get a non-null list, even
     * before any data is set.
     */
    private val stories = MutableStateFlow<List<StoryItem>>(emptyList())
    val storiesData = stories.asStateFlow()

    private val filters = MutableStateFlow<List<QuickFilterItem>>(emptyList())
    val filtersData = filters.asStateFlow()

    private val categories = MutableStateFlow<List<CategoryFilterItem>>(emptyList())
    val categoriesData = categories.asStateFlow()

    /**
     * A plain flag for the categories block, false until setCategoriesAnimation changes it.
     */
    private val categoriesAnimation = MutableStateFlow(false)
    val categoriesAnimationData = categoriesAnimation.asStateFlow()

    private val brands = MutableStateFlow<List<BrandFilterItem>>(emptyList())
    val brandsData = brands.asStateFlow()

    private val actions = MutableStateFlow<List<ActionViewItem>>(emptyList())
    val actionsData = actions.asStateFlow()

    private val bonuses = MutableStateFlow<List<BonusViewItem>>(emptyList())
    val bonusesData = bonuses.asStateFlow()

    /**
     * offersRecommender and offersNearby share an element type but are independent holders, so
     * setting one never changes the other.
     */
    private val offersRecommender = MutableStateFlow<List<OfferRecommenderFilterItem>>(emptyList())
    val offersRecommenderData = offersRecommender.asStateFlow()

    private val offersNearby = MutableStateFlow<List<OfferRecommenderFilterItem>>(emptyList())
    val offersNearbyData = offersNearby.asStateFlow()

    private val offersSeen = MutableStateFlow<List<OfferSeenFilterItem>>(emptyList())
    val offersSeenData = offersSeen.asStateFlow()

    private val malls = MutableStateFlow<List<MallFilterItem>>(emptyList())
    val mallsData = malls.asStateFlow()

    /**
     * Stays null until setWidget gives it a value, and setWidget(null) clears it again.
     */
    private val widget = MutableStateFlow<WidgetItem?>(null)
    val widgetData = widget.asStateFlow()

    /**
     * Also null by default, and setAddress(null) resets it.
     */
    private val address = MutableStateFlow<String?>(null)
    val addressData = address.asStateFlow()

    private val errorInput = mutableStateOf(false)
    /**
     * This is the same MutableState object as errorInput, not a read-only copy, so writing through
     * it has the same effect as calling setError.
     */
    val errorInputState = errorInput

    private val loading = MutableStateFlow(false)
    val loadingData = loading.asStateFlow()

    /**
     * Tracked apart from loading, so the widget can show its own loading state while the rest of
     * the screen does not.
     */
    private val loadingWidget = MutableStateFlow(false)
    val loadingWidgetData = loadingWidget.asStateFlow()

    /**
     * Replaces the whole item at once, and no field-level merge happens. StateFlow skips values
     * equal to the current one, so setting an equal item does not notify collectors.
     */
    fun setItem(item: MainCommonScreenViewModelItem){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.item.value = item
        }
    }

    fun setWidget(widget: WidgetItem?){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.widget.value = widget
        }
    }

    fun setAddress(address: String?){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.address.value = address
        }
    }

    /**
     * Like every list setter here, this replaces the list outright. Passing emptyList() clears the
     * block, and passing a list equal to the current one emits nothing.
     */
    fun setStories(stories: List<StoryItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.stories.value = stories
        }
    }

    fun setFilters(filters: List<QuickFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.filters.value = filters
        }
    }

    fun setCategories(categories: List<CategoryFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.categories.value = categories
        }
    }

    fun setCategoriesAnimation(categoriesAnimation: Boolean){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.categoriesAnimation.value = categoriesAnimation
        }
    }

    fun setBrands(brands: List<BrandFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.brands.value = brands
        }
    }

    fun setActions(actions: List<ActionViewItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.actions.value = actions
        }
    }

    fun setBonuses(bonuses: List<BonusViewItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.bonuses.value = bonuses
        }
    }

    fun setOffersRecommender(offersRecommender: List<OfferRecommenderFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.offersRecommender.value = offersRecommender
        }
    }

    fun setOffersSeen(offersSeen: List<OfferSeenFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.offersSeen.value = offersSeen
        }
    }

    fun setOffersNearby(offersNearby: List<OfferRecommenderFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.offersNearby.value = offersNearby
        }
    }

    fun setMalls(malls: List<MallFilterItem>){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.malls.value = malls
        }
    }

    /**
     * Writes the Compose state, so composables that read errorInputState recompose on change
     * instead of collecting a flow.
     */
    fun setError(error: Boolean) {
        viewModelScope.launch {
            this@MainCommonScreenViewModel.errorInput.value = error
        }
    }

    /**
     * Both flags are written in one coroutine, loading first and then loadingWidget. A collector
     * of loadingData can therefore see the new loading value before loadingWidgetData changes. For
     * example, setLoading(false, true) ends the screen's loading and then starts the widget's.
     */
    fun setLoading(loading: Boolean, loadingWidget: Boolean){
        viewModelScope.launch {
            this@MainCommonScreenViewModel.loading.value = loading
            this@MainCommonScreenViewModel.loadingWidget.value = loadingWidget
        }
    }
}
