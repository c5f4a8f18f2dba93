package com.zalvatro.v3.data.network;

/**
 * Centralized API constants.
 */
public final class ApiConstants {

    /**
     * Shared instance. The getters below are instance methods, but every value they return is
     * static.
     */
    public static final ApiConstants INSTANCE = new ApiConstants();

    private ApiConstants() {
    }

    // Base URLs
    private static final String BASE_URL = "https://api.media-app.example/API/";
    /**
     * Each endpoint is BASE_URL plus a file name. BASE_URL already ends with a slash, so file
     * names must not start with one.
     */
    private static final String SECTIONS_URL = BASE_URL + "get_sections.php";
    private static final String DESTACADO_URL = BASE_URL + "destacado.php";
    private static final String HOMECAT_URL = BASE_URL + "homecat.php";
    private static final String CHECK_VERSION_URL = BASE_URL + "check_version.php";

    // UI Assets
    public static final String HOME_ICON_URL = "https://img.icons8.com/ios-filled/100/ffffff/home.png";

    public final String getBASE_URL() {
        return BASE_URL;
    }

    public final String getCHECK_VERSION_URL() {
        return CHECK_VERSION_URL;
    }

    public final String getDESTACADO_URL() {
        return DESTACADO_URL;
    }

    public final String getHOMECAT_URL() {
        return HOMECAT_URL;
    }

    public final String getSECTIONS_URL() {
        return SECTIONS_URL;
    }
}
