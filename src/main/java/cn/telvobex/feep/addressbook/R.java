package cn.telvobex.feep.addressbook;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int addressbook_status_closed = 0x7f115002;
        public static final int app_loading = 0x7f115005;
        public static final int contact_attention_add = 0x7f115006;
        public static final int contact_attention_remove = 0x7f115007;
        public static final int contact_detail_address = 0x7f115008;
        public static final int contact_detail_email = 0x7f115009;
        public static final int contact_detail_phone = 0x7f11500a;
        public static final int contact_detail_tel = 0x7f11500b;
        public static final int contact_detail_title = 0x7f11500c;
        public static final int contact_filter_position = 0x7f11500e;
        public static final int contact_selection_result = 0x7f11501a;
        public static final int contact_selection_title = 0x7f11501b;
        public static final int Add_group_members_fail = 2131820544;
        public static final int Add_group_members_success = 2131820545;
        public static final int Agree_with_failure = 2131820546;
        public static final int Application_and_notify = 2131820547;
        public static final int Apply_to_the_group_of = 2131820548;
        public static final int Are_agree_with = 2131820549;
        public static final int Are_connected_to_each_other = 2131820550;
        public static final int Are_refuse_with = 2131820551;
        public static final int Cant_chat_with_yourself;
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
        public static final int Whether_the_public = 2131820637;
        public static final int Whether_to_empty_all_chats = 2131820638;
        public static final int Whether_to_send = 2131820639;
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
        public static final int accept_join_group = 2131820673;
        public static final int add_common_language = 2131820685;
        public static final int address_detail_import_system_im_tv = 2131820687;
        public static final int address_detail_import_system_phone_tv = 2131820688;
        public static final int address_detail_location = 2131820689;
        public static final int addressbook_detail_department = 2131820690;
        public static final int addressbook_detail_email = 2131820691;
        public static final int addressbook_detail_info_saved;
        public static final int addressbook_detail_mobile_Phone = 2131820693;
        public static final int addressbook_detail_name = 2131820694;
        public static final int addressbook_detail_office_Phone = 2131820695;
        public static final int addressbook_detail_post = 2131820696;
        public static final int addressbook_no_post;
        public static final int agree = 2131820700;
        public static final int all;
        public static final int all_contact;
        public static final int all_department;
        public static final int all_members = 2131820712;
        public static final int all_position;
        public static final int answer = 2131820715;
        public static final int app_id = 2131820716;
        public static final int app_name;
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
        public static final int common_empty_file_hint = 2131820887;
        public static final int common_empty_list_hint = 2131820888;
        public static final int common_empty_title = 2131820889;
        public static final int common_language = 2131820890;
        public static final int common_search_title = 2131820891;
        public static final int confirm_resend = 2131820895;
        public static final int connect_conflict = 2131820896;
        public static final int connect_failuer_toast = 2131820897;
        public static final int connect_server_fail_prompt_toast = 2131820898;
        public static final int contact_company_tel;
        public static final int contact_fetch_error = 2131820901;
        public static final int contact_loading = 2131820902;
        public static final int contact_mobile_phone;
        public static final int contacts_all = 2131820904;
        public static final int contacts_detail_no_add_email;
        public static final int contacts_detail_no_open_phone;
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
        public static final int core_btn_negative;
        public static final int core_btn_positive;
        public static final int core_complete = 2131820920;
        public static final int core_data_deleted = 2131820921;
        public static final int core_data_get_error;
        public static final int core_downloading = 2131820923;
        public static final int core_http_failure = 2131820924;
        public static final int core_http_network_exception = 2131820925;
        public static final int core_http_success_exception = 2131820926;
        public static final int core_http_timeout = 2131820927;
        public static final int core_lbl_txt_search = 2131820928;
        public static final int core_loading = 2131820929;
        public static final int core_loading_wait;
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
        public static final int device_no_mailbox;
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
        public static final int lbl_message_title_publish_choose = 2131821298;
        public static final int lbl_retry_network_connection = 2131821304;
        public static final int lbl_retry_operator = 2131821305;
        public static final int lbl_text_add = 2131821307;
        public static final int lbl_text_common_length = 2131821310;
        public static final int lbl_text_common_not_empty = 2131821311;
        public static final int lbl_text_completed = 2131821312;
        public static final int lbl_text_contact_download_error;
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
        public static final int my_attention;
        public static final int network_unavailable = 2131821828;
        public static final int network_unstable = 2131821829;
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
        public static final int permission_rationale_contact;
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
        public static final int select_im_user;
        public static final int selected_but_all;
        public static final int selected_but_sure;
        public static final int selected_user_title;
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
        public static final int the_contact_detail_no_tel;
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
        public static final int top_contact = 2131822445;
        public static final int turn_off_speaker = 2131822453;
        public static final int turn_on_speaker = 2131822454;
        public static final int two_day = 2131822455;
        public static final int two_week = 2131822456;
        public static final int unable_to_get_loaction = 2131822462;
        public static final int unblock_user = 2131822464;
        public static final int unknown;
        public static final int unknown_company;
        public static final int unknown_department1;
        public static final int unknown_position;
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
        public static final int workplan_enddate_max_startdate = 2131822569;
        public static final int workplan_startdate_min = 2131822576;
        public static final int write_history_data_error = 2131822577;
        public static final int write_history_data_success = 2131822578;
        public static final int write_local = 2131822579;
        public static final int write_local_determine = 2131822580;
        public static final int write_local_hint = 2131822581;
        public static final int write_new_group_error = 2131822582;
        public static final int zxing_right_select = 2131822584;
        public static final int zxing_setting_tv = 2131822585;
        public static final int zxing_title_text = 2131822586;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            Cant_chat_with_yourself = 2131820552;
            addressbook_detail_info_saved = 2131820692;
            addressbook_no_post = 2131820697;
            all = 2131820709;
            all_contact = 2131820710;
            all_department = 2131820711;
            all_position = 2131820714;
            app_name = 2131820717;
            contact_company_tel = 2131820899;
            contact_mobile_phone = 2131820903;
            contacts_detail_no_add_email = 2131820905;
            contacts_detail_no_open_phone = 2131820906;
            core_btn_negative = 2131820918;
            core_btn_positive = 2131820919;
            core_data_get_error = 2131820922;
            core_loading_wait = 2131820930;
            device_no_mailbox = 2131820959;
            lbl_text_contact_download_error = 2131821317;
            my_attention = 2131821822;
            permission_rationale_contact = 2131821938;
            select_im_user = 2131822287;
            selected_but_all = 2131822290;
            selected_but_sure = 2131822291;
            selected_user_title = 2131822294;
            the_contact_detail_no_tel = 2131822425;
            unknown = 2131822465;
            unknown_company = 2131822466;
            unknown_department1 = 2131822467;
            unknown_position = 2131822468;
        }

        private string() {
        }
    }

/**
 * Holds the integer ids that views and other id resources are referenced by. Every field is a
 * static final int set from a literal, so each is a compile-time constant. The Java compiler
 * copies the number into every class that reads it, so a changed value here reaches those classes
 * only when they are compiled again. Because they are constants, the fields can also serve as case
 * labels in a switch.
 */
public static final class id {
        public static final int btnAttention = 0x7f095005;
        public static final int btnChat = 0x7f092001;
        public static final int confirmView = 0x7f09013a;
        public static final int tvCompanyFilter = 0x7f095046;
        public static final int tvPhone = 0x7f095049;
        public static final int tvPositionFilter = 0x7f09504a;
        public static final int tvSearch = 0x7f09504b;
        public static final int tvTel = 0x7f09504c;
  /**
   * Android packs a resource id as 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry
   * index. Here 2131296257 is 0x7F090001, which is package 0x7F, type 0x09, entry 0x0001. Every
   * value in this table shares the upper half 0x7F09, and the high byte 0x7F keeps every id
   * positive as a Java int.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * Values climb in ASCII order of the field names. That is why upper-case names such as
   * BOTTOM_END come ahead of BaseQuickAdapter_databinding_support and of every lower-case name:
   * the second letters compare 'O' (0x4F) before 'a' (0x61).
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  /**
   * The values skip here, from 2131296262 to 2131296267, and in many places below. Not every entry
   * index has a field in this class, so no id may be worked out from a neighbour by adding an
   * offset.
   */
  public static final int NO_DEBUG = 2131296267;

