/*
 * Holds this screen's navigation arguments and rebuilds them from a Bundle. Each key is optional,
 * and a missing key falls back to the matching constructor default: null, 0 or false.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import java.io.Serializable

data class ProjectInformationFragmentArgs(
  val project: ProjectData? = null,
  val projectId: Int = 0,
  val fromDeeplink: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectInformationFragmentArgs {
      // Sets the bundle's class loader to this class's loader so a parcelled ProjectData can be
      // unmarshalled.
      bundle.classLoader = ProjectInformationFragmentArgs::class.java.classLoader
      val __project : ProjectData?
      if (bundle.containsKey("project")) {
        // This check runs only when the key is present. If ProjectData implements neither
        // Parcelable nor Serializable, an UnsupportedOperationException is thrown instead of
        // reading the value.
        if (Parcelable::class.java.isAssignableFrom(ProjectData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProjectData::class.java)) {
          __project = bundle.get("project") as ProjectData?
        } else {
          throw UnsupportedOperationException(ProjectData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __project = null as ProjectData?
      }
      val __projectId : Int
      // Checking containsKey first means only an absent key falls back to 0.
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getInt("projectId")
      } else {
        __projectId = 0
      }
      val __fromDeeplink : Boolean
      if (bundle.containsKey("fromDeeplink")) {
        __fromDeeplink = bundle.getBoolean("fromDeeplink")
      } else {
        __fromDeeplink = false
      }
      return ProjectInformationFragmentArgs(__project, __projectId, __fromDeeplink)
    }
  }
}
