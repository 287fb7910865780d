package com.luck.easyrecyclerview;

public final class R {
    public static final class attr {
        public static final int contentViewId = 2130903153;
        public static final int fastScrollEnabled = 2130903192;
        public static final int fastScrollHorizontalThumbDrawable = 2130903193;
        public static final int fastScrollHorizontalTrackDrawable = 2130903194;
        public static final int fastScrollVerticalThumbDrawable = 2130903195;
        public static final int fastScrollVerticalTrackDrawable = 2130903196;
        public static final int font = 2130903210;
        public static final int fontProviderAuthority = 2130903212;
        public static final int fontProviderCerts = 2130903213;
        public static final int fontProviderFetchStrategy = 2130903214;
        public static final int fontProviderFetchTimeout = 2130903215;
        public static final int fontProviderPackage = 2130903216;
        public static final int fontProviderQuery = 2130903217;
        public static final int fontStyle = 2130903218;
        public static final int fontWeight = 2130903219;
        public static final int layoutManager = 2130903247;
        public static final int layout_empty = 2130903290;
        public static final int layout_error = 2130903291;
        public static final int layout_progress = 2130903301;
        public static final int leftViewId = 2130903306;
        public static final int recyclerClipToPadding = 2130903396;
        public static final int recyclerPadding = 2130903397;
        public static final int recyclerPaddingBottom = 2130903398;
        public static final int recyclerPaddingLeft = 2130903399;
        public static final int recyclerPaddingRight = 2130903400;
        public static final int recyclerPaddingTop = 2130903401;
        public static final int reverseLayout = 2130903402;
        public static final int rightViewId = 2130903403;
        public static final int scrollbarStyle = 2130903407;
        public static final int spanCount = 2130903422;
        public static final int stackFromEnd = 2130903464;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034258;
        public static final int notification_icon_bg_color = 2131034259;
        public static final int ripple_material_light = 2131034271;
        public static final int secondary_text_default_material_light = 2131034273;
        public static final int white = 2131034327;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099741;
        public static final int compat_button_inset_vertical_material = 2131099742;
        public static final int compat_button_padding_horizontal_material = 2131099743;
        public static final int compat_button_padding_vertical_material = 2131099744;
        public static final int compat_control_corner_material = 2131099745;
        public static final int fastscroll_default_thickness = 2131099917;
        public static final int fastscroll_margin = 2131099918;
        public static final int fastscroll_minimum_range = 2131099919;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099928;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099929;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099930;
        public static final int notification_action_icon_size = 2131099932;
        public static final int notification_action_text_size = 2131099933;
        public static final int notification_big_circle_margin = 2131099934;
        public static final int notification_content_margin_start = 2131099935;
        public static final int notification_large_icon_height = 2131099936;
        public static final int notification_large_icon_width = 2131099937;
        public static final int notification_main_column_padding_top = 2131099938;
        public static final int notification_media_narrow_margin = 2131099939;
        public static final int notification_right_icon_size = 2131099940;
        public static final int notification_right_side_padding_top = 2131099941;
        public static final int notification_small_icon_background_padding = 2131099942;
        public static final int notification_small_icon_size_as_large = 2131099943;
        public static final int notification_subtext_size = 2131099944;
        public static final int notification_top_pad = 2131099945;
        public static final int notification_top_pad_large_text = 2131099946;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165430;
        public static final int notification_bg = 2131165431;
        public static final int notification_bg_low = 2131165432;
        public static final int notification_bg_low_normal = 2131165433;
        public static final int notification_bg_low_pressed = 2131165434;
        public static final int notification_bg_normal = 2131165435;
        public static final int notification_bg_normal_pressed = 2131165436;
        public static final int notification_icon_background = 2131165437;
        public static final int notification_template_icon_bg = 2131165438;
        public static final int notification_template_icon_low_bg = 2131165439;
        public static final int notification_tile_bg = 2131165440;
        public static final int notify_panel_notification_icon_bg = 2131165441;
    }

