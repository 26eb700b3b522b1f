package cn.telvobex.feep.meeting7;

/**
 * Holds the integer IDs of the string resources this package refers to. Every field is public
 * static final, and the class is final with a private constructor, so it is only a table from
 * names to numbers and carries no state. Each name has its own number; if two names shared one,
 * both would resolve to the same string. Values rise with the names in alphabetical order, from
 * 2131820641 here to 2131822576 at the bottom. The run has gaps, though (2131820667 is followed by
 * 2131820716), so never compute an ID by adding an offset to a neighbouring one.
 */
public final class R$string {
  /**
   * Fields declared like this, with a constant initializer, are compile-time constants. The Java
   * compiler copies the number into every class that reads the field, so a new value here does not
   * reach those classes until they are recompiled as well. Only fields in this style can be used
   * as switch case labels or as annotation values.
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
   * The gap before this value (2131820667 to 2131820716) shows the IDs are not dense; code must
   * look names up here rather than step through the numbers.
   */
  public static final int app_id = 2131820716;

  public static final int app_name = 2131820717;

  public static final int appbar_scrolling_view_behavior = 2131820721;

  public static final int attach_take_pic = 2131820766;

  public static final int attach_take_pic_from_album = 2131820767;

  public static final int attachment_prompt_install_soft = 2131820772;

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

  public static final int check_attachment_no_format = 2131820814;

  public static final int chip_text = 2131820816;

  public static final int choose_attachment_camera = 2131820817;

  public static final int choose_attachment_choosefile = 2131820818;

  public static final int choose_attachment_no_attachment = 2131820819;

  public static final int choose_attachment_photo = 2131820820;

  public static final int choose_attachment_record = 2131820821;

  public static final int choose_attachment_title = 2131820822;

  public static final int clear_text_end_icon_content_description = 2131820830;

  public static final int collaboration_content = 2131820844;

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

  /**
   * This field has no initializer. It is a blank final that gets its value (2131821597) only in
   * the static block at the bottom. It is not a constant expression, so readers do not inline it:
   * each read fetches the field at run time, and the first such read runs this class's static
   * initializer. It also cannot serve as a switch case label or an annotation value, so code that
   * branches on it has to compare with if/else. Java requires every blank final to be assigned
   * exactly once in that block. A new field in this style without a matching assignment there
   * fails to compile, and so does a second assignment.
   */
  public static final int meeting7_create_attend_person;

  public static final int meeting7_create_clike_delete = 2131821598;

  public static final int meeting7_create_compere_person = 2131821599;

  /**
   * Blank final like the one above; its value 2131821600 is set in the static block and falls
   * between the constants on either side (2131821599 and 2131821602), so the numbering stays in
   * order across both declaration styles.
   */
  public static final int meeting7_create_confirm;

  public static final int meeting7_create_confirm_modify_hint;

  public static final int meeting7_create_cur_date = 2131821602;

  public static final int meeting7_create_end_date = 2131821603;

  public static final int meeting7_create_error_reset;

  public static final int meeting7_create_file;

  public static final int meeting7_create_file_title;

  public static final int meeting7_create_input_content = 2131821607;

  public static final int meeting7_create_input_title = 2131821608;

  public static final int meeting7_create_left_date = 2131821609;

  public static final int meeting7_create_location = 2131821610;

  public static final int meeting7_create_location_hint = 2131821611;

  public static final int meeting7_create_no_choice_style;

  public static final int meeting7_create_no_open_attachment;

  public static final int meeting7_create_no_open_attachment_hint;

  public static final int meeting7_create_recorder_person = 2131821615;

  public static final int meeting7_create_remind_hint;

  public static final int meeting7_create_remind_time = 2131821617;

  public static final int meeting7_create_selected_title;

  public static final int meeting7_create_start_date = 2131821619;

  public static final int meeting7_create_start_end_date = 2131821620;

  public static final int meeting7_create_style = 2131821621;

  public static final int meeting7_create_success;

  public static final int meeting7_create_time = 2131821623;

  public static final int meeting7_create_title;

  public static final int meeting7_detail_address = 2131821625;

  public static final int meeting7_detail_app_not_install;

  public static final int meeting7_detail_attend;

  public static final int meeting7_detail_brief_introduction = 2131821628;

  public static final int meeting7_detail_cancel;

  public static final int meeting7_detail_cancel_hint;

  public static final int meeting7_detail_cancel_success;

  public static final int meeting7_detail_compere_person = 2131821632;

  public static final int meeting7_detail_content = 2131821633;

  public static final int meeting7_detail_hint_text_error;

  public static final int meeting7_detail_id_no_exit;

  public static final int meeting7_detail_input_reply_text;

