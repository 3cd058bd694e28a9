/*
 * Closed set of distance dialog items; all subclasses are Serializable through it.
 */
package com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem

import java.io.Serializable

sealed class DistanceViewItem : Serializable
