/*
 * Holds Android string resource IDs for the core module, read through Resources.getString or
 * Context.getString. The integers are assigned by the Android build and can change between builds,
 * so code should refer to the named constants rather than their numeric values and should not
 * store the numbers across app versions.
 */
package com.seldevex.dap.mobile.core;

public final class R$string {
  /**
   * Chat message item resources; how many placeholders a description or format takes is defined in
   * the string resource itself, so callers must pass matching arguments to getString(id, args).
   */
  public static final int chat_message_item_day_description = 2132017468;

  public static final int chat_message_item_initials_description = 2132017469;

  public static final int chat_message_item_time_format = 2132017470;

  public static final int chat_message_item_user_name_and_surname_description = 2132017471;

  /**
   * The _2 suffix is part of the resource name and must be kept exactly when this constant is
   * referenced.
   */
  public static final int create_vacancy_data_date_standard_full_2 = 2132017518;

  public static final int create_vacancy_data_date_time = 2132017519;

  public static final int create_vacancy_data_time_description = 2132017520;

  /**
   * Pay item status labels resolve to text in the current locale, so logic should compare these
   * IDs or the underlying status, never the displayed text.
   */
  public static final int dap_pay_item_awaiting_confirmation = 2132017523;

  public static final int dap_pay_item_conflict_resolution = 2132017525;

  /**
   * Like every string resource, these resolve through the device configuration, so their values
   * can differ with resource qualifiers.
   */
  public static final int date_extension_date_format = 2132017531;

  public static final int date_extension_en_language = 2132017532;

  public static final int date_extension_gb_country = 2132017534;

  public static final int date_format_card = 2132017546;

  public static final int date_format_day_month_day_week = 2132017550;

  public static final int date_format_minutes_short_format = 2132017559;

  public static final int date_format_today = 2132017574;

  public static final int date_format_work_item = 2132017578;

  /**
   * Day-of-week labels come in short and full pairs, such as day_of_week_item_mon and
   * day_of_week_item_monday. Each is a separate ID, so switching between short and full text means
   * choosing a different constant.
   */
  public static final int day_of_week_item_fri = 2132017581;

  public static final int day_of_week_item_friday = 2132017582;

  public static final int day_of_week_item_mon = 2132017583;

  public static final int day_of_week_item_monday = 2132017584;

  public static final int day_of_week_item_sat = 2132017585;

  public static final int day_of_week_item_saturday = 2132017586;

  public static final int day_of_week_item_sun = 2132017587;

  public static final int day_of_week_item_sunday = 2132017588;

  public static final int day_of_week_item_thu = 2132017589;

  public static final int day_of_week_item_thursday = 2132017590;

  public static final int day_of_week_item_tue = 2132017591;

  public static final int day_of_week_item_tuesday = 2132017592;

  public static final int day_of_week_item_wed = 2132017593;

  public static final int day_of_week_item_wednesday = 2132017594;

  /**
   * Paired with the _start_null entry that follows; the two are separate IDs, so any choice
   * between them is made by the caller, not by the resource.
   */
  public static final int detailed_vacancy_item_add_end_time_format_start_not_null = 2132017611;

  public static final int detailed_vacancy_item_add_end_time_format_start_null = 2132017612;

  public static final int detailed_vacancy_item_date_standard_full = 2132017615;

  public static final int detailed_vacancy_item_date_start_time_description = 2132017616;

  public static final int detailed_vacancy_item_date_time = 2132017617;

  public static final int detailed_vacancy_item_date_time_short_description = 2132017618;

  public static final int detailed_vacancy_item_day_time_description = 2132017619;

  public static final int detailed_vacancy_item_time_short_description = 2132017623;

  public static final int detailed_vacancy_item_time_short_with_hours_description = 2132017624;

  /**
   * Read as a string resource like the others; its value lives in the resources, not in this
   * class.
   */
  public static final int image_helper_file_provider_path = 2132018630;

  /**
   * Two distinct IDs; the language they resolve to is fixed by the chosen constant, not by the
   * device locale.
   */
  public static final int localizer_en = 2132018684;

  public static final int localizer_ru = 2132018685;

  /**
   * Approve and decline texts have separate IDs, so mapping a status to its text needs one branch
   * per constant.
   */
  public static final int message_data_categories_approve = 2132018813;

  public static final int message_data_categories_decline = 2132018814;

  public static final int message_data_email_accepted = 2132018815;

  public static final int message_data_passport_data_accepted = 2132018816;

  public static final int message_data_pay_info_accepted = 2132018817;

  public static final int message_data_pay_info_decline = 2132018818;

  public static final int project_shift_config_photo_selfie = 2132019304;

  /**
   * Transfer texts for error, partial and pending states; the sdr_pay_item entries below form a
   * separate set with their own IDs.
   */
  public static final int request_pay_item_transfer_error = 2132019412;

  public static final int request_pay_item_transfer_partially = 2132019416;

  public static final int request_pay_item_transfer_pending = 2132019417;

  public static final int sdr_pay_item_day_month = 2132019462;

