/*
 * Rating-flow navigation targets, each told whether it starts from an activity.
 */
package com.seldevex.dap.mobile.ratingview.rate

interface IAppRatingRouter {
    fun routComment(isActivity: Boolean)
    fun routStore(isActivity: Boolean)
    fun routBack(isActivity: Boolean)
}
