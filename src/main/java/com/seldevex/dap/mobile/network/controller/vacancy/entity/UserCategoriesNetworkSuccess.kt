/*
 * User categories success wrapping a single NetworkUserCategoriesData object rather than a list.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkUserCategoriesData

data class UserCategoriesNetworkSuccess(
    val data: NetworkUserCategoriesData,
) : UserCategoriesNetworkEntity()
