/*
 * Titled selectable entry; because it is a data class, its equality also depends on isSelected.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

data class SelectedItem(var title: String, var isSelected: Boolean = false) {}
