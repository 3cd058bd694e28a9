/*
 * Result of a project load: either ProjectSuccess or ProjectErrorLoad.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity

sealed class ProjectEntity {
}
