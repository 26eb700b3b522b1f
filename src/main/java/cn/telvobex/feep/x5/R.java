package cn.telvobex.feep.x5;

public final class R {
    private R() {
    }

/**
 * These use the same packed layout as the anim IDs, but with type byte 0x02: 2130837504 is
 * 0x7F020000, entry 0. A field here and one in the anim holder can share an entry index and still
 * name different resources, so the type must match the loader it is passed to.
 */
public static final class animator {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int fragment_close_enter = 2130837507;
    public static final int fragment_close_exit = 2130837508;
    public static final int fragment_fade_enter = 2130837509;
    public static final int fragment_fade_exit = 2130837510;
    public static final int fragment_open_enter = 2130837511;
    public static final int fragment_open_exit = 2130837512;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837516;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837517;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837518;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837519;
    public static final int mtrl_btn_state_list_anim = 2130837520;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837521;
    public static final int mtrl_card_state_list_anim = 2130837522;
    public static final int mtrl_chip_state_list_anim = 2130837523;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837524;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837525;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837526;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_state_list_animator = 2130837528;
    public static final int mtrl_fab_hide_motion_spec = 2130837529;
    public static final int mtrl_fab_show_motion_spec = 2130837530;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837531;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837532;

    /**
     * The private constructor means only the static constants are used.
     */
    private animator() {
    }
}

/**
 * These use type byte 0x03; 2130903040 is 0x7F030000, entry 0.
 */
public static final class array {
    public static final int Reminder_time = 2130903040;
    public static final int robot_setting_titles = 2130903053;
    public static final int schedule_weeks = 2130903054;
    public static final int words = 2130903057;

    private array() {
    }
}

/**
 * These use type byte 0x05; 2131034112 is 0x7F050000. Each int is an ID, not the boolean itself,
 * and is resolved through Resources.getBoolean.
 */
public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int cpv_default_anim_autostart = 2131034114;
    public static final int cpv_default_is_indeterminate = 2131034115;
    public static final int mtrl_btn_textappearance_all_caps = 2131034116;
    public static final int tbrest_test = 2131034117;

    private bool() {
    }
}

/**
 * Holds the integer IDs of string resources. Each value is read as 0xPPTTEEEE: package byte 0x7f,
 * type byte 0x11 and a 16-bit entry index. Every field here shares type byte 0x11, so passing one
 * where a layout, drawable or other resource ID is expected fails at lookup.
 */
