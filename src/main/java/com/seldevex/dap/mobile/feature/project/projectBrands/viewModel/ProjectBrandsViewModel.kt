/*
 * Drives the brand picker. setupProjectBrand stores the brand chosen so far and loads the list,
 * which is published through state as loader, error or SetupBrands values. Search and index-based
 * selection work on that loaded list, so setupProjectBrand must run first. selectBrand() hands the
 * current brand back through the interactor.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsInteractor
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsError
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsErrorLoad
import com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity.ProjectBrandsSuccess
import javax.inject.Inject

class ProjectBrandsViewModel @Inject constructor(
    private val interactor: IProjectBrandsInteractor
) : BaseViewModel() {

    private val _state = MutableLiveData<ProjectBrandsViewModelState>()
    val state: LiveData<ProjectBrandsViewModelState> = _state

    /**
     * Full loaded list, default brands first. It is cleared and refilled on each successful load,
     * not replaced.
     */
    private var brands = arrayListOf<ProjectBrand>()
    /**
     * Brand currently chosen. An id of 0 makes loadBrands preselect the default brands instead of
     * matching by id.
     */
    private var brand = ProjectBrand()

    private var searchMode = false
    /**
     * List that selectBrand indexes into while searchMode is true. After a load it is the very
     * same list object as brands.
     */
    private var filteredBrand = listOf<ProjectBrand>()

    fun setupProjectBrand(brand: ProjectBrand) {
        this.brand = brand
        loadBrands()
    }

    fun setSearchMode(value: Boolean) {
        searchMode = value
    }

    /**
     * Turns search mode on so that later selectBrand indexes refer to the filtered list now shown.
     */
    fun requestSearch(query: String) {
        searchMode = true
        filteredBrand = interactor.getSearchBrand(query, brands)
        _state.value = SetupBrands(filteredBrand)
    }

    private fun loadBrands() {
        launch(viewModelScope) {
            _state.value = ShowLoader
            when (val entity = interactor.getBrands()) {
                is ProjectBrandsErrorLoad -> {
                    _state.value = HideLoader
                }

                is ProjectBrandsError -> {
                    _state.value = HideLoader
                    _state.value = ShowError(entity.message)
                }

                is ProjectBrandsSuccess -> {
                    val item = entity.item.brands
                    // Preselect the current brand, or the default one when none is chosen yet
                    item.forEach {
                        it.selected = it.id == brand.id || (brand.id == 0 && it.brandByDefault)
                    }
                    // Descending order on a Boolean puts default brands first, and the sort is
                    // stable, so [A, B(default), C] becomes [B, A, C].
                    val sorted: List<ProjectBrand> = item.sortedByDescending { it.brandByDefault }
                    brands.clear()
                    brands.addAll(sorted)
                    filteredBrand = brands
                    _state.value = HideLoader
                    _state.value = SetupBrands(brands)
                }
            }
        }
    }

    fun goBack() {
        interactor.goBack()
    }

    /**
     * An index outside the current list gives null, which clears every selected flag while brand
     * keeps its previous value.
     */
    fun selectBrand(index: Int) {
        val item = if (searchMode) {
            filteredBrand.getOrNull(index)
        } else {
            brands.getOrNull(index)
        }

        filteredBrand.onEach {
            it.selected = item != null && it.id == item.id
        }

        brands.onEach {
            it.selected = item != null && it.id == item.id
        }

        brand = item ?: brand

        _state.value = SetupBrands(filteredBrand)
    }

    fun selectBrand() {
        interactor.goBack(brand)
    }
}
