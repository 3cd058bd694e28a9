/*
 * Request body for the filters call, sending the city group id under "cityGroupId", defaulting to
 * 0.
 */
package com.seldevex.dap.mobile.network.controller.filters.data

import com.google.gson.annotations.SerializedName

data class FiltersRequestBody(
  @SerializedName("cityGroupId")
  val cityGroupId: Long = 0,
)
