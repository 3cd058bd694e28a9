/*
 * Another stateless UserExecutorEntity case, separate from UserExecutorError and carrying no
 * payload.
 */
package com.seldevex.dap.mobile.feature.components.session.domain.entity

data object UserExecutorErrorLoad : UserExecutorEntity()
