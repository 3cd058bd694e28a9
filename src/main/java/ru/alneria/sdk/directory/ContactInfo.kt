package ru.alneria.sdk.directory

/**
 * Контактные данные организации.
 */
data class ContactInfo(
    /**
     * Тип контакта.
     * Строковое представление (нет перечисляемого типа)
     */
    val type: String,
    /**
     * Отображаемое значение, которое необходимо показать в приложении для тапа
     * (номер телефона, логин в telegram, viber, whatsapp, etc или домен/подомен сайта, cайта, страницы в соцсети и т.д.).
     */
    val displayText: String,
    /**
     * Значение контакта (номер телефона, ссылка на сайт, почтовый адрес, etc).
     */
    val value: String,
    /**
     * Комментарий или обозначение контакта.
     */
    val comment: String?,
) {
    /**
     * Empty companion so extension functions can be declared on ContactInfo.Companion and called
     * as ContactInfo.foo() without an instance.
     */
    companion object
}
