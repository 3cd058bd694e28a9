/*
 * Two-valued outcome for one shift, which ShiftsItem writes to parcels by constant name.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

enum class ShiftsAcceptState { Success, Error }