  public static final int meeting7_detail_load_failed;

  public static final int meeting7_detail_location = 2131821638;

  public static final int meeting7_detail_modify = 2131821639;

  public static final int meeting7_detail_no;

  public static final int meeting7_detail_no_attend;

  public static final int meeting7_detail_no_reply = 2131821642;

  public static final int meeting7_detail_not_handled;

  public static final int meeting7_detail_person_nums = 2131821644;

  public static final int meeting7_detail_recorder_person = 2131821645;

  public static final int meeting7_detail_remind = 2131821646;

  public static final int meeting7_detail_remind_success;

  public static final int meeting7_detail_reply;

  public static final int meeting7_detail_reply_attend = 2131821649;

  public static final int meeting7_detail_reply_attend_time;

  public static final int meeting7_detail_reply_no_attend;

  public static final int meeting7_detail_reply_no_attend_time;

  public static final int meeting7_detail_reply_success;

  public static final int meeting7_detail_reply_title;

  public static final int meeting7_detail_send_person = 2131821655;

  public static final int meeting7_detail_statistics = 2131821656;

  public static final int meeting7_detail_style = 2131821657;

  public static final int meeting7_detail_theme = 2131821658;

  public static final int meeting7_detail_time = 2131821659;

  public static final int meeting7_detail_title;

  public static final int meeting7_detail_zxing_get_failed;

  public static final int meeting7_detail_zxing_title;

  public static final int meeting7_main_custom;

  public static final int meeting7_main_manager_title;

  public static final int meeting7_main_my = 2131821665;

  public static final int meeting7_main_room;

  public static final int meeting7_mine_all;

  public static final int meeting7_mine_cur_user;

  public static final int meeting7_mine_cur_user_send;

  public static final int meeting7_mine_list_load_error;

  public static final int meeting7_modify_title;

  public static final int meeting7_new_custom_title;

  public static final int meeting7_room_forward_day = 2131821673;

  public static final int meeting7_room_next_day = 2131821674;

  public static final int meeting7_room_open_detail = 2131821675;

  public static final int meeting7_room_reserve = 2131821676;

  public static final int meeting7_room_reserve_full = 2131821677;

  /**
   * Start of the meeting_create_ group, all but one assigned in the static block. The first value
   * there, 2131821681, leaves a gap after meeting7_room_reserve_full (2131821677).
   */
  public static final int meeting_create_address;

  public static final int meeting_create_attend_contact;

  public static final int meeting_create_attend_contact_title;

  public static final int meeting_create_cannot_delete_attended_user;

  public static final int meeting_create_compere;

  public static final int meeting_create_content;

  public static final int meeting_create_default_send_user;

  public static final int meeting_create_dont_open;

  public static final int meeting_create_end_time;

  public static final int meeting_create_host_contact_title;

  public static final int meeting_create_occupy;

  public static final int meeting_create_record_contact_title;

  public static final int meeting_create_selected;

  public static final int meeting_create_start_time;

  public static final int meeting_create_start_time_stale;

  public static final int meeting_create_submit_error;

  public static final int meeting_create_time_validate;

  public static final int meeting_create_title;

  /**
   * The only meeting_create_ entry with a constant initializer. Its 2131821699 sits between
   * meeting_create_title (2131821698) and meeting_create_won_t_support (2131821700), both set in
   * the static block. Moving it to the blank style, or moving a neighbour to this style, changes
   * whether callers inline the number, and callers built against the inlined form keep the old
   * value until recompiled.
   */
  public static final int meeting_create_type = 2131821699;

  public static final int meeting_create_won_t_support;

  public static final int meeting_create_yes;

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

  /**
   * Blank final set to 2131821835 in the static block, with its pair at 2131821836. The next
   * constant, no_select_item, is 2131821843, another gap in the numbering.
   */
  public static final int nms_data_load_failure;

  public static final int nms_select_start_time_first;

  /**
   * From here to the end every field has a constant initializer again, so all of these values are
   * inlined into the classes that use them.
   */
  public static final int no_select_item = 2131821843;

  public static final int one_day = 2131821859;

  public static final int one_month = 2131821860;

  public static final int one_week = 2131821861;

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

  public static final int record_size_error = 2131822109;

  public static final int reply = 2131822121;

  public static final int reply_count_tip = 2131822122;

  public static final int reply_empty_msg = 2131822123;

  public static final int reply_failure = 2131822124;

  public static final int reply_succ = 2131822125;

  public static final int richedit_fontsize_default = 2131822150;

  public static final int richedit_fontsize_large = 2131822151;

  public static final int richedit_fontsize_small = 2131822152;