public static final class string {
    /**
     * Entry index 0x0000 is the lowest value in the class. Worked example: 0x7f110000 splits into
     * package 0x7f, type 0x11 and entry 0.
     */
    public static final int Add_group_members_fail = 0x7f110000;
    public static final int Add_group_members_success = 0x7f110001;
    public static final int Agree_with_failure = 0x7f110002;
    public static final int Application_and_notify = 0x7f110003;
    public static final int Apply_to_the_group_of = 0x7f110004;
    public static final int Are_agree_with = 0x7f110005;
    public static final int Are_connected_to_each_other = 0x7f110006;
    public static final int Are_refuse_with = 0x7f110007;
    public static final int Cant_chat_with_yourself = 0x7f110008;
    public static final int Change_the_group_name = 0x7f110009;
    /**
     * Worked example of the split: 0x7f11000a is package 0x7f, type 0x11, entry 0x000a = 10. That
     * makes it the eleventh field in this opening run, which starts at entry 0.
     */
    public static final int Connection_failure = 0x7f11000a;
    public static final int Did_not_download = 0x7f11000b;
    public static final int Dissolve_group_chat_tofail = 0x7f11000c;
    public static final int Download_the_pictures = 0x7f11000d;
    /**
     * This field and Download_the_pictures on the line above are separate IDs, 0x7f11000e and
     * 0x7f11000d. The suffix in the name is part of the key, and calling code gets a different
     * entry depending on which one it uses.
     */
    public static final int Download_the_pictures_new = 0x7f11000e;
    public static final int Empty_the_chat_record = 0x7f11000f;
    public static final int Exit_the_group_chat = 0x7f110010;
    public static final int Exit_the_group_chat_failure = 0x7f110011;
    public static final int Failed_to_create_groups = 0x7f110012;
    public static final int Failed_to_download_file = 0x7f110013;
    public static final int Group_chat_profile = 0x7f110014;
    public static final int Group_name_cannot_be_empty = 0x7f110015;
    public static final int Hands_free = 0x7f110016;
    public static final int Has_agreed_to = 0x7f110017;
    public static final int Has_agreed_to_your_friend_request = 0x7f110018;
    public static final int Has_been_cancelled = 0x7f110019;
    public static final int Has_refused_to = 0x7f11001a;
    public static final int Have_downloaded = 0x7f11001b;
    public static final int In_the_call = 0x7f11001c;
    public static final int Initializing_im = 0x7f11001d;
    public static final int Invite_you_to_join_a_group_chat = 0x7f11001e;
    public static final int Is_download_voice_click_later = 0x7f11001f;
    public static final int Is_not_yet_connected_to_the_server = 0x7f110020;
    public static final int Is_to_create_a_group_chat = 0x7f110021;
    public static final int Modify_the_group_name_successful = 0x7f110022;
    public static final int Open_group_members_invited = 0x7f110023;
    public static final int Open_the_equipment_failure = 0x7f110024;
    public static final int Recording_without_permission = 0x7f110025;
    public static final int Refuse_with_failure = 0x7f110026;
    public static final int Refused = 0x7f110027;
    public static final int Removed_from_the_failure = 0x7f110028;
    public static final int Request_to_add_you_as_a_friend = 0x7f110029;
    public static final int Send_voice_need_sdcard_support = 0x7f11002a;
    public static final int Shielding_of_the_message = 0x7f11002b;
    public static final int The_new_group_chat = 0x7f11002c;
    public static final int The_other_is_hang_up = 0x7f11002d;
    public static final int The_other_is_not_online = 0x7f11002e;
    public static final int The_other_is_on_the_phone = 0x7f11002f;
    /**
     * The_other_is_on_the_phone (0x7f11002f) and this field (0x7f110030) differ only by a suffix,
     * yet each resolves to its own entry.
     */
    public static final int The_other_is_on_the_phone_please = 0x7f110030;
    public static final int The_other_party_did_not_answer = 0x7f110031;
    public static final int The_other_party_did_not_answer_new = 0x7f110032;
    public static final int The_other_party_has_refused_to = 0x7f110033;
    /**
     * This value, 0x7f110034, is not the same as The_other_is_not_online at 0x7f11002e, although
     * the two names read alike. Each caller gets the entry for the exact name it uses.
     */
    public static final int The_other_party_is_not_online = 0x7f110034;
    public static final int The_other_party_refused_to_accept = 0x7f110035;
    public static final int The_recording_time_is_too_short = 0x7f110036;
    /**
     * The run from Add_group_members_fail up to this line is contiguous. It covers 0x7f110000
     * through 0x7f110037, which is 0x37 + 1 = 56 fields, one per line.
     */
    public static final int The_video_to_start = 0x7f110037;
    /**
     * The entry index jumps here from 0x0037 to 0x005d. Indexes are not dense, so no ID may be
     * worked out by adding an offset to another one.
     */
    public static final int Whether_the_public = 0x7f11005d;
    public static final int Whether_to_empty_all_chats = 0x7f11005e;
    public static final int Whether_to_send = 0x7f11005f;
    /**
     * The abc_ block is contiguous from 0x7f110061 to 0x7f11007b: 0x7b - 0x61 + 1 = 27 fields,
     * matching the 27 lines up to abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 0x7f110061;
    public static final int abc_action_bar_up_description = 0x7f110062;
    public static final int abc_action_menu_overflow_description = 0x7f110063;
    public static final int abc_action_mode_done = 0x7f110064;
    public static final int abc_activity_chooser_view_see_all = 0x7f110065;
    public static final int abc_activitychooserview_choose_application = 0x7f110066;
    public static final int abc_capital_off = 0x7f110067;
    public static final int abc_capital_on = 0x7f110068;
    public static final int abc_menu_alt_shortcut_label = 0x7f110069;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11006a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11006b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11006c;
    public static final int abc_menu_function_shortcut_label = 0x7f11006d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11006e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11006f;
    public static final int abc_menu_space_shortcut_label = 0x7f110070;
    public static final int abc_menu_sym_shortcut_label = 0x7f110071;
    public static final int abc_prepend_shortcut_label = 0x7f110072;
    public static final int abc_search_hint = 0x7f110073;
    public static final int abc_searchview_description_clear = 0x7f110074;
    public static final int abc_searchview_description_query = 0x7f110075;
    public static final int abc_searchview_description_search = 0x7f110076;
    public static final int abc_searchview_description_submit = 0x7f110077;
    public static final int abc_searchview_description_voice = 0x7f110078;
    public static final int abc_shareactionprovider_share_with = 0x7f110079;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11007a;
    public static final int abc_toolbar_collapse_description = 0x7f11007b;
    /**
     * After abc_toolbar_collapse_description (0x7f11007b) the index resumes at 0x81. Neighbouring
     * names in this file are therefore not neighbouring indexes.
     */
    public static final int accept_join_group = 0x7f110081;
    public static final int add_common_language = 0x7f11008d;
    public static final int agree = 0x7f11009c;
    public static final int all_members = 0x7f1100a8;
    public static final int answer = 0x7f1100ab;
    public static final int app_id = 0x7f1100ac;
    /**
     * This value, 0x7f1100ad, and brvah_app_name at 0x7f1100f3 are distinct entries even though
     * both names end in app_name.
     */
    public static final int app_name = 0x7f1100ad;
    public static final int appbar_scrolling_view_behavior = 0x7f1100b1;
    public static final int attach_file = 0x7f1100db;
    public static final int attach_location = 0x7f1100dc;
    public static final int attach_picture = 0x7f1100dd;
    public static final int attach_take_pic = 0x7f1100de;
    public static final int attach_take_pic_from_album = 0x7f1100df;
    public static final int attach_video = 0x7f1100e0;
    public static final int attach_video_call = 0x7f1100e1;
    public static final int attach_voice_call = 0x7f1100e2;
    public static final int attachment_prompt_install_soft = 0x7f1100e4;
    public static final int auto_accept_group_invitation = 0x7f1100e7;
    public static final int back = 0x7f1100e9;
    public static final int black_tip = 0x7f1100ec;
    public static final int blacklist = 0x7f1100ed;
    public static final int book_black = 0x7f1100ee;
    public static final int bottom_sheet_behavior = 0x7f1100ef;
    public static final int bottomsheet_action_expand_halfway = 0x7f1100f0;
    /**
     * Distinct from app_name (0x7f1100ad). Code must use the exact field it needs, because the two
     * IDs resolve to different strings.
     */
    public static final int brvah_app_name = 0x7f1100f3;
    public static final int brvah_load_end = 0x7f1100f4;
    public static final int brvah_load_failed = 0x7f1100f5;
    public static final int brvah_loading = 0x7f1100f6;
    public static final int button_delete = 0x7f1100f7;
    public static final int button_pushtotalk = 0x7f1100f8;
    public static final int button_save = 0x7f1100f9;
    public static final int button_send = 0x7f1100fa;
    public static final int call_duration = 0x7f1100fb;
    public static final int call_version_inconsistent = 0x7f1100fc;
    public static final int can_not_connect_chat_server_connection = 0x7f1100fd;
    public static final int cancel = 0x7f1100ff;
    public static final int cant_find_pictures = 0x7f110104;
    public static final int change_owner = 0x7f110105;
    public static final int change_the_change_owner_success = 0x7f110106;
    public static final int change_the_group_name_failed_please = 0x7f110107;
    public static final int change_the_owner_failed_please = 0x7f110108;
    /**
     * The three character_counter_ fields take consecutive indexes, 0x109, 0x10a and 0x10b.
     */
    public static final int character_counter_content_description = 0x7f110109;
    public static final int character_counter_overflowed_content_description = 0x7f11010a;
    public static final int character_counter_pattern = 0x7f11010b;
    public static final int chat_messge_hint = 0x7f11010c;
    public static final int chatting = 0x7f11010d;
    public static final int check_attachment_no_format = 0x7f11010e;
    public static final int chip_text = 0x7f110110;
    public static final int choose_attachment_camera = 0x7f110111;
    public static final int choose_attachment_choosefile = 0x7f110112;
    public static final int choose_attachment_no_attachment = 0x7f110113;
    public static final int choose_attachment_photo = 0x7f110114;
    public static final int choose_attachment_record = 0x7f110115;
    public static final int choose_attachment_title = 0x7f110116;
    public static final int clear_text_end_icon_content_description = 0x7f11011e;
    public static final int collaboration = 0x7f11011f;
    public static final int collaboration_attachment = 0x7f110126;
    public static final int collaboration_content = 0x7f11012c;
    public static final int collaboration_has_attachment = 0x7f110136;
    public static final int collaboration_recorder_cancel = 0x7f110146;
    public static final int collaboration_title = 0x7f110151;
    public static final int collaboration_touch = 0x7f110154;
    public static final int common_empty_file_hint = 0x7f110157;
    public static final int common_empty_list_hint = 0x7f110158;
    public static final int common_language = 0x7f11015a;
    public static final int common_search_title = 0x7f11015b;
    public static final int confirm_resend = 0x7f11015f;
    public static final int connect_conflict = 0x7f110160;
    public static final int connect_failuer_toast = 0x7f110161;
    public static final int connect_server_fail_prompt_toast = 0x7f110162;
    public static final int contact_fetch_error = 0x7f110165;
    public static final int copy = 0x7f110170;
    public static final int core_activity_not_found = 0x7f110172;
    public static final int core_all_attachment_size = 0x7f110173;
    public static final int core_all_attachment_size_overflow = 0x7f110174;
    public static final int core_attachment_handle_error = 0x7f110175;
    /**
     * core_btn_negative (0x176) and core_btn_positive (0x177) sit next to each other only because
     * of how their names sort. Nothing about their meaning can be told from their order.
     */
    public static final int core_btn_negative = 0x7f110176;
    public static final int core_btn_positive = 0x7f110177;
    public static final int core_complete = 0x7f110178;
    public static final int core_data_deleted = 0x7f110179;
    public static final int core_data_get_error = 0x7f11017a;
    public static final int core_downloading = 0x7f11017b;
    public static final int core_http_failure = 0x7f11017c;
    public static final int core_http_network_exception = 0x7f11017d;
    public static final int core_http_success_exception = 0x7f11017e;
    public static final int core_http_timeout = 0x7f11017f;
    public static final int core_lbl_txt_search = 0x7f110180;
    public static final int core_loading = 0x7f110181;
    public static final int core_loading_wait = 0x7f110182;
    public static final int core_network_error_retry = 0x7f110183;
    public static final int core_prompt_title = 0x7f110184;
    public static final int core_read_all = 0x7f110185;
    public static final int core_read_detial = 0x7f110186;
    public static final int core_single_attachment_size_overflow = 0x7f110187;
    public static final int core_unknow_size = 0x7f110188;
    public static final int core_unknow_type = 0x7f110189;
    public static final int datepicker_button_ok = 0x7f110191;
    public static final int datepicker_button_reset = 0x7f110192;
    public static final int del_user_fail = 0x7f110194;
    public static final int delete = 0x7f110195;
    public static final int delete_conversation = 0x7f110196;
    public static final int delete_conversation_messages = 0x7f110197;
    public static final int delete_fail = 0x7f110198;
    public static final int delete_msg_when_exit_group = 0x7f11019c;
    public static final int delete_success = 0x7f11019d;
    /**
     * The dialog_button_no, dialog_button_ok and dialog_button_yes fields take consecutive
     * indexes, 0x1a0 to 0x1a2, in name order. Swapping which field a caller reads swaps the text
     * shown.
     */
    public static final int dialog_button_no = 0x7f1101a0;
    public static final int dialog_button_ok = 0x7f1101a1;
    public static final int dialog_button_yes = 0x7f1101a2;
    public static final int dialog_default_cancel_button_text = 0x7f1101a3;
    public static final int dialog_default_title = 0x7f1101a4;
    public static final int did_not_answer = 0x7f1101a5;
    public static final int dismiss_group = 0x7f1101a6;
    public static final int dispose_content_size = 0x7f1101a7;
    public static final int dissolution_group_hint = 0x7f1101a8;
    public static final int downlowned_or_see = 0x7f1101ad;
    public static final int downwaiting = 0x7f1101ae;
    public static final int dynamic_expression = 0x7f1101af;
    public static final int edit_common_language = 0x7f1101b0;
    public static final int em_feedback = 0x7f1101b1;
    public static final int em_group_dissolve = 0x7f1101b2;
    public static final int em_hint_change_owner = 0x7f1101b3;
    public static final int em_hint_mute = 0x7f1101b4;
    public static final int em_mute = 0x7f1101b5;
    public static final int em_remove_group = 0x7f1101b6;
    public static final int em_sendfile_maxsize = 0x7f1101b7;
    public static final int em_setting_chat = 0x7f1101b8;
    public static final int em_title_select_contact = 0x7f1101b9;
    public static final int em_txt_add_black_failed = 0x7f1101ba;
    public static final int em_txt_add_black_prompt = 0x7f1101bb;
    public static final int em_txt_add_to_black = 0x7f1101bc;
    public static final int em_txt_chat_record_delete_failed = 0x7f1101bd;
    public static final int em_txt_chat_record_delete_success = 0x7f1101be;
    public static final int em_txt_conversation_setTop = 0x7f1101bf;
    public static final int em_txt_conversation_setting = 0x7f1101c0;
    public static final int em_txt_create_group_failed = 0x7f1101c1;
    public static final int em_txt_new_group = 0x7f1101c2;
    public static final int em_txt_remove_black_failed = 0x7f1101c3;
    public static final int em_txt_remove_from_black = 0x7f1101c4;
    public static final int em_user_remove = 0x7f1101c5;
    public static final int email = 0x7f1101c6;
    public static final int error_icon_content_description = 0x7f1101d1;
    public static final int error_no_sdcard = 0x7f1101d2;
    public static final int error_send_invalid_content = 0x7f1101d3;
    public static final int error_send_not_in_the_group = 0x7f1101d4;
    public static final int error_state_record = 0x7f1101d5;
    public static final int error_unknown = 0x7f1101d6;
    public static final int exit_edit_tig = 0x7f1101d8;
    public static final int exit_group_hint = 0x7f1101d9;
    public static final int exposed_dropdown_menu_content_description = 0x7f1101da;
    public static final int fab_transformation_scrim_behavior = 0x7f1101dd;
    public static final int fab_transformation_sheet_behavior = 0x7f1101de;
    public static final int fe_from_android_mobile = 0x7f1101e0;
    public static final int fe_load_fail_try = 0x7f1101e1;
    public static final int file = 0x7f1101e2;
    public static final int file_name = 0x7f1101e3;
    public static final int flow = 0x7f1101e8;
    public static final int flow_alreadyadded = 0x7f1101e9;
    public static final int flow_btnback = 0x7f1101ea;
    public static final int flow_loading = 0x7f1101eb;
    public static final int flow_nocontent = 0x7f1101ec;
    public static final int flow_nodeunmodify = 0x7f1101ed;
    public static final int flow_person = 0x7f1101ee;
    public static final int flow_position = 0x7f1101ef;
    public static final int flow_reload = 0x7f1101f0;
    public static final int flow_root = 0x7f1101f1;
    public static final int flow_titleadd = 0x7f1101f2;
    public static final int flow_titleaddsign = 0x7f1101f3;
    public static final int flow_titlenew = 0x7f1101f4;
    public static final int flow_titleshow = 0x7f1101f5;
    public static final int flow_titletranspond = 0x7f1101f6;
    public static final int form_choose_node_department = 0x7f1101f8;
    public static final int form_choose_node_person = 0x7f1101f9;
    public static final int form_choose_node_position = 0x7f1101fa;
    public static final int form_dispose = 0x7f1101fc;
    public static final int form_finish = 0x7f110203;
    public static final int form_need_input = 0x7f11020a;
    public static final int form_null_checked_exit_data = 0x7f11020d;
    public static final int form_null_checked_non_formid = 0x7f11020e;
    public static final int form_personadded = 0x7f11020f;
    public static final int form_return = 0x7f110211;
    public static final int form_titleadd = 0x7f110215;
    public static final int form_turn_down = 0x7f110216;
    public static final int forward = 0x7f110217;
    public static final int get_chat_group_error = 0x7f110225;
    public static final int get_failed_please_check = 0x7f110226;
    public static final int getting_message_fail_prompt_toast = 0x7f110227;
    public static final int gorup_not_found = 0x7f110229;
    public static final int grammar_error = 0x7f11022a;
    public static final int group_chat = 0x7f11022b;
    public static final int group_destroy_msg = 0x7f11022c;
    public static final int group_name = 0x7f11022d;
    public static final int group_of_shielding = 0x7f11022e;
    public static final int group_user = 0x7f11022f;
    public static final int handwrite_deleteword = 0x7f110230;
    public static final int handwrite_keepshort = 0x7f110231;
    public static final int handwrite_title = 0x7f110232;
    public static final int hang_up = 0x7f110233;
    public static final int hanging_up = 0x7f110234;
    public static final int has_delete = 0x7f110235;
    public static final int has_mute = 0x7f110236;
    public static final int have_connected_with = 0x7f110237;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110258;
    public static final int history_has_been_empited_tip = 0x7f11025a;
    public static final int hms_abort = 0x7f11025b;
    public static final int hms_abort_message = 0x7f11025c;
    public static final int hms_apk_not_installed_hints = 0x7f11025d;
    public static final int hms_bindfaildlg_message = 0x7f11025e;
    public static final int hms_bindfaildlg_title = 0x7f11025f;
    public static final int hms_cancel = 0x7f110260;
    public static final int hms_check_failure = 0x7f110261;
    public static final int hms_check_no_update = 0x7f110262;
    public static final int hms_checking = 0x7f110263;
    public static final int hms_confirm = 0x7f110264;
    public static final int hms_download_failure = 0x7f110265;
    public static final int hms_download_no_space = 0x7f110266;
    public static final int hms_download_retry = 0x7f110267;
    public static final int hms_downloading = 0x7f110268;
    public static final int hms_downloading_loading = 0x7f110269;
    public static final int hms_downloading_new = 0x7f11026a;
    public static final int hms_game_auto_hide_notice = 0x7f11026b;
    public static final int hms_game_floatwindow_click_fail_toast = 0x7f11026c;
    public static final int hms_game_hide_guide_btn_cancel = 0x7f11026d;
    public static final int hms_game_hide_guide_btn_confirm = 0x7f11026e;
    public static final int hms_game_hide_guide_content_nosensor = 0x7f11026f;
    public static final int hms_game_hide_guide_content_sensor = 0x7f110270;
    public static final int hms_game_hide_guide_noremind = 0x7f110271;
    public static final int hms_game_hide_guide_title = 0x7f110272;
    public static final int hms_game_login_notice = 0x7f110273;
    public static final int hms_gamebox_name = 0x7f110274;
    public static final int hms_install = 0x7f110275;
    public static final int hms_install_message = 0x7f110276;
    public static final int hms_is_spoof = 0x7f110277;
    public static final int hms_push_channel = 0x7f110278;
    public static final int hms_retry = 0x7f110279;
    public static final int hms_spoof_hints = 0x7f11027a;
    public static final int hms_update = 0x7f11027b;
    public static final int hms_update_message = 0x7f11027c;
    public static final int hms_update_message_new = 0x7f11027d;
    public static final int hms_update_title = 0x7f11027e;
    /**
     * Names are looked up exactly as spelled. A field is reached only through its name as written
     * here, and another spelling is a different field, or none at all.
     */
    public static final int iamge_load_error = 0x7f110280;
    public static final int icon_content_description = 0x7f110281;
    public static final int illegal_user_name = 0x7f110282;
    public static final int im_black_list = 0x7f110283;
    public static final int im_input_groupname = 0x7f110284;
    public static final int incoming_call = 0x7f110286;
    public static final int incoming_call_hint = 0x7f110287;
    public static final int input_msg_key = 0x7f110289;
    public static final int input_new_nick_hint = 0x7f11028a;
    public static final int input_reply = 0x7f11028c;
    public static final int invite_join_group = 0x7f11028f;
    public static final int is_down_please_wait = 0x7f110290;
    public static final int item_view_role_description = 0x7f110291;
    public static final int join_need_owner_approval = 0x7f110292;
    public static final int join_the_group = 0x7f110293;
    /**
     * The know_ fields are contiguous from 0x7f110294 to 0x7f1102d7: 0x2d7 - 0x294 + 1 = 68
     * values. The knowledge_ names that follow resume at 0x2d9.
     */
    public static final int know_add_to_downList = 0x7f110294;
    public static final int know_button_down = 0x7f110295;
    public static final int know_button_move = 0x7f110296;
    public static final int know_button_public = 0x7f110297;
    public static final int know_button_rename = 0x7f110298;
    public static final int know_can_not_move = 0x7f110299;
    public static final int know_cancel_public = 0x7f11029a;
    public static final int know_cancel_publish = 0x7f11029b;
    public static final int know_cancel_publish_error = 0x7f11029c;
    public static final int know_cancel_publish_success = 0x7f11029d;
    public static final int know_chose_receiver = 0x7f11029e;
    public static final int know_collect = 0x7f11029f;
    public static final int know_create_folder = 0x7f1102a0;
    public static final int know_create_folder_error = 0x7f1102a1;
    public static final int know_create_folder_success = 0x7f1102a2;
    public static final int know_date_available = 0x7f1102a3;
    public static final int know_dead_time = 0x7f1102a4;
    public static final int know_decode_open = 0x7f1102a5;
    public static final int know_delete_file_or_folder = 0x7f1102a6;
    public static final int know_document = 0x7f1102a7;
    public static final int know_down_error = 0x7f1102a8;
    public static final int know_downloading = 0x7f1102a9;
    public static final int know_enddate_max_startdate_forUpload = 0x7f1102aa;
    public static final int know_file_detail = 0x7f1102ab;
    public static final int know_folder_exist = 0x7f1102ac;
    public static final int know_from_camera = 0x7f1102ad;
    public static final int know_from_doc = 0x7f1102ae;
    public static final int know_from_pic = 0x7f1102af;
    public static final int know_getDetail_fail = 0x7f1102b0;
    public static final int know_group_folder = 0x7f1102b1;
    public static final int know_has_been_downloaded = 0x7f1102b2;
    public static final int know_has_notdoc = 0x7f1102b3;
    public static final int know_has_notpic = 0x7f1102b4;
    public static final int know_infinite = 0x7f1102b5;
    public static final int know_input_file_name = 0x7f1102b6;
    public static final int know_input_folder_name = 0x7f1102b7;
    public static final int know_more_control = 0x7f1102b8;
    public static final int know_move_error = 0x7f1102b9;
    public static final int know_move_success = 0x7f1102ba;
    public static final int know_no_add_file = 0x7f1102bb;
    public static final int know_open = 0x7f1102bc;
    public static final int know_open_fail = 0x7f1102bd;
    public static final int know_openfile_after_downlaod = 0x7f1102be;
    public static final int know_opening = 0x7f1102bf;
    public static final int know_person_folder = 0x7f1102c0;
    public static final int know_please_add_receiver = 0x7f1102c1;
    public static final int know_public_file = 0x7f1102c2;
    public static final int know_publish_error = 0x7f1102c3;
    public static final int know_publish_success = 0x7f1102c4;
    public static final int know_published = 0x7f1102c5;
    public static final int know_publisher = 0x7f1102c6;
    public static final int know_receive = 0x7f1102c7;
    public static final int know_receiver = 0x7f1102c8;
    public static final int know_rename = 0x7f1102c9;
    public static final int know_rename_error = 0x7f1102ca;
    public static final int know_rename_success = 0x7f1102cb;
    public static final int know_search_file = 0x7f1102cc;
    public static final int know_selectAll = 0x7f1102cd;
    public static final int know_select_folder = 0x7f1102ce;
    public static final int know_select_receiver = 0x7f1102cf;
    public static final int know_startdate_mix = 0x7f1102d0;
    public static final int know_time_in_force = 0x7f1102d1;
    public static final int know_unSelectAll = 0x7f1102d2;
    public static final int know_unit_folder = 0x7f1102d3;
    public static final int know_upload_error = 0x7f1102d4;
    public static final int know_upload_file = 0x7f1102d5;
    public static final int know_upload_success = 0x7f1102d6;
    public static final int know_uploading = 0x7f1102d7;
    public static final int knowledge_extends_permission = 0x7f1102d9;
    public static final int knowledge_person_select = 0x7f1102db;
    public static final int knowledge_search = 0x7f1102dc;
    public static final int konw_reminder_time = 0x7f1102dd;
    public static final int lbl_content_hint = 0x7f1102de;
    public static final int lbl_message_title_publish_choose = 0x7f1102f2;
    public static final int lbl_retry_network_connection = 0x7f1102f8;
    public static final int lbl_retry_operator = 0x7f1102f9;
    public static final int lbl_text_add = 0x7f1102fb;
    public static final int lbl_text_common_length = 0x7f1102fe;
    public static final int lbl_text_common_not_empty = 0x7f1102ff;
    public static final int lbl_text_completed = 0x7f110300;
    public static final int lbl_text_delete = 0x7f110308;
    public static final int lbl_text_download = 0x7f11030a;
    public static final int lbl_text_download_wait = 0x7f11030b;
    public static final int lbl_text_edit = 0x7f11030c;
    public static final int lbl_text_mail_box = 0x7f110314;
    public static final int lbl_text_scan_failed = 0x7f11032f;
    public static final int lbl_text_send = 0x7f110330;
    public static final int lbl_text_write_mail = 0x7f11033b;
    public static final int lbl_text_zhuanfa = 0x7f11033c;
    public static final int load_conversation_list_error = 0x7f110340;
    public static final int load_user_fail = 0x7f110342;
    public static final int location_history_day_time = 0x7f110373;
    public static final int location_message = 0x7f11038c;
    public static final int location_prefix = 0x7f11039b;
    public static final int location_recv = 0x7f11039d;
    public static final int lockpattern_confirm_button_text = 0x7f1103ba;
    public static final int lockpattern_continue_button_text = 0x7f1103bb;
    public static final int lockpattern_retry_button_text = 0x7f1103c7;
    public static final int lockpattern_setting_button_text = 0x7f1103c8;
    public static final int mail_box = 0x7f1103f2;
    public static final int make_back = 0x7f1103f5;
    public static final int make_svae_success = 0x7f1103f6;
    public static final int make_svae_think = 0x7f1103f7;
    /**
     * The material_ fields from 0x3f8 to 0x406 are contiguous, 15 values. The mdtp_ block after
     * them starts at 0x409.
     */
    public static final int material_clock_display_divider = 0x7f1103f8;
    public static final int material_clock_toggle_content_description = 0x7f1103f9;
    public static final int material_hour_selection = 0x7f1103fa;
    public static final int material_hour_suffix = 0x7f1103fb;
    public static final int material_minute_selection = 0x7f1103fc;
    public static final int material_minute_suffix = 0x7f1103fd;
    public static final int material_slider_range_end = 0x7f1103fe;
    public static final int material_slider_range_start = 0x7f1103ff;
    public static final int material_timepicker_am = 0x7f110400;
    public static final int material_timepicker_clock_mode_description = 0x7f110401;
    public static final int material_timepicker_hour = 0x7f110402;
    public static final int material_timepicker_minute = 0x7f110403;
    public static final int material_timepicker_pm = 0x7f110404;
    public static final int material_timepicker_select_time = 0x7f110405;
    public static final int material_timepicker_text_input_mode_description = 0x7f110406;
    public static final int mdtp_ampm_circle_radius_multiplier = 0x7f110409;
    public static final int mdtp_cancel = 0x7f11040a;
    public static final int mdtp_circle_radius_multiplier = 0x7f11040b;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f11040c;
    public static final int mdtp_clear = 0x7f11040d;
    public static final int mdtp_day_of_week_label_typeface = 0x7f11040e;
    public static final int mdtp_item_is_selected = 0x7f11040f;
    public static final int mdtp_numbers_radius_multiplier_inner = 0x7f110410;
    public static final int mdtp_numbers_radius_multiplier_normal = 0x7f110411;
    public static final int mdtp_numbers_radius_multiplier_outer = 0x7f110412;
    public static final int mdtp_ok = 0x7f110413;
    public static final int mdtp_radial_numbers_typeface = 0x7f110414;
    public static final int mdtp_sans_serif = 0x7f110415;
    public static final int mdtp_selection_radius_multiplier = 0x7f110416;
    public static final int mdtp_text_size_multiplier_inner = 0x7f110417;
    public static final int mdtp_text_size_multiplier_normal = 0x7f110418;
    public static final int mdtp_text_size_multiplier_outer = 0x7f110419;
    public static final int mdtp_time_placeholder = 0x7f11041a;
    public static final int mdtp_time_separator = 0x7f11041b;
    public static final int meeting_not_attend = 0x7f11048b;
    public static final int member_count = 0x7f11049a;
    public static final int message_operation_alert = 0x7f11049e;
    public static final int message_operation_fail = 0x7f11049f;
    public static final int message_please_login_again = 0x7f1104a0;
    public static final int messages_are_empty = 0x7f1104a2;
    public static final int metting_text_nums = 0x7f1104a3;
    public static final int modification_count_tip = 0x7f1104a5;
    public static final int more_setting_title = 0x7f1104d6;
    public static final int move_out_backlist = 0x7f1104d7;
    public static final int move_up_to_cancel = 0x7f1104d8;
    /**
     * The mtrl_ fields run contiguously from 0x7f1104d9 to 0x7f1104fb: 0x4fb - 0x4d9 + 1 = 35
     * values.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1104d9;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1104da;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1104db;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1104dc;
    public static final int mtrl_picker_a11y_next_month = 0x7f1104dd;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1104de;
    public static final int mtrl_picker_announce_current_selection = 0x7f1104df;
    public static final int mtrl_picker_cancel = 0x7f1104e0;
    public static final int mtrl_picker_confirm = 0x7f1104e1;
    public static final int mtrl_picker_date_header_selected = 0x7f1104e2;
    public static final int mtrl_picker_date_header_title = 0x7f1104e3;
    public static final int mtrl_picker_date_header_unselected = 0x7f1104e4;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1104e5;
    public static final int mtrl_picker_invalid_format = 0x7f1104e6;
    public static final int mtrl_picker_invalid_format_example = 0x7f1104e7;
    public static final int mtrl_picker_invalid_format_use = 0x7f1104e8;
    public static final int mtrl_picker_invalid_range = 0x7f1104e9;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1104ea;
    public static final int mtrl_picker_out_of_range = 0x7f1104eb;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1104ec;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1104ed;
    public static final int mtrl_picker_range_header_selected = 0x7f1104ee;
    public static final int mtrl_picker_range_header_title = 0x7f1104ef;
    public static final int mtrl_picker_range_header_unselected = 0x7f1104f0;
    public static final int mtrl_picker_save = 0x7f1104f1;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1104f2;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1104f3;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1104f4;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1104f5;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1104f6;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1104f7;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1104f8;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1104f9;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1104fa;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1104fb;
    public static final int mute = 0x7f1104fc;
    public static final int mute_notification = 0x7f1104fd;
    public static final int network_unavailable = 0x7f110504;
    public static final int network_unstable = 0x7f110505;
    public static final int nickname_description = 0x7f11050a;
    public static final int no_available_network_prompt_toast = 0x7f11050d;
    public static final int no_call_data = 0x7f11050e;
    public static final int no_more_messages = 0x7f110512;
    public static final int no_select_item = 0x7f110513;
    public static final int not_connect_to_server = 0x7f110516;
    public static final int not_download = 0x7f110517;
    public static final int notifiy_content = 0x7f11051e;
    public static final int ok = 0x7f110521;
    public static final int one_day = 0x7f110523;
    public static final int one_month = 0x7f110524;
    public static final int one_week = 0x7f110525;
    public static final int other = 0x7f110542;
    public static final int password_toggle_content_description = 0x7f110547;
    /**
     * The four path_password_ fields take consecutive indexes, 0x54a to 0x54d, right after
     * password_toggle_content_description at 0x547.
     */
    public static final int path_password_eye = 0x7f11054a;
    public static final int path_password_eye_mask_strike_through = 0x7f11054b;
    public static final int path_password_eye_mask_visible = 0x7f11054c;
    public static final int path_password_strike_through = 0x7f11054d;
    /**
     * The permission_ fields span 0x565 to 0x57a without a gap, which is 22 values in name order.
     */
    public static final int permission_msg_base_info = 0x7f110565;
    public static final int permission_msg_request_failed = 0x7f110566;
    public static final int permission_msg_request_failed_base = 0x7f110567;
    public static final int permission_msg_request_failed_calendar = 0x7f110568;
    public static final int permission_msg_request_failed_camera = 0x7f110569;
    public static final int permission_msg_request_failed_contact = 0x7f11056a;
    public static final int permission_msg_request_failed_location = 0x7f11056b;
    public static final int permission_msg_request_failed_phone = 0x7f11056c;
    public static final int permission_msg_request_failed_record = 0x7f11056d;
    public static final int permission_msg_request_failed_sms = 0x7f11056e;
    public static final int permission_msg_request_failed_storage = 0x7f11056f;
    public static final int permission_rationale_calendar = 0x7f110570;
    public static final int permission_rationale_camera = 0x7f110571;
    public static final int permission_rationale_contact = 0x7f110572;
    public static final int permission_rationale_location = 0x7f110573;
    public static final int permission_rationale_record = 0x7f110574;
    public static final int permission_rationale_videoCall = 0x7f110575;
    public static final int permission_text_confirm = 0x7f110576;
    public static final int permission_text_go_setting = 0x7f110577;
    public static final int permission_text_i_know = 0x7f110578;
    public static final int permission_title = 0x7f110579;
    public static final int permission_title_confirm = 0x7f11057a;
    public static final int phone_does_not_support_message = 0x7f11057d;
    public static final int picture = 0x7f110584;
    public static final int prompt = 0x7f110604;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f110606;
    public static final int pull_to_refresh_pull_label = 0x7f110607;
    public static final int pull_to_refresh_refreshing_label = 0x7f110608;
    public static final int pull_to_refresh_release_label = 0x7f110609;
    public static final int push_cat_body = 0x7f11060a;
    public static final int push_cat_head = 0x7f11060b;
    public static final int push_nick = 0x7f11060c;
    public static final int reader_new_goup = 0x7f110613;
    public static final int recall = 0x7f110614;
    public static final int recall_error = 0x7f110615;
    public static final int recall_msg_other = 0x7f110616;
    public static final int recall_msg_self = 0x7f110617;
    public static final int recall_time_error = 0x7f110618;
    public static final int recoding_fail = 0x7f11061a;
    public static final int record_size_error = 0x7f11061d;
    public static final int recording_video = 0x7f11061e;
    public static final int refuse = 0x7f11061f;
    public static final int refuse_join_group = 0x7f110620;
    public static final int release_to_cancel = 0x7f110621;
    public static final int remind = 0x7f110623;
    public static final int remove_group_of = 0x7f110624;
    public static final int remove_group_other = 0x7f110625;
    public static final int remove_group_self = 0x7f110626;
    public static final int remove_group_user = 0x7f110627;
    public static final int reply = 0x7f110629;
    public static final int reply_count_tip = 0x7f11062a;
    public static final int reply_empty_msg = 0x7f11062b;
    public static final int reply_failure = 0x7f11062c;
    public static final int reply_succ = 0x7f11062d;
    public static final int resend = 0x7f110631;
    public static final int result_not_found = 0x7f110639;
    public static final int richedit_fontsize_default = 0x7f110646;
    public static final int richedit_fontsize_large = 0x7f110647;
    public static final int richedit_fontsize_small = 0x7f110648;
    public static final int richedit_over_hint = 0x7f110649;
    public static final int robot_address_detail = 0x7f11064a;
    public static final int robot_click_riddle = 0x7f11064b;
    public static final int robot_create = 0x7f11064c;
    public static final int robot_create_error = 0x7f11064d;
    public static final int robot_create_schedule = 0x7f11064e;
    public static final int robot_create_schedule_hint = 0x7f11064f;
    public static final int robot_create_schedule_send_hint = 0x7f110650;
    public static final int robot_create_schedule_share_hint = 0x7f110651;
    public static final int robot_create_schedule_success_left = 0x7f110652;
    public static final int robot_create_schedule_success_right = 0x7f110653;
    public static final int robot_create_success = 0x7f110654;
    public static final int robot_error_open_collaboration = 0x7f110655;
    public static final int robot_error_search_announcement = 0x7f110656;
    public static final int robot_error_search_collaboration = 0x7f110657;
    public static final int robot_error_search_from = 0x7f110658;
    public static final int robot_error_search_metting = 0x7f110659;
    public static final int robot_error_search_new = 0x7f11065a;
    public static final int robot_error_search_workplan = 0x7f11065b;
    public static final int robot_grammar_address_error = 0x7f11065c;
    public static final int robot_grammar_error = 0x7f11065d;
    public static final int robot_grammar_hint_title = 0x7f11065e;
    public static final int robot_hint = 0x7f11065f;
    public static final int robot_hint_no_say = 0x7f110660;
    public static final int robot_hint_operation_down = 0x7f110661;
    public static final int robot_hint_operation_up = 0x7f110662;
    public static final int robot_hint_say_correct = 0x7f110663;
    public static final int robot_hint_say_hint = 0x7f110664;
    public static final int robot_hint_say_short = 0x7f110665;
    public static final int robot_hint_say_title = 0x7f110666;
    public static final int robot_hint_schedule_context = 0x7f110667;
    public static final int robot_message_list_send = 0x7f110668;
    public static final int robot_more_hint = 0x7f110669;
    public static final int robot_network_error = 0x7f11066a;
    public static final int robot_no_opneration = 0x7f11066b;
    public static final int robot_playing_note_more = 0x7f11066c;
    public static final int robot_search_error = 0x7f11066d;
    public static final int robot_search_null = 0x7f11066e;
    public static final int robot_send_im_message = 0x7f11066f;
    public static final int robot_sms_hint = 0x7f110670;
    public static final int robot_tel_hint = 0x7f110671;
    public static final int save_new_nickname = 0x7f11067b;
    public static final int scan_text = 0x7f11067d;
    public static final int scankit_confirm = 0x7f11067e;
    public static final int scankit_light = 0x7f11067f;
    public static final int scankit_light_off = 0x7f110680;
    public static final int scankit_no_code_tip = 0x7f110681;
    public static final int scankit_scan_tip = 0x7f110682;
    public static final int scankit_talkback_back = 0x7f110683;
    public static final int scankit_talkback_photo = 0x7f110684;
    public static final int scankit_title = 0x7f110685;
    public static final int schedule = 0x7f110686;
    /**
     * The schedule_main_calendar_ day fields sort by their suffix (fir, mon, sta, sun, thu, tue,
     * wed), not by weekday. Their indexes, 0x6a5 to 0x6ab, follow that sorted order, so index
     * order cannot stand in for weekday order.
     */
    public static final int schedule_main_calendar_fir = 0x7f1106a5;
    public static final int schedule_main_calendar_mon = 0x7f1106a6;
    public static final int schedule_main_calendar_sta = 0x7f1106a7;
    public static final int schedule_main_calendar_sun = 0x7f1106a8;
    public static final int schedule_main_calendar_thu = 0x7f1106a9;
    public static final int schedule_main_calendar_tue = 0x7f1106aa;
    public static final int schedule_main_calendar_wed = 0x7f1106ab;
    public static final int schedule_remind_error = 0x7f1106b8;
    public static final int schedule_remind_success = 0x7f1106b9;
    public static final int schedule_remind_time_hint = 0x7f1106ba;
    public static final int search = 0x7f1106c5;
    public static final int search_chat_record = 0x7f1106c6;
    public static final int search_empty_searchkey = 0x7f1106c8;
    public static final int search_header = 0x7f1106c9;
    public static final int search_menu_title = 0x7f1106ca;
    public static final int search_new = 0x7f1106cb;
    public static final int select_im_user = 0x7f1106cf;
    public static final int selected_but_all = 0x7f1106d2;
    public static final int selected_but_sure = 0x7f1106d3;
    public static final int selected_user_title = 0x7f1106d6;
    public static final int send_fail = 0x7f1106d7;
    public static final int send_failure_please = 0x7f1106d8;
    public static final int session = 0x7f1106db;
    public static final int setting_fail = 0x7f1106e1;
    public static final int settings_change_user = 0x7f1106ec;
    public static final int settings_chat = 0x7f1106ed;
    public static final int settings_clear = 0x7f1106ee;
    public static final int settings_notice = 0x7f1106f1;
    public static final int share_file = 0x7f1106fa;
    public static final int status_bar_notification_info_overflow = 0x7f110704;
    public static final int submit = 0x7f110745;
    public static final int supplement_count_tip = 0x7f110747;
    public static final int sure_to_empty_this = 0x7f110748;
    public static final int term_of_validity = 0x7f110756;
    public static final int text_ack_msg = 0x7f110757;
    public static final int text_delivered_msg = 0x7f110758;
    public static final int the_expiry_date = 0x7f11075a;
    public static final int third_app_dl_cancel_download_prompt_ex = 0x7f11075c;
    public static final int third_app_dl_install_failed = 0x7f11075d;
    public static final int third_app_dl_sure_cancel_download = 0x7f11075e;
    /**
     * The time_format_ fields are eight consecutive values, 0x760 to 0x767. Each is a separate
     * entry, and callers pick the one they need by name.
     */
    public static final int time_format_Hm = 0x7f110760;
    public static final int time_format_Hms = 0x7f110761;
    public static final int time_format_Md = 0x7f110762;
    public static final int time_format_Mdhm = 0x7f110763;
    public static final int time_format_today = 0x7f110764;
    public static final int time_format_yMd = 0x7f110765;
    public static final int time_format_yMdhm = 0x7f110766;
    public static final int time_format_yesterday = 0x7f110767;
    public static final int turn_off_speaker = 0x7f110775;
    public static final int turn_on_speaker = 0x7f110776;
    public static final int two_day = 0x7f110777;
    public static final int two_week = 0x7f110778;
    public static final int unable_to_get_loaction = 0x7f11077e;
    public static final int unblock_user = 0x7f110780;
    public static final int upload = 0x7f11078e;
    public static final int upload_select_file = 0x7f11078f;
    public static final int upload_select_picter = 0x7f110790;
    public static final int upload_take_photo = 0x7f110791;
    /**
     * The upsdk_ fields are contiguous from 0x792 to 0x7a1, 16 values.
     */
    public static final int upsdk_app_dl_installing = 0x7f110792;
    public static final int upsdk_app_download_info_new = 0x7f110793;
    public static final int upsdk_app_size = 0x7f110794;
    public static final int upsdk_app_version = 0x7f110795;
    public static final int upsdk_cancel = 0x7f110796;
    public static final int upsdk_checking_update_prompt = 0x7f110797;
    public static final int upsdk_choice_update = 0x7f110798;
    public static final int upsdk_detail = 0x7f110799;
    public static final int upsdk_install = 0x7f11079a;
    public static final int upsdk_ota_app_name = 0x7f11079b;
    public static final int upsdk_ota_cancel = 0x7f11079c;
    public static final int upsdk_ota_force_cancel_new = 0x7f11079d;
    public static final int upsdk_ota_notify_updatebtn = 0x7f11079e;
    public static final int upsdk_ota_title = 0x7f11079f;
    public static final int upsdk_update_check_no_new_version = 0x7f1107a0;
    public static final int upsdk_updating = 0x7f1107a1;
    public static final int user_forbidden = 0x7f1107a3;
    public static final int util_date_day = 0x7f1107a8;
    public static final int util_date_interval = 0x7f1107a9;
    public static final int util_date_mm = 0x7f1107aa;
    public static final int util_date_mm_dd_time = 0x7f1107ab;
    public static final int util_date_time_yester_day = 0x7f1107ac;
    public static final int util_date_week = 0x7f1107ad;
    public static final int util_date_yyyy_mm_dd = 0x7f1107ae;
    public static final int util_download_failed = 0x7f1107af;
    public static final int util_finish_download = 0x7f1107b0;
    public static final int util_folder = 0x7f1107b1;
    public static final int util_hour = 0x7f1107b2;
    public static final int util_item = 0x7f1107b3;
    public static final int util_minute = 0x7f1107b4;
    public static final int util_month = 0x7f1107b5;
    public static final int util_time_hour = 0x7f1107b6;
    public static final int util_time_minutes_ago = 0x7f1107b7;
    public static final int util_time_right_now = 0x7f1107b8;
    public static final int util_unknow_type = 0x7f1107b9;
    /**
     * The util_week_ fields are ordered by name (fri, mon, sat, sun, thur, tues, wed), not by
     * weekday. So 0x7ba to 0x7c0 must not be indexed as a week sequence.
     */
    public static final int util_week_fri = 0x7f1107ba;
    public static final int util_week_mon = 0x7f1107bb;
    public static final int util_week_sat = 0x7f1107bc;
    public static final int util_week_sun = 0x7f1107bd;
    public static final int util_week_thur = 0x7f1107be;
    public static final int util_week_tues = 0x7f1107bf;
    public static final int util_week_wed = 0x7f1107c0;
    public static final int util_year = 0x7f1107c1;
    public static final int video = 0x7f1107c8;
    public static final int videoCall_out_camera_permission = 0x7f1107c9;
    public static final int videoCall_out_camera_voice_permission = 0x7f1107ca;
    public static final int videoCall_out_voice_permission = 0x7f1107cb;
    public static final int video_call = 0x7f1107cc;
    public static final int video_check_eixt_error = 0x7f1107cd;
    public static final int voiceCall_out_permission = 0x7f1107cf;
    public static final int voice_call = 0x7f1107d1;
    public static final int voice_prefix = 0x7f1107d2;
    public static final int were_mentioned = 0x7f1107d6;
    public static final int whether_delete = 0x7f1107d7;
    public static final int whether_forward_to = 0x7f1107d8;
    public static final int words_can_input = 0x7f1107d9;
    public static final int workflow_done = 0x7f1107db;
    public static final int workflow_freeze = 0x7f1107dc;
    public static final int workflow_received = 0x7f1107dd;
    public static final int workflow_return = 0x7f1107de;
    public static final int workflow_stop = 0x7f1107df;
    public static final int workflow_unreceived = 0x7f1107e0;
    public static final int workplan = 0x7f1107e1;
    public static final int workplan_enddate_max_startdate = 0x7f1107e9;
    public static final int workplan_startdate_min = 0x7f1107f0;
    public static final int write_history_data_error = 0x7f1107f1;
    public static final int write_history_data_success = 0x7f1107f2;
    public static final int write_local = 0x7f1107f3;
    public static final int write_local_determine = 0x7f1107f4;
    public static final int write_local_hint = 0x7f1107f5;
    public static final int write_new_group_error = 0x7f1107f6;
    public static final int zxing_right_select = 0x7f1107f8;
    public static final int zxing_setting_tv = 0x7f1107f9;
    /**
     * This is the highest value here, with entry index 0x07fa = 2042. The index fits well inside
     * the 16-bit entry field, whose maximum is 0xffff.
     */
    public static final int zxing_title_text = 0x7f1107fa;

    /**
     * The private constructor keeps the class from being instantiated. It exists only to hold the
     * static constants.
     */
    private string() {
    }
}

    public static final class id {
        public static final int camera_layout = 0x7f0900f3;
        public static final int file_layout = 0x7f090230;
        public static final int progressBar = 0x7f0906aa;
        public static final int tv_clean = 0x7f09091e;
        public static final int webContainer = 0x7f09108b;
    }

    public static final class layout {
        public static final int activity_x5_browser = 0x7f0c1024;
        public static final int core_fragment_dialog = 0x7f0c102a;
    }
}
