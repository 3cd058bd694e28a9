/*
 * Successful categories update; it carries no data and has one shared instance.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

data object UpdateCategoriesSuccess : UpdateCategoriesEntity()
