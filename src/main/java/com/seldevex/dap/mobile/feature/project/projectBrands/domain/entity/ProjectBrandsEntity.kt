/*
 * Sealed result of a brands load; its subclasses are the possible outcomes.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity

sealed class ProjectBrandsEntity
