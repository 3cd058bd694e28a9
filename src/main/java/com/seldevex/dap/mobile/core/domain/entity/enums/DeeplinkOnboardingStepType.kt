/*
 * Names three onboarding steps, with no tags and no lookup function.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DeeplinkOnboardingStepType {
    PhoneInput,
    SmsInput,
    Location
}
