/*
 * Pairs every RemoteScreenType constant with one fixed string tag and turns such a tag back into
 * its constant. The tag is the only data an entry carries. getValue in the companion walks the
 * entries in declaration order and returns the first one whose tag equals the given string
 * exactly, or UNDEFINED when none does. Because of that first-match rule, the order of entries
 * matters wherever two entries share a tag. Nothing is stored between calls, so getValue needs no
 * setup and can be called in any order.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * tag is the string that getValue compares against, and it is independent of the constant's name.
 * Renaming a constant leaves lookups unchanged, but editing a tag changes which incoming string
 * resolves to that entry. For example, TASK_TIME_BOOK is found only through "Qr_Code_Screen" and
 * SERVER_INFO only through "No_Server_Info", so trace strings by tag text rather than by constant
 * name.
 */
enum class RemoteScreenType(val tag: String) {
    /**
     * UNDEFINED is the fallback result of getValue. Any string that equals no tag, such as
     * "Camera_Old" or "camera", comes back as UNDEFINED rather than as null or an exception, so
     * callers of getValue receive a non-null value and must test for UNDEFINED themselves when an
     * unknown string matters.
     */
    UNDEFINED(""),

    COURSE_UNAVAILABLE_SHEET("LearningCourse_ErrorSheet"),

    FORCE_UPDATE_SCREEN("ForceUpdate"),

    SYSTEM_RESOURCE("SysResource"),

    /**
     * Tags are compared by exact, case-sensitive string equality. "Login_RoleSelect" yields
     * LOGIN_ROLE_SELECT, but "login_roleselect" or the same text with a trailing space resolves to
     * UNDEFINED, because getValue does no trimming or case folding.
     */
    LOGIN_ROLE_SELECT("Login_RoleSelect"),
    /**
     * The three employee welcome entries differ only in the last character of their tags, and each
     * of those three strings maps to exactly one entry. A value outside the declared set, such as
     * "Login_WelcomeScreen_Empl_4", has no entry and resolves to UNDEFINED.
     */
    LOGIN_WELCOME_SCREEN_EMPLOYEE1("Login_WelcomeScreen_Empl_1"),
    LOGIN_WELCOME_SCREEN_EMPLOYEE2("Login_WelcomeScreen_Empl_2"),
    LOGIN_WELCOME_SCREEN_EMPLOYEE3("Login_WelcomeScreen_Empl_3"),
    LOGIN_PHONE_INPUT("Login_PhoneInput"),
    LOGIN_SMS_CODE_INPUT("Login_SMSCodeInput"),

    INFO_SCREEN_CATEGORY_DESCRIPTION("InfoScreen_CategoryDescription"),
    INFO_SCREEN_SCORING_LOW_SCORE("InfoScreen_Scoring_LowScore"),
    /**
     * Tag prefixes do not always follow the constant's group. INFO_SCREEN_HOURS_NOT_CONFIRMED uses
     * "Ex_HoursNotConfirmed_InfoDlg" and INFO_SCREEN_DIRECTOR_BALANCE uses
     * "Director_No_Balance_Screen", so searching for an "InfoScreen" prefix in incoming strings
     * will not find every INFO_SCREEN entry.
     */
    INFO_SCREEN_HOURS_NOT_CONFIRMED("Ex_HoursNotConfirmed_InfoDlg"),
    INFO_SCREEN_DIRECTOR_BALANCE("Director_No_Balance_Screen"),
    INFO_SCREEN_FAQ("Faq_Screen"),
    INFO_SCREEN_ADD_TO_FAVORITE("Add_To_Fav"),
    /**
     * The two permission entries are told apart only by the end of their tags.
     * "IsAdd_To_Fav_PermissionIsOk" returns INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON and
     * "IsAdd_To_Fav_NoPermission" returns INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF. Neither
     * matches "Add_To_Fav", which belongs to INFO_SCREEN_ADD_TO_FAVORITE.
     */
    INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON("IsAdd_To_Fav_PermissionIsOk"),
    INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF("IsAdd_To_Fav_NoPermission"),
    INFO_SCREEN_ADDED_TO_FAVORITE("WeAdded_To_Fav"),
    INFO_SCREEN_ADDED_TO_FAVORITE_DELETED("WeAdded_To_Fav_Deleted"),
    INFO_SCREEN_TASK_FINISH_MONEY("BottomSheet_1stTaskFinish_Money"),
    INFO_SCREEN_TASK_FINISHED_NO_MONEY("BottomSheet_FinishedTask_NoMoney"),
    INFO_SCREEN_EXECUTOR_BLOCKED("Tutorial_Executor_Blocked"),
    INFO_SCREEN_PAYMENTS_PARTNERSHIP_1("InfoScreen_Payments_Partnership_1"),
    INFO_SCREEN_PAYMENTS_PARTNERSHIP_2("InfoScreen_Payments_Partnership_2"),
    INFO_SCREEN_PAYMENTS_PARTNERSHIP_3("InfoScreen_Payments_Partnership_3"),

