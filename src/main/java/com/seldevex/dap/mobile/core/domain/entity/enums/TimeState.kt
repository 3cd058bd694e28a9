package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * Unlike its neighbours, this enum has no string value or getValue lookup; constants are used by
 * name.
 */
enum class TimeState {
    /** Выход на смену */
    AWAIT_START,

    /** Выход на смену, выйти раньше не можем */
    AWAIT_START_CANT_REJECT,

    /** Выход на смену, кнопка активна */
    AWAIT_START_CAN_START,

    /** Выход на смену, время выхода наступило, кнопка активна, но смена считается просроченой */
    AWAIT_START_EXPIRED_CAN_START,

    /** Выход на смену, время выхода наступило и смена считается просроченой */
    AWAIT_START_EXPIRED,

    /** Смена */
    WORK_IN_PROGRESS,

    /** Отменено */
    CANCELED,

    /** Пауза или завершение смены */
    PAUSE_OR_FINISH
}
