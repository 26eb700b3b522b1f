package cn.telvobex.feep.workplan7;

/**
 * Holds one int constant per string name. Because the class is final and its constructor is
 * private, it cannot be subclassed or instantiated, so every use goes through the static fields.
 * In this file every value is distinct, and the values rise strictly in declaration order. The
 * names are in ascending character-code order: capitalised names come first, then lower-case ones,
 * and '_' (95) sorts between 'Z' (90) and 'a' (97). So the order of names and the order of values
 * agree, and an entry added out of place breaks that match.
 */
public final class R$string {
  /**
   * Each field is a static final int set from a constant expression, which makes it a compile-time
   * constant under the Java language rules. Classes that read it get the number copied into their
   * own code rather than a reference to this field, so changing a value here has no effect on them
   * until they are recompiled. The same rule lets these names be used as switch case labels. This
   * is the lowest value in the class, 2131820544.
   */
  public static final int Add_group_members_fail = 2131820544;
  
  public static final int Add_group_members_success = 2131820545;
  
  public static final int Agree_with_failure = 2131820546;
  
  public static final int Application_and_notify = 2131820547;
  
  public static final int Apply_to_the_group_of = 2131820548;
  
  public static final int Are_agree_with = 2131820549;
  
  public static final int Are_connected_to_each_other = 2131820550;
  
  public static final int Are_refuse_with = 2131820551;
  
  public static final int Cant_chat_with_yourself = 2131820552;
  
  public static final int Change_the_group_name = 2131820553;
  
  public static final int Connection_failure = 2131820554;
  
  public static final int Did_not_download = 2131820555;
  
  public static final int Dissolve_group_chat_tofail = 2131820556;
  
  public static final int Download_the_pictures = 2131820557;
  
  public static final int Download_the_pictures_new = 2131820558;
  
  public static final int Empty_the_chat_record = 2131820559;
  
  public static final int Exit_the_group_chat = 2131820560;
  
  public static final int Exit_the_group_chat_failure = 2131820561;
  
  public static final int Failed_to_create_groups = 2131820562;
  
  public static final int Failed_to_download_file = 2131820563;
  
  public static final int Group_chat_profile = 2131820564;
  
  public static final int Group_name_cannot_be_empty = 2131820565;
  
  public static final int Hands_free = 2131820566;
  
  public static final int Has_agreed_to = 2131820567;
  
  public static final int Has_agreed_to_your_friend_request = 2131820568;
  
  public static final int Has_been_cancelled = 2131820569;
  
  public static final int Has_refused_to = 2131820570;
  
  public static final int Have_downloaded = 2131820571;
  
  public static final int In_the_call = 2131820572;
  
  public static final int Initializing_im = 2131820573;
  
  public static final int Invite_you_to_join_a_group_chat = 2131820574;
  
  public static final int Is_download_voice_click_later = 2131820575;
  
  public static final int Is_not_yet_connected_to_the_server = 2131820576;
  
  public static final int Is_to_create_a_group_chat = 2131820577;
  
  public static final int Modify_the_group_name_successful = 2131820578;
  
  public static final int Open_group_members_invited = 2131820579;
  
  public static final int Open_the_equipment_failure = 2131820580;
  
  public static final int Recording_without_permission = 2131820581;
  
  public static final int Refuse_with_failure = 2131820582;
  
  public static final int Refused = 2131820583;
  
  public static final int Removed_from_the_failure = 2131820584;
  
  public static final int Request_to_add_you_as_a_friend = 2131820585;
  
  public static final int Send_voice_need_sdcard_support = 2131820586;
  
  public static final int Shielding_of_the_message = 2131820587;
  
  public static final int The_new_group_chat = 2131820588;
  
  public static final int The_other_is_hang_up = 2131820589;
  
  public static final int The_other_is_not_online = 2131820590;
  
  public static final int The_other_is_on_the_phone = 2131820591;
  
  public static final int The_other_is_on_the_phone_please = 2131820592;
  
  public static final int The_other_party_did_not_answer = 2131820593;
  
  public static final int The_other_party_did_not_answer_new = 2131820594;
  
  public static final int The_other_party_has_refused_to = 2131820595;
  
  public static final int The_other_party_is_not_online = 2131820596;
  
  public static final int The_other_party_refused_to_accept = 2131820597;
  
  public static final int The_recording_time_is_too_short = 2131820598;
  
  public static final int The_video_to_start = 2131820599;
  
  /**
   * The value jumps by 38 from The_video_to_start (2131820599) to 2131820637, so the 37 numbers in
   * between have no name in this class. Values are not contiguous, and nothing here relies on them
   * being so.
   */
  public static final int Whether_the_public = 2131820637;
  
  public static final int Whether_to_empty_all_chats = 2131820638;
  
  public static final int Whether_to_send = 2131820639;
  
