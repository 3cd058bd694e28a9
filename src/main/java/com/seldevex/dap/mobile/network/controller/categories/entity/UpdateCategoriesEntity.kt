/*
 * Sealed parent for the outcome of a categories update call.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

sealed class UpdateCategoriesEntity
