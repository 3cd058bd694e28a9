/*
 * Two suggestor modes, each with a fixed integer code, 0 or 1.
 */
package ru.alneria.sdk.directory

public enum class SuggestorType(public val `value`: Int) {
  GENERAL(0),
  ROUTE_ENDPOINT(1),
  ;

  public companion object
}
