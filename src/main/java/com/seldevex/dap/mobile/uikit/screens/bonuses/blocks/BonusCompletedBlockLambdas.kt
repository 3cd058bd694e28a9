/*
 * Defines private composable lambdas that each render BonusCompletedBlock with fixed sample data,
 * one lambda per case. Each non-empty lambda wraps the block in a vertically scrolling Column,
 * builds a BonusesScreenViewModelItem and a BonusViewItem inline, and passes empty callbacks, so
 * taps and task checks do nothing here. The variants differ in BonusState, in completedTasks
 * (none, one, two with one cancelled), in completed, total and progress, and in the text colour
 * resource of dateStatus. The top three colours go through Color.parseColor, which throws
 * IllegalArgumentException on a malformed string, so a bad literal fails only when that lambda is
 * composed.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.blocks

import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusDateState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusDateStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTaskStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewTaskItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem

/**
 * A composable lambda with an empty body, so invoking it adds nothing to the composition.
 */
private val previewEmptyBlock = @Composable {}
/**
 * Minimal variant: BonusState.Empty, with no btnText, completedTasks, completed, total or
 * dateStatus, and a default BonusesScreenViewModelItem. The block is therefore shown with whatever
 * defaults those parameters carry.
 */
private val previewCompletedBlock = @Composable {
    // verticalScroll with rememberScrollState keeps the scroll offset across recompositions and
    // lets the block grow taller than the viewport. rememberScrollState must be called during
    // composition, which holds here because it runs inside the composable lambda.
    Column(
        modifier = Modifier.verticalScroll(
            rememberScrollState()
        )
    ) {
        // Built directly in the lambda rather than through remember, so each recomposition passes
        // a new instance to the block.
        val bonusesScreenViewModelItem = BonusesScreenViewModelItem()
        // The { } callbacks ignore any argument through the implicit it, so they fit a callback
        // with either no parameter or one.
        BonusCompletedBlock(
            bonusViewItem = BonusViewItem(
                iconBackgroundColor = Color.parseColor("#1082B8"),
                subTitleTextColor = Color.parseColor("#7CCFF7"),
                titleTextColor = Color.parseColor("#222222"),
                title = "30 дней",
                subTitle1 = "Получите дополнительно",
                subTitle2 = "за задания Курьером",
                subTitle3 = "100 000 ₽",
                period = "1 из 2",
                termsTitle = "Условия участия",
                termsDescription = "Еще 5 заданий до получения бонуса",
                progress = .4f,
                state = BonusState.Empty,
                dateState = BonusDateState.Completed
            ),
            bonusesScreenViewModelItem = bonusesScreenViewModelItem,
            onActionClickListener = { },
            onTaskChecked = { }
        )
    }
}

/**
 * Variant where the second task is set to BonusTaskStatus.Cancelled and the first keeps its
 * default state, with completed = 1 and total = 2.
 */
private val previewWithCancelledTask = @Composable {
    Column(
        modifier = Modifier.verticalScroll(
            rememberScrollState()
        )
    ) {
        // Sets the expand and collapse button texts, which previewCompletedBlock leaves at their
        // defaults.
        val bonusesScreenViewModelItem = BonusesScreenViewModelItem(
            expandButtonText = "Показать выполненные задания",
            collapseButtonText = "Скрыть выполненные задания"
        )
        // dateStatus takes colour resource IDs from R.color, while the top three colours are
        // already parsed ARGB ints. Both are Int values, so swapping one kind for the other still
        // compiles but shows the wrong colour.
        BonusCompletedBlock(
            bonusViewItem = BonusViewItem(
                iconBackgroundColor = Color.parseColor("#1082B8"),
                subTitleTextColor = Color.parseColor("#7CCFF7"),
                titleTextColor = Color.parseColor("#222222"),
                title = "30 дней",
                subTitle1 = "Получите дополнительно",
                subTitle2 = "за задания Курьером",
                subTitle3 = "100 000 ₽",
                btnText = "Выбрать задание",
                period = "1 из 2",
                completed = 1,
                total = 2,
                termsTitle = "Условия участия",
                termsDescription = "Еще 5 заданий до получения бонуса",
                progress = .4f,
                state = BonusState.Filled,
                completedTasks = listOf(
                    BonusViewTaskItem(
                        date = "22.07",
                        title = "Пятерочка",
                        subTitle = "Хорошевский пр-д, 14, Немчиновка, Московская обл., Россия, 143025"
                    ),
                    BonusViewTaskItem(
                        date = "22.07",
                        title = "Пятерочка",
                        subTitle = "Хорошевский пр-д, 14, Немчиновка, Московская обл., Россия, 143025",
                        state = BonusTaskStatus.Cancelled
                    )
                ),
                dateState = BonusDateState.Completed,
                dateStatus = BonusDateStatus(
                    text = "На проверке до 21.08",
                    bgColor = R.color.color_white_100,
                    textColor = R.color.color_purple_100
                )
            ),
            bonusesScreenViewModelItem = bonusesScreenViewModelItem,
            onActionClickListener = { },
            onTaskChecked = { }
        )
    }
}

