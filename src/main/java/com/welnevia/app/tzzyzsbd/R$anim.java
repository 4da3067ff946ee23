/*
 * Holds integer resource IDs for two animations, both in the 0x7f01 range.
 */
package com.welnevia.app.tzzyzsbd;

public final class R$anim {
    public static final int marquee_bottom_in = 0x7f010020;
    public static final int marquee_top_out = 0x7f010021;

    private R$anim() {}
}
