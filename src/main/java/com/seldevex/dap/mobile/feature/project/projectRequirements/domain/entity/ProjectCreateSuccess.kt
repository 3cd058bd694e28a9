/*
 * Stateless singleton result meaning that project creation succeeded.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

data object ProjectCreateSuccess : ProjectCreateEntity()
