/*
 * Success case holding a single NetworkAboutVentraLinks object in item, not a collection.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks

data class LinksNetworkList(
    val item: NetworkAboutVentraLinks,
) : LinksNetworkEntity()
