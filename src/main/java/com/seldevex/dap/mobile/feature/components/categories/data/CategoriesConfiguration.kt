/*
 * Keeps categories in one process-wide object. updateCategories replaces the whole set, and
 * categories returns a fresh list copy.
 */
package com.seldevex.dap.mobile.feature.components.categories.data

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesConfiguration
import java.util.concurrent.CopyOnWriteArraySet

object CategoriesConfiguration : ICategoriesConfiguration {

	/**
	 * A copy-on-write set lets readers iterate without locking and holds each equal Category once.
	 */
	private val storedCategories = CopyOnWriteArraySet<Category>()

	override val categories: List<Category>
		get() = storedCategories.toList()

	fun updateCategories(items: List<Category>) {
		storedCategories.clear()
		storedCategories.addAll(items)
	}
}
