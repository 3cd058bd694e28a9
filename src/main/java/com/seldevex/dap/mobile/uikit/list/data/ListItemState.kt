/*
 * Lists the looks a list row can take. Every entry passes only its icon, so all rows share a white
 * background, black text, 12dp vertical padding and 16dp horizontal padding.
 */
package com.seldevex.dap.mobile.uikit.list.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.R

/**
 * Look of a list row: leading icon, background and text colour resources, paddings.
 */
enum class ListItemState(
    @DrawableRes val icon: Int?,
    @ColorRes val background: Int = R.color.color_white_100,
    @ColorRes val text: Int = R.color.color_black_solid,
    val paddingVertical: Dp = 12.dp,
    val paddingHorizontal: Dp = 16.dp,
) {
    /**
     * Default has no leading icon. Each other entry differs from it only by its drawable.
     */
    Default(null),
    ContactsPhone(R.drawable.ic_contacts_call),
    ContactsWhatsApp(R.drawable.ic_contacts_whatsapp),
    ContactsMail(R.drawable.ic_contacts_mail),
    Telegram(R.drawable.ic_telegram),
    ContactsSupport(R.drawable.ic_support_normal),
}
