/*
 * Singleton outcome marking a failed check generation, with no details attached.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

data object NetworkGenerateCheckError : NetworkGenerateCheckEntity()
