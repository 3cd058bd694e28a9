/*
 * Holds a multi-select director list as StateFlows. directorList is the full list with its
 * selection flags, directorSearch is the view filtered by the search text, and enabledButton
 * tracks whether any item is selected. Toggling an item rebuilds the full list and reapplies the
 * current search, so the filtered view stays in step. Callers load data with setDirectorList and
 * read the result through getSelectedDirectors.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.SelectDirectorScreenItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SelectDirectorsViewModelScreen : BaseViewModel() {

    private val searchMutableStateFlow = MutableStateFlow("")
    val searchData = searchMutableStateFlow.asStateFlow()

    private val screenItemMutableStateFlow = MutableStateFlow(SelectDirectorScreenItem())
    val itemScreenData: StateFlow<SelectDirectorScreenItem> =
        screenItemMutableStateFlow.asStateFlow()

    /**
     * Full list that holds the selection flags. getSelectedDirectors reads it, so items hidden by
     * the search stay selected.
     */
    private val directorList = MutableStateFlow<List<DirectorData>>(emptyList())
    private val directorSearch = MutableStateFlow<List<DirectorData>>(emptyList())

    // Reads the current list directly rather than the combined values
    val enabledButton = combine(directorList) { _ ->
        directorList.value.any { it.selected }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val directorListData = directorSearch.asStateFlow()

    fun setItemScreen(item: SelectDirectorScreenItem) {
        screenItemMutableStateFlow.value = item
    }

    fun setDirectorList(directors: ArrayList<DirectorData>) {
        // Both flows get the same list, so the shown list is unfiltered until setSearch runs
        // again.
        directorList.value = directors
        directorSearch.value = directors
    }

    fun getSelectedDirectors(): List<DirectorData> {
        return directorList.value.filter { it.selected }
    }

    fun setSearch(search: String) {
        searchMutableStateFlow.value = search
        // Case-insensitive substring match on name, so "an" keeps "Anna", and empty text restores
        // the full list.
        val directors = if (search.isNotEmpty()) {
            directorList.value.filter {
                it.name.contains(search, true)
            }
        } else {
            directorList.value
        }
        directorSearch.value = directors
    }

    fun changeSelectedItem(item: DirectorData) {
        val array = arrayListOf<DirectorData>()
        directorList.value.forEach {
            if (it.id == item.id) {
                // The flip uses the passed item's flag, and a new list is built so the StateFlow
                // sees a changed value.
                array.add(it.copy(selected = !item.selected))
            } else {
                array.add(it)
            }
        }
        directorList.value = array
        setSearch(searchMutableStateFlow.value)
    }
}
