package com.seldevex.dap.mobile.shared.domain.entity

data class PhoneUserProfileId(val phone: String) : UserProfileId()
