/*
 * Holds the project screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each of the four keys and falls back to the constructor defaults (null, false, 0, false)
 * when a key is absent.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import java.io.Serializable

/**
 * Аргументы фрагмента проекта:
 *
 * 1. `project: ProjectData?`: Сущность проекта
 *
 * 2. `changeMode: Boolean = false`: Режим создания или изменения проекта
 */

data class ProjectFragmentArgs(
    val project: ProjectData? = null,
    val changeMode: Boolean = false,
    val projectId: Int = 0,
    val fromDeeplink: Boolean = false

) : NavArgs {

    companion object {
        /**
         * Static, so Java callers can write ProjectFragmentArgs.fromBundle(bundle) without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectFragmentArgs {
            // The Bundle needs a class loader that knows ProjectData before a stored Parcelable
            // can be unparcelled.
            bundle.classLoader = ProjectFragmentArgs::class.java.classLoader
            val __project : ProjectData?
            if (bundle.containsKey("project")) {
                // This checks only the declared type, not the stored value, so a present key
                // holding null yields a null project.
                if (Parcelable::class.java.isAssignableFrom(ProjectData::class.java) || Serializable::class.java.isAssignableFrom(
                        ProjectData::class.java)) {
                    __project = bundle.get("project") as ProjectData?
                } else {
                    throw UnsupportedOperationException(ProjectData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __project = null
            }

            return ProjectFragmentArgs(
                project = __project,
                changeMode = if (bundle.containsKey("changeMode")) bundle.getBoolean("changeMode") else false,
                projectId = if (bundle.containsKey("projectId")) bundle.getInt("projectId") else 0,
                fromDeeplink = if (bundle.containsKey("fromDeeplink")) bundle.getBoolean("fromDeeplink") else false
            )
        }
    }


}