  /**
   * This is the first name with a lower-case initial. Every capitalised name above sorts before it
   * by character code. Its value skips 2131820640, one past Whether_to_send (2131820639).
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
   * This value follows abc_toolbar_collapse_description (2131820667) with a gap of 6, so
   * 2131820668 to 2131820672 are unnamed here.
   */
  public static final int accept_join_group = 2131820673;
  
  public static final int add_common_language = 2131820685;
  
  public static final int address_detail_import_system_im_tv = 2131820687;
  
  public static final int address_detail_import_system_phone_tv = 2131820688;
  
  public static final int address_detail_location = 2131820689;
  
  public static final int addressbook_detail_department = 2131820690;
  
  public static final int addressbook_detail_email = 2131820691;
  
  public static final int addressbook_detail_info_saved = 2131820692;
  
  public static final int addressbook_detail_mobile_Phone = 2131820693;
  
  public static final int addressbook_detail_name = 2131820694;
  
  public static final int addressbook_detail_office_Phone = 2131820695;
  
  public static final int addressbook_detail_post = 2131820696;
  
  public static final int addressbook_no_post = 2131820697;
  
  public static final int agree = 2131820700;
  
  public static final int all = 2131820709;
  
  public static final int all_contact = 2131820710;
  
  public static final int all_department = 2131820711;
  
  public static final int all_members = 2131820712;
  
  public static final int all_position = 2131820714;
  
  public static final int answer = 2131820715;
  
  public static final int app_id = 2131820716;
  
  public static final int app_name = 2131820717;
  
  public static final int appbar_scrolling_view_behavior = 2131820721;
  
  public static final int attach_file = 2131820763;
  
  public static final int attach_location = 2131820764;
  
  public static final int attach_picture = 2131820765;
  
  public static final int attach_take_pic = 2131820766;
  
  public static final int attach_take_pic_from_album = 2131820767;
  
  public static final int attach_video = 2131820768;
  
  public static final int attach_video_call = 2131820769;
  
  public static final int attach_voice_call = 2131820770;
  
  public static final int attachment_prompt_install_soft = 2131820772;
  
  public static final int auto_accept_group_invitation = 2131820775;
  
  public static final int back = 2131820777;
  
  public static final int black_tip = 2131820780;
  
  public static final int blacklist = 2131820781;
  
  public static final int book_black = 2131820782;
  
  public static final int bottom_sheet_behavior = 2131820783;
  
  public static final int bottomsheet_action_expand_halfway = 2131820784;
  
  public static final int brvah_app_name = 2131820787;
  
  public static final int brvah_load_end = 2131820788;
  
  public static final int brvah_load_failed = 2131820789;
  
  public static final int brvah_loading = 2131820790;
  
  public static final int button_delete = 2131820791;
  
  public static final int button_pushtotalk = 2131820792;
  
  public static final int button_save = 2131820793;
  
  public static final int button_send = 2131820794;
  
  public static final int call_duration = 2131820795;
  
  public static final int call_version_inconsistent = 2131820796;
  
  public static final int can_not_connect_chat_server_connection = 2131820797;
  
  public static final int cancel = 2131820799;
  
  public static final int cant_find_pictures = 2131820804;
  
  public static final int change_owner = 2131820805;
  
  public static final int change_the_change_owner_success = 2131820806;
  
  public static final int change_the_group_name_failed_please = 2131820807;
  
  public static final int change_the_owner_failed_please = 2131820808;
  
  public static final int character_counter_content_description = 2131820809;
  
  public static final int character_counter_overflowed_content_description = 2131820810;
  
  public static final int character_counter_pattern = 2131820811;
  
  public static final int chat_messge_hint = 2131820812;
  
  public static final int chatting = 2131820813;
  
  public static final int check_attachment_no_format = 2131820814;
  
  public static final int chip_text = 2131820816;
  
  public static final int choose_attachment_camera = 2131820817;
  
  public static final int choose_attachment_choosefile = 2131820818;
  
  public static final int choose_attachment_no_attachment = 2131820819;
  
  public static final int choose_attachment_photo = 2131820820;
  
  public static final int choose_attachment_record = 2131820821;
  
  public static final int choose_attachment_title = 2131820822;
  
  public static final int clear_text_end_icon_content_description = 2131820830;
  
  public static final int collaboration = 2131820831;
  
  public static final int collaboration_attachment = 2131820838;
  
  public static final int collaboration_content = 2131820844;
  
  public static final int collaboration_has_attachment = 2131820854;
  
  public static final int collaboration_recorder_cancel = 2131820870;
  
  public static final int collaboration_title = 2131820881;
  
  public static final int collaboration_touch = 2131820884;
  
  public static final int common_empty_file_hint = 2131820887;
  
  public static final int common_empty_list_hint = 2131820888;
  
  public static final int common_empty_title = 2131820889;
  
  public static final int common_language = 2131820890;
  
  public static final int common_search_title = 2131820891;
  
  public static final int confirm_resend = 2131820895;
  
  public static final int connect_conflict = 2131820896;
  
