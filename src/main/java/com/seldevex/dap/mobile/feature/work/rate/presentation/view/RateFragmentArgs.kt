/*
 * Rebuilds the three optional arguments of a navigation destination from a Bundle. fromBundle
 * reads the keys workItem, clientCompany and projectBrand one after another and gives null for any
 * key that is absent, so an empty Bundle yields an instance with all three fields null. A value
 * that is present is cast to its declared type. The class implements NavArgs so a fragment can
 * receive it as its navigation arguments.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import java.io.Serializable

data class RateFragmentArgs(
    val workItem: WorkItem? = null,
    val clientCompany: ClientCompany? = null,
    val projectBrand: ProjectBrand? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateFragmentArgs {
            // Set before any read so that Parcelable values of this module's classes can be
            // unmarshalled with the right class loader.
            bundle.classLoader = RateFragmentArgs::class.java.classLoader
            val workItem: WorkItem? = if (bundle.containsKey("workItem")) {
                // Tests the declared class, not the stored value, so the result is the same on
                // every call and the throw runs only if the type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(WorkItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(WorkItem::class.java)
                ) {
                    // A null stored under the key gives null, and a value of another type throws
                    // ClassCastException.
                    bundle["workItem"] as WorkItem?
                } else {
                    throw UnsupportedOperationException(
                        WorkItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            val clientCompany: ClientCompany? = if (bundle.containsKey("clientCompany")) {
                if (Parcelable::class.java.isAssignableFrom(ClientCompany::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClientCompany::class.java)
                ) {
                    bundle["clientCompany"] as ClientCompany?
                } else {
                    throw UnsupportedOperationException(
                        ClientCompany::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            val projectBrand: ProjectBrand? = if (bundle.containsKey("projectBrand")) {
                if (Parcelable::class.java.isAssignableFrom(ProjectBrand::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProjectBrand::class.java)
                ) {
                    bundle["projectBrand"] as ProjectBrand?
                } else {
                    throw UnsupportedOperationException(
                        ProjectBrand::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            // Arguments are positional, so this order must match the constructor.
            return RateFragmentArgs(workItem, clientCompany, projectBrand)
        }
    }
}
