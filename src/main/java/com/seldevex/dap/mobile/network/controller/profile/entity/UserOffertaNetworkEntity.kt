/*
 * Sealed root for offerta results; its subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

sealed class UserOffertaNetworkEntity
