/*
 * Sealed root for the rows of the document list, so subclasses such as DocumentViewItem and
 * ShimmerViewItem can be matched by an exhaustive when.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

sealed class ProfileDocumentListViewItem
