/*
 * Hosts a Compose screen for picking a project's directors and connects it to two view models.
 * Directors passed in through the arguments bundle go to the activity-scoped model, whose state
 * LiveData this fragment turns into loader, error and screen-model updates. User actions from the
 * screen go back to the activity-scoped model. onCreateView loads the data and starts observing
 * before it requests the screen item.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ProjectSelectDirectorViewModel
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SelectDirectorsViewModelScreen
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SetupDirectors
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SetupScreenItem
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.uikit.utils.getExtraArray

class SelectDirectorsFragment: BaseMenuFragment<Unit>() {

    /**
     * Scoped to this fragment and fed only by observeState, so it holds just what the Compose
     * screen renders.
     */
    val viewModelScreen: SelectDirectorsViewModelScreen by viewModels()

    /**
     * Shared with the activity, so selection and back navigation are handled above this fragment.
     */
    val viewModel: ProjectSelectDirectorViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Directors are set up first so the shared model has them, and the observer is attached
        // before getScreenItem so its result reaches the screen.
        setupData()
        observeState()
        viewModel.getScreenItem()
        return ComposeView(requireContext()).apply {
            setContent {
                ProjectSelectDirectorsScreen(
                    viewModel = viewModelScreen,
                    onSelectedClick = { directors ->
                        viewModel.selectDirectors(directors = directors)
                    },
                    navigationBack = {
                        viewModel.goBack()
                    }
                )
            }
        }
    }

    private fun observeState() {
        // Any state not matched below, including unlisted subtypes, hides the loader.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(state.message)
                is SetupScreenItem -> viewModelScreen.setItemScreen(state.item)
                is SetupDirectors -> viewModelScreen.setDirectorList(ArrayList(state.list))
                else -> hideLoader()
            }
        }
    }

    private fun setupData() {
        // Reads the list that newInstance stored, so this key must stay equal to the one written
        // there.
        val data = arguments.getExtraArray("projectDirectors", DirectorData::class.java)
        viewModel.setupDirectors(ArrayList(data))
    }

    companion object {
        fun newInstance(
            directorsData: List<DirectorData>
        ): SelectDirectorsFragment {
            val bundle = Bundle().apply {
                // An ArrayList copy is made because putParcelableArrayList accepts only that type.
                putParcelableArrayList("projectDirectors", ArrayList(directorsData))
            }
            return SelectDirectorsFragment().apply {
                arguments = bundle
            }
        }
    }
}
