/*
 * Lists the kinds of row a RowsItem can be; RowsItem defaults to Default.
 */
package com.seldevex.dap.mobile.uikit.block.data

enum class RowsItemType{
    Default,
    DocumentInfoCamera,
    DocumentInfoGallery,
    ProfileCamera,
    ProfileGallery,
    ProfileEditCamera,
    ProfileEditGallery
}
