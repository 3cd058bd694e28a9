/*
 * Two fixed gender values, male and female, with no tag strings.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class Gender {
    MALE, FEMALE
}
