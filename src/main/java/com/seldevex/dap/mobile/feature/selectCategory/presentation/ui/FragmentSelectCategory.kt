/*
 * Shows a category selection screen whose list, loader, errors and info dialog follow a view
 * model's state stream. onCreateView inflates the binding, starts observing state and localizes
 * the texts. onViewCreated then wires the adapter, navbar and next button to view model calls and
 * requests categories once per fragment instance. Every state except Loading hides the loader
 * before acting.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.registration.CategorySelectResource
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentSelectCategoryBinding
import com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.adapter.SelectCategoryAdapter
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.Loading
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.SelectCategoryViewModel
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.SetupCategories
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel.ShowInfoDialog
import com.seldevex.dap.mobile.helpers.Restring

class FragmentSelectCategory: BaseMenuFragment<FragmentSelectCategoryBinding>() {

    /**
     * Scoped to the fragment rather than its view, so loaded state outlives view recreation. The
     * factory comes from the base class.
     */
    private val viewModel: SelectCategoryViewModel by viewModels { viewModelFactory }

    private val categorySelectResource = CategorySelectResource()
    /**
     * Assigned in initializeView. Observed states arrive only once the view lifecycle is started,
     * which is after onViewCreated, so setupCategories finds it set.
     */
    private lateinit var adapter: SelectCategoryAdapter

    // Categories are loaded only once per fragment instance, not on every view recreation
    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must run before setupEdge and observeState, which both read binding.
        setBinding(FragmentSelectCategoryBinding.inflate(inflater, container, false))

        setupEdge(binding.background, bottom = false)
        // Tied to viewLifecycleOwner, so a recreated view gets a fresh observer and receives the
        // latest state again.
        observeState()

        return restring(binding.root)
    }

    /**
     * Overwrites the title, body text and button label from the resource. It returns the given
     * layout unchanged so onCreateView can return it directly.
     */
    fun restring(layout: View): View {
        Restring.text(binding.registrationCategorySelectTitle, categorySelectResource.getTitle())
        Restring.text(binding.registrationCategorySelectText, categorySelectResource.getText())
        Restring.text(binding.registrationCategorySelectNextButton, categorySelectResource.getNextButton())

        return layout
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                Loading -> showLoader()
                is SetupCategories -> {
                    hideLoader()
                    setupCategories(state.categories)
                }
                is ShowError -> {
                    hideLoader()
                    showError(state.message, anchorView = binding.registrationCategorySelectNextButton)
                }
                is ShowInfoDialog -> {
                    hideLoader()
                    // The confirmation callback runs the action carried by the state, so the view
                    // model decides what happens after the dialog.
                    showInfoDialog(getString(R.string.fragment_select_category_dialog_description), false, false) {
                        state.action()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()

        if(isFirstLoad){
            viewModel.loadCategories()
            isFirstLoad = false
        }
    }

    private fun initializeView() {
        // Built anew for each view; item selection changes are forwarded to the view model.
        adapter = SelectCategoryAdapter { viewModel.changeSelection(it) }

        binding.navbar.setupNavigationAction{ viewModel.navigateBack()}
        binding.navbar.setupMenuAction(R.id.menu_info) { viewModel.openDetail() }

        binding.vacancyTypesList.adapter = adapter

        binding.registrationCategorySelectNextButton.setOnClickListener {
            viewModel.checkCanSaveData()
        }
    }

    private fun setupCategories(items: List<CategoryWithStatusItem>) {
        // Replaces the whole list with the emitted items.
        adapter.items = items
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): Fragment{
            return FragmentSelectCategory()
        }
    }

}
