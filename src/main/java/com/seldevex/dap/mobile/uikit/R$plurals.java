/*
 * Holds one plurals id, format_days, for quantity-dependent text.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$plurals {

    public static final int format_days = 0x7f120002;
}