  public static final int connect_failuer_toast = 2131820897;
  
  public static final int connect_server_fail_prompt_toast = 2131820898;
  
  public static final int contact_company_tel = 2131820899;
  
  public static final int contact_fetch_error = 2131820901;
  
  public static final int contact_loading = 2131820902;
  
  public static final int contact_mobile_phone = 2131820903;
  
  public static final int contacts_all = 2131820904;
  
  public static final int contacts_detail_no_add_email = 2131820905;
  
  public static final int contacts_detail_no_open_phone = 2131820906;
  
  public static final int contacts_extent_part_time_department = 2131820907;
  
  public static final int contacts_follow = 2131820908;
  
  public static final int contacts_group_chat = 2131820909;
  
  public static final int contacts_retract_part_time_department = 2131820910;
  
  public static final int contacts_subordinates = 2131820911;
  
  public static final int copy = 2131820912;
  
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
  
  public static final int datepicker_button_ok = 2131820945;
  
  public static final int datepicker_button_reset = 2131820946;
  
  public static final int del_user_fail = 2131820948;
  
  public static final int delete = 2131820949;
  
  public static final int delete_conversation = 2131820950;
  
  public static final int delete_conversation_messages = 2131820951;
  
  public static final int delete_msg_when_exit_group = 2131820956;
  
  public static final int device_no_mailbox = 2131820959;
  
  public static final int dialog_button_no = 2131820960;
  
  public static final int dialog_button_ok = 2131820961;
  
  public static final int dialog_button_yes = 2131820962;
  
  public static final int dialog_default_cancel_button_text = 2131820963;
  
  public static final int dialog_default_title = 2131820964;
  
  public static final int did_not_answer = 2131820965;
  
  public static final int dismiss_group = 2131820966;
  
  public static final int dispose_content_size = 2131820967;
  
  public static final int dissolution_group_hint = 2131820968;
  
  public static final int downlowned_or_see = 2131820973;
  
  public static final int downwaiting = 2131820974;
  
  public static final int dynamic_expression = 2131820975;
  
  public static final int edit_common_language = 2131820976;
  
  public static final int em_feedback = 2131820977;
  
  public static final int em_group_dissolve = 2131820978;
  
  public static final int em_hint_change_owner = 2131820979;
  
  public static final int em_hint_mute = 2131820980;
  
  public static final int em_mute = 2131820981;
  
  public static final int em_remove_group = 2131820982;
  
  public static final int em_sendfile_maxsize = 2131820983;
  
  public static final int em_setting_chat = 2131820984;
  
  public static final int em_title_select_contact = 2131820985;
  
  public static final int em_txt_add_black_failed = 2131820986;
  
  public static final int em_txt_add_black_prompt = 2131820987;
  
  public static final int em_txt_add_to_black = 2131820988;
  
  public static final int em_txt_chat_record_delete_failed = 2131820989;
  
  public static final int em_txt_chat_record_delete_success = 2131820990;
  
  public static final int em_txt_conversation_setTop = 2131820991;
  
  public static final int em_txt_conversation_setting = 2131820992;
  
  public static final int em_txt_create_group_failed = 2131820993;
  
  public static final int em_txt_new_group = 2131820994;
  
  public static final int em_txt_remove_black_failed = 2131820995;
  
  public static final int em_txt_remove_from_black = 2131820996;
  
  public static final int em_user_remove = 2131820997;
  
  public static final int email = 2131820998;
  
  public static final int error_icon_content_description = 2131821009;
  
  public static final int error_no_sdcard = 2131821010;
  
  public static final int error_send_invalid_content = 2131821011;
  
  public static final int error_send_not_in_the_group = 2131821012;
  
  public static final int error_state_record = 2131821013;
  
  public static final int error_unknown = 2131821014;
  
  public static final int exit_edit_tig = 2131821016;
  
  public static final int exit_group_hint = 2131821017;
  
  public static final int exposed_dropdown_menu_content_description = 2131821018;
  
  public static final int fab_transformation_scrim_behavior = 2131821021;
  
  public static final int fab_transformation_sheet_behavior = 2131821022;
  
  public static final int fe_from_android_mobile = 2131821024;
  
  public static final int fe_load_fail_try = 2131821025;
  
  public static final int file = 2131821026;
  
  public static final int flow = 2131821032;
  
  public static final int flow_alreadyadded = 2131821033;
  
  public static final int flow_btnback = 2131821034;
  
  public static final int flow_loading = 2131821035;
  
  public static final int flow_nocontent = 2131821036;
  
  public static final int flow_nodeunmodify = 2131821037;
  
  public static final int flow_person = 2131821038;
  
  public static final int flow_position = 2131821039;
  
  public static final int flow_reload = 2131821040;
  
  public static final int flow_root = 2131821041;
  
  public static final int flow_titleadd = 2131821042;
  
  public static final int flow_titleaddsign = 2131821043;
  
