/*
 * Contract for handing the current user profile id to session analytics.
 */
package com.seldevex.dap.mobile.shared.domain

import com.seldevex.dap.mobile.shared.domain.entity.UserProfileId

interface ISessionAnalytics {

    fun updateUserProfileId(profileId: UserProfileId)
}
