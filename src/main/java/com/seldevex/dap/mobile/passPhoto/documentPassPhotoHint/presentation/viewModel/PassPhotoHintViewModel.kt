/*
 * Keeps the template id for the hint screen and passes navigation on to the navigation interactor.
 * setup has to be called before navigateDocument; if it is not, the default id 0 is what reaches
 * the router. State is published as read-only LiveData backed by a private mutable holder.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintNavigationInteractor
import javax.inject.Inject

class PassPhotoHintViewModel @Inject constructor(
    private val interactor: IPassPhotoHintInteractor,
    private val interactorNavigation: IPassPhotoHintNavigationInteractor,
) : ViewModel() {

    /**
     * Starts at 0 and changes only through setup; navigateDocument reads it on every call, so a
     * later setup call changes the id sent on the next navigation.
     */
    private var templateId: Int = 0

    private val mutableState = MutableLiveData<PassPhotoHintViewModelState>()
    /**
     * Returns the private holder typed as LiveData, so observers can read it and only this class
     * can post new states.
     */
    val state: LiveData<PassPhotoHintViewModelState>
        get() = mutableState

    fun setup(templateId: Int) {
        this.templateId = templateId
    }

    fun navigateDocument() {
        interactorNavigation.navigateDocument(this.templateId)
    }

    fun navigateMain() {
        interactorNavigation.navigateMain()
    }
}
