/*
 * Holds integer IDs for two XML resources; the private constructor blocks instantiation.
 */
package com.welnevia.app.tzzyzsbd;

public final class R$xml {
    public static final int file_paths = 0x7f150001;
    public static final int network_security_config = 0x7f150002;

    private R$xml() {
    }
}