  public static final int SHOW_ALL = 2131296270;

  public static final int SHOW_PATH = 2131296271;

  public static final int SHOW_PROGRESS = 2131296272;

  public static final int TOP_END = 2131296274;

  public static final int TOP_START = 2131296275;

  public static final int accelerate = 2131296284;

  public static final int accessibility_action_clickable_span = 2131296285;

  /**
   * The accessibility_custom_action ids follow string order, not numeric order. _0 is 2131296286,
   * _1 is 2131296287, _10 is 2131296288, and _2 only comes at 2131296298. Action n is therefore
   * not _0 + n, and code that needs action n has to name its field.
   */
  public static final int accessibility_custom_action_0 = 2131296286;

  public static final int accessibility_custom_action_1 = 2131296287;

  public static final int accessibility_custom_action_10 = 2131296288;

  public static final int accessibility_custom_action_11 = 2131296289;

  public static final int accessibility_custom_action_12 = 2131296290;

  public static final int accessibility_custom_action_13 = 2131296291;

  public static final int accessibility_custom_action_14 = 2131296292;

  public static final int accessibility_custom_action_15 = 2131296293;

  public static final int accessibility_custom_action_16 = 2131296294;

  public static final int accessibility_custom_action_17 = 2131296295;

  public static final int accessibility_custom_action_18 = 2131296296;

  public static final int accessibility_custom_action_19 = 2131296297;

  /**
   * _2 is 2131296298, twelve above _0 at 2131296286, because _10 through _19 sort between _1 and
   * _2.
   */
  public static final int accessibility_custom_action_2 = 2131296298;

  public static final int accessibility_custom_action_20 = 2131296299;

  public static final int accessibility_custom_action_21 = 2131296300;

  public static final int accessibility_custom_action_22 = 2131296301;

  public static final int accessibility_custom_action_23 = 2131296302;

  public static final int accessibility_custom_action_24 = 2131296303;

  public static final int accessibility_custom_action_25 = 2131296304;

  public static final int accessibility_custom_action_26 = 2131296305;

  public static final int accessibility_custom_action_27 = 2131296306;

  public static final int accessibility_custom_action_28 = 2131296307;

  public static final int accessibility_custom_action_29 = 2131296308;

  public static final int accessibility_custom_action_3 = 2131296309;

  public static final int accessibility_custom_action_30 = 2131296310;

  public static final int accessibility_custom_action_31 = 2131296311;

  public static final int accessibility_custom_action_4 = 2131296312;

  public static final int accessibility_custom_action_5 = 2131296313;

  public static final int accessibility_custom_action_6 = 2131296314;

  public static final int accessibility_custom_action_7 = 2131296315;

  public static final int accessibility_custom_action_8 = 2131296316;

  public static final int accessibility_custom_action_9 = 2131296317;

  public static final int action0 = 2131296318;

  public static final int action_bar = 2131296321;

  public static final int action_bar_activity_content = 2131296322;

  public static final int action_bar_container = 2131296323;

  public static final int action_bar_root = 2131296324;

  public static final int action_bar_spinner = 2131296325;

  public static final int action_bar_subtitle = 2131296326;

  public static final int action_bar_title = 2131296327;

  public static final int action_container = 2131296331;

  public static final int action_context_bar = 2131296332;

  public static final int action_divider = 2131296333;

  public static final int action_image = 2131296334;

  public static final int action_menu_divider = 2131296335;

  public static final int action_menu_presenter = 2131296336;

  public static final int action_mode_bar = 2131296337;

  public static final int action_mode_bar_stub = 2131296338;

  public static final int action_mode_close_button = 2131296339;

  public static final int action_text = 2131296342;

  public static final int actions = 2131296345;

  public static final int activityRoot = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  public static final int activity_image_browser_checkbox = 2131296348;

  public static final int activity_image_browser_rl_bottom = 2131296349;

  public static final int activity_image_browser_rl_titlebar = 2131296350;

  public static final int activity_image_browser_tv_Summary = 2131296351;

  public static final int activity_image_browser_tv_back = 2131296352;

  public static final int add = 2131296353;

  public static final int addressBookFilterView = 2131296356;

  public static final int address_bottom_layout = 2131296357;

  public static final int address_detail_import_system_phone_img = 2131296358;

  public static final int address_detail_import_system_sms_img = 2131296359;

  public static final int address_detail_import_system_sms_img1 = 2131296360;

  public static final int addressbooklistview_item_add_icon = 2131296366;

  public static final int addressbooklistview_item_name = 2131296367;

  public static final int alertTitle = 2131296370;

  public static final int aligned = 2131296371;

  public static final int all_history_reader_new_goup = 2131296373;

  public static final int all_history_write_local = 2131296374;

  public static final int all_time = 2131296375;

  public static final int always = 2131296376;

  public static final int ampm_label = 2131296377;

  public static final int animateToEnd = 2131296378;

  public static final int animateToStart = 2131296379;

  public static final int animator = 2131296380;

  public static final int asConfigured = 2131296387;

  public static final int async = 2131296388;

  public static final int attachemnt_icon = 2131296389;

  public static final int attend = 2131296395;

  public static final int auto = 2131296396;

  public static final int autoComplete = 2131296397;

  public static final int autoCompleteToEnd = 2131296398;

  public static final int autoCompleteToStart = 2131296399;

  public static final int auto_focus = 2131296400;

  public static final int avatar = 2131296401;

  public static final int avatar_container = 2131296402;

  public static final int avatar_icon = 2131296403;

  public static final int avatar_name = 2131296404;

  public static final int avatar_tick = 2131296405;

  public static final int back_img_in = 2131296407;

  public static final int barrier = 2131296410;

  public static final int baseline = 2131296411;

  public static final int beginning = 2131296413;

  public static final int blocking = 2131296414;

  public static final int bottom = 2131296416;

  public static final int bottom_arrow_view_id = 2131296417;

  public static final int bottom_content_layout = 2131296418;

  public static final int bottom_layout = 2131296419;

  public static final int bounce = 2131296420;

  public static final int btAllowInvite = 2131296421;

  public static final int btTop = 2131296442;

  public static final int btnConfirm = 2131296448;

  public static final int btnRetry = 2131296457;

  public static final int btnSearchCancle = 2131296460;

  public static final int btnSubmit = 2131296461;

  public static final int btnVoiceInput = 2131296463;

  public static final int btn_answer_call = 2131296464;

  public static final int btn_capture_image = 2131296465;

  public static final int btn_exit_grp = 2131296469;

  public static final int btn_exitdel_grp = 2131296470;

  public static final int btn_hangup_call = 2131296473;

  public static final int btn_layout = 2131296474;

  public static final int btn_more = 2131296475;

  public static final int btn_press_to_speak = 2131296476;

  public static final int btn_record_video = 2131296477;

  public static final int btn_refuse_call = 2131296478;

  public static final int btn_send = 2131296479;

  public static final int btn_set_mode_keyboard = 2131296480;

  public static final int btn_set_mode_voice = 2131296481;

  public static final int btn_switch_camera = 2131296482;

  public static final int bubble = 2131296483;

  public static final int buttonPanel = 2131296486;

  public static final int button_avatar = 2131296487;

  public static final int button_finish = 2131296489;

  public static final int button_layout = 2131296490;

  public static final int button_left = 2131296491;

  public static final int button_reload = 2131296492;

  public static final int button_right = 2131296493;

  public static final int cancel = 2131296500;

  public static final int cancel_action = 2131296501;

  public static final int cancel_button = 2131296502;

  public static final int capture_layout = 2131296505;

  public static final int category_name = 2131296506;

  public static final int center = 2131296514;

  public static final int center_view = 2131296517;

  public static final int chain = 2131296518;

  public static final int chatExtendMenu = 2131296520;

  public static final int chat_menu_container = 2131296521;

  public static final int chatting_content_iv = 2131296522;

  public static final int chatting_length_iv = 2131296523;

  public static final int chatting_size_iv = 2131296524;

  public static final int chatting_status_btn = 2131296525;

