/*
 * Plain value holder of support chat attributes, each a non-null String; the internal constructor
 * lets only code in the same module build it.
 */
package com.seldevex.dap.mobile.shared.support.entity

data class CustomAttributes internal constructor(
  val requestTypeDescription: String,
  val geoState: String,
  val geoPermissionState: String,
  val appVersion: String,
  val userId: String,
  val userDateOfBirth: String,
  val userAddress: String,
  val nearestActivityId: String,
  val nearestActivityVacancyId: String,
  val nearestActivityBrandId: String,
  val platform: String,
  val city: String,
  val region: String,
  val eltebexUrl: String,
  val eltebexUrlApi: String
)
