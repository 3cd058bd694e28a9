/*
 * Drives a director picker: setupDirector or setupDirectors stores the preselection and starts
 * loadDirectors, which fetches the list through the interactor, marks preselected entries and
 * publishes states through LiveData. The interactor decides between single mode, which tracks one
 * director, and several mode, which matches ids against a list. The chosen result leaves through
 * interactor.routBack.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorInteractor
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsError
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.GetDirectorsSuccess
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.stringProvider.SelectDirectorStringProvider
import javax.inject.Inject

class ProjectSelectDirectorViewModel @Inject constructor(
    private val interactor: IProjectSelectDirectorInteractor,
    private val stringProvider: SelectDirectorStringProvider
) :
    BaseViewModel() {

    private val mutableState = MutableLiveData<ProjectSelectDirectorViewModelState>()
    /**
     * Last loaded list. selectDirector(index) resolves positions against it, so indexes must
     * follow the order published in SetupDirectors.
     */
    private val directors = arrayListOf<DirectorData>()

    private var director = DirectorData()
    private var selectedDirectors = arrayListOf<DirectorData>()

    val state: LiveData<ProjectSelectDirectorViewModelState>
        get() = mutableState

    fun isSeveralDirectorsEnabled() = interactor.isSeveralDirectorsEnabled()

    fun setupDirector(director: DirectorData) {
        this.director = director
        loadDirectors()
    }

    fun setupDirectors(directorsList: ArrayList<DirectorData>) {
        // An empty list falls back to a fresh DirectorData instead of throwing.
        this.director = directorsList.firstOrNull() ?: DirectorData()
        this.selectedDirectors = directorsList
        loadDirectors()
    }

    fun getScreenItem() {
        mutableState.value = SetupScreenItem(stringProvider.getScreenItem())
    }

    private fun loadDirectors() {
        launch(viewModelScope) {
            mutableState.value = ShowLoader
            when (val result = interactor.getDirectors()) {
                is GetDirectorsSuccess -> {
                    val items = result.list
                    // Single mode marks only the first entry whose id equals director.id. Several
                    // mode sets every entry's flag from selectedDirectors, for example selected
                    // ids {2, 5} with loaded ids 1, 2, 3 give false, true, false.
                    if (!interactor.isSeveralDirectorsEnabled()) {
                        items.find { it.id == director.id }?.selected = true
                    } else {
                        items.forEach {
                            it.selected = selectedDirectors.map { it.id }.contains(it.id)
                        }
                    }
                    // The list is replaced rather than appended, so a repeated load leaves only
                    // the latest result.
                    directors.clear()
                    directors.addAll(items)
                    // Both branches publish HideLoader before the result.
                    mutableState.value = HideLoader
                    mutableState.value = SetupDirectors(directors)
                }

                is GetDirectorsError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(result.error)
                }
            }
        }
    }

    fun goBack() {
        interactor.routBack()
    }

    fun selectDirector(index: Int) {
        // An index outside directors keeps the previous choice, so with three loaded items, index
        // 5 changes nothing.
        director = directors.getOrNull(index) ?: director
    }

    fun selectDirector() {
        // Returns the preselection unless selectDirector(index) replaced it.
        interactor.routBack(director)
    }

    fun selectDirectors(directors: List<DirectorData>) {
        interactor.routBack(directors)
    }
}
