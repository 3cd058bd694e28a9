/*
 * Rebuilds the wizard screen's navigation arguments from a Bundle, which must hold one non-null
 * DescriptionWizard under the key projectDescription, and throws otherwise.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import java.io.Serializable

data class ProjectDescriptionWizardFragmentArgs(
    val projectDescription: DescriptionWizard
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectDescriptionWizardFragmentArgs {
            // The bundle's class loader must be set before reading, or unmarshalling the
            // app-defined DescriptionWizard type can fail.
            bundle.setClassLoader(ProjectDescriptionWizardFragmentArgs::class.java.classLoader)
            val __projectDescription : DescriptionWizard?
            if (bundle.containsKey("projectDescription")) {
                // This type check runs at runtime, so a present key still fails with
                // UnsupportedOperationException if DescriptionWizard is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(DescriptionWizard::class.java) || Serializable::class.java.isAssignableFrom(DescriptionWizard::class.java)) {
                    // The Bundle getter is untyped, so the value is cast, and a stored null is
                    // rejected just below.
                    __projectDescription = bundle.get("projectDescription") as DescriptionWizard?
                    if (__projectDescription == null) {
                        throw IllegalArgumentException("Argument \"projectDescription\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DescriptionWizard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default exists, so a missing key is an error rather than a fallback value.
                throw IllegalArgumentException("Required argument \"projectDescription\" is missing and does not have an android:defaultValue")
            }
            return ProjectDescriptionWizardFragmentArgs(__projectDescription)
        }
    }
}
