package com.seldevex.dap.mobile.network.controller.di

import com.seldevex.dap.mobile.network.di.base.BaseControllersModule

/**
 * Abstract and empty, so it adds nothing to BaseControllersModule itself.
 */
abstract class ControllersModule : BaseControllersModule()
