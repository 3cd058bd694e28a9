/*
 * Shows project brands as a single-choice radio list with a search bar, and forwards selection,
 * search and back actions to the view model. The view model is scoped to the host activity, so its
 * state outlives this fragment. The brand passed to newInstance travels in the arguments under
 * "projectBrand" and is handed to the view model when the view is created. The view model then
 * emits states that this fragment renders as a loader, an error or a rebuilt brand list. Each
 * radio button's id is its list index, and a tap reports that index back as the selection.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.LinearLayout.SHOW_DIVIDER_MIDDLE
import android.widget.RadioButton
import android.widget.RadioGroup
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectBrandsBinding
import com.seldevex.dap.mobile.databinding.ItemBrandBinding
import com.seldevex.dap.mobile.feature.project.projectBrands.viewModel.ProjectBrandsViewModel
import com.seldevex.dap.mobile.feature.project.projectBrands.viewModel.SetupBrands
import com.seldevex.dap.mobile.feature.project.projectBrands.viewModel.ShowError
import com.seldevex.dap.mobile.feature.project.projectBrands.viewModel.ShowLoader
import com.seldevex.dap.mobile.ui.extension.hideKeyboard
import com.seldevex.dap.mobile.uikit.navigationBar.listener.ISearchListener
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import java.lang.ref.WeakReference

class FragmentProjectBrands : BaseMenuFragment<FragmentProjectBrandsBinding>(), ISearchListener {

    private val viewModel : ProjectBrandsViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        setBinding(FragmentProjectBrandsBinding.inflate(inflater, container, false))

        observeState()
        setupData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun setupData() {
        // Reads the brand under the same key that newInstance writes.
        val brand = arguments.getExtra_2("projectBrand", ProjectBrand::class.java)
        viewModel.setupProjectBrand(brand)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(state.message)
                is SetupBrands -> setupBrands(state.brands)
                else -> {
                    // States other than the three handled above only hide the loader.
                    hideLoader()
                }
            }
        }
    }

    private fun initView() {

        binding.searchBar.setupSearchHint(getString(R.string.fragment_position_search))
        binding.searchBar.hideClearText()
        binding.searchBar.setBackEnabled()

        // Registers this fragment for cancelClicked and queryTextChanged callbacks from the search
        // bar.
        binding.searchBar.listener = WeakReference(this)

        binding.searchBar.onBackClicked = {
            viewModel.goBack()
        }

        binding.buttonNext.setOnClickListener {
            // Uses the no-argument overload, while the per-item listener calls
            // selectBrand(position).
            viewModel.selectBrand()
        }
    }

    private fun setupBrands(brands: List<ProjectBrand>) {
        binding.brandsList.showItems(brands)
        binding.brandsList.setShowDividers(SHOW_DIVIDER_MIDDLE)
    }

    private fun RadioGroup.showItems(items: List<ProjectBrand>) {
        // Clears the earlier rows so that each SetupBrands state replaces the list instead of
        // appending to it.
        removeAllViews()
        // The index becomes both the radio button id and the position reported on a tap; for
        // example, the third brand gets id 2.
        items.mapIndexed { index, brand -> inflateItem(context, brand, index) }
            .forEach {
                it.layoutParams = RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // Adds an 8 dp right margin, converted to pixels for the current device.
                    setMargins(0, 0, 8.getPxFromDp(requireContext()), 0)
                }
                addView(it)
            }
    }

    override fun cancelClicked() {
        view?.hideKeyboard()
        // Turns search mode off before clearing the bar's text.
        viewModel.setSearchMode(false)
        binding.searchBar.clearSearch()
    }

    override fun queryTextChanged(text: String) {
        // Search mode is on for any non-empty query, so deleting the text turns it off without
        // pressing cancel.
        viewModel.setSearchMode(text.isNotEmpty())
        viewModel.requestSearch(text)
    }

    companion object {
        fun newInstance(brand: ProjectBrand): Fragment {
            val args = Bundle().apply {
                putParcelable("projectBrand", brand)
            }
            val fragment = FragmentProjectBrands()
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("InflateParams")
    private fun inflateItem(context: Context, item: ProjectBrand, position: Int): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding = ItemBrandBinding.inflate(inflater, null, false)
        // The ids 0, 1, 2 and so on are unique within this group, and RadioGroup uses them to
        // uncheck the previous button when another is checked.
        binding.brandName.id = position
        binding.brandName.text = item.title
        binding.brandName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                viewModel.selectBrand(position)
                binding.brandName.hideKeyboard()
            } else {
                // Programmatic unchecks are reverted; only user taps change the selection
                if (!buttonView.isPressed) buttonView.isChecked = true
            }
        }
        // This runs after the listener is attached, so checking a selected item here goes through
        // the listener's else branch, which keeps it checked.
        binding.brandName.isChecked = item.selected
        return binding.root
    }
}
