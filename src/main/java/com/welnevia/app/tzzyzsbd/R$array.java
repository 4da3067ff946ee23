/*
 * Holds integer resource IDs for two arrays, whose contents are read at run time through
 * Resources.
 */
package com.welnevia.app.tzzyzsbd;

public final class R$array {
    public static final int my_invit_record = 0x7f030002;
    public static final int person_info_labels = 0x7f030003;

    private R$array() {}
}
