/*
 * Decides what the description preview shows and passes navigation to the injected router.
 * getFilteredDescription keeps only the steps that have non-empty text. It returns
 * ProjectDescriptionEmptyState only when no steps remain and the contacts are empty; otherwise it
 * wraps the kept steps in ProjectDescriptionFullState.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewInteractor
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.IProjectDescriptionPreviewRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionEmptyState
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionFullState
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.domain.entity.ProjectDescriptionState
import javax.inject.Inject

class ProjectDescriptionPreviewInteractor @Inject constructor(
  private val router: IProjectDescriptionPreviewRouter,
) : IProjectDescriptionPreviewInteractor {

  override fun getFilteredDescription(
    list: List<DescriptionWizardStep>,
    contacts: ProjectContacts
  ): ProjectDescriptionState {
    // Example: steps A("x"), B("") and C(null) with non-empty contacts give [A, C]. C is added by
    // the contacts rule below even though its text is null. With empty contacts, the same steps
    // give just [A].
    val newList = ArrayList<DescriptionWizardStep>()
    newList.addAll(
      list
        .filter { !it.text.isNullOrEmpty() }
    )
    // With contacts, the input's last step is appended whatever its text; it carries the contacts
    // row, which shows the step's title and the contacts but not its text.
    if (contacts.isNotEmpty() && list.isNotEmpty()) newList.add(list.last())
    // Non-empty contacts always yield a full state. For example, no steps at all with contacts
    // gives a ProjectDescriptionFullState holding an empty list.
    return if (newList.isNotEmpty() || contacts.isNotEmpty())
      ProjectDescriptionFullState(newList)
    else ProjectDescriptionEmptyState
  }

  override fun goToSave(description: DescriptionWizard) {
    router.routSave(description)
  }

  override fun goBack() {
    router.routBack()
  }
}