    REGISTRATION_CATEGORY_SELECT_OVERLAY("Reg_CategorySelect_Overlay"),
    REGISTRATION_PERSONAL_INFO("Reg_PersonalInfo"),
    REGISTRATION_TASK_REGION_SELECT("Reg_TaskRegionSelect"),
    REGISTRATION_TASK_REGION_SELECT_LIST("Reg_TaskRegionSelect_List"),
    REGISTRATION_AGREEMENTS("Reg_Agreements"),
    REGISTRATION_CATEGORY_SELECT("Reg_CategorySelect"),
    REGISTRATION_SELF_EMPLOYEE_MAIN_SCREEN("Reg_SelfEmpl_Main"),
    REGISTRATION_SELF_EMPLOYEE_APP_SCREEN("Reg_SelfEmpl_App"),
    REGISTRATION_CTA_SCREEN("Reg_RegistrationCTA"),
    /**
     * A tag that extends another tag, such as "Reg_RegistrationCTA_Continue" after
     * "Reg_RegistrationCTA", never matches the shorter one, because getValue tests whole-string
     * equality rather than prefixes. "Reg_RegistrationCTA" returns REGISTRATION_CTA_SCREEN only,
     * and the longer string returns REGISTRATION_CTA_SCREEN_CONTINUE only.
     */
    REGISTRATION_CTA_SCREEN_CONTINUE("Reg_RegistrationCTA_Continue"),
    REGISTRATION_CTA_SCREEN_TASK("Reg_RegistrationCTA_Task"),
    REGISTRATION_SUPPORT_SCREEN("Reg_Support_Screen"),

    PASSPORT_PHOTO_START_SCREEN("PassportPhoto_StartScreen"),
    PASSPORT_PHOTO_MAIN_PAGE_OVERLAY("PassportPhoto_MainPageOverlay"),
    PASSPORT_PHOTO_MAIN_PAGE_SCAN("PassportPhoto_MainPageScan"),
    PASSPORT_PHOTO_MAIN_PAGE_SUCCESS("PassportPhoto_MainPage_Success"),
    PASSPORT_PHOTO_REGISTRATION_PAGE_OVERLAY("PassportPhoto_RegPageOverlay"),
    PASSPORT_PHOTO_REGISTRATION_PAGE_SCAN("PassportPhoto_RegPageScan"),
    PASSPORT_PHOTO_REGISTRATION_PAGE_SUCCESS("PassportPhoto_RegPage_Success"),
    PASSPORT_PHOTO_SELFIE_INSTRUCTION("PassportPhoto_SelfieInstruct"),
    PASSPORT_PHOTO_SELFIE_SCAN("PassportPhoto_SelfieScan"),
    PASSPORT_PHOTO_SELFIE_REVIEW("PassportPhoto_SelfieReview"),
    PASSPORT_PHOTO_SIGNATURE("PassportPhoto_Signature"),
    PASSPORT_PHOTO_TERMINATE("PassportPhoto_Terminate"),

    PASSPORT_DATA("PassportData"),
    AVAILABLE_TASKS_MAIN_LIST("AvailableTasks_MainList"),
    AVAILABLE_TASKS_TASK_CARD("AvailableTasks_TaskCard"),
    AVAILABLE_TASKS_TASK_REVIEW("AvailableTasks_TaskReview"),
    AVAILABLE_TASKS_MAIN_FILTER_CATEGORIES("AvailableTasks_MainList_MainFilter_Categories"),
    AVAILABLE_TASKS_MAIN_LIST_EMPTY_STATE("AvailableTasks_MainList_EmptyState"),
    AVAILABLE_TASKS_MAIN_LIST_FULL_STATE("AvailableTasks_MainList_FullState"),
    UNAUTH_TASKS_LIST_BOTTOM_SHEET("Unauth_TasksList_Task_BottomSheet"),
    UNAUTH_SUPPORT_WIDGET("Unauth_TasksList_SupportWidget"),

    MARKETPLACE_FILTERS("Marketplace_Filters"),
    NOTIFICATIONS_LIST("Notification_List"),
    NOTIFICATIONS_FISCAL_DETAILS("Notification_Fiscal_Details"),
    ACTIVITY_SERVICE_ERROR_SCREEN("Activity_Service_Error_Screen"),
    CONFIRMED_TASK_TASK_CARD("ConfirmedTask_TaskCard"),
    ACTIVE_TASK_TASK_CARD("ActiveTask_TaskCard"),
    SCORING_LOW_SCORE_BANNER("Scoring_LowScoreBanner"),
    REFERRAL_PROMO_BANNER("Referral_PromoBanner"),
    REFERRAL_LINK_SCREEN("Referral_LinkScreen"),
    REFERRAL_FRIEND_STATUS("Referral_FriendStatus"),
    REFERRAL_INFO_MESSAGE_REGISTERED("Referral_InfoMsg_Registered"),
    REFERRAL_INFO_MESSAGE_FINISHED("Referral_InfoMsg_Finished"),
    REFERRAL_INFO_MY_BONUS("Referral_Info_MyBonus"),
    REFERRAL_INFO_SCREEN("Referral_Info_Screen"),
    BONUS_SHEET("MyBonus_Sheet"),

