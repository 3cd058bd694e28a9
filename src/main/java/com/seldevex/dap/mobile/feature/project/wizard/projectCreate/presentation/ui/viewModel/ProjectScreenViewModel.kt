/*
 * Keeps the state of a project create-or-edit screen as separate StateFlows. Each is backed by a
 * private MutableStateFlow and exposed read-only, so only this view model writes it. Screen code
 * pushes values in through the setters, and each setter replaces one flow's value, mostly inside a
 * viewModelScope coroutine. Setters for single project fields copy the current ProjectItem and
 * change one field, so earlier edits to other fields survive. setQrFlowValue also keeps a
 * standalone flag and the project's own flag in step.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.data.ProjectScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.project.data.DirectorItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectBrandItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectDocItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectItem
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes no dependencies. Every value starts from a default and changes only through the setters
 * below.
 */
class ProjectScreenViewModel : ViewModel() {

    private val _item = MutableStateFlow(ProjectScreenViewModelItem())
    val itemState = _item.asStateFlow()

    /**
     * Starts in ProjectState.Create, and only setItem changes it, together with the screen item.
     */
    private val _state = MutableStateFlow<ProjectState>(ProjectState.Create)
    val stateState = _state.asStateFlow()

    private val _itemBrand = MutableStateFlow(ProjectBrandItem())
    val itemBrandState = _itemBrand.asStateFlow()

    private val _itemProject = MutableStateFlow(ProjectItem())
    val itemProjectState = _itemProject.asStateFlow()

    private val _itemOutlet = MutableStateFlow(OutletSuggestItem())
    val itemOutletState = _itemOutlet.asStateFlow()

    private val _itemDirector = MutableStateFlow(DirectorItem())
    val itemDirectorState = _itemDirector.asStateFlow()

    private val _buttonEnabled = MutableStateFlow(false)
    val buttonEnabledState = _buttonEnabled.asStateFlow()

    /**
     * Written only by setQrFlowValue, which also copies the same value into the project's
     * isQrFlowEnabled.
     */
    private val _qrFlowEnabled = MutableStateFlow(false)
    val qrFlowEnabledState = _qrFlowEnabled.asStateFlow()

    private val _brandEnabled = MutableStateFlow(false)
    val brandEnabledState = _brandEnabled.asStateFlow()

    private val _directorEnabled = MutableStateFlow(false)
    val directorEnabledState = _directorEnabled.asStateFlow()

    /**
     * Holds an empty string until setButtonMenu is first called.
     */
    private val _buttonMenu = MutableStateFlow("")
    val buttonMenuState = _buttonMenu.asStateFlow()

    /**
     * Both assignments run in the same coroutine, so a caller switching the screen to another mode
     * passes the item and the mode in one call rather than two.
     */
    fun setItem(item: ProjectScreenViewModelItem, state: ProjectState) {
        viewModelScope.launch {
            _item.value = item
            _state.value = state
        }
    }

    fun setItemBrand(itemBrand: ProjectBrandItem) {
        viewModelScope.launch {
            _itemBrand.value = itemBrand
        }
    }

    fun setItemOutlet(itemOutlet: OutletSuggestItem) {
        viewModelScope.launch {
            _itemOutlet.value = itemOutlet
        }
    }


    fun setItemDirector(itemDirector: DirectorItem) {
        viewModelScope.launch {
            _itemDirector.value = itemDirector
        }
    }

    fun setButtonEnabled(buttonEnabled: Boolean) {
        viewModelScope.launch {
            _buttonEnabled.value = buttonEnabled
        }
    }

    fun setBrandEnabled(brandEnabled: Boolean) {
        viewModelScope.launch {
            _brandEnabled.value = brandEnabled
        }
    }

    fun setDirectorEnabled(directorEnabled: Boolean) {
        viewModelScope.launch {
            _directorEnabled.value = directorEnabled
        }
    }

    fun setButtonMenu(buttonMenu: String) {
        viewModelScope.launch {
            _buttonMenu.value = buttonMenu
        }
    }

    /**
     * Reads the current project and writes back a copy with only categoryName replaced, so calling
     * setCategory and then setName keeps both values. The project setters below follow the same
     * read-copy-write pattern. StateFlow skips a value equal to the current one, so setting the
     * same name twice notifies collectors once.
     */
    fun setCategory(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(categoryName = name)
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(projectName = name)
        }
    }

    fun setPhotoStart(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(projectPhotoStart = name)
        }
    }

    fun setPhotoEnd(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(projectPhotoEnd = name)
        }
    }

    /**
     * Although it sits among the project setters, this changes descriptionButton on the screen
     * item, not the ProjectItem.
     */
    fun setDescription(name: String) {
        viewModelScope.launch {
            _item.value = _item.value.copy(descriptionButton = name)
        }
    }

    fun setPreScreening(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(preScreening = name)
        }
    }

    fun setQrFlowName(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(qrCodeFlowName = name)
        }
    }

    /**
     * Sets showQrFlowToggle, which is kept apart from isQrFlowEnabled; only setQrFlowValue changes
     * isQrFlowEnabled.
     */
    fun setQrFlowFeatureToggle(enabled: Boolean) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(showQrFlowToggle = enabled)
        }
    }

    fun setGender(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(gender = name)
        }
    }

    fun setAge(name: String) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(age = name)
        }
    }

    fun setDocs(docs: List<ProjectDocItem>) {
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(docs = docs)
        }
    }

    /**
     * The standalone flag is set at once on the calling thread, while the project copy is written
     * in a coroutine. Both end with the same isCheck value, so passing true leaves
     * qrFlowEnabledState true and the project's isQrFlowEnabled true.
     */
    fun setQrFlowValue(isCheck: Boolean) {
        _qrFlowEnabled.value = isCheck
        viewModelScope.launch {
            _itemProject.value = _itemProject.value.copy(isQrFlowEnabled = isCheck)
        }
    }


}
