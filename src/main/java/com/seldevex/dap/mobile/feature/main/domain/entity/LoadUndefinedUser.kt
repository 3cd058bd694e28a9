/*
 * LoadDataState case with no payload for an undefined user; it carries none of the client fields.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data object LoadUndefinedUser : LoadDataState()
