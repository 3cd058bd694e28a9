/*
 * Holds a single uuid string, empty by default, for no-argument construction.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

data class TokenEntity(var uuid: String = "")
