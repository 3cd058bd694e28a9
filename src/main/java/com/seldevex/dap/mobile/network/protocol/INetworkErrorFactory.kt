package com.seldevex.dap.mobile.network.protocol

import com.seldevex.dap.mobile.network.NetworkError

/**
 * Turns a failed call into a [NetworkError]: either the error body and HTTP code of a response,
 * or the throwable a call ended with.
 */
interface INetworkErrorFactory {

    fun getNetworkError(networkErrorString: String, code: Int): NetworkError

    fun getNetworkError(throwable: Throwable): NetworkError
}
