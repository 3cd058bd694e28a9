/*
 * Holds the Android resource id for the google_maps_key string.
 */
package com.seldevex.dap.mobile.geocoding;

public final class R$string {

    public static final int google_maps_key = 2132018586; // 0x7f14059a
}