    PROFILE_MAIN("Profile_Main"),
    PROFILE_MAIN_DELETE_ACCOUNT_DIALOG("Profile_Main_Deleteacc_DiscardDlg"),
    PROFILE_MAIN_DELETE_ACCOUNT("Profile_Main_DeleteAcc"),
    /**
     * PROFILE_MAIN and PROFILE_MAIN_SCREEN carry different tags, "Profile_Main" and
     * "Profilescreen_Main", so each resolves on its own even though the names look alike. The same
     * holds for the delete-account dialog entries in this block, where only the tag prefix
     * separates the profile variants from the support-screen variants below.
     */
    PROFILE_MAIN_SCREEN("Profilescreen_Main"),
    PROFILE_MAIN_SCREEN_DELETE_ACCOUNT("Profilescreen_Main_Deleteacc_DiscardDlg"),
    PROFILE_MAIN_SCREEN_DELETE_ACCOUNT_SUCCESS("Profilescreen_Main_Deleteacc_Sneckbar"),
    SUPPORT_CUSTOMER_MAIN("Cus_Supportscreen_Main"),
    SUPPORT_SCREEN_MAIN("Supportscreen_Main"),
    SUPPORT_SCREEN_MAIN_DELETE_ACCOUNT_DIALOG("Supportscreen_Main_Deleteacc_DiscardDlg"),
    SUPPORT_SCREEN_MAIN_DELETE_DIALOG("Supportscreen_Main_Deleteacc_Dlg"),
    SUPPORT_SCREEN_MAIN_DELETE("Supportscreen_Main_Deleteacc"),
    SUPPORT_SCREEN_MAIN_DELETE_ACCOUNT_DIALOG_SUCCESS("Supportscreen_Main_Deleteacc_Sneckbar"),
    COMMUNICATION_MAIN("Communication_Main"),

    PROJECT_DESCRIPTION_WIZARD("Project_DescWizard"),
    PROJECT_DESCRIPTION_WIZARD_DISCARD_DIALOG("Project_DescWizard_DiscardDlg"),
    PROJECT_DESCRIPTION_REVIEW("Project_DescWizard_Review"),
    /**
     * Underscores are part of the match. "Project_DescWizard" returns PROJECT_DESCRIPTION_WIZARD,
     * while "ProjectDescWizard_Main" and "ProjectDescWizard_Req" have no underscore after
     * "Project" and return their own entries. Adding or removing an underscore in an incoming
     * string therefore falls through to UNDEFINED.
     */
    PROJECT_DESCRIPTION_MAIN("ProjectDescWizard_Main"),
    PROJECT_DESCRIPTION_REQ("ProjectDescWizard_Req"),

    TASK_CONTACT_PERSON_EDIT("Task_ContactPersonEdit"),
    TASK_CARD_EARLY_CALL_MESSAGE("TaskCard_EarlyCallMessage"),
    TASK_CARD_EDIT("Task_EditCard"),
    TASK_CARD_CREATE("Task_CreateCard"),
    TASK_CARD_MOD_WINDOW_SURE("Task_Page_Modwindow_Sure"),
    TASK_CARD_MOD_WINDOW_PAY("Task_Page_Modwindow_Pay"),
    TASK_CARD_DELETE_PAGE("Task_Delete_Page"),
    TASK_CARD_DELETE_PAGE_NEED_REASON("Task_Delete_Page_NeedReason"),
    TASK_CARD_CANCEL_REASON("Executor_Task_Cancel_Reason_Screen"),
    TASK_FINISH_SELFIE_CHECK("Finish_SelfieCheck"),
    TASK_FINISH_DOC_CHECK("Finish_DocCheck"),
    /**
     * These tags contain hyphens and mixed-case words, as in "Favorite_yes3-5", and are matched
     * character for character. "Favorite_No3-5" returns TASK_FAVORITE_NO_3_5, but
     * "Favorite_Yes3-5" with a capital Y returns UNDEFINED. The digits and hyphen are never
     * parsed; they are plain text in the key.
     */
    TASK_FAVORITE_YES_3_5("Favorite_yes3-5"),
    TASK_FAVORITE_NO_3_5("Favorite_No3-5"),
    TASK_FAVORITE_YES_1_2("Favorite_yes1-2"),
    TASK_FAVORITE_NO_1_2("Favorite_No1-2"),
    TASK_FAVORITE_YES_3_5_NO_PUSH("Favorite_yes3-5_NoPush"),
    TASK_FAVORITE_YES_1_2_NO_PUSH("Favorite_yes1-2_NoPush"),
    TASK_RATE_SCREEN("RateTask_Screen"),
    TASK_RATE_RESULT_SCREEN("RateTask_ResultScreen"),
    TASK_CARD_BANNER_CATEGORY_TO_APPROVE("TaskCard_BannerCategory_ToApprove"),
    TASK_CARD_BANNER_CATEGORY_APPROVE_PROCESS("TaskCard_BannerCategory_ApproveProcess"),
    TASK_CARD_INFO_SCREEN_CATEGORY_TO_APPROVE("TaskCard_InfoScreen_CategoryToApprove"),
    TASK_CARD_INFO_SCREEN_CATEGORY_APPROVE_PROCESS("TaskCard_InfoScreen_CategoryApproveProcess"),
    TASK_CARD_BANNER_TEST_LINK("TaskCard_BannerTestLink"),
    CLIENT_TASK_PAGE("Client_Task_Page"),
    CLIENT_TASK_PAGE_EDITION("Client_Task_Page_Edition"),
    TASKS_SCREEN("MyTasks_Screen"),
    TASKS_TASK_CARD("MyTasks_TaskCard"),
    TASKS_TASK_CARD_DETAILS("MyTasks_TaskCard_Details"),
    TASKS_TASK_CARD_DETAILS_INFO("MyTasks_TaskCard_Details_Info"),
    TASKS_ACTIVE_TASKS("MyTasks_ActiveTasks_Screen"),
    TASKS_FINISHED_TASKS("MyTasks_FinishedTasks_Screen"),
    TASKS_CANCELLED_TASKS("MyTasks_CancelledTasks_Screen"),
    TASKS_TASK_ACCEPTED("Vacancy_Accepted"),
    TASKS_PHOTO_DESCRIPTION("MyTasks_TaskCard_Photo_Description"),

