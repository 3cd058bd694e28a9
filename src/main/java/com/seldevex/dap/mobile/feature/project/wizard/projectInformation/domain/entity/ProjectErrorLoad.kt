/*
 * Single instance for a failed project load; it carries no data.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity

data object ProjectErrorLoad : ProjectEntity()