  public static final int chatting_video_data_area = 2131296526;

  /**
   * checkBox and checkbox differ only in case, yet they are separate ids, 2131296527 and
   * 2131296529. A lookup with one never finds a view given the other. The same holds below for
   * gridView/gridview, imageView/imageview, webView/webview and the other case or underscore
   * variants.
   */
  public static final int checkBox = 2131296527;

  public static final int checkbox = 2131296529;

  public static final int checked = 2131296530;

  public static final int chip = 2131296533;

  public static final int chip1 = 2131296534;

  public static final int chip2 = 2131296535;

  public static final int chip3 = 2131296536;

  public static final int chip_group = 2131296537;

  public static final int chronometer = 2131296544;

  public static final int circle_center = 2131296545;

  public static final int city_weather = 2131296546;

  public static final int clear = 2131296547;

  public static final int clear_all_history = 2131296549;

  public static final int clear_text = 2131296550;

  public static final int clockwise = 2131296554;

  public static final int collapseActionView = 2131296560;

  public static final int con_content_layout = 2131296563;

  public static final int con_content_subtitle = 2131296564;

  public static final int con_content_title = 2131296565;

  public static final int con_content_tv = 2131296566;

  public static final int con_layout = 2131296567;

  public static final int conent_icon = 2131296568;

  public static final int conent_layout = 2131296569;

  public static final int confirm_button = 2131296571;

  public static final int contactsConfirmView = 2131296573;

  public static final int container = 2131296574;

  public static final int content = 2131296576;

  public static final int contentPanel = 2131296579;

  public static final int content_layout = 2131296580;

  public static final int content_text = 2131296583;

  public static final int content_title = 2131296584;

  public static final int content_view = 2131296585;

  public static final int contiguous = 2131296587;

  public static final int coordinator = 2131296588;

  public static final int cordova_but = 2131296590;

  public static final int coreBtnVoiceInput = 2131296591;

  public static final int coreEtContent = 2131296592;

  public static final int coreIvAttachment = 2131296593;

  public static final int coreLayoutAttachments = 2131296594;

  public static final int coreTvAttachmentSize = 2131296595;

  public static final int coreTvErrorPrompt = 2131296596;

  public static final int coreTvSubmit = 2131296597;

  public static final int cos = 2131296599;

  public static final int counterclockwise = 2131296600;

  public static final int custom = 2131296602;

  public static final int customPanel = 2131296606;

  public static final int cut = 2131296613;

  public static final int dataBinding = 2131296614;

  public static final int date_picker_actions = 2131296616;

  public static final int date_picker_day = 2131296617;

  public static final int date_picker_month = 2131296618;

  public static final int date_picker_month_and_day = 2131296619;

  public static final int date_picker_view = 2131296620;

  public static final int date_picker_year = 2131296621;

  public static final int date_time_pick_view = 2131296622;

  public static final int datetime = 2131296624;

  public static final int day_picker_selected_date_layout = 2131296625;

  public static final int decelerate = 2131296627;

  public static final int decelerateAndComplete = 2131296628;

  /**
   * decode, decode_failed and decode_succeeded have values of their own, apart from the
   * scankit_decode family further down. The two sets are not interchangeable even where the
   * suffixes match.
   */
  public static final int decode = 2131296629;

  public static final int decode_failed = 2131296630;

  public static final int decode_succeeded = 2131296631;

  public static final int decor_content_parent = 2131296632;

  public static final int default_activity_button = 2131296633;

  public static final int deltaRelative = 2131296638;

  public static final int departmentListView = 2131296639;

  public static final int design_bottom_sheet = 2131296642;

  public static final int design_menu_item_action_area = 2131296643;

  public static final int design_menu_item_action_area_stub = 2131296644;

  public static final int design_menu_item_text = 2131296645;

  public static final int design_navigation_view = 2131296646;

  public static final int dialog_button = 2131296655;

  public static final int dialog_sure_btn = 2131296662;

  public static final int dialog_tilte = 2131296663;

  public static final int disableHome = 2131296667;

  public static final int disjoint = 2131296671;

  public static final int done_background = 2131296675;

  public static final int dragDown = 2131296694;

  public static final int dragEnd = 2131296695;

  public static final int dragLeft = 2131296697;

  public static final int dragRight = 2131296698;

  public static final int dragStart = 2131296699;

  public static final int dragUp = 2131296700;

  public static final int dropdown_menu = 2131296701;

  public static final int duration_layout = 2131296703;

  public static final int easeGift = 2131296705;

  public static final int easeIn = 2131296706;

  public static final int easeInOut = 2131296707;

  public static final int easeOut = 2131296708;

  public static final int easePhotoView = 2131296709;

  public static final int editText = 2131296710;

  public static final int edit_query = 2131296711;

  public static final int edittext_layout = 2131296712;

  public static final int elastic = 2131296713;

  public static final int em_bigview_TextView = 2131296714;

  public static final int em_bigview_imageView = 2131296715;

  public static final int em_notification_content = 2131296716;

  public static final int em_notification_date = 2131296717;

  public static final int em_notification_icon = 2131296718;

  public static final int em_notification_style = 2131296719;

  public static final int em_notification_title = 2131296720;

  public static final int emojicon = 2131296721;

  public static final int emojicon_menu_container = 2131296722;

  public static final int empty_hint = 2131296724;

  public static final int enable_service_text = 2131296727;

  public static final int end = 2131296728;

  public static final int endToStart = 2131296729;

  public static final int end_date_btn = 2131296730;

  public static final int end_layout = 2131296731;

  public static final int end_padder = 2131296732;

  public static final int end_station = 2131296733;

  public static final int end_time = 2131296734;

  public static final int end_time_hm = 2131296735;

  public static final int end_time_layout = 2131296736;

  public static final int errorMsg = 2131296739;

  public static final int error_layout = 2131296740;

  public static final int error_text = 2131296741;

  public static final int error_tip_lyt = 2131296742;

  public static final int error_view_refresh_btn = 2131296743;

  public static final int etPassword = 2131296752;

  public static final int etReplyContent = 2131296754;

  public static final int etSearch = 2131296757;

  public static final int et_sendmessage = 2131296780;

  public static final int expand_activities_button = 2131296784;

  public static final int expanded_menu = 2131296785;

  public static final int extend_menu_container = 2131296787;

  public static final int fade = 2131296791;

  public static final int fe_list_empty = 2131296795;

  public static final int fe_list_item_content = 2131296796;

  public static final int fe_list_item_icon_arrow = 2131296797;

  public static final int fe_list_item_icon_attachment = 2131296798;

  public static final int fe_list_item_name = 2131296799;

  public static final int fe_list_item_nums = 2131296800;

  public static final int fe_list_item_nums_layout = 2131296801;

  public static final int fe_list_item_time = 2131296802;

  public static final int fe_list_item_title = 2131296803;

  public static final int fe_list_listview = 2131296805;

  public static final int fe_list_searchBar = 2131296806;

  /**
   * feLetter sits out of name order in this listing, but its value 2131296793 is below
   * fe_list_empty at 2131296795. In ASCII 'L' (0x4C) sorts before '_' (0x5F), so "feL" comes ahead
   * of "fe_". What counts is the value, not where the field stands in the file.
   */
  public static final int feLetter = 2131296793;

  public static final int feWritingCombo = 2131296794;

  public static final int felistitem_line = 2131296810;

  public static final int fill = 2131296825;

  public static final int filled = 2131296828;

  /**
   * The word-named ids one to five carry no numeric meaning; their values follow spelling. five
   * (2131296834) is below four (2131296881), which is below one (2131297881), three (2131298323)
   * and two (2131298641).
   */
  public static final int five = 2131296834;

  public static final int fixed = 2131296835;

  public static final int fl_inner = 2131296839;

  public static final int flash_light_ll = 2131296840;

  public static final int flash_light_text = 2131296841;

  public static final int flip = 2131296842;

  public static final int floating = 2131296843;

  public static final int floating_header = 2131296846;

  public static final int forever = 2131296848;

  public static final int form_choose_person_back = 2131296852;

  public static final int form_choose_person_back_layout = 2131296853;

  public static final int form_choose_person_checked_lv = 2131296854;

