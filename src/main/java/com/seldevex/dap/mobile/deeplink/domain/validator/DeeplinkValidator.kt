/*
 * Turns parsed deeplink content into a CheckDeeplinkValid result. The public checkDeeplinkValid
 * routes by user type: supply content goes to the private per-content-type check in this class,
 * while demand and general content go to the top-level checks in the same package. Each check is a
 * single when over the content type and the class keeps no state, so calls can come in any order
 * and from any caller. Every branch either builds a concrete deeplink model from the content's
 * fields or returns DeeplinkInvalid when a required field is missing or a parameter is not
 * allowed.
 */
package com.seldevex.dap.mobile.deeplink.domain.validator

import com.seldevex.dap.mobile.deeplink.domain.model.ContentType
import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkContent
import com.seldevex.dap.mobile.deeplink.domain.model.Mode
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyAboutVentraDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyActionDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyActiveTasksDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyAdditionalData
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyCampaignsDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyCategoryListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDocumentInfoDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDocumentUploadDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFaqListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFavoritesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredCatalog
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredMarketplace
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFiltersDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportPhoto
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportUploadDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPaymentListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPermanentVacanciesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPermanentVacancyListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileEditDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileFiscalDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyReferralBonusesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyReferralLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyStoryDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTaskCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTaskListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTestLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTutorialDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyVacancyCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyWalletDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.UserType
import javax.inject.Inject

/**
 * Has no fields and an empty injectable constructor, so one instance can be shared by every
 * caller.
 */
class DeeplinkValidator @Inject constructor() {

    /**
     * Maps supply-side content to a result. Inside with, a return@with ends the whole lambda, and
     * its value becomes the function's value; a branch's last expression is used the same way as
     * the value of the when. Two rules repeat below: "mode ?: Mode.VIEW" treats a missing mode as
     * VIEW, and "map.isEmpty()" rejects content that has any map entries.
     */
    private fun checkSupplyDeeplinkValid(deeplinkContent: DeeplinkContent) =
        with(deeplinkContent) {
            when (contentType) {
                // MAIN is never a supply target; only the general check accepts it.
                ContentType.MAIN -> DeeplinkInvalid

                ContentType.PAYMENT_LIST -> {
                    // A missing mode counts as VIEW, so a null or VIEW mode passes and any other
                    // mode, such as EDIT, gives DeeplinkInvalid; the same rule is used by every
                    // branch below that defaults mode.
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        return@with DeeplinkInvalid
                    } else {
                        return@with DeeplinkValid(SupplyPaymentListDeeplink)
                    }
                }

                ContentType.TASK_CARD -> {
                    // id is required, and a missing id rejects the link before mode is looked at.
                    val intId = id ?: return@with DeeplinkInvalid
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        // The mode stored in the model is always VIEW here, because every other
                        // mode has already returned DeeplinkInvalid.
                        DeeplinkValid(SupplyTaskCardDeeplink(id = intId, mode = mode))
                    }
                }