  public static final int flow_titlenew = 2131821044;
  
  public static final int flow_titleshow = 2131821045;
  
  public static final int flow_titletranspond = 2131821046;
  
  public static final int form_choose_node_department = 2131821048;
  
  public static final int form_choose_node_person = 2131821049;
  
  public static final int form_choose_node_position = 2131821050;
  
  public static final int form_dispose = 2131821052;
  
  public static final int form_finish = 2131821059;
  
  public static final int form_need_input = 2131821066;
  
  public static final int form_null_checked_exit_data = 2131821069;
  
  public static final int form_null_checked_non_formid = 2131821070;
  
  public static final int form_personadded = 2131821071;
  
  public static final int form_return = 2131821073;
  
  public static final int form_titleadd = 2131821077;
  
  public static final int form_turn_down = 2131821078;
  
  public static final int forward = 2131821079;
  
  public static final int frequent_contacts = 2131821088;
  
  public static final int get_chat_group_error = 2131821093;
  
  public static final int get_failed_please_check = 2131821094;
  
  public static final int getting_message_fail_prompt_toast = 2131821095;
  
  public static final int gorup_not_found = 2131821097;
  
  public static final int grammar_error = 2131821098;
  
  public static final int group_chat = 2131821099;
  
  public static final int group_destroy_msg = 2131821100;
  
  public static final int group_name = 2131821101;
  
  public static final int group_of_shielding = 2131821102;
  
  public static final int group_user = 2131821103;
  
  public static final int handwrite_deleteword = 2131821104;
  
  public static final int handwrite_keepshort = 2131821105;
  
  public static final int handwrite_title = 2131821106;
  
  public static final int hang_up = 2131821107;
  
  public static final int hanging_up = 2131821108;
  
  public static final int has_delete = 2131821109;
  
  public static final int has_mute = 2131821110;
  
  public static final int have_connected_with = 2131821111;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131821144;
  
  public static final int history_has_been_empited_tip = 2131821146;
  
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
  
  public static final int iamge_load_error = 2131821184;
  
  public static final int icon_content_description = 2131821185;
  
  public static final int illegal_user_name = 2131821186;
  
  public static final int im_black_list = 2131821187;
  
  public static final int im_input_groupname = 2131821188;
  
  public static final int incoming_call = 2131821190;
  
  public static final int incoming_call_hint = 2131821191;
  
  public static final int input_msg_key = 2131821193;
  
  public static final int input_new_nick_hint = 2131821194;
  
  public static final int input_reply = 2131821196;
  
  public static final int invite_join_group = 2131821199;
  
  public static final int is_down_please_wait = 2131821200;
  
  public static final int item_view_role_description = 2131821201;
  
  public static final int join_need_owner_approval = 2131821202;
  
  public static final int join_the_group = 2131821203;
  
  public static final int know_button_down = 2131821205;
  
  public static final int know_button_move = 2131821206;
  
  public static final int know_button_public = 2131821207;
  
  public static final int know_button_rename = 2131821208;
  
  public static final int know_group_folder = 2131821233;
  
  public static final int know_person_folder = 2131821248;
  
  public static final int know_unit_folder = 2131821267;
  
  public static final int know_uploading = 2131821271;
  
  public static final int lbl_content_hint = 2131821278;
  
  public static final int lbl_message_title_plan_choose = 2131821297;
  
  public static final int lbl_message_title_publish_choose = 2131821298;
  
  public static final int lbl_retry_network_connection = 2131821304;
  
  public static final int lbl_retry_operator = 2131821305;
  
  public static final int lbl_text_add = 2131821307;
  
  public static final int lbl_text_common_length = 2131821310;
  
  public static final int lbl_text_common_not_empty = 2131821311;
  
  public static final int lbl_text_completed = 2131821312;
  
  public static final int lbl_text_contact_download_error = 2131821317;
  
  public static final int lbl_text_contact_update_error = 2131821318;
  
  public static final int lbl_text_delete = 2131821320;
  
  public static final int lbl_text_download = 2131821322;
  
  public static final int lbl_text_download_wait = 2131821323;
  
  public static final int lbl_text_edit = 2131821324;
  
  public static final int lbl_text_logo_download_error = 2131821327;
  
  public static final int lbl_text_mail_box = 2131821332;
  
  public static final int lbl_text_scan_failed = 2131821359;
  
  public static final int lbl_text_send = 2131821360;
  
  public static final int lbl_text_write_mail = 2131821371;
  
  public static final int lbl_text_zhuanfa = 2131821372;
  
  public static final int load_conversation_list_error = 2131821376;
  
  public static final int load_user_fail = 2131821378;
  
  public static final int location_history_day_time = 2131821427;
  
  public static final int location_message = 2131821452;
  
  public static final int location_prefix = 2131821467;
  
  public static final int location_recv = 2131821469;
  
  public static final int lockpattern_confirm_button_text = 2131821498;
  
