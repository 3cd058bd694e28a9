/*
 * Converts performer registration data to and from a flat, string-only form. The secondary
 * constructor copies fields in, and performerData() copies them back out.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData

data class PeformerEntity(
  var id: Int = 0,
  var codeInn: String = "",
  var codeOgrnip: String = "",
  var codeSnils: String = "",
  var performerType: String = "",
  var codeNumber: String = ""
) {
  /**
   * Copies every field except id, so id stays 0 here.
   */
  constructor(data: PerformerRegistrationData) : this(){
    codeInn = data.codeInn
    codeNumber = data.codeNumber
    codeSnils = data.codeSnils
    codeOgrnip = data.codeOgrnip
    // Stores the enum by its value string, which performerData() reads back.
    performerType = data.performerType.value
  }

  fun performerData(): PerformerRegistrationData {
    val result = PerformerRegistrationData()
    result.codeOgrnip = this.codeOgrnip
    result.codeInn = this.codeInn
    result.codeSnils = this.codeSnils
    result.codeNumber = codeNumber
    // valueOf matches constant names and throws IllegalArgumentException on any other string,
    // including the empty default.
    result.performerType = PerformerType.valueOf(this.performerType)
   return result
  }
}
