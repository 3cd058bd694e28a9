/*
 * Dagger module that builds the Google Places client and the Maps web-services context from the
 * injected Context. Neither provider is scoped, so Dagger calls it at every injection point.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.di

import android.content.Context

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.GeoApiContext
import com.seldevex.dap.mobile.geocoding.R
import dagger.Module
import dagger.Provides

@Module
class GeocodingPlacesModule {
    @Provides
    fun providePlacesClient(context: Context): PlacesClient = Places.createClient(context)
    @Provides
    fun providePlacesContext(context: Context): GeoApiContext {
        // The API key comes from the google_maps_key string resource.
        val geoKey = context.getString(R.string.google_maps_key)
        return GeoApiContext.Builder()
            .apiKey(geoKey)
            .build()
    }
}
