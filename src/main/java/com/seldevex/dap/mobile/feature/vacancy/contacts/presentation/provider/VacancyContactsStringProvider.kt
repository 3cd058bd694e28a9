/*
 * Builds the static text model for the contacts screen. The title, text and button captions come
 * from a TaskContactPersonEditResource, and the two input hints come from Android string
 * resources.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.project.TaskContactPersonEditResource
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.view.data.VacancyContactsViewModelItem
import javax.inject.Inject

internal class VacancyContactsStringProvider @Inject constructor(
    private val context: Context
) {
    private val resource = TaskContactPersonEditResource()

    /**
     * A new item is built on each call, and the hints are read through the injected Context at
     * that moment.
     */
    fun item() = VacancyContactsViewModelItem(
        title = resource.title,
        text = resource.text,
        button = resource.button,
        nameHint = context.getString(R.string.task_contactPersonEdit_name_hint),
        phoneHint = context.getString(R.string.task_contactPersonEdit_phone_hint)

    )
}
