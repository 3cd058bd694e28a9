/*
 * Renders a work item's description wizard steps as a vertical RecyclerView that replaces the
 * container's content. Both public overloads lead to createDescription, and only the action
 * overload turns contacts on. When contacts are on, they go to the adapter and may add a trailing
 * step. Steps whose text is null or empty are dropped first.
 */
package com.seldevex.dap.mobile.core.ui.description.domain.task

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.description.ITaskDescriptionController
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.adapter.DescriptionAdapter

class ListTaskDescriptionController : ITaskDescriptionController {

    override fun appendDescription(
        container: ViewGroup,
        work: WorkItem,
        action: () -> Unit
    ) {
        // Only this overload requests contacts; the two-argument overload leaves needContacts
        // false and the action as a no-op.
        createDescription(container, work, true, action)
    }

    override fun appendDescription(
        container: ViewGroup,
        work: WorkItem
    ) {
        createDescription(container, work)
    }

    private fun createDescription(
        container: ViewGroup,
        work: WorkItem,
        needContacts: Boolean = false,
        action: () -> Unit = {}
    ) {

        // A missing vacancy, wizard or step list falls back to an empty list and default
        // ProjectContacts, so rendering still goes ahead, possibly with no rows.
        val list = work.vacancy?.descriptionWizard?.steps ?: listOf()
        val contacts = work.vacancy?.descriptionWizard?.contacts ?: ProjectContacts()
        val listModified = getFilteredDescription(list, contacts, needContacts)

        // Contacts reach the adapter only when requested; the other branch relies on the adapter's
        // own default for them.
        val adapter = if (needContacts) {
            DescriptionAdapter(listModified, contacts, action)
        } else {
            DescriptionAdapter(listModified, action = action)
        }

        val view = RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Clearing first means repeated calls leave a single list in the container rather than
        // stacking several.
        container.apply {
            removeAllViews()
            addView(view)
        }
    }

    private fun getFilteredDescription(
        list: List<DescriptionWizardStep>,
        contacts: ProjectContacts,
        needContacts: Boolean
    ): List<DescriptionWizardStep> {

        return mutableListOf<DescriptionWizardStep>().apply {

                addAll(list.filter { !it.text.isNullOrEmpty() })

            // The last step of the unfiltered list is appended again, whether it was dropped or
            // already kept: step texts "a" and "" give [a, ""], and texts "a" and "b" give [a, b,
            // b].
            if (needContacts && list.isNotEmpty() && contacts.isNotEmpty()) {
                add(list.last())
            }
        }
    }

}
