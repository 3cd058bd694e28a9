package ru.alneria.sdk.directory

/**
 * Handler - id объекта, id-запрос для последующего поиска или текст для обработки пользователем
 *
 */
public class SuggestHandler private constructor(
  public val value: Any,
  private val index: Byte
) {
  /**
   * Two handlers are equal only if they have the same variant index and equal values. The same
   * value under another index never matches.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SuggestHandler) {
      return false
    }
    return index == other.index && value == other.value
  }

  /**
   * The cast cannot fail. The public constructors are the only way to set index, and each pairs it
   * with its own type. Index 0 is object, 1 is perform search, and 2 is incomplete text.
   */
  public val asIncompleteTextHandler: IncompleteTextHandler?
    get() = if (index == (2).toByte()) value as IncompleteTextHandler
     else null

  public val asObjectHandler: SuggestObjectHandler?
    get() = if (index == (0).toByte()) value as SuggestObjectHandler
     else null

  public val asPerformSearchHandler: PerformSearchHandler?
    get() = if (index == (1).toByte()) value as PerformSearchHandler
     else null

  override fun hashCode(): Int {
    // Example: index 1 with a value hash of 5 gives 31 + 5 = 36.
    val i = 31 * index.toInt()
    return i + value.hashCode()
  }

  /**
   * The else branch is unreachable through the public constructors. It throws only if index is
   * ever set outside 0 to 2.
   */
  public fun <T> match(
    objectHandler: (SuggestObjectHandler) -> T,
    performSearchHandler: (PerformSearchHandler) -> T,
    incompleteTextHandler: (IncompleteTextHandler) -> T
  ): T = when (index) {
    (0).toByte() -> objectHandler(value as SuggestObjectHandler)
    (1).toByte() -> performSearchHandler(value as PerformSearchHandler)
    (2).toByte() -> incompleteTextHandler(value as IncompleteTextHandler)
    else -> throw RuntimeException("Invalid variant index")
  }

  /**
   * Handler - id объекта, id-запрос для последующего поиска или текст для обработки пользователем
   */
  public constructor(incompleteTextHandler: IncompleteTextHandler) : this(incompleteTextHandler, 2)

  /**
   * Handler - id объекта, id-запрос для последующего поиска или текст для обработки пользователем
   */
  public constructor(objectHandler: SuggestObjectHandler) : this(objectHandler, 0)

  /**
   * Handler - id объекта, id-запрос для последующего поиска или текст для обработки пользователем
   */
  public constructor(performSearchHandler: PerformSearchHandler) : this(performSearchHandler, 1)

  /**
   * Only the value is printed. Variants whose values print alike cannot be told apart here.
   */
  override fun toString(): String = "SuggestHandler(${value})"

  public val isIncompleteTextHandler: Boolean
    get() = index == (2).toByte()

  public val isObjectHandler: Boolean
    get() = index == (0).toByte()

  public val isPerformSearchHandler: Boolean
    get() = index == (1).toByte()

  internal companion object
}
