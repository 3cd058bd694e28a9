/*
 * Concrete Dagger module that takes all its bindings from BaseNetworkModule unchanged.
 */
package com.seldevex.dap.mobile.network.di

import com.seldevex.dap.mobile.network.di.base.BaseNetworkModule

import dagger.Module

@Module
class NetworkModule : BaseNetworkModule()
