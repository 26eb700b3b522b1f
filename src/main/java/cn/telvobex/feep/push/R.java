package cn.telvobex.feep.push;

public final class R {

    private R() {}

    public static final class mipmap {
        public static final int core_bottom_reply_attachment = 2131623939;
        public static final int core_bottom_reply_voice_input = 2131623940;
        public static final int core_icon_arrow_down = 2131623941;
        public static final int core_icon_back = 2131623942;
        public static final int core_icon_back_black = 2131623943;
        public static final int core_icon_close = 2131623944;
        public static final int core_icon_delete = 2131623945;
        public static final int core_icon_done = 2131623946;
        public static final int core_icon_empty_data = 2131623947;
        public static final int core_icon_microphone = 2131623949;
        public static final int core_icon_search = 2131623950;
        public static final int core_icon_search_big = 2131623951;
        public static final int core_icon_select_check = 2131623952;
        public static final int core_icon_select_uncheck = 2131623953;
        public static final int core_icon_server_error = 2131623954;
        public static final int core_icon_zxing = 2131623955;
        public static final int core_icon_zxing_unable = 2131623956;
        public static final int core_right_icon = 2131623957;
        public static final int icon_searchlayout_microphone = 2131623975;
        public static final int icon_system_message = 2131623976;
        public static final int icon_titlebar_back = 2131623977;
        public static final int switch_btn_bg_green = 2131624051;
        public static final int switch_btn_bg_white = 2131624052;
        public static final int switch_btn_normal = 2131624053;
        public static final int switch_btn_pressed = 2131624054;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int mtrl_badge_content_description = 2131689472;

        private plurals() {
        }
    }

    public static final class string {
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
        public static final int connect_server_fail_prompt_toast = 2131820898;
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
        public static final int getting_message_fail_prompt_toast = 2131821095;
        public static final int hide_bottom_view_on_scroll_behavior = 2131821144;
        public static final int hms_abort = 2131821147;
        public static final int hms_abort_message = 2131821148;
        public static final int hms_apk_not_installed_hints = 2131821149;
        public static final int hms_bindfaildlg_message = 2131821150;
        public static final int hms_bindfaildlg_title = 2131821151;
        public static final int hms_cancel = 2131821152;
        public static final int hms_check_failure = 2131821153;
        public static final int hms_check_no_update = 2131821154;
        public static final int hms_checking = 2131821155;
        public static final int hms_confirm = 2131821156;
        public static final int hms_download_failure = 2131821157;
        public static final int hms_download_no_space = 2131821158;
        public static final int hms_download_retry = 2131821159;
        public static final int hms_downloading = 2131821160;
        public static final int hms_downloading_loading = 2131821161;
        public static final int hms_downloading_new = 2131821162;
        public static final int hms_game_auto_hide_notice = 2131821163;
        public static final int hms_game_floatwindow_click_fail_toast = 2131821164;
        public static final int hms_game_hide_guide_btn_cancel = 2131821165;
        public static final int hms_game_hide_guide_btn_confirm = 2131821166;
        public static final int hms_game_hide_guide_content_nosensor = 2131821167;
        public static final int hms_game_hide_guide_content_sensor = 2131821168;
        public static final int hms_game_hide_guide_noremind = 2131821169;
        public static final int hms_game_hide_guide_title = 2131821170;
        public static final int hms_game_login_notice = 2131821171;
        public static final int hms_gamebox_name = 2131821172;
        public static final int hms_install = 2131821173;
        public static final int hms_install_message = 2131821174;
        public static final int hms_is_spoof = 2131821175;
        public static final int hms_push_channel = 2131821176;
        public static final int hms_retry = 2131821177;
        public static final int hms_spoof_hints = 2131821178;
        public static final int hms_update = 2131821179;
        public static final int hms_update_message = 2131821180;
        public static final int hms_update_message_new = 2131821181;
        public static final int hms_update_title = 2131821182;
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
        public static final int no_available_network_prompt_toast = 2131821837;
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
        public static final int push_cat_body = 2131822090;
        public static final int push_cat_head = 2131822091;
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
        public static final int third_app_dl_cancel_download_prompt_ex = 2131822428;
        public static final int third_app_dl_install_failed = 2131822429;
        public static final int third_app_dl_sure_cancel_download = 2131822430;
        public static final int time_format_Hm = 2131822432;
        public static final int time_format_Hms = 2131822433;
        public static final int time_format_Md = 2131822434;
        public static final int time_format_Mdhm = 2131822435;
        public static final int time_format_today = 2131822436;
        public static final int time_format_yMd = 2131822437;
        public static final int time_format_yMdhm = 2131822438;
        public static final int time_format_yesterday = 2131822439;
        public static final int upsdk_app_dl_installing = 2131822482;
        public static final int upsdk_app_download_info_new = 2131822483;
        public static final int upsdk_app_size = 2131822484;
        public static final int upsdk_app_version = 2131822485;
        public static final int upsdk_cancel = 2131822486;
        public static final int upsdk_checking_update_prompt = 2131822487;
        public static final int upsdk_choice_update = 2131822488;
        public static final int upsdk_detail = 2131822489;
        public static final int upsdk_install = 2131822490;
        public static final int upsdk_ota_app_name = 2131822491;
        public static final int upsdk_ota_cancel = 2131822492;
        public static final int upsdk_ota_force_cancel_new = 2131822493;
        public static final int upsdk_ota_notify_updatebtn = 2131822494;
        public static final int upsdk_ota_title = 2131822495;
        public static final int upsdk_update_check_no_new_version = 2131822496;
        public static final int upsdk_updating = 2131822497;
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

        private string() {
        }
    }

    public static final class transition {
        public static final int core_fade_in = 2132017152;

        private transition() {
        }
    }

    public static final class xml {
        public static final int standalone_badge = 2132082694;
        public static final int standalone_badge_gravity_bottom_end = 2132082695;
        public static final int standalone_badge_gravity_bottom_start = 2132082696;
        public static final int standalone_badge_gravity_top_start = 2132082697;
        public static final int standalone_badge_offset = 2132082698;

        private xml() {
        }
    }
}
