/*
 * Drives the city choice screen. loadWorkRegions fetches regions through the interactor, stores
 * them and publishes loader and list states through state. Two Compose state holders keep the
 * current list and screen item, and selectWorkRegion and saveWorkRegion read from them. Each user
 * action also sends a CITY_CHOICE_SCREEN analytics event. Until a load succeeds, the stored list
 * is empty.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionError
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionSuccess
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.stringProvider.OnboardingLocationSelectorStringProvider
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data.OnboardingLocationSelectorViewModelItem
import javax.inject.Inject

/**
 * Вью-модель экрана выбора городов
 *
 * @param interactor — интерактор для логики выбора городов
 * @param analytics — интерактор для логики аналитики
 * @param stringProvider — поставщик текстов экрана
 *
 * @property state — [OnboardingLocationSelectorViewModelState]
 *
 * @property eventShowScreen — аналитика - показать экран
 * @property eventSearchTap — аналитика - нажатие на поиск
 *
 * @property loadWorkRegions — загружает список всех городов
 * @property selectWorkRegion — выбирает/снимает выбор регион, обновляет логику выбора элемента списка
 * @property saveWorkRegion — сохраняет выбранные регионы
 */

class OnboardingLocationSelectorViewModel @Inject constructor(
    private val interactor: IOnboardingLocationSelectorInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OnboardingLocationSelectorStringProvider,
) : BaseViewModel() {

    /**
     * Only this class writes the backing LiveData. The screen observes the read-only state view.
     */
    private val _state = MutableLiveData<OnboardingLocationSelectorViewModelState>()
    val state: LiveData<OnboardingLocationSelectorViewModelState> = _state

    /**
     * Holds the list from the last load or selection. selectWorkRegion replaces it and
     * saveWorkRegion saves it, so it stays empty until loadWorkRegions succeeds.
     */
    private val regionValue: MutableState<List<WorkRegion>> = mutableStateOf(emptyList())
    /**
     * Kept so that a selection can copy the item and change only showSelectButton, leaving the
     * other fields from the last load unchanged.
     */
    private val regionItemValue = mutableStateOf(OnboardingLocationSelectorViewModelItem())

    fun eventShowScreen() {
        analytics.uiEvent(screenType = RemoteScreenType.CITY_CHOICE_SCREEN, eventType = EventType.Show)
    }

    fun eventSearchTap() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CITY_CHOICE_SCREEN,
            eventType = EventType.SearchTap,
        )
    }

    /**
     * The loader is shown before the suspend call and hidden on every outcome, including the else
     * branch.
     */
    fun loadWorkRegions() {
        viewModelScope.launch {
            _state.value = ShowLocationSelectorLoader
            val entity = interactor.loadWorkRegions()
            when (entity) {
                is LoadWorkRegionSuccess -> {
                    _state.value = HideLocationSelectorLoader

                    // The item depends on whether any region arrives preselected, so one
                    // preselected region gives the item for the selected case.
                    val isSelected = entity.list.any { it.selected }
                    val item = stringProvider.getItem(isSelected)

                    // Both holders are updated before publishing, so later selections and the save
                    // start from this list and item.
                    regionValue.value = entity.list
                    regionItemValue.value = item

                    _state.value = SetupWorkRegions(item = item, regions = entity.list)
                }
                is LoadWorkRegionError -> {
                    // Hide is published before the error, so the screen first drops the loader and
                    // then shows the error.
                    _state.value = HideLocationSelectorLoader
                    _state.value = SetupLocationSelectorError(entity.error)
                }
                // The nested Success/Fail outcomes are not produced by the repository.
                else -> _state.value = HideLocationSelectorLoader
            }
        }
    }

    fun selectWorkRegion(id: Int) {
        analytics.uiEvent(
            screenType = RemoteScreenType.CITY_CHOICE_SCREEN,
            eventType = EventType.AnyCityTap,
        )

        // The interactor applies the toggle for id to the current list, and the returned list
        // replaces the stored one.
        val list = interactor.selectWorkRegion(id, regionValue.value)
        // Deselecting the last selected region gives false; any selected region gives true.
        val item = regionItemValue.value.copy(showSelectButton = list.any { it.selected })
        regionValue.value = list
        regionItemValue.value = item

        _state.value = SetupWorkRegions(item = item, regions = list)
    }

    fun saveWorkRegion(navController: NavHostController) {
        viewModelScope.launch {
            // The choose event is sent only after saveWorkRegions returns, and its params come
            // from the same stored list.
            interactor.saveWorkRegions(navController, regionValue.value)
            analytics.uiEvent(
                screenType = RemoteScreenType.CITY_CHOICE_SCREEN,
                eventType = EventType.ChooseButtonClick,
                params = interactor.getSelectEventParams(regionValue.value),
            )
        }
    }

    fun goBack(navController: NavHostController) {
        analytics.uiEvent(
            screenType = RemoteScreenType.CITY_CHOICE_SCREEN,
            eventType = EventType.Back,
        )
        interactor.goBack(navController)
    }
}
