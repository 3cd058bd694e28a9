/*
 * Success case holding the news items as a non-null list that may be empty.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

import com.seldevex.dap.mobile.network.entity.NetworkNewsItem

data class NewsNetworkSuccess(
    val news: List<NetworkNewsItem>,
) : NewsNetworkEntity()