  public static final int lockpattern_continue_button_text = 2131821499;
  
  public static final int lockpattern_retry_button_text = 2131821511;
  
  public static final int lockpattern_setting_button_text = 2131821512;
  
  public static final int mail_box = 2131821554;
  
  public static final int make_back = 2131821557;
  
  public static final int make_svae_success = 2131821558;
  
  public static final int make_svae_think = 2131821559;
  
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
  
  public static final int meeting_not_attend = 2131821707;
  
  public static final int member_count = 2131821722;
  
  public static final int message_operation_alert = 2131821726;
  
  public static final int message_operation_fail = 2131821727;
  
  public static final int message_please_login_again = 2131821728;
  
  public static final int messages_are_empty = 2131821730;
  
  public static final int metting_text_nums = 2131821731;
  
  public static final int modification_count_tip = 2131821733;
  
  public static final int more_setting_title = 2131821782;
  
  public static final int move_out_backlist = 2131821783;
  
  public static final int move_up_to_cancel = 2131821784;
  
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
  
  public static final int mute = 2131821820;
  
  public static final int mute_notification = 2131821821;
  
  public static final int my_attention = 2131821822;
  
  public static final int network_unavailable = 2131821828;
  
  public static final int network_unstable = 2131821829;
  
  public static final int new_workplan = 2131821831;
  
  public static final int nickname_description = 2131821834;
  
  public static final int no_available_network_prompt_toast = 2131821837;
  
  public static final int no_call_data = 2131821838;
  
  public static final int no_more_messages = 2131821842;
  
  public static final int no_select_item = 2131821843;
  
  public static final int not_connect_to_server = 2131821846;
  
  public static final int not_download = 2131821847;
  
  public static final int notifiy_content = 2131821854;
  
  public static final int ok = 2131821857;
  
  public static final int one_day = 2131821859;
  
  public static final int one_month = 2131821860;
  
  public static final int one_week = 2131821861;
  
  public static final int organizational_mine_department = 2131821886;
  
  public static final int organizational_part_time_department = 2131821887;
  
  public static final int organizational_structure = 2131821888;
  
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
  
  public static final int phone_does_not_support_message = 2131821949;
  
  public static final int picture = 2131821956;
  
  public static final int plan_cancel_collection_failure = 2131821958;
  
  public static final int plan_cancel_collection_success = 2131821959;
  
  public static final int plan_classify_error_delivery_hint = 2131821960;
  
  public static final int plan_classify_error_hint = 2131821961;
  
  public static final int plan_classify_error_unsubmitted_hint = 2131821962;
  
  public static final int plan_classify_head_late_delivery = 2131821963;
  
  public static final int plan_classify_head_submission_on_time = 2131821964;
  
  public static final int plan_classify_head_title = 2131821965;
  
  public static final int plan_classify_head_unsubmitted = 2131821966;
  
  public static final int plan_classify_remind_hint = 2131821967;
  
  public static final int plan_collection_failure = 2131821968;
  
  public static final int plan_collection_success = 2131821969;
  
  public static final int plan_create_attachment = 2131821970;
  
  public static final int plan_create_cc_user = 2131821971;
  
  public static final int plan_create_context_none = 2131821972;
  
  public static final int plan_create_date_title = 2131821973;
  
  public static final int plan_create_date_type = 2131821974;
  
  public static final int plan_create_end_time = 2131821975;
  
  public static final int plan_create_end_time_none = 2131821976;
  
  public static final int plan_create_input_content_hint = 2131821977;
  
  public static final int plan_create_input_rule_hint = 2131821978;
  
  public static final int plan_create_input_title_hint = 2131821979;
  
  public static final int plan_create_month_type = 2131821980;
  
  public static final int plan_create_notifier = 2131821981;
  
  public static final int plan_create_recevier_user = 2131821982;
  
  public static final int plan_create_recevier_user_none = 2131821983;
  
  public static final int plan_create_rule_btn = 2131821984;
  
  public static final int plan_create_save = 2131821985;
  
  public static final int plan_create_send = 2131821986;
  
  public static final int plan_create_start_time = 2131821987;
  
  public static final int plan_create_start_time_none = 2131821988;
  
  public static final int plan_create_time_error = 2131821989;
  
  public static final int plan_create_title_none = 2131821990;
  
  public static final int plan_create_type_title = 2131821991;
  
  public static final int plan_create_week_type = 2131821992;
  
  public static final int plan_create_work = 2131821993;
  
  public static final int plan_detail_cc_user = 2131821994;
  
  public static final int plan_detail_end_time = 2131821995;
  
  public static final int plan_detail_notifier_user = 2131821996;
  
  public static final int plan_detail_receiver_user = 2131821997;
  
  public static final int plan_detail_reply_empty = 2131821998;
  
  public static final int plan_detail_reply_others = 2131821999;
  
  public static final int plan_detail_send_user = 2131822000;
  
  public static final int plan_detail_start_time = 2131822001;
  
