/*
 * Fragment that shows descriptions for a list of categories passed in as arguments. newInstance
 * stores the list in a Bundle, initView reads it back and hands it to the shared view model, and
 * the state observer puts the resulting categories into the adapter. The observer is registered in
 * onCreateView, before initView runs, so the first state produced by setupCategories is not
 * missed. The system back button and the navbar action both call viewModel.goBack().
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.config.screens.data.resources.info.CategoryDescriptionResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentSelectCategoryDetailBinding
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.adapter.SelectCategoryDetailAdapter
import com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel.SelectCategoryDetailViewModel
import com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel.SetupCategories
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.utils.getExtraArray

class FragmentSelectCategoryDetail : BaseFragment<FragmentSelectCategoryDetailBinding>() {
    /**
     * The view model is scoped to the host activity, so this fragment shares one instance with the
     * activity and its other fragments, built by the factory BaseFragment supplies.
     */
    private val viewModel by activityViewModels<SelectCategoryDetailViewModel> { viewModelFactory }
    private lateinit var adapter: SelectCategoryDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle: it handles system back presses only
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.goBack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSelectCategoryDetailBinding.inflate(inflater, container, false)
        setBinding(binding)
        observeState()
        return restring(binding.root)
    }

    fun restring(layout: View) : View {
        val resource = CategoryDescriptionResource()
        // This reads binding, so it must run after setBinding in onCreateView.
        Restring.text(binding.navbar, resource.title)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestPermissions(RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION)
    }

    private fun observeState() {
        viewModel.openScreen()
        // LiveData delivers only to active observers, so this runs after onViewCreated, when
        // initView has already created the adapter.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupCategories -> {
                    setupCategoriesList(state.categories)
                }
            }
        }
    }

    private fun initView() {
        adapter = SelectCategoryDetailAdapter()
        with(binding) {
            navbar.setupNavigationAction {
                viewModel.goBack()
            }
            categoriesDescriptionList.adapter = adapter
        }

        // The key must match the one newInstance writes.
        val categories = arguments.getExtraArray(CATEGORIES, CategoryWithStatusItem::class.java)
        viewModel.setupCategories(categories)
    }

    private fun setupCategoriesList(categories: List<CategoryWithStatusItem>) {
        // Each item's status is dropped and only its category is kept, in the same order; for
        // example, three items give three categories, and the adapter's list is replaced.
        adapter.items = categories.map { it.category }
    }

    companion object {
        const val CATEGORIES = "categories"

        fun newInstance(categories: List<CategoryWithStatusItem>): Fragment =
            FragmentSelectCategoryDetail().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putParcelableArrayList requires
                    // an ArrayList of Parcelable items.
                    putParcelableArrayList(CATEGORIES, ArrayList(categories))
                }
            }
    }
}
