/*
 * Load failure with no message, produced for HttpError.BadAnswer responses.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.domain.entity

data object ProjectBrandsErrorLoad : ProjectBrandsEntity()
