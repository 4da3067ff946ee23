/*
 * Maps attribute names to integer resource IDs in three name groups: the marquee entries, the mv_
 * entries and the tl_ entries. Each value is an ID only. The value an attribute holds is read at
 * run time from a theme or a styled-attribute lookup and is not stored in these constants.
 */
package com.welnevia.app.tzzyzsbd;

public final class R$attr {
    /**
     * The four marquee IDs run consecutively from 0x7f04027c to 0x7f04027f and follow the
     * alphabetical order of their names.
     */
    public static final int marqueeAnimDuration = 0x7f04027c;
    public static final int marqueeAnimIn = 0x7f04027d;
    public static final int marqueeAnimOut = 0x7f04027e;
    public static final int marqueeInterval = 0x7f04027f;
    /**
     * The mv_ group starts at 0x7f0402ca, not right after marqueeInterval (0x7f04027f), so an ID
     * in one group cannot be reached by counting on from an ID in another.
     */
    public static final int mv_backgroundColor = 0x7f0402ca;
    public static final int mv_cornerRadius = 0x7f0402cb;
    public static final int mv_isRadiusHalfHeight = 0x7f0402cc;
    public static final int mv_isWidthHeightEqual = 0x7f0402cd;
    public static final int mv_strokeColor = 0x7f0402ce;
    public static final int mv_strokeWidth = 0x7f0402cf;
    public static final int tl_bar_color = 0x7f040429;
    public static final int tl_bar_stroke_color = 0x7f04042a;
    public static final int tl_bar_stroke_width = 0x7f04042b;
    public static final int tl_divider_color = 0x7f04042c;
    public static final int tl_divider_padding = 0x7f04042d;
    public static final int tl_divider_width = 0x7f04042e;
    public static final int tl_iconGravity = 0x7f04042f;
    public static final int tl_iconHeight = 0x7f040430;
    public static final int tl_iconMargin = 0x7f040431;
    public static final int tl_iconVisible = 0x7f040432;
    public static final int tl_iconWidth = 0x7f040433;
    public static final int tl_indicator_anim_duration = 0x7f040434;
    public static final int tl_indicator_anim_enable = 0x7f040435;
    public static final int tl_indicator_bounce_enable = 0x7f040436;
    public static final int tl_indicator_color = 0x7f040437;
    public static final int tl_indicator_corner_radius = 0x7f040438;
    public static final int tl_indicator_gravity = 0x7f040439;
    public static final int tl_indicator_height = 0x7f04043a;
    public static final int tl_indicator_margin_bottom = 0x7f04043b;
    public static final int tl_indicator_margin_left = 0x7f04043c;
    public static final int tl_indicator_margin_right = 0x7f04043d;
    public static final int tl_indicator_margin_top = 0x7f04043e;
    public static final int tl_indicator_style = 0x7f04043f;
    public static final int tl_indicator_width = 0x7f040440;
    public static final int tl_indicator_width_equal_title = 0x7f040441;
    public static final int tl_tab_padding = 0x7f040442;
    public static final int tl_tab_space_equal = 0x7f040443;
    public static final int tl_tab_width = 0x7f040444;
    /**
     * The order goes by character code, so the names with an uppercase letter after tl_text
     * (tl_textAllCaps, tl_textBold, tl_textSelectColor, tl_textUnselectColor) come before
     * tl_textsize at 0x7f040449.
     */
    public static final int tl_textAllCaps = 0x7f040445;
    public static final int tl_textBold = 0x7f040446;
    public static final int tl_textSelectColor = 0x7f040447;
    public static final int tl_textUnselectColor = 0x7f040448;
    public static final int tl_textsize = 0x7f040449;
    public static final int tl_underline_color = 0x7f04044a;
    public static final int tl_underline_gravity = 0x7f04044b;
    public static final int tl_underline_height = 0x7f04044c;

    /**
     * The private constructor means the class only carries static constants and has no instances.
     */
    private R$attr() {}
}
