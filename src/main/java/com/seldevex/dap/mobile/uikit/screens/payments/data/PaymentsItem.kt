/*
 * Represents one payment row: display strings, an optional icon, a PaymentsStatus category, a
 * timestamp and a PaymentsItemStatus. Fields are public and read-only; equals and hashCode cover
 * all twelve in one order, so any difference, even in display text, makes two items unequal.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

import java.time.ZonedDateTime

class PaymentsItem(
    val id: Int = 0,
    val info: String = "",
    val name: String = "",
    val brand: String = "",
    val time: String = "",
    val icon: Int? = null,
    val status: String = "",
    val statusInfo: String = "",
    val sum: String = "",
    val state: PaymentsStatus = PaymentsStatus.History,
    val date: ZonedDateTime = ZonedDateTime.now(),
    val additionalStatus: PaymentsItemStatus = PaymentsItemStatus.Wait,
) {

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + info.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + statusInfo.hashCode()
        result = 31 * result + sum.hashCode()
        // state and additionalStatus are enums hashed by identity, so the result can change
        // between process runs and should stay in memory.
        result = 31 * result + state.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + additionalStatus.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsItem) return false

        if (id != other.id) return false
        if (info != other.info) return false
        if (name != other.name) return false
        if (brand != other.brand) return false
        if (time != other.time) return false
        // Two null icons count as equal; null against an icon of 0 does not.
        if (icon != other.icon) return false
        if (status != other.status) return false
        if (statusInfo != other.statusInfo) return false
        if (sum != other.sum) return false
        if (state != other.state) return false
        if (date != other.date) return false
        if (additionalStatus != other.additionalStatus) return false

        return true
    }

    override fun toString(): String =
        "PaymentsItem(id=$id, info=$info, name=$name, brand=$brand, time=$time, icon=$icon, " +
            "status=$status, statusInfo=$statusInfo, sum=$sum, state=$state, date=$date, " +
            "additionalStatus=$additionalStatus)"
}