  public static final int plan_detail_task = 2131822002;
  
  public static final int plan_detail_task_cancel = 2131822003;
  
  public static final int plan_detail_title = 2131822004;
  
  public static final int plan_filter_confirm = 2131822005;
  
  public static final int plan_filter_end_no_min_start = 2131822006;
  
  public static final int plan_filter_reset = 2131822007;
  
  public static final int plan_filter_title = 2131822008;
  
  public static final int plan_filter_type = 2131822009;
  
  public static final int plan_filter_users = 2131822010;
  
  public static final int plan_leader_sign_no_empty = 2131822011;
  
  public static final int plan_list_empty_hint = 2131822012;
  
  public static final int plan_list_filter = 2131822013;
  
  public static final int plan_loader_detail_error = 2131822014;
  
  public static final int plan_main_create_title = 2131822015;
  
  public static final int plan_month_title = 2131822016;
  
  public static final int plan_more_title = 2131822017;
  
  public static final int plan_negative = 2131822018;
  
  public static final int plan_out_of_date = 2131822019;
  
  public static final int plan_positive = 2131822020;
  
  public static final int plan_remind_error = 2131822021;
  
  public static final int plan_reply = 2131822022;
  
  public static final int plan_rule_create = 2131822023;
  
  public static final int plan_rule_create_title = 2131822024;
  
  public static final int plan_rule_day = 2131822025;
  
  public static final int plan_rule_delect = 2131822026;
  
  public static final int plan_rule_delete_hint = 2131822027;
  
  public static final int plan_rule_delete_success = 2131822028;
  
  public static final int plan_rule_every_day = 2131822029;
  
  public static final int plan_rule_frequency = 2131822030;
  
  public static final int plan_rule_frequency_day = 2131822031;
  
  public static final int plan_rule_frequency_month = 2131822032;
  
  public static final int plan_rule_frequency_week = 2131822033;
  
  public static final int plan_rule_input_title_hint = 2131822034;
  
  public static final int plan_rule_input_unsubmit_hint = 2131822035;
  
  public static final int plan_rule_next = 2131822036;
  
  public static final int plan_rule_next_day = 2131822037;
  
  public static final int plan_rule_next_hour = 2131822038;
  
  public static final int plan_rule_next_month = 2131822039;
  
  public static final int plan_rule_reciver_user = 2131822040;
  
  public static final int plan_rule_redmind_title = 2131822041;
  
  public static final int plan_rule_remind_front = 2131822042;
  
  public static final int plan_rule_remind_hint = 2131822043;
  
  public static final int plan_rule_remind_hour = 2131822044;
  
  public static final int plan_rule_remind_success = 2131822045;
  
  public static final int plan_rule_remind_title = 2131822046;
  
  public static final int plan_rule_save = 2131822047;
  
  public static final int plan_rule_selected_frequency = 2131822048;
  
  public static final int plan_rule_selected_hint = 2131822049;
  
  public static final int plan_rule_selected_personal_hint = 2131822050;
  
  public static final int plan_rule_selected_time = 2131822051;
  
  public static final int plan_rule_selected_type = 2131822052;
  
  public static final int plan_rule_selected_user = 2131822053;
  
  public static final int plan_rule_selected_user_hint = 2131822054;
  
  public static final int plan_rule_setting = 2131822055;
  
  public static final int plan_rule_submit_error = 2131822056;
  
  public static final int plan_rule_submit_hint = 2131822057;
  
  public static final int plan_save_success = 2131822058;
  
  public static final int plan_statistics_no_submit = 2131822059;
  
  public static final int plan_statistics_submit = 2131822060;
  
  public static final int plan_statistics_submit_etc = 2131822061;
  
  public static final int plan_statistics_submit_personal = 2131822062;
  
  public static final int plan_statistics_submit_time = 2131822063;
  
  public static final int plan_statistics_title = 2131822064;
  
  public static final int plan_statistics_type = 2131822065;
  
  public static final int plan_submission_future_data_hint = 2131822066;
  
  public static final int plan_tab_list_title = 2131822067;
  
  public static final int plan_to_collaboration = 2131822068;
  
  public static final int plan_to_schedule = 2131822069;
  
  public static final int plan_user_received = 2131822070;
  
  public static final int plan_user_send = 2131822071;
  
  public static final int plan_wait_commit_title = 2131822072;
  
  public static final int plan_wait_save_or_not = 2131822073;
  
  public static final int plan_work_title = 2131822074;
  
  public static final int prompt = 2131822084;
  
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131822086;
  
  public static final int pull_to_refresh_pull_label = 2131822087;
  
  public static final int pull_to_refresh_refreshing_label = 2131822088;
  
  public static final int pull_to_refresh_release_label = 2131822089;
  
  public static final int push_cat_body = 2131822090;
  
  public static final int push_cat_head = 2131822091;
  
  public static final int push_nick = 2131822092;
  
  public static final int reader_new_goup = 2131822099;
  
