/*
 * Resolves text for the category screen from Android resources through the injected Context, so
 * callers need no Context of their own.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R

class SelectCategoryStringProvider @Inject constructor(
    private val context: Context,
) {

    fun getNoOneCategorySelectedErrorDescription(): String {
        return context.getString(R.string.select_category_string_provider_no_one_category_selected_error)
    }
}
