package com.talvonex.holdinglibrary;

public final class R {

    private R() {
    }

    public static final class styleable {

        /* FontFamily and FontFamilyFont Begin */
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };

        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968972,
                2130968980,
                2130968981,
                2130968982,
                2130969526
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /* FontFamily and FontFamilyFont End */

        /* HoldingButtonLayout Begin */
        public static final int HoldingButtonLayout_hbl_animate_holding_view = 0;
        public static final int HoldingButtonLayout_hbl_cancel_color = 1;
        public static final int HoldingButtonLayout_hbl_cancel_icon = 2;
        public static final int HoldingButtonLayout_hbl_cancel_offset = 3;
        public static final int HoldingButtonLayout_hbl_color = 4;
        public static final int HoldingButtonLayout_hbl_direction = 5;
        public static final int HoldingButtonLayout_hbl_enabled = 6;
        public static final int HoldingButtonLayout_hbl_holding_view = 7;
        public static final int HoldingButtonLayout_hbl_icon = 8;
        public static final int HoldingButtonLayout_hbl_offset_x = 9;
        public static final int HoldingButtonLayout_hbl_offset_y = 10;
        public static final int HoldingButtonLayout_hbl_radius = 11;
        public static final int HoldingButtonLayout_hbl_second_alpha = 12;
        public static final int HoldingButtonLayout_hbl_second_radius = 13;
        public static final int[] HoldingButtonLayout = new int[]{R.attr.hbl_animate_holding_view, R.attr.hbl_cancel_color, R.attr.hbl_cancel_icon, R.attr.hbl_cancel_offset, R.attr.hbl_color, R.attr.hbl_direction, R.attr.hbl_enabled, R.attr.hbl_holding_view, R.attr.hbl_icon, R.attr.hbl_offset_x, R.attr.hbl_offset_y, R.attr.hbl_radius, R.attr.hbl_second_alpha, R.attr.hbl_second_radius};
        /* HoldingButtonLayout End */

        private styleable() {
        }
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131951988;
        public static final int TextAppearance_Compat_Notification_Info = 2131951989;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131951991;
        public static final int TextAppearance_Compat_Notification_Time = 2131951994;
        public static final int TextAppearance_Compat_Notification_Title = 2131951996;
        public static final int Widget_Compat_NotificationActionContainer = 2131952191;
        public static final int Widget_Compat_NotificationActionText = 2131952192;

        private style() {
        }
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 2131887502;

        private string() {
        }
    }

    public static final class layout {

        public static final int notification_action = 2131558792;
        public static final int notification_action_tombstone = 2131558793;
        public static final int notification_template_custom_big = 2131558800;
        public static final int notification_template_icon_group = 2131558801;
        public static final int notification_template_part_chronometer = 2131558805;
        public static final int notification_template_part_time = 2131558806;

        private layout() {
        }
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131427343;

        private integer() {
        }
    }

    public static final class id {

        public static final int action_container = 2131361854;
        public static final int action_divider = 2131361856;
        public static final int action_image = 2131361857;
        public static final int action_text = 2131361865;
        public static final int actions = 2131361866;
        public static final int async = 2131361885;
        public static final int blocking = 2131361932;
        public static final int chronometer = 2131362092;
        public static final int end = 2131362227;
        public static final int forever = 2131362317;
        public static final int icon = 2131362401;
        public static final int icon_group = 2131362404;
        public static final int info = 2131362496;
        public static final int italic = 2131362509;
        public static final int left = 2131362551;
        public static final int line1 = 2131362560;
        public static final int line3 = 2131362562;
        public static final int normal = 2131362714;
        public static final int notification_background = 2131362718;
        public static final int notification_main_column = 2131362719;
        public static final int notification_main_column_container = 2131362720;
        public static final int right = 2131362835;
        public static final int right_icon = 2131362836;
        public static final int right_side = 2131362838;
        public static final int start = 2131362966;
        public static final int tag_transition_group = 2131363013;
        public static final int text = 2131363046;
        public static final int text2 = 2131363047;
        public static final int time = 2131363172;
        public static final int title = 2131363174;

        private id() {
        }
    }

    public static final class drawable {

        public static final int notification_action_background = 2131233852;
        public static final int notification_bg = 2131233853;
        public static final int notification_bg_low = 2131233854;
        public static final int notification_bg_low_normal = 2131233855;
        public static final int notification_bg_low_pressed = 2131233856;
        public static final int notification_bg_normal = 2131233857;
        public static final int notification_bg_normal_pressed = 2131233858;
        public static final int notification_icon_background = 2131233859;
        public static final int notification_template_icon_bg = 2131233860;
        public static final int notification_template_icon_low_bg = 2131233861;
        public static final int notification_tile_bg = 2131233862;
        public static final int notify_panel_notification_icon_bg = 2131233863;

        private drawable() {
        }
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165289;
        public static final int compat_button_inset_vertical_material = 2131165290;
        public static final int compat_button_padding_horizontal_material = 2131165291;
        public static final int compat_button_padding_vertical_material = 2131165292;
        public static final int compat_control_corner_material = 2131165293;
        public static final int notification_action_icon_size = 2131165521;
        public static final int notification_action_text_size = 2131165522;
        public static final int notification_big_circle_margin = 2131165523;
        public static final int notification_content_margin_start = 2131165524;
        public static final int notification_large_icon_height = 2131165525;
        public static final int notification_large_icon_width = 2131165526;
        public static final int notification_main_column_padding_top = 2131165527;
        public static final int notification_media_narrow_margin = 2131165528;
        public static final int notification_right_icon_size = 2131165529;
        public static final int notification_right_side_padding_top = 2131165530;
        public static final int notification_small_icon_background_padding = 2131165531;
        public static final int notification_small_icon_size_as_large = 2131165532;
        public static final int notification_subtext_size = 2131165533;
        public static final int notification_top_pad = 2131165534;
        public static final int notification_top_pad_large_text = 2131165535;

        private dimen() {
        }
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131100290;
        public static final int notification_icon_bg_color = 2131100291;
        public static final int ripple_material_light = 2131100311;
        public static final int secondary_text_default_material_light = 2131100315;

        private color() {
        }
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {

        /* Font Start */
        public static final int fontProviderAuthority = 2130968974;

        public static final int font = 2130968972;
        public static final int fontProviderCerts = 2130968975;
        public static final int fontProviderFetchStrategy = 2130968976;
        public static final int fontProviderFetchTimeout = 2130968977;
        public static final int fontProviderPackage = 2130968978;
        public static final int fontProviderQuery = 2130968979;
        public static final int fontStyle = 2130968980;
        public static final int fontWeight = 2130968982;
        /* Font End */

        /* HoldingButtonLayout Begin */
        public static final int hbl_animate_holding_view = 2130968987;
        public static final int hbl_cancel_color = 2130968988;
        public static final int hbl_cancel_icon = 2130968989;
        public static final int hbl_cancel_offset = 2130968990;
        public static final int hbl_color = 2130968991;
        public static final int hbl_direction = 2130968992;
        public static final int hbl_enabled = 2130968993;
        public static final int hbl_holding_view = 2130968994;
        public static final int hbl_icon = 2130968995;
        public static final int hbl_offset_x = 2130968996;
        public static final int hbl_offset_y = 2130968997;
        public static final int hbl_radius = 2130968998;
        public static final int hbl_second_alpha = 2130968999;
        public static final int hbl_second_radius = 2130969000;
        /* HoldingButtonLayout End */

        private attr() {
        }
    }
}
