/*
 * Cancel-confirmation state carrying the dialog title and subtitle. Equality, hash and text are
 * written out by hand, so instances with the same strings compare equal.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

class ShowCancelDialog(val title: String, val subtitle: String) : PassportRegistrationScanViewModelState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCancelDialog) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Mixes both fields with multiplier 31, so equal title and subtitle always give equal
        // hashes, matching equals.
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowCancelDialog(title=$title, subtitle=$subtitle)"
    }
}