  public static final int form_choose_person_leftlayout = 2131296855;

  public static final int form_choose_person_searchBar = 2131296856;

  public static final int form_choose_person_show_lv = 2131296857;

  public static final int form_list_item_arrow = 2131296867;

  public static final int form_list_item_checkbox = 2131296868;

  public static final int form_list_item_delete = 2131296869;

  public static final int form_list_item_headimage = 2131296870;

  public static final int form_list_item_name = 2131296871;

  public static final int form_search_listview = 2131296878;

  public static final int fouce_view = 2131296880;

  public static final int four = 2131296881;

  public static final int fragment_container_view_tag = 2131296884;

  public static final int fragment_layout = 2131296885;

  public static final int ghost_view = 2131296906;

  public static final int ghost_view_holder = 2131296907;

  public static final int gif = 2131296908;

  public static final int glide_custom_view_target_tag = 2131296909;

  public static final int gone = 2131296920;

  public static final int grid = 2131296923;

  /**
   * gridView (2131296924) and gridview (2131296925) are distinct ids, one apart only because the
   * names sort next to each other.
   */
  public static final int gridView = 2131296924;

  public static final int gridview = 2131296925;

  public static final int group_divider = 2131296927;

  public static final int group_list = 2131296928;

  public static final int group_name = 2131296929;

  public static final int guideline = 2131296932;

  public static final int head_icon = 2131296935;

  public static final int head_layout = 2131296936;

  public static final int head_line = 2131296937;

  public static final int head_title = 2131296940;

  public static final int head_title_tv = 2131296941;

  public static final int header = 2131296942;

  public static final int header_title = 2131296944;

  public static final int hint_layout = 2131296963;

  public static final int holiday_duration = 2131296965;

  public static final int holiday_icon = 2131296966;

  public static final int holiday_line = 2131296967;

  public static final int holiday_name = 2131296968;

  public static final int holiday_text = 2131296969;

  public static final int holiday_time_content = 2131296970;

  public static final int holiday_time_title = 2131296971;

  public static final int holiday_work = 2131296972;

  public static final int home = 2131296973;

  public static final int homeAsUp = 2131296974;

  public static final int honorRequest = 2131296975;

  public static final int hours = 2131296976;

  public static final int hybird_container = 2131296978;

  public static final int iBtnBold = 2131296979;

  public static final int iBtnFontColor = 2131296980;

  public static final int iBtnFontSize = 2131296981;

  public static final int iBtnInsertImage = 2131296982;

  public static final int iBtnUnderLine = 2131296983;

  public static final int iBtnVoiceInput = 2131296984;

  public static final int icon = 2131296985;

  public static final int icon_group = 2131296987;

  public static final int idBack = 2131296988;

  public static final int ifRoom = 2131296992;

  public static final int ignore = 2131296997;

  public static final int ignoreRequest = 2131296998;

  public static final int image = 2131297000;

  public static final int imageView = 2131297001;

  public static final int imageView2 = 2131297003;

  public static final int image_flash = 2131297004;

  public static final int image_left = 2131297006;

  public static final int image_photo = 2131297007;

  public static final int image_switch = 2131297009;

  public static final int imageview = 2131297015;

  public static final int img = 2131297016;

  public static final int img_btn = 2131297019;

  public static final int img_icon = 2131297020;

  public static final int img_logo = 2131297021;

  public static final int indicator_view = 2131297024;

  public static final int info = 2131297025;

  public static final int input_layout_left = 2131297026;

  public static final int input_layout_right = 2131297027;

  public static final int input_left_text = 2131297028;

  public static final int input_menu = 2131297029;

  public static final int input_right_text = 2131297030;

  public static final int invisible = 2131297031;

  public static final int inward = 2131297032;

  public static final int ip_layout = 2131297034;

  public static final int italic = 2131297037;

  public static final int item_layout = 2131297041;

  public static final int item_touch_helper_previous_elevation = 2131297057;

  public static final int item_user_layout = 2131297059;

  public static final int ivAddUser = 2131297064;

  public static final int ivAvatar = 2131297066;

  public static final int ivBackground = 2131297067;

  public static final int ivBid = 2131297068;

  public static final int ivCircle = 2131297069;

  public static final int ivClearInput = 2131297070;

  public static final int ivClose = 2131297071;

  public static final int ivContactCheck = 2131297078;

  public static final int ivDeleteIcon = 2131297080;

  public static final int ivDeleteText = 2131297081;

  public static final int ivDepartmentArrow = 2131297082;

  public static final int ivEmailSend = 2131297086;

  public static final int ivEmptyImage = 2131297088;

  public static final int ivEmptyView = 2131297090;

  public static final int ivFilterIndicator = 2131297095;

  public static final int ivFlash = 2131297096;

  public static final int ivFlowAvatar = 2131297097;

  public static final int ivLoading = 2131297103;

  public static final int ivMessageState = 2131297114;

  public static final int ivMiddle = 2131297115;

  public static final int ivMobileCall = 2131297116;

  public static final int ivMore = 2131297120;

  public static final int ivPositionCheck = 2131297126;

  public static final int ivScan = 2131297136;

  public static final int ivSmall = 2131297143;

  public static final int ivTelCall = 2131297149;

  public static final int ivUserIcon = 2131297151;

  public static final int iv_admin = 2131297156;

  public static final int iv_avatar = 2131297157;

  public static final int iv_black = 2131297158;

  public static final int iv_call_icon = 2131297159;

  public static final int iv_expression = 2131297162;

  public static final int iv_face_checked = 2131297163;

  public static final int iv_handsfree = 2131297167;

  public static final int iv_icon = 2131297170;

  public static final int iv_mute = 2131297173;

  public static final int iv_switch_close = 2131297179;

  public static final int iv_switch_open = 2131297180;

  public static final int iv_unread_voice = 2131297181;

  public static final int iv_userhead = 2131297182;

  public static final int iv_voice = 2131297183;

  public static final int jcameraview = 2131297184;

  public static final int jsViewPager = 2131297186;

  public static final int jumpToEnd = 2131297187;

  public static final int jumpToStart = 2131297188;

  public static final int labelGroup = 2131297229;

  public static final int labeled = 2131297230;

  public static final int largeLabel = 2131297232;

  public static final int launch_product_query = 2131297234;

  public static final int layout = 2131297235;

  public static final int layout2 = 2131297236;

  public static final int layoutAttachmentBtn = 2131297238;

  public static final int layoutBig = 2131297241;

  public static final int layoutContactContainer = 2131297247;

  public static final int layoutContactSearch = 2131297248;

  public static final int layoutContent = 2131297249;

  public static final int layoutContentView = 2131297250;

  public static final int layoutDepartmentFilterContainer = 2131297252;

  public static final int layoutFilterContainer = 2131297257;

  public static final int layoutFragmentContainer = 2131297259;

  public static final int layoutMiddle = 2131297267;

  public static final int layoutSearch = 2131297284;

  public static final int layoutSelectionConfirm = 2131297285;

  public static final int layoutSmall = 2131297291;

  public static final int left = 2131297320;

  public static final int leftToRight = 2131297322;

  public static final int left_image = 2131297323;

  public static final int left_layout = 2131297324;

  public static final int left_user_icon = 2131297326;

  public static final int letterListView = 2131297328;

  public static final int line = 2131297329;

  /**
   * line1 (2131297330) and line3 (2131297331) take consecutive values although no line2 is listed.
   * Adjacent values do not imply adjacent names.
   */
  public static final int line1 = 2131297330;

  public static final int line3 = 2131297331;

  public static final int line_bottom = 2131297333;

  public static final int linear = 2131297334;

  public static final int list = 2131297335;

  public static final int listMode = 2131297337;

  /**
   * listView, list_view and listview are three distinct ids: 2131297339, 2131297352 and
   * 2131297353. Each reference has to match the exact name the view was given.
   */
  public static final int listView = 2131297339;

  public static final int list_content_layout = 2131297342;

  public static final int list_content_tv = 2131297343;

  public static final int list_icon = 2131297345;

  public static final int list_itease_layout = 2131297346;

  public static final int list_item = 2131297347;

  public static final int list_title_layout = 2131297350;

