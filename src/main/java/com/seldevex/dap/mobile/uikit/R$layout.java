/*
 * Gives each of the kit's layout files an int id that screens and custom views pass to the Android
 * inflater. Values rise with the alphabetical order of the names. As static final int constants,
 * they are copied into callers at compile time.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$layout {

    public static final int bottom_dialog_map_layout = 0x7f0d003e;
    public static final int bottom_dialog_user_layout = 0x7f0d003f;
    /**
     * Date picking has a calendar layout and a spinner layout, and time picking has a spinner
     * layout. A caller picks between them by passing a different id.
     */
    public static final int date_picker_calendar_dialog = 0x7f0d004c;
    public static final int date_picker_spinner_dialog = 0x7f0d004d;
    public static final int dialog_help_info = 0x7f0d005e;
    public static final int dialog_help_left_menu = 0x7f0d005f;
    public static final int dialog_help_right_menu = 0x7f0d0060;
    public static final int dialog_info_sheet = 0x7f0d0062;
    /**
     * dialog_sucess_layout is referenced with exactly this spelling, because the field name is the
     * only handle on that layout.
     */
    public static final int dialog_sucess_layout = 0x7f0d0065;
    public static final int icons_field_layout = 0x7f0d00a2;
    public static final int item_intent_application = 0x7f0d00b0;
    public static final int item_rating = 0x7f0d00b8;
    public static final int time_picker_spinner_dialog = 0x7f0d0121;
    public static final int view_brand_field = 0x7f0d0124;
    public static final int view_calendar_month = 0x7f0d0125;
    public static final int view_check_field = 0x7f0d0127;
    public static final int view_copy_field = 0x7f0d0128;
    public static final int view_detailed_input_field = 0x7f0d0129;
    public static final int view_dot_progress_bar = 0x7f0d012b;
    public static final int view_info_message = 0x7f0d012e;
    public static final int view_info_message_item = 0x7f0d012f;
    public static final int view_input_chat_frame = 0x7f0d0130;
    public static final int view_multiline_text = 0x7f0d0131;
    public static final int view_navbar = 0x7f0d0132;
    /**
     * view_news pairs with view_news_item, and view_story with view_story_item. Each pair is two
     * separate ids.
     */
    public static final int view_news = 0x7f0d0133;
    public static final int view_news_item = 0x7f0d0134;
    public static final int view_pausable_progress_bar = 0x7f0d0135;
    public static final int view_rating = 0x7f0d0136;
    public static final int view_search_bar = 0x7f0d0137;
    public static final int view_select_button = 0x7f0d0138;
    public static final int view_select_field = 0x7f0d0139;
    public static final int view_story = 0x7f0d013b;
    public static final int view_story_item = 0x7f0d013c;
    public static final int view_switcher = 0x7f0d013d;
    public static final int view_tags = 0x7f0d013e;
    public static final int view_text_input = 0x7f0d0140;
}
