/*
 * Supplies the texts and the list of cancellation reasons for the task cancel reason screen, all
 * read under the TASK_CARD_CANCEL_REASON screen type. Each text property builds a RemoteResource
 * from a fixed key, with a bundled ResourcesManager string given as the default. item gathers six
 * of these texts into one SelectWorkCancelReasonScreenData. reasons() pairs remotely listed reason
 * texts with their parameters, falls back to seven bundled pairs when that yields nothing, and
 * always ends the list with the another-reason entry. Apart from the screen type, no state is kept
 * between calls, so every read fetches afresh.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.vacancy

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyCancellationReason
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonScreenData

class TaskCancelPageResource {

    /**
     * Shared by every lookup in this class, including the pattern keys in reasons() and the
     * another-reason keys.
     */
    private val screenType = RemoteScreenType.TASK_CARD_CANCEL_REASON
    /**
     * Properties use get() with no stored field, so each read constructs a new RemoteResource and
     * calls ResourcesManager again.
     */
    val title
        get() = RemoteResource(
            screenType = screenType,
            key = "Title",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_title)
        ).value
    val text
        get() = RemoteResource(
            screenType = screenType,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_text)
        ).value
    val inputText
        get() = RemoteResource(
            screenType = screenType,
            key = "InputText",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_input_text)
        ).value
    val button
        get() = RemoteResource(
            screenType = screenType,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_button_text)
        ).value
    val errorSnackbar
        get() = RemoteResource(
            screenType = screenType,
            key = "ErrorSnackbar",
            defaultValue = ResourcesManager.get(
                R.string.executor_task_cancel_reason_screen_error_snackbar,
            )
        ).value
    val successSnackbar
        get() = RemoteResource(
            screenType = screenType,
            key = "SuccessSnackbar",
            defaultValue = ResourcesManager.get(
                R.string.executor_task_cancel_reason_screen_success_snackbar,
            )
        ).value

    /**
     * Reads all six text properties each time it is accessed. inputText goes to textInput and
     * button goes to textButton, so renaming either side means keeping this mapping in step.
     */
    val item
        get() = SelectWorkCancelReasonScreenData(
            title = title,
            text = text,
            textInput = inputText,
            textButton = button,
            textSuccessSnackbar = successSnackbar,
            textErrorSnackbar = errorSnackbar
        )

    fun reasons(): List<VacancyCancellationReason> {
        // The key is written in regular-expression form, Reason followed by one digit, and values
        // is read instead of value, so this yields a list of texts rather than a single string.
        val reasonTexts = RemoteResource(
            screenType = screenType,
            key = "(Reason)\\d",
            defaultValue = ""
        ).values
        // Same form with Parameter appended. The n-th parameter is joined to the n-th text only by
        // position, so both lists must come back in the same order.
        val reasonParameters = RemoteResource(
            screenType = screenType,
            key = "(Reason)\\d(Parameter)",
            defaultValue = ""
        ).values
        // zip stops at the shorter list, and toMap keeps one entry per text holding the last
        // parameter seen for it. Texts [A, B, A] with parameters [p1, p2, p3] become A→p3 and
        // B→p2, giving two reasons in first-seen order. Texts [A, B, C] with parameters [p1, p2]
        // drop C.
        return reasonTexts.zip(reasonParameters).toMap().map {
            VacancyCancellationReason(
                name = it.key,
                parameter = it.value
            )
        }.toList().ifEmpty { defaultReasons() }.toMutableList().apply {
            // Appended after either the remote list or the default list, so the another-reason
            // entry is always last and the result is never empty. With no remote reasons, the
            // result is 7 defaults plus 1, that is 8 items.
            add(
                anotherReason()
            )
        }
    }

    /**
     * Fallback of seven bundled text and parameter pairs, used only when the remote pairing
     * produced no entries. A single remote reason therefore replaces all seven, not just one.
     */
    private fun defaultReasons(): List<VacancyCancellationReason> {
        return listOf(
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason1),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason1parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason2),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason2parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason3),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason3parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason4),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason4parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason5),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason5parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason6),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason6parameter)
            ),
            VacancyCancellationReason(
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason7),
                ResourcesManager.get(R.string.executor_task_cancel_reason_screen_reason7parameter)
            ),
        )
    }

    /**
     * Reads the text and the parameter under their own fixed keys with bundled defaults. This is
     * the only reason built in this class with a third argument, true.
     */
    private fun anotherReason(): VacancyCancellationReason {
        val text = RemoteResource(
            screenType = screenType,
            key = "AnotherReasonText",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_anotherReason_text)
        ).value
        val parameter = RemoteResource(
            screenType = screenType,
            key = "AnotherReasonParameter",
            defaultValue = ResourcesManager.get(R.string.executor_task_cancel_reason_screen_anotherReason_parameter)
        ).value
        return VacancyCancellationReason(text, parameter, true)
    }
}
