/*
 * Shows a completed work's worked and confirmed hours, the matching pay, the client's comment and
 * the worker's own comment, and lets the worker send a reply. onCreateView binds the layout,
 * subscribes to the view model's state and hands it the WorkItem from the fragment arguments. The
 * view model answers with states that this fragment renders. Edits to the comment field come back
 * through textChanged into setupComment, and the accept button sends the result through
 * denyByWorker.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.FieldType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCompletedWorkCommentBinding
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.CompletedWorkCommentViewModel
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.SetupWorkItem
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.ShowAcceptDialog
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.setInputParams
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import java.util.Locale
import kotlin.math.floor

internal class CompletedWorkCommentFragment : BaseMenuFragment<FragmentCompletedWorkCommentBinding>(), ITextListener {

	/**
	 * The view model is scoped to the activity, so the work item and the typed comment outlive
	 * this fragment's view.
	 */
	private val viewModel: CompletedWorkCommentViewModel by activityViewModels { viewModelFactory }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// Must run before observeState and setWorkItem, since every state handler reads binding.
		setBinding(FragmentCompletedWorkCommentBinding.inflate(inflater, container, false))

		observeState()
		setWorkItem()
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
	}

	override fun onResume() {
		super.onResume()

		// Asks for fresh data each time the screen returns to the foreground, on top of the item
		// set from the arguments.
		viewModel.updateItem()
	}

	private fun setWorkItem() {
		viewModel.setupWorkItem(arguments.getExtra_2(WORK_ITEM, WorkItem::class.java))
	}

	private fun initView() {
		binding.navbar.setupNavigationAction {
			viewModel.navigateBack()
		}

		with(binding.completedWorkUserCommentField) {
			val commentKey = FieldType.Comment.tag
			// Input is capped at viewModel.commentLength characters, and anything typed past that
			// is dropped.
			val commentValidator = arrayOf<InputFilter>(InputFilter.LengthFilter(viewModel.commentLength))
			setInputParams(commentKey, commentValidator)
		}
		// Routes edits to textChanged, which keeps the view model's comment and the button's
		// enabled state in step with the field.
		binding.completedWorkUserCommentField.listener = this

		binding.buttonAccept.setOnClickListener {
			// Although the button is labelled accept, it calls denyByWorker on the view model.
			viewModel.denyByWorker()
		}
	}

	private fun observeState() {
		viewModel.state.observe(viewLifecycleOwner) { state ->

			when (state) {
				is SetupWorkItem -> setupWorkItem(state.workItem)
				is ShowError -> showError(state.message)
				// ShowLoader and HideLoader are matched by equality as single objects, while the
				// other states are matched by type and carry data.
				ShowLoader -> showLoader()
				HideLoader -> hideLoader()
				is ShowAcceptDialog -> {
					showAcceptedDialog(state.message, action = state.action)
				}
			}
		}
	}

	private fun setupWorkItem(workItem: WorkItem) {
		with(binding.navbar) {
			// A missing vacancy, category or brand leaves an empty title or subtitle rather than
			// failing.
			setupTitle(workItem.vacancy?.category?.name ?: "")
			setupSubtitle(workItem.vacancy?.brand?.title ?: "")
		}

		with(binding.fieldWorkHours) {
			setupText(TimeState.Hours.formatHours(binding.root.context, workItem.hoursWorked))
			// The salary is floored before "%.0f" so it is never rounded up. For example, 1234.99
			// becomes 1234.0 and then "1234". A null salary shows 0.
			setupSubDetailText(getString(R.string.fragment_completed_work_comment_money_description, String.format(Locale.getDefault(), MONEY_MASK, floor(workItem.calculateSalary()?.toDouble() ?: 0.0))))
		}

		with(binding.fieldConfirmedHours) {
			val confirmedHours = TimeState.Hours.formatHours(binding.root.context, workItem.confirmedHours)
			val text = getString(R.string.fragment_completed_work_comment_hours_client_accepted)
			setupText(confirmedHours)

			val description = getString(R.string.fragment_completed_work_comment_hours_field_description, text, workItem.vacancy?.brand?.title ?: "")
			setupHeader(description)
			// The employee amount wins when present. Otherwise the executor amount is used, and
			// 0.0 if both are null.
			val executorCalculate = workItem.calculateForEmployee ?: workItem.calculateForExecutor ?: 0.0
			val money = String.format(Locale.getDefault(), MONEY_MASK, floor(executorCalculate))
			setupSubDetailText(
				getString(
					R.string.fragment_completed_work_comment_money_description, money
				)
			)
		}

		with(binding.completedWorkCommentField) {
			var text = getString(R.string.fragment_completed_work_comment_from)
			setupHeader(getString(R.string.fragment_completed_work_comment_field_description, text, workItem.vacancy?.brand?.title ?: ""))
			// The same variable first holds the header prefix and is then reused for the client's
			// comment.
			text = workItem.clientComment ?: ""
			setupText(text)
		}

		with(binding.completedWorkUserCommentField) {
			setupText(workItem.executorComments ?: "")
		}

		// The worker can only answer a work the client has adjusted
		val workStatus = workItem.workStatus ?: WorkStatus.WORK_PENDING
		// A null status counts as WORK_PENDING, so the button stays hidden and the comment field
		// stays disabled.
		binding.buttonAccept.isVisible = workStatus == WorkStatus.CLIENT_ADJUSTED
		binding.completedWorkUserCommentField.isEnabled = workStatus == WorkStatus.CLIENT_ADJUSTED
	}

	companion object {
		const val WORK_ITEM = "workItem"
		/**
		 * Zero decimal places, which is why amounts are floored first.
		 */
		const val MONEY_MASK = "%.0f"
	}

	/**
	 * The tag is ignored because this fragment registers as listener only on the user comment
	 * field.
	 */
	override fun textChanged(text: String, tag: Int) {
		viewModel.setupComment(text)
		// An empty comment disables the button. Its visibility is still controlled by the work
		// status.
		binding.buttonAccept.setEnable(text.isNotEmpty())
	}

}
