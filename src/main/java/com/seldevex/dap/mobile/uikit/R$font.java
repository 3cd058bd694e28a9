/*
 * Three font resource ids for the als_sirius bold, medium and regular faces.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$font {

    public static final int als_sirius_bold = 0x7f090000;
    public static final int als_sirius_medium = 0x7f090001;
    public static final int als_sirius_regular = 0x7f090002;
}
