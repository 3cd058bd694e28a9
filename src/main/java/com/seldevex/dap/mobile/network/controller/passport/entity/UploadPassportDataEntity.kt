/*
 * Sealed root type for the possible outcomes of a passport data upload.
 */
package com.seldevex.dap.mobile.network.controller.passport.entity

sealed class UploadPassportDataEntity
