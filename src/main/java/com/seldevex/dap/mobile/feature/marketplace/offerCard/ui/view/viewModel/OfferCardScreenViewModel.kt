package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextEmptyState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel для управления состоянием и данными экрана "Карточка предложения".
 *
 * Этот класс обрабатывает все операции, связанные с отображением, обновлением
 * и управлением состоянием UI для различных элементов на этом экране,
 * таких как основной предложение, текстовые поля, смены и управление избранным.
 * Он использует StateFlows для предоставления реактивных потоков данных в UI.
 */
class OfferCardScreenViewModel : ViewModel() {

    /**
     * Приватный мутабельный StateFlow, хранящий основное состояние UI для экрана предложения.
     * Начальное состояние - [OfferCardState.Loading].
     */
    private val state = MutableStateFlow<OfferCardState>(OfferCardState.Loading)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий основное состояние UI для наблюдения.
     */
    internal val stateData = state.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий состояние, связанное с отображением смен
     * (например, "По умолчанию", "Перечень").
     * Начальное состояние - [OfferShiftsState.Default].
     */
    private val stateShifts = MutableStateFlow<OfferShiftsState>(OfferShiftsState.Default)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий состояние отображения смен для наблюдения.
     */
    val stateShiftsData = stateShifts.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий состояние, связанное с элементами текстовой информации
     * на экране предложения. Начальное состояние - [OfferCardTextEmptyState].
     */
    private val stateText = MutableStateFlow<OfferCardTextState>(OfferCardTextEmptyState)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий состояние текстовой информации для наблюдения.
     */
    val stateTextData = stateText.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий данные для текущего [OfferCardItem].
     */
    private val item = MutableStateFlow(OfferCardItem())

    /**
     * Публичный иммутабельный StateFlow, предоставляющий данные [OfferCardItem] для наблюдения.
     */
    val itemData = item.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий данные для текущего [OfferCardScreenItem].
     */
    private val itemScreen = MutableStateFlow(OfferCardScreenItem())

    /**
     * Публичный иммутабельный StateFlow, предоставляющий данные [OfferCardScreenItem] для наблюдения.
     */
    internal val itemScreenData = itemScreen.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий логическое значение, указывающее, является ли текущий [OfferCardItem] избранным.
     */
    private val itemFavorite = MutableStateFlow(false)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий логическое значение [itemFavorite] для наблюдения.
     */
    val itemFavoriteData = itemFavorite.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий набор дополнительных [OfferCardTasksItem]
     * для отображения на карточке.
     */
    private val moreTasks = MutableStateFlow<Set<OfferCardTasksItem>>(setOf())

    /**
     * Публичный иммутабельный StateFlow, предоставляющий набор дополнительных задач ([moreTasks]) для наблюдения.
     */
    internal val moreTasksData = moreTasks.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, указывающий, загружаются ли дополнительные данные при прокрутке до нижнего края.
     */
    private val loadingBottom = MutableStateFlow(false)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий состояние загрузки [loadingBottom] для наблюдения.
     */
    val loadingBottomData = loadingBottom.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, указывающий, загружаются ли дополнительные смены при прокрутке до нижнего края.
     */
    private val loadingBottomShifts = MutableStateFlow(false)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий состояние загрузки смен [loadingBottomShifts] для наблюдения.
     */
    val loadingBottomShiftsData = loadingBottomShifts.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, указывающий, загружаются ли дополнительные данные при прокрутке до верхнего края.
     */
    private val loadingTop = MutableStateFlow(false)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий состояние загрузки [loadingTop] для наблюдения.
     */
    val loadingTopData = loadingTop.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий смены по умолчанию для [OfferCardItem]
     * с актуальными отметками выбора.
     */
    private val _defaultShifts = MutableStateFlow<List<OffersCardShiftItem>>(listOf())

    /**
     * Публичный иммутабельный StateFlow, предоставляющий список смен по умолчанию ([_defaultShifts]) для наблюдения.
     */
    val defaultShiftsData = _defaultShifts.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий отфильтрованный или текущий отображаемый список смен
     * для [OfferCardItem].
     */
    private val _shifts = MutableStateFlow<List<OffersCardShiftItem>>(listOf())

    /**
     * Публичный иммутабельный StateFlow, предоставляющий список текущих смен ([_shifts]) для наблюдения.
     */
    val shiftsData = _shifts.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий исходный набор смен, из которого
     * строится [_defaultShifts].
     */
    private val defaultsShifts = MutableStateFlow<List<OffersCardShiftItem>>(listOf())

    /**
     * Мутабельный набор ID выбранных пользователем смен.
     * LinkedHashSet сохраняет порядок вставки.
     */
    val selectedShifts: MutableSet<Int> = LinkedHashSet()

    /**
     * Возвращает текущий список смен по умолчанию.
     */
    val defaultShifts: List<OffersCardShiftItem>
        get() = _defaultShifts.value

    /**
     * Возвращает текущий список отображаемых/отфильтрованных смен.
     */
    val shifts: List<OffersCardShiftItem>
        get() = _shifts.value

