/*
 * Names the onboarding steps, grouped by blank lines into related sets such as phone input then
 * SMS input; the constants carry no string value, only a name and an order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OnboardingStepType {
    Back,
    RoleSelect,

    PhoneInput,
    SmsInput,

    Offerta,
    OffertaDeeplink,

    Category,
    CategoryDescription,

    Location,
    LocationSelector,

    Address,
    AddressSelector,

    AddressRequest,
    AddressConfirm,

    PushPermissionRequest,

    RegistrationClient,

    DirectorCode,
    DirectorRegister,
    DirectorRegisterSuccess,

    LongTempoFirst,
    LongTempoSecond,
    LongTempoThird,

    LongTempoPush
}
