/*
 * Data-less success case for a project rating.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.domain.entity

data object ProjectRateSuccess : ProjectRateEntity()
