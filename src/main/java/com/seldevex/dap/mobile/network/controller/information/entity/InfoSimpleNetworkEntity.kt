/*
 * Sealed root, so its subclasses must live in this package and module.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

sealed class InfoSimpleNetworkEntity
