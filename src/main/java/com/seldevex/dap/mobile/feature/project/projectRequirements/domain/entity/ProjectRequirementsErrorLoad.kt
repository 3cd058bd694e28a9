/*
 * Stateless singleton result meaning that loading requirement documents failed.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

data object ProjectRequirementsErrorLoad : ProjectRequirementsEntity()