    /**
     * Приватный мутабельный StateFlow, указывающий, были ли все смены загружены/отфильтрованы.
     */
    private val completedShifts = MutableStateFlow(false)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий флаг [completedShifts] для наблюдения.
     */
    val completedShiftsData = completedShifts.asStateFlow()

    /**
     * Приватный мутабельный StateFlow, хранящий текущее смещение для пагинации данных смен.
     */
    private val offsetShifts = MutableStateFlow(0)

    /**
     * Публичный иммутабельный StateFlow, предоставляющий смещение [offsetShifts] для наблюдения.
     */
    val offsetShiftsData = offsetShifts.asStateFlow()

    /**
     * Устанавливает основное состояние UI экрана предложения.
     * @param state Новое состояние для установки.
     */
    internal fun setState(state: OfferCardState) {
        // Like the other setters, the value is written inside a launch on viewModelScope. Once the
        // ViewModel is cleared, such launches no longer run.
        viewModelScope.launch {
            this@OfferCardScreenViewModel.state.value = state
        }
    }

    /**
     * Устанавливает состояние, связанное с отображением смен.
     * @param state Новое состояние для отображения смен.
     */
    fun setStateShifts(state: OfferShiftsState) {
        viewModelScope.launch {
            stateShifts.value = state
        }
    }

    /**
     * Устанавливает состояние текстовой информации на экране предложения.
     * @param stateText Новое состояние для текстовой информации.
     */
    fun setStateText(stateText: OfferCardTextState) {
        viewModelScope.launch {
            this@OfferCardScreenViewModel.stateText.value = stateText
        }
    }

    /**
     * Устанавливает данные для текущего [OfferCardScreenItem].
     * @param item [OfferCardScreenItem], содержащий данные для отображения.
     */
    internal fun setItemScreen(item: OfferCardScreenItem) {
        viewModelScope.launch {
            itemScreen.value = item
        }
    }

    /**
     * Устанавливает данные для текущего [OfferCardItem], включая его смены по умолчанию.
     * Также обновляет состояние избранного.
     * @param item [OfferCardItem], содержащий данные для отображения.
     */
    fun setItem(item: OfferCardItem) {
        // selectedShifts is a plain set, not a flow. It is changed only inside launches on
        // viewModelScope, which run on the main dispatcher, so these updates do not interleave.
        viewModelScope.launch {
            this@OfferCardScreenViewModel.item.value = item
            loadingBottom.value = false // Сбросить состояние загрузки
            loadingTop.value = false // Сбросить состояние загрузки
            // Both lists get the raw item shifts, so defaultsShifts serves as the base for later
            // rebuilds of the default list.
            _defaultShifts.value = item.shifts
            defaultsShifts.value = item.shifts
            // The selection is replaced by the item's own selected flags; earlier choices are
            // dropped.
            selectedShifts.clear()
            selectedShifts.addAll(item.shifts.filter { it.selected }.map { it.id })
        }
        // Runs as a separate launch after the block above, so the favorite flag follows the item
        // update.
        setItemFavorite(item.isFavorite)
    }


    /**
     * Обновляет текущий [OfferCardItem] и связанные с ним списки смен
     * на основе указанного [OfferShiftsState].
     * @param item Обновленный [OfferCardItem].
     * @param state Текущее состояние отображения смен (По умолчанию или Перечень).
     */
    fun setItemUpdated(item: OfferCardItem, state: OfferShiftsState) {
        viewModelScope.launch {
            this@OfferCardScreenViewModel.item.value = item
            loadingBottom.value = false // Сбросить состояние загрузки
            loadingTop.value = false // Сбросить состояние загрузки
            // Only the list for the given mode is rebuilt. defaultsShifts is left alone, so
            // updateDefaultSelectedShifts still rebuilds from the earlier base.
            when (state) {
                // Marks come from the current selectedShifts; the selected flags on item.shifts
                // are ignored here.
                OfferShiftsState.Default -> {
                    // В режиме по умолчанию, загружаем все смены, но только выбранные помечаем как selected=true
                    _defaultShifts.value = item.shifts.map { it.copy(selected = selectedShifts.contains(it.id)) }
                }

                OfferShiftsState.List -> {
                    // В режиме списка, загружаем все смены в перечень, выбранные помечаем как selected=true
                    _shifts.value = item.shifts.map { it.copy(selected = selectedShifts.contains(it.id)) }
                }
            }
        }
        setItemFavorite(item.isFavorite)
    }


    /**
     * Устанавливает список отображаемых смен, их смещение пагинации и флаг завершения.
     * @param items Список смен для отображения/фильтрации.
     * @param offset Смещение пагинации для следующего набора смен.
     * @param completed Указывает, являются ли эти смены финальным набором.
     */
    fun setShifts(items: List<OffersCardShiftItem>, offset: Int, completed: Boolean) {
        viewModelScope.launch {
            // The offset is stored as given and replaces the previous value; it is not added to
            // it.
            offsetShifts.value = offset
            completedShifts.value = completed
            // Ids that the incoming items flag as selected are added before the marking below, so
            // the list shows them selected. This call never removes an id from the set.
            selectedShifts.addAll(items.filter { it.selected }.map { it.id })
            // Replaces the shown list rather than appending to it. Selection marks come from
            // selectedShifts, which now holds the incoming flags as well.
            _shifts.value = items.map { it.copy(selected = selectedShifts.contains(it.id)) }
        }
    }


