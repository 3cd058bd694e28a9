/*
 * Sealed result root for user categories, matched exhaustively with when.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class UserCategoriesNetworkEntity
