/*
 * Three named states, Default, NeedDelete and Deleted, with no data or transition logic attached.
 */
package com.seldevex.dap.mobile.uikit.screens.profileEdit.data

enum class ProfileEditDeleteState {

    Default,

    NeedDelete,

    Deleted

}
