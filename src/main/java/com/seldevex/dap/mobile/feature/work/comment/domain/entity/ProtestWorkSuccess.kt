/*
 * Singleton success outcome of a protest, carrying no response data.
 */
package com.seldevex.dap.mobile.feature.work.comment.domain.entity

data object ProtestWorkSuccess : ProtestWorkEntity()
