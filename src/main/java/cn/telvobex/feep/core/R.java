package cn.telvobex.feep.core;

public final class R {
    private R() {
    }

/**
 * Holds the integer IDs that name each string resource of this module. Every value must match the
 * entry for the same name in the resource table packaged with the app. A changed or swapped number
 * makes a lookup return another string or fail to find one. IDs must stay distinct, or two names
 * would resolve to the same text.
 */
public static final class string {
        public static final int core_delete = 0x7f113000;
        public static final int core_delete_confirm = 0x7f113001;
        public static final int core_load_end = 0x7f113002;
   /**
    * Fields with a literal initializer are compile-time constants. Java copies their values into
    * every class that reads them, so changing one here has no effect on callers until those
    * callers are rebuilt.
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
   /**
    * Fields declared without an initializer are blank finals, not constants. Callers read them at
    * run time, which first runs this class's static initializer. They also cannot be used as case
    * labels in a switch, unlike the fields that carry a literal.
    */
   public static final int core_all_attachment_size;
   public static final int core_all_attachment_size_overflow;
   public static final int core_attachment_handle_error;
   public static final int core_btn_negative;
   public static final int core_btn_positive;
   public static final int core_complete;
   public static final int core_data_deleted;
   /**
    * This one has a literal initializer although its core_ neighbours do not. It is therefore
    * inlined into callers and can be a case label, while the blank ones around it cannot.
    */
   public static final int core_data_get_error = 2131820922;
   public static final int core_downloading;
   public static final int core_http_failure;
   public static final int core_http_network_exception;
   public static final int core_http_success_exception;
   public static final int core_http_timeout;
   public static final int core_lbl_txt_search;
   public static final int core_loading = 2131820929;
   public static final int core_loading_wait;
   public static final int core_network_error_retry;
   public static final int core_prompt_title;
   public static final int core_read_all = 2131820933;
   public static final int core_read_detial = 2131820934;
   public static final int core_single_attachment_size_overflow;
   public static final int core_unknow_size;
   public static final int core_unknow_type = 2131820937;
   public static final int error_icon_content_description = 2131821009;
   /**
    * Blank final: its value comes from the static block below, so leaving that assignment out is a
    * compile error.
    */
   public static final int exit_edit_tig;
   public static final int exposed_dropdown_menu_content_description = 2131821018;
   public static final int fab_transformation_scrim_behavior = 2131821021;
   public static final int fab_transformation_sheet_behavior = 2131821022;
   public static final int fe_from_android_mobile = 2131821024;
   public static final int fe_load_fail_try = 2131821025;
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
   /**
    * Blank final like the core_ group: it gets its value only in the static block.
    */
   public static final int metting_text_nums;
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
   /**
    * The request_failed messages are blank finals, but permission_msg_request_failed_base and the
    * permission_rationale_ entries are constants. The two kinds can be mixed freely when passed to
    * resource lookups, but only the constants can be switch labels.
    */
   public static final int permission_msg_request_failed;
   public static final int permission_msg_request_failed_base = 2131821927;
   public static final int permission_msg_request_failed_calendar;
   public static final int permission_msg_request_failed_camera;
   public static final int permission_msg_request_failed_contact;
   public static final int permission_msg_request_failed_location;
   public static final int permission_msg_request_failed_phone;
   public static final int permission_msg_request_failed_record;
   public static final int permission_msg_request_failed_sms;
   public static final int permission_msg_request_failed_storage;
   public static final int permission_rationale_calendar = 2131821936;
   public static final int permission_rationale_camera = 2131821937;
   public static final int permission_rationale_contact = 2131821938;
   public static final int permission_rationale_location = 2131821939;
   public static final int permission_rationale_record = 2131821940;
   public static final int permission_rationale_videoCall = 2131821941;
   /**
    * The permission_text_ and permission_title fields are assigned in the static block; keep each
    * name and its assignment in step.
    */
   public static final int permission_text_confirm;
   public static final int permission_text_go_setting;
   public static final int permission_text_i_know;
   public static final int permission_title;
   public static final int permission_title_confirm;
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
   public static final int time_format_Hm;
   /**
    * The only time_format_ field given a literal; the other time_format_ entries are assigned
    * later in the static block.
    */
   public static final int time_format_Hms = 2131822433;
   public static final int time_format_Md;
   public static final int time_format_Mdhm;
   public static final int time_format_today;
   public static final int time_format_yMd;
   public static final int time_format_yMdhm;
   public static final int time_format_yesterday;
   public static final int util_date_day = 2131822504;
   /**
    * The util_date_ and util_week_ fields without a literal are all set in the static block. The
    * util_week_ IDs there run from mon to sun in the table's order, not in declaration order.
    */
   public static final int util_date_interval;
   public static final int util_date_mm;
   public static final int util_date_week;
   public static final int util_date_yyyy_mm_dd;
   public static final int util_time_hour = 2131822518;
   public static final int util_time_minutes_ago = 2131822519;
   public static final int util_time_right_now = 2131822520;
   public static final int util_week_fri;
   public static final int util_week_mon;
   public static final int util_week_sat;
   public static final int util_week_sun;
   public static final int util_week_thur;
   public static final int util_week_tues;
   public static final int util_week_wed;
   public static final int whether_delete = 2131822551;

