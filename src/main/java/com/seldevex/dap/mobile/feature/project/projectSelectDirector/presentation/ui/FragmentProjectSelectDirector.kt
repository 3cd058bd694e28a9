/*
 * Shows the directors as radio buttons and forwards picks and navigation to a view model shared
 * with the activity. onCreateView inflates the binding, subscribes to state and passes the
 * director from the arguments to the view model, and onViewCreated then wires the back and next
 * buttons. Each SetupDirectors state rebuilds the buttons from scratch, and a user tap on one
 * reports its list index to the view model.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectSelectDirectorBinding
import com.seldevex.dap.mobile.databinding.ItemBrandBinding
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.DirectorData
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ProjectSelectDirectorViewModel
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SetupDirectors
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.SetupScreenItem
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp

import timber.log.Timber

class FragmentProjectSelectDirector : BaseMenuFragment<FragmentProjectSelectDirectorBinding>() {
    /**
     * activityViewModels scopes the view model to the activity, so this fragment and others in
     * that activity share one instance that outlives fragment recreation.
     */
    private val viewModel: ProjectSelectDirectorViewModel by activityViewModels { viewModelFactory }

    companion object {
        fun newInstance(
            director: DirectorData,
        ): Fragment {
            return FragmentProjectSelectDirector().apply {
                arguments = Bundle().apply {
                    putParcelable("projectDirector", director)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectSelectDirectorBinding.inflate(inflater, container, false))
        observeState()
        setupData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        // This is null when the fragment was created without the argument, and the view model then
        // receives a blank DirectorData.
        val director: DirectorData? = arguments.getExtra_2("projectDirector", DirectorData::class.java)
        viewModel.setupDirector(director ?: DirectorData())
    }

    private fun observeState() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed;
        // SetupScreenItem is only logged, and any unlisted state hides the loader.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(state.message)
                is SetupDirectors -> setupDirectors(state.list)
                is SetupScreenItem -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )
                else -> hideLoader()
            }
        }
    }

    private fun initView() {
        binding.apply {
            navbar.setupNavigationAction {
                viewModel.goBack()
            }

            buttonNext.setOnClickListener {
                // This calls the no-argument overload, unlike the radio buttons, which call
                // selectDirector with their position.
                viewModel.selectDirector()
            }
        }
    }

    private fun setupDirectors(directors: List<DirectorData>) = binding.apply {
        brandsList.showItems(directors)
        // Dividers are drawn only between items, not before the first or after the last.
        brandsList.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
    }

    private fun RadioGroup.showItems(items: List<DirectorData>) {
        // Views are cleared first so repeated SetupDirectors states replace the rows instead of
        // stacking duplicates.
        removeAllViews()
        items.mapIndexed { index, item ->
            context.inflateItem(item, index)
        }.forEach { view ->
            view.layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // An 8 dp right margin, converted to pixels for the current screen density.
                setMargins(0, 0, 8.getPxFromDp(requireContext()), 0)
            }
            addView(view)
        }
    }

    /**
     * The null parent is what the suppressed lint warning is about; layout params are set
     * afterwards in showItems.
     */
    @SuppressLint("InflateParams")
    private fun Context.inflateItem(
        item: DirectorData,
        position: Int,
    ): View = ItemBrandBinding.inflate(
        LayoutInflater.from(this),
        null,
        false,
    ).apply {
        // The list index serves as the view id, which RadioGroup uses to track the checked button.
        brandName.id = position
        brandName.text = item.name
        brandName.setOnCheckedChangeListener { btn, isChecked ->
            if (btn.isPressed && isChecked) {
                viewModel.selectDirector(position)
            }
        }
        // This is set after the listener is attached, and the isPressed check stops it from
        // reporting a selection back.
        brandName.isChecked = item.selected
    }.root
}
