/*
 * Holds the navigation arguments for the accept screen: an id and an optional full vacancy item.
 * fromBundle rebuilds them from a Bundle. A missing key falls back to the same defaults as the
 * constructor, 0 and null.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import java.io.Serializable

data class WorkAcceptFragmentArgs(
    val vacancyId: Int = 0,
    val vacancy: DetailedVacancyItem? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkAcceptFragmentArgs {
            // The class loader is set so the Bundle can restore the app's own DetailedVacancyItem
            // class when it is read.
            bundle.classLoader = WorkAcceptFragmentArgs::class.java.classLoader
            val __vacancyId: Int
            // The key is checked first, so that a missing id gives 0 explicitly.
            if (bundle.containsKey("vacancyId")) {
                __vacancyId = bundle.getInt("vacancyId")
            } else {
                __vacancyId = 0
            }
            val __vacancy: DetailedVacancyItem?
            if (bundle.containsKey("vacancy")) {
                // The type check is on the class itself, so it gives the same result on every
                // call. If the class is neither Parcelable nor Serializable, reading a present key
                // always throws.
                if (Parcelable::class.java.isAssignableFrom(DetailedVacancyItem::class.java) || Serializable::class.java.isAssignableFrom(DetailedVacancyItem::class.java)) {
                    // A stored null stays null. A non-null value of another type makes the cast
                    // throw ClassCastException.
                    __vacancy = bundle.get("vacancy") as DetailedVacancyItem?
                } else {
                    throw UnsupportedOperationException(DetailedVacancyItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                }
            } else {
                __vacancy = null
            }
            return WorkAcceptFragmentArgs(__vacancyId, __vacancy)
        }
    }

}
