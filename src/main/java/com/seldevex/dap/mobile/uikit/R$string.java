/*
 * Holds the int identifiers of the uikit string resources, one public static final field per
 * entry, with no methods or instance state. Each value is a compile-time constant, so Java copies
 * it into every class that reads the field. Changing a value here has no effect on those readers
 * until they are recompiled.
 */
package com.seldevex.dap.mobile.uikit;

/**
 * All members are static, so callers read the fields through the class name and never need an
 * instance.
 */
public final class R$string {
    /**
     * Values rise strictly as the names go in character order, which also makes every value
     * unique. For example, date_format_monthStandalone (2132017561) sorts before
     * date_format_month_year (2132017563) because the capital S comes before the underscore.
     */
    public static final int calendar_helper_cancel_caps = 2132017444;
    public static final int calendar_helper_continue_caps = 2132017445;
    /**
     * Neighbouring values are not always consecutive, as the jump from 2132017445 to 2132017544
     * shows. So no identifier here can be derived from another by adding an offset.
     */
    public static final int date_format_calendar_month = 2132017544;
    public static final int date_format_day = 2132017549;
    public static final int date_format_day_weekly_full = 2132017551;
    public static final int date_format_day_weekly_simple = 2132017552;
    public static final int date_format_day_weekly_year_full = 2132017553;
    public static final int date_format_day_weekly_year_simple = 2132017554;
    public static final int date_format_day_year = 2132017555;
    public static final int date_format_month = 2132017560;
    public static final int date_format_monthStandalone = 2132017561;
    public static final int date_format_monthStandalone_year = 2132017562;
    public static final int date_format_month_year = 2132017563;
    public static final int date_format_range_day_full = 2132017566;
    public static final int date_format_range_day_simple = 2132017567;
    public static final int date_format_range_month_full = 2132017568;
    public static final int date_format_range_month_simple = 2132017569;
    public static final int date_format_range_year_full = 2132017570;
    public static final int date_format_range_year_simple = 2132017571;
    public static final int date_format_time = 2132017572;
    public static final int date_format_time_full = 2132017573;
    public static final int news_view_cancel_button = 2132018954;
    public static final int news_view_next_button = 2132018955;
    public static final int price_by_count = 2132019097;
    public static final int price_by_day = 2132019098;
    public static final int price_by_hour = 2132019099;
    public static final int price_by_hour_and_day = 2132019100;
    public static final int price_by_month = 2132019101;
    public static final int server_error_button = 2132019490;
    public static final int server_error_button_contacts = 2132019491;
    public static final int server_error_button_repeat = 2132019492;
    public static final int server_error_button_repeat_time = 2132019493;
    public static final int server_error_text_no_internet = 2132019494;
    public static final int server_error_text_unavailable = 2132019495;
    public static final int server_error_title = 2132019496;
    public static final int sum_format = 2132019536;
    public static final int task_end_time = 2132019690;
    public static final int task_start_time = 2132019729;
    /**
     * The time_format entries skip values too, such as 2132019748 to 2132019750. A loop over a
     * numeric range starting at time_format would therefore reach an identifier that no field here
     * names.
     */
    public static final int time_format = 2132019748;
    public static final int time_format_days = 2132019750;
    public static final int time_format_hours = 2132019751;
    public static final int time_format_hours_minutes = 2132019752;
    public static final int time_format_hours_minutes_short = 2132019753;
    public static final int time_format_minutes = 2132019754;
    public static final int time_format_minutes_seconds = 2132019755;
    public static final int time_format_range = 2132019756;
    public static final int time_format_range_full = 2132019757;
    public static final int time_format_range_simple = 2132019758;
    public static final int time_format_range_time = 2132019759;
    public static final int time_format_zero_min = 2132019760;
    public static final int time_format_zero_min_short = 2132019761;
    public static final int time_format_zero_prefix = 2132019762;
    public static final int tutorial_link_copied = 2132019767;
    public static final int vacancies_is_responded_hint = 2132019782;
}
