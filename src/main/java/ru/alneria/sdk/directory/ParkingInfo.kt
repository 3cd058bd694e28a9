package ru.alneria.sdk.directory

/**
 * Параметры парковки
 *
 * @property type Тип парковки. Если `Null`, неопределено
 * @property purpose Назначение
 * @property access Доступ
 * @property pavingType Тип покрытия. Если `Null`, неопределено
 * @property isPaid Наличие платного паркинга
 * @property isIncentive Наличие условий поощрительного паркинга
 * @property forTrucks Разрешение парковки крупногабаритного транспорта на данном паркинге.
 * `true` — разрешена, `false` — не разрешена.
 * @property levelCount Количество уровней
 * @property capacity Вместимость
 */
public data class ParkingInfo(
  val type: ParkingType?,
  val purpose: ParkingPurpose,
  val access: ParkingAccess,
  val pavingType: ParkingPavingType?,
  val isPaid: Boolean,
  val isIncentive: Boolean,
  val forTrucks: Boolean,
  val levelCount: Short?,
  val capacity: ParkingCapacity?
) {

  /**
   * Internal and empty, it lets code in this module declare extension functions on
   * ParkingInfo.Companion without adding public API.
   */
  internal companion object
}
