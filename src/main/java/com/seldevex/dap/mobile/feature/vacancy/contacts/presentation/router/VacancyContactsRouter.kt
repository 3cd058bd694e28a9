/*
 * Closes the contacts activity in one of two ways: it returns the edited contacts to the caller as
 * a result, or it finishes without a result.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.router

import android.app.Activity
import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsRouter
import com.seldevex.dap.mobile.feature.vacancy.contacts.VacancyContactsActivity

class VacancyContactsRouter(
    private val activity: VacancyContactsActivity,
) : IVacancyContactsRouter {

    //region public --------------------------------------------------------------------------------

    override fun routSave(contacts: ProjectContacts) {
        val result = Intent().apply {
            // The contacts are stored under the key "contacts", so the caller must read the same
            // key from the result Intent.
            putExtra(
                "contacts",
                contacts
            )
        }
        // The result has to be set before finish() so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    override fun routBack() {
        activity.finish()
    }

    //endregion

}
