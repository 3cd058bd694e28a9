/*
 * Converts this screen's navigation Bundle into a typed value. project is required and must not be
 * null, while vacancyId is optional. Missing or null arguments fail fast with exceptions instead
 * of producing a partly filled object.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import java.io.Serializable

data class CreateVacancyConfirmFinalFragmentArgs(
    val project: ProjectData,
    val vacancyId: Int = 0,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateVacancyConfirmFinalFragmentArgs {
            // Set before reading, so that the stored ProjectData can be unmarshalled with this
            // class's loader.
            bundle.classLoader = CreateVacancyConfirmFinalFragmentArgs::class.java.classLoader

            // A bundle without a vacancyId key yields 0, which matches the constructor default.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else {
                0
            }

            // An absent key throws here; a key that is present but holds null is rejected further
            // down.
            if (!bundle.containsKey("project")) {
                throw IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue")
            }


            // The check depends only on the ProjectData class, so every call takes the same
            // branch.
            val project =
                if (Parcelable::class.java.isAssignableFrom(ProjectData::class.java) || Serializable::class.java.isAssignableFrom(
                        ProjectData::class.java
                    )
                ) {
                    // A stored null passes this nullable cast and then reaches the elvis throw for
                    // non-null arguments.
                    bundle.get("project") as ProjectData?
                } else {
                    throw UnsupportedOperationException(ProjectData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.")

            return CreateVacancyConfirmFinalFragmentArgs(
                project,
                vacancyId
            )
        }
    }
}