    TASK_HOURS_TO_CONFIRM_RATE_DIALOG("HoursToConfirm_RateDlg"),
    TASK_HOURS_TO_CONFIRM_REASON_DIALOG("HoursToConfirm_ReasonDlg"),
    TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN("HoursToConfirm_ExScreen"),
    TASK_HOURS_TO_CONFIRM_EXECUTOR_INFO_DIALOG("HoursToConfirm_ExInfoDlg"),
    TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG("HoursToConfirm_AreYouSureDlg"),
    TASK_HOURS_TO_CONFIRM_PHOTO_SCREEN("HoursToConfirm_PhotoScreen"),
    TASK_HOURS_TO_CONFIRM_CONFIRM_DIALOG("HoursToConfirm_ConfirmDlg"),

    PROFILE_DOCUMENT_LIST("Profile_Docs_List"),
    PROFILE_DOCUMENTS_ADD_DIALOG("Profile_Docs_AddDialog"),
    PROFILE_DOCUMENTS_MAIN("Profile_Docs_DocMain"),
    PROFILE_DOCUMENTS_MAIN_RESET_DIALOG("Profile_Docs_DocMain_ResetDialog"),
    PROFILE_MEDBOOK_SCREEN("MedbookScreen"),
    PROFILE_DOCS_VIEW_PHOTO("Profile_Docs_ViewPhoto"),
    PROFILE_DOCS_VIEW_PHOTO_DELETE_DIALOG("Profile_Docs_ViewPhoto_DeleteDialog"),
    PROFILE_DOCS_DOC_PHOTO_REVIEW("Profile_Docs_DocPhotoReview"),
    PROFILE_DOCS_DOC_PHOTO_SCAN("Profile_Docs_DocPhotoScan"),
    PROFILE_PASS_PHOTO_SCREEN("Take_Pass_Photo_Screen"),
    PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG("Profile_Payments_CardDetails_DeleteDlg"),
    PROFILE_PAYMENTS_INFO_MESSAGE_PARTNERSHIP("Profile_Payments_InfoMsg_Partnership"),
    PROFILE_PAYMENTS_PAYOUT_LIST_OVERLAY("Profile_Payments_PayoutList_Overlay"),
    PROFILE_PAYMENTS_PAYOUT_LIST("Profile_Payments_PayoutList"),
    PROFILE_PAYMENTS_RECEIPT_LIST("Profile_Payments_ReceiptList"),
    PROFILE_PAYMENTS_RECEIPT("Profile_Payments_Receipt"),
    PROFILE_PAYMENTS_RECEIPT_CANCELLATION("Profile_Payments_ReceiptCancellation"),

    PROFILE_FISCAL_LOADER_SCREEN("Profile_Fiscal_LoaderScreen"),
    PROFILE_FISCAL_ERROR_SCREEN("Profile_Fiscal_ErrorScreen"),
    PROFILE_FISCAL_SCREEN("Profile_Fiscal"),
    TASK_PAGE("Task_Page"),
    TASK_PAGE_LONG_TAP_INFO_MESSAGE("Task_Page_Long_Tap_InfoMessage"),
    CAMERA("Camera"),
    CHAT_PHOTO("ChatPhoto"),
    PHOTO_CHECK("PhotoCheck"),
    SERVER_INFO("No_Server_Info"),
    STORY_GROUP("StoryGroup"),
    STORY_GROUP_PAGE("StoryGroupPage"),
    PROFILE_PAYMENTS_ACCRUALS_LIST("Profile_Payments_AccrualsList"),
    PROFILE_PAYMENTS_CARD_SELECTION("Profile_Payments_CardSelection"),
    PROFILE_PAYMENTS_CARD_DETAILS("Profile_Payments_CardDetails"),
    PROFILE_PAYMENTS_SUCCESS("Profile_Payments_Success"),
    MARKETPLACE_FILTERED_SHEET("Marketplace_FilteredSheet"),
    MARKETPLACE_FILTERED_SHEET_TASK("Marketplace_FilteredSheet_Task"),
    MARKETPLACE_SCREEN_VACANCY_TAP("Marketplace_Screen"),

