package ru.alneria.sdk.directory

import ru.alneria.sdk.Context
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject

public class SearchManager(
  nativePtr: Long
) : NativeObject(nativePtr) {
  /**
   * Called by the collector as a fallback only. createOnlineManager's contract still requires an
   * explicit close() once the manager is no longer used.
   */
  public fun finalize() {
    close()
  }

  /**
   * Выполнить поиск по запросу
   *
   * @param query описание запроса: категории, дополнительные единицы-предметы (тип товара и марка),
   * описание самого запроса (прямой запрос, поиск по категории)
   *
   * @return future с [SearchResult]
   */
  public external fun search(query: SearchQuery): Future<SearchResult>

  /**
   * Запрос для получения карточки обьекта по его objectId
   *
   * @param objectId
   *
   * @return future с результатом [DirectoryObject], который может быть пустым, если обьект не найден
   */
  public external fun searchByDirectoryObjectId(objectId: DirectoryObjectId): Future<DirectoryObject>

  /**
   * Запрос для получения карточки обьекта по его id
   *
   * @param id
   *
   * @return future с результатом [DirectoryObject], который может быть пустым, если обьект не найден
   */
  public external fun searchById(id: String): Future<DirectoryObject>

  /**
   * Выполнить поиск подсказок по тексту запроса
   *
   * @param query текст поиска и различные параметры
   *
   * @return future с [SuggestResult]
   */
  public external fun suggest(query: SuggestQuery): Future<SuggestResult>

  /**
   * This is the only factory. The manager searches online, so the key behind the given context
   * must allow online use, or the methods above will not work online.
   */
  public companion object {
    /**
     * Создаёт менеджер поиска, который выполняет поиск в режиме онлайн. Чтобы метод работал онлайн,
     * ключ должен служить для работы в онлайне.
     *
     * @param context Контекст приложения
     *
     * @return Менеджер поиска, который выполняет поиск в онлайне. Возвращённый объект необходимо
     * закрыть после использования методом close()
     */
    @JvmStatic
    public external fun createOnlineManager(context: Context): SearchManager
  }
}
