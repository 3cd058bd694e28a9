/*
 * Shows a selectable list of marketplace filter categories and hands the final choice back to the
 * previous screen. The fragment asks the activity-scoped view model to load categories once, then
 * draws each state the view model emits. Row clicks, "all" clicks and the save button all go back
 * to the view model. When the view model reports a saved selection, the categories are posted as a
 * fragment result and the fragment navigates back.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentMarketplaceFilterCategoriesBinding
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.view.adapter.MarketplaceFilterCategoriesAdapter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCategories.presentation.viewModel.MarketplaceFilterCategoriesViewModel
import navargs.MarketplaceFilterCategoriesArgs
import state.CategoriesSelectedState
import state.ContentState
import state.ErrorState
import state.LoadingState

class FragmentMarketplaceFilterCategories : BaseFragment<FragmentMarketplaceFilterCategoriesBinding>() {

   private val args: MarketplaceFilterCategoriesArgs by navArgs()
   /**
    * Scoped to the activity, so the same view model instance and its state are kept across this
    * fragment's view recreations.
    */
   private val viewModel: MarketplaceFilterCategoriesViewModel by activityViewModels { provideViewModelFactory() }
   /**
    * Makes loading run only on the first view creation of this fragment instance; later view
    * recreations reuse the view model's current state instead.
    */
   private var needsLoad = true
   /**
    * Assigned in onViewCreated. The observer set up in onCreateView only receives values once the
    * view lifecycle is started, which is after onViewCreated, so the adapter is ready by then.
    */
   private lateinit var adapter: MarketplaceFilterCategoriesAdapter

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View {
      binding = FragmentMarketplaceFilterCategoriesBinding.inflate(inflater, container, false)

      viewModel.analytics.trackEvent(
         RemoteScreenType.AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES,
         EventType.Show,
         viewModel.interactor.analyticsParams()
      )

      viewModel.state.observe(viewLifecycleOwner) { state ->
         when (state) {
            LoadingState -> showLoading()
            is ContentState -> {
               val categories = state.categories
               hideLoading()

               // Cache layout manager's state to restore it after the data update.
               val layoutState = binding.categoriesList.layoutManager?.onSaveInstanceState()
               adapter.items = categories

               // Restores cached state.
               binding.categoriesList.layoutManager?.onRestoreInstanceState(layoutState)
               // The view model decides whether saving is offered for the current content.
               binding.saveButton.visibility = if (state.showSaveButton) View.VISIBLE else View.GONE
            }
            is ErrorState -> {
               hideLoading()
               showError(null)
            }
            is CategoriesSelectedState -> {
               val categories = state.categories
               hideLoading()
               val bundle = Bundle()
               // The list is copied into an ArrayList because the Bundle API accepts only
               // ArrayList here, and its elements must be Parcelable.
               bundle.putParcelableArrayList(KEY_CATEGORIES_SELECTED, ArrayList(categories))
               // The receiving screen must listen on this same request key. The result is set
               // before navigating back, so it is already pending when that screen resumes.
               setFragmentResult(REQUEST_KEY_CATEGORIES_CHANGE, bundle)
               viewModel.interactor.navigateBack()
            }
         }
      }

      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      adapter = MarketplaceFilterCategoriesAdapter(
         onDataClick = { categoryUI ->
            viewModel.changeItemSelected(categoryUI.id)
         },
         onAllClick = { viewModel.setupAllCategoriesSelected() }
      )

      binding.apply {
         navbar.setupNavigationAction {
            viewModel.analytics.trackEvent(
               RemoteScreenType.AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES,
               EventType.Back,
               viewModel.interactor.analyticsParams()
            )
            viewModel.interactor.navigateBack()
         }
         navbar.setupMenuAction(R.id.menu_info) { viewModel.routCategoriesInfo() }
         saveButton.setOnClickListener {
            // The same viewType passed to loadCategories is used when saving.
            viewModel.saveCategories(args.viewType)
         }
         with(categoriesList) {
            adapter = this@FragmentMarketplaceFilterCategories.adapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
         }
      }

      if (needsLoad) {
         viewModel.loadCategories(args.viewType)
         needsLoad = false
      }
   }


   companion object {
      /**
       * Public so the screen that receives the result can register for this key and read the list
       * under KEY_CATEGORIES_SELECTED.
       */
      const val REQUEST_KEY_CATEGORIES_CHANGE = "CHANGE_CATEGORIES_REQUEST_KEY"
      const val KEY_CATEGORIES_SELECTED = "categories"
   }

}
