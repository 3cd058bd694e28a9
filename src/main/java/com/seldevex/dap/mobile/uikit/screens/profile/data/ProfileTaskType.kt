/*
 * Task states for the profile: Default, Started, Expired, or Attention.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

enum class ProfileTaskType {
    Default,
    Started,
    Expired,
    Attention,
}
