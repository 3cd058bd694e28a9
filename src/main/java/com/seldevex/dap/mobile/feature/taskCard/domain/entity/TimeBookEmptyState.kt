/*
 * TimeBookState singleton with no data, matched by an is-check or by equality.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

data object TimeBookEmptyState: TimeBookState()
