/*
 * Contract for navigating away from the rating screen.
 */
package com.seldevex.dap.mobile.ratingview.comment

interface IAppRatingRouter {

    fun routBack()

}
