/*
 * Medbook number validation passed; a data-free singleton case of MedbookNumberValidationEntity.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

data object MedbookNumberValidationSuccess : MedbookNumberValidationEntity()
