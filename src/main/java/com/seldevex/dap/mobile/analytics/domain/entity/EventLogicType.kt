/*
 * Resolves an analytics event string to its logic type by scanning constants in declaration order.
 */
package com.seldevex.dap.mobile.analytics.domain.entity

enum class EventLogicType(val tag: String) {
    Undefined(""),
    FirstLaunch("FirstLaunch"),
    PhoneConfirmed("PhoneConfirmed"),
    PassportDataReceived("PassportDataReceived"),
    TaskAccepted("TaskAccepted"),
    OfferEmpty("OfferEmpty"),
    TaskUnavailable("TaskUnavailable"),
    NoVacanciesNonRegisteredRegion("noVacancies_nonRegistered_region"),
    ViewEvent("view"),
    TapEvent("tap"),
    /**
     * Shares its tag with TapEvent, so getValue("tap") always returns TapEvent and never this
     * constant.
     */
    TapCloseEvent("tap");

    companion object {
        fun getValue(value: String): EventLogicType =
            entries.firstOrNull { it.tag == value } ?: Undefined
    }
}
