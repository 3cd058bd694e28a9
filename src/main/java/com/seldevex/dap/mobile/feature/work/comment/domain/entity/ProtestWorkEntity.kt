/*
 * Result of a protest submission, split into success and message-carrying error outcomes.
 */
package com.seldevex.dap.mobile.feature.work.comment.domain.entity

sealed class ProtestWorkEntity
