/*
 * Supplies the texts and the list of reasons for the task delete page, read under the
 * TASK_CARD_DELETE_PAGE screen type, except the snackbar text, which uses a separate screen type.
 * Each property builds a RemoteResource from a fixed key and a bundled ResourcesManager default on
 * every read. reasons() follows the same steps as the cancel page. It pairs remote reason texts
 * with their parameters by position, falls back to seven bundled pairs if none result, and appends
 * the another-reason entry last.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.vacancy

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskDeletePageResource {

    private val screenType = RemoteScreenType.TASK_CARD_DELETE_PAGE
    /**
     * Used only by snackbar; every other key in this class is looked up under screenType.
     */
    private val screenTypeSnackbar = RemoteScreenType.TASK_CARD_DELETE_PAGE_NEED_REASON

    /**
     * Computed on each access, so no value is cached between reads.
     */
    val title
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_title)
        ).value

    val text
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_text)
        ).value

    val button
        get() = RemoteResource(
            screenType = screenType,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_button)
        ).value

    /**
     * Read under TASK_CARD_DELETE_PAGE_NEED_REASON, so a remote value for this text has to be set
     * on that screen type, not on the delete page one.
     */
    val snackbar
        get() = RemoteResource(
            screenType = screenTypeSnackbar,
            key = "SnackbarText",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_snackbar)
        ).value

    fun reasons(): List<VacancyCancellationReason> {
        // Pattern key in regular-expression form, Reason followed by one digit, read as a list
        // through values rather than value.
        val reasonTexts = RemoteResource(
            screenType = screenType,
            key = "(Reason)\\d",
            defaultValue = ""
        ).values
        val reasonParameters = RemoteResource(
            screenType = screenType,
            key = "(Reason)\\d(Parameter)",
            defaultValue = ""
        ).values
        // Pairs by position, so three texts and two parameters give two reasons, and a repeated
        // text keeps only its last parameter. An empty result switches the whole list to
        // defaultReasons().
        return reasonTexts.zip(reasonParameters).toMap().map {
            VacancyCancellationReason(
                name = it.key,
                parameter = it.value
            )
        }.toList().ifEmpty { defaultReasons() }.toMutableList().apply {
            // Always added last, so the list holds at least one item, and eight when the defaults
            // are used.
            add(
                anotherReason()
            )
        }
    }

    private fun defaultReasons(): List<VacancyCancellationReason> {
        return listOf(
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason1),
                ResourcesManager.get(R.string.taskDeletePage_reason1parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason2),
                ResourcesManager.get(R.string.taskDeletePage_reason2parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason3),
                ResourcesManager.get(R.string.taskDeletePage_reason3parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason4),
                ResourcesManager.get(R.string.taskDeletePage_reason4parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason5),
                ResourcesManager.get(R.string.taskDeletePage_reason5parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason6),
                ResourcesManager.get(R.string.taskDeletePage_reason6parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.taskDeletePage_reason7),
                ResourcesManager.get(R.string.taskDeletePage_reason7parameter)
            ),
        )
    }

    /**
     * The third argument, true, sets this entry apart from the reasons built by the two-argument
     * calls above.
     */
    private fun anotherReason(): VacancyCancellationReason {
        val text = RemoteResource(
            screenType = screenType,
            key = "AnotherReasonText",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_anotherReason_text)
        ).value
        val parameter = RemoteResource(
            screenType = screenType,
            key = "AnotherReasonParameter",
            defaultValue = ResourcesManager.get(R.string.taskDeletePage_anotherReason_parameter)
        ).value
        return VacancyCancellationReason(text, parameter, true)
    }
}
