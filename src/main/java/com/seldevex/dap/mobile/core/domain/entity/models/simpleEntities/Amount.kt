package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import sh.JsonName

/**
 * Read from and written to the JSON key "amount".
 */
class Amount (@field:JsonName("amount") var amount: Double)
