/*
 * Holds ready-made composable content as constant lambdas: one draws a circular progress indicator
 * as a lazy list item, and the others each build a standalone VacancyExecutorsViewModelScreen and
 * render VacancyExecutorsScreen with it. Each screen lambda fills the screen in the same order:
 * setScreenItem with five texts and two segment items, then setItems, then setState. Only then is
 * the screen passed to VacancyExecutorsScreen. The lambdas differ in which VacancyExecutorsState
 * they set, which segment is selected, and whether an error text, invite count, icon or labelled
 * executor rows are added. Every callback passed to the screen is an empty lambda, so taps do
 * nothing.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.viewModel.VacancyExecutorsViewModelScreen
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorDataState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorTimeState
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

/**
 * Keeping each composable lambda as an object field means it is built once when the object loads
 * and the same instance is reused on every recomposition. The only internal field has the receiver
 * type LazyItemScope, which matches the content type of a lazy list item, so it can be placed
 * directly in a lazy list. The seven private fields each create a new screen object inside their
 * body. They then call VacancyExecutorsScreen with ten single-action lambdas and a final
 * two-parameter lambda, all empty. Of the seven, the invited-tab one passes
 * R.drawable.bxs_empty_invited as a sixth argument. The filled-list one alone sets named labels,
 * calls setInvite and fills six ExecutorItem rows covering the Default, Invited, Repeated and
 * Deleted states, a Busy time state and the Phone data state.
 */
internal object `ComposableSingletons$VacancyExecutorsScreenKt` {

    // Progress indicator shown as a lazy list item
    internal val `lambda$-1081658448`: @Composable LazyItemScope.() -> Unit = {
        CircularProgress()
    }

    // Preview content: first loading
    private val `lambda$1423422690`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f."
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.LoadingFirst)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: nothing found on first load
    private val `lambda$-991557069`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f."
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.EmptyFirst)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: nothing found on first load, invited tab selected
    private val `lambda$-1536509804`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                R.drawable.bxs_empty_invited
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", false),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", true)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.EmptyFirst)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: search in progress
    private val `lambda$-48960472`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f."
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.LoadingSearch)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: search found nothing
    private val `lambda$-1898888969`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f."
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.EmptySearch)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: error message
    private val `lambda$-343476060`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f."
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setItems(listOf(ExecutorItem()))
        screen.setState(VacancyExecutorsState.Error)
        screen.setError("\u0423 \u043d\u0430\u0441 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u044b\u0435 \u0442\u0435\u0445\u043d\u0438\u0447\u0435\u0441\u043a\u0438\u0435 \u043d\u0435\u043f\u043e\u043b\u0430\u0434\u043a\u0438. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0435\u0439 \u043f\u043e\u0437\u0436\u0435.")
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }

    // Preview content: filled executor list
    private val `lambda$2045802968`: @Composable () -> Unit = {
        val screen = VacancyExecutorsViewModelScreen()
        screen.setScreenItem(
            VacancyExecutorScreenItem(
                "\u041f\u043e\u0438\u0441\u043a \u043f\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f\u043c",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Executors",
                "\u0412 \u0441\u043f\u0438\u0441\u043a\u0435 \u043d\u0435\u0442 \u0442\u0430\u043a\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c Empty",
                "\u0423 \u0432\u0430\u0441 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f.",
                inviteTitle = "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c",
                repeatTitle = "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c",
                busyTitle = "\u0417\u0430\u043d\u044f\u0442",
                deleteTitle = "\u0423\u0434\u0430\u043b\u0438\u0442\u044c",
                invitedCountTitle = "\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0445 \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0435\u0439"
            ),
            listOf(
                SegmentItem("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u0438", true),
                SegmentItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435", false)
            )
        )
        screen.setInvite("8 \u0438\u0437 10")
        screen.setItems(
            listOf(
                ExecutorItem(
                    "\u041e\u0440\u043b\u043e\u0432 \u0421\u0435\u0440\u0433\u0435\u0439 \u0410\u043d\u0434\u0440\u0435\u0435\u0432\u0438\u0447",
                    "+7 (000) 000 - 0000",
                    state = ExecutorState.Default,
                    rating = "5.0"
                ),
                ExecutorItem(
                    "\u041e\u0440\u043b\u043e\u0432 \u0421\u0435\u0440\u0433\u0435\u0439 \u0410\u043d\u0434\u0440\u0435\u0435\u0432\u0438\u0447",
                    "+7 (000) 000 - 0000",
                    id = "ID: 101719353",
                    state = ExecutorState.Invited,
                    rating = "5.0"
                ),
                ExecutorItem(
                    "\u0421\u043e\u043a\u043e\u043b\u043e\u0432 \u0414\u043c\u0438\u0442\u0440\u0438\u0439 \u041e\u043b\u0435\u0433\u043e\u0432\u0438\u0447 \u0441 \u0434\u043b\u0438\u043d\u043d\u044b\u043c \u0438\u043c\u0435\u043d\u0435\u043c",
                    "+7 (000) 000 - 0000",
                    state = ExecutorState.Repeated,
                    rating = "4.3"
                ),
                ExecutorItem(
                    "\u0421\u043e\u043a\u043e\u043b\u043e\u0432 \u0414\u043c\u0438\u0442\u0440\u0438\u0439 \u041e\u043b\u0435\u0433\u043e\u0432\u0438\u0447 \u0441 \u0434\u043b\u0438\u043d\u043d\u044b\u043c \u0438\u043c\u0435\u043d\u0435\u043c",
                    "+7 (000) 000 - 0000",
                    state = ExecutorState.Repeated,
                    rating = "4.3",
                    timeState = ExecutorTimeState.Busy
                ),
                ExecutorItem(
                    "",
                    "+7 (000) 000 - 0000",
                    "+7 (000) 000 - 0000",
                    state = ExecutorState.Default,
                    rating = "",
                    dataState = ExecutorDataState.Phone
                ),
                ExecutorItem(
                    "",
                    "+7 (000) 000 - 0000",
                    "+7 (000) 000 - 0000",
                    state = ExecutorState.Deleted,
                    rating = "",
                    dataState = ExecutorDataState.Phone
                )
            )
        )
        screen.setState(VacancyExecutorsState.List)
        screen.setState(VacancyExecutorsState.Loading)
        VacancyExecutorsScreen(screen, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}) { _, _ -> }
    }
}