/**
 * Full-progress variant: period "2 из 2", completed = 2, total = 2 and progress = 1f, which equals
 * completed / total = 2 / 2 = 1.0. Both tasks keep the default task state.
 */
private val previewWithTwoTasks= @Composable {
    Column(
        modifier = Modifier.verticalScroll(
            rememberScrollState()
        )
    ) {
        val bonusesScreenViewModelItem = BonusesScreenViewModelItem(
            expandButtonText = "Показать выполненные задания",
            collapseButtonText = "Скрыть выполненные задания"
        )
        // Here the dateStatus text uses color_red_100. Across the three dateStatus variants only
        // the text colour resource changes, and bgColor stays color_white_100.
        BonusCompletedBlock(
            bonusViewItem = BonusViewItem(
                iconBackgroundColor = Color.parseColor("#1082B8"),
                subTitleTextColor = Color.parseColor("#7CCFF7"),
                titleTextColor = Color.parseColor("#222222"),
                title = "30 дней",
                subTitle1 = "Получите дополнительно",
                subTitle2 = "за задания Курьером",
                subTitle3 = "100 000 ₽",
                btnText = "Выбрать задание",
                period = "2 из 2",
                completed = 2,
                total = 2,
                termsTitle = "Условия участия",
                termsDescription = "Еще 5 заданий до получения бонуса",
                progress = 1f,
                state = BonusState.Filled,
                completedTasks = listOf(
                    BonusViewTaskItem(
                        date = "22.07",
                        title = "Пятерочка",
                        subTitle = "Хорошевский пр-д, 14, Немчиновка, Московская обл., Россия, 143025",
                    ),
                    BonusViewTaskItem(
                        date = "22.07",
                        title = "Пятерочка",
                        subTitle = "Хорошевский пр-д, 14, Немчиновка, Московская обл., Россия, 143025",
                    )
                ),
                dateState = BonusDateState.Completed,
                dateStatus = BonusDateStatus(
                    text = "На проверке до 21.08",
                    bgColor = R.color.color_white_100,
                    textColor = R.color.color_red_100
                )
            ),
            bonusesScreenViewModelItem = bonusesScreenViewModelItem,
            onActionClickListener = { },
            onTaskChecked = { }
        )
    }
}

/**
 * Single-task variant that omits btnText, completed and total, so those take the BonusViewItem
 * defaults. progress is still .4f and period still reads "1 из 2".
 */
private val previewWithOneTask = @Composable {
    Column(
        modifier = Modifier.verticalScroll(
            rememberScrollState()
        )
    ) {
        val bonusesScreenViewModelItem = BonusesScreenViewModelItem(
            expandButtonText = "Показать выполненные задания",
            collapseButtonText = "Скрыть выполненные задания"
        )
        // The date status text uses color_green_100, the third text colour in this file after
        // purple and red.
        BonusCompletedBlock(
            bonusViewItem = BonusViewItem(
                iconBackgroundColor = Color.parseColor("#1082B8"),
                subTitleTextColor = Color.parseColor("#7CCFF7"),
                titleTextColor = Color.parseColor("#222222"),
                title = "30 дней",
                subTitle1 = "Получите дополнительно",
                subTitle2 = "за задания Курьером",
                subTitle3 = "100 000 ₽",
                period = "1 из 2",
                termsTitle = "Условия участия",
                termsDescription = "Еще 5 заданий до получения бонуса",
                progress = .4f,
                state = BonusState.Filled,
                completedTasks = listOf(
                    BonusViewTaskItem(
                        date = "22.07",
                        title = "Пятерочка",
                        subTitle = "Хорошевский пр-д, 14, Немчиновка, Московская обл., Россия, 143025",
                    )
                ),
                dateState = BonusDateState.Completed,
                dateStatus = BonusDateStatus(
                    text = "На проверке до 21.08",
                    bgColor = R.color.color_white_100,
                    textColor = R.color.color_green_100
                )
            ),
            bonusesScreenViewModelItem = bonusesScreenViewModelItem,
            onActionClickListener = { },
            onTaskChecked = { }
        )
    }
}
