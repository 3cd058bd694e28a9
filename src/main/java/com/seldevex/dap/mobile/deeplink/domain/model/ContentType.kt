package com.seldevex.dap.mobile.deeplink.domain.model

/**
 * Each constant is reached from getContentType by exactly one key, except REFERRAL_LINK, which has
 * two. A new constant needs a key there.
 */
enum class ContentType {
    TASK_CARD,              // карточка задачи
    VACANCY_CARD,           // карточка вакансии
    TASK_LIST,              // список заданий
    PROJECT_CARD,           // карточка проекта
    PROJECT_LIST,           // список проектов
    CREATE_PROJECT,         // создание проекта
    PROFILE,                // профиль
    WALLET,                 // кошелек
    FAVORITES,              // избранное
    PASSPORT_CARD,          // паспорт
    PASSPORT_UPLOAD,        // загрузка паспорта
    REFERRAL_LINK,          // реферальный
    REFERRAL_BONUSES,       // реферальные бонусы
    PAYMENT_LIST,           // список платежей
    TUTORIAL_LIST,          // список туториалов
    CATEGORY_LIST,          // список категорий
    DOCUMENT_UPLOAD,        // загрузка документов
    REVIEW,                 // отзыв
    /**
     * Reached by "permatask-list". It is a separate type from PERMANENT_VACANCY_LIST, which is
     * reached by "permanent-vacancy-list".
     */
    PERMANENT_VACANCIES_LIST,// список постоянных вакансий
    ADDITIONAL_DATA,        // дополнительные данные
    PASSPORT_PHOTO,
    ABOUT_VENTRA,           // о Ventra
    SUPPORT,                // поддержка
    DOCUMENT_INFO,          // информация о документе
    FILTERED_MARKETPLACE,   // Отфильтрованная Вентра
    FILTERED_CATALOG,       // Отфильтрованный каталог
    APPLICATION_LINK,       // глубинка для свитча вентра и мой налог
    PROFILE_FISCAL,         // глубинка Данные для уплаты НПД
    FAQ_LIST,               // глубинка Список вопросов-ответов
    STORY,                 // глубинка для story
    CAMPAIGNS,
    TEST_LINK,                // тестовая глубинка
    FILTERS,
    ACTION,
    MAIN,                 // главный экран
    ACTIVE_TASKS,           // ссылка на КХ текущих задач
    PERMANENT_VACANCY_LIST          // ссылка на вакансии

}
