/*
 * Holds one token string, empty by default, so it can be built without arguments.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

data class PushTokenEntity(var token: String = "")
