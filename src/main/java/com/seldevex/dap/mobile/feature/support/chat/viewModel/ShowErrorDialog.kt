/*
 * Support-chat view-model state that exposes an ErrorResponse through its errorResponse property.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse

class ShowErrorDialog protected constructor() : SupportViewModelState() {
	val errorResponse: ErrorResponse
		get() = throw NullPointerException()
}
