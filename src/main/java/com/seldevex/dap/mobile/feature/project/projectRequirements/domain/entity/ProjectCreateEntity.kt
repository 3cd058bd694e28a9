/*
 * Base sealed type for the results of project creation calls.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

sealed class ProjectCreateEntity
