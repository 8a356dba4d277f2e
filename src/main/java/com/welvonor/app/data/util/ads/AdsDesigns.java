package com.welvonor.app.data.util.ads;

public class AdsDesigns {

    /**
     * The enum that describe type of onStart Form
     */
    public enum OnStartDesigns {
        DEF, BLACK, COLOR;

        /**
         * Maps each design to its string key, with DEF and any unlisted value giving "default". A
         * null argument throws NullPointerException at the switch.
         */
        public static String typeToString(OnStartDesigns types) {
            switch (types) {
                case DEF:
                    return "default";
                case BLACK:
                    return "black";
                case COLOR:
                    return "color";
                default:
                    return "default";
            }
        }
    }

    /**
     * The enum that describe type of Finder Form
     */
    public enum FinderDesigns {
        DEF, NATIVE;

        public static String typeToString(FinderDesigns types) {
            // Only NATIVE has its own key, and every other value maps to "default".
            switch (types) {
                case NATIVE:
                    return "native";
                default:
                    return "default";
            }
        }
    }

    /**
     * The enum that describe type of App Of The Day Form
     */
    public enum AppOfDayDesigns {
        DEF, TIMER;

        public static String typeToString(AppOfDayDesigns types) {
            switch (types) {
                case DEF:
                    return "default";
                case TIMER:
                    return "timer";
                default:
                    return "default";
            }
        }
    }
}
