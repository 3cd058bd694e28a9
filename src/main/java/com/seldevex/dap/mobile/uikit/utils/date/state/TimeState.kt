package com.seldevex.dap.mobile.uikit.utils.date.state

/**
 * Way a duration in minutes is written: "2 h 15 min" or "02:15" (see formatHours).
 */
enum class TimeState { Hours, HoursShort }
