/*
 * Holds the app's integer resource identifiers in nested classes grouped by resource kind: colors,
 * drawables, launcher and banner mipmaps, one string, one theme style and several XML
 * configurations. The outer class and each nested class have private constructors, so the IDs are
 * reached only through their static fields.
 */
package com.zalvatro.v3;

public final class Resources {

    public static final class color {
        /**
         * None of these fields is final, so none is a compile-time constant; callers read the
         * current value at run time instead of having it inlined.
         */
        public static int black = 2130903042;
        public static int ic_banner_background = 2130903053;
        public static int ic_launcher_background = 2130903054;
        public static int purple_200 = 2130903059;
        public static int purple_500 = 2130903060;
        public static int purple_700 = 2130903061;
        public static int teal_200 = 2130903063;
        public static int teal_700 = 2130903064;
        public static int white = 2130903067;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131034199;
        public static int ic_launcher_foreground = 2131034200;
        public static int logo = 2131034201;

        private drawable() {
        }
    }

    /**
     * Icons for the launcher, including round and foreground layers, and for the banner.
     */
    public static final class mipmap {
        public static int ic_banner = 2131361792;
        public static int ic_banner_foreground = 2131361793;
        public static int ic_launcher = 2131361794;
        public static int ic_launcher_foreground = 2131361795;
        public static int ic_launcher_round = 2131361796;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131492865;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_V3 = 2131558446;

        private style() {
        }
    }

    /**
     * XML resources covering backup, data extraction, file paths, network security and search.
     */
    public static final class xml {
        public static int backup_rules = 2131689472;
        public static int data_extraction_rules = 2131689473;
        public static int file_paths = 2131689474;
        public static int network_security_config = 2131689475;
        public static int searchable = 2131689476;

        private xml() {
        }
    }

    private Resources() {
    }
}
