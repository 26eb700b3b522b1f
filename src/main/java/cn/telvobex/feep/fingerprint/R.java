package cn.telvobex.feep.fingerprint;

public final class R {
    private R() {
    }

/**
 * Holds Android string resource IDs as int constants. Each is a static final int with a constant
 * initializer, so Java copies the value into every class that reads it when that class is
 * compiled. Editing a number here changes nothing in classes already built against the old value,
 * so they must all be rebuilt together.
 */
public static final class string {
   /**
    * IDs use the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry
    * index. For example, 2131820641 is 0x7F110061, which gives package 0x7F, type 0x11 and entry
    * 0x61 (97). Every value in this class has 0x7F11 as its upper half, which is what puts them
    * all in the same resource type.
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
    * Values rise in the same order as the alphabetical names, but they are not contiguous.
    * abc_toolbar_collapse_description is 2131820667 and app_name is 2131820717, a jump of 50.
    * Never derive one ID by adding an offset to another; always read the named field.
    */
   public static final int app_name = 2131820717;
   public static final int appbar_scrolling_view_behavior = 2131820721;
   public static final int bottom_sheet_behavior = 2131820783;
   public static final int bottomsheet_action_expand_halfway = 2131820784;
   public static final int brvah_app_name = 2131820787;
   public static final int brvah_load_end = 2131820788;
   public static final int brvah_load_failed = 2131820789;
   public static final int brvah_loading = 2131820790;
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
   public static final int error_icon_content_description = 2131821009;
   public static final int exit_edit_tig = 2131821016;
   public static final int exposed_dropdown_menu_content_description = 2131821018;
   public static final int fab_transformation_scrim_behavior = 2131821021;
   public static final int fab_transformation_sheet_behavior = 2131821022;
   public static final int fe_from_android_mobile = 2131821024;
   public static final int fe_load_fail_try = 2131821025;
   public static final int fp_txt_fingerprint_error = 2131821080;
   public static final int fp_txt_fingerprint_not_match = 2131821081;
   public static final int hide_bottom_view_on_scroll_behavior = 2131821144;
   public static final int icon_content_description = 2131821185;
   public static final int input_reply = 2131821196;
   public static final int item_view_role_description = 2131821201;
   public static final int know_button_down = 2131821205;
   public static final int know_button_move = 2131821206;
   public static final int know_button_public = 2131821207;
   public static final int know_button_rename = 2131821208;
   public static final int know_uploading = 2131821271;
   public static final int lbl_content_hint = 2131821278;
   public static final int lbl_message_title_publish_choose = 2131821298;
   public static final int lbl_retry_network_connection = 2131821304;
   public static final int lbl_retry_operator = 2131821305;
   public static final int lbl_text_edit = 2131821324;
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
   /**
    * Another gap follows: unable_password_check is 2131822461 and unable_user_fingerprint is
    * 2131822463, so no entry 2131822462 exists here. Code that treats these neighbours as a
    * sequence would reach a value this class does not name.
    */
   public static final int unable_cancel_fingerprint = 2131822458;
   public static final int unable_checked_fingerprint = 2131822459;
   public static final int unable_checked_fingerprint_title = 2131822460;
   public static final int unable_password_check = 2131822461;
   public static final int unable_user_fingerprint = 2131822463;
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
   /**
    * This is the highest value, 2131822551 or 0x7F1107D7, so its entry index is 0x7D7 (2007). The
    * entry index is only 16 bits wide, so one type holds at most 65536 entries before the type
    * byte would have to change.
    */
   public static final int whether_delete = 2131822551;

   /**
    * A private constructor on a final class means no instances and no subclasses, so the fields
    * can only be read statically.
    */
   private string() {}
}

/**
 * Holds the one transition resource ID. 2132017152 is 0x7F140000: type 0x14, entry 0. A low half
 * of zero is a valid first entry, not an unset marker.
 */
public static final class transition {
   public static final int core_fade_in = 2132017152;

   /**
    * Blocks instantiation, so only static reads are possible.
    */
   private transition() {}
}

/**
 * Holds XML resource IDs of type 0x15. For example, 2132082694 is 0x7F150006, which is entry 6.
 * The entries run 6 to 10 with no gaps.
 */
public static final class xml {
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   /**
    * Blocks instantiation, so only static reads are possible.
    */
   private xml() {}
}
}
