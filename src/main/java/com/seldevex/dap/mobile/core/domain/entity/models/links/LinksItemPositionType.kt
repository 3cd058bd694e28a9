/*
 * Names the positions an item can take within a group.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.links

enum class LinksItemPositionType { ONE, TOP, MIDDLE, BOTTOM }
