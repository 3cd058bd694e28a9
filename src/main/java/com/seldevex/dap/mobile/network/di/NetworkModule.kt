package com.seldevex.dap.mobile.network.di

import com.seldevex.dap.mobile.network.di.base.BaseNetworkModule

/**
 * Declares no bindings of its own; every binding comes from BaseNetworkModule.
 */
class NetworkModule : BaseNetworkModule()