    public static final class id {
        public static final int action_container = 2131230741;
        public static final int action_divider = 2131230743;
        public static final int action_image = 2131230744;
        public static final int action_text = 2131230750;
        public static final int actions = 2131230752;
        public static final int async = 2131230763;
        public static final int blocking = 2131230769;
        public static final int chronometer = 2131230793;
        public static final int empty;
        public static final int error;
        public static final int forever = 2131230892;
        public static final int icon = 2131230901;
        public static final int icon_group = 2131230902;
        public static final int info = 2131230922;
        public static final int insideInset = 2131230924;
        public static final int insideOverlay = 2131230925;
        public static final int italic = 2131230930;
        public static final int item_touch_helper_previous_elevation = 2131230937;
        public static final int line1 = 2131230953;
        public static final int line3 = 2131230954;
        public static final int normal = 2131231001;
        public static final int notification_background = 2131231004;
        public static final int notification_main_column = 2131231005;
        public static final int notification_main_column_container = 2131231006;
        public static final int outsideInset = 2131231011;
        public static final int outsideOverlay = 2131231012;
        public static final int progress;
        public static final int ptr_layout;
        public static final int right_icon = 2131231068;
        public static final int right_side = 2131231070;
        public static final int swipe_content;
        public static final int swipe_left;
        public static final int swipe_right;
        public static final int text = 2131231148;
        public static final int text2 = 2131231149;
        public static final int time = 2131231161;
        public static final int title = 2131231162;

        static {
            empty = 2131230863;
            error = 2131230868;
            progress = 2131231044;
            ptr_layout = 2131231052;
            swipe_content = 2131231143;
            swipe_left = 2131231144;
            swipe_right = 2131231145;
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296265;
    }

    public static final class layout {
        public static final int layout_progress_recyclerview;
        public static final int notification_action = 2131361897;
        public static final int notification_action_tombstone = 2131361898;
        public static final int notification_template_custom_big = 2131361905;
        public static final int notification_template_icon_group = 2131361906;
        public static final int notification_template_part_chronometer = 2131361910;
        public static final int notification_template_part_time = 2131361911;
        public static final int yanzhenjie_item_default;

        static {
            layout_progress_recyclerview = 2131361896;
            yanzhenjie_item_default = 2131361950;
        }
    }

    public static final class string {
        public static final int app_name = 2131623967;
        public static final int status_bar_notification_info_overflow = 2131624050;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689738;
        public static final int TextAppearance_Compat_Notification_Info = 2131689739;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689741;
        public static final int TextAppearance_Compat_Notification_Time = 2131689744;
        public static final int TextAppearance_Compat_Notification_Title = 2131689746;
        public static final int Widget_Compat_NotificationActionContainer = 2131689868;
        public static final int Widget_Compat_NotificationActionText = 2131689869;
    }

    public static final class styleable {
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int SwipeMenuLayout_contentViewId = 0;
        public static final int SwipeMenuLayout_leftViewId = 1;
        public static final int SwipeMenuLayout_rightViewId = 2;
        public static final int superrecyclerview_layout_empty = 0;
        public static final int superrecyclerview_layout_error = 1;
        public static final int superrecyclerview_layout_progress = 2;
        public static final int superrecyclerview_recyclerClipToPadding = 3;
        public static final int superrecyclerview_recyclerPadding = 4;
        public static final int superrecyclerview_recyclerPaddingBottom = 5;
        public static final int superrecyclerview_recyclerPaddingLeft = 6;
        public static final int superrecyclerview_recyclerPaddingRight = 7;
        public static final int superrecyclerview_recyclerPaddingTop = 8;
        public static final int superrecyclerview_scrollbarStyle = 9;
        public static final int[] FontFamily = {2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217};
        public static final int[] FontFamilyFont = {2130903210, 2130903218, 2130903219};
        public static final int[] RecyclerView = {16842948, 16842993, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903247, 2130903402, 2130903422, 2130903464};
        public static final int[] SwipeMenuLayout = {2130903153, 2130903306, 2130903403};
        public static final int[] superrecyclerview = {2130903290, 2130903291, 2130903301, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903407};
    }
}
