/*
 * Lists the int resource ids for the kit's drawables, one public static final field per image,
 * with values rising in the same alphabetical order as the names. Views get these ids when an icon
 * or background is set. The fields are compile-time constants, so their numbers are copied into
 * every class that reads them, and both sides must be rebuilt together after a change.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$drawable {

    /**
     * arrow_left_line, ic_arrow_back and ic_arrow_back_white are three separate ids. Choosing one
     * over another swaps the image even where their names overlap in meaning.
     */
    public static final int arrow_left_line = 0x7f080079;
    public static final int bg_calendar_day_text = 0x7f08007f;
    public static final int bg_calendar_selector = 0x7f080080;
    public static final int bg_edit_search_bar = 0x7f080086;
    public static final int bg_gray_rounded_shape_small = 0x7f080088;
    public static final int bsx_search_placeholder = 0x7f080095;
    /**
     * Four arrow ids, bxs_arrow, bxs_arrow_check, bxs_arrow_down and bxs_arrow_right, have
     * consecutive values from 0x7f08009e to 0x7f0800a1. Each is its own image, so the direction
     * comes from the chosen field.
     */
    public static final int bxs_arrow = 0x7f08009e;
    public static final int bxs_arrow_check = 0x7f08009f;
    public static final int bxs_arrow_down = 0x7f0800a0;
    public static final int bxs_arrow_right = 0x7f0800a1;
    public static final int bxs_calendar_ltr = 0x7f0800a3;
    public static final int bxs_camera = 0x7f0800a4;
    public static final int bxs_clear = 0x7f0800a6;
    public static final int bxs_close = 0x7f0800a9;
    /**
     * bxs_copy, bxs_copy_small and the later ic_copy are three distinct ids. A different size or
     * icon set means choosing a different field.
     */
    public static final int bxs_copy = 0x7f0800ab;
    public static final int bxs_copy_small = 0x7f0800ac;
    public static final int bxs_error_small = 0x7f0800af;
    public static final int bxs_error_status = 0x7f0800b0;
    public static final int bxs_filter_close = 0x7f0800b3;
    public static final int bxs_icon_attention = 0x7f0800b8;
    public static final int bxs_icon_success = 0x7f0800ba;
    public static final int bxs_image_delete = 0x7f0800bb;
    public static final int bxs_map = 0x7f0800bf;
    public static final int bxs_marker_green = 0x7f0800c1;
    public static final int bxs_money = 0x7f0800c3;
    public static final int bxs_pending_status = 0x7f0800c6;
    public static final int bxs_profile_avatar_empty = 0x7f0800c8;
    public static final int bxs_profile_star = 0x7f0800c9;
    /**
     * Snackbar and status icons come in success and error pairs. When adding a new state, add its
     * counterpart too so callers can still pick an icon by outcome.
     */
    public static final int bxs_snackbar_error = 0x7f0800cd;
    public static final int bxs_snackbar_success = 0x7f0800ce;
    public static final int bxs_success_small = 0x7f0800cf;
    public static final int bxs_success_status = 0x7f0800d0;
    public static final int bxs_support_block = 0x7f0800d1;
    public static final int bxs_support_sheet = 0x7f0800d2;
    public static final int bxs_time_accept = 0x7f0800d6;
    public static final int bxs_triangle = 0x7f0800d7;
    public static final int happy_new_year_text_image = 0x7f080154;
    /**
     * The ic_alert_* ids cover attention, error, success and timer. They are separate from the
     * bxs_icon_attention and bxs_icon_success ids above.
     */
    public static final int ic_alert_attention = 0x7f080156;
    public static final int ic_alert_error = 0x7f080157;
    public static final int ic_alert_success = 0x7f080158;
    public static final int ic_alert_timer = 0x7f080159;
    public static final int ic_arrow_back = 0x7f08015a;
    public static final int ic_arrow_back_white = 0x7f08015c;
    public static final int ic_attention_icon = 0x7f08015f;
    public static final int ic_badge_increase = 0x7f080160;
    public static final int ic_badge_money = 0x7f080161;
    public static final int ic_check_white = 0x7f080172;
    public static final int ic_checkmark = 0x7f080174;
    public static final int ic_clear = 0x7f080175;
    public static final int ic_close_bg_story = 0x7f08017c;
    public static final int ic_close_black = 0x7f08017d;
    public static final int ic_close_sheets = 0x7f080180;
    public static final int ic_close_story = 0x7f080181;
    public static final int ic_close_white = 0x7f080182;
    public static final int ic_contacts_call = 0x7f080183;
    public static final int ic_contacts_mail = 0x7f080184;
    public static final int ic_contacts_whatsapp = 0x7f080185;
    public static final int ic_copy = 0x7f080186;
    public static final int ic_delete = 0x7f080189;
    public static final int ic_done = 0x7f08018b;
    public static final int ic_done_16 = 0x7f08018c;
    /**
     * ic_empty_card, ic_empty_marketplace and the later ic_marketplace_empty_image are three
     * different ids, even though two of the names refer to an empty marketplace.
     */
    public static final int ic_empty_card = 0x7f080190;
    public static final int ic_empty_marketplace = 0x7f080193;
    public static final int ic_error_close = 0x7f080196;
    public static final int ic_faq = 0x7f08019a;
    /**
     * ic_favorite_part1 and ic_favorite_part2 are separate drawables. They are distinct from the
     * ic_menu_favorite plain, off and on ids further down.
     */
    public static final int ic_favorite_part1 = 0x7f08019b;
    public static final int ic_favorite_part2 = 0x7f08019c;
    public static final int ic_filter = 0x7f08019f;
    public static final int ic_half_star_purple = 0x7f0801a9;
    public static final int ic_help_hand = 0x7f0801aa;
    /**
     * The checked state is split into two drawables, empty and filled, with adjacent values
     * 0x7f0801ad and 0x7f0801ae. A caller shows the state by switching between these ids.
     */
    public static final int ic_icon_checked_empty = 0x7f0801ad;
    public static final int ic_icon_checked_filled = 0x7f0801ae;
    public static final int ic_image_placeholder = 0x7f0801af;
    public static final int ic_increased_price = 0x7f0801b1;
    public static final int ic_info = 0x7f0801b2;
    public static final int ic_info_fill = 0x7f0801b3;
    public static final int ic_info_small = 0x7f0801b4;
    public static final int ic_information_icon = 0x7f0801b5;
    public static final int ic_input_arrow_next = 0x7f0801b6;
    public static final int ic_logo_about_ventra = 0x7f0801bd;
    public static final int ic_logo_full = 0x7f0801be;
    public static final int ic_marketplace_empty_image = 0x7f0801c3;
    public static final int ic_mastercard = 0x7f0801c4;
    /**
     * These are the menu ids. ic_menu_favorite has plain, _off and _on forms, and catalog, main,
     * profile and wallet each have a single id.
     */
    public static final int ic_menu = 0x7f0801c6;
    public static final int ic_menu_catalog = 0x7f0801c7;
    public static final int ic_menu_favorite = 0x7f0801c8;
    public static final int ic_menu_favorite_off = 0x7f0801c9;
    public static final int ic_menu_favorite_on = 0x7f0801ca;
    public static final int ic_menu_main = 0x7f0801cb;
    public static final int ic_menu_profile = 0x7f0801cc;
    public static final int ic_menu_wallet = 0x7f0801cd;
    public static final int ic_metro = 0x7f0801ce;
    public static final int ic_offers_calendar = 0x7f0801db;
    public static final int ic_pinned_story = 0x7f0801e1;
    public static final int ic_problems = 0x7f0801e5;
    public static final int ic_profile_edit_image = 0x7f0801ed;
    public static final int ic_profile_error_warning = 0x7f0801ee;
    public static final int ic_profile_image = 0x7f0801f1;
    public static final int ic_profile_info = 0x7f0801f2;
    /**
     * The profile rating ids come as an empty and filled pair, and the ic_star_* ids below form a
     * second set. Use the two images of one set together so they match.
     */
    public static final int ic_profile_rating_empty = 0x7f0801f8;
    public static final int ic_profile_rating_filled = 0x7f0801f9;
    public static final int ic_purple_info = 0x7f080200;
    public static final int ic_qrcode_scan = 0x7f080202;
    public static final int ic_request_clock = 0x7f080209;
    public static final int ic_search = 0x7f08020a;
    /**
     * The active and inactive forms of the selected-item image have adjacent values, 0x7f08020c
     * and 0x7f08020d.
     */
    public static final int ic_selected_item_active = 0x7f08020c;
    public static final int ic_selected_item_inactive = 0x7f08020d;
    /**
     * The ic_so_* group has three info icons (ic_so_info, _big, _small) alongside clock and map.
     * Each size is its own id.
     */
    public static final int ic_so_clock = 0x7f080213;
    public static final int ic_so_info = 0x7f080214;
    public static final int ic_so_info_big = 0x7f080215;
    public static final int ic_so_info_small = 0x7f080216;
    public static final int ic_so_map = 0x7f080217;
    /**
     * Star ids for normal, pressed and active each hold one plain int. Switching between them as
     * touch state changes is up to the caller.
     */
    public static final int ic_star_active = 0x7f080219;
    public static final int ic_star_normal = 0x7f08021a;
    public static final int ic_star_pressed = 0x7f08021b;
    public static final int ic_star_purple = 0x7f08021c;
    public static final int ic_starfull_purple = 0x7f08021e;
    /**
     * Four status icons, blocked, done, error and wait, have consecutive values from 0x7f08021f to
     * 0x7f080222.
     */
    public static final int ic_status_blocked = 0x7f08021f;
    public static final int ic_status_done = 0x7f080220;
    public static final int ic_status_error = 0x7f080221;
    public static final int ic_status_wait = 0x7f080222;
    public static final int ic_success = 0x7f080223;
    public static final int ic_support = 0x7f080227;
    public static final int ic_support_normal = 0x7f080228;
    public static final int ic_switch_camera = 0x7f080229;
    public static final int ic_telegram = 0x7f08022a;
    public static final int ic_timer_small = 0x7f08022b;
    /**
     * ic_turn_off and ic_turn_on form an off and on pair with adjacent values.
     */
    public static final int ic_turn_off = 0x7f08022c;
    public static final int ic_turn_on = 0x7f08022d;
    public static final int ic_ventra_logo = 0x7f08023b;
    public static final int ic_visible = 0x7f08023d;
    public static final int new_culture_text_image = 0x7f080290;
    public static final int onboarding_top_triangle = 0x7f08029e;
    /**
     * progress_max and the names after it lack an ic_ or bxs_ prefix. They are still ordinary
     * drawable ids and resolve the same way.
     */
    public static final int progress_max = 0x7f0802a9;
    public static final int splash_bottom_image = 0x7f0802c2;
    public static final int splash_top_image = 0x7f0802c3;
    /**
     * vacancy and wait are the last two entries and hold the highest values in the class, which
     * matches their place at the end of the alphabetical order.
     */
    public static final int vacancy = 0x7f0802da;
    public static final int wait = 0x7f0802db;
}
