/*
 * Row of the document list that holds no data, so each use is the same single instance and they
 * all compare equal.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

object ShimmerViewItem : ProfileDocumentListViewItem()
