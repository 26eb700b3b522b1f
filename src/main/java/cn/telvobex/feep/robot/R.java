package cn.telvobex.feep.robot;

public final class R {
    private R() {
    }

/**
 * Holds integer handles for string resources, one public static final int per entry, so callers
 * can write R$string.app_name instead of a bare number. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it. A class compiled against an older copy
 * keeps the old number until it is rebuilt, which means a renumbering here only takes effect once
 * every user is recompiled. No text is stored here: the number must be passed to an Android lookup
 * such as Context.getString(int) or Resources.getString(int) to get the string for the current
 * locale.
 */
public static final class string {
    /**
     * Each value follows the standard Android resource id layout 0xPPTTEEEE: a package byte, a
     * type byte, then a 16-bit entry index. For example, 2131820641 is 0x7F110061, which gives
     * package 0x7F, type 0x11 and entry 0x0061 (97). Every field in this class shares the same
     * 0x7F11 high half. Because 0x7F is below the int sign bit, all the values stay positive; the
     * last one, 2131822551, is 0x7F1107D7, entry 2007.
     */
    public static final int abc_action_bar_home_description = 2131820641;
    public static final int abc_action_bar_up_description = 2131820642;
    public static final int abc_action_menu_overflow_description = 2131820643;
    public static final int abc_action_mode_done = 2131820644;
    public static final int abc_activity_chooser_view_see_all = 2131820645;
    public static final int abc_activitychooserview_choose_application = 2131820646;
    public static final int abc_capital_off = 2131820647;
    public static final int abc_capital_on = 2131820648;
    public static final int abc_menu_alt_shortcut_label = 2131820649;
    public static final int abc_menu_ctrl_shortcut_label = 2131820650;
    public static final int abc_menu_delete_shortcut_label = 2131820651;
    public static final int abc_menu_enter_shortcut_label = 2131820652;
    public static final int abc_menu_function_shortcut_label = 2131820653;
    public static final int abc_menu_meta_shortcut_label = 2131820654;
    public static final int abc_menu_shift_shortcut_label = 2131820655;
    public static final int abc_menu_space_shortcut_label = 2131820656;
    public static final int abc_menu_sym_shortcut_label = 2131820657;
    public static final int abc_prepend_shortcut_label = 2131820658;
    public static final int abc_search_hint = 2131820659;
    public static final int abc_searchview_description_clear = 2131820660;
    public static final int abc_searchview_description_query = 2131820661;
    public static final int abc_searchview_description_search = 2131820662;
    public static final int abc_searchview_description_submit = 2131820663;
    public static final int abc_searchview_description_voice = 2131820664;
    public static final int abc_shareactionprovider_share_with = 2131820665;
    public static final int abc_shareactionprovider_share_with_application = 2131820666;
    public static final int abc_toolbar_collapse_description = 2131820667;
    /**
     * The numbering is not contiguous. After abc_toolbar_collapse_description at 2131820667, the
     * next field is 2131820716, a jump of 49. Indices in such gaps have no field in this class, so
     * an id cannot be inferred by adding one to its neighbour; a new field must take its number
     * from the resource table.
     */
    public static final int app_id = 2131820716;
    public static final int app_name = 2131820717;
    public static final int appbar_scrolling_view_behavior = 2131820721;
    public static final int bottom_sheet_behavior = 2131820783;
    public static final int bottomsheet_action_expand_halfway = 2131820784;
    public static final int brvah_app_name = 2131820787;
    public static final int brvah_load_end = 2131820788;
    public static final int brvah_load_failed = 2131820789;
    public static final int brvah_loading = 2131820790;
    /**
     * The fields are in name order and their values rise with them, so an insert in name order
     * keeps the numbers ascending. A duplicate value would make two names resolve to the same
     * string; none occur here.
     */
    public static final int cancel = 2131820799;
    public static final int character_counter_content_description = 2131820809;
    public static final int character_counter_overflowed_content_description = 2131820810;
    public static final int character_counter_pattern = 2131820811;
    public static final int chip_text = 2131820816;
    public static final int clear_text_end_icon_content_description = 2131820830;
    public static final int common_empty_file_hint = 2131820887;
    public static final int common_empty_list_hint = 2131820888;
    public static final int common_search_title = 2131820891;
    public static final int contact_fetch_error = 2131820901;
    public static final int core_activity_not_found = 2131820914;
    public static final int core_all_attachment_size = 2131820915;
    public static final int core_all_attachment_size_overflow = 2131820916;
    public static final int core_attachment_handle_error = 2131820917;
    public static final int core_btn_negative = 2131820918;
    public static final int core_btn_positive = 2131820919;
    public static final int core_complete = 2131820920;
    public static final int core_data_deleted = 2131820921;
    public static final int core_data_get_error = 2131820922;
    public static final int core_downloading = 2131820923;
    public static final int core_http_failure = 2131820924;
    public static final int core_http_network_exception = 2131820925;
    public static final int core_http_success_exception = 2131820926;
    public static final int core_http_timeout = 2131820927;
    public static final int core_lbl_txt_search = 2131820928;
    public static final int core_loading = 2131820929;
    public static final int core_loading_wait = 2131820930;
    public static final int core_network_error_retry = 2131820931;
    public static final int core_prompt_title = 2131820932;
    public static final int core_read_all = 2131820933;
    public static final int core_read_detial = 2131820934;
    public static final int core_single_attachment_size_overflow = 2131820935;
    public static final int core_unknow_size = 2131820936;
    public static final int core_unknow_type = 2131820937;
    public static final int dialog_button_ok = 2131820961;
    public static final int dialog_default_cancel_button_text = 2131820963;
    public static final int error_icon_content_description = 2131821009;
    public static final int error_no_sdcard = 2131821010;
    public static final int error_state_record = 2131821013;
    public static final int error_unknown = 2131821014;
    public static final int exit_edit_tig = 2131821016;
    public static final int exposed_dropdown_menu_content_description = 2131821018;
    public static final int fab_transformation_scrim_behavior = 2131821021;
    public static final int fab_transformation_sheet_behavior = 2131821022;
    public static final int fe_from_android_mobile = 2131821024;
    public static final int fe_load_fail_try = 2131821025;
    public static final int grammar_error = 2131821098;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821144;
    public static final int icon_content_description = 2131821185;
    public static final int input_reply = 2131821196;
    public static final int item_view_role_description = 2131821201;
    public static final int know_button_down = 2131821205;
    public static final int know_button_move = 2131821206;
    public static final int know_button_public = 2131821207;
    public static final int know_button_rename = 2131821208;
    public static final int know_group_folder = 2131821233;
    public static final int know_person_folder = 2131821248;
    public static final int know_unit_folder = 2131821267;
    public static final int know_uploading = 2131821271;
    public static final int lbl_content_hint = 2131821278;
    public static final int lbl_message_title_publish_choose = 2131821298;
    public static final int lbl_retry_network_connection = 2131821304;
    public static final int lbl_retry_operator = 2131821305;
    public static final int lbl_text_edit = 2131821324;
    public static final int lbl_text_mail_box = 2131821332;
    public static final int location_history_day_time = 2131821427;
    public static final int material_clock_display_divider = 2131821560;
    public static final int material_clock_toggle_content_description = 2131821561;
    public static final int material_hour_selection = 2131821562;
    public static final int material_hour_suffix = 2131821563;
    public static final int material_minute_selection = 2131821564;
    public static final int material_minute_suffix = 2131821565;
    public static final int material_slider_range_end = 2131821566;
    public static final int material_slider_range_start = 2131821567;
    public static final int material_timepicker_am = 2131821568;
    public static final int material_timepicker_clock_mode_description = 2131821569;
    public static final int material_timepicker_hour = 2131821570;
    public static final int material_timepicker_minute = 2131821571;
    public static final int material_timepicker_pm = 2131821572;
    public static final int material_timepicker_select_time = 2131821573;
    public static final int material_timepicker_text_input_mode_description = 2131821574;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131821577;
    public static final int mdtp_cancel = 2131821578;
    public static final int mdtp_circle_radius_multiplier = 2131821579;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131821580;
    public static final int mdtp_clear = 2131821581;
    public static final int mdtp_day_of_week_label_typeface = 2131821582;
    public static final int mdtp_item_is_selected = 2131821583;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131821584;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131821585;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131821586;
    public static final int mdtp_ok = 2131821587;
    public static final int mdtp_radial_numbers_typeface = 2131821588;
    public static final int mdtp_sans_serif = 2131821589;
    public static final int mdtp_selection_radius_multiplier = 2131821590;
    public static final int mdtp_text_size_multiplier_inner = 2131821591;
    public static final int mdtp_text_size_multiplier_normal = 2131821592;
    public static final int mdtp_text_size_multiplier_outer = 2131821593;
    public static final int mdtp_time_placeholder = 2131821594;
    public static final int mdtp_time_separator = 2131821595;
    public static final int message_please_login_again = 2131821728;
    public static final int metting_text_nums = 2131821731;
    public static final int more_setting_title = 2131821782;
    public static final int mtrl_badge_numberless_content_description = 2131821785;
    public static final int mtrl_chip_close_icon_content_description = 2131821786;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821787;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821788;
    public static final int mtrl_picker_a11y_next_month = 2131821789;
    public static final int mtrl_picker_a11y_prev_month = 2131821790;
    public static final int mtrl_picker_announce_current_selection = 2131821791;
    public static final int mtrl_picker_cancel = 2131821792;
    public static final int mtrl_picker_confirm = 2131821793;
    public static final int mtrl_picker_date_header_selected = 2131821794;
    public static final int mtrl_picker_date_header_title = 2131821795;
    public static final int mtrl_picker_date_header_unselected = 2131821796;
    public static final int mtrl_picker_day_of_week_column_header = 2131821797;
    public static final int mtrl_picker_invalid_format = 2131821798;
    public static final int mtrl_picker_invalid_format_example = 2131821799;
    public static final int mtrl_picker_invalid_format_use = 2131821800;
    public static final int mtrl_picker_invalid_range = 2131821801;
    public static final int mtrl_picker_navigate_to_year_description = 2131821802;
    public static final int mtrl_picker_out_of_range = 2131821803;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821804;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821805;
    public static final int mtrl_picker_range_header_selected = 2131821806;
    public static final int mtrl_picker_range_header_title = 2131821807;
    public static final int mtrl_picker_range_header_unselected = 2131821808;
    public static final int mtrl_picker_save = 2131821809;
    public static final int mtrl_picker_text_input_date_hint = 2131821810;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821811;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821812;
    public static final int mtrl_picker_text_input_day_abbr = 2131821813;
    public static final int mtrl_picker_text_input_month_abbr = 2131821814;
    public static final int mtrl_picker_text_input_year_abbr = 2131821815;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821816;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821817;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821818;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821819;
    public static final int no_select_item = 2131821843;
    public static final int other = 2131821890;
    public static final int password_toggle_content_description = 2131821895;
    public static final int path_password_eye = 2131821898;
    public static final int path_password_eye_mask_strike_through = 2131821899;
    public static final int path_password_eye_mask_visible = 2131821900;
    public static final int path_password_strike_through = 2131821901;
    public static final int permission_msg_base_info = 2131821925;
    public static final int permission_msg_request_failed = 2131821926;
    public static final int permission_msg_request_failed_base = 2131821927;
    public static final int permission_msg_request_failed_calendar = 2131821928;
    public static final int permission_msg_request_failed_camera = 2131821929;
    public static final int permission_msg_request_failed_contact = 2131821930;
    public static final int permission_msg_request_failed_location = 2131821931;
    public static final int permission_msg_request_failed_phone = 2131821932;
    public static final int permission_msg_request_failed_record = 2131821933;
    public static final int permission_msg_request_failed_sms = 2131821934;
    public static final int permission_msg_request_failed_storage = 2131821935;
    public static final int permission_rationale_calendar = 2131821936;
    public static final int permission_rationale_camera = 2131821937;
    public static final int permission_rationale_contact = 2131821938;
    public static final int permission_rationale_location = 2131821939;
    public static final int permission_rationale_record = 2131821940;
    public static final int permission_rationale_videoCall = 2131821941;
    public static final int permission_text_confirm = 2131821942;
    public static final int permission_text_go_setting = 2131821943;
    public static final int permission_text_i_know = 2131821944;
    public static final int permission_title = 2131821945;
    public static final int permission_title_confirm = 2131821946;
    public static final int reply = 2131822121;
    public static final int reply_count_tip = 2131822122;
    public static final int reply_empty_msg = 2131822123;
    public static final int reply_failure = 2131822124;
    public static final int reply_succ = 2131822125;
    /**
     * The robot_ entries form one unbroken run of 40 values, 2131822154 through 2131822193, which
     * are entries 0x064A through 0x0671 under type 0x11.
     */
    public static final int robot_address_detail = 2131822154;
    public static final int robot_click_riddle = 2131822155;
    public static final int robot_create = 2131822156;
    public static final int robot_create_error = 2131822157;
    public static final int robot_create_schedule = 2131822158;
    public static final int robot_create_schedule_hint = 2131822159;
    public static final int robot_create_schedule_send_hint = 2131822160;
    public static final int robot_create_schedule_share_hint = 2131822161;
    public static final int robot_create_schedule_success_left = 2131822162;
    public static final int robot_create_schedule_success_right = 2131822163;
    public static final int robot_create_success = 2131822164;
    public static final int robot_error_open_collaboration = 2131822165;
    public static final int robot_error_search_announcement = 2131822166;
    public static final int robot_error_search_collaboration = 2131822167;
    public static final int robot_error_search_from = 2131822168;
    public static final int robot_error_search_metting = 2131822169;
    public static final int robot_error_search_new = 2131822170;
    public static final int robot_error_search_workplan = 2131822171;
    public static final int robot_grammar_address_error = 2131822172;
    public static final int robot_grammar_error = 2131822173;
    public static final int robot_grammar_hint_title = 2131822174;
    public static final int robot_hint = 2131822175;
    public static final int robot_hint_no_say = 2131822176;
    public static final int robot_hint_operation_down = 2131822177;
    public static final int robot_hint_operation_up = 2131822178;
    public static final int robot_hint_say_correct = 2131822179;
    public static final int robot_hint_say_hint = 2131822180;
    public static final int robot_hint_say_short = 2131822181;
    public static final int robot_hint_say_title = 2131822182;
    public static final int robot_hint_schedule_context = 2131822183;
    public static final int robot_message_list_send = 2131822184;
    public static final int robot_more_hint = 2131822185;
    public static final int robot_network_error = 2131822186;
    public static final int robot_no_opneration = 2131822187;
    public static final int robot_playing_note_more = 2131822188;
    public static final int robot_search_error = 2131822189;
    public static final int robot_search_null = 2131822190;
    public static final int robot_send_im_message = 2131822191;
    public static final int robot_sms_hint = 2131822192;
    public static final int robot_tel_hint = 2131822193;
    public static final int search_menu_title = 2131822282;
    public static final int select_im_user = 2131822287;
    public static final int selected_but_all = 2131822290;
    public static final int selected_but_sure = 2131822291;
    public static final int selected_user_title = 2131822294;
    public static final int status_bar_notification_info_overflow = 2131822340;
    public static final int submit = 2131822405;
    public static final int time_format_Hm = 2131822432;
    public static final int time_format_Hms = 2131822433;
    public static final int time_format_Md = 2131822434;
    public static final int time_format_Mdhm = 2131822435;
    public static final int time_format_today = 2131822436;
    public static final int time_format_yMd = 2131822437;
    public static final int time_format_yMdhm = 2131822438;
    public static final int time_format_yesterday = 2131822439;
    public static final int util_date_day = 2131822504;
    public static final int util_date_interval = 2131822505;
    public static final int util_date_mm = 2131822506;
    public static final int util_date_week = 2131822509;
    public static final int util_date_yyyy_mm_dd = 2131822510;
    public static final int util_time_hour = 2131822518;
    public static final int util_time_minutes_ago = 2131822519;
    public static final int util_time_right_now = 2131822520;
    public static final int util_week_fri = 2131822522;
    public static final int util_week_mon = 2131822523;
    public static final int util_week_sat = 2131822524;
    public static final int util_week_sun = 2131822525;
    public static final int util_week_thur = 2131822526;
    public static final int util_week_tues = 2131822527;
    public static final int util_week_wed = 2131822528;
    public static final int whether_delete = 2131822551;

