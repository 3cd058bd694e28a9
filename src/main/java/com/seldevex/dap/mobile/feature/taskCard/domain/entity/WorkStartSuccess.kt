/*
 * StartWorkState singleton meaning that starting work succeeded; it carries no data.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object WorkStartSuccess: StartWorkState()
