/*
 * Sealed root for medbook number validation results, such as MedbookNumberValidationSuccess.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

sealed class MedbookNumberValidationEntity