    /**
     * The private constructor blocks instantiation, and final blocks subclassing, so the class
     * serves only as a namespace for the constants.
     */
    private string() {
    }
}

/**
 * Type byte 0x14: 2132017152 is 0x7F140000, entry 0.
 */
public static final class transition {
    public static final int core_fade_in = 2132017152;

    private transition() {
    }
}

/**
 * Type byte 0x15: 2132082694 is 0x7F150006, entry 6; the five values are consecutive.
 */
public static final class xml {
    public static final int standalone_badge = 2132082694;
    public static final int standalone_badge_gravity_bottom_end = 2132082695;
    public static final int standalone_badge_gravity_bottom_start = 2132082696;
    public static final int standalone_badge_gravity_top_start = 2132082697;
    public static final int standalone_badge_offset = 2132082698;

    private xml() {
    }
}

    public static final class id {
        public static final int btSend = 0x7f0900b7;
        public static final int city_weather = 0x7f090122;
        public static final int con_content_title = 0x7f090135;
        public static final int con_content_tv = 0x7f090136;
        public static final int content = 0x7f090140;
        public static final int etContent = 0x7f0901ea;
        public static final int head_layout = 0x7f0902a8;
        public static final int holiday_name = 0x7f0902c8;
        public static final int holiday_time_content = 0x7f0902ca;
        public static final int list_content_layout = 0x7f09043e;
        public static final int list_view = 0x7f090448;
        public static final int mLayoutMore = 0x7f0904be;
        public static final int mVoiceButton = 0x7f0904f0;
        public static final int music_name = 0x7f090587;
        public static final int recyclerView = 0x7f0906c9;
        public static final int recycler_view = 0x7f0906ca;
        public static final int recycler_weather = 0x7f0906cb;
        public static final int riddle_answer = 0x7f0906e3;
        public static final int temp_range = 0x7f0907e4;
        public static final int train_no = 0x7f090842;
        public static final int train_text = 0x7f090843;
        public static final int weather = 0x7f0909b3;
        public static final int weather_date = 0x7f0909b4;
        public static final int weather_type = 0x7f0909b6;
        public static final int weather_week = 0x7f0909b7;
        public static final int weather_wind = 0x7f0909b8;
        public static final int title = 0x7f09081c;
    }

