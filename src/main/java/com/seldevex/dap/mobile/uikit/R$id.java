/*
 * Gives each view id used in the kit's layouts an int constant, so code can find a view inside an
 * inflated layout by passing the field. Names mix camelCase and snake_case and are sorted by
 * character code. That is why appIcon, appName and appsList follow each other, and why
 * buttonAction comes right after button. Values rise in that same order.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$id {

    /**
     * add_button, clear_button, btn_clear and send_button are four separate ids. btn_clear and
     * clear_button each match only the view declared with that exact name.
     */
    public static final int add_button = 0x7f0a00f1;
    public static final int appIcon = 0x7f0a0106;
    public static final int appName = 0x7f0a0107;
    public static final int appsList = 0x7f0a010a;
    public static final int arrow = 0x7f0a010c;
    public static final int back_button = 0x7f0a011b;
    /**
     * back_progress, front_progress and max_progress are three distinct progress ids, so each view
     * is found by its own field.
     */
    public static final int back_progress = 0x7f0a011c;
    public static final int bottom_divider = 0x7f0a012c;
    public static final int btn_clear = 0x7f0a013a;
    public static final int button = 0x7f0a013e;
    public static final int buttonAction = 0x7f0a013f;
    public static final int calendar_grid = 0x7f0a015e;
    public static final int clear_button = 0x7f0a018c;
    public static final int closeButton = 0x7f0a0194;
    public static final int days = 0x7f0a01cf;
    public static final int descriptionText = 0x7f0a01dc;
    public static final int dialog_button = 0x7f0a01e8;
    /**
     * The dialog_help_* ids separate the left description, right description and title.
     * dialog_title, dialog_image and dialog_button are different ids from these.
     */
    public static final int dialog_help_left_description = 0x7f0a01ed;
    public static final int dialog_help_right_description = 0x7f0a01ee;
    public static final int dialog_help_title = 0x7f0a01f0;
    public static final int dialog_image = 0x7f0a01f2;
    public static final int dialog_title = 0x7f0a01f6;
    public static final int divider = 0x7f0a01ff;
    public static final int dot = 0x7f0a0202;
    public static final int dragbar = 0x7f0a020c;
    public static final int emptyText = 0x7f0a021a;
    public static final int front_progress = 0x7f0a02a8;
    public static final int icon = 0x7f0a02c3;
    public static final int icon_left = 0x7f0a02c5;
    public static final int icon_right = 0x7f0a02c7;
    public static final int image = 0x7f0a02ce;
    public static final int info_icon = 0x7f0a02df;
    public static final int info_icon_background = 0x7f0a02e0;
    public static final int input_edit_text = 0x7f0a02e1;
    public static final int left_text_title = 0x7f0a0317;
    public static final int max_progress = 0x7f0a034f;
    /**
     * The five news* ids share one prefix. The stories* and storyFrame* ids below use another
     * prefix, so the two groups have no id in common.
     */
    public static final int newsDescription = 0x7f0a03b1;
    public static final int newsImage = 0x7f0a03b2;
    public static final int newsProgressView = 0x7f0a03b3;
    public static final int newsTitle = 0x7f0a03b4;
    public static final int newsViewPager = 0x7f0a03b5;
    public static final int overlay_view = 0x7f0a03df;
    public static final int phone = 0x7f0a0420;
    public static final int progressView = 0x7f0a0449;
    /**
     * rating, ratingBar and rating_bar_recycler_view are three distinct ids. Looking one up with
     * another's field returns a different view or null.
     */
    public static final int rating = 0x7f0a0476;
    public static final int ratingBar = 0x7f0a0477;
    public static final int rating_bar_recycler_view = 0x7f0a047b;
    public static final int right_layout = 0x7f0a04a2;
    public static final int right_text_icon = 0x7f0a04a5;
    public static final int right_text_title = 0x7f0a04a6;
    public static final int search_cancel_button = 0x7f0a04bf;
    public static final int search_text_field = 0x7f0a04c6;
    public static final int send_button = 0x7f0a04d8;
    public static final int storiesProgressView = 0x7f0a051b;
    public static final int storiesViewPager = 0x7f0a051c;
    public static final int storyFrameBottomLabel = 0x7f0a051d;
    public static final int storyFrameImage = 0x7f0a051e;
    public static final int storyFrameProceedButton = 0x7f0a051f;
    public static final int storyFrameTopLabel = 0x7f0a0520;
    public static final int switcher = 0x7f0a0536;
    public static final int switcher_description = 0x7f0a0537;
    /**
     * text, text_detail, text_input, text_placeholder, text_right, text_subtitle, text_title,
     * textfield_title, title and titleText are all distinct. A view declared with title cannot be
     * found through text_title.
     */
    public static final int text = 0x7f0a0553;
    public static final int text_detail = 0x7f0a0567;
    public static final int text_input = 0x7f0a056a;
    public static final int text_placeholder = 0x7f0a056f;
    public static final int text_right = 0x7f0a0571;
    public static final int text_subtitle = 0x7f0a0572;
    public static final int text_title = 0x7f0a0573;
    public static final int textfield_title = 0x7f0a0577;
    public static final int title = 0x7f0a0597;
    public static final int titleText = 0x7f0a059b;
    public static final int top_divider = 0x7f0a05a4;
    public static final int tutorialAction = 0x7f0a05b6;
    /**
     * The four ventra_success_dialog_* ids have consecutive values from 0x7f0a05c4 to 0x7f0a05c7.
     */
    public static final int ventra_success_dialog_description = 0x7f0a05c4;
    public static final int ventra_success_dialog_icon = 0x7f0a05c5;
    public static final int ventra_success_dialog_next = 0x7f0a05c6;
    public static final int ventra_success_dialog_title = 0x7f0a05c7;
    public static final int view = 0x7f0a05cc;
    /**
     * viewPager is a different id from newsViewPager and storiesViewPager, so each pager is found
     * only through its own field.
     */
    public static final int viewPager = 0x7f0a05cf;
}