  public static final int recall = 2131822100;
  
  public static final int recall_error = 2131822101;
  
  public static final int recall_msg_other = 2131822102;
  
  public static final int recall_msg_self = 2131822103;
  
  public static final int recall_time_error = 2131822104;
  
  public static final int recoding_fail = 2131822106;
  
  public static final int record_size_error = 2131822109;
  
  public static final int recording_video = 2131822110;
  
  public static final int refuse = 2131822111;
  
  public static final int refuse_join_group = 2131822112;
  
  public static final int release_to_cancel = 2131822113;
  
  public static final int remind = 2131822115;
  
  public static final int remove_group_of = 2131822116;
  
  public static final int remove_group_other = 2131822117;
  
  public static final int remove_group_self = 2131822118;
  
  public static final int remove_group_user = 2131822119;
  
  public static final int reply = 2131822121;
  
  public static final int reply_count_tip = 2131822122;
  
  public static final int reply_empty_msg = 2131822123;
  
  public static final int reply_failure = 2131822124;
  
  public static final int reply_succ = 2131822125;
  
  public static final int resend = 2131822129;
  
  public static final int result_not_found = 2131822137;
  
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
  
  public static final int save = 2131822202;
  
  public static final int save_new_nickname = 2131822203;
  
  public static final int save_to_addressbooks = 2131822204;
  
  public static final int scan_text = 2131822205;
  
  public static final int scankit_confirm = 2131822206;
  
  public static final int scankit_light = 2131822207;
  
  public static final int scankit_light_off = 2131822208;
  
  public static final int scankit_no_code_tip = 2131822209;
  
  public static final int scankit_scan_tip = 2131822210;
  
  public static final int scankit_talkback_back = 2131822211;
  
  public static final int scankit_talkback_photo = 2131822212;
  
  public static final int scankit_title = 2131822213;
  
  public static final int schedule = 2131822214;
  
  public static final int schedule_lbl_promptTime = 2131822236;
  
  public static final int schedule_main_calendar_fir = 2131822245;
  
  public static final int schedule_main_calendar_mon = 2131822246;
  
  public static final int schedule_main_calendar_sta = 2131822247;
  
  public static final int schedule_main_calendar_sun = 2131822248;
  
  public static final int schedule_main_calendar_thu = 2131822249;
  
  public static final int schedule_main_calendar_tue = 2131822250;
  
  public static final int schedule_main_calendar_wed = 2131822251;
  
  public static final int schedule_remind_error = 2131822264;
  
  public static final int schedule_remind_success = 2131822265;
  
  public static final int schedule_remind_time_hint = 2131822266;
  
  public static final int search = 2131822277;
  
  public static final int search_chat_record = 2131822278;
  
  public static final int search_empty_searchkey = 2131822280;
  
  public static final int search_header = 2131822281;
  
  public static final int search_menu_title = 2131822282;
  
  public static final int search_new = 2131822283;
  
  public static final int select_im_user = 2131822287;
  
  public static final int selected_but_all = 2131822290;
  
  public static final int selected_but_sure = 2131822291;
  
  public static final int selected_user_title = 2131822294;
  
  public static final int send_fail = 2131822295;
  
  public static final int send_failure_please = 2131822296;
  
  public static final int session = 2131822299;
  
  public static final int setting_fail = 2131822305;
  
  public static final int settings_change_user = 2131822316;
  
  public static final int settings_chat = 2131822317;
  
  public static final int settings_clear = 2131822318;
  
  public static final int settings_notice = 2131822321;
  
  public static final int status_bar_notification_info_overflow = 2131822340;
  
  public static final int submit = 2131822405;
  
  public static final int supplement_count_tip = 2131822407;
  
  public static final int sure_to_empty_this = 2131822408;
  
  public static final int text_ack_msg = 2131822423;
  
  public static final int text_delivered_msg = 2131822424;
  
  public static final int the_contact_detail_no_tel = 2131822425;
  
  public static final int third_app_dl_cancel_download_prompt_ex = 2131822428;
  
  public static final int third_app_dl_install_failed = 2131822429;
  
  public static final int third_app_dl_sure_cancel_download = 2131822430;
  
  /**
   * The suffixes mix cases, and the order follows character codes: Hm, Hms, Md and Mdhm come
   * before today, which comes before yMd. Capitals sort ahead of lower-case, so renaming a
   * suffix's case moves where it belongs.
   */
  public static final int time_format_Hm = 2131822432;
  
  public static final int time_format_Hms = 2131822433;
  
  public static final int time_format_Md = 2131822434;
  
  public static final int time_format_Mdhm = 2131822435;
  
  public static final int time_format_today = 2131822436;
  
  public static final int time_format_yMd = 2131822437;
  
  public static final int time_format_yMdhm = 2131822438;
  
  public static final int time_format_yesterday = 2131822439;
  
  public static final int top_contact = 2131822445;
  
