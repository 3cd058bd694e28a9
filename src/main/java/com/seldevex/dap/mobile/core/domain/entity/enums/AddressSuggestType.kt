package com.seldevex.dap.mobile.core.domain.entity.enums

enum class AddressSuggestType {

    /** Address screen in profile */
    Profile,

    /** Address current selection for works ( vacancy ) */
    Marketplace,

    /** Empty address selection, on onboarding start */
    Onboarding,

    /** Filling executor address while create order */
    Outlet,
    ;

    companion object {
        /**
         * Null or unmatched names give Profile; the match is by exact constant name.
         */
        fun getValue(value: String?): AddressSuggestType {
            return entries.find { it.name == value } ?: Profile
        }
    }

}