  public static final int list_title_tv = 2131297351;

  public static final int list_view = 2131297352;

  public static final int listview = 2131297353;

  public static final int listview_layout = 2131297354;

  public static final int llBottomOperateView = 2131297356;

  public static final int llMainContentHolder = 2131297359;

  public static final int ll_bottom_container = 2131297361;

  public static final int ll_btns = 2131297362;

  public static final int ll_coming_call = 2131297363;

  public static final int ll_loading = 2131297364;

  public static final int ll_name = 2131297368;

  public static final int ll_name_no_job = 2131297369;

  public static final int ll_surface_baseline = 2131297370;

  public static final int ll_top = 2131297372;

  public static final int ll_top_container = 2131297373;

  public static final int ll_voice_control = 2131297374;

  public static final int load_more_load_end_view = 2131297375;

  public static final int load_more_load_fail_view = 2131297376;

  public static final int load_more_loading_view = 2131297377;

  public static final int loading_layout = 2131297378;

  public static final int loading_progress = 2131297379;

  public static final int loading_text = 2131297380;

  public static final int local_surface = 2131297381;

  public static final int lower_prices = 2131297398;

  public static final int lyAllowInvite = 2131297405;

  public static final int mLayoutMore = 2131297470;

  public static final int mRobotFinish = 2131297487;

  public static final int mRobotLoadingTitle = 2131297488;

  public static final int mRobotSetting = 2131297489;

  public static final int mSayButton = 2131297490;

  public static final int mVoiceButton = 2131297520;

  public static final int mWaveView = 2131297521;

  public static final int masked = 2131297527;

  public static final int material_clock_display = 2131297528;

  public static final int material_clock_face = 2131297529;

  public static final int material_clock_hand = 2131297530;

  public static final int material_clock_period_am_button = 2131297531;

  public static final int material_clock_period_pm_button = 2131297532;

  public static final int material_clock_period_toggle = 2131297533;

  public static final int material_hour_text_input = 2131297534;

  public static final int material_hour_tv = 2131297535;

  public static final int material_label = 2131297536;

  public static final int material_minute_text_input = 2131297537;

  public static final int material_minute_tv = 2131297538;

  public static final int material_textinput_timepicker = 2131297539;

  public static final int material_timepicker_cancel_button = 2131297540;

  public static final int material_timepicker_container = 2131297541;

  public static final int material_timepicker_edit_text = 2131297542;

  public static final int material_timepicker_mode_button = 2131297543;

  public static final int material_timepicker_ok_button = 2131297544;

  public static final int material_timepicker_view = 2131297545;

  public static final int material_value_index = 2131297546;

  public static final int media_actions = 2131297548;

  public static final int mentioned = 2131297552;

  public static final int message = 2131297558;

  public static final int message_layout = 2131297560;

  public static final int message_list = 2131297561;

  public static final int message_top = 2131297562;

  public static final int mic_image = 2131297564;

  public static final int middle = 2131297565;

  public static final int mini = 2131297566;

  public static final int minutes = 2131297567;

  public static final int mlkit_camera_auto_focus = 2131297568;

  public static final int mlkit_camera_ha_quit = 2131297569;

  public static final int mlkit_camera_picture_ha_begin = 2131297570;

  public static final int mlkit_camera_picture_ha_end = 2131297571;

  public static final int mlkit_camera_preview_ha_begin = 2131297572;

  public static final int mlkit_camera_preview_ha_end = 2131297573;

  public static final int month_grid = 2131297578;

  public static final int month_navigation_bar = 2131297579;

  public static final int month_navigation_fragment_toggle = 2131297580;

  public static final int month_navigation_next = 2131297581;

  public static final int month_navigation_previous = 2131297582;

  public static final int month_text_view = 2131297583;

  public static final int month_title = 2131297584;

  public static final int more_item_title = 2131297585;

  public static final int motion_base = 2131297589;

  public static final int msAttachmentList = 2131297591;

  public static final int msAudioSeekBar = 2131297592;

  public static final int msCbxAttachmentSelectAll = 2131297593;

  public static final int msCheckBox = 2131297594;

  public static final int msDownloadProgressBar = 2131297595;

  public static final int msFileCheckBox = 2131297596;

  public static final int msFileIndicator = 2131297597;

  public static final int msGifView = 2131297598;

  public static final int msImagePreview = 2131297599;

  public static final int msIvAlbum = 2131297600;

  public static final int msIvAttachmentIcon = 2131297601;

  public static final int msIvAudioSwitch = 2131297602;

  public static final int msIvDownloadState = 2131297603;

  public static final int msIvDownloadSuccess = 2131297604;

  public static final int msIvFileIcon = 2131297605;

  public static final int msIvPauseDownload = 2131297606;

  public static final int msIvReStartDownload = 2131297607;

  public static final int msIvRecord = 2131297608;

  public static final int msIvThumbnail = 2131297609;

  public static final int msLayoutAttachments = 2131297610;

  public static final int msLayoutBottom = 2131297611;

  public static final int msLayoutCameraOption = 2131297612;

  public static final int msLayoutFileOption = 2131297613;

  public static final int msLayoutImageOption = 2131297614;

  public static final int msLayoutLeft = 2131297615;

  public static final int msLayoutProgress = 2131297616;

  public static final int msLayoutRecordOption = 2131297617;

  public static final int msPhotoView = 2131297618;

  public static final int msProgressBar = 2131297619;

  public static final int msRadioButton = 2131297620;

  public static final int msRecyclerView = 2131297621;

  public static final int msTranslucence = 2131297622;

  public static final int msTvAlbumCount = 2131297623;

  public static final int msTvAlbumName = 2131297624;

  public static final int msTvAttachmentDownload = 2131297625;

  public static final int msTvAttachmentName = 2131297626;

  public static final int msTvAttachmentSelectedCount = 2131297627;

  public static final int msTvAudioTitle = 2131297628;

  public static final int msTvCurrentFolder = 2131297629;

  public static final int msTvDownloadProgress = 2131297630;

  public static final int msTvDuration = 2131297631;

  public static final int msTvFileIndicator = 2131297632;

  public static final int msTvFileName = 2131297633;

  public static final int msTvFileSize = 2131297634;

  public static final int msTvMenuDelete = 2131297635;

  public static final int msTvMenuDownload = 2131297636;

  public static final int msTvMenuPlay = 2131297637;

  public static final int msTvMenuView = 2131297638;

  public static final int msTvPreview = 2131297639;

  public static final int msTvProgress = 2131297640;

  public static final int msTvRecordCancel = 2131297641;

  public static final int msTvRecordTimer = 2131297642;

  public static final int msTvSummary = 2131297643;

  public static final int msViewPager = 2131297644;

  public static final int msg_state = 2131297645;

  public static final int msg_status = 2131297646;

  public static final int mtrl_anchor_parent = 2131297647;

  public static final int mtrl_calendar_day_selector_frame = 2131297648;

  public static final int mtrl_calendar_days_of_week = 2131297649;

  public static final int mtrl_calendar_frame = 2131297650;

  public static final int mtrl_calendar_main_pane = 2131297651;

  public static final int mtrl_calendar_months = 2131297652;

  public static final int mtrl_calendar_selection_frame = 2131297653;

  public static final int mtrl_calendar_text_input_frame = 2131297654;

  public static final int mtrl_calendar_year_selector_frame = 2131297655;

  public static final int mtrl_card_checked_layer_id = 2131297656;

  public static final int mtrl_child_content_container = 2131297657;

  public static final int mtrl_internal_children_alpha_tag = 2131297658;

  public static final int mtrl_motion_snapshot_view = 2131297659;

  public static final int mtrl_picker_fullscreen = 2131297660;

  public static final int mtrl_picker_header = 2131297661;

  public static final int mtrl_picker_header_selection_text = 2131297662;

  public static final int mtrl_picker_header_title_and_selection = 2131297663;

  public static final int mtrl_picker_header_toggle = 2131297664;

  public static final int mtrl_picker_text_input_date = 2131297665;

  public static final int mtrl_picker_text_input_range_end = 2131297666;

  public static final int mtrl_picker_text_input_range_start = 2131297667;

  public static final int mtrl_picker_title_text = 2131297668;