  public static final int turn_off_speaker = 2131822453;
  
  public static final int turn_on_speaker = 2131822454;
  
  public static final int two_day = 2131822455;
  
  public static final int two_week = 2131822456;
  
  public static final int unable_to_get_loaction = 2131822462;
  
  public static final int unblock_user = 2131822464;
  
  public static final int unknown = 2131822465;
  
  public static final int unknown_company = 2131822466;
  
  public static final int unknown_department1 = 2131822467;
  
  public static final int unknown_position = 2131822468;
  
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
  
  public static final int user_forbidden = 2131822499;
  
  public static final int util_date_day = 2131822504;
  
  public static final int util_date_interval = 2131822505;
  
  public static final int util_date_mm = 2131822506;
  
  public static final int util_date_mm_dd_time = 2131822507;
  
  public static final int util_date_time_yester_day = 2131822508;
  
  public static final int util_date_week = 2131822509;
  
  public static final int util_date_yyyy_mm_dd = 2131822510;
  
  public static final int util_download_failed = 2131822511;
  
  public static final int util_finish_download = 2131822512;
  
  public static final int util_folder = 2131822513;
  
  public static final int util_hour = 2131822514;
  
  public static final int util_item = 2131822515;
  
  public static final int util_minute = 2131822516;
  
  public static final int util_month = 2131822517;
  
  public static final int util_time_hour = 2131822518;
  
  public static final int util_time_minutes_ago = 2131822519;
  
  public static final int util_time_right_now = 2131822520;
  
  public static final int util_unknow_type = 2131822521;
  
  public static final int util_week_fri = 2131822522;
  
  public static final int util_week_mon = 2131822523;
  
  public static final int util_week_sat = 2131822524;
  
  public static final int util_week_sun = 2131822525;
  
  public static final int util_week_thur = 2131822526;
  
  public static final int util_week_tues = 2131822527;
  
  public static final int util_week_wed = 2131822528;
  
  public static final int util_year = 2131822529;
  
  /**
   * videoCall_out_camera_permission comes before video_call because 'C' (67) sorts below '_' (95).
   * voiceCall_out_permission and voice_call further down follow the same rule.
   */
  public static final int video = 2131822536;
  
  public static final int videoCall_out_camera_permission = 2131822537;
  
  public static final int videoCall_out_camera_voice_permission = 2131822538;
  
  public static final int videoCall_out_voice_permission = 2131822539;
  
  public static final int video_call = 2131822540;
  
  public static final int video_check_eixt_error = 2131822541;
  
  public static final int voiceCall_out_permission = 2131822543;
  
  public static final int voice_call = 2131822545;
  
  public static final int voice_prefix = 2131822546;
  
  public static final int were_mentioned = 2131822550;
  
  public static final int whether_delete = 2131822551;
  
  public static final int whether_forward_to = 2131822552;
  
  public static final int words_can_input = 2131822553;
  
  public static final int workflow_done = 2131822555;
  
  public static final int workflow_freeze = 2131822556;
  
  public static final int workflow_received = 2131822557;
  
  public static final int workflow_return = 2131822558;
  
  public static final int workflow_stop = 2131822559;
  
  public static final int workflow_unreceived = 2131822560;
  
  public static final int workplan = 2131822561;
  
  public static final int workplan_CCUsers = 2131822562;
  
  public static final int workplan_CCUsers_yes = 2131822563;
  
  public static final int workplan_detail = 2131822565;
  
  public static final int workplan_end_date = 2131822566;
  
  public static final int workplan_end_hint = 2131822567;
  
  public static final int workplan_enddate_max_nowdate = 2131822568;
  
  public static final int workplan_enddate_max_startdate = 2131822569;
  
  public static final int workplan_list = 2131822570;
  
  public static final int workplan_noticeUsers = 2131822571;
  
  public static final int workplan_noticeUsers_yes = 2131822572;
  
  public static final int workplan_receiveUsers = 2131822573;
  
  public static final int workplan_receiveUsers_yes = 2131822574;
  
  public static final int workplan_start_date = 2131822575;
  
  public static final int workplan_startdate_min = 2131822576;
  
  public static final int write_history_data_error = 2131822577;
  
  public static final int write_history_data_success = 2131822578;
  
  public static final int write_local = 2131822579;
  
  public static final int write_local_determine = 2131822580;
  
  public static final int write_local_hint = 2131822581;
  
  public static final int write_new_group_error = 2131822582;
  
  public static final int zxing_right_select = 2131822584;
  
  public static final int zxing_setting_tv = 2131822585;
  
  /**
   * This is the highest value in the class, 2131822586. It is below Integer.MAX_VALUE (2147483647)
   * by 15661061, so every value here is a positive int and none overflows.
   */
  public static final int zxing_title_text = 2131822586;
  
  /**
   * This is the only constructor, and it is private. Nothing in the class calls it, so no instance
   * ever exists and all members are reached statically.
   */
  private R$string() {}
}
