/*
 * Holds the demand and general deeplink checks that DeeplinkValidator calls for those user types.
 * Each takes content, switches on its content type, and returns DeeplinkValid wrapping a demand or
 * general model, or DeeplinkInvalid when a required field is missing or the mode is not allowed.
 * Any content type without its own branch falls to else and is rejected. The JvmName annotation
 * fixes the Java-visible class name of these top-level functions.
 */
@file:JvmName("DeeplinkValidatorKt")

package com.seldevex.dap.mobile.deeplink.domain.validator

import com.seldevex.dap.mobile.deeplink.domain.model.ContentType
import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkContent
import com.seldevex.dap.mobile.deeplink.domain.model.DemandCreateProjectDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandProjectCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandProjectListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandTaskCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandTaskListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralApplicationLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralMainDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralReviewDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralSupportDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.Mode
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTutorialDeeplink

/**
 * Demand-side check. Fields are read from the content through with, and return@with makes a
 * missing required field the function's result.
 */
internal fun checkDemandDeeplinkValid(deeplinkContent: DeeplinkContent) =
    with(deeplinkContent) {
        when (contentType) {
            // Unlike the supply card, any mode is accepted and carried into the model, with VIEW
            // used when mode is absent; for example, id 5 with EDIT gives
            // DemandTaskCardDeeplink(id = 5, mode = EDIT). PROJECT_CARD follows the same rule.
            ContentType.TASK_CARD -> {
                val intId = id ?: return@with DeeplinkInvalid
                val mode = mode ?: Mode.VIEW

                DeeplinkValid(DemandTaskCardDeeplink(id = intId, mode = mode))
            }

            ContentType.PROJECT_CARD -> {
                val intId = id ?: return@with DeeplinkInvalid
                val mode = mode ?: Mode.VIEW

                DeeplinkValid(DemandProjectCardDeeplink(id = intId, mode = mode))
            }

            ContentType.PROJECT_LIST -> {
                val mode = mode ?: Mode.VIEW

                if (mode != Mode.VIEW) {
                    DeeplinkInvalid
                } else {
                    DeeplinkValid(DemandProjectListDeeplink)
                }
            }

            ContentType.TASK_LIST -> {
                // TASK_LIST needs projectId and then filter before the VIEW-only mode rule
                // applies; the local vals shadow the content's fields with non-null values.
                val projectId = projectId ?: return@with DeeplinkInvalid

                val filter = filter ?: return@with DeeplinkInvalid

                val mode = mode ?: Mode.VIEW

                if (mode != Mode.VIEW) {
                    DeeplinkInvalid
                } else {
                    DeeplinkValid(DemandTaskListDeeplink(projectId, filter))
                }
            }

            ContentType.CREATE_PROJECT -> {
                val mode = mode ?: Mode.VIEW

                if (mode != Mode.VIEW) {
                    DeeplinkInvalid
                } else {
                    DeeplinkValid(DemandCreateProjectDeeplink)
                }
            }

            else -> DeeplinkInvalid
        }
    }

/**
 * General-side check. REVIEW and SUPPORT need an empty map, while TUTORIAL_LIST and
 * APPLICATION_LINK need their type field and an absent or VIEW mode.
 */
internal fun checkGeneralDeeplinkValid(deeplinkContent: DeeplinkContent) =
    with(deeplinkContent) {
        when (contentType) {
            ContentType.REVIEW -> {
                if (map.isEmpty()) {
                    DeeplinkValid(GeneralReviewDeeplink)
                } else {
                    DeeplinkInvalid
                }
            }

            ContentType.SUPPORT -> {
                if (map.isEmpty()) {
                    DeeplinkValid(GeneralSupportDeeplink)
                } else {
                    DeeplinkInvalid
                }
            }

            ContentType.TUTORIAL_LIST -> {
                val type = tutorialType ?: return@with DeeplinkInvalid
                val mode = mode ?: Mode.VIEW

                if (mode != Mode.VIEW) {
                    DeeplinkInvalid
                } else {
                    // This builds the same SupplyTutorialDeeplink as the supply branch, with the
                    // same type and mode rules.
                    DeeplinkValid(SupplyTutorialDeeplink(type = type))
                }
            }

            ContentType.APPLICATION_LINK -> {
                // applicationLinkType is required; mode is checked but not stored in the model.
                val type = applicationLinkType ?: return@with DeeplinkInvalid
                val mode = mode ?: Mode.VIEW

                if (mode != Mode.VIEW) {
                    DeeplinkInvalid
                } else {
                    DeeplinkValid(GeneralApplicationLinkDeeplink(type))
                }
            }

            // MAIN is accepted unconditionally, and no field, map or mode is read.
            ContentType.MAIN -> DeeplinkValid(GeneralMainDeeplink)

            else -> DeeplinkInvalid
        }
    }
