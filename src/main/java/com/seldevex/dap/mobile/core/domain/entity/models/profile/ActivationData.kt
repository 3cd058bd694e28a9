/*
 * Holds an optional time that stays null until it is set.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.profile

import java.time.ZonedDateTime

data class ActivationData(var time: ZonedDateTime? = null)
