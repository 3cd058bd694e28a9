/*
 * Sealed root for tutorial results, so its subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

sealed class TutorialNetworkEntity
