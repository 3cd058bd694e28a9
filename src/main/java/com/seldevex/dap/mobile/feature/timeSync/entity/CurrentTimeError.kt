/*
 * Singleton result returned when reading the current time hits a parse error.
 */
package com.seldevex.dap.mobile.feature.timeSync.entity

data object CurrentTimeError : CurrentTimeEntity()
