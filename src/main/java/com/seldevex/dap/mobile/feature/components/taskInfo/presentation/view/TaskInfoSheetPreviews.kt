/*
 * Previews TaskInfoSheetContent in two states, each with a new TaskInfoScreenViewModel and empty
 * callbacks, so no preview can collapse a sheet, open details or send data. The first passes a
 * fully filled TasksSheetItem. The second sets the view model to loading and passes only part of
 * that item. Because the second call compiles with far fewer arguments, every TasksSheetItem
 * parameter it leaves out must have a default value. The sheet therefore has to handle an item
 * where only the executor, location, prices, durations, comment and details button text are given.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem

/**
 * Renders at 393 by 852 dp on API level 33 with a background, matching the comment sheet preview.
 */
@Preview(
    name = "0⃣ Modal sheet", showBackground = true, widthDp = 393, heightDp = 852, apiLevel = 33
)
@Composable
private fun TaskSheetPreview() {
    // setLoading is not called here, so this preview shows whatever state the view model starts in
    // rather than the loading state.
    val viewModel = TaskInfoScreenViewModel()
    // Every value is a ready-made display string, not a number. For example, the hourly price "300
    // ₽" and its unit "в час" arrive as two separate fields. The time and payment rows also come
    // in pairs of label and value, such as directorDuration with directorTime, or toAccrual with
    // adminPrice.
    TaskInfoSheetContent(
        sheetItem = TasksSheetItem(
            taskExecutor = "Пятерочка",
            location = "Работник торгового зала",
            hourlyPrice = "300 ₽",
            taskDuration = "в час",
            salame = "2 400 ₽",
            shiftDuration = "в день или",
            calendarDuration = "28 июня, с 12:00 до 18:00 (6 часов)",
            timerDuration = "По вашему таймеру",
            executionDuration = "Времени на задании",
            executionTime = "6 ч 12 мин",
            manualSum = "Расчетная выплата",
            manualPrice = "2 400 ₽",
            directorDuration = "По таймеру директора",
            toAccrual = "К начислению",
            directorTime = "5 ч 10 мин",
            timeOnTask = "Времени на задании",
            adminPrice = "2 000 ₽",
            decisionExecutionTime = "Решение администратора",
            decice = "Времени на задании",
            adminTime = "6 ч 12 мин",
            approveExecutionTime = "Финально подтверждено",
            adminConfirmed = "2 400 ₽",
            comment = "Запущена процедура повторного согласования, финальное " +
                "решение в течение 48 часов",
            reviewText = "Часы на утверждении у директора",
            directorTitleComment = "Комментарий директора",
            directorComment = "”задержался на обеденном перерыве, съел всю еду, " +
                "общался с другими исполнителями и отвлекал их отработы. В общем паршивый " +
                "человечек, больше мне таких не присылайте!”",
            oKButtonText = "Принять",
            closeButtonText = "Оспорить",
            pastTaskActionButtonText = "Детали задания",
            shiftTitleCost = "Фактическое выполнение",
            shiftTitleTime = "Подтверждено штук",
            shiftTitleSal = "60 штук",
            shiftTitleSalary = "2 700 ₽",
            accrualData = "К начислению за штуки",
            shiftTitleCom = "Штуки на утверждении у администратора.",
            totalPay = "Общая выплата",
            shiftDurationCost = "4 000 ₽",
            title = "К начислению",
            text = "Доплата за коэффициент выработки будет произведена " +
                "отдельно в первый рабочий день после 2-го или 16-го числа текущего месяца."
        ),
        viewModel = viewModel,
        collapseSheet = {},
        collapseCommentSheet = {},
        openTaskDetailsScreen = {},
        sendData = {}
    )
}

/**
 * Builds a composable lambda taking PaddingValues that ignores its padding and draws an empty
 * top-start Box.
 */
@Composable
private fun EmptyBox(): @Composable (PaddingValues) -> Unit = {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
    }
}

/**
 * Uses the same display name, size and API level as the first preview, so this one differs only in
 * its data and loading state.
 */
@Preview(
    name = "0⃣ Modal sheet",
    showBackground = true,
    widthDp = 393,
    heightDp = 852,
    apiLevel = 33
)
@Composable
private fun TaskSheetLoadingPreview() {
    // A separate view model instance keeps this preview's loading flag apart from the first
    // preview's.
    val viewModel = TaskInfoScreenViewModel()
    // Setting loading before composition means the sheet first appears in its loading state.
    viewModel.setLoading(true)
    // Only part of the item is filled in, so the fields left out fall back to their TasksSheetItem
    // defaults. This lets the preview check how the loading sheet looks when the director,
    // administrator and piecework details are absent.
    TaskInfoSheetContent(
        sheetItem = TasksSheetItem(
            taskExecutor = "Пятерочка",
            location = "Работник торгового зала",
            hourlyPrice = "300 ₽",
            taskDuration = "в час",
            salame = "2 400 ₽",
            shiftDuration = "в день или",
            calendarDuration = "28 июня, с 12:00 до 18:00 (6 часов)",
            timerDuration = "По вашему таймеру",
            executionDuration = "Времени на задании",
            executionTime = "6 ч 12 мин",
            manualSum = "Расчетная выплата",
            manualPrice = "2 400 ₽",
            directorDuration = "По таймеру директора",
            toAccrual = "К начислению",
            directorTime = "5 ч 10 мин",
            timeOnTask = "Времени на задании",
            adminPrice = "2 000 ₽",
            comment = "Запущена процедура повторного согласования, финальное " +
                "решение в течение 48 часов",
            pastTaskActionButtonText = "Детали задания"
        ),
        viewModel = viewModel,
        collapseSheet = {},
        collapseCommentSheet = {},
        openTaskDetailsScreen = {},
        sendData = {}
    )
}