  public static final int mtrl_view_tag_bottom_padding = 2131297669;

  public static final int multiply = 2131297670;

  public static final int music_name = 2131297671;

  public static final int music_nums = 2131297672;

  public static final int name = 2131297677;

  public static final int navigation_header_container = 2131297684;

  public static final int never = 2131297688;

  public static final int new_form_webview = 2131297689;

  /**
   * never is 2131297688 and none is 2131297865, 177 apart although they stand side by side here.
   * The indices between them have no field in this class.
   */
  public static final int none = 2131297865;

  public static final int normal = 2131297866;

  public static final int notification_background = 2131297869;

  public static final int notification_main_column = 2131297871;

  public static final int notification_main_column_container = 2131297872;

  public static final int off = 2131297875;

  public static final int ok = 2131297877;

  public static final int on = 2131297878;

  public static final int onAttachStateChangeListener = 2131297879;

  public static final int onDateChanged = 2131297880;

  public static final int one = 2131297881;

  public static final int opposite_surface = 2131297885;

  public static final int outline = 2131297886;

  public static final int outward = 2131297887;

  public static final int packed = 2131297890;

  public static final int pager_view = 2131297891;

  public static final int parallax = 2131297895;

  public static final int parent = 2131297896;

  public static final int parentPanel = 2131297897;

  public static final int parentRelative = 2131297898;

  public static final int parent_matrix = 2131297899;

  public static final int particular_cordova_but = 2131297902;

  public static final int particular_cordova_layout = 2131297903;

  public static final int password_toggle = 2131297905;

  public static final int path = 2131297906;

  public static final int pathRelative = 2131297907;

  public static final int pb_load_local = 2131297909;

  public static final int percent = 2131297911;

  public static final int percentage = 2131297912;

  public static final int personal_introduction_layout = 2131297920;

  public static final int picker_reset_bnt = 2131297925;

  public static final int picker_sure_bnt = 2131297926;

  public static final int picker_title_layout = 2131297927;

  public static final int picker_title_tv = 2131297928;

  /**
   * The two-digit suffixes keep string order in step with number order. picker_wheelview01 to
   * picker_wheelview05 therefore take the consecutive values 2131297929 to 2131297933, unlike the
   * unpadded accessibility_custom_action ids.
   */
  public static final int picker_wheelview01 = 2131297929;

  public static final int picker_wheelview02 = 2131297930;

  public static final int picker_wheelview03 = 2131297931;

  public static final int picker_wheelview04 = 2131297932;

  public static final int picker_wheelview05 = 2131297933;

  public static final int pin = 2131297934;

  public static final int play_last = 2131297941;

  public static final int play_layout = 2131297942;

  public static final int play_next = 2131297943;

  public static final int play_state = 2131297944;

  public static final int play_voice_icon = 2131297945;

  public static final int position = 2131297949;

  public static final int postLayout = 2131297950;

  public static final int preview_view = 2131297952;

  public static final int primary_menu = 2131297953;

  public static final int primary_menu_container = 2131297954;

  public static final int progressBar = 2131297962;

  public static final int progress_bar = 2131297963;

  public static final int progress_circular = 2131297964;

  public static final int progress_horizontal = 2131297965;

  public static final int progress_view = 2131297966;

  public static final int progressh = 2131297967;

  public static final int prompSubTitle = 2131297968;

  public static final int prompTitle = 2131297969;

  public static final int pull_to_refresh_image = 2131297975;

  public static final int pull_to_refresh_progress = 2131297976;

  public static final int pull_to_refresh_sub_text = 2131297977;

  public static final int pull_to_refresh_text = 2131297978;

  public static final int quit = 2131297980;

  public static final int radio = 2131297981;

  public static final int read = 2131297985;

  public static final int recording_hint = 2131297989;

  public static final int rect = 2131297990;

  public static final int rectangle = 2131297991;

  public static final int rectangles = 2131297992;

  /**
   * recyclerView (2131297993) and recycler_view (2131297994) are separate ids and do not resolve
   * to each other.
   */
  public static final int recyclerView = 2131297993;

  public static final int recycler_view = 2131297994;

  public static final int recycler_weather = 2131297995;

  public static final int red_point = 2131297997;

  public static final int relativeElegantLayout = 2131298003;

  public static final int relativeLayout1 = 2131298004;

  public static final int restart_preview = 2131298013;

  public static final int return_scan_result = 2131298014;

  public static final int reverseSawtooth = 2131298015;

  public static final int richEditor = 2131298016;

  public static final int richLine = 2131298017;

  public static final int richTextToolBar = 2131298018;

  public static final int riddle_answer = 2131298019;

  public static final int right = 2131298020;

  public static final int rightToLeft = 2131298022;

  public static final int right_icon = 2131298023;

  public static final int right_image = 2131298024;

  public static final int right_layout = 2131298025;

  public static final int right_side = 2131298026;

  public static final int right_user_icon = 2131298027;

  public static final int rlSearchFrameDelete = 2131298046;

  public static final int rl_bottom = 2131298051;

  public static final int rl_change_group_name = 2131298053;

  public static final int rl_changeowner = 2131298054;

  public static final int rl_face = 2131298057;

  public static final int rl_face_btn_set_mode_keyboard = 2131298058;

  public static final int rl_feedback = 2131298059;

  public static final int rl_mute = 2131298060;

  public static final int rl_root = 2131298063;

  public static final int rl_search = 2131298064;

  public static final int rl_switch_block_groupmsg = 2131298065;

  public static final int rl_title = 2131298066;

  public static final int rl_userhead = 2131298067;

  public static final int robot_item_line = 2131298068;

  public static final int root = 2131298070;

  public static final int root_layout = 2131298072;

  public static final int round = 2131298074;

  public static final int rounded = 2131298075;

  public static final int row_index_key = 2131298076;

  public static final int save = 2131298077;

  public static final int save_non_transition_alpha = 2131298078;

  public static final int save_overlay_view = 2131298079;

  public static final int sawtooth = 2131298080;

  public static final int scale = 2131298081;

  public static final int scan_off_back_img_out = 2131298082;

  public static final int scan_off_corn = 2131298083;

  public static final int scan_title = 2131298084;

  public static final int scan_touch_view = 2131298085;

  /**
   * scankit_decode and its siblings are distinct from decode, decode_failed and decode_succeeded
   * above, even where the suffix matches.
   */
  public static final int scankit_decode = 2131298086;

  public static final int scankit_decode_failed = 2131298087;

  public static final int scankit_decode_succeeded = 2131298088;

  public static final int scankit_launch_product_query = 2131298089;

  public static final int scankit_quit = 2131298090;

  public static final int scankit_restart_preview = 2131298091;

  public static final int scankit_return_scan_result = 2131298092;

  public static final int screen = 2131298100;

  public static final int scrollIndicatorDown = 2131298102;

  public static final int scrollIndicatorUp = 2131298103;

  /**
   * scrollView, scroll_view and scrollview are three distinct values, 2131298105, 2131298106 and
   * 2131298108. A lookup has to use the one matching the view's own name.
   */
  public static final int scrollView = 2131298105;

  public static final int scroll_view = 2131298106;

  public static final int scrollable = 2131298107;

  public static final int scrollview = 2131298108;

  public static final int search_badge = 2131298111;

  public static final int search_bar = 2131298112;

  public static final int search_button = 2131298113;

  public static final int search_close_btn = 2131298114;

  public static final int search_edit_frame = 2131298115;

  public static final int search_edittext = 2131298116;

  public static final int search_et = 2131298117;

  public static final int search_go_btn = 2131298118;

  public static final int search_inside_bar = 2131298120;

  public static final int search_layout = 2131298121;

  public static final int search_line = 2131298122;

  public static final int search_mag_icon = 2131298123;

  public static final int search_plate = 2131298124;

  public static final int search_src_text = 2131298125;

  public static final int search_voice_btn = 2131298126;

  public static final int secondary_prices = 2131298127;

  public static final int seek_bar = 2131298129;

  public static final int seek_bar_layout = 2131298130;

  public static final int seek_progress = 2131298131;

  public static final int seekbar_y_detal = 2131298132;

