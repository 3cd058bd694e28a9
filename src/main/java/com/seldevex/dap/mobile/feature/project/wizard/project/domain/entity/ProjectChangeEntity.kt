/*
 * Sealed result type for the outcome of changing a project.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

sealed class ProjectChangeEntity
