/*
 * Holds the navigation arguments for the calendar filter screen and rebuilds them from a Bundle.
 * Each missing key falls back to its default, so an empty bundle gives FiltersViewType.Main and
 * false.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import java.io.Serializable

data class FragmentMarketplaceFilterCalendarArgs(
    val filtersViewType: FiltersViewType = FiltersViewType.Main,
    val fromOffers: Boolean = false
) : NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentMarketplaceFilterCalendarArgs {
            // Lets the Bundle find the classes it needs when it unparcels a stored
            // FiltersViewType.
            bundle.classLoader = FragmentMarketplaceFilterCalendarArgs::class.java.classLoader
            val __filtersViewType : FiltersViewType?
            if (bundle.containsKey("filtersViewType")) {
                // Only Parcelable or Serializable types can be read back through bundle.get. Any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FiltersViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FiltersViewType::class.java)) {
                    __filtersViewType = bundle.get("filtersViewType") as FiltersViewType?
                    if (__filtersViewType == null) {
                        // A key that is present with a null value is rejected rather than replaced
                        // by the default.
                        throw IllegalArgumentException("Argument \"filtersViewType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FiltersViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __filtersViewType = FiltersViewType.Main
            }
            val __fromOffers : Boolean
            if (bundle.containsKey("fromOffers")) {
                __fromOffers = bundle.getBoolean("fromOffers")
            } else {
                __fromOffers = false
            }
            return FragmentMarketplaceFilterCalendarArgs(__filtersViewType, __fromOffers)
        }
    }
}
