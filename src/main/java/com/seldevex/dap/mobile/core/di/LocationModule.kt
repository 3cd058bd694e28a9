/*
 * Dagger module wiring ILocationRepository: LocationHelper and LocationPermissionHelper are each
 * built from the Android Context, then passed with the graph's CoroutineContext into
 * LocationRepository. Both Context and CoroutineContext must be bound in the component for this to
 * compile. None of the providers is scoped, so every injection creates fresh helpers and a fresh
 * repository.
 */
package com.seldevex.dap.mobile.core.di

import android.content.Context
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.data.LocationHelper
import com.seldevex.dap.mobile.core.location.data.LocationPermissionHelper
import com.seldevex.dap.mobile.core.location.data.LocationRepository
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import dagger.Module

@Module
class LocationModule {

    @Provides
    fun provideLocationHelper(context: Context): LocationHelper = LocationHelper(context)

    @Provides
    fun provideLocationPermissionHelper(context: Context): LocationPermissionHelper =
        LocationPermissionHelper(context)

    @Provides
    fun provideLocationRepository(
        coroutineContext: CoroutineContext,
        locationHelper: LocationHelper,
        locationPermissionHelper: LocationPermissionHelper
    ): ILocationRepository =
        LocationRepository(
            coroutineContext,
            locationHelper,
            locationPermissionHelper
        )
}
