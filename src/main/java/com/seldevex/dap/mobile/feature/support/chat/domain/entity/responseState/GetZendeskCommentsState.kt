/*
 * Result of fetching comments; both cases expose a comments list through the base class.
 */
package com.seldevex.dap.mobile.feature.support.chat.domain.entity.responseState

import com.seldevex.dap.mobile.feature.support.chat.domain.entity.ZendeskComment

sealed class GetZendeskCommentsState(val comments: List<ZendeskComment>) {

    class Comments(comments: List<ZendeskComment>): GetZendeskCommentsState(comments)

    /**
     * The error case carries a new empty list rather than null.
     */
    class ErrorComments() : GetZendeskCommentsState(arrayListOf())

}
