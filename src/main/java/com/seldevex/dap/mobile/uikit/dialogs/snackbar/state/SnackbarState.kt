package com.seldevex.dap.mobile.uikit.dialogs.snackbar.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R

/**
 * Background colour (colour resource), leading icon and bottom offset of a snackbar. The
 * *Invite styles sit higher, above the invite screen's button.
 */
enum class SnackbarState(@ColorRes val color: Int, @DrawableRes val icon: Int?, val bottom: Dp = 8.dp) {
    Default(R.color.color_black_solid, null),
    Info(R.color.color_black_solid, R.drawable.ic_info_fill),
    Copy(R.color.color_black_solid, R.drawable.bxs_copy),
    Success(R.color.color_green_100, R.drawable.bxs_snackbar_success),
    Error(R.color.color_red_100, R.drawable.bxs_snackbar_error),
    SuccessInvite(R.color.color_green_100, R.drawable.bxs_snackbar_success, 80.dp),
    ErrorInvite(R.color.color_red_100, R.drawable.bxs_snackbar_error, 80.dp),
}
