package com.seldevex.dap.mobile.shared.domain.entity

data class ProjectContacts(
    private var name: String,
    private var phone: String,
)
