/*
 * Reads the preview screen's single required argument from a Bundle. It throws when the key is
 * absent, when its value is null, or when the type can be neither parcelled nor serialized. On
 * success the value is wrapped in the args class.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

import java.io.Serializable

data class ProjectDescriptionPreviewFragmentArgs(
    val projectDescription: DescriptionWizard,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectDescriptionPreviewFragmentArgs {
            // The class loader is set so that the parcelled DescriptionWizard can be rebuilt from
            // the bundle.
            bundle.classLoader = ProjectDescriptionPreviewFragmentArgs::class.java.classLoader
            val __projectDescription: DescriptionWizard?
            if (bundle.containsKey("projectDescription")) {
                if (Parcelable::class.java.isAssignableFrom(DescriptionWizard::class.java) || Serializable::class.java.isAssignableFrom(DescriptionWizard::class.java)) {
                    __projectDescription = bundle.get("projectDescription") as DescriptionWizard?
                } else {
                    throw UnsupportedOperationException(DescriptionWizard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the field is
                // non-null.
                if (__projectDescription == null) {
                    throw IllegalArgumentException("Argument \"projectDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectDescription\" is missing and does not have an android:defaultValue")
            }
            return ProjectDescriptionPreviewFragmentArgs(__projectDescription)
        }
    }
}
