/*
 * Navigation for the category screen, bound to its activity. Going back finishes the activity,
 * while opening info swaps the detail fragment into the container the activity first filled.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.router

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRouter
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.FragmentSelectCategoryDetail

class SelectCategoryRouter(
    private val activity: SelectCategoryActivity,
) : ISelectCategoryRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routCategoriesInfo(categories: List<CategoryWithStatusItem>) {
        // The transaction is added to the back stack, so Back returns to the selection fragment
        // instead of closing the activity.
        activity.supportFragmentManager.beginTransaction()
            .replace(
                R.id.select_category_fragment_container,
                FragmentSelectCategoryDetail.newInstance(categories)
            )
            .addToBackStack(null)
            .commit()
    }

}