    VACANCY_CARD("VacancyCard"),

    STARTUP_MESSAGE("OnStartupMessage"),

    NAVIGATION_DRAWER("NavDrawer"),

    /**
     * The five start-task entries are distinct tags, and getValue picks among them only by the
     * exact string. No number or time is read out of a tag such as
     * "BottomSheet_StartTask_4hoursleft", so a new bucket needs its own entry with its own tag.
     */
    START_TASK_4_HOURS_LEFT("BottomSheet_StartTask_4hoursleft"),
    START_TASK_15_MINUTES_LEFT("BottomSheet_StartTask_15minleft"),
    START_TASK_TIME_TO_START("BottomSheet_StartTask_Timetostart"),
    START_TASK_LESS_1_HOUR_PASSED("BottomSheet_StartTask_less1hourpassed"),
    START_TASK_MORE_1_HOUR_PASSED("BottomSheet_StartTask_more1hourpassed"),

    DIRECTOR_CODE_INSERT("Director_Code_Insert"),
    DIRECTOR_REGISTRATION_SCREEN("Director_Registration_Screen"),
    DIRECTOR_REGISTRATION_SENT_SCREEN("Director_Request_Is_Sent_Screen"),
    DIRECTOR_REGISTRATION_PROCESS_SCREEN("Adding_In_Process_Screen"),
    PROFILE_PAYMENTS_INFO_MESSAGE_SELF_EMPLOYEE("Profile_Payments_InfoMsg_SelfEmployee"),

    PROFILE_PAYMENTS_PAYMENT_IN_PROGRESS("Profile_Payments_PaymentInProgress"),
    PROFILE_PAYMENTS_PAYMENT_ERROR_MESSAGE("Profile_Payments_PaymentErrorMsg"),
    /**
     * The numbered tags ending in 1 through 5 are five separate entries. The number is part of the
     * string and is not interpreted, so "InfoScreen_Payments_HowToWithdraw_6" resolves to
     * UNDEFINED until an entry with that exact tag is added.
     */
    INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_1("InfoScreen_Payments_HowToWithdraw_1"),
    INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_2("InfoScreen_Payments_HowToWithdraw_2"),
    INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_3("InfoScreen_Payments_HowToWithdraw_3"),
    INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_4("InfoScreen_Payments_HowToWithdraw_4"),
    INFO_SCREEN_PAYMENTS_HOW_TO_WITHDRAW_5("InfoScreen_Payments_HowToWithdraw_5"),

