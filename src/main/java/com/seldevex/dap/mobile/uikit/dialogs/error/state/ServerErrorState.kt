/*
 * Enum of server error dialog states, each bundling an id, a timer value and string and drawable
 * resource ids; every entry takes the shared defaults except NoInternet, which overrides only the
 * text.
 */
package com.seldevex.dap.mobile.uikit.dialogs.error.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.seldevex.dap.mobile.uikit.R

enum class ServerErrorState(
    val id: Int,
    val timer: Int = 60,
    @StringRes val title: Int = R.string.server_error_title,
    @StringRes val text: Int = R.string.server_error_text_unavailable,
    @StringRes val button: Int = R.string.server_error_button,
    @StringRes val buttonContacts: Int = R.string.server_error_button_contacts,
    @DrawableRes val image: Int = R.drawable.ic_problems
) {
    Undefined(0),
    ServerUnavailable(1),
    NoInternet(2, text = R.string.server_error_text_no_internet)
}
