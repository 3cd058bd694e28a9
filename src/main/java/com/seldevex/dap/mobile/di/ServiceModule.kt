/*
 * Registers injector factories for the two push services, so dagger-android can inject each
 * service through its own subcomponent.
 */
package com.seldevex.dap.mobile.di

import com.seldevex.dap.mobile.push.PushMessagingService
import com.seldevex.dap.mobile.push.service.OsPushMessagingService

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** Injectors of the push services. */
@Module(includes = [ServiceModule_PushMessagingService::class, ServiceModule_OsPushMessagingService::class])
abstract class ServiceModule

@Module(subcomponents = [`ServiceModule_PushMessagingService$PushMessagingServiceSubcomponent`::class])
abstract class ServiceModule_PushMessagingService {
    /**
     * Keyed by PushMessagingService, because dagger-android looks the factory up by the service's
     * exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(PushMessagingService::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ServiceModule_PushMessagingService$PushMessagingServiceSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}

@Module(subcomponents = [`ServiceModule_OsPushMessagingService$OsPushMessagingServiceSubcomponent`::class])
abstract class ServiceModule_OsPushMessagingService {
    /**
     * This service has its own key and subcomponent, so it does not reuse the other service's
     * factory, and a subclass of either service matches neither key.
     */
    @Binds
    @IntoMap
    @ClassKey(OsPushMessagingService::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ServiceModule_OsPushMessagingService$OsPushMessagingServiceSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
