package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

/**
 * Passing false makes this argument non-nullable; a missing bundle entry reads back as an empty
 * list, not null.
 */
class OutletsItemParamType : NavType<ArrayList<ProjectOutlet>>(false) {

    /**
     * Extracts the list of outlets from the given bundle and key.
     *
     * On Android 13 (API level 33) and above, it retrieves a parcelable array list
     * of ProjectOutlet directly from the bundle. On lower API levels, it uses a
     * compatible method. If the result is null, an empty list is returned.
     *
     * @param bundle The Bundle from which to extract the ArrayList of ProjectOutlet.
     * @param key The key used to retrieve the data from the bundle.
     * @return The ArrayList of ProjectOutlet, or an empty list if no data is found.
     */
    override fun get(bundle: Bundle, key: String): ArrayList<ProjectOutlet>? {
        // The typed getParcelableArrayList overload exists only from API 33, so older devices take
        // the untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, ProjectOutlet::class.java) ?: arrayListOf()
        } else {
            // Needed on older APIs, where the untyped overload is the only one available.
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key) ?: arrayListOf()
        }
    }

    /**
     * Parses a JSON string and converts it into an ArrayList of ProjectOutlet objects.
     *
     * The input string is expected to be a JSON representation of a list of ProjectOutlet instances.
     * This function utilizes Gson to deserialize the string into a list of ProjectOutlet objects.
     *
     * @param value The JSON string to be parsed, representing a list of ProjectOutlet objects.
     * @return An ArrayList of ProjectOutlet objects.
     */
    override fun parseValue(value: String): ArrayList<ProjectOutlet> {
        // The anonymous TypeToken subclass keeps the element type at runtime; without it Gson
        // would not build ProjectOutlet elements.
        val listType = object : TypeToken<ArrayList<ProjectOutlet>>() {}.type
        return Gson().fromJson(value, listType)
    }


    /**
     * Stores an ArrayList of ProjectOutlet objects into the given bundle under the specified key.
     *
     * This method utilizes the putParcelableArrayList method of the Bundle class to add the
     * ArrayList of ProjectOutlet, which must implement Parcelable, to the bundle.
     *
     * @param bundle The Bundle to which the ArrayList of ProjectOutlet will be added.
     * @param key The key for the value to be added to the bundle.
     * @param value The ArrayList of ProjectOutlet to be added to the bundle.
     */
    override fun put(bundle: Bundle, key: String, value: ArrayList<ProjectOutlet>) {
        bundle.putParcelableArrayList(key, value)
    }
}
