/*
 * Sealed parent for the result of loading categories.
 */
package com.seldevex.dap.mobile.network.controller.categories.entity

sealed class CategoriesNetworkEntity
