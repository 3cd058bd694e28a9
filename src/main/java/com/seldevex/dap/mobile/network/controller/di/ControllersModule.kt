/*
 * Dagger module with no body; any bindings come from BaseControllersModule.
 */
package com.seldevex.dap.mobile.network.controller.di

import com.seldevex.dap.mobile.network.di.base.BaseControllersModule

import dagger.Module

@Module
abstract class ControllersModule : BaseControllersModule()
