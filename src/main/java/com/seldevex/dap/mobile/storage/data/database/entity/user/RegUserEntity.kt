/*
 * Flattens user activation data into serializable strings. Role and status are kept as their value
 * strings, defaulting to EXECUTOR and UNDEFINED.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import java.io.Serializable

data class RegUserEntity(
  var phone: String = "",
  var role: String = UserRole.EXECUTOR.value,
  var status: String = UserStatus.UNDEFINED.value,
  var uuid: String = ""
): Serializable {
  /**
   * Copies all four fields, so no default survives this constructor.
   */
  constructor(user: UserActivationData) : this(){
    phone = user.phone
    status = user.status.value
    role = user.role.value
    uuid = user.uuid
  }
}
