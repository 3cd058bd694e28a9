/*
 * Shows the list of cancellation reasons and forwards each user action to a view model shared with
 * the host activity. onCreateView inflates the layout, applies the localised texts and attaches
 * the state observer. onViewCreated wires the adapter, navbar and confirm button, then asks the
 * view model to set up. Incoming states either replace the adapter's items or show the snackbar
 * text.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskDeletePageResource
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCancellationReasonBinding
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.adapter.CancellationReasonAdapter
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel.CancellationReasonViewModel
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel.ShowEmptyError
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel.ShowReasons
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.utils.ListItemLightDecoration
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard

class CancellationReasonFragment : BaseMenuFragment<FragmentCancellationReasonBinding>() {

    /**
     * Scoped to the activity, so the activity and this fragment share one view model instance.
     */
    private val viewModel: CancellationReasonViewModel by activityViewModels { viewModelFactory }
    private val resource = TaskDeletePageResource()
    private lateinit var reasonsAdapter: CancellationReasonAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val layout = FragmentCancellationReasonBinding.inflate(inflater, container, false)
        // Must come before restring, which reaches the text views through binding.
        setBinding(layout)
        observeState()

        return restring(layout.root)
    }

    /**
     * Overwrites the title, text and button labels with the page resource's strings and returns
     * the root unchanged for onCreateView.
     */
    fun restring(layout: View): View {
        with(binding) {
            Restring.text(cancellationReasonTitle, resource.title)
            Restring.text(cancellationReasonText, resource.text)
            Restring.text(cancellationReasonButton, resource.button)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Follows initView because a ShowReasons state handled before the adapter exists would
        // touch the uninitialised lateinit reasonsAdapter.
        viewModel.setup()
    }

    private fun observeState() {
        viewModel.openScreen()
        // Bound to the view lifecycle, so a recreated view registers a fresh observer.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowReasons -> setupReasons(state.items)
                ShowEmptyError -> showError(resource.snackbar)
            }
        }
    }

    private fun initView() {
        reasonsAdapter = CancellationReasonAdapter(
            actionMainReason = {
                viewModel.selectReason(it)
                getView()?.hideKeyboard()
                getView()?.clearFocus()
            },
            actionAnotherReason = { reason, comment ->
                viewModel.selectReason(reason, comment)
            },
            clickAnotherReason = {
                viewModel.tapOtherReason()
            }
        )
        with(binding) {
            navbar.setupNavigationAction { viewModel.navigateBack() }
            cancellationReasonButton.setOnClickListener { viewModel.confirmReason() }
            reasonsList.adapter = reasonsAdapter
            reasonsList.addItemDecoration(ListItemLightDecoration())
        }
    }

    private fun setupReasons(items: List<VacancyCancellationReason>) {
        reasonsAdapter.items = items
    }

}
