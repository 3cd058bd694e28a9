/*
 * Singleton outcome for a missing Date header or a failed request.
 */
package com.seldevex.dap.mobile.network.controller.settings.entity

data object TimeNetworkError: TimeNetworkEntity()
