/*
 * Reads categories from the injected configuration and turns each one into a view item through
 * MapToView. The filtered read keeps only selected categories, and falls back to all of them when
 * none is selected.
 */
package com.seldevex.dap.mobile.feature.components.categories.domain

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesConfiguration
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class CategoriesInteractor @Inject constructor(
	private val configuration: ICategoriesConfiguration,
	private val storageManager: StorageManager,
	private val mapToView: MapToView
) : ICategoriesInteractor {

	override fun getCategoriesFiltered(): List<CategoryWithStatusItem> {
		val categories = configuration.categories
		// Comparing with true counts a null selected flag as unselected. For example, three
		// categories with one selected give one item, and none selected gives all three.
		val selected = categories.filter { it.selected == true }
		// Without any selected category all categories are used
		val categoriesToMap = selected.ifEmpty { categories }
		return categoriesToMap
			.map { mapToView.mapCategory(it) }
	}

	override fun getCategories(): List<CategoryWithStatusItem> {
		return configuration.categories
			.map { mapToView.mapCategory(it) }
	}

}
