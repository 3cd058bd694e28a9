package com.seldevex.dap.mobile.core.domain.entity.models.user

/** The "_links" block of a payments-service response; the app reads none of its entries. */
class Links
