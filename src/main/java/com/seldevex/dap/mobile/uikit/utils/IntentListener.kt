/*
 * Wraps a click callback in a class whose Parcelable code is generated by Parcelize.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class IntentListener(val clickAction: () -> Unit) : Parcelable
