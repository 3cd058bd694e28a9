/*
 * StartWorkState singleton with no payload, reporting a load failure when starting work.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkStartLoadError: StartWorkState()
