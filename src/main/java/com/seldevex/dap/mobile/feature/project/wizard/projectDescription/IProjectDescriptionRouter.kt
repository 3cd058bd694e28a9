/*
 * Declares the navigation targets for the description screen: edit, which reports back through the
 * given launcher, save and back.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

interface IProjectDescriptionRouter {
    fun routEdit(description: DescriptionWizard, result: ActivityResultLauncher<Intent>)
    fun routSave(description: DescriptionWizard)
    fun routBack()
}