  public static final int richedit_over_hint = 2131822153;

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

  public static final int two_day = 2131822455;

  public static final int two_week = 2131822456;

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

  public static final int workplan_enddate_max_startdate = 2131822569;

  public static final int workplan_startdate_min = 2131822576;

  /**
   * No instances are needed, because every member is static; a private constructor means only this
   * class itself could create one, and it never does.
   */
  private R$string() {}

  static {
    // Assigns every blank final declared above, in declaration order, each exactly once. It runs a
    // single time, when the class is initialised, for example on the first read of one of these
    // fields. Reads of the constant fields are inlined and do not by themselves cause this block
    // to run. Each value here must differ from every constant above: 2131821597 lies just below
    // the 2131821598 of meeting7_create_clike_delete, and reusing a number would make two names
    // resolve to one string.
    meeting7_create_attend_person = 2131821597;
    meeting7_create_confirm = 2131821600;
    meeting7_create_confirm_modify_hint = 2131821601;
    meeting7_create_error_reset = 2131821604;
    meeting7_create_file = 2131821605;
    meeting7_create_file_title = 2131821606;
    meeting7_create_no_choice_style = 2131821612;
    meeting7_create_no_open_attachment = 2131821613;
    meeting7_create_no_open_attachment_hint = 2131821614;
    meeting7_create_remind_hint = 2131821616;
    meeting7_create_selected_title = 2131821618;
    meeting7_create_success = 2131821622;
    meeting7_create_title = 2131821624;
    meeting7_detail_app_not_install = 2131821626;
    meeting7_detail_attend = 2131821627;
    meeting7_detail_cancel = 2131821629;
    meeting7_detail_cancel_hint = 2131821630;
    meeting7_detail_cancel_success = 2131821631;
    meeting7_detail_hint_text_error = 2131821634;
    meeting7_detail_id_no_exit = 2131821635;
    meeting7_detail_input_reply_text = 2131821636;
    meeting7_detail_load_failed = 2131821637;
    meeting7_detail_no = 2131821640;
    meeting7_detail_no_attend = 2131821641;
    meeting7_detail_not_handled = 2131821643;
    meeting7_detail_remind_success = 2131821647;
    meeting7_detail_reply = 2131821648;
    meeting7_detail_reply_attend_time = 2131821650;
    meeting7_detail_reply_no_attend = 2131821651;
    meeting7_detail_reply_no_attend_time = 2131821652;
    meeting7_detail_reply_success = 2131821653;
    meeting7_detail_reply_title = 2131821654;
    meeting7_detail_title = 2131821660;
    meeting7_detail_zxing_get_failed = 2131821661;
    meeting7_detail_zxing_title = 2131821662;
    meeting7_main_custom = 2131821663;
    meeting7_main_manager_title = 2131821664;
    meeting7_main_room = 2131821666;
    meeting7_mine_all = 2131821667;
    meeting7_mine_cur_user = 2131821668;
    meeting7_mine_cur_user_send = 2131821669;
    meeting7_mine_list_load_error = 2131821670;
    meeting7_modify_title = 2131821671;
    meeting7_new_custom_title = 2131821672;
    // The meeting_create_ assignments resume at 2131821681 after meeting7_new_custom_title
    // (2131821672). The numbers in between (2131821673 to 2131821677) belong to the constant
    // meeting7_room_ fields, and 2131821678 to 2131821680 are not used by any field here.
    meeting_create_address = 2131821681;
    meeting_create_attend_contact = 2131821682;
    meeting_create_attend_contact_title = 2131821683;
    meeting_create_cannot_delete_attended_user = 2131821684;
    meeting_create_compere = 2131821685;
    meeting_create_content = 2131821686;
    meeting_create_default_send_user = 2131821687;
    meeting_create_dont_open = 2131821688;
    meeting_create_end_time = 2131821689;
    meeting_create_host_contact_title = 2131821690;
    meeting_create_occupy = 2131821691;
    meeting_create_record_contact_title = 2131821692;
    meeting_create_selected = 2131821693;
    meeting_create_start_time = 2131821694;
    meeting_create_start_time_stale = 2131821695;
    meeting_create_submit_error = 2131821696;
    meeting_create_time_validate = 2131821697;
    meeting_create_title = 2131821698;
    meeting_create_won_t_support = 2131821700;
    meeting_create_yes = 2131821701;
    // The last two assignments jump to 2131821835 and 2131821836. The range between them and
    // meeting_create_yes (2131821701) includes constants such as message_please_login_again
    // (2131821728), so no number here may be reused for a new field without checking the whole
    // class.
    nms_data_load_failure = 2131821835;
    nms_select_start_time_first = 2131821836;
  }

}
