/*
 * Declares named int constants for string resources in one holder class, so other code can pass
 * R$string.key wherever a string ID is expected instead of a bare number. Every field is a public
 * static final int set from a hex literal, and every value in the listing is larger than the one
 * above it, so no two fields share an ID. Keys run in ASCII order with capitalised ones first. The
 * IDs climb with the keys but skip many values, so an ID cannot be found from its neighbour by
 * adding one. Only the numbers are declared; no string text is held in this class.
 */
package cn.telvobex.feep.schedule;

/**
 * Final, with only a private constructor, so the type can be neither subclassed nor instantiated
 * and is used only through its static fields. The dollar sign is an ordinary identifier character
 * here, which makes the binary name cn.telvobex.feep.schedule.R$string. A nested class named
 * string inside a class R in this same package would compile to that identical name, so the two
 * cannot exist in one build.
 */
public final class R$string {
    /**
     * Each initialiser is a constant expression, so javac copies the value into every class file
     * that reads the field; editing a number here changes nothing in code compiled earlier until
     * that code is rebuilt too. Worked example: 0x7f120000 is 127 × 16777216 plus 18 × 65536,
     * which is 2131886080, the decimal form printed when this int is logged with String.valueOf.
     * Every field in the class shares the upper half 0x7f12 and differs only in the low 16 bits.
     */
    public static final int Add_group_members_fail = 0x7f120000;
    public static final int Add_group_members_success = 0x7f120001;
    /**
     * Because the fields are constant variables, they may serve as case labels in a switch over an
     * int. That compiles only while all values stay distinct, which the strictly rising listing
     * ensures, so any new or renumbered field must keep its value unique.
     */
    public static final int Agree_with_failure = 0x7f120002;
    public static final int Application_and_notify = 0x7f120003;
    public static final int Apply_to_the_group_of = 0x7f120004;
    public static final int Are_agree_with = 0x7f120005;
    public static final int Are_connected_to_each_other = 0x7f120006;
    public static final int Are_refuse_with = 0x7f120007;
    public static final int Cant_chat_with_yourself = 0x7f120008;
    public static final int Change_the_group_name = 0x7f120009;
    public static final int Connection_failure = 0x7f12000a;
    public static final int Did_not_download = 0x7f12000b;
    public static final int Dissolve_group_chat_tofail = 0x7f12000c;
    /**
     * Download_the_pictures_new sorts straight after Download_the_pictures because a key that
     * extends another sorts after it, which gives the pair the adjacent IDs 0x7f12000d and
     * 0x7f12000e. The suffixed key is a separate field with its own value, so replacing one name
     * with the other changes the ID a caller passes.
     */
    public static final int Download_the_pictures = 0x7f12000d;
    public static final int Download_the_pictures_new = 0x7f12000e;
    public static final int Empty_the_chat_record = 0x7f12000f;
    public static final int Exit_the_group_chat = 0x7f120010;
    public static final int Exit_the_group_chat_failure = 0x7f120011;
    public static final int Failed_to_create_groups = 0x7f120012;
    public static final int Failed_to_download_file = 0x7f120013;
    public static final int Group_chat_profile = 0x7f120014;
    public static final int Group_name_cannot_be_empty = 0x7f120015;
    public static final int Hands_free = 0x7f120016;
    public static final int Has_agreed_to = 0x7f120017;
    public static final int Has_agreed_to_your_friend_request = 0x7f120018;
    public static final int Has_been_cancelled = 0x7f120019;
    public static final int Has_refused_to = 0x7f12001a;
    public static final int Have_downloaded = 0x7f12001b;
    public static final int In_the_call = 0x7f12001c;
    public static final int Initializing_im = 0x7f12001d;
    public static final int Invite_you_to_join_a_group_chat = 0x7f12001e;
    public static final int Is_download_voice_click_later = 0x7f12001f;
    public static final int Is_not_yet_connected_to_the_server = 0x7f120020;
    public static final int Is_to_create_a_group_chat = 0x7f120021;
    public static final int Modify_the_group_name_successful = 0x7f120022;
    public static final int Open_group_members_invited = 0x7f120023;
    public static final int Open_the_equipment_failure = 0x7f120024;
    public static final int Recording_without_permission = 0x7f120025;
    public static final int Refuse_with_failure = 0x7f120026;
    public static final int Refused = 0x7f120027;
    public static final int Removed_from_the_failure = 0x7f120028;
    public static final int Request_to_add_you_as_a_friend = 0x7f120029;
    public static final int Send_voice_need_sdcard_support = 0x7f12002a;
    public static final int Shielding_of_the_message = 0x7f12002b;
    public static final int The_new_group_chat = 0x7f12002c;
    public static final int The_other_is_hang_up = 0x7f12002d;
    /**
     * The_other_is_not_online at 0x7f12002e and The_other_party_is_not_online at 0x7f120034 are
     * distinct keys six values apart. A check that compares an incoming int against one of them
     * never matches the other, so each must be tested on its own wherever both can occur.
     */
    public static final int The_other_is_not_online = 0x7f12002e;
    public static final int The_other_is_on_the_phone = 0x7f12002f;
    public static final int The_other_is_on_the_phone_please = 0x7f120030;
    public static final int The_other_party_did_not_answer = 0x7f120031;
    public static final int The_other_party_did_not_answer_new = 0x7f120032;
    public static final int The_other_party_has_refused_to = 0x7f120033;
    public static final int The_other_party_is_not_online = 0x7f120034;
    public static final int The_other_party_refused_to_accept = 0x7f120035;
    public static final int The_recording_time_is_too_short = 0x7f120036;
    /**
     * The_video_to_start closes an unbroken run of 56 values, 0x7f120000 through 0x7f120037, held
     * by the 56 fields from Add_group_members_fail down. Inside that run an ID equals 0x7f120000
     * plus the field's zero-based position; here the position is 55, which is 0x37, giving
     * 2131886135 in decimal.
     */
    public static final int The_video_to_start = 0x7f120037;
    /**
     * The run rule stops here. After 0x7f120037 the next value is 0x7f12005d, a step of 38 that
     * leaves 37 values without a field, and the three Whether_ keys then take 0x5d, 0x5e and 0x5f
     * in their low half.
     */
    public static final int Whether_the_public = 0x7f12005d;
    public static final int Whether_to_empty_all_chats = 0x7f12005e;
    /**
     * Whether_to_send and the lowercase whether_delete further down are separate identifiers,
     * since Java names are case-sensitive. Uppercase letters sort before lowercase in ASCII, which
     * is why every capitalised key stands ahead of abc_action_bar_home_description.
     */
    public static final int Whether_to_send = 0x7f12005f;
    /**
     * The 27 abc_ fields hold 0x7f120061 through 0x7f12007b without a break. The value 0x7f120060,
     * between Whether_to_send and this field, belongs to no field in the class.
     */
    public static final int abc_action_bar_home_description = 0x7f120061;
    public static final int abc_action_bar_up_description = 0x7f120062;
    public static final int abc_action_menu_overflow_description = 0x7f120063;
    public static final int abc_action_mode_done = 0x7f120064;
    public static final int abc_activity_chooser_view_see_all = 0x7f120065;
    public static final int abc_activitychooserview_choose_application = 0x7f120066;
    public static final int abc_capital_off = 0x7f120067;
    public static final int abc_capital_on = 0x7f120068;
    public static final int abc_menu_alt_shortcut_label = 0x7f120069;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12006a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12006b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12006c;
    public static final int abc_menu_function_shortcut_label = 0x7f12006d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12006e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12006f;
    public static final int abc_menu_space_shortcut_label = 0x7f120070;
    public static final int abc_menu_sym_shortcut_label = 0x7f120071;
    public static final int abc_prepend_shortcut_label = 0x7f120072;
    public static final int abc_search_hint = 0x7f120073;
    public static final int abc_searchview_description_clear = 0x7f120074;
    public static final int abc_searchview_description_query = 0x7f120075;
    public static final int abc_searchview_description_search = 0x7f120076;
    public static final int abc_searchview_description_submit = 0x7f120077;
    public static final int abc_searchview_description_voice = 0x7f120078;
    public static final int abc_shareactionprovider_share_with = 0x7f120079;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12007a;
    public static final int abc_toolbar_collapse_description = 0x7f12007b;
    /**
     * accept_join_group follows 0x7f12007b with 0x7f120081, skipping the five values 0x7c to 0x80.
     * A loop that walks IDs one by one across this boundary would meet numbers that have no field
     * behind them.
     */
    public static final int accept_join_group = 0x7f120081;
    public static final int add_common_language = 0x7f12008d;
    public static final int address_detail_import_system_im_tv = 0x7f12008f;
    public static final int address_detail_import_system_phone_tv = 0x7f120090;
    public static final int address_detail_location = 0x7f120091;
    /**
     * address_detail_location (0x7f120091) comes before addressbook_detail_department (0x7f120092)
     * because the underscore is 0x5F in ASCII and b is 0x62, so a word followed by an underscore
     * sorts first. The capital P in addressbook_detail_mobile_Phone must be typed exactly, as no
     * lowercase twin exists.
     */
    public static final int addressbook_detail_department = 0x7f120092;
    public static final int addressbook_detail_email = 0x7f120093;
    public static final int addressbook_detail_info_saved = 0x7f120094;
    public static final int addressbook_detail_mobile_Phone = 0x7f120095;
    public static final int addressbook_detail_name = 0x7f120096;
    public static final int addressbook_detail_office_Phone = 0x7f120097;
    public static final int addressbook_detail_post = 0x7f120098;
    public static final int addressbook_no_post = 0x7f120099;
    public static final int agree = 0x7f12009c;
    /**
     * all at 0x7f1200a5 precedes all_contact at 0x7f1200a6 because a key that is a prefix of
     * another sorts before it. all_position then takes 0x7f1200aa, while 0x7f1200a9 stays without
     * a field.
     */
    public static final int all = 0x7f1200a5;
    public static final int all_contact = 0x7f1200a6;
    public static final int all_department = 0x7f1200a7;
    public static final int all_members = 0x7f1200a8;
    public static final int all_position = 0x7f1200aa;
    public static final int answer = 0x7f1200ab;
    public static final int app_id = 0x7f1200ac;
    public static final int app_name = 0x7f1200ad;
    public static final int appbar_scrolling_view_behavior = 0x7f1200b1;
    public static final int attach_file = 0x7f1200db;
    public static final int attach_location = 0x7f1200dc;
    public static final int attach_picture = 0x7f1200dd;
    public static final int attach_take_pic = 0x7f1200de;
    public static final int attach_take_pic_from_album = 0x7f1200df;
    public static final int attach_video = 0x7f1200e0;
    public static final int attach_video_call = 0x7f1200e1;
    public static final int attach_voice_call = 0x7f1200e2;
    public static final int attachment_prompt_install_soft = 0x7f1200e4;
    public static final int auto_accept_group_invitation = 0x7f1200e7;
    public static final int back = 0x7f1200e9;
    public static final int black_tip = 0x7f1200ec;
    public static final int blacklist = 0x7f1200ed;
    public static final int book_black = 0x7f1200ee;
    public static final int bottom_sheet_behavior = 0x7f1200ef;
    public static final int bottomsheet_action_expand_halfway = 0x7f1200f0;
    /**
     * The four brvah_ keys take 0x7f1200f3 to 0x7f1200f6 right after
     * bottomsheet_action_expand_halfway at 0x7f1200f0. button_delete continues at 0x7f1200f7, so
     * from here up to call_version_inconsistent at 0x7f1200fc the values are consecutive.
     */
    public static final int brvah_app_name = 0x7f1200f3;
    public static final int brvah_load_end = 0x7f1200f4;
    public static final int brvah_load_failed = 0x7f1200f5;
    public static final int brvah_loading = 0x7f1200f6;
    public static final int button_delete = 0x7f1200f7;
    public static final int button_pushtotalk = 0x7f1200f8;
    public static final int button_save = 0x7f1200f9;
    public static final int button_send = 0x7f1200fa;
    public static final int call_duration = 0x7f1200fb;
    public static final int call_version_inconsistent = 0x7f1200fc;
    public static final int can_not_connect_chat_server_connection = 0x7f1200fd;
    public static final int cancel = 0x7f1200ff;
    public static final int cant_find_pictures = 0x7f120104;
    public static final int change_owner = 0x7f120105;
    public static final int change_the_change_owner_success = 0x7f120106;
    public static final int change_the_group_name_failed_please = 0x7f120107;
    public static final int change_the_owner_failed_please = 0x7f120108;
    public static final int character_counter_content_description = 0x7f120109;
    public static final int character_counter_overflowed_content_description = 0x7f12010a;
    public static final int character_counter_pattern = 0x7f12010b;
    public static final int chat_messge_hint = 0x7f12010c;
    public static final int chatting = 0x7f12010d;
    public static final int check_attachment_no_format = 0x7f12010e;
    public static final int chip_text = 0x7f120110;
    public static final int choose_attachment_camera = 0x7f120111;
    public static final int choose_attachment_choosefile = 0x7f120112;
    public static final int choose_attachment_no_attachment = 0x7f120113;
    public static final int choose_attachment_photo = 0x7f120114;
    public static final int choose_attachment_record = 0x7f120115;
    public static final int choose_attachment_title = 0x7f120116;
    public static final int clear_text_end_icon_content_description = 0x7f12011e;
    /**
     * The collaboration keys are spread thin: collaboration sits at 0x7f12011f, then 0x126, 0x12c,
     * 0x136, 0x146, 0x151 and 0x154 follow. These are steps of 7, 6, 10, 16, 11 and 3, so fields
     * sharing a prefix need not sit together in the numbering.
     */
    public static final int collaboration = 0x7f12011f;
    public static final int collaboration_attachment = 0x7f120126;
    public static final int collaboration_content = 0x7f12012c;
    public static final int collaboration_has_attachment = 0x7f120136;
    public static final int collaboration_recorder_cancel = 0x7f120146;
    public static final int collaboration_title = 0x7f120151;
    public static final int collaboration_touch = 0x7f120154;
    public static final int common_empty_file_hint = 0x7f120157;
    public static final int common_empty_list_hint = 0x7f120158;
    public static final int common_empty_title = 0x7f120159;
    public static final int common_language = 0x7f12015a;
    public static final int common_search_title = 0x7f12015b;
    public static final int confirm_resend = 0x7f12015f;
    public static final int connect_conflict = 0x7f120160;
    public static final int connect_failuer_toast = 0x7f120161;
    public static final int connect_server_fail_prompt_toast = 0x7f120162;
    public static final int contact_company_tel = 0x7f120163;
    public static final int contact_fetch_error = 0x7f120165;
    public static final int contact_loading = 0x7f120166;
    public static final int contact_mobile_phone = 0x7f120167;
    public static final int contacts_all = 0x7f120168;
    public static final int contacts_detail_no_add_email = 0x7f120169;
    public static final int contacts_detail_no_open_phone = 0x7f12016a;
    public static final int contacts_extent_part_time_department = 0x7f12016b;
    public static final int contacts_follow = 0x7f12016c;
    public static final int contacts_group_chat = 0x7f12016d;
    public static final int contacts_retract_part_time_department = 0x7f12016e;
    public static final int contacts_subordinates = 0x7f12016f;
    public static final int copy = 0x7f120170;
    /**
     * core_activity_not_found opens a gap-free run of 24 values, 0x7f120172 to 0x7f120189, ending
     * at core_unknow_type. The first is 2131886080 plus 370, or 2131886450.
     */
    public static final int core_activity_not_found = 0x7f120172;
    public static final int core_all_attachment_size = 0x7f120173;
    public static final int core_all_attachment_size_overflow = 0x7f120174;
    public static final int core_attachment_handle_error = 0x7f120175;
    public static final int core_btn_negative = 0x7f120176;
    public static final int core_btn_positive = 0x7f120177;
    public static final int core_complete = 0x7f120178;
    public static final int core_data_deleted = 0x7f120179;
    public static final int core_data_get_error = 0x7f12017a;
    public static final int core_downloading = 0x7f12017b;
    public static final int core_http_failure = 0x7f12017c;
    public static final int core_http_network_exception = 0x7f12017d;
    public static final int core_http_success_exception = 0x7f12017e;
    public static final int core_http_timeout = 0x7f12017f;
    public static final int core_lbl_txt_search = 0x7f120180;
    public static final int core_loading = 0x7f120181;
    public static final int core_loading_wait = 0x7f120182;
    public static final int core_network_error_retry = 0x7f120183;
    public static final int core_prompt_title = 0x7f120184;
    public static final int core_read_all = 0x7f120185;
    public static final int core_read_detial = 0x7f120186;
    public static final int core_single_attachment_size_overflow = 0x7f120187;
    public static final int core_unknow_size = 0x7f120188;
    public static final int core_unknow_type = 0x7f120189;
    public static final int datepicker_button_ok = 0x7f120191;
    public static final int datepicker_button_reset = 0x7f120192;
    public static final int del_user_fail = 0x7f120194;
    public static final int delete = 0x7f120195;
    public static final int delete_conversation = 0x7f120196;
    public static final int delete_conversation_messages = 0x7f120197;
    public static final int delete_msg_when_exit_group = 0x7f12019c;
    public static final int device_no_mailbox = 0x7f12019f;
    /**
     * dialog_button_no, dialog_button_ok and dialog_button_yes hold 0x7f1201a0 to 0x7f1201a2
     * purely by alphabetical order. The numeric order therefore carries no meaning about the
     * buttons, and each must be chosen by name.
     */
    public static final int dialog_button_no = 0x7f1201a0;
    public static final int dialog_button_ok = 0x7f1201a1;
    public static final int dialog_button_yes = 0x7f1201a2;
    public static final int dialog_default_cancel_button_text = 0x7f1201a3;
    public static final int dialog_default_title = 0x7f1201a4;
    public static final int did_not_answer = 0x7f1201a5;
    public static final int dismiss_group = 0x7f1201a6;
    public static final int dispose_content_size = 0x7f1201a7;
    public static final int dissolution_group_hint = 0x7f1201a8;
    public static final int downlowned_or_see = 0x7f1201ad;
    public static final int downwaiting = 0x7f1201ae;
    public static final int dynamic_expression = 0x7f1201af;
    public static final int edit_common_language = 0x7f1201b0;
    public static final int em_feedback = 0x7f1201b1;
    public static final int em_group_dissolve = 0x7f1201b2;
    public static final int em_hint_change_owner = 0x7f1201b3;
    public static final int em_hint_mute = 0x7f1201b4;
    public static final int em_mute = 0x7f1201b5;
    public static final int em_remove_group = 0x7f1201b6;
    public static final int em_sendfile_maxsize = 0x7f1201b7;
    public static final int em_setting_chat = 0x7f1201b8;
    public static final int em_title_select_contact = 0x7f1201b9;
    public static final int em_txt_add_black_failed = 0x7f1201ba;
    public static final int em_txt_add_black_prompt = 0x7f1201bb;
    public static final int em_txt_add_to_black = 0x7f1201bc;
    public static final int em_txt_chat_record_delete_failed = 0x7f1201bd;
    public static final int em_txt_chat_record_delete_success = 0x7f1201be;
    /**
     * em_txt_conversation_setTop (0x7f1201bf) precedes em_txt_conversation_setting (0x7f1201c0)
     * because capital T is 0x54 and lowercase t is 0x74. Keys that differ only in case sort by
     * that byte, not as words.
     */
    public static final int em_txt_conversation_setTop = 0x7f1201bf;
    public static final int em_txt_conversation_setting = 0x7f1201c0;
    public static final int em_txt_create_group_failed = 0x7f1201c1;
    public static final int em_txt_new_group = 0x7f1201c2;
    public static final int em_txt_remove_black_failed = 0x7f1201c3;
    public static final int em_txt_remove_from_black = 0x7f1201c4;
    public static final int em_user_remove = 0x7f1201c5;
    public static final int email = 0x7f1201c6;
    /**
     * The error_ fields run from 0x1d1 to 0x1d6, right after email at 0x1c6, a step of 11.
     * error_unknown closes that run, and exit_edit_tig resumes at 0x1d8 after one value with no
     * field.
     */
    public static final int error_icon_content_description = 0x7f1201d1;
    public static final int error_no_sdcard = 0x7f1201d2;
    public static final int error_send_invalid_content = 0x7f1201d3;
    public static final int error_send_not_in_the_group = 0x7f1201d4;
    public static final int error_state_record = 0x7f1201d5;
    public static final int error_unknown = 0x7f1201d6;
    public static final int exit_edit_tig = 0x7f1201d8;
    public static final int exit_group_hint = 0x7f1201d9;
    public static final int exposed_dropdown_menu_content_description = 0x7f1201da;
    public static final int fab_transformation_scrim_behavior = 0x7f1201dd;
    public static final int fab_transformation_sheet_behavior = 0x7f1201de;
    public static final int fe_from_android_mobile = 0x7f1201e0;
    public static final int fe_load_fail_try = 0x7f1201e1;
    public static final int file = 0x7f1201e2;
    /**
     * The 15 flow_ fields fill 0x7f1201e8 to 0x7f1201f6 with no break. The form_ fields that
     * follow are interleaved with gaps at 0x1fb, 0x1fd to 0x202, 0x204 to 0x209 and beyond, ending
     * at form_turn_down, 0x7f120216.
     */
    public static final int flow = 0x7f1201e8;
    public static final int flow_alreadyadded = 0x7f1201e9;
    public static final int flow_btnback = 0x7f1201ea;
    public static final int flow_loading = 0x7f1201eb;
    public static final int flow_nocontent = 0x7f1201ec;
    public static final int flow_nodeunmodify = 0x7f1201ed;
    public static final int flow_person = 0x7f1201ee;
    public static final int flow_position = 0x7f1201ef;
    public static final int flow_reload = 0x7f1201f0;
    public static final int flow_root = 0x7f1201f1;
    public static final int flow_titleadd = 0x7f1201f2;
    public static final int flow_titleaddsign = 0x7f1201f3;
    public static final int flow_titlenew = 0x7f1201f4;
    public static final int flow_titleshow = 0x7f1201f5;
    public static final int flow_titletranspond = 0x7f1201f6;
    public static final int form_choose_node_department = 0x7f1201f8;
    public static final int form_choose_node_person = 0x7f1201f9;
    public static final int form_choose_node_position = 0x7f1201fa;
    public static final int form_dispose = 0x7f1201fc;
    public static final int form_finish = 0x7f120203;
    public static final int form_need_input = 0x7f12020a;
    public static final int form_null_checked_exit_data = 0x7f12020d;
    public static final int form_null_checked_non_formid = 0x7f12020e;
    public static final int form_personadded = 0x7f12020f;
    public static final int form_return = 0x7f120211;
    public static final int form_titleadd = 0x7f120215;
    public static final int form_turn_down = 0x7f120216;
    public static final int forward = 0x7f120217;
    public static final int frequent_contacts = 0x7f120220;
    public static final int get_chat_group_error = 0x7f120225;
    public static final int get_failed_please_check = 0x7f120226;
    public static final int getting_message_fail_prompt_toast = 0x7f120227;
    public static final int gorup_not_found = 0x7f120229;
    public static final int grammar_error = 0x7f12022a;
    public static final int group_chat = 0x7f12022b;
    public static final int group_destroy_msg = 0x7f12022c;
    public static final int group_name = 0x7f12022d;
    public static final int group_of_shielding = 0x7f12022e;
    public static final int group_user = 0x7f12022f;
    public static final int handwrite_deleteword = 0x7f120230;
    public static final int handwrite_keepshort = 0x7f120231;
    public static final int handwrite_title = 0x7f120232;
    public static final int hang_up = 0x7f120233;
    public static final int hanging_up = 0x7f120234;
    public static final int has_delete = 0x7f120235;
    public static final int has_mute = 0x7f120236;
    public static final int have_connected_with = 0x7f120237;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120258;
    public static final int history_has_been_empited_tip = 0x7f12025a;
    /**
     * The hms_ keys hold 36 consecutive values, from 0x7f12025b (2131886683) to 0x7f12027e, one
     * per field from hms_abort to hms_update_title, so within this block the offset from hms_abort
     * equals the field's position.
     */
    public static final int hms_abort = 0x7f12025b;
    public static final int hms_abort_message = 0x7f12025c;
    public static final int hms_apk_not_installed_hints = 0x7f12025d;
    public static final int hms_bindfaildlg_message = 0x7f12025e;
    public static final int hms_bindfaildlg_title = 0x7f12025f;
    public static final int hms_cancel = 0x7f120260;
    public static final int hms_check_failure = 0x7f120261;
    public static final int hms_check_no_update = 0x7f120262;
    public static final int hms_checking = 0x7f120263;
    public static final int hms_confirm = 0x7f120264;
    public static final int hms_download_failure = 0x7f120265;
    public static final int hms_download_no_space = 0x7f120266;
    public static final int hms_download_retry = 0x7f120267;
    public static final int hms_downloading = 0x7f120268;
    public static final int hms_downloading_loading = 0x7f120269;
    public static final int hms_downloading_new = 0x7f12026a;
    public static final int hms_game_auto_hide_notice = 0x7f12026b;
    public static final int hms_game_floatwindow_click_fail_toast = 0x7f12026c;
    public static final int hms_game_hide_guide_btn_cancel = 0x7f12026d;
    public static final int hms_game_hide_guide_btn_confirm = 0x7f12026e;
    public static final int hms_game_hide_guide_content_nosensor = 0x7f12026f;
    public static final int hms_game_hide_guide_content_sensor = 0x7f120270;
    public static final int hms_game_hide_guide_noremind = 0x7f120271;
    public static final int hms_game_hide_guide_title = 0x7f120272;
    public static final int hms_game_login_notice = 0x7f120273;
    public static final int hms_gamebox_name = 0x7f120274;
    public static final int hms_install = 0x7f120275;
    public static final int hms_install_message = 0x7f120276;
    public static final int hms_is_spoof = 0x7f120277;
    public static final int hms_push_channel = 0x7f120278;
    public static final int hms_retry = 0x7f120279;
    public static final int hms_spoof_hints = 0x7f12027a;
    public static final int hms_update = 0x7f12027b;
    public static final int hms_update_message = 0x7f12027c;
    public static final int hms_update_message_new = 0x7f12027d;
    public static final int hms_update_title = 0x7f12027e;
    public static final int iamge_load_error = 0x7f120280;
    public static final int icon_content_description = 0x7f120281;
    public static final int illegal_user_name = 0x7f120282;
    public static final int im_black_list = 0x7f120283;
    public static final int im_input_groupname = 0x7f120284;
    public static final int incoming_call = 0x7f120286;
    public static final int incoming_call_hint = 0x7f120287;
    public static final int input_msg_key = 0x7f120289;
    public static final int input_new_nick_hint = 0x7f12028a;
    public static final int input_reply = 0x7f12028c;
    public static final int invite_join_group = 0x7f12028f;
    public static final int is_down_please_wait = 0x7f120290;
    public static final int item_view_role_description = 0x7f120291;
    public static final int join_need_owner_approval = 0x7f120292;
    public static final int join_the_group = 0x7f120293;
    /**
     * The four know_button_ keys sit at 0x295 to 0x298 in their low half. The next know_ keys jump
     * to 0x2b1, 0x2c0, 0x2d3 and 0x2d7, steps of 25, 15, 19 and 4, so no range can be assumed over
     * this prefix.
     */
    public static final int know_button_down = 0x7f120295;
    public static final int know_button_move = 0x7f120296;
    public static final int know_button_public = 0x7f120297;
    public static final int know_button_rename = 0x7f120298;
    public static final int know_group_folder = 0x7f1202b1;
    public static final int know_person_folder = 0x7f1202c0;
    public static final int know_unit_folder = 0x7f1202d3;
    public static final int know_uploading = 0x7f1202d7;
    /**
     * The lbl_ keys are scattered from 0x7f1202de to 0x7f12033c, with single steps only inside
     * small clusters such as lbl_text_download to lbl_text_edit at 0x30a to 0x30c, so each must be
     * referenced by its own name.
     */
    public static final int lbl_content_hint = 0x7f1202de;
    public static final int lbl_message_title_publish_choose = 0x7f1202f2;
    public static final int lbl_retry_network_connection = 0x7f1202f8;
    public static final int lbl_retry_operator = 0x7f1202f9;
    public static final int lbl_text_add = 0x7f1202fb;
    public static final int lbl_text_common_length = 0x7f1202fe;
    public static final int lbl_text_common_not_empty = 0x7f1202ff;
    public static final int lbl_text_completed = 0x7f120300;
    public static final int lbl_text_contact_download_error = 0x7f120305;
    public static final int lbl_text_contact_update_error = 0x7f120306;
    public static final int lbl_text_delete = 0x7f120308;
    public static final int lbl_text_download = 0x7f12030a;
    public static final int lbl_text_download_wait = 0x7f12030b;
    public static final int lbl_text_edit = 0x7f12030c;
    public static final int lbl_text_logo_download_error = 0x7f12030f;
    public static final int lbl_text_mail_box = 0x7f120314;
    public static final int lbl_text_scan_failed = 0x7f12032f;
    public static final int lbl_text_send = 0x7f120330;
    public static final int lbl_text_write_mail = 0x7f12033b;
    public static final int lbl_text_zhuanfa = 0x7f12033c;
    public static final int load_conversation_list_error = 0x7f120340;
    public static final int load_user_fail = 0x7f120342;
    public static final int location_history_day_time = 0x7f120373;
    public static final int location_message = 0x7f12038c;
    public static final int location_prefix = 0x7f12039b;
    public static final int location_recv = 0x7f12039d;
    /**
     * The lockpattern_ keys come in two pairs, 0x3ba and 0x3bb, then 0x3c7 and 0x3c8, with eleven
     * values between the pairs that belong to no field. A step of 42 then leads to mail_box at
     * 0x7f1203f2.
     */
    public static final int lockpattern_confirm_button_text = 0x7f1203ba;
    public static final int lockpattern_continue_button_text = 0x7f1203bb;
    public static final int lockpattern_retry_button_text = 0x7f1203c7;
    public static final int lockpattern_setting_button_text = 0x7f1203c8;
    public static final int mail_box = 0x7f1203f2;
    public static final int make_back = 0x7f1203f5;
    public static final int make_svae_success = 0x7f1203f6;
    public static final int make_svae_think = 0x7f1203f7;
    /**
     * From material_clock_display_divider at 0x7f1203f8 (2131887096) to
     * material_timepicker_text_input_mode_description at 0x7f120406, the 15 material_ fields are
     * consecutive. The values 0x407 and 0x408 then stay empty before the mdtp_ keys.
     */
    public static final int material_clock_display_divider = 0x7f1203f8;
    public static final int material_clock_toggle_content_description = 0x7f1203f9;
    public static final int material_hour_selection = 0x7f1203fa;
    public static final int material_hour_suffix = 0x7f1203fb;
    public static final int material_minute_selection = 0x7f1203fc;
    public static final int material_minute_suffix = 0x7f1203fd;
    public static final int material_slider_range_end = 0x7f1203fe;
    public static final int material_slider_range_start = 0x7f1203ff;
    public static final int material_timepicker_am = 0x7f120400;
    public static final int material_timepicker_clock_mode_description = 0x7f120401;
    public static final int material_timepicker_hour = 0x7f120402;
    public static final int material_timepicker_minute = 0x7f120403;
    public static final int material_timepicker_pm = 0x7f120404;
    public static final int material_timepicker_select_time = 0x7f120405;
    public static final int material_timepicker_text_input_mode_description = 0x7f120406;
    /**
     * The 19 mdtp_ fields run from 0x7f120409 to 0x7f12041b without gaps.
     * mdtp_circle_radius_multiplier_24HourMode follows its shorter sibling directly at 0x40c, by
     * the same prefix rule as all and all_contact.
     */
    public static final int mdtp_ampm_circle_radius_multiplier = 0x7f120409;
    public static final int mdtp_cancel = 0x7f12040a;
    public static final int mdtp_circle_radius_multiplier = 0x7f12040b;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f12040c;
    public static final int mdtp_clear = 0x7f12040d;
    public static final int mdtp_day_of_week_label_typeface = 0x7f12040e;
    public static final int mdtp_item_is_selected = 0x7f12040f;
    public static final int mdtp_numbers_radius_multiplier_inner = 0x7f120410;
    public static final int mdtp_numbers_radius_multiplier_normal = 0x7f120411;
    public static final int mdtp_numbers_radius_multiplier_outer = 0x7f120412;
    public static final int mdtp_ok = 0x7f120413;
    public static final int mdtp_radial_numbers_typeface = 0x7f120414;
    public static final int mdtp_sans_serif = 0x7f120415;
    public static final int mdtp_selection_radius_multiplier = 0x7f120416;
    public static final int mdtp_text_size_multiplier_inner = 0x7f120417;
    public static final int mdtp_text_size_multiplier_normal = 0x7f120418;
    public static final int mdtp_text_size_multiplier_outer = 0x7f120419;
    public static final int mdtp_time_placeholder = 0x7f12041a;
    public static final int mdtp_time_separator = 0x7f12041b;
    /**
     * meeting_not_attend at 0x7f12048b lies 112 above mdtp_time_separator at 0x7f12041b, leaving
     * 111 values between them with no field.
     */
    public static final int meeting_not_attend = 0x7f12048b;
    public static final int member_count = 0x7f12049a;
    public static final int message_operation_alert = 0x7f12049e;
    public static final int message_operation_fail = 0x7f12049f;
    public static final int message_please_login_again = 0x7f1204a0;
    public static final int messages_are_empty = 0x7f1204a2;
    public static final int metting_text_nums = 0x7f1204a3;
    public static final int modification_count_tip = 0x7f1204a5;
    /**
     * more_setting_title starts a gap-free stretch of 41 values, 0x7f1204d6 to 0x7f1204fe. It
     * covers the move_ keys, all 35 mtrl_ keys, mute, mute_notification and my_attention.
     */
    public static final int more_setting_title = 0x7f1204d6;
    public static final int move_out_backlist = 0x7f1204d7;
    public static final int move_up_to_cancel = 0x7f1204d8;
    public static final int mtrl_badge_numberless_content_description = 0x7f1204d9;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1204da;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1204db;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1204dc;
    public static final int mtrl_picker_a11y_next_month = 0x7f1204dd;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1204de;
    public static final int mtrl_picker_announce_current_selection = 0x7f1204df;
    public static final int mtrl_picker_cancel = 0x7f1204e0;
    public static final int mtrl_picker_confirm = 0x7f1204e1;
    public static final int mtrl_picker_date_header_selected = 0x7f1204e2;
    public static final int mtrl_picker_date_header_title = 0x7f1204e3;
    public static final int mtrl_picker_date_header_unselected = 0x7f1204e4;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1204e5;
    public static final int mtrl_picker_invalid_format = 0x7f1204e6;
    public static final int mtrl_picker_invalid_format_example = 0x7f1204e7;
    public static final int mtrl_picker_invalid_format_use = 0x7f1204e8;
    public static final int mtrl_picker_invalid_range = 0x7f1204e9;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1204ea;
    public static final int mtrl_picker_out_of_range = 0x7f1204eb;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1204ec;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1204ed;
    public static final int mtrl_picker_range_header_selected = 0x7f1204ee;
    public static final int mtrl_picker_range_header_title = 0x7f1204ef;
    public static final int mtrl_picker_range_header_unselected = 0x7f1204f0;
    public static final int mtrl_picker_save = 0x7f1204f1;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1204f2;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1204f3;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1204f4;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1204f5;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1204f6;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1204f7;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1204f8;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1204f9;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1204fa;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1204fb;
    public static final int mute = 0x7f1204fc;
    public static final int mute_notification = 0x7f1204fd;
    public static final int my_attention = 0x7f1204fe;
    public static final int network_unavailable = 0x7f120504;
    public static final int network_unstable = 0x7f120505;
    public static final int nickname_description = 0x7f12050a;
    public static final int no_available_network_prompt_toast = 0x7f12050d;
    public static final int no_call_data = 0x7f12050e;
    public static final int no_more_messages = 0x7f120512;
    public static final int no_select_item = 0x7f120513;
    public static final int not_connect_to_server = 0x7f120516;
    public static final int not_download = 0x7f120517;
    public static final int notifiy_content = 0x7f12051e;
    public static final int ok = 0x7f120521;
    /**
     * one_day, one_month and one_week take 0x523, 0x524 and 0x525 in their low half, ordered by
     * spelling rather than by length, so month sits between day and week. two_day and two_week
     * below follow the same rule at 0x777 and 0x778.
     */
    public static final int one_day = 0x7f120523;
    public static final int one_month = 0x7f120524;
    public static final int one_week = 0x7f120525;
    public static final int organizational_mine_department = 0x7f12053e;
    public static final int organizational_part_time_department = 0x7f12053f;
    public static final int organizational_structure = 0x7f120540;
    public static final int other = 0x7f120542;
    public static final int password_toggle_content_description = 0x7f120547;
    public static final int path_password_eye = 0x7f12054a;
    public static final int path_password_eye_mask_strike_through = 0x7f12054b;
    public static final int path_password_eye_mask_visible = 0x7f12054c;
    public static final int path_password_strike_through = 0x7f12054d;
    /**
     * The 22 permission_ fields occupy 0x7f120565 through 0x7f12057a in one run, with
     * permission_msg_, permission_rationale_, permission_text_ and permission_title keys
     * interleaved only by alphabet. permission_rationale_videoCall sorts after
     * permission_rationale_record because r is below v.
     */
    public static final int permission_msg_base_info = 0x7f120565;
    public static final int permission_msg_request_failed = 0x7f120566;
    public static final int permission_msg_request_failed_base = 0x7f120567;
    public static final int permission_msg_request_failed_calendar = 0x7f120568;
    public static final int permission_msg_request_failed_camera = 0x7f120569;
    public static final int permission_msg_request_failed_contact = 0x7f12056a;
    public static final int permission_msg_request_failed_location = 0x7f12056b;
    public static final int permission_msg_request_failed_phone = 0x7f12056c;
    public static final int permission_msg_request_failed_record = 0x7f12056d;
    public static final int permission_msg_request_failed_sms = 0x7f12056e;
    public static final int permission_msg_request_failed_storage = 0x7f12056f;
    public static final int permission_rationale_calendar = 0x7f120570;
    public static final int permission_rationale_camera = 0x7f120571;
    public static final int permission_rationale_contact = 0x7f120572;
    public static final int permission_rationale_location = 0x7f120573;
    public static final int permission_rationale_record = 0x7f120574;
    public static final int permission_rationale_videoCall = 0x7f120575;
    public static final int permission_text_confirm = 0x7f120576;
    public static final int permission_text_go_setting = 0x7f120577;
    public static final int permission_text_i_know = 0x7f120578;
    public static final int permission_title = 0x7f120579;
    public static final int permission_title_confirm = 0x7f12057a;
    public static final int phone_does_not_support_message = 0x7f12057d;
    public static final int picture = 0x7f120584;
    /**
     * prompt at 0x7f120604 sits 128 above picture at 0x7f120584. This is the widest step between
     * neighbouring fields anywhere in this class, and the 127 values in between have no field.
     */
    public static final int prompt = 0x7f120604;
    /**
     * The pull_to_refresh_ and push_ keys together fill seven values in a row, 0x606 to 0x60c.
     * prompt just above holds 0x604, and 0x605 has no field.
     */
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f120606;
    public static final int pull_to_refresh_pull_label = 0x7f120607;
    public static final int pull_to_refresh_refreshing_label = 0x7f120608;
    public static final int pull_to_refresh_release_label = 0x7f120609;
    public static final int push_cat_body = 0x7f12060a;
    public static final int push_cat_head = 0x7f12060b;
    public static final int push_nick = 0x7f12060c;
    public static final int reader_new_goup = 0x7f120613;
    public static final int recall = 0x7f120614;
    public static final int recall_error = 0x7f120615;
    public static final int recall_msg_other = 0x7f120616;
    public static final int recall_msg_self = 0x7f120617;
    public static final int recall_time_error = 0x7f120618;
    public static final int recoding_fail = 0x7f12061a;
    public static final int record_size_error = 0x7f12061d;
    public static final int recording_video = 0x7f12061e;
    public static final int refuse = 0x7f12061f;
    public static final int refuse_join_group = 0x7f120620;
    public static final int release_to_cancel = 0x7f120621;
    public static final int remind = 0x7f120623;
    public static final int remove_group_of = 0x7f120624;
    public static final int remove_group_other = 0x7f120625;
    public static final int remove_group_self = 0x7f120626;
    public static final int remove_group_user = 0x7f120627;
    public static final int reply = 0x7f120629;
    public static final int reply_count_tip = 0x7f12062a;
    public static final int reply_empty_msg = 0x7f12062b;
    public static final int reply_failure = 0x7f12062c;
    public static final int reply_succ = 0x7f12062d;
    public static final int resend = 0x7f120631;
    public static final int result_not_found = 0x7f120639;
    /**
     * From richedit_fontsize_default at 0x7f120646 to robot_tel_hint at 0x7f120671, the 44 fields
     * are consecutive: the four richedit_ keys followed by 40 robot_ keys.
     */
    public static final int richedit_fontsize_default = 0x7f120646;
    public static final int richedit_fontsize_large = 0x7f120647;
    public static final int richedit_fontsize_small = 0x7f120648;
    public static final int richedit_over_hint = 0x7f120649;
    public static final int robot_address_detail = 0x7f12064a;
    public static final int robot_click_riddle = 0x7f12064b;
    public static final int robot_create = 0x7f12064c;
    public static final int robot_create_error = 0x7f12064d;
    public static final int robot_create_schedule = 0x7f12064e;
    public static final int robot_create_schedule_hint = 0x7f12064f;
    public static final int robot_create_schedule_send_hint = 0x7f120650;
    public static final int robot_create_schedule_share_hint = 0x7f120651;
    public static final int robot_create_schedule_success_left = 0x7f120652;
    public static final int robot_create_schedule_success_right = 0x7f120653;
    public static final int robot_create_success = 0x7f120654;
    public static final int robot_error_open_collaboration = 0x7f120655;
    public static final int robot_error_search_announcement = 0x7f120656;
    public static final int robot_error_search_collaboration = 0x7f120657;
    public static final int robot_error_search_from = 0x7f120658;
    public static final int robot_error_search_metting = 0x7f120659;
    public static final int robot_error_search_new = 0x7f12065a;
    public static final int robot_error_search_workplan = 0x7f12065b;
    public static final int robot_grammar_address_error = 0x7f12065c;
    public static final int robot_grammar_error = 0x7f12065d;
    public static final int robot_grammar_hint_title = 0x7f12065e;
    public static final int robot_hint = 0x7f12065f;
    public static final int robot_hint_no_say = 0x7f120660;
    public static final int robot_hint_operation_down = 0x7f120661;
    public static final int robot_hint_operation_up = 0x7f120662;
    public static final int robot_hint_say_correct = 0x7f120663;
    public static final int robot_hint_say_hint = 0x7f120664;
    public static final int robot_hint_say_short = 0x7f120665;
    public static final int robot_hint_say_title = 0x7f120666;
    public static final int robot_hint_schedule_context = 0x7f120667;
    public static final int robot_message_list_send = 0x7f120668;
    public static final int robot_more_hint = 0x7f120669;
    public static final int robot_network_error = 0x7f12066a;
    public static final int robot_no_opneration = 0x7f12066b;
    public static final int robot_playing_note_more = 0x7f12066c;
    public static final int robot_search_error = 0x7f12066d;
    public static final int robot_search_null = 0x7f12066e;
    public static final int robot_send_im_message = 0x7f12066f;
    public static final int robot_sms_hint = 0x7f120670;
    public static final int robot_tel_hint = 0x7f120671;
    /**
     * save_new_nickname opens a gap-free stretch of 76 values, 0x7f12067b to 0x7f1206c6. It takes
     * in the scankit_ fields and all 63 schedule_ fields before ending at search_chat_record.
     */
    public static final int save_new_nickname = 0x7f12067b;
    public static final int save_to_addressbooks = 0x7f12067c;
    public static final int scan_text = 0x7f12067d;
    public static final int scankit_confirm = 0x7f12067e;
    public static final int scankit_light = 0x7f12067f;
    public static final int scankit_light_off = 0x7f120680;
    public static final int scankit_no_code_tip = 0x7f120681;
    public static final int scankit_scan_tip = 0x7f120682;
    public static final int scankit_talkback_back = 0x7f120683;
    public static final int scankit_talkback_photo = 0x7f120684;
    public static final int scankit_title = 0x7f120685;
    /**
     * schedule at 0x7f120686, 2131887750 in decimal, begins the 63 schedule-prefixed fields that
     * run to schedule_update_title at 0x7f1206c4. Inside this block a value is 0x7f120686 plus the
     * field's zero-based offset from here.
     */
    public static final int schedule = 0x7f120686;
    public static final int schedule_create_failed_share_more = 0x7f120687;
    public static final int schedule_del_reply_failed = 0x7f120688;
    public static final int schedule_del_reply_hint = 0x7f120689;
    public static final int schedule_del_reply_success = 0x7f12068a;
    public static final int schedule_detail_lbl_endTime = 0x7f12068b;
    public static final int schedule_detail_lbl_never = 0x7f12068c;
    public static final int schedule_detail_lbl_promptTime = 0x7f12068d;
    public static final int schedule_detail_lbl_repeatTime = 0x7f12068e;
    public static final int schedule_detail_lbl_share_none = 0x7f12068f;
    public static final int schedule_detail_lbl_shared = 0x7f120690;
    public static final int schedule_detail_title = 0x7f120691;
    public static final int schedule_detail_title_right = 0x7f120692;
    public static final int schedule_get_prompt_failed = 0x7f120693;
    public static final int schedule_get_repeat_failed = 0x7f120694;
    public static final int schedule_get_reply_fail = 0x7f120695;
    public static final int schedule_lbl_confirm_delete_schedule = 0x7f120696;
    public static final int schedule_lbl_delete_schedule_failed = 0x7f120697;
    public static final int schedule_lbl_delete_schedule_success = 0x7f120698;
    public static final int schedule_lbl_endTime = 0x7f120699;
    public static final int schedule_lbl_get_schedule_detail_failed = 0x7f12069a;
    public static final int schedule_lbl_no_agenda = 0x7f12069b;
    public static final int schedule_lbl_promptTime = 0x7f12069c;
    public static final int schedule_lbl_repeatTime = 0x7f12069d;
    public static final int schedule_lbl_sharePerson = 0x7f12069e;
    public static final int schedule_lbl_share_failed = 0x7f12069f;
    public static final int schedule_lbl_share_success = 0x7f1206a0;
    public static final int schedule_lbl_share_to = 0x7f1206a1;
    public static final int schedule_lbl_startTime = 0x7f1206a2;
    public static final int schedule_lbl_sync_failed = 0x7f1206a3;
    public static final int schedule_lbl_sync_success = 0x7f1206a4;
    /**
     * The seven schedule_main_calendar_ keys hold 0x6a5 to 0x6ab in the order fir, mon, sta, sun,
     * thu, tue, wed, which is alphabetical and not weekday order. Code that turns a day number
     * into one of these IDs needs an explicit table, since base plus day index would land on the
     * wrong key.
     */
    public static final int schedule_main_calendar_fir = 0x7f1206a5;
    public static final int schedule_main_calendar_mon = 0x7f1206a6;
    public static final int schedule_main_calendar_sta = 0x7f1206a7;
    public static final int schedule_main_calendar_sun = 0x7f1206a8;
    public static final int schedule_main_calendar_thu = 0x7f1206a9;
    public static final int schedule_main_calendar_tue = 0x7f1206aa;
    public static final int schedule_main_calendar_wed = 0x7f1206ab;
    public static final int schedule_main_right = 0x7f1206ac;
    public static final int schedule_more_delete_schedule = 0x7f1206ad;
    public static final int schedule_more_share_other = 0x7f1206ae;
    public static final int schedule_more_sync_calendar = 0x7f1206af;
    public static final int schedule_more_to_collaboration = 0x7f1206b0;
    public static final int schedule_more_update_schedule = 0x7f1206b1;
    public static final int schedule_new_content_null = 0x7f1206b2;
    public static final int schedule_new_save_failed = 0x7f1206b3;
    public static final int schedule_new_save_success = 0x7f1206b4;
    public static final int schedule_new_time_out = 0x7f1206b5;
    public static final int schedule_new_title = 0x7f1206b6;
    public static final int schedule_new_title_null = 0x7f1206b7;
    public static final int schedule_remind_error = 0x7f1206b8;
    public static final int schedule_remind_success = 0x7f1206b9;
    public static final int schedule_remind_time_hint = 0x7f1206ba;
    public static final int schedule_reply_failed = 0x7f1206bb;
    public static final int schedule_reply_no_permission = 0x7f1206bc;
    public static final int schedule_reply_success = 0x7f1206bd;
    public static final int schedule_share_more_update_failed = 0x7f1206be;
    public static final int schedule_title_share_other = 0x7f1206bf;
    public static final int schedule_update_reply_failed = 0x7f1206c0;
    public static final int schedule_update_reply_success = 0x7f1206c1;
    public static final int schedule_update_save_failed = 0x7f1206c2;
    public static final int schedule_update_save_success = 0x7f1206c3;
    public static final int schedule_update_title = 0x7f1206c4;
    public static final int search = 0x7f1206c5;
    public static final int search_chat_record = 0x7f1206c6;
    public static final int search_empty_searchkey = 0x7f1206c8;
    public static final int search_header = 0x7f1206c9;
    public static final int search_menu_title = 0x7f1206ca;
    public static final int search_new = 0x7f1206cb;
    public static final int select_im_user = 0x7f1206cf;
    public static final int selected_but_all = 0x7f1206d2;
    public static final int selected_but_sure = 0x7f1206d3;
    public static final int selected_user_title = 0x7f1206d6;
    public static final int send_fail = 0x7f1206d7;
    public static final int send_failure_please = 0x7f1206d8;
    public static final int session = 0x7f1206db;
    public static final int setting_fail = 0x7f1206e1;
    public static final int settings_change_user = 0x7f1206ec;
    public static final int settings_chat = 0x7f1206ed;
    public static final int settings_clear = 0x7f1206ee;
    public static final int settings_notice = 0x7f1206f1;
    /**
     * status_bar_notification_info_overflow at 0x7f120704 is followed by submit at 0x7f120745, a
     * step of 65 that leaves 64 values without a field.
     */
    public static final int status_bar_notification_info_overflow = 0x7f120704;
    public static final int submit = 0x7f120745;
    public static final int supplement_count_tip = 0x7f120747;
    public static final int sure_to_empty_this = 0x7f120748;
    public static final int text_ack_msg = 0x7f120757;
    public static final int text_delivered_msg = 0x7f120758;
    public static final int the_contact_detail_no_tel = 0x7f120759;
    public static final int third_app_dl_cancel_download_prompt_ex = 0x7f12075c;
    public static final int third_app_dl_install_failed = 0x7f12075d;
    public static final int third_app_dl_sure_cancel_download = 0x7f12075e;
    /**
     * The eight time_format_ keys hold 0x760 to 0x767. time_format_today falls between
     * time_format_Mdhm and time_format_yMd because every uppercase suffix sorts before any
     * lowercase one, so the numbering does not group these keys by their letters' case.
     */
    public static final int time_format_Hm = 0x7f120760;
    public static final int time_format_Hms = 0x7f120761;
    public static final int time_format_Md = 0x7f120762;
    public static final int time_format_Mdhm = 0x7f120763;
    public static final int time_format_today = 0x7f120764;
    public static final int time_format_yMd = 0x7f120765;
    public static final int time_format_yMdhm = 0x7f120766;
    public static final int time_format_yesterday = 0x7f120767;
    public static final int top_contact = 0x7f12076d;
    public static final int turn_off_speaker = 0x7f120775;
    public static final int turn_on_speaker = 0x7f120776;
    public static final int two_day = 0x7f120777;
    public static final int two_week = 0x7f120778;
    public static final int unable_to_get_loaction = 0x7f12077e;
    public static final int unblock_user = 0x7f120780;
    public static final int unknown = 0x7f120781;
    public static final int unknown_company = 0x7f120782;
    public static final int unknown_department1 = 0x7f120783;
    public static final int unknown_position = 0x7f120784;
    /**
     * The 16 upsdk_ fields take 0x7f120792 to 0x7f1207a1 consecutively, after a step of 14 from
     * unknown_position at 0x7f120784.
     */
    public static final int upsdk_app_dl_installing = 0x7f120792;
    public static final int upsdk_app_download_info_new = 0x7f120793;
    public static final int upsdk_app_size = 0x7f120794;
    public static final int upsdk_app_version = 0x7f120795;
    public static final int upsdk_cancel = 0x7f120796;
    public static final int upsdk_checking_update_prompt = 0x7f120797;
    public static final int upsdk_choice_update = 0x7f120798;
    public static final int upsdk_detail = 0x7f120799;
    public static final int upsdk_install = 0x7f12079a;
    public static final int upsdk_ota_app_name = 0x7f12079b;
    public static final int upsdk_ota_cancel = 0x7f12079c;
    public static final int upsdk_ota_force_cancel_new = 0x7f12079d;
    public static final int upsdk_ota_notify_updatebtn = 0x7f12079e;
    public static final int upsdk_ota_title = 0x7f12079f;
    public static final int upsdk_update_check_no_new_version = 0x7f1207a0;
    public static final int upsdk_updating = 0x7f1207a1;
    public static final int user_forbidden = 0x7f1207a3;
    /**
     * The 26 util_ fields run gap-free from util_date_day at 0x7f1207a8 to util_year at
     * 0x7f1207c1.
     */
    public static final int util_date_day = 0x7f1207a8;
    public static final int util_date_interval = 0x7f1207a9;
    public static final int util_date_mm = 0x7f1207aa;
    public static final int util_date_mm_dd_time = 0x7f1207ab;
    public static final int util_date_time_yester_day = 0x7f1207ac;
    public static final int util_date_week = 0x7f1207ad;
    public static final int util_date_yyyy_mm_dd = 0x7f1207ae;
    public static final int util_download_failed = 0x7f1207af;
    public static final int util_finish_download = 0x7f1207b0;
    public static final int util_folder = 0x7f1207b1;
    public static final int util_hour = 0x7f1207b2;
    public static final int util_item = 0x7f1207b3;
    public static final int util_minute = 0x7f1207b4;
    public static final int util_month = 0x7f1207b5;
    public static final int util_time_hour = 0x7f1207b6;
    public static final int util_time_minutes_ago = 0x7f1207b7;
    public static final int util_time_right_now = 0x7f1207b8;
    public static final int util_unknow_type = 0x7f1207b9;
    /**
     * As with the calendar keys above, util_week_fri through util_week_wed (0x7ba to 0x7c0) follow
     * the spellings fri, mon, sat, sun, thur, tues, wed. A weekday therefore cannot be reached by
     * adding its index to one base ID.
     */
    public static final int util_week_fri = 0x7f1207ba;
    public static final int util_week_mon = 0x7f1207bb;
    public static final int util_week_sat = 0x7f1207bc;
    public static final int util_week_sun = 0x7f1207bd;
    public static final int util_week_thur = 0x7f1207be;
    public static final int util_week_tues = 0x7f1207bf;
    public static final int util_week_wed = 0x7f1207c0;
    public static final int util_year = 0x7f1207c1;
    /**
     * videoCall_out_camera_permission and its two siblings (0x7c9 to 0x7cb) come before video_call
     * (0x7cc) because capital C is 0x43 and the underscore is 0x5F. voiceCall_out_permission at
     * 0x7cf precedes voice_call at 0x7d1 for the same reason.
     */
    public static final int video = 0x7f1207c8;
    public static final int videoCall_out_camera_permission = 0x7f1207c9;
    public static final int videoCall_out_camera_voice_permission = 0x7f1207ca;
    public static final int videoCall_out_voice_permission = 0x7f1207cb;
    public static final int video_call = 0x7f1207cc;
    public static final int video_check_eixt_error = 0x7f1207cd;
    public static final int voiceCall_out_permission = 0x7f1207cf;
    public static final int voice_call = 0x7f1207d1;
    public static final int voice_prefix = 0x7f1207d2;
    public static final int were_mentioned = 0x7f1207d6;
    public static final int whether_delete = 0x7f1207d7;
    public static final int whether_forward_to = 0x7f1207d8;
    public static final int words_can_input = 0x7f1207d9;
    /**
     * The six workflow_ keys fill 0x7db to 0x7e0, and workplan takes 0x7e1.
     * workplan_enddate_max_startdate then jumps to 0x7e9 and workplan_startdate_min to 0x7f0, so
     * the workplan keys span 16 values while owning only three.
     */
    public static final int workflow_done = 0x7f1207db;
    public static final int workflow_freeze = 0x7f1207dc;
    public static final int workflow_received = 0x7f1207dd;
    public static final int workflow_return = 0x7f1207de;
    public static final int workflow_stop = 0x7f1207df;
    public static final int workflow_unreceived = 0x7f1207e0;
    public static final int workplan = 0x7f1207e1;
    public static final int workplan_enddate_max_startdate = 0x7f1207e9;
    public static final int workplan_startdate_min = 0x7f1207f0;
    public static final int write_history_data_error = 0x7f1207f1;
    public static final int write_history_data_success = 0x7f1207f2;
    public static final int write_local = 0x7f1207f3;
    public static final int write_local_determine = 0x7f1207f4;
    public static final int write_local_hint = 0x7f1207f5;
    public static final int write_new_group_error = 0x7f1207f6;
    /**
     * The zxing_ keys at 0x7f8 to 0x7fa end the class. The value 0x7f7, between
     * write_new_group_error and zxing_right_select, has no field.
     */
    public static final int zxing_right_select = 0x7f1207f8;
    public static final int zxing_setting_tv = 0x7f1207f9;
    /**
     * zxing_title_text carries the highest value, 0x7f1207fa or 2131888122, whose low half is
     * 2042. The 809 fields fill 809 of the 2043 slots from 0x0000 to 0x07fa, leaving 1234 without
     * a field. Every low half fits in 11 bits, since all values stay below 0x7f120800.
     */
    public static final int zxing_title_text = 0x7f1207fa;

    /**
     * The empty private constructor is the only one declared, so no instance can be created from
     * outside the class. Reading a field does not initialise the class, because references to
     * constant variables are resolved to their values at compile time.
     */
    private R$string() {
    }
}
