/*
 * Holds one galvenorId string; the empty default allows no-argument construction.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

data class GalvenorStorageEntity(var galvenorId: String = "")