  public static final int select_dialog_listview = 2131298134;

  public static final int selected = 2131298135;

  public static final int selection_type = 2131298138;

  public static final int send_voice_person = 2131298143;

  public static final int separator = 2131298144;

  public static final int shortcut = 2131298158;

  public static final int showCustom = 2131298160;

  public static final int showHome = 2131298161;

  public static final int showTitle = 2131298162;

  public static final int sidebar = 2131298171;

  public static final int signature = 2131298178;

  public static final int sin = 2131298179;

  public static final int slide = 2131298181;

  public static final int smallLabel = 2131298183;

  public static final int snackbar_action = 2131298184;

  public static final int snackbar_text = 2131298185;

  public static final int spacer = 2131298189;

  public static final int special_effects_controller_view_tag = 2131298190;

  public static final int spline = 2131298191;

  public static final int split_action_bar = 2131298192;

  public static final int spread = 2131298193;

  public static final int spread_inside = 2131298194;

  public static final int square = 2131298195;

  public static final int src_atop = 2131298196;

  public static final int src_in = 2131298197;

  public static final int src_over = 2131298198;

  public static final int standard = 2131298199;

  public static final int start = 2131298200;

  public static final int startHorizontal = 2131298201;

  public static final int startToEnd = 2131298202;

  public static final int startVertical = 2131298203;

  public static final int start_date_btn = 2131298205;

  public static final int start_date_group = 2131298206;

  public static final int start_layout = 2131298207;

  public static final int start_station = 2131298208;

  public static final int start_time = 2131298209;

  public static final int start_time_hm = 2131298210;

  public static final int start_time_layout = 2131298211;

  public static final int staticLayout = 2131298213;

  public static final int staticPostLayout = 2131298214;

  public static final int status_bar_latest_event_content = 2131298217;

  public static final int stop = 2131298219;

  public static final int stretch = 2131298220;

  public static final int subDepartmentListView = 2131298221;

  public static final int submenuarrow = 2131298223;

  public static final int submit_area = 2131298225;

  public static final int super_prices = 2131298229;

  public static final int surfaceView = 2131298230;

  public static final int swing_card = 2131298234;

  public static final int swipeBackLayout = 2131298235;

  public static final int swipeRefresh = 2131298236;

  public static final int swipeRefreshLayout = 2131298237;

  public static final int switchSilence = 2131298246;

  public static final int switch_btn = 2131298249;

  public static final int switch_layout = 2131298250;

  /**
   * statusview is listed after switch_layout, but its value 2131298218 places it between
   * status_bar_latest_event_content (2131298217) and stop (2131298219). '_' (0x5F) sorts before
   * 'v' (0x76), and "sta" sorts before "sto". Moving fields within the file changes no value.
   */
  public static final int statusview = 2131298218;

  /**
   * cbxCheckAll, 2131296510, falls by value between category_name (2131296506) and center
   * (2131296514). "cb" follows "ca" because 'b' comes after 'a', and it precedes "ce".
   */
  public static final int cbxCheckAll = 2131296510;

  /**
   * overlaylist and overlaytext (2131297888, 2131297889) fall between outward (2131297887) and
   * packed (2131297890), since "ov" follows "ou".
   */
  public static final int overlaylist = 2131297888;

  public static final int overlaytext = 2131297889;

  public static final int tabMode = 2131298254;

  public static final int tab_bar = 2131298255;

  public static final int tab_container = 2131298256;

  public static final int tag_accessibility_actions = 2131298261;

  public static final int tag_accessibility_clickable_spans = 2131298262;

  public static final int tag_accessibility_heading = 2131298263;

  public static final int tag_accessibility_pane_title = 2131298264;

  public static final int tag_on_apply_window_listener = 2131298265;

  public static final int tag_on_receive_content_listener = 2131298266;

  public static final int tag_on_receive_content_mime_types = 2131298267;

  public static final int tag_screen_reader_focusable = 2131298268;

  public static final int tag_state_description = 2131298269;

  public static final int tag_transition_group = 2131298270;

  public static final int tag_unhandled_key_event_manager = 2131298271;

  public static final int tag_unhandled_key_listeners = 2131298272;

  public static final int tag_window_insets_animation_callback = 2131298273;

  public static final int temp_range = 2131298276;

  public static final int test_checkbox_android_button_tint = 2131298277;

  public static final int test_checkbox_app_button_tint = 2131298278;

  public static final int test_radiobutton_android_button_tint = 2131298279;

  public static final int test_radiobutton_app_button_tint = 2131298280;

  public static final int text = 2131298281;

  public static final int text1 = 2131298282;

  public static final int text2 = 2131298283;

  public static final int textSpacerNoButtons = 2131298285;

  public static final int textSpacerNoTitle = 2131298286;

  public static final int textView = 2131298289;

  public static final int textView2 = 2131298290;

  public static final int textWatcher = 2131298292;

  public static final int text_input_end_icon = 2131298295;

  public static final int text_input_error_icon = 2131298296;

  public static final int text_input_start_icon = 2131298297;

  public static final int text_size = 2131298300;

  public static final int text_title = 2131298301;

  public static final int textinput_counter = 2131298302;

  public static final int textinput_error = 2131298303;

  public static final int textinput_helper_text = 2131298304;

  public static final int textinput_placeholder = 2131298305;

  public static final int textinput_prefix_text = 2131298306;

  public static final int textinput_suffix_text = 2131298307;

  public static final int the_contact_relative_search = 2131298310;

  public static final int the_contact_search_relative = 2131298312;

  public static final int three = 2131298323;

  public static final int time = 2131298324;

  public static final int time_display = 2131298325;

  public static final int time_display_background = 2131298326;

  public static final int time_picker = 2131298327;

  public static final int time_picker_dialog = 2131298328;

  public static final int time_picker_header = 2131298329;

  public static final int time_picker_view = 2131298330;

  public static final int timestamp = 2131298331;

  public static final int title = 2131298332;

  public static final int titleDividerNoCustom = 2131298333;

  public static final int title_back = 2131298334;

  public static final int title_bar_shadow_view = 2131298335;

  public static final int title_button = 2131298336;

  public static final int title_layout = 2131298337;

  public static final int title_scan = 2131298339;

  public static final int title_template = 2131298340;

  public static final int title_text = 2131298341;

  public static final int toast_hint = 2131298352;

  public static final int toolBar = 2131298354;

  public static final int toolBarLeftTextView = 2131298355;

  public static final int toolBarLine = 2131298356;

  public static final int toolBarRightImageView = 2131298357;

  public static final int toolBarRightImageView_search = 2131298358;

  public static final int toolBarRightTextView = 2131298359;

  public static final int toolBarRightTextViewleft = 2131298360;

  public static final int toolBarTitleTextView = 2131298361;

  public static final int toolbarNavigation = 2131298362;

  public static final int top = 2131298363;

  public static final int topPanel = 2131298364;

  public static final int top_arrow_view_id = 2131298365;

  public static final int touch_outside = 2131298367;

  public static final int train_icon = 2131298369;

  public static final int train_no = 2131298370;

  public static final int train_text = 2131298371;

  public static final int transition_current_scene = 2131298374;

  public static final int transition_layout_save = 2131298375;

  public static final int transition_position = 2131298376;

  public static final int transition_scene_layoutid_cache = 2131298377;

  public static final int transition_transform = 2131298378;

  public static final int triangle = 2131298379;

  public static final int tt_layout = 2131298380;

  public static final int tvAddBlackList = 2131298381;

  public static final int tvAddress = 2131298382;

  public static final int tvAttachmentSize = 2131298389;

  public static final int tvBig = 2131298390;

  public static final int tvBlackListPrompt = 2131298391;

  public static final int tvCancel = 2131298400;

  public static final int tvClearChatRecord = 2131298402;

  public static final int tvCommonWord = 2131298407;

  public static final int tvConfirm = 2131298409;

  public static final int tvContent = 2131298412;

  public static final int tvCopy = 2131298413;

  public static final int tvDefault = 2131298417;

  public static final int tvDelete = 2131298418;

  public static final int tvDepartment = 2131298420;

  public static final int tvDepartmentName = 2131298421;

  public static final int tvEmail = 2131298424;

