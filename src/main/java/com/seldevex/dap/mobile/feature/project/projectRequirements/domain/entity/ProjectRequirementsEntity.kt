/*
 * Base sealed type for the results of loading project requirement documents.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

sealed class ProjectRequirementsEntity
