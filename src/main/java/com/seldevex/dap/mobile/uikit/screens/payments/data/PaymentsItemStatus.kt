/*
 * Maps each payment status to colour resource IDs for the icon, status text, background and
 * amount. Callers read these properties to tint a payment item.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

import androidx.annotation.ColorRes
import com.seldevex.dap.mobile.R

enum class PaymentsItemStatus(
    @ColorRes val iconColor: Int,
    @ColorRes val statusColor: Int,
    @ColorRes val backgroundColor: Int,
    @ColorRes val sumColor: Int
) {
    Wait(
        iconColor = R.color.color_purple_100,
        statusColor = R.color.color_purple_100,
        backgroundColor = R.color.color_purple_10,
        sumColor = R.color.color_black_140
    ),
    Change(
        iconColor = R.color.color_orange_100,
        statusColor = R.color.color_orange_100,
        backgroundColor = R.color.color_orange_10,
        sumColor = R.color.color_black_140
    ),
    /**
     * Attention colours the amount red like its status, while Wait, Change and Success keep the
     * amount black.
     */
    Attention(
        iconColor = R.color.color_red_100,
        statusColor = R.color.color_red_100,
        backgroundColor = R.color.color_red_10,
        sumColor = R.color.color_red_100
    ),
    Success(
        iconColor = R.color.color_green_100,
        statusColor = R.color.color_green_100,
        backgroundColor = R.color.color_green_10,
        sumColor = R.color.color_black_140
    ),
    /**
     * SuccessTransfer matches Success except that its amount is also green.
     */
    SuccessTransfer(
        iconColor = R.color.color_green_100,
        statusColor = R.color.color_green_100,
        backgroundColor = R.color.color_green_10,
        sumColor = R.color.color_green_100
    );
}
