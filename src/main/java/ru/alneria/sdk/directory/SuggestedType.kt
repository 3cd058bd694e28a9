/*
 * Lists suggested-object kinds, each paired with a fixed integer code that runs from 0 to 18 in
 * declaration order.
 */
package ru.alneria.sdk.directory

public enum class SuggestedType(public val `value`: Int) {
  ADM_DIV(0),
  ATTRACTION(1),
  ATTRIBUTE(2),
  BRANCH(3),
  BUILDING(4),
  COORDINATES(5),
  CROSSROAD(6),
  GATE(7),
  ORG(8),
  ORG_CATEGORY(9),
  PARKING(10),
  ROAD(11),
  ROUTE(12),
  STATION(13),
  STATION_ENTRANCE(14),
  STATION_PLATFORM(15),
  STREET(16),
  TEXT(17),
  UNKNOWN(18),
  ;

  public companion object
}
