/*
 * Sealed root for links results, letting a when check every case without else.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

sealed class LinksNetworkEntity
