/*
 * Describes a banner with title, text, action, optional icons and colours, a PaymentsBannerStatus
 * and an optional time, as an immutable value. All fields are private, so outside code can
 * compare, hash and print an item but cannot read its parts.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

import java.time.ZonedDateTime

class PaymentsBannerItem(
    private val id: Int = 0,
    private val title: String = "",
    private val text: String = "",
    private val action: String = "",
    private val iconStart: Int? = null,
    private val iconEnd: Int? = null,
    private val backgroundColor: Int? = null,
    private val iconColor: Int? = null,
    private val state: PaymentsBannerStatus = PaymentsBannerStatus.Passport,
    private val time: ZonedDateTime? = null,
) {

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + action.hashCode()
        // A null icon hashes as 0, the same as an icon of 0, because an Int hashes to its own
        // value; equals still tells the two apart.
        result = 31 * result + (iconStart?.hashCode() ?: 0)
        result = 31 * result + (iconEnd?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        // An enum's hash comes from object identity, so this result can change between process
        // runs and is only meaningful in memory.
        result = 31 * result + state.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsBannerItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (action != other.action) return false
        if (iconStart != other.iconStart) return false
        if (iconEnd != other.iconEnd) return false
        if (backgroundColor != other.backgroundColor) return false
        if (iconColor != other.iconColor) return false
        if (state != other.state) return false
        // ZonedDateTime equality also compares the zone, so the same instant given in two zones
        // makes the items unequal.
        if (time != other.time) return false

        return true
    }

    override fun toString(): String =
        "PaymentsBannerItem(id=$id, title=$title, text=$text, action=$action, " +
            "iconStart=$iconStart, iconEnd=$iconEnd, backgroundColor=$backgroundColor, " +
            "iconColor=$iconColor, state=$state, time=$time)"
}
