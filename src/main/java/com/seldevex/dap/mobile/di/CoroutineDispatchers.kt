/*
 * Supplies Dispatchers.IO for every unqualified CoroutineContext injected from this graph; the
 * binding is unscoped.
 */
package com.seldevex.dap.mobile.di

import kotlin.coroutines.CoroutineContext

import dagger.Provides

import kotlinx.coroutines.Dispatchers
import dagger.Module

@Module
class CoroutineDispatchers {

    @Provides
    fun bindCoroutineScope(): CoroutineContext = Dispatchers.IO
}