   static {
      // Each blank final above must be assigned exactly once here, or the class does not compile.
      // Every right-hand side is a literal, so the order of these lines does not matter. The block
      // runs once, on first use of the class, before any field is read.
      util_date_mm = 2131822506;
      util_date_interval = 2131822505;
      util_week_tues = 2131822527;
      util_week_thur = 2131822526;
      util_week_mon = 2131822523;
      util_week_wed = 2131822528;
      util_week_fri = 2131822522;
      util_week_sat = 2131822524;
      util_week_sun = 2131822525;
      util_date_week = 2131822509;
      util_date_yyyy_mm_dd = 2131822510;
      time_format_today = 2131822436;
      time_format_yesterday = 2131822439;
      time_format_Md = 2131822434;
      time_format_Mdhm = 2131822435;
      time_format_yMd = 2131822437;
      time_format_yMdhm = 2131822438;
      time_format_Hm = 2131822432;
      core_btn_positive = 2131820919;
      core_btn_negative = 2131820918;
      core_data_deleted = 2131820921;
      core_single_attachment_size_overflow = 2131820935;
      core_all_attachment_size_overflow = 2131820916;
      core_all_attachment_size = 2131820915;
      core_attachment_handle_error = 2131820917;
      core_unknow_size = 2131820936;
      core_complete = 2131820920;
      core_downloading = 2131820923;
      core_lbl_txt_search = 2131820928;
      core_prompt_title = 2131820932;
      core_loading_wait = 2131820930;
      core_network_error_retry = 2131820931;
      core_http_timeout = 2131820927;
      core_http_network_exception = 2131820925;
      core_http_failure = 2131820924;
      core_http_success_exception = 2131820926;
      permission_title_confirm = 2131821946;
      permission_text_confirm = 2131821942;
      permission_text_i_know = 2131821944;
      permission_title = 2131821945;
      permission_text_go_setting = 2131821943;
      permission_msg_request_failed = 2131821926;
      permission_msg_request_failed_contact = 2131821930;
      permission_msg_request_failed_location = 2131821931;
      permission_msg_request_failed_record = 2131821933;
      permission_msg_request_failed_camera = 2131821929;
      permission_msg_request_failed_calendar = 2131821928;
      permission_msg_request_failed_phone = 2131821932;
      permission_msg_request_failed_sms = 2131821934;
      permission_msg_request_failed_storage = 2131821935;
      metting_text_nums = 2131821731;
      exit_edit_tig = 2131821016;
   }

   /**
    * Private and empty so the class cannot be instantiated; it serves only as a namespace for the
    * IDs.
    */
   private string() {
   }
}

/**
 * Holds the ID of the transition resource in this module. The value must match the packaged
 * resource table.
 */
public static final class transition {
   /**
    * A compile-time constant, so callers keep the copied value until they are rebuilt.
    */
   public static final int core_fade_in = 2132017152;

   /**
    * Blocks instantiation; only the static field is meant to be used.
    */
   private transition() {
   }
}

/**
 * Holds the IDs of this module's XML resources. Each value must match the packaged resource table
 * and be distinct from the others.
 */
public static final class xml {
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   /**
    * Blocks instantiation; the class only groups the constants.
    */
   private xml() {
   }
}

    public static final class styleable {
        public static final int[] LargeTouchableAreaView = { 0x7f011001, 0x7f011002, 0x7f011003, 0x7f011004, 0x7f011005 };
        public static final int LargeTouchableAreaView_addition = 0;
        public static final int LargeTouchableAreaView_additionBottom = 1;
        public static final int LargeTouchableAreaView_additionLeft = 2;
        public static final int LargeTouchableAreaView_additionRight = 3;
        public static final int LargeTouchableAreaView_additionTop = 4;
    }

    public static final class id {
        public static final int btnRetry = 0x7f0900c9;
        public static final int checkBox = 0x7f09010f;
        public static final int editText = 0x7f0901c6;
        public static final int etSearch = 0x7f0901f5;
        public static final int ivEmptyImage = 0x7f090340;
        public static final int layoutSearch = 0x7f090404;
        public static final int listView = 0x7f09043b;
        public static final int progressBar = 0x7f0906aa;
        public static final int toolBar = 0x7f090832;
        public static final int tvEmptyText = 0x7f09087c;
        public static final int tvLoadingLabel = 0x7f090897;
        public static final int tvSearchCancel = 0x7f0908e6;
    }

    public static final class layout {
        public static final int core_activity_list = 0x7f0c3001;
        public static final int core_activity_search_list = 0x7f0c3002;
        public static final int core_dialog_input = 0x7f0c3003;
        public static final int core_refresh_bottom_loading = 0x7f0c3004;
        public static final int core_view_empty_status = 0x7f0c3005;
        public static final int core_view_loading_dialog = 0x7f0c3000;
    }

    public static final class mipmap {
        public static final int core_icon_empty_data = 0x7f0e000b;
        public static final int core_icon_server_error = 0x7f0e0012;
    }

    public static final class style {
        public static final int TransparentDialogStyle = 0x7f123000;
    }
}
