/*
 * Stateless UserExecutorEntity case; as a data object it prints its own name.
 */
package com.seldevex.dap.mobile.feature.components.session.domain.entity

data object UserExecutorError : UserExecutorEntity()