    public static final class array {
        public static final int robot_say_modules = 0x7f036801;
        public static final int robot_say_sentences = 0x7f036802;
        public static final int robot_say_titles = 0x7f036803;
    }

    public static final class drawable {
        public static final int weather_0 = 0x7f086896;
        public static final int weather_1 = 0x7f086897;
        public static final int weather_2 = 0x7f086898;
        public static final int weather_3 = 0x7f086899;
        public static final int weather_4 = 0x7f08689a;
        public static final int weather_night = 0x7f08689b;
    }

    public static final class layout {
        public static final int robot_activity = 0x7f0c6867;
        public static final int robot_content_email_layout = 0x7f0c6868;
        public static final int robot_holiday_layout = 0x7f0c6869;
        public static final int robot_more_detail_item = 0x7f0c686a;
        public static final int robot_more_fragment_layout = 0x7f0c686b;
        public static final int robot_more_layout = 0x7f0c686c;
        public static final int robot_paly_voice_layout = 0x7f0c686d;
        public static final int robot_title_layout = 0x7f0c686e;
        public static final int robot_train_layout = 0x7f0c686f;
        public static final int robot_understander_content_item = 0x7f0c6870;
        public static final int robot_understander_content_riddle = 0x7f0c6871;
        public static final int robot_understander_left_item = 0x7f0c6872;
        public static final int robot_understander_list_item = 0x7f0c6873;
        public static final int robot_understander_right_item = 0x7f0c6874;
        public static final int robot_understander_weather_item = 0x7f0c6875;
        public static final int robot_weather_sub_item = 0x7f0c6876;
        public static final int robot_what_can_say_item = 0x7f0c6877;
    }
}
