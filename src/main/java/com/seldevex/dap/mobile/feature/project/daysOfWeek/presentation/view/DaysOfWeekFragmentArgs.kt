/*
 * Holds the days-of-week screen's navigation arguments and rebuilds them from a Bundle. The days
 * array is required and must not be null, while the project name is optional.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem

data class DaysOfWeekFragmentArgs(
    val daysOfWeek: Array<DayOfWeekItem>,
    val projectName: String
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DaysOfWeekFragmentArgs {
            // Set before reading so the array's parcelables are unmarshalled with this app's class
            // loader.
            bundle.classLoader = DaysOfWeekFragmentArgs::class.java.classLoader
            val __daysOfWeek : Array<DayOfWeekItem>?
            if (bundle.containsKey("daysOfWeek")) {
                val array = bundle.getParcelableArray("daysOfWeek")
                // Each element is cast, so a parcelable of another type in the array throws
                // ClassCastException.
                __daysOfWeek = array?.map { it as DayOfWeekItem }?.toTypedArray()
                if (__daysOfWeek == null) {
                    throw IllegalArgumentException("Argument \"daysOfWeek\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"daysOfWeek\" is missing and does not have an android:defaultValue")
            }
            val __projectName : String
            if (bundle.containsKey("projectName")) {
                __projectName = bundle.getString("projectName") ?:
                        throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
            } else {
                // Only a missing key gets this default; a key present with a null value throws
                // above.
                __projectName = ""
            }
            return DaysOfWeekFragmentArgs(__daysOfWeek, __projectName)
        }
    }
}
