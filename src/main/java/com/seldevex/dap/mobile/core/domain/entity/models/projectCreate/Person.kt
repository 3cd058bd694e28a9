/*
 * Mutable gender and age bounds, defaulting to Gender.NONE with both ages at -1.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.seldevex.dap.mobile.core.domain.entity.enums.Gender

data class Person (
    var gender: Gender = Gender.NONE,
    var minAge: Int = -1,
    var maxAge: Int = -1
)
