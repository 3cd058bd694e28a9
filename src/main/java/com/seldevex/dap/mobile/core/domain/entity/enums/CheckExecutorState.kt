package com.seldevex.dap.mobile.core.domain.entity.enums

enum class CheckExecutorState {

    /** Default state of page */
    Default,

    /** Loading check demand */
    Loading,

    /** Allow to check forms/docks */
    Error,

    /** Allow to check forms/docks */
    ErrorUnavailable,

    /** Allow to check forms by repeat request */
    ErrorRepeat,

    /** Allow to check forms by repeat connect to socket */
    ErrorConnection,

    /** Allow to check forms by repeat request and repeat connect to socket */
    ErrorConnectionRepeat,

    /** Executor already registered by phone number
    * We should display message, that we disconnect by another session */
    Executor;

    companion object {
        /**
         * Exact, case-sensitive name match; null or unknown input falls back to Default, e.g.
         * "ErrorRepeat" matches but "errorRepeat" gives Default.
         */
        fun getValue(value: String?): CheckExecutorState {
            return entries.find { it.name == value } ?: Default
        }
    }

}
