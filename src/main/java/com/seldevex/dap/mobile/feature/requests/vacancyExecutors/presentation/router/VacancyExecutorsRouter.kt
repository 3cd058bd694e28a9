/*
 * Turns actions from the vacancy executors screen into Android calls on the one hosting activity.
 * It shows the invite bottom sheet, copies a user id to the clipboard, or closes the screen with
 * the chosen invites, so the activity must still be alive.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.router

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.InviteExecutorFragment
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRouter
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem

/**
 * Роутер экрана списка исполнителей вакансии.
 */
class VacancyExecutorsRouter(
    private val activity: BaseActivity
) : IVacancyExecutorsRouter {
    /**
     * Открыть шторку для приглашения исполнителя.
     */
    override fun routInvite(item: InviteSheetItem, executor: CheckExecutor) {
        // Both overloads show the sheet under the same "InviteSheet" tag, and this one passes no
        // search query.
        InviteExecutorFragment
            .newInstance(item, executor)
            .show(activity.supportFragmentManager, "InviteSheet")
    }

    /**
     * Открыть шторку для приглашения исполнителя.
     */
    override fun routInvite(query: String, item: InviteSheetItem, executor: CheckExecutor) {
        // Passes the search query through as a third argument to newInstance.
        InviteExecutorFragment
            .newInstance(item, executor, query)
            .show(activity.supportFragmentManager, "InviteSheet")
    }

    /**
     * Скопировать идентификатор исполнителя в буфер обмена.
     */
    override fun routCopyUserId(id: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is null, so only the id text goes to the clipboard.
        val clip = ClipData.newPlainText(null, id)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Вернуться назад с результатом приглашения исполнителей.
     */
    override fun routBackInvites(items: List<ExecutorItem>) {
        // The list is wrapped in a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList, and the caller reads it under the "invites" key.
        Intent().let { intent ->
            intent.putParcelableArrayListExtra("invites", ArrayList(items))
            activity.setResult(Activity.RESULT_OK, intent)
        }
        // Finishing after setResult lets the result reach the caller when this activity closes.
        activity.finish()
    }
}
