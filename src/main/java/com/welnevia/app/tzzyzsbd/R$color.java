/*
 * Maps color resource names to integer IDs that callers pass to Resources or a Context to get the
 * actual color. The names, including those spelled like hex codes, are only keys. The int in each
 * field is an ID in the 0x7f06 range, not an ARGB value, so using a field directly as a color
 * would paint with the ID's bits.
 */
package com.welnevia.app.tzzyzsbd;

/**
 * Every field is a static final int compile-time constant, so Java copies its value into each
 * class that reads it. A caller compiled against older values keeps them until that caller is
 * rebuilt.
 */
public final class R$color {
    public static final int add_communication_selector = 0x7f06001b;
    public static final int bga_pp_eighteen_maskColor = 0x7f06002d;
    public static final int black = 0x7f060039;
    public static final int color0077FF = 0x7f060048;
    public static final int color00C8FF = 0x7f060049;
    public static final int color0463CF = 0x7f06004a;
    public static final int color04BEFE = 0x7f06004b;
    public static final int color140077FF = 0x7f06004c;
    public static final int color191919 = 0x7f06004d;
    public static final int color191C8AFF = 0x7f06004e;
    public static final int color1A1C8AFF = 0x7f06004f;
    public static final int color1A8FF8 = 0x7f060050;
    public static final int color1C8AFF = 0x7f060051;
    public static final int color1F3349 = 0x7f060052;
    public static final int color222222 = 0x7f060053;
    public static final int color2373CF = 0x7f060054;
    public static final int color25C27D = 0x7f060055;
    public static final int color268AFC = 0x7f060056;
    /**
     * Names with eight hex-like digits sit in the same sorted run as six-digit ones, so
     * color33000000 (0x7f060057) falls between color268AFC and color330077FF.
     */
    public static final int color33000000 = 0x7f060057;
    public static final int color330077FF = 0x7f060058;
    public static final int color333333 = 0x7f060059;
    public static final int color362F4D = 0x7f06005a;
    public static final int color3BAF34 = 0x7f06005b;
    public static final int color3E9EF7 = 0x7f06005c;
    public static final int color3FE3E3E3 = 0x7f06005d;
    public static final int color402509 = 0x7f06005e;
    public static final int color4183EC = 0x7f06005f;
    public static final int color43A5FA = 0x7f060060;
    public static final int color4481EB = 0x7f060061;
    public static final int color45BBFF = 0x7f060062;
    public static final int color66000000 = 0x7f060063;
    public static final int color666666 = 0x7f060064;
    public static final int color70362F4D = 0x7f060065;
    public static final int color7FFFFFFF = 0x7f060066;
    public static final int color828282 = 0x7f060067;
    public static final int color8C000000 = 0x7f060068;
    public static final int color8EFFFFFF = 0x7f060069;
    public static final int color9282FA = 0x7f06006a;
    public static final int color993E9EF7 = 0x7f06006b;
    public static final int color999282FA = 0x7f06006c;
    public static final int color999999 = 0x7f06006d;
    public static final int color99A15734 = 0x7f06006e;
    public static final int colorA15734 = 0x7f06006f;
    public static final int colorA2CAFA = 0x7f060070;
    public static final int colorA3A3A3 = 0x7f060071;
    public static final int colorA6A6A6 = 0x7f060072;
    public static final int colorAEB4BD = 0x7f060073;
    /**
     * The step from colorAEB4BD (0x7f060073) to colorB8B8B8 (0x7f060075) shows that IDs here are
     * not contiguous. A loop or offset over the numeric range would hit values that are not among
     * these constants.
     */
    public static final int colorB8B8B8 = 0x7f060075;
    public static final int colorC9C9C9 = 0x7f060076;
    public static final int colorCCFFFFFF = 0x7f060077;
    public static final int colorCF7500 = 0x7f060078;
    public static final int colorD17A00 = 0x7f060079;
    public static final int colorD2E6FC = 0x7f06007a;
    public static final int colorD9D9D9 = 0x7f06007b;
    public static final int colorDE8304 = 0x7f06007c;
    public static final int colorDEDEDE = 0x7f06007d;
    public static final int colorE6E6E6 = 0x7f06007e;
    /**
     * colorEDEDED (0x7f06007f) and colorededed (0x7f06009b) differ only in letter case, yet they
     * are distinct IDs, so swapping one for the other selects a different resource.
     */
    public static final int colorEDEDED = 0x7f06007f;
    public static final int colorEDF6FF = 0x7f060080;
    public static final int colorF09819 = 0x7f060081;
    public static final int colorF8F8F8 = 0x7f060082;
    public static final int colorF9ECEC = 0x7f060083;
    public static final int colorF9F3E7 = 0x7f060084;
    public static final int colorFA4632 = 0x7f060085;
    public static final int colorFAD7C0 = 0x7f060086;
    public static final int colorFC5600 = 0x7f060087;
    public static final int colorFCFEFF = 0x7f060088;
    public static final int colorFF2626 = 0x7f060089;
    public static final int colorFF4242 = 0x7f06008a;
    public static final int colorFF5252 = 0x7f06008b;
    public static final int colorFF854D = 0x7f06008c;
    public static final int colorFFA02B = 0x7f06008d;
    public static final int colorFFEDEE = 0x7f06008e;
    public static final int colorFFF0E3 = 0x7f06008f;
    public static final int colorFFF0F0 = 0x7f060090;
    public static final int colorFFF3E3 = 0x7f060091;
    public static final int colorFFF6E0 = 0x7f060092;
    /**
     * colorTheme (0x7f060095) sorts after colorFFF6E0 and before colorb5b5b5 because uppercase
     * letters come before lowercase in character order. From here on, the lowercase names form
     * their own run.
     */
    public static final int colorTheme = 0x7f060095;
    public static final int colorb5b5b5 = 0x7f060096;
    public static final int colorcc000000 = 0x7f060097;
    public static final int colorcccccc = 0x7f060098;
    public static final int colorde1d0b = 0x7f060099;
    public static final int colore5e5e5 = 0x7f06009a;
    public static final int colorededed = 0x7f06009b;
    public static final int colorf0f0f0 = 0x7f06009c;
    public static final int colorf5f5f5 = 0x7f06009d;
    public static final int colorf6f6f9 = 0x7f06009e;
    public static final int colorfac9d2 = 0x7f06009f;
    /**
     * The IDs from here down keep rising with the names and end at white (0x7f060154), the largest
     * value in this class.
     */
    public static final int msg_red_point = 0x7f0600fa;
    public static final int my_clues_selector = 0x7f06012e;
    public static final int my_clues_status_selector = 0x7f06012f;
    public static final int purple_200 = 0x7f06013c;
    public static final int purple_500 = 0x7f06013d;
    public static final int purple_700 = 0x7f06013e;
    public static final int teal_200 = 0x7f06014d;
    public static final int teal_700 = 0x7f06014e;
    public static final int transparent = 0x7f060153;
    public static final int white = 0x7f060154;

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private R$color() {}
}
