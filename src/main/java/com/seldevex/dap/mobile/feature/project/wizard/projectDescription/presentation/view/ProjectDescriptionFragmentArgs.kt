/*
 * Rebuilds the three navigation arguments of the project description screen from a Bundle.
 * fromBundle requires projectDescription and throws when its key is missing or holds null. When
 * their keys are absent, categoryDescription falls back to null and fromInformation falls back to
 * false. Both description values are read with the untyped Bundle.get and cast, after checking
 * that DescriptionWizard is Parcelable or Serializable.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import java.io.Serializable

data class ProjectDescriptionFragmentArgs(
  val projectDescription: DescriptionWizard,
  val categoryDescription: DescriptionWizard? = null,
  val fromInformation: Boolean = false,
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectDescriptionFragmentArgs {
      // The class loader is set before any read so that Parcelable values in the bundle can be
      // unmarshalled into this module's classes.
      bundle.classLoader = ProjectDescriptionFragmentArgs::class.java.classLoader
      val __projectDescription: DescriptionWizard?
      if (!bundle.containsKey("projectDescription")) {
        throw IllegalArgumentException("Required argument \"projectDescription\" is missing and does not have an android:defaultValue")
      } else {
        when {
          // Both branches read the value the same way. The check only confirms that the type can
          // be stored in a Bundle; a type that is neither fails with
          // UnsupportedOperationException.
          Parcelable::class.java.isAssignableFrom(DescriptionWizard::class.java) -> {
            __projectDescription = bundle.get("projectDescription") as DescriptionWizard?
          }
          Serializable::class.java.isAssignableFrom(DescriptionWizard::class.java) -> {
            __projectDescription = bundle.get("projectDescription") as DescriptionWizard?
          }
          else -> throw UnsupportedOperationException(DescriptionWizard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      // A key that is present but mapped to null passes the containsKey check, so nullness must be
      // tested on its own here.
      if (__projectDescription == null) {
        throw IllegalArgumentException("Argument \"projectDescription\" is marked as non-null but was passed a null value.")
      }
      val __categoryDescription: DescriptionWizard?
      if (bundle.containsKey("categoryDescription")) {
        // Unlike projectDescription, a present key with a null value is accepted here and yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(DescriptionWizard::class.java) ||
            Serializable::class.java.isAssignableFrom(DescriptionWizard::class.java)) {
          __categoryDescription =
              bundle.get("categoryDescription") as DescriptionWizard?
        } else {
          throw UnsupportedOperationException(DescriptionWizard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __categoryDescription = null
      }
      val __fromInformation: Boolean
      // getBoolean is reached only when the key exists; a missing key gives false, which matches
      // the constructor default.
      __fromInformation = if (bundle.containsKey("fromInformation")) {
        bundle.getBoolean("fromInformation")
      } else {
        false
      }
      return ProjectDescriptionFragmentArgs(__projectDescription, __categoryDescription,
          __fromInformation)
    }
  }
}
