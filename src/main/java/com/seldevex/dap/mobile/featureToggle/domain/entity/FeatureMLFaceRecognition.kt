/*
 * Plain object toggle whose key and minimum version 4.2.0 drive checks.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal object FeatureMLFaceRecognition : FeatureToggle(
    key = "Epic_182_face_recognition",
    minVersion = "4.2.0",
)