  public static final int tvEmpty = 2131298427;

  public static final int tvEmptyText = 2131298428;

  public static final int tvFlowName = 2131298440;

  public static final int tvFlowState = 2131298441;

  public static final int tvForward = 2131298443;

  public static final int tvHint = 2131298451;

  public static final int tvLabel = 2131298453;

  public static final int tvLetter = 2131298454;

  public static final int tvLoadingLabel = 2131298455;

  public static final int tvMiddle = 2131298477;

  public static final int tvNoMore = 2131298486;

  public static final int tvOriginalContent = 2131298490;

  public static final int tvParticularLabel = 2131298494;

  public static final int tvPermission = 2131298496;

  public static final int tvPosition = 2131298497;

  public static final int tvPositionName = 2131298498;

  public static final int tvRecall = 2131298504;

  public static final int tvRemind = 2131298506;

  public static final int tvReply = 2131298508;

  public static final int tvReplySubmit = 2131298513;

  public static final int tvSearchCancel = 2131298534;

  public static final int tvSearchChatRecord = 2131298535;

  public static final int tvSelectResult = 2131298536;

  public static final int tvSelectionConfirm = 2131298537;

  public static final int tvSendTime = 2131298538;

  public static final int tvSendUser = 2131298539;

  public static final int tvSmall = 2131298545;

  public static final int tvSpeaker = 2131298546;

  public static final int tvState = 2131298550;

  public static final int tvSurname = 2131298553;

  public static final int tvTitle = 2131298559;

  public static final int tvTop = 2131298560;

  public static final int tvUserName = 2131298564;

  public static final int tvUserPhone = 2131298565;

  public static final int tvUserPosition = 2131298566;

  public static final int tvUserTel = 2131298567;

  public static final int tvUserTime = 2131298568;

  public static final int tv_ack = 2131298576;

  public static final int tv_action = 2131298577;

  public static final int tv_call_monitor = 2131298583;

  public static final int tv_call_state = 2131298584;

  public static final int tv_chatAction = 2131298586;

  public static final int tv_chatTitle = 2131298587;

  public static final int tv_chatcontent = 2131298588;

  public static final int tv_chattitle = 2131298589;

  public static final int tv_delivered = 2131298600;

  public static final int tv_file_name = 2131298604;

  public static final int tv_file_size = 2131298605;

  public static final int tv_file_state = 2131298606;

  public static final int tv_importantce = 2131298612;

  public static final int tv_importantce_no_job = 2131298613;

  public static final int tv_job = 2131298614;

  public static final int tv_length = 2131298615;

  public static final int tv_location = 2131298616;

  public static final int tv_more = 2131298617;

  public static final int tv_name = 2131298618;

  public static final int tv_name_no_job = 2131298619;

  public static final int tv_network_status = 2131298620;

  public static final int tv_nick = 2131298621;

  public static final int tv_note = 2131298622;

  public static final int tv_owner = 2131298624;

  public static final int tv_prompt = 2131298627;

  public static final int tv_read_all = 2131298628;

  public static final int tv_replyLabel = 2131298630;

  public static final int tv_showAll = 2131298632;

  public static final int tv_sub_title = 2131298634;

  public static final int tv_system = 2131298635;

  public static final int tv_title = 2131298638;

  public static final int tv_type = 2131298639;

  public static final int tv_userid = 2131298640;

  public static final int two = 2131298641;

  public static final int txt_filename = 2131298644;

  public static final int unchecked = 2131298648;

  public static final int uniform = 2131298649;

  public static final int unlabeled = 2131298651;

  public static final int unread_msg_number = 2131298652;

  public static final int up = 2131298654;

  public static final int up_top = 2131298655;

  public static final int useLogo = 2131298659;

  public static final int usercount = 2131298673;

  public static final int video_preview = 2131298681;

  public static final int view = 2131298682;

  public static final int viewCallTel = 2131298686;

  public static final int viewPager = 2131298689;

  public static final int viewSaveToContact = 2131298690;

  public static final int viewSendIM = 2131298691;

  public static final int viewSplitLine = 2131298692;

  public static final int viewStubContentModify = 2131298696;

  public static final int viewStubContentSupplement = 2131298697;

  public static final int viewTransparent = 2131298702;

  public static final int view_offset_helper = 2131298717;

  public static final int view_tree_lifecycle_owner = 2131298720;

  public static final int view_tree_saved_state_registry_owner = 2131298721;

  public static final int view_tree_view_model_store_owner = 2131298722;

  public static final int viewfinderView = 2131298723;

  public static final int viewfinder_view = 2131298724;

  public static final int visible = 2131298726;

  public static final int visible_removing_fragment_view_tag = 2131298727;

  public static final int voice_person_layout = 2131298731;

  public static final int voice_recorder = 2131298732;

  public static final int waterMarkContainer = 2131298735;

  public static final int waterMarkPager = 2131298736;

  public static final int waterMarkTop = 2131298737;

  public static final int waterMarkView = 2131298738;

  public static final int weather = 2131298739;

  public static final int weather_date = 2131298740;

  public static final int weather_top = 2131298741;

  public static final int weather_type = 2131298742;

  public static final int weather_week = 2131298743;

  public static final int weather_wind = 2131298744;

  /**
   * webView (2131298745) and webview (2131298746) are separate ids that differ only in case.
   */
  public static final int webView = 2131298745;

  public static final int webview = 2131298746;

  public static final int webview_icon_back = 2131298748;

  public static final int withText = 2131298752;

  public static final int withinBounds = 2131298753;

  public static final int workplan_end_time = 2131298762;

  public static final int workplan_end_time_yyyy = 2131298763;

  public static final int workplan_start_time = 2131298769;

  public static final int workplan_start_time_yyyy = 2131298770;

  public static final int wrap = 2131298771;

  public static final int wrap_content = 2131298772;

  public static final int writting_show = 2131298773;

  public static final int writting_slate = 2131298774;

  /**
   * The largest value here, 2131298776, is 0x7F0909D8, which is entry index 0x09D8 (2520). Every
   * entry index in this table lies between 0x0001 and 0x09D8, well inside the 16-bit field.
   */
  public static final int zero_corner_chip = 2131298776;

  /**
   * The private constructor keeps the class from being instantiated; it exists only to carry the
   * constants above.
   */
  private id() {}
}

    public static final class color {
        public static final int ab_pop_sub_dept_bg = 0x7f061009;
        public static final int address_tree_department_list_item_normal = 0x7f061008;
        public static final int defaultColorAccent = 0x7f061007;
        public static final int text_bright_color = 0x7f061006;
    }

    public static final class drawable {
        public static final int address_book_department_selector = 0x7f081013;
        public static final int address_tree_department_ec = 0x7f08100d;
        public static final int address_tree_department_ex = 0x7f08100c;
        public static final int no_choice = 0x7f0810e2;
        public static final int no_select_check = 0x7f0810e3;
        public static final int node_current_icon = 0x7f0810e4;
        public static final int shape_circle_grey_20 = 0x7f0810e5;
        public static final int shape_circle_grey_no_selected_20 = 0x7f0810e6;
    }

    public static final class layout {
        public static final int activity_address_book_detail = 0x7f0c5000;
        public static final int activity_contact_my_attention = 0x7f0c5002;
        public static final int activity_contact_selection = 0x7f0c5004;
        public static final int addressbookoverlay = 0x7f0c500f;
        public static final int fragment_ab_filter_base = 0x7f0c5017;
        public static final int fragment_contact_preview = 0x7f0c5018;
        public static final int fragment_contact_search = 0x7f0c5019;
        public static final int fragment_contact_selection = 0x7f0c501a;
        public static final int item_address_book_contact = 0x7f0c5022;
        public static final int item_address_book_filter = 0x7f0c5023;
        public static final int item_address_book_position = 0x7f0c5024;
        public static final int item_address_book_surname = 0x7f0c5025;
        public static final int item_contact_mine_attention = 0x7f0c5026;
        public static final int item_contact_preview = 0x7f0c5027;
        public static final int item_organization_department = 0x7f0c5029;
        public static final int item_organization_persons = 0x7f0c502a;
        public static final int view_contact_confirm = 0x7f0c5051;
    }
}
