/*
 * Exposes the configured category list read by the categories interactor.
 */
package com.seldevex.dap.mobile.feature.components.categories

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category

interface ICategoriesConfiguration {
	val categories: List<Category>
}
