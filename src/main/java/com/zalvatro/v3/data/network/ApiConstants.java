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
    /** The system property zalvatro.base_url points the app at another server (the stub server in stubs/). */
    public static final String BASE_URL = System.getProperty("zalvatro.base_url", "https://api.media-app.example/API/");
    /**
     * Each endpoint is BASE_URL plus a file name. BASE_URL already ends with a slash, so file
     * names must not start with one.
     */
    public static final String SECTIONS_URL = BASE_URL + "get_sections.php";
    public static final String DESTACADO_URL = BASE_URL + "destacado.php";
    public static final String HOMECAT_URL = BASE_URL + "homecat.php";
    public static final String CHECK_VERSION_URL = BASE_URL + "check_version.php";
    /** Device activation: the status of a device id, and the code the device shows for it. */
    public static final String ACTIVATION_STATUS_URL = BASE_URL + "activation_status.php";
    public static final String ACTIVATION_CODE_URL = BASE_URL + "activation_code.php";
    /** The avatars a profile can take: a JSON array of image URLs. */
    public static final String AVATARS_URL = BASE_URL + "avatars.php";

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