    /**
     * Rebuilds the default shifts list from [defaultsShifts] with the current selection marks.
     */
    fun updateDefaultSelectedShifts() {
        // Uses defaultsShifts as last set by setItem or updateDefaultsShifts, with marks taken
        // from the current selectedShifts.
        viewModelScope.launch {
            _defaultShifts.value =
                defaultsShifts.value.map { it.copy(selected = selectedShifts.contains(it.id)) }
        }
    }

    /**
     * Builds the default shifts from the selected ones sorted by start time, topped up
     * with unselected shifts to at least four, then refreshes the default shifts list.
     */
    fun updateDefaultsShifts() {
        viewModelScope.launch {
            // Builds at most four default shifts when four or fewer are marked selected in the
            // current list. Selected shifts come first, sorted by timeStart, then unselected ones
            // in list order fill the gap. For example, 2 selected of 10 gives those 2 plus the
            // first 2 unselected, and 4 selected gives only those 4. An empty list gives an empty
            // result.
            val list = if (_shifts.value.count { it.selected } <= 4) {
                (_shifts.value
                    .filter { it.selected }
                    .sortedBy { it.timeStart } + _shifts.value
                    .filter { it !in _shifts.value.filter { it.selected } }
                    .take(4 - _shifts.value.count { it.selected }))
                    .toSet()
                    .toList()
            } else {
                // With more than four selected, only the selected shifts are kept, sorted by
                // timeStart, with no top-up.
                _shifts.value
                    .filter { it.selected }
                    .sortedBy { it.timeStart }
            }
            // The selected flags in _shifts pick the members of the list; the marks shown are then
            // re-applied from selectedShifts.
            defaultsShifts.value = list
            _defaultShifts.value =
                defaultsShifts.value.map { it.copy(selected = selectedShifts.contains(it.id)) }
        }
    }


    /**
     * Toggles the selection status of a specific shift.
     * @param item The [OffersCardShiftItem] whose selection status should be toggled.
     */
    fun updateSelectedShifts(item: OffersCardShiftItem) {
        viewModelScope.launch {
            // The id is toggled in both selectedShifts and _shifts. The default list is not
            // touched until updateDefaultSelectedShifts or updateDefaultsShifts runs. If no shift
            // in _shifts has this id, only the set changes.
            if (selectedShifts.contains(item.id)) {
                selectedShifts.remove(item.id)
                _shifts.value = _shifts.value.map { shift ->
                    if (shift.id == item.id) {
                        shift.copy(selected = false)
                    } else {
                        shift
                    }
                }
            } else {
                selectedShifts.add(item.id)
                _shifts.value = _shifts.value.map { shift ->
                    if (shift.id == item.id) {
                        shift.copy(selected = true)
                    } else {
                        shift
                    }
                }
            }
        }
    }


    /**
     * Устанавливает набор дополнительных задач для отображения.
     * @param moreTasks Список [OfferCardTasksItem].
     */
    internal fun setMoreTasks(moreTasks: List<OfferCardTasksItem>) {
        viewModelScope.launch {
            // toSet drops tasks that are equal to an earlier one and keeps first-seen order.
            this@OfferCardScreenViewModel.moreTasks.value = moreTasks.toSet()
        }
    }

    /**
     * Устанавливает состояние "избранного" для текущего элемента.
     * @param itemFavorite `true`, если элемент является избранным, `false` в противном случае.
     */
    fun setItemFavorite(itemFavorite: Boolean) {
        viewModelScope.launch {
            this@OfferCardScreenViewModel.itemFavorite.value = itemFavorite
        }
    }

    /**
     * Устанавливает состояние загрузки для дополнительных данных при прокрутке до нижнего края.
     * @param loadingBottom `true`, если загрузка идет, `false` в противном случае.
     */
    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@OfferCardScreenViewModel.loadingBottom.value = loadingBottom
        }
    }

    /**
     * Устанавливает состояние загрузки для дополнительных смен при прокрутке до нижнего края.
     * @param loadingBottom `true`, если загрузка смен идет, `false` в противном случае.
     */
    fun setLoadingBottomShifts(loadingBottom: Boolean) {
        viewModelScope.launch {
            loadingBottomShifts.value = loadingBottom
        }
    }

    /**
     * Устанавливает состояние загрузки для дополнительных данных при прокрутке до верхнего края.
     * @param loadingTop `true`, если загрузка идет, `false` в противном случае.
     */
    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@OfferCardScreenViewModel.loadingTop.value = loadingTop
        }
    }

    /**
     * Очищает данные, связанные с текущей карточкой предложения.
     * Сбрасывает основное состояние UI, дополнительные задачи и статус избранного.
     */
    fun clearData() {
        // Only the main state, extra tasks and favorite flag are reset. The item, shift lists,
        // selection, offset and loading flags keep their values.
        setState(OfferCardState.Loading)
        setMoreTasks(listOf())
        setItemFavorite(false)
    }

}
