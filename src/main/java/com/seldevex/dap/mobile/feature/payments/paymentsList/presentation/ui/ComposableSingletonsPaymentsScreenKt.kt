/*
 * Holds five fixed composable lambdas that each draw part of the payments list UI from hard-coded
 * data. Four of them follow the same path. Each creates a PaymentsScreenViewModel and passes a
 * header item and a PaymentsStatus through setItem. It passes grouped payment rows through
 * setPayments and, in some cases, segments, a banner and summary sums. It then hands that view
 * model to PaymentsScreen with empty callbacks. Across those four, the PaymentsStatus passed to
 * setItem is Agreement, History, Approval or Pending, and the row data varies with it. The fifth
 * lambda draws only the row shimmer placeholder, and no lambda shares state with another, since
 * each builds its own view model when invoked.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data.PaymentsScreenViewModelItem
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.viewModel.PaymentsScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.payments.blocks.PaymentsItemShimmerContent
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsBannerItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsBannerStatus
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItemStatus
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

object ComposableSingletonsPaymentsScreenKt {
    /**
     * Agreement state, with a passport banner and summary sums. All setters run before
     * PaymentsScreen is called, so the screen receives a view model already holding every piece of
     * data. mapOf keeps insertion order, so the September group is iterated before October. The
     * rows carry Success, Wait, Attention and Success in that order, no row sets description, and
     * the last row passes no iconRes and so takes the PaymentsItem default. All six callbacks are
     * empty, so retry, row taps, approval, rejection, resize and scroll feedback do nothing.
     */
    val lambda_1644381270: @Composable () -> Unit = {
        val paymentsScreenViewModel = PaymentsScreenViewModel()
        paymentsScreenViewModel.setItem(
            PaymentsScreenViewModelItem(
                desc = "Ventra Go",
                stateDesc = "Выплат нет",
                title = "На утверждении у клиента"
            ), PaymentsStatus.Agreement
        )
        paymentsScreenViewModel.setPayments(
            mapOf(
                "Сентябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.bxs_icon_success,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Success,
                        points = "20Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.ic_so_clock,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Wait,
                        points = "220Р"
                    )
                ),
                "Октябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.ic_error,
                        additionalDescription = "Отказано в переводе",
                        paymentsItemStatus = PaymentsItemStatus.Attention,
                        points = "2200Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Success,
                        points = "120Р"
                    )
                )
            )
        )
        paymentsScreenViewModel.setBanner(
            PaymentsBannerItem(
                badge = PaymentsBannerStatus.Passport,
                title = "Паспортные данные",
                rightButtonText = "Добавить",
                leftButtonText = "Скрыть",
                iconRes = R.drawable.ic_alert_error,
                backgroundStyle = R.color.color_barney
            )
        )
        paymentsScreenViewModel.setBannerInfo(
            PaymentsInfoItem(
                availableTitleSum = "1 500 000 P",
                availableDescSum = "всего заработано",
                transferredTitleSum = "100 000 P",
                transferredDescSum = "всего выплачено",
                downloadTitleSum = "1 500 P",
                downloadDescSum = "доступно для снятия",
                buttonText = "Получить на карту"
            )
        )
        PaymentsScreen(
            paymentsScreenViewModel = paymentsScreenViewModel,
            onClickRetryAction = {},
            onPaymentItemClick = {},

            onApproval = {},
            onReject = {},
            onResize = {},
            onScrollFeedback = {}
        )
    }

    /**
     * Same structure as the Agreement lambda, but it passes PaymentsStatus.History and gives every
     * row a description. Row statuses are SuccessTransfer, Change, Attention and Success. Header,
     * banner and summary sums are identical to the Agreement lambda, so any on-screen difference
     * between the two comes only from the status and the row fields.
     */
    val lambda_2134021428: @Composable () -> Unit = {
        val paymentsScreenViewModel = PaymentsScreenViewModel()
        paymentsScreenViewModel.setItem(
            PaymentsScreenViewModelItem(
                desc = "Ventra Go",
                stateDesc = "Выплат нет",
                title = "На утверждении у клиента"
            ), PaymentsStatus.History
        )
        paymentsScreenViewModel.setPayments(
            mapOf(
                "Сентябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        description = "начисление в срок до 30 июня 13.00",
                        iconRes = R.drawable.bxs_icon_success,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.SuccessTransfer,
                        points = "20Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        description = "начисление в срок до 30 июня 13.00",
                        iconRes = R.drawable.ic_so_clock,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Change,
                        points = "220Р"
                    )
                ),
                "Октябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        description = "начисление в срок до 30 июня 13.00",
                        iconRes = R.drawable.ic_error,
                        additionalDescription = "Отказано в переводе",
                        paymentsItemStatus = PaymentsItemStatus.Attention,
                        points = "2200Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        description = "начисление в срок до 30 июня 13.00",
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Success,
                        points = "120Р"
                    )
                )
            )
        )
        paymentsScreenViewModel.setBanner(
            PaymentsBannerItem(
                badge = PaymentsBannerStatus.Passport,
                title = "Паспортные данные",
                rightButtonText = "Добавить",
                leftButtonText = "Скрыть",
                iconRes = R.drawable.ic_alert_error,
                backgroundStyle = R.color.color_barney
            )
        )
        paymentsScreenViewModel.setBannerInfo(
            PaymentsInfoItem(
                availableTitleSum = "1 500 000 P",
                availableDescSum = "всего заработано",
                transferredTitleSum = "100 000 P",
                transferredDescSum = "всего выплачено",
                downloadTitleSum = "1 500 P",
                downloadDescSum = "доступно для снятия",
                buttonText = "Получить на карту"
            )
        )
        PaymentsScreen(
            paymentsScreenViewModel = paymentsScreenViewModel,
            onClickRetryAction = {},
            onPaymentItemClick = {},

            onApproval = {},
            onReject = {},
            onResize = {},
            onScrollFeedback = {}
        )
    }

    /**
     * Approval state, and the only lambda that calls setSegments. It passes two SegmentItem
     * values, the second built with true as an extra argument while the first omits it and uses
     * the default. No banner or banner info is set, so anything PaymentsScreen shows for them
     * comes from the view model's initial values. Only the first row has a description. The last
     * October row pairs the success icon with the Change status and reuses the refusal text of the
     * Attention row.
     */
    val lambda_1170881801: @Composable () -> Unit = {
        val paymentsScreenViewModel = PaymentsScreenViewModel()
        paymentsScreenViewModel.setItem(
            PaymentsScreenViewModelItem(
                desc = "Ventra Go",
                stateDesc = "Выплат нет",
                title = "На утверждении у клиента"
            ), PaymentsStatus.Approval
        )
        paymentsScreenViewModel.setSegments(
            listOf(
                SegmentItem("Запросы"),
                SegmentItem("Зачисления", true)
            )
        )
        paymentsScreenViewModel.setPayments(
            mapOf(
                "Сентябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        description = "начисление в срок до 30 июня 13.00",
                        iconRes = R.drawable.bxs_icon_success,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Success,
                        points = "20Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.ic_so_clock,
                        additionalDescription = "Зачислено, на MIR ****8514",
                        paymentsItemStatus = PaymentsItemStatus.Wait,
                        points = "220Р"
                    )
                ),
                "Октябрь, 2024" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.ic_error,
                        additionalDescription = "Отказано в переводе",
                        paymentsItemStatus = PaymentsItemStatus.Attention,
                        points = "2200Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        iconRes = R.drawable.bxs_icon_success,
                        additionalDescription = "Отказано в переводе",
                        paymentsItemStatus = PaymentsItemStatus.Change,
                        points = "2200Р"
                    )
                )
            )
        )
        PaymentsScreen(
            paymentsScreenViewModel = paymentsScreenViewModel,
            onClickRetryAction = {},
            onPaymentItemClick = {},

            onApproval = {},
            onReject = {},
            onResize = {},
            onScrollFeedback = {}
        )
    }

    /**
     * Pending state, built differently from the three lambdas above. Rows set location and status,
     * a PaymentsStatus, instead of iconRes and paymentsItemStatus, and the group keys are day
     * labels rather than month labels. The four rows use Pending, Agreement, Approval and History
     * in turn, so one screen holds a row for each of those statuses. Only the second row adds a
     * description. No banner, banner info or segments are set.
     */
    val lambda_150412369: @Composable () -> Unit = {
        val paymentsScreenViewModel = PaymentsScreenViewModel()
        paymentsScreenViewModel.setItem(
            PaymentsScreenViewModelItem(
                desc = "",
                stateDesc = "Выплат нет",
                title = "Ожидает начисления"
            ), PaymentsStatus.Pending
        )
        paymentsScreenViewModel.setPayments(
            mapOf(
                "25 сентября" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        location = "Пятерочка",
                        additionalDescription = "Ожидает подтверждения",
                        status = PaymentsStatus.Pending,
                        points = "20Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        location = "Пятерочка",
                        description = "начисление в срок до 30 июня 13.00",
                        additionalDescription = "Ожидает подтверждения",
                        status = PaymentsStatus.Agreement,
                        points = "220Р"
                    )
                ),
                "24 сентября" to listOf(
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        location = "Пятерочка",
                        additionalDescription = "Ожидает подтверждения",
                        status = PaymentsStatus.Approval,
                        points = "2200Р"
                    ),
                    PaymentsItem(
                        date = "16 мая",
                        title = "Работник торгового зала",
                        location = "Пятерочка",
                        additionalDescription = "Ожидает подтверждения",
                        status = PaymentsStatus.History,
                        points = "120Р"
                    )
                )
            )
        )
        PaymentsScreen(
            paymentsScreenViewModel = paymentsScreenViewModel,
            onClickRetryAction = {},
            onPaymentItemClick = {},

            onApproval = {},
            onReject = {},
            onResize = {},
            onScrollFeedback = {}
        )
    }

    /**
     * Draws only the loading placeholder for a payment row, with no view model and no callbacks.
     * The bare Modifier, Arrangement.Top and Alignment.Start are the same values Column uses by
     * default, so the shimmer sits at the top-start corner of whatever space the caller provides.
     */
    val lambda_1511731802: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only one shimmer item is composed here, so this lambda shows a single placeholder
            // row rather than a list of them.
            PaymentsItemShimmerContent()
        }
    }
}
