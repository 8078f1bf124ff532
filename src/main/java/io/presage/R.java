package io.presage;

public final class R {

    public static final class drawable {
        public static final int btn_presage_mraid_close;
        public static final int ic_presage_notification_icon;

        static {
            btn_presage_mraid_close = 2131099731;
            ic_presage_notification_icon = 2131099781;
        }
    }

    public static final class layout {
        public static final int presage_notification;

        static {
            presage_notification = 2131296311;
        }
    }

    public static final class raw {
        public static final int mraid;

        static {
            mraid = 2131427328;
        }
    }

    public static final class string {
        public static final int presage_app_install_notification_title;
        public static final int presage_app_install_wait;

        static {
            presage_app_install_notification_title = 2131492945;
            presage_app_install_wait = 2131492946;
        }
    }

    public static final class style {
        public static final int Presage_AdScreen = 2131558587;
        public static final int Presage_AdScreen_Translucent = 2131558588;
    }
}
