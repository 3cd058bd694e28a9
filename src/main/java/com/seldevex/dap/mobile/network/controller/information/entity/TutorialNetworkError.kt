/*
 * Failure case as a payload-free data object with a single instance.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object TutorialNetworkError : TutorialNetworkEntity()