                ContentType.TUTORIAL_LIST -> {
                    // tutorialType is required; the built deeplink keeps only the type, not the
                    // mode.
                    val type = tutorialType ?: return@with DeeplinkInvalid
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyTutorialDeeplink(type = type))
                    }
                }

                ContentType.TASK_LIST -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyTaskListDeeplink)
                    }
                }

                ContentType.CATEGORY_LIST -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyCategoryListDeeplink)
                    }
                }

                // Project card, project list and project creation are accepted only by the demand
                // check, so supply content for them is rejected.
                ContentType.PROJECT_CARD -> DeeplinkInvalid
                ContentType.PROJECT_LIST -> DeeplinkInvalid
                ContentType.CREATE_PROJECT -> DeeplinkInvalid

                // EDIT is checked first and opens the edit screen whatever the map holds.
                // Otherwise the plain profile opens when the map is empty or the mode is exactly
                // VIEW. Unlike other branches, mode is not defaulted here: a non-empty map with no
                // mode fails because null is not VIEW, while an empty map with no mode passes.
                ContentType.PROFILE -> {
                    if (mode == Mode.EDIT) {
                        return@with DeeplinkValid(SupplyProfileEditDeeplink)
                    }

                    if (map.isNotEmpty() && mode != Mode.VIEW) {
                        return@with DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyProfileDeeplink)
                    }
                }

                ContentType.WALLET -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyWalletDeeplink)
                    }
                }

                ContentType.FAVORITES -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyFavoritesDeeplink)
                    }
                }

                ContentType.REFERRAL_LINK -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyReferralLinkDeeplink)
                    }
                }

                ContentType.ADDITIONAL_DATA -> {
                    // Accepted only when the map has no entries, and mode is never read; the
                    // passport upload, passport photo, about, fiscal, FAQ, campaigns, referral
                    // bonuses, active tasks and permanent vacancy list branches use the same rule.
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyAdditionalData)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.PASSPORT_CARD -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyPassportCardDeeplink)
                    }
                }

                ContentType.PASSPORT_UPLOAD -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyPassportUploadDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.PASSPORT_PHOTO -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyPassportPhoto)
                    } else {
                        DeeplinkInvalid
                    }
                }

                // REVIEW and SUPPORT are accepted only by the general check, never for supply
                // users.
                ContentType.REVIEW -> DeeplinkInvalid

                ContentType.SUPPORT -> DeeplinkInvalid

                ContentType.ABOUT_VENTRA -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyAboutVentraDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                // This branch never rejects: a missing id becomes 0, and mode and map are not
                // read.
                ContentType.DOCUMENT_UPLOAD -> DeeplinkValid(SupplyDocumentUploadDeeplink(id ?: 0))

                ContentType.DOCUMENT_INFO -> {
                    // Unlike DOCUMENT_UPLOAD above, a missing id rejects the link.
                    val intId = id ?: return@with DeeplinkInvalid

                    DeeplinkValid(SupplyDocumentInfoDeeplink(intId))
                }

                // The empty-map rule is reversed here: the map must have at least one entry, yet
                // the model is built from filters rather than from map itself.
                ContentType.FILTERED_MARKETPLACE -> {
                    if (map.isNotEmpty()) {
                        DeeplinkValid(SupplyFilteredMarketplace(filters))
                    } else {
                        DeeplinkInvalid
                    }
                }

                // APPLICATION_LINK is handled only by the general check, which requires its link
                // type.
                ContentType.APPLICATION_LINK -> DeeplinkInvalid

                ContentType.VACANCY_CARD -> {
                    // Only a missing id rejects; mode is not read, so an EDIT mode still yields a
                    // vacancy card.
                    val intId = id ?: return@with DeeplinkInvalid

                    DeeplinkValid(SupplyVacancyCardDeeplink(intId))
                }

                ContentType.PROFILE_FISCAL -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyProfileFiscalDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                // Uses the mode rule, while PERMANENT_VACANCY_LIST at the end uses the empty-map
                // rule instead.
                ContentType.PERMANENT_VACANCIES_LIST -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyPermanentVacanciesDeeplink)
                    }
                }

                ContentType.FAQ_LIST -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyFaqListDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.STORY -> {
                    // As with VACANCY_CARD, only a missing id rejects the story; mode and map are
                    // ignored.
                    val intId = id ?: return@with DeeplinkInvalid

                    DeeplinkValid(SupplyStoryDeeplink(intId))
                }

                ContentType.CAMPAIGNS -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyCampaignsDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.REFERRAL_BONUSES -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyReferralBonusesDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.TEST_LINK -> {
                    // link is required and is passed into the model as it is; no other field is
                    // read.
                    val testLink = link ?: return@with DeeplinkInvalid

                    DeeplinkValid(SupplyTestLinkDeeplink(testLink))
                }

                ContentType.FILTERS -> {
                    val mode = mode ?: Mode.VIEW

                    if (mode != Mode.VIEW) {
                        DeeplinkInvalid
                    } else {
                        DeeplinkValid(SupplyFiltersDeeplink)
                    }
                }

                ContentType.ACTION -> {
                    // ACTION takes its id from lastPathSegment rather than from the id field.
                    // ifEmpty runs its block only for an empty string, and that block's
                    // return@with rejects the link; any non-empty segment, for example "abc",
                    // becomes the action id.
                    val id = lastPathSegment.ifEmpty {
                        return@with DeeplinkInvalid
                    }

                    DeeplinkValid(SupplyActionDeeplink(id))
                }

                ContentType.ACTIVE_TASKS -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyActiveTasksDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.FILTERED_CATALOG -> {
                    // Follows the same non-empty-map rule as FILTERED_MARKETPLACE, building the
                    // catalog model from filters.
                    if (map.isNotEmpty()) {
                        DeeplinkValid(SupplyFilteredCatalog(filters))
                    } else {
                        DeeplinkInvalid
                    }
                }

                ContentType.PERMANENT_VACANCY_LIST -> {
                    if (map.isEmpty()) {
                        DeeplinkValid(SupplyPermanentVacancyListDeeplink)
                    } else {
                        DeeplinkInvalid
                    }
                }
            }
        }

    /**
     * Entry point for callers. The when has no else branch, so as the function's value it must
     * cover every UserType; adding a user type will not compile until a branch is added here. Each
     * branch passes the same content on unchanged.
     */
    fun checkDeeplinkValid(deeplinkContent: DeeplinkContent) =
        with(deeplinkContent) {
            when (userType) {
                UserType.SUPPLY -> {
                    // this is the DeeplinkContent bound by with, not the validator.
                    checkSupplyDeeplinkValid(this)
                }

                UserType.DEMAND -> {
                    // The demand and general checks are internal top-level functions, callable
                    // from anywhere in the same module.
                    checkDemandDeeplinkValid(this)
                }

                UserType.GENERAL -> {
                    checkGeneralDeeplinkValid(this)
                }
            }
        }
}
