/*
 * Wraps the referral banner object under the "banner" JSON key; null when absent.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkReferralBanner(
    @SerializedName("banner") val banner: NetworkReferralBannerData? = null
)
