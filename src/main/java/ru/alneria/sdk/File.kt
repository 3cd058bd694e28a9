package ru.alneria.sdk

/** Объект для работы с файлами. */
public class File internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Конструктор объекта. Следует использовать для доступа к файлу из памяти устройства.
     *
     * @param path путь до файла
     */
    public constructor(path: String) : this(0) {
        // The object is first built with pointer 0, because _constructor is an instance method and
        // needs the object to exist. It then sets the object up for path.
        this._constructor(path)
    }

    private external fun _constructor(path: String)

    /**
     * Runs close when the collector finalizes this object, so a File that was never closed still
     * reaches close.
     */
    public override fun finalize() {
        close()
    }

    public companion object {
        /**
         * Создание файла из ассета приложения.
         *
         * @param context контекст
         * @param path Путь до файла.
         *
         * @return Файл.
         */
        @JvmStatic
        public external fun fromAsset(context: Context, path: String): File

        /**
         * Создание файла из строкового представления, например, XML, JSON.
         *
         * @param contents Строка, представляющая содержимое файла.
         *
         * @return Файл.
         */
        @JvmStatic
        public external fun fromString(contents: String): File
    }
}