    POLICIES_ACCEPTION_SCREEN("Policies_Acception_Screen"),
    TASK_PHOTO("Task_Photo"), //Нажатие из таск инфо на фото (фото списания)
    TASK_INFO("Task_Info"), //Нажатие на микророль из фото (фото списания)
    TASK_TIME_BOOK("Qr_Code_Screen"),
    NO_SERVER_SCREEN("No_Server_Screen"),
    LAYOUT_EXECUTOR_INSTRUCTIONS("Layout_Executor_Instructions"),
    LAYOUT_EXECUTOR_CATEGORIES("Layout_Executor_Categories"),
    LAYOUT_EXECUTOR_CALENDAR("Layout_Executor_Calendar"),
    LAYOUT_CLIENT_HELP("Layout_Client_Help"),
    LAYOUT_CLIENT_INSTRUCTIONS("Layout_Client_Instructions"),
    EXECUTOR_BOTTOM_NAVIGATION("Executor_Bottom_Navigation"),
    EXECUTOR_MAIN("Executor_Main"),
    /**
     * "NewMain" is a prefix of the tags of the MAIN_COMMON entries that follow, but whole-string
     * matching keeps them apart. "NewMain" returns only EXECUTOR_MAIN_COMMON, and "NewMain_Brands"
     * returns only MAIN_COMMON_BRANDS.
     */
    EXECUTOR_MAIN_COMMON("NewMain"),
    MAIN_COMMON_FOR_YOU("NewMain_ForYou"),
    MAIN_COMMON_BRANDS("NewMain_Brands"),
    MAIN_COMMON_CAMPAIGNS("NewMain_Campains"),
    MAIN_COMMON_MALLS("NewMain_Malls"),
    EXECUTOR_FAVORITE("Executor_Favorite"),
    EXECUTOR_FAVORITE_EMPTY("Executor_Favorite_Empty"),
    EXECUTOR_FAVORITE_NON_AUTH("Executor_Favorite_NonAuth"),
    EXECUTOR_WALLET("Executor_Wallet"),
    EXECUTOR_WALLET_NON_AUTH("Executor_Wallet_NonAuth"),
    EXECUTOR_PROFILE("Executor_Profile"),
    EXECUTOR_PROFILE_INFO("Executor_Profile_InfoClick"),
    EXECUTOR_PROFILE_NON_AUTH("Executor_Profile_NonAuth"),
    EXECUTOR_PROFILE_EDIT_MY_DATA("Executor_Profile_MyData"),
    /**
     * EXECUTOR_PROFILE_EDIT_MY_DATA owns the plain "Executor_Profile_MyData" tag, while
     * EXECUTOR_PROFILE_MY_DATA owns the longer tag ending in "_EmailIsNotConfirmed". Check the
     * tag, not the constant name, before choosing which of the two to use or to look up.
     */
    EXECUTOR_PROFILE_MY_DATA("Executor_Profile_MyData_EmailIsNotConfirmed"),
    EXECUTOR_PROFILE_EMAIL_WAS_SENT("Executor_Profile_MyData_EmailWasSent_BottomSheet"),
    EXECUTOR_PROFILE_EMAIL_CONFIRMATION("Executor_Profile_MyData_EmailConfirmation_BottomSheet"),
    EXECUTOR_PROFILE_DELETE_SENT("Executor_Profile_MyData_DeleteRequestIsSent"),
    EXECUTOR_PROFILE_DELETE_DIALOG("Executor_Profile_MyData_DeleteRequestConfirmationDialogue"),
    EXECUTOR_MY_TASKS("Executor_MyTasks"),
    EXECUTOR_MY_TASKS_NON_AUTH("Executor_MyTasks_NonAuth"),
    DEEPLINK("DeepLink"),
    EXECUTORS_LIST("Executor_List"),
    PUSH_ALLOW_SUPPORT_BOTTOM_SHEET("PushAllow_Support_BottomSheet"),
    PUSH_ALLOW_1ST_TASK_TAKE_BOTTOM_SHEET("PushAllow_1stTaskTake_BottomSheet"),
    PUSH_ALLOW_DOC_SENT_BOTTOM_SHEET("PushAllow_DocSent_BottomSheet"),
    EMAIL_2ND_TASK_FINISH_BOTTOM_SHEET("Email_2ndTaskFinish_BottomSheet"),
    BOTTOM_SHEET_NO_GEO("Bottom_Sheet_NoGeo"),
    BOTTOM_SHEET_FAR_FOR_OUTLET("Bottom_Sheet_FarFromOutlet"),
    BOTTOM_SHEET_WITHDRAW_MONEY("Bottom_Sheet_WithdrawMoney"),
    BOTTOM_SHEET_INVITE_EXECUTOR("Bottom_Sheet_Add_Executor"),
    ZENDESK_UNAVAILABLE("ZendeskUnavailable"),
    BANNER("Banner"),
    MARKETPLACE_SCREEN_NEW("NewMarketplace"),

    //Виджеты сегодня
    WIDGET_ACTIVE_TASK_4HOURS("Widget_ActiveTask_4hours"),
    WIDGET_ACTIVE_TASK_15MIN("Widget_ActiveTask_15min"),
    WIDGET_ACTIVE_TASK_0MIN("Widget_ActiveTask_0min"),

    //Виджеты заданий
    WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR("Widget_Task_Begun_less1hour"),
    WIDGET_ACTIVE_TASK_BEGUN_MORE_1HOUR("Widget_Task_Begun_more1hour"),
    WIDGET_CANCELLED_TASK("Widget_Task_Cancelled"),

