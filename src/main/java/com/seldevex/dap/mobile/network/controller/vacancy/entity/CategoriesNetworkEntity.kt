/*
 * Sealed result of loading categories, which callers match on its success or error subclass.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class CategoriesNetworkEntity
