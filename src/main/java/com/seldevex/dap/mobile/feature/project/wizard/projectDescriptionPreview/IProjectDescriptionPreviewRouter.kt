/*
 * Navigation targets the preview interactor delegates to: saving a description or going back.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

interface IProjectDescriptionPreviewRouter {

  fun routSave(description: DescriptionWizard)

  fun routBack()

}
