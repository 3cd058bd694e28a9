/*
 * Carries an activation time mapped from the JSON key activationTimestamp, left null when missing.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class NetworkActivationTime(
  @SerializedName("activationTimestamp")
  val time: ZonedDateTime? = null
)
