package ru.alneria.sdk.directory

/**
 * Type of object in directory.
 */
enum class ObjectType (val `value`: Int) {
  /**
   * Administrative division.
   */
  ADM_DIV(0),
  
  /**
   * Attraction.
   */
  ATTRACTION(1),
  
  /**
   * Branch.
   */
  BRANCH(2),
  
  /**
   * Building or structure.
   */
  BUILDING(3),
  
  /**
   * Point specified only by coordinates.
   */
  COORDINATES(4),
  
  /**
   * Crossroad - intersection of two or more streets.
   */
  CROSSROAD(5),
  
  /**
   * Gate, entrance, or exit.
   */
  GATE(6),
  
  /**
   * Parking area.
   */
  PARKING(7),
  
  /**
   * Road.
   */
  ROAD(8),
  
  /**
   * Route.
   */
  ROUTE(9),
  
  /**
   * Station.
   */
  STATION(10),
  
  /**
   * Station entrance or exit.
   */
  STATION_ENTRANCE(11),
  
  /**
   * Station platform.
   */
  STATION_PLATFORM(12),
  
  /**
   * Street.
   */
  STREET(13),
  
  /**
   * Unknown.
   */
  UNKNOWN(14);
  
  /**
   * Each value currently equals its ordinal, from ADM_DIV 0 to UNKNOWN 14. Inserting an entry
   * mid-list would break that, so look up entries by value.
   */
  companion object {
  }
}