    //Виджеты Деньги и выплаты
    WIDGET_MONEY("Widget_Money"),
    //Серия виджетов с проверками Документов
    WIDGET_PASSPORT_NO("Widget_NoPassport"),
    WIDGET_PASSPORT_CHECK("Widget_PassportCheck"),
    WIDGET_PASSPORT_OK("Widget_PassportOk"),
    WIDGET_PASSPORT_CHANGE_REQUEST("Widget_PassportChangeRequest"),
    WIDGET_MED_ADD("Widget_Add_Med"),
    WIDGET_MED_CHECK("Widget_MedCheck"),
    WIDGET_MED_OK_ADD_DOCS("Widget_MedOk_AddDocs"),
    WIDGET_MED_OK_NO_DOCS("Widget_MedOk_NoDocToAdd"),
    WIDGET_MED_CHANGE_REQUEST("Widget_MedChangeRequest"),
    WIDGET_SNILS_ADD("Widget_Add_SNILS"),
    WIDGET_SNILS_CHECK("Widget_SNILSCheck"),
    WIDGET_SNILS_ADD_ALERT("Add_SNILS_Alert"),
    WIDGET_SNILS_CHANGE_REQUEST("Widget_SNILSChangeRequest"),
    WIDGET_SNILS_OK_ADD_DOCS("Widget_SNILSOk_AddDocs"),
    WIDGET_SNILS_OK_NO_DOCS("Widget_SNILSOk_NoDocToAdd"),
    WIDGET_REFERRAL("Widget_Referral"),
    WIDGET_GEO("Widget_Geo"),
    WIDGET_PUSH("Widget_Push"),
    WIDGET_BLOCKING("Widget_BlockAcc"),
    WIDGET_BLOCKING_TEMP("Widget_TempBlockAcc"),
    WIDGET_INN("Widget_Antifraud"),
    WIDGET_PARENTAL_CONSENT_ADD("Widget_ParentalConsent"),
    DOC_MAIN_SNILS("DocMain_SNILS"), //из странички добавления СНИЛСа (тап по шеврону)
    /**
     * ADDRESS_SUGGEST shares its tag "Address_Choice_Screen" with ADDRESS_CHOICE_SCREEN further
     * down. getValue returns the first match in declaration order, so that string resolves to
     * ADDRESS_SUGGEST, and moving the two entries relative to each other would change which
     * constant the lookup yields.
     */
    ADDRESS_SUGGEST("Address_Choice_Screen"), // МГ при создании точки
    OUTLET_SUGGEST("Outlet_List"), // Список точек
    OUTLET_CHOICE_SUGGEST("Outlet_Choice_Screen"), // МГ из списка точек (создание)
    OUTLET_ADDRESS_SUGGEST("Outlet_AdressSearch"), // МГ из списка точек (редактирование)
    OUTLET_CREATE("Outlet_Create"), // Создание из списка точек
    OUTLET_EXIST("Outlet_AdressShow"), // Редактирование из списка точек
    WALLET_QUERY_OPEN_SCREEN("QueryOpenScreen"), // Запрос на выплату скоро будет активен
    WALLET_QUERY_ERROR_SERVER("BadQueryServerError"), // Прочие ошибки запроса выплаты от сервера
    WALLET_QUERY_ERROR_SMZ_1("BadQuerySmzError1"), // Запрещено отправлять запрос на выплату на карту, соответствующую самозанятым
    WALLET_QUERY_ERROR_SMZ_2("BadQuerySmzError2"), // Запрос заблокирован по причине того что выплата на карту, соответствующую самозанятым
    WALLET_QUERY_ERROR_PARTNER("BadQueryPartnerError"), // Ошибка запроса выплаты в случае неактивной связки самозанятого и партнера, но все прочие условия выполнены
    WALLET_QUERY_ERROR_CARD("BadQueryCardError"), // Ошибка в данных карты при отправке запроса выплаты
    WALLET_QUERY_CHECK_ERROR("BadQueryCheckError"), // Ошибка при получении фискального чека
    ONBOARDING_ADDRESS_REQUEST("Onboarding_Address_Request"), //Окно «Подработка в вашем городе» из онбординга
    CITY_CONFIRM_SCREEN("City_Confirm_Screen"), //Окно «Подтверждение нахождения в городе»
    CITY_CHOICE_SCREEN("City_Choice_Screen"), //Окно «Выбор/указание города»
    ADDRESS_CONFIRM_SCREEN("Address_Confirm_Screen"), //Окно «Подтверждение нахождения по адресу» NB «Не смогли определить ...» тоже здесь
    ADDRESS_CHOICE_SCREEN("Address_Choice_Screen"), //Окно «Выбор/указание адреса»
    PUSH_ACCESS_SCREEN("Push_Access_Screen"), //Для маркетплейса: Запрос на разрешение пушей, нажатие на кнопку «Включить»
    EMPTY_MARKETPLACE_SCREEN("Empty_Marketplace_Screen"), //Появление экрана «Нет заданий»
    EMPTY_MARKETPLACE_SCREEN_REG("Empty_Marketplace_Screen_Regzone"), //Появление экрана «Нет заданий в регионе `regionName`" for NOT_REGZONE
    EMPTY_MARKETPLACE_SCREEN_REG_REGION("Empty_Marketplace_Screen_NoVacancies_in_Region"), //Появление экрана «Нет заданий в регионе `regionName`" for Region
    BOTTOM_SHEET_RECOMMEND_OVERBOOKING("BottomSheet_Recommend_Overbooking"),//Появление алерта «Овербукинг» - для рекомендованного задания
    BOTTOM_SHEET_TASK_CANCEL("BottomSheet_Task_Cancel"),//Появление алерта «Отмена заданий» - для менеджера задания
    BOTTOM_SHEET_RECOMMEND_TASK_CANCEL("BottomSheet_Recommend_Task_Cancel"),//Появление алерта «Задание отменено» - для рекомендованного задания
    BOTTOM_SHEET_TASK_CANCEL_EXECUTOR("BottomSheet_Task_Cancel_Exe"),//Появление алерта «Отмена задания исполнителем» - для менеджера задания
    BOTTOM_SHEET_RECOMMEND_TASK_CANCEL_EXECUTOR("BottomSheet_Recommend_Task_Cancel_Exe"),//Появление алерта «Отмена задания исполнителем» - для рекомендованного задания
    BOTTOM_SHEET_RECOMMEND_TASK_ERROR("BottomSheet_Recommend_Task_Error"),//Появление алерта «Возникла ошибка» - для рекомендованного задания
    BOTTOM_SHEET_TASK_ERROR("BottomSheet_Task_Error"),//Появление алерта «Возникла ошибка» - для менеджера задания
    BOTTOM_SHEET_TASK_FIRST_TAKE("BottomSheet_1sttasktake"),//Появление алерта «Ваше первое задание» - для менеджера задания
    /**
     * The "-1" and "-2" endings are literal characters. "SignOpenScreen-1" returns
     * CATEGORY_SIGN_OPEN_SCREEN and "SignOpenScreen-2" returns CATEGORY_SIGNING_OPEN_SCREEN.
     * "SignOpenScreen" alone, or a version with an underscore instead of the hyphen, resolves to
     * UNDEFINED.
     */
    CATEGORY_SIGN_OPEN_SCREEN("SignOpenScreen-1"),
    CATEGORY_SIGNING_OPEN_SCREEN("SignOpenScreen-2"),
    PROFILE_ACTION_LIST("Profile_ActionsList"),
    ACTION_PAGE("ActionsPage"),
    /**
     * Some tags are entirely lowercase, like this one and "deffered_deeplink" below. Because
     * matching is case-sensitive, "Withdrawal_Delay_Screen" comes back as UNDEFINED, so incoming
     * strings must use exactly the casing written here.
     */
    WITHDRAWAL_DELAY_SCREEN("withdrawal_delay_screen"),
    PERSONAL_BONUS_MAIN("NewMain_PersonalBonus"),
    PERSONAL_BONUS_PROFILE("Profile_PersonalBonus"),
    PERSONAL_BONUS_ACTIVE("ActiveBonusScreen"),
    PERSONAL_BONUS_CONDITION("BonusConditionsScreen"),
    PERSONAL_BONUS_EXPIRED("ExpiredBonusScreen"),
    DEEPLINK_DEFERRED("deffered_deeplink"),
    ADJUST_LINK("Adjust_link"),
    DEEPLINK_DEFERRED_LEAD_SUCCESS("Lead_Success"),
    FILTERED_MARKET_UN_AUTH("Filtered_Market_UnAuth"),
    FILTERED_CATALOG("Filtered_Catalog"),
    FILTER_SCREEN("Filter_Screen"),
    FILTERED_MARKET_BONUS("Filtered_Market_Bonus"),
    FILTERED_MARKET_BONUS_EMPTY("Filtered_Market_Bonus_Empty"),
    DEEPLINK_PHONE_INPUT("TaskcardPhoneInput"),
    DEEPLINK_TASK_SUCCESS("SuccessScreenApplyTask"),
    SCAN_QR_CODE_SCREEN("ScanQRCodeScreen"),
    BOTTOM_SHEET_QR_SCAN_START("BottomSheet_ScanQRCode_Start"),
    BOTTOM_SHEET_QR_SCAN_END("BottomSheet_ScanQRCode_End"),
    BOTTOM_SHEET_QR_SCAN_ERROR("BottomSheet_ScanQRCode_Error"),
    BOTTOM_SHEET_QR_SCAN_PERMISSION("BottomSheet_ScanQRCode_Permission"),
    INTRO_SCREEN_ONE("Intro_Screen_1"), // Просмотр интро-экрана 1
    INTRO_SCREEN_TWO("Intro_Screen_2"), // Просмотр интро-экрана 2
    INTRO_SCREEN_THREE("Intro_Screen_3"), // Просмотр интро-экрана 3

