package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.stringProvider.FavoriteStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data.FavoriteScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import javax.inject.Inject

/**
 * ViewModel избранное
 * @param interactor - интерактор предметной области
 * @param interactorNavigation - интерактор навигации
 * @param stringProvider - Провайдер строк
 * @param analytics - Аналитика
 * */
class FavoriteViewModel @Inject constructor(
    private val interactor: IFavoriteInteractor,
    private val interactorNavigation: IFavoriteNavigationInteractor,
    private val stringProvider: FavoriteStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    //текущее состояние экрана
    private val mutableState = MutableLiveData<FavoriteViewModelState>()
    /**
     * Several values are often set in a row; an inactive observer receives only the last one.
     */
    val state: LiveData<FavoriteViewModelState> get() = mutableState

    // данные для экрана
    val screenItem: FavoriteScreenViewModelItem get() = stringProvider.screenItem()

    //нужно ли загружать новые страницы в список
    private var needLoadMoreData = false

    //текущее смещение пагинации
    private var offset = 0

    /**
     * Загрузить данные
     * @param alreadyShowLoading - нужно ли показывать лоадер вышле
     * */
    fun loadData(alreadyShowLoading: Boolean = false) {
        // New users get the unauthenticated screen and a Show event without an offer count; others
        // load the first page, and their Show event is sent once it arrives.
        viewModelScope.launch {
            if (interactor.isNewUser()) {
                mutableState.value = FavoriteState(ScreenState.UnAuth)
                openScreen()
            } else {
                mutableState.value = FavoriteState(ScreenState.Default)
                loadFirstPage(alreadyShowLoading, true)
            }
        }
    }

    /**
     * Загрузить данные для первой страницы
     * @param alreadyShowLoading - нужно ли показывать лоадер вначале
     * @param openScreen - нужно ли откртывать экран (для обновления данных)
     * */
    fun loadFirstPage(alreadyShowLoading: Boolean = false, openScreen: Boolean = false) {
        //сбросить сранини
        offset = 0
        // Offset is reset before the coroutine starts, so hideLoader later sees zero and hides the
        // top loader.
        viewModelScope.launch {
            //нужно ли показывать лоадер в начале ?
            if (!alreadyShowLoading) {
                mutableState.value = FavoriteShowLoader
            } else {
                //если уже показан, то только в верхней части
                mutableState.value = FavoriteShowTopLoader
            }
            //сбросить дфнные
            interactor.clearOffers()
            loadOffers(offset, alreadyShowLoading, openScreen)
        }
    }

    /**
     * Загрузить следующую страницу
     * */
    fun loadNextPage() {
        //проверить есть ли данные для загрузки
        if (needLoadMoreData) {
            //показать лоадер внизу
            mutableState.value = FavoriteShowBottomLoader
            // Continues from the offset stored by the last list result. Default arguments mean no
            // Show event is sent, and FavoriteHideLoader is also emitted before the bottom loader
            // is hidden.
            loadOffers(offset)
        } else
            mutableState.value = FavoriteHideBottomLoader
    }

    /**
     * Перейти в задание
     * @param vacancyId - идентификатор вакансии
     * @param hostController - контроллер навигации
     * */
    fun goToOffer(vacancyId: Int, hostController: NavHostController) {
        // The click is tracked before the blocked check, so it is logged even when navigation is
        // refused.
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_FAVORITE,
            EventType.TaskCardClick,
            interactor.getVacancyParams(vacancyId)
        )

        // проверка на заблокированного пользователя
        if (interactor.isBlockedUser()) {
            // заблокирован
            mutableState.value = FavoriteShowSnackbarError(stringProvider.blockedUserError())
            // Blocked users get a snackbar and never reach the offer screen.
            return
        }
        interactorNavigation.goToOffer(
            vacancyId = vacancyId,
            hostController = hostController
        )
    }

    /**
     * Перейти в задание
     * @param vacancyId - идентификатор вакансии
     * */
    fun goToOffer(vacancyId: Int) {
        // Same as the overload above, but navigation happens without a host controller.
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_FAVORITE,
            EventType.TaskCardClick,
            interactor.getVacancyParams(vacancyId)
        )

        // проверка на заблокированного пользователя
        if (interactor.isBlockedUser()) {
            // заблокирован
            mutableState.value = FavoriteShowSnackbarError(stringProvider.blockedUserError())
            return
        }
        interactorNavigation.goToOffer(vacancyId = vacancyId)
    }

    /**
     * Перейти на экран каталога
     * @param hostController - контроллер навигации
     * */
    fun goToCatalog(hostController: NavHostController) {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_FAVORITE,
            EventType.ButtonClick,
            interactor.getExecutorParams()
        )
        interactorNavigation.goToCatalog(hostController)
    }

    /**
     * Вернуться предыдущий экран
     * @param hostController - контроллер навигации
     * */
    fun goBack(hostController: NavHostController) {
        interactorNavigation.goBack(hostController)
    }

    /**
     * Перейти на страницу регистрации
     * */
    fun goToRegistration() {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_FAVORITE,
            EventType.NonAuthButtonClick
        )
        interactorNavigation.goToRegistration()
    }

    /**
     * Загрузить данные
     * @param offset - смещение текущей пагинации
     * @param alreadyShowLoading - нужно ли показывать лоадер вышле
     * @param needOpenScreen - нужно ли открывать экран (для обновления данных)
     * */
    private fun loadOffers(
        offset: Int,
        alreadyShowLoading: Boolean = false,
        needOpenScreen: Boolean = false
    ) {
        viewModelScope.launch {
            // Only a list result keeps paging enabled; every other result stops it until
            // loadFirstPage runs again.
            when (val state = interactor.getOffers(offset)) {
                is OffersListState -> {
                    // загрузились данные + есть еще страницы для загрузки
                    val offers = state.items
                    // The next offset comes from the interactor, not from the page size, and
                    // loadNextPage requests it.
                    val newOffset = interactor.getOffersOffset()
                    this@FavoriteViewModel.offset = newOffset
                    // есть что загрузить дальше
                    needLoadMoreData = true
                    // скрыть лоадер
                    hideLoader(offset, alreadyShowLoading)
                    //открыть экран
                    openScreen(offers.size, needOpenScreen)
                    // This state carries newOffset, while the complete state below carries the
                    // requested offset.
                    mutableState.value = FavoriteSetupOffers(newOffset, offers)
                }

                is OffersCompleteState -> {
                    // загрузились данные + НЕТ страниц для загрузки
                    val offers = state.items
                    this@FavoriteViewModel.offset = offset
                    // всё загружено
                    needLoadMoreData = false
                    // скрыть лоадер
                    hideLoader(offset, alreadyShowLoading)
                    //открыть экран
                    openScreen(offers.size, needOpenScreen)
                    mutableState.value = FavoriteSetupOffersComplete(offset, offers)
                }

                is OffersErrorState -> {
                    // ошибка загрузки
                    this@FavoriteViewModel.offset = offset
                    // не продолжаем грузить дальше ленту
                    needLoadMoreData = false
                    // скрыть лоадер
                    hideLoader(offset, alreadyShowLoading)
                    // Errors send no Show analytics event, even when needOpenScreen is true.
                    mutableState.value = FavoriteShowError(message = state.message)
                }

                // This result sets no content or error state; only the loaders are hidden, so the
                // list already shown stays.
                OffersErrorLoadState -> {
                    // ошибка загрузки конкретной страницы, но пока что можно все под ленту скрыть
                    this@FavoriteViewModel.offset = offset
                    // не продолжаем грузить дальше ленту
                    needLoadMoreData = false
                    // скрыть лоадер
                    hideLoader(offset, alreadyShowLoading)
                }
            }
        }
    }

    /**
     * Receives the requested offset, not the next one. Can set two states in a row: with
     * alreadyShowLoading false and offset 0 it emits FavoriteHideLoader, then
     * FavoriteHideTopLoader.
     */
    private fun hideLoader(offset: Int, alreadyShowLoading: Boolean) {
        if (!alreadyShowLoading)
            mutableState.value = FavoriteHideLoader
        if (offset == 0)
            mutableState.value = FavoriteHideTopLoader
        else
            mutableState.value = FavoriteHideBottomLoader
    }

    private fun openScreen(offersCount: Int, needOpenScreen: Boolean) {
        // Within this class only loadData passes true, so refreshes and later pages send no Show
        // event.
        if (needOpenScreen)
            analytics.uiEvent(
                RemoteScreenType.EXECUTOR_FAVORITE,
                EventType.Show,
                interactor.getOpenParams(offersCount)
            )
    }

    /**
     * Variant for unauthenticated users, sent without an offer count.
     */
    private fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.EXECUTOR_FAVORITE,
            EventType.Show,
            interactor.getOpenParams()
        )
    }
}