  public static final int sdr_pay_item_get_month_description = 2132019463;

  public static final int sdr_pay_item_in_processing = 2132019464;

  public static final int sdr_pay_item_na = 2132019465;

  public static final int sdr_pay_item_transfer_approved = 2132019466;

  public static final int sdr_pay_item_transfer_denied = 2132019467;

  public static final int sdr_pay_item_year = 2132019468;

  public static final int string_extensions_year_month_pattern = 2132019535;

  /**
   * Several IDs describe different ways of showing a user's name, so the caller picks the full,
   * complete or initials form by constant.
   */
  public static final int user_data_complete_name_description = 2132019776;

  public static final int user_data_executor = 2132019777;

  public static final int user_data_full_name_description = 2132019778;

  public static final int user_data_initials_description = 2132019779;

  public static final int user_data_position_company_name_description = 2132019781;

  /**
   * Declared as a string, not a plural, so getString returns the same wording pattern for every
   * count.
   */
  public static final int vacancy_request_item_recruited_count = 2132019833;

  /**
   * Request statuses come as plain labels and as _stage_ labels, for example
   * vacancy_request_status_approved and vacancy_request_status_stage_approved; they are different
   * IDs and can resolve to different text.
   */
  public static final int vacancy_request_status_accepted = 2132019835;

  public static final int vacancy_request_status_active = 2132019836;

  public static final int vacancy_request_status_approved = 2132019837;

  public static final int vacancy_request_status_archived = 2132019838;

  public static final int vacancy_request_status_completed = 2132019839;

  public static final int vacancy_request_status_created = 2132019840;

  public static final int vacancy_request_status_expired = 2132019841;

  public static final int vacancy_request_status_filled = 2132019842;

  public static final int vacancy_request_status_paid = 2132019843;

  public static final int vacancy_request_status_partially_filled = 2132019844;

  public static final int vacancy_request_status_priced = 2132019845;

  public static final int vacancy_request_status_rejected = 2132019846;

  public static final int vacancy_request_status_stage_approved = 2132019847;

  public static final int vacancy_request_status_stage_approving = 2132019848;

  public static final int vacancy_request_status_stage_archived = 2132019849;

  public static final int vacancy_request_status_stage_completed = 2132019850;

  public static final int vacancy_request_status_stage_expired = 2132019851;

  public static final int vacancy_request_status_stage_paid = 2132019852;

  /**
   * Spelled partiality, unlike vacancy_request_status_partially_filled above; references must use
   * this exact spelling.
   */
  public static final int vacancy_request_status_stage_partiality_filled = 2132019853;

  public static final int vacancy_request_status_stage_rejected = 2132019854;

  public static final int vacancy_request_status_stage_work = 2132019855;

  /**
   * Month names appear twice, plain and _standalone, for example zone_date_time_extensions_april
   * and zone_date_time_extensions_april_standalone, and each is its own ID.
   */
  public static final int zone_date_time_extensions_april = 2132020052;

  public static final int zone_date_time_extensions_april_standalone = 2132020053;

  public static final int zone_date_time_extensions_august = 2132020054;

  public static final int zone_date_time_extensions_august_standalone = 2132020055;

  public static final int zone_date_time_extensions_december = 2132020057;

  public static final int zone_date_time_extensions_december_standalone = 2132020058;

  public static final int zone_date_time_extensions_february = 2132020059;

  public static final int zone_date_time_extensions_february_standalone = 2132020060;

  /**
   * The weekday entries of this group have no _standalone variant, unlike the months.
   */
  public static final int zone_date_time_extensions_friday = 2132020061;

  public static final int zone_date_time_extensions_january = 2132020062;

  public static final int zone_date_time_extensions_january_standalone = 2132020063;

  public static final int zone_date_time_extensions_july = 2132020064;

  public static final int zone_date_time_extensions_july_standalone = 2132020065;

  public static final int zone_date_time_extensions_june = 2132020066;

  public static final int zone_date_time_extensions_june_standalone = 2132020067;

  public static final int zone_date_time_extensions_march = 2132020068;

  public static final int zone_date_time_extensions_march_standalone = 2132020069;

  public static final int zone_date_time_extensions_may = 2132020070;

  public static final int zone_date_time_extensions_may_standalone = 2132020071;

  public static final int zone_date_time_extensions_monday = 2132020072;

  public static final int zone_date_time_extensions_november = 2132020073;

  public static final int zone_date_time_extensions_november_standalone = 2132020074;

  public static final int zone_date_time_extensions_october = 2132020075;

  public static final int zone_date_time_extensions_october_standalone = 2132020076;

  public static final int zone_date_time_extensions_saturday = 2132020078;

  public static final int zone_date_time_extensions_september = 2132020079;

  public static final int zone_date_time_extensions_september_standalone = 2132020080;

  public static final int zone_date_time_extensions_sunday = 2132020081;

  public static final int zone_date_time_extensions_thursday = 2132020082;

  public static final int zone_date_time_extensions_tuesday = 2132020088;

  public static final int zone_date_time_extensions_wednesday = 2132020089;
}
