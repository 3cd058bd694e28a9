/*
 * Gson-mapped wrapper around a single mutable amount, stored as a Double.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import com.google.gson.annotations.SerializedName

class Amount (@field:SerializedName("amount") var amount: Double)
