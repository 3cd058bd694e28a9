/*
 * Holds a generated Android plural resource ID, read through getQuantityString with a count.
 */
package com.seldevex.dap.mobile.core;

public final class R$plurals {
  public static final int time_in_numbers_hours = 2131886095;
}
