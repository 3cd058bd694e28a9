/*
 * Fixed looks for Rows items: each entry pairs an integer id with an optional leading icon.
 * Background, text colour and paddings stay at the constructor defaults, because no entry passes
 * them. Entries with a null icon show no leading picture.
 */
package com.seldevex.dap.mobile.uikit.block.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R

/**
 * Look of a Rows item: leading icon, background and text colour resources, paddings. Each id
 * matches the integer XML supplies for rows_state.
 */
enum class RowsState(
    val id: Int,
    @DrawableRes val icon: Int?,
    @ColorRes val background: Int = R.color.color_white_100,
    @ColorRes val text: Int = R.color.color_black_solid,
    val paddingVertical: Dp = 12.dp,
    val paddingHorizontal: Dp = 16.dp,
) {
    Default(0, null),
    Info(1, R.drawable.ic_info),
    Copy(2, R.drawable.bxs_copy),
    Check(3, R.drawable.ic_icon_checked_empty),
    Checked(4, R.drawable.ic_icon_checked_filled),
    Switcher(5, null),
    SwitcherAvailable(6, null),
    Card(7, R.drawable.ic_empty_card),
    ContactsPhone(8, R.drawable.ic_contacts_call),
    ContactsWhatsApp(9, R.drawable.ic_contacts_whatsapp),
    ContactsMail(10, R.drawable.ic_contacts_mail),
    Telegram(11, R.drawable.ic_telegram);

    companion object {
        /**
         * Looks up by id, not by ordinal, and falls back to Default for an unknown id, so an XML
         * value of 12 yields Default.
         */
        fun fromParams(id: Int) = entries.firstOrNull { it.id == id } ?: Default
    }
}
