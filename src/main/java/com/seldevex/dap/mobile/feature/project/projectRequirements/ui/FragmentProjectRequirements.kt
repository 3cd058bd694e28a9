/*
 * Fragment screen where the user sets a new project's requirements (candidate gender, age range,
 * required documents, optional pre-screening) and then asks the view model to create the project.
 * onCreateView inflates the binding, subscribes to view-model state, and hands the project and
 * director from the arguments to setupProject. onViewCreated then wires every view. Data flows
 * both ways: the view model pushes state objects that observeState renders, and user input goes
 * back through textChanged, afterTimerCallback and the click lambdas. The view model is scoped to
 * the activity, so any other fragment there that requests this type shares its state.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.project.ProjectReqResource
import com.seldevex.dap.mobile.core.domain.entity.enums.Gender
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectRequirementsBinding
import com.seldevex.dap.mobile.domain.mapping.MapParcelEntity
import com.seldevex.dap.mobile.feature.project.projectRequirements.ui.adapter.ProjectRequirementsAdapter
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ChangeConfirmButtonEnable
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ChangeMinAge
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ClearAge
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ProjectRequirementsViewModel
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.SetupGenderNone
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.SetupMaxAge
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.SetupMinAge
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.SetupRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowAcceptedDialog
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowErrorSnackbar
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ShowNotValidDialog
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.ui.custom.fields.TextInputField
import com.seldevex.dap.mobile.ui.custom.fields.TextInputFieldType
import com.seldevex.dap.mobile.ui.custom.fields.TextTimerListener
import com.seldevex.dap.mobile.ui.custom.filters.InputFilterMinMax
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.utils.getExtra_2

import java.lang.ref.WeakReference

class FragmentProjectRequirements : BaseMenuFragment<FragmentProjectRequirementsBinding>(), ITextListener, TextTimerListener {
    /**
     * Activity-scoped, so the same instance is returned to any fragment of this activity that asks
     * for this view-model type.
     */
    private val viewModel by activityViewModels<ProjectRequirementsViewModel> { viewModelFactory }
    /**
     * Assigned only in initView, so setupRequirements fails if it runs before onViewCreated.
     */
    private lateinit var adapter: ProjectRequirementsAdapter
    /**
     * Holds the text keys that restring and initView pass to Restring and the navbar.
     */
    private val resource = ProjectReqResource()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The super result is ignored; the view returned is the one inflated here.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentProjectRequirementsBinding.inflate(inflater, container, false)
        // Must come before observeState and restring, because both read binding.
        setBinding(binding)
        observeState()

        // The "project" key matches the one written by newInstance; the parcel is mapped back to a
        // domain item through MapParcelEntity.fromParcel.
        val projectItem = with(MapParcelEntity) { (arguments.getExtra_2("project", CreateProjectItem::class.java)).fromParcel() }

        // Passed on unmapped, unlike the project item.
        val directorData = arguments.getExtra_2("projectDirector", DirectorData::class.java)
        viewModel.setupProject(projectItem = projectItem, director = directorData)

        // restring returns the same view it is given, so this returns the inflated root.
        return restring(this.binding.root)
    }

    /**
     * Replaces the fixed texts of the navbar, section labels and confirm button with values
     * resolved from resource keys.
     */
    fun restring(layout: View): View {
        Restring.text(binding.navbar, resource.titleText)
        Restring.text(binding.daysOfWeekText, resource.genderSubText)
        Restring.text(binding.ageText, resource.ageSubText)
        Restring.text(binding.documentRequirementsText, resource.docReqSubText)
        Restring.text(binding.buttonNext, resource.confirmButton)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Fields are told apart by the tag set in initParams. The minimum age is sent on every
     * keystroke. An edit to the maximum age only disables the confirm button, because that field
     * runs in timer mode.
     */
    override fun textChanged(text: String, tag: Int) {
        if (tag == TextInputFieldType.AGE_FROM.tag) {
            viewModel.setupPersonMinAge(text)
        } else if (tag == TextInputFieldType.AGE_TO.tag) {
            // The max age is applied only after the typing timer fires
            binding.buttonNext.setEnable(false)
        }
    }

    /**
     * Runs only for the max-age field, the one field put in timer mode. Re-enabling the button is
     * left to ChangeConfirmButtonEnable states from the view model.
     */
    override fun afterTimerCallback(text: String, tag: Int) {
        if (tag == TextInputFieldType.AGE_TO.tag) {
            viewModel.setupPersonMaxAge(text)
        }
    }

    private fun observeState() {
        // LiveData delivers only while the view lifecycle is at least started, which is after
        // onViewCreated, so adapter is assigned by the first callback. ChangeMinAge narrows the
        // from-field filter: with a default minimum of 18 and state.age 40, only 18..40 is
        // accepted. Any state not matched here hides the loader.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(state.message)
                is SetupRequirements -> setupRequirements(state.requirements)
                is SetupGenderNone -> setupGender(false, false, true)
                is ChangeMinAge -> binding.ageFromField.setupFilters(
                    arrayOf(
                        InputFilterMinMax(
                            viewModel.getDefaultMinAge(),
                            state.age
                        )
                    )
                )
                is SetupMinAge -> binding.ageFromField.setupInputTextWithoutTriggerChangeListener(state.age)
                is SetupMaxAge -> binding.ageToField.setupInputTextWithoutTriggerChangeListener(state.age)
                is ChangeConfirmButtonEnable -> binding.buttonNext.setEnable(state.enabled)
                is ClearAge -> {
                    // Unlike SetupMinAge and SetupMaxAge, which use the
                    // WithoutTriggerChangeListener variant, these clears go through setupText.
                    binding.ageToField.setupText("")
                    binding.ageFromField.setupText("")
                }
                is ShowNotValidDialog -> showCancelDialog(
                    message = state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    action = state.action,
                    positiveText = state.positiveText,
                )
                is ShowCancelDialog -> showQuestionDialog(
                    message = state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    action = state.action,
                    negativeText = state.negativeText,
                    positiveText = state.positiveText,
                )
                is ShowAcceptedDialog -> showAcceptedDialog(
                    message = state.message,
                    hasNegative = state.hasNegative,
                    action = state.action,
                )
                is ShowErrorSnackbar -> showError(
                    message = state.message,
                    state = SnackbarState.Error,
                )
                else -> hideLoader()
            }
        }
    }

    /**
     * The documents heading is hidden when the list is empty, so no header appears without rows.
     */
    private fun setupRequirements(requirements: List<ProjectRequirementItem>) {
        adapter.items = requirements
        binding.documentRequirementsText.visibility = if (requirements.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The scroll touch listener below never calls performClick, which this lint suppression
     * covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Read once and used both for the adapter and for disabling the gender and age inputs at
        // the end.
        val isDirector = viewModel.isDirector()
        // Each checkbox toggle in the list is forwarded with the requirement id and its new state.
        adapter = ProjectRequirementsAdapter(
            onItemClick = { id, isChecked -> viewModel.setupRequirementChecked(id, isChecked) },
            isDirector = isDirector
        )
        binding.navbar.setupNavigationAction { viewModel.navigateBack() }
        // The cancel menu item asks for confirmation through the view model instead of leaving
        // directly.
        binding.navbar.setupMenuAction(R.id.menu_cancel) { viewModel.showCancelDialog() }
        binding.navbar.setupMenuItem(
            id = R.id.menu_cancel,
            name = resource.cancelButton,
        )
        binding.navbar.setupSubtitle(resource.subText)
        binding.requirementsList.adapter = adapter
        // Starts disabled; only ChangeConfirmButtonEnable states turn it on.
        binding.buttonNext.setEnable(false)
        // The "doesn't matter" option is checked on entry, matching the SetupGenderNone rendering.
        binding.notMatterGenderField.setupChecked(true)

        // Gender works like a radio group built by hand: each click informs the view model and
        // then checks only its own field.
        binding.maleGenderField.onClick = {
            viewModel.setupPersonGender(Gender.MALE)
            setupGender(true, false, false)
        }

        binding.femaleGenderField.onClick = {
            viewModel.setupPersonGender(Gender.FEMALE)
            setupGender(false, true, false)
        }

        binding.notMatterGenderField.onClick = {
            viewModel.setupPersonGender(Gender.NONE)
            setupGender(false, false, true)
        }
        // The tags let textChanged tell the two age fields apart, since both share this fragment
        // as listener.
        initParams(binding.ageFromField, TextInputFieldType.AGE_FROM.tag)
        initParams(binding.ageToField, TextInputFieldType.AGE_TO.tag)
        // Held weakly, so the field does not keep the fragment alive; timer mode is what routes
        // its input to afterTimerCallback.
        binding.ageToField.listenerTimer = WeakReference(this)
        binding.ageToField.setupTimerMode(true)
        // Visibility is decided once, when the view is set up.
        binding.switchPreScreening.visibility =
            if (viewModel.needShowPreScreening()) View.VISIBLE else View.GONE
        binding.switchPreScreening.action = {
            viewModel.setupPreScreening(binding.switchPreScreening.select)
        }
        binding.buttonNext.setOnClickListener { viewModel.createProject() }
        // Returning false leaves the event to the scroll view, so scrolling still works; the
        // keyboard is hidden when the finger lifts.
        binding.scroll.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideKeyboard()
            }
            false
        }

        // Gender and age cannot be edited for directors; the requirement list handles the same
        // flag through the adapter.
        if (isDirector) {
            binding.maleGenderField.disable()
            binding.femaleGenderField.disable()
            binding.notMatterGenderField.disable()
            binding.ageFromField.disable()
            binding.ageToField.disable()
        }
    }

    /**
     * Every call passes exactly one true, so exactly one option stays checked.
     */
    private fun setupGender(male: Boolean, female: Boolean, none: Boolean) {
        binding.maleGenderField.setupChecked(male)
        binding.femaleGenderField.setupChecked(female)
        binding.notMatterGenderField.setupChecked(none)
    }

    companion object {
        /**
         * The keys must match the ones onCreateView reads with getExtra_2, or the screen gets no
         * project.
         */
        fun newInstance(projectItem: CreateProjectItem, director: DirectorData): Fragment {
            val fragment = FragmentProjectRequirements()
            val args = Bundle()
            args.putParcelable("project", projectItem)
            args.putParcelable("projectDirector", director)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both age fields start with the same numeric input type and the default min..max filter. A
     * ChangeMinAge state later replaces the filter on the from field only.
     */
    private fun initParams(field: TextInputField, fieldTag: Int) {
        field.tag = fieldTag
        field.listener = this
        field.setInputType(InputType.TYPE_CLASS_NUMBER)
        field.setupFilters(
            arrayOf(
                InputFilterMinMax(
                    viewModel.getDefaultMinAge(),
                    viewModel.getDefaultMaxAge()
                )
            )
        )
    }
}
