package com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.LinksSuccessState
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.provider.AboutVentraProvider
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.data.AboutVentraScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkItem

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The about screen: loads the link groups (remote, or the local ones when the request fails) and
 * routes a tapped link to the browser or the app review.
 */
class AboutVentraViewModel @Inject internal constructor(
    private val interactor: IAboutVentraInteractor,
    private val provider: AboutVentraProvider,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<AboutVentraViewModelState>()
    val state: LiveData<AboutVentraViewModelState>
        get() = mutableState

    /**
     * Title and version text of the screen.
     */
    val screenItem: AboutVentraScreenViewModelItem
        get() = provider.getScreenItem()

    /**
     * Shows the loader until loadLinks has its result.
     */
    fun openScreen() {
        mutableState.value = AboutVentraViewModelState.ShowLoader
    }

    fun loadLinks() {
        viewModelScope.launch {
            when (val state = interactor.getLinks()) {
                is LinksSuccessState -> {
                    mutableState.value = AboutVentraViewModelState.SetupLinks(state.item)
                }
            }
            mutableState.value = AboutVentraViewModelState.HideLoader
        }
    }

    fun navigateBack() = interactor.goToBack()

    fun navigateBack(hostController: NavHostController) = interactor.goToBack(hostController)

    fun navigateLink(item: AboutVentraLinkItem) = interactor.goToLink(item)

    fun navigateLink(item: AboutVentraLinkItem, hostController: NavHostController) =
        interactor.goToLink(item, hostController)
}
