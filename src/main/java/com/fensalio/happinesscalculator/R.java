package com.fensalio.happinesscalculator;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034766;
        public static final int purple_500 = 2131034767;
        public static final int purple_700 = 2131034768;
        public static final int teal_200 = 2131034855;
        public static final int teal_700 = 2131034856;
        public static final int white = 2131034874;

        private color() {}
    }

    public static final class drawable {
        public static final int about_us1 = 2131165319;
        public static final int about_us2 = 2131165320;
        public static final int app_logo = 2131165321;
        public static final int final_four = 2131165632;
        public static final int final_one = 2131165633;
        public static final int final_three = 2131165634;
        public static final int final_two = 2131165635;
        public static final int free_trial_seven_days = 2131165636;
        public static final int happiness_logo = 2131165641;
        public static final int ic_about = 2131165642;
        public static final int ic_account_circle = 2131165643;
        public static final int ic_apple_logo = 2131165644;
        public static final int ic_bandaged_face = 2131165646;
        public static final int ic_basketball = 2131165647;
        public static final int ic_big_smile_blush_face = 2131165648;
        public static final int ic_botnav_icon_calendar = 2131165649;
        public static final int ic_botnav_icon_home = 2131165650;
        public static final int ic_botnav_icon_notifications = 2131165651;
        public static final int ic_botnav_icon_track = 2131165652;
        public static final int ic_card = 2131165659;
        public static final int ic_checked_circle = 2131165660;
        public static final int ic_chevron_left = 2131165661;
        public static final int ic_chevron_right = 2131165662;
        public static final int ic_clapper_board = 2131165663;
        public static final int ic_clock = 2131165665;
        public static final int ic_close = 2131165667;
        public static final int ic_credit_card = 2131165668;
        public static final int ic_crown = 2131165669;
        public static final int ic_delete = 2131165670;
        public static final int ic_dollar = 2131165671;
        public static final int ic_edit = 2131165672;
        public static final int ic_emoji_frown = 2131165673;
        public static final int ic_emoji_laugh = 2131165674;
        public static final int ic_emoji_star_eyes = 2131165675;
        public static final int ic_facebook = 2131165676;
        public static final int ic_google_logo = 2131165677;
        public static final int ic_grinning_face_with_smiling_eyes = 2131165678;
        public static final int ic_happy_jumping_girl = 2131165679;
        public static final int ic_home_filled = 2131165680;
        public static final int ic_home_unfilled = 2131165681;
        public static final int ic_info = 2131165682;
        public static final int ic_instagram = 2131165683;
        public static final int ic_launcher_background = 2131165685;
        public static final int ic_launcher_foreground = 2131165686;
        public static final int ic_locked = 2131165687;
        public static final int ic_mail = 2131165691;
        public static final int ic_nauseated_face = 2131165696;
        public static final int ic_neutral_face = 2131165697;
        public static final int ic_partying_face = 2131165698;
        public static final int ic_password_invisible = 2131165699;
        public static final int ic_password_key = 2131165700;
        public static final int ic_password_visible = 2131165701;
        public static final int ic_person = 2131165702;
        public static final int ic_phone = 2131165703;
        public static final int ic_phone_handset = 2131165704;
        public static final int ic_profile_person = 2131165705;
        public static final int ic_slant_mouth_face = 2131165707;
        public static final int ic_slightly_smiling_face = 2131165708;
        public static final int ic_small_smile_blush_face = 2131165709;
        public static final int ic_star = 2131165710;
        public static final int ic_sun_glasses_face = 2131165711;
        public static final int ic_web = 2131165712;
        public static final int ic_woman_is_happy_to_receive_order = 2131165713;
        public static final int intro1 = 2131165714;
        public static final int intro2 = 2131165715;
        public static final int intro3 = 2131165716;
        public static final int intro4 = 2131165717;
        public static final int intro5 = 2131165718;
        public static final int intro6 = 2131165719;
        public static final int intro7 = 2131165720;
        public static final int intro8 = 2131165721;
        public static final int intro9 = 2131165722;
        public static final int intro_add_activity = 2131165723;
        public static final int intro_complete_activity = 2131165724;
        public static final int intro_smiles = 2131165725;
        public static final int intro_track_score = 2131165726;
        public static final int new_intro_one = 2131165786;
        public static final int new_intro_three = 2131165787;
        public static final int new_intro_two = 2131165788;
        public static final int new_intro_zero = 2131165789;
        public static final int subscription_false = 2131165956;
        public static final int subscription_true = 2131165957;
        public static final int user_guide_1 = 2131165961;
        public static final int user_guide_10 = 2131165962;
        public static final int user_guide_11 = 2131165963;
        public static final int user_guide_2 = 2131165964;
        public static final int user_guide_3 = 2131165965;
        public static final int user_guide_4 = 2131165966;
        public static final int user_guide_5 = 2131165967;
        public static final int user_guide_6 = 2131165968;
        public static final int user_guide_7 = 2131165969;
        public static final int user_guide_8 = 2131165970;
        public static final int user_guide_9 = 2131165971;
        public static final int user_manual = 2131165972;
        public static final int ic_description = 2131165973;
        public static final int ic_telegram = 2131165974;

        private drawable() {}
    }

    public static final class font {
        public static final int regular = 2131230720;

        private font() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int base_url = 2131886800;
        public static final int default_web_client_id = 2131886187;
        public static final int gcm_defaultSenderId = 2131886204;
        public static final int google_api_key = 2131886205;
        public static final int google_app_id = 2131886206;
        public static final int google_client_id = 2131886207;
        public static final int google_crash_reporting_api_key = 2131886208;
        public static final int google_storage_bucket = 2131886209;
        public static final int project_id = 2131886321;
        public static final int title_activity_payment = 2131886710;
        public static final int title_activity_payment_second = 2131886711;
        public static final int ContactUs = 2131886712;
        public static final int full_name = 2131886713;
        public static final int email = 2131886714;
        public static final int phone = 2131886715;
        public static final int save_word = 2131886716;

        private string() {}
    }

    public static final class style {
        public static final int Theme_HappinessCalculator = 2131952209;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
