/*
 * Sealed base type extended by Projects, ProjectsComplete and ProjectsErrorLoad.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

sealed class ProjectsEntity