    /**
     * CLIENT_QR_SCAN_SCREEN ("Client_QRScanScreen") and SCAN_QR_CODE_SCREEN ("ScanQRCodeScreen")
     * are separate entries with unrelated tags, so a lookup for one never returns the other. The
     * same applies to the QR bottom-sheet entries above, which all carry distinct tags.
     */
    CLIENT_QR_SCAN_SCREEN("Client_QRScanScreen"), // Показ QR-сканера
    CLIENT_QR_START_ACTIVITY_SCREEN("Client_QR_StartActivityScreen"), // Начало активности
    CLIENT_QR_END_ACTIVITY_SCREEN("Client_QR_EndActivityScreen"), // Окончание активности
    SHOW_QR_CODE_BOTTOM_SHEET("Show_QR_Code_BottomSheet"), //Просмотр QR-кода на шите
    /**
     * Before adding an entry after this one, make sure its tag differs from every existing tag.
     * getValue stops at the first equal tag, so a later entry with a repeated tag would lose to
     * the earlier one in every lookup.
     */
    CLIENT_PROJECT_ACTIVE_TASK_LIST("Client_Project_ActiveTaskList"), //Просмотр списка активных заданий в проектах

    ;


    /**
     * The semicolon above closes the entry list, and Kotlin requires it because the enum body
     * continues with members. getValue lives in the companion object, so callers write
     * RemoteScreenType.getValue(tag) without needing an instance.
     */
    companion object {
        /**
         * Scans values() from the first declared entry to the last and stops at the first tag
         * equal to value. The cost grows with the number of entries on each call, and no map is
         * built or cached. For example, "Camera" matches CAMERA and returns it, and "Profile_Main"
         * returns PROFILE_MAIN rather than PROFILE_MAIN_SCREEN. A string such as "NoSuchTag" finds
         * nothing, so the elvis operator yields UNDEFINED.
         */
        fun getValue(value: String): RemoteScreenType = values().firstOrNull{ it.tag == value } ?: RemoteScreenType.UNDEFINED
    }
}
