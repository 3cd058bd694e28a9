/*
 * A data-free ProjectsEntity singleton, so every reference is the same value.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

data object ProjectsErrorLoad: ProjectsEntity()
