/*
 * Holds the backend base URL, read from system property app.base.url or a local default.
 */
package network;

public class ApiConfig {
    public static String BASE_URL = System.getProperty("app.base.url", "http://127.0.0.1:18080/");
    public static String hostUrl = BASE_URL;
}
