/*
 * Builds the profile item shown in the invite sheet from executor-check data, and formats invite
 * and error timer texts. Both use a TaskInviteExecutorResource that this provider creates for
 * itself.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.provider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem

class InviteExecutorStringProvider @Inject constructor() {

    companion object
    private val resource: TaskInviteExecutorResource = TaskInviteExecutorResource()

    fun getUserItem(item: CheckExecutorData): InviteSheetProfileItem {
        // A null or empty name falls back to the resource's empty-name text.
        val nameItem: String = item.name.takeIf { !it.isNullOrEmpty() } ?: resource.getEmptyName()

        return InviteSheetProfileItem(
            name = nameItem,
            rating = item.rating ?: "",
            image = item.image,
            message = item.message,
            id = item.id,
            phone = item.phone
        )
    }

    fun getTimeInvite(time: Int): String {
        // The count is split into the quotient and remainder of division by 60 before formatting,
        // so 125 gives 2 and 5.
        return resource.getTextInvitationSent().format(time / 60, time % 60)
    }

    fun getTimeError(time: Int, message: String): String {
        val timeString = resource.getTextError().format(time / 60, time % 60)
        // The caller's message comes first, joined to the formatted timer text by ". ".
        return "$message. $timeString"
    }
}
