/*
 * Shows a screen where the user types a comment on a work item and submits it. The fragment passes
 * input and button taps to WorkCommentViewModel and renders the states it emits: a loader, an
 * error, or an accepted dialog with an action. The view model is scoped to the activity, so other
 * fragments of that activity share it and it outlives this fragment's view. setup is called again
 * each time the view is created.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentWorkCommentBinding
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.ShowAcceptedDialog
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.work.workComment.presentation.viewModel.WorkCommentViewModel
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener

class WorkCommentFragment : BaseMenuFragment<FragmentWorkCommentBinding>(), ITextListener {

    private val viewModel: WorkCommentViewModel by activityViewModels { viewModelFactory }

    private val args by navArgs<WorkCommentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is set first so that binding.root can be returned and initView can reach the
        // views once the view exists.
        setBinding(FragmentWorkCommentBinding.inflate(inflater, container, false))
        observeState()
        setData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setData() {
        // If the navigation argument is missing, a default WorkItem is used, so setup never gets
        // null.
        viewModel.setup(args.workItem ?: WorkItem())
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowError -> showError(state.message)
                is ShowAcceptedDialog -> showAcceptedDialog(state.message, action = state.action)
            }
        })
    }

    private fun initView() = with(binding) {
        navbar.setupNavigationAction {
            viewModel.navigateBack()
        }
        // The button starts disabled because no comment has been typed yet; textChanged turns it
        // on and off later.
        okBtn.setEnable(false)
        okBtn.setOnClickListener {
            viewModel.protest()
        }
        comment.requestFocus()
        // Each edit of the comment now reaches textChanged below.
        comment.listener = this@WorkCommentFragment
        background.setOnClickListener { hideKeyboard() }
    }

    override fun textChanged(text: String, tag: Int) {
        viewModel.setupComment(text)
        // The button is enabled only while the text is non-empty: typing "a" enables it, and
        // deleting that character disables it again.
        binding.okBtn.setEnable(text.isNotEmpty())
    }

}
