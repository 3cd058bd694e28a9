/*
 * Enumerates error kinds as plain constants with no fields or methods; callers tell failures apart
 * by constant.
 */
package com.seldevex.dap.mobile.network.entity.enums

/**
 * Различные типы ошибок
 */
enum class HttpError {
    Network,
    Auth,
    Tech,
    Other,
    NotFound,
    BadAnswer,
    PaymentRequired,
    LimitAnswer,
    OAuth,
    NoInternetConnection,
    SocketTimeoutError,
    LimitCode,
    Conflict
}
