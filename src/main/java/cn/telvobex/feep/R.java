package cn.telvobex.feep;

public final class R {
    private R() {
    }

/**
 * Holds one int constant per view ID name, with no state and no behaviour. Each value must match
 * the resource table packaged with the same build. If the two disagree, `findViewById` returns a
 * different view, or null when nothing carries the number. All fields are `static final` ints with
 * constant initialisers, so Java copies the literal into every class that reads them. A changed
 * value reaches a caller only after that caller is recompiled.
 */
public static final class id {
        public static final int arrowImageView = 0x7f095000;
        public static final int auth_confirm = 0x7f097000;
        public static final int avatarImageView = 0x7f095001;
        public static final int btLeft = 0x7f09100f;
        public static final int btMiddle = 0x7f091010;
        public static final int btRight = 0x7f091011;
        public static final int btSubmitReply = 0x7f091012;
        public static final int chatView = 0x7f095006;
        public static final int checkImageView = 0x7f095007;
        public static final int close = 0x7f09108d;
        public static final int contacItemContainerView = 0x7f095009;
        public static final int contactItemExpandView = 0x7f09500a;
        public static final int contactItemNameTextView = 0x7f09500b;
        public static final int contactItemSubtitleTextView = 0x7f09500c;
        public static final int contactTagTextView = 0x7f09500e;
        public static final int coreTvAgree = 0x7f097001;
        public static final int coreTvNoAgree = 0x7f097002;
        public static final int coreTvPrivacyContent = 0x7f097003;
        public static final int dialog_button_layout = 0x7f09101d;
        public static final int etReply = 0x7f091032;
        public static final int expandTextView = 0x7f095023;
        public static final int externalContactAvatarImageView = 0x7f095024;
        public static final int externalContactDepartmentTextView = 0x7f095025;
        public static final int externalContactNameTextView = 0x7f095026;
        public static final int externalContactPositionTextView = 0x7f095027;
        public static final int externalContactStatusTextView = 0x7f095028;
        public static final int guide_image = 0x7f09502a;
        public static final int inviteView = 0x7f09502b;
        public static final int ip_cross_frame_base = 0x7f097006;
        public static final int ip_cross_frame_extra = 0x7f097007;
        public static final int ip_edit_address = 0x7f097008;
        public static final int ip_edit_port = 0x7f097009;
        public static final int ip_https = 0x7f09700a;
        public static final int ip_setting_capture = 0x7f09700b;
        public static final int ip_vpn = 0x7f09700c;
        public static final int ip_vpn_info = 0x7f09700d;
        public static final int iv_crop = 0x7f097018;
        public static final int layoutAttachmentSection = 0x7f09104d;
        public static final int layoutButtons = 0x7f09104e;
        public static final int layoutFlowSection = 0x7f093800;
        public static final int layoutList = 0x7f09104f;
        public static final int layoutListSection = 0x7f091050;
        public static final int layoutReplyBar = 0x7f091051;
        public static final int mRowDivider = 0x7f091058;
        public static final int menu_action_collaboration = 0x7f094000;
        public static final int menu_action_schedule = 0x7f094001;
        public static final int messageTv = 0x7f09105c;
        public static final int negativeBtn = 0x7f091063;
        public static final int notification_setting_list = 0x7f09503a;
        public static final int pointView1 = 0x7f09503c;
        public static final int pointView2 = 0x7f09503d;
        public static final int pointView3 = 0x7f09503e;
        public static final int positiveBtn = 0x7f09106a;
        public static final int retrieval_item_content = 0x7f0910b1;
        public static final int retrieval_item_extra = 0x7f0910b2;
        public static final int retrieval_item_icon = 0x7f0910b3;
        public static final int scanView = 0x7f095043;
        public static final int simpleList = 0x7f0910c5;
        public static final int subordinatesView = 0x7f095044;
        public static final int svContent = 0x7f09106f;
        public static final int switch_notification_action = 0x7f095045;
        public static final int titleTv = 0x7f091071;
        public static final int tvAttendees = 0x7f091072;
        public static final int tvCommonWords = 0x7f091073;
        public static final int tvDetailTitle = 0x7f091076;
        public static final int tvError = 0x7f091078;
        public static final int tv_error_prompt = 0x7f09700e;
        public static final int tv_forget_pwd = 0x7f09700f;
        public static final int tv_notification_action_message = 0x7f095054;
        public static final int tv_notification_action_title = 0x7f095055;
        public static final int tv_privacy_content = 0x7f097010;
        public static final int tv_retry_prompt = 0x7f097011;
        public static final int vpn_dialog_address = 0x7f097012;
        public static final int vpn_dialog_name = 0x7f097013;
        public static final int vpn_dialog_password = 0x7f097014;
        public static final int vpn_dialog_port = 0x7f097015;
        public static final int webContent = 0x7f09108c;
  /**
   * Values follow the platform's resource ID layout: package byte, type byte, then a 16-bit entry
   * index. 2131296256 is 0x7F090000, which is package 0x7F, type 0x09 and entry 0. The package
   * byte 0x7F is below 0x80, so every value is a positive Java int. None can be 0, which the
   * platform treats as "no resource", and none can be -1, which views use for "no ID".
   */
  public static final int ALT = 2131296256;

  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int BaseQuickAdapter_databinding_support = 2131296259;

  public static final int BaseQuickAdapter_dragging_support = 2131296260;

  public static final int BaseQuickAdapter_swiping_support = 2131296261;

  public static final int BaseQuickAdapter_viewholder_support = 2131296262;

  /**
   * Entry indexes follow plain character-code order of the names, not dictionary order. Uppercase
   * letters (0x41 to 0x5A) come before '_' (0x5F), which comes before lowercase letters (0x61 to
   * 0x7A). That is why these all-caps names form one block at the start.
   */
  public static final int CTRL = 2131296263;

  public static final int FUNCTION = 2131296264;

  public static final int META = 2131296265;

  public static final int Moderator = 2131296266;

  public static final int NO_DEBUG = 2131296267;

  public static final int Participate_no = 2131296268;

  public static final int SHIFT = 2131296269;

  public static final int SHOW_ALL = 2131296270;

  public static final int SHOW_PATH = 2131296271;

  public static final int SHOW_PROGRESS = 2131296272;

  public static final int SYM = 2131296273;

  public static final int TOP_END = 2131296274;

  public static final int TOP_START = 2131296275;

  /**
   * The all-caps block, ALT through TOP_START, holds entries 0 to 19, which is 20 names. The first
   * name starting with a lowercase letter therefore gets entry 20: 0x7F090000 + 0x14 = 2131296276.
   */
  public static final int aMap = 2131296276;

  public static final int about_copyright = 2131296277;

  public static final int about_new = 2131296278;

  public static final int about_scoresuggested = 2131296279;

  public static final int about_version = 2131296280;

  public static final int about_welcome = 2131296281;

  public static final int absenceTitle = 2131296282;

  public static final int absenteeismTitle = 2131296283;

  public static final int accelerate = 2131296284;

  public static final int accessibility_action_clickable_span = 2131296285;

  public static final int accessibility_custom_action_0 = 2131296286;

  public static final int accessibility_custom_action_1 = 2131296287;

  /**
   * The order compares text, not numbers, so the "10" suffix sorts right after "1" and before "2".
   * Worked values: _1 = 2131296287, _10 = 2131296288, _2 = 2131296298. A suffix number does not
   * give a fixed offset from _0.
   */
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
   * The "2" suffix lands after all of _10 through _19 because of text ordering. Code must look
   * each of these up by name and never as `accessibility_custom_action_0 + n`.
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

  public static final int action_2collaboration = 2131296319;

  public static final int action_2schedule = 2131296320;

  public static final int action_bar = 2131296321;

  public static final int action_bar_activity_content = 2131296322;

  public static final int action_bar_container = 2131296323;

  public static final int action_bar_root = 2131296324;

  public static final int action_bar_spinner = 2131296325;

  public static final int action_bar_subtitle = 2131296326;

  public static final int action_bar_title = 2131296327;

  public static final int action_circulate = 2131296328;

  public static final int action_collection = 2131296329;

  public static final int action_collection_cancel = 2131296330;

  public static final int action_container = 2131296331;

  public static final int action_context_bar = 2131296332;

  public static final int action_divider = 2131296333;

  public static final int action_image = 2131296334;

  public static final int action_menu_divider = 2131296335;

  public static final int action_menu_presenter = 2131296336;

  public static final int action_mode_bar = 2131296337;

  public static final int action_mode_bar_stub = 2131296338;

  public static final int action_mode_close_button = 2131296339;

  public static final int action_revocation = 2131296340;

  public static final int action_supplement = 2131296341;

  public static final int action_text = 2131296342;

  public static final int action_transmit = 2131296343;

  public static final int action_view_flow = 2131296344;

  public static final int actions = 2131296345;

  public static final int activityRoot = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  public static final int activity_image_browser_checkbox = 2131296348;

  public static final int activity_image_browser_rl_bottom = 2131296349;

  public static final int activity_image_browser_rl_titlebar = 2131296350;

  public static final int activity_image_browser_tv_Summary = 2131296351;

  public static final int activity_image_browser_tv_back = 2131296352;

  public static final int add = 2131296353;

  public static final int added = 2131296354;

  public static final int address = 2131296355;

  public static final int addressBookFilterView = 2131296356;

  public static final int address_bottom_layout = 2131296357;

  public static final int address_detail_import_system_phone_img = 2131296358;

  public static final int address_detail_import_system_sms_img = 2131296359;

  public static final int address_detail_import_system_sms_img1 = 2131296360;

  public static final int address_list_item_bottom = 2131296361;

  public static final int address_list_item_callbnt = 2131296362;

  public static final int address_list_item_name = 2131296363;

  public static final int address_list_item_phone = 2131296364;

  public static final int address_list_item_position = 2131296365;

  public static final int addressbooklistview_item_add_icon = 2131296366;

  public static final int addressbooklistview_item_name = 2131296367;

  public static final int album_recycleview = 2131296368;

  public static final int album_shadow = 2131296369;

  public static final int alertTitle = 2131296370;

  public static final int aligned = 2131296371;

  public static final int all = 2131296372;

  public static final int all_history_reader_new_goup = 2131296373;

  public static final int all_history_write_local = 2131296374;

  public static final int all_time = 2131296375;

  public static final int always = 2131296376;

  public static final int ampm_label = 2131296377;

  public static final int animateToEnd = 2131296378;

  public static final int animateToStart = 2131296379;

  public static final int animator = 2131296380;

  public static final int appBarLayout = 2131296381;

  public static final int app_updata_hind = 2131296382;

  public static final int app_version_notifier = 2131296383;

  public static final int appbar_layout = 2131296384;

  public static final int applicationLayout = 2131296385;

  public static final int arrive_num = 2131296386;

  public static final int asConfigured = 2131296387;

  public static final int async = 2131296388;

  public static final int attachemnt_icon = 2131296389;

  public static final int attachemnt_line = 2131296390;

  public static final int attachmentActionButton = 2131296391;

  public static final int attachmentListView = 2131296392;

  public static final int attachment_layout = 2131296393;

  public static final int attachment_num = 2131296394;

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

  public static final int back = 2131296406;

  public static final int back_img_in = 2131296407;

  public static final int background_layout_date = 2131296408;

  public static final int badge_view = 2131296409;

  public static final int barrier = 2131296410;

  public static final int baseline = 2131296411;

  public static final int beginOnFirstDraw = 2131296412;

  public static final int beginning = 2131296413;

  public static final int blocking = 2131296414;

  public static final int both = 2131296415;

  public static final int bottom = 2131296416;

  public static final int bottom_arrow_view_id = 2131296417;

  public static final int bottom_content_layout = 2131296418;

  public static final int bottom_layout = 2131296419;

  public static final int bounce = 2131296420;

  public static final int btAllowInvite = 2131296421;

  public static final int btBackToSender = 2131296422;

  public static final int btCommonLanguage = 2131296423;

  public static final int btConfirm = 2131296424;

  public static final int btContentMic = 2131296425;

  public static final int btCopy = 2131296426;

  public static final int btCreate = 2131296427;

  public static final int btDateNet = 2131296428;

  public static final int btDateNow = 2131296429;

  public static final int btDatePrev = 2131296430;

  public static final int btLogout = 2131296431;

  public static final int btMic = 2131296432;

  public static final int btMobileRemind = 2131296433;

  public static final int btRemind = 2131296434;

  public static final int btReply = 2131296435;

  public static final int btReset = 2131296436;

  public static final int btReturnToThisNode = 2131296437;

  public static final int btSave = 2131296438;

  public static final int btSend = 2131296439;

  public static final int btSubmit = 2131296440;

  public static final int btTitleMic = 2131296441;

  public static final int btTop = 2131296442;

  public static final int btTransmit = 2131296443;

  /**
   * From here on, the order shows where '_' falls. btVoice = 2131296444 ('V' is uppercase) comes
   * before bt_change_dark_mode = 2131296445 ('_'). That comes before btnConfirm = 2131296448 ('n'
   * is lowercase).
   */
  public static final int btVoice = 2131296444;

  public static final int bt_change_dark_mode = 2131296445;

  public static final int bt_getVerficationCode = 2131296446;

  public static final int bt_haoshitong = 2131296447;

  /**
   * The "btn" names come after every "bt" + uppercase name and every "bt_" name, since 'n' has a
   * higher code than both.
   */
  public static final int btnConfirm = 2131296448;

  public static final int btnDate = 2131296449;

  public static final int btnFinish = 2131296450;

  public static final int btnForward = 2131296451;

  public static final int btnGoBack = 2131296452;

  public static final int btnGuideKnow = 2131296453;

  public static final int btnIPSubmit = 2131296454;

  public static final int btnLogout = 2131296455;

  public static final int btnRefresh = 2131296456;

  public static final int btnRetry = 2131296457;

  public static final int btnSave = 2131296458;

  public static final int btnScheduleSubmit = 2131296459;

  public static final int btnSearchCancle = 2131296460;

  public static final int btnSubmit = 2131296461;

  public static final int btnTime = 2131296462;

  public static final int btnVoiceInput = 2131296463;

  public static final int btn_answer_call = 2131296464;

  public static final int btn_capture_image = 2131296465;

  public static final int btn_custom_dialog_negative = 2131296466;

  public static final int btn_custom_dialog_positive = 2131296467;

  public static final int btn_dialog_sheet = 2131296468;

  public static final int btn_exit_grp = 2131296469;

  public static final int btn_exitdel_grp = 2131296470;

  public static final int btn_fingerprint_negative = 2131296471;

  public static final int btn_fingerprint_positive = 2131296472;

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

  public static final int buttomLine = 2131296484;

  public static final int buttom_line = 2131296485;

  public static final int buttonPanel = 2131296486;

  public static final int button_avatar = 2131296487;

  public static final int button_bottom = 2131296488;

  public static final int button_finish = 2131296489;

  public static final int button_layout = 2131296490;

  public static final int button_left = 2131296491;

  public static final int button_reload = 2131296492;

  public static final int button_right = 2131296493;

  public static final int button_rl = 2131296494;

  public static final int buttonlayout = 2131296495;

  public static final int cache_measures = 2131296496;

  public static final int call_offic_phone_btn = 2131296497;

  public static final int call_private_phone_btn = 2131296498;

  public static final int camera_layout = 2131296499;

  public static final int cancel = 2131296500;

  public static final int cancel_action = 2131296501;

  public static final int cancel_button = 2131296502;

  public static final int cancel_login = 2131296503;

  public static final int cancel_publish_layout = 2131296504;

  public static final int capture_layout = 2131296505;

  public static final int category_name = 2131296506;

  public static final int cbSelectedAll = 2131296507;

  public static final int cb_custom_dialog_checkbox = 2131296508;

  public static final int cbxAutoLogin = 2131296509;

  public static final int cbxCheckAll = 2131296510;

  public static final int cbxPasswordVisibility = 2131296511;

  public static final int cbxRememberPwd = 2131296512;

  public static final int ccListView = 2131296513;

  public static final int center = 2131296514;

  public static final int center_horizontal = 2131296515;

  public static final int center_vertical = 2131296516;

  public static final int center_view = 2131296517;

  public static final int chain = 2131296518;

  public static final int chains = 2131296519;

  public static final int chatExtendMenu = 2131296520;

  public static final int chat_menu_container = 2131296521;

  public static final int chatting_content_iv = 2131296522;

  public static final int chatting_length_iv = 2131296523;

  public static final int chatting_size_iv = 2131296524;

  public static final int chatting_status_btn = 2131296525;

  public static final int chatting_video_data_area = 2131296526;

  /**
   * Names differ by case only, yet they are separate IDs with separate values. checkBox =
   * 2131296527 and checkbox = 2131296529, with checkBoxLayout between them. Looking up one when
   * the layout declares the other finds nothing.
   */
  public static final int checkBox = 2131296527;

  public static final int checkBoxLayout = 2131296528;

  /**
   * Distinct from checkBox above; the case of each letter in the name is part of the ID.
   */
  public static final int checkbox = 2131296529;

  public static final int checked = 2131296530;

  public static final int checkedTextView1 = 2131296531;

  public static final int childReplyList = 2131296532;

  public static final int chip = 2131296533;

  public static final int chip1 = 2131296534;

  public static final int chip2 = 2131296535;

  public static final int chip3 = 2131296536;

  public static final int chip_group = 2131296537;

  public static final int chkAutoLogin = 2131296538;

  public static final int chkAutoSyncSchedule = 2131296539;

  public static final int chkHttps = 2131296540;

  public static final int chkRecommend = 2131296541;

  public static final int chkRemember = 2131296542;

  public static final int chkVpn = 2131296543;

  public static final int chronometer = 2131296544;

  public static final int circle_center = 2131296545;

  public static final int city_weather = 2131296546;

  public static final int clear = 2131296547;

  public static final int clear_account = 2131296548;

  public static final int clear_all_history = 2131296549;

  public static final int clear_text = 2131296550;

  public static final int clicke_empty_hint = 2131296551;

  public static final int clip_horizontal = 2131296552;

  public static final int clip_vertical = 2131296553;

  public static final int clockwise = 2131296554;

  public static final int collaborationWebView = 2131296555;

  public static final int collaboration_dispose_word_layout = 2131296556;

  public static final int collaboration_layout = 2131296557;

  public static final int collaboration_workflow_helper = 2131296558;

  public static final int collaboration_workflow_helper_button = 2131296559;

  public static final int collapseActionView = 2131296560;

  public static final int collapsingToolbarLayout = 2131296561;

  public static final int collect_layout = 2131296562;

  public static final int con_content_layout = 2131296563;

  public static final int con_content_subtitle = 2131296564;

  public static final int con_content_title = 2131296565;

  public static final int con_content_tv = 2131296566;

  public static final int con_layout = 2131296567;

  public static final int conent_icon = 2131296568;

  public static final int conent_layout = 2131296569;

  public static final int confirmView = 2131296570;

  public static final int confirm_button = 2131296571;

  public static final int confirm_login = 2131296572;

  public static final int contactsConfirmView = 2131296573;

  public static final int container = 2131296574;

  public static final int contenr_text = 2131296575;

  public static final int content = 2131296576;

  public static final int contentActionButton = 2131296577;

  public static final int contentHint = 2131296578;

  public static final int contentPanel = 2131296579;

  public static final int content_layout = 2131296580;

  public static final int content_num = 2131296581;

  public static final int content_showcheck = 2131296582;

  public static final int content_text = 2131296583;

  public static final int content_title = 2131296584;

  public static final int content_view = 2131296585;

  public static final int content_voice_input_edit = 2131296586;

  public static final int contiguous = 2131296587;

  public static final int coordinator = 2131296588;

  public static final int coordinatorLayout = 2131296589;

  public static final int cordova_but = 2131296590;

  public static final int coreBtnVoiceInput = 2131296591;

  public static final int coreEtContent = 2131296592;

  public static final int coreIvAttachment = 2131296593;

  public static final int coreLayoutAttachments = 2131296594;

  public static final int coreTvAttachmentSize = 2131296595;

  public static final int coreTvErrorPrompt = 2131296596;

  public static final int coreTvSubmit = 2131296597;

  public static final int corporate_culture_layout = 2131296598;

  public static final int cos = 2131296599;

  public static final int counterclockwise = 2131296600;

  public static final int crop_view = 2131296601;

  public static final int custom = 2131296602;

  public static final int customAdd = 2131296603;

  public static final int customAddLayout = 2131296604;

  public static final int customLayout = 2131296605;

  public static final int customPanel = 2131296606;

  /**
   * The six pwd fields take six adjacent values, 2131296607 to 2131296612, only because no other
   * name sorts between them. A new name in that range would break the sequence, so a value must
   * not be derived from a neighbour.
   */
  public static final int custom_key_textView_pwd1 = 2131296607;

  public static final int custom_key_textView_pwd2 = 2131296608;

  public static final int custom_key_textView_pwd3 = 2131296609;

  public static final int custom_key_textView_pwd4 = 2131296610;

  public static final int custom_key_textView_pwd5 = 2131296611;

  public static final int custom_key_textView_pwd6 = 2131296612;

  public static final int cut = 2131296613;

  public static final int dataBinding = 2131296614;

  public static final int dateSelect = 2131296615;

  public static final int date_picker_actions = 2131296616;

  public static final int date_picker_day = 2131296617;

  public static final int date_picker_month = 2131296618;

  public static final int date_picker_month_and_day = 2131296619;

  public static final int date_picker_view = 2131296620;

  public static final int date_picker_year = 2131296621;

  public static final int date_time_pick_view = 2131296622;

  public static final int dateselect = 2131296623;

  public static final int datetime = 2131296624;

  public static final int day_picker_selected_date_layout = 2131296625;

  public static final int debug = 2131296626;

  public static final int decelerate = 2131296627;

  public static final int decelerateAndComplete = 2131296628;

  public static final int decode = 2131296629;

  public static final int decode_failed = 2131296630;

  public static final int decode_succeeded = 2131296631;

  public static final int decor_content_parent = 2131296632;

  public static final int default_activity_button = 2131296633;

  public static final int delectRule = 2131296634;

  public static final int delete_button = 2131296635;

  public static final int delete_icon = 2131296636;

  public static final int delete_layout = 2131296637;

  public static final int deltaRelative = 2131296638;

  public static final int departmentListView = 2131296639;

  public static final int department_tv = 2131296640;

  public static final int dependency_ordering = 2131296641;

  public static final int design_bottom_sheet = 2131296642;

  public static final int design_menu_item_action_area = 2131296643;

  public static final int design_menu_item_action_area_stub = 2131296644;

  public static final int design_menu_item_text = 2131296645;

  public static final int design_navigation_view = 2131296646;

  public static final int detail_address = 2131296647;

  public static final int detail_icon = 2131296648;

  public static final int detail_layout = 2131296649;

  public static final int detail_line = 2131296650;

  public static final int detail_title = 2131296651;

  public static final int detail_userName = 2131296652;

  public static final int dialog_btn_negative = 2131296653;

  public static final int dialog_btn_positive = 2131296654;

  public static final int dialog_button = 2131296655;

  public static final int dialog_content = 2131296656;

  public static final int dialog_message = 2131296657;

  public static final int dialog_progress_circle1 = 2131296658;

  public static final int dialog_progress_circle2 = 2131296659;

  public static final int dialog_progress_circle3 = 2131296660;

  public static final int dialog_progress_msg = 2131296661;

  public static final int dialog_sure_btn = 2131296662;

  public static final int dialog_tilte = 2131296663;

  public static final int dialog_title = 2131296664;

  public static final int dimensions = 2131296665;

  public static final int direct = 2131296666;

  public static final int disableHome = 2131296667;

  public static final int disablePostScroll = 2131296668;

  public static final int disableScroll = 2131296669;

  public static final int disabled = 2131296670;

  public static final int disjoint = 2131296671;

  public static final int displayGridView = 2131296672;

  public static final int displayHind = 2131296673;

  public static final int divider = 2131296674;

  public static final int done_background = 2131296675;

  public static final int down = 2131296676;

  public static final int down_layout = 2131296677;

  public static final int drEtSearch = 2131296678;

  public static final int drGVSearchType = 2131296679;

  public static final int drIvDeleteIcon = 2131296680;

  public static final int drIvErrorView = 2131296681;

  public static final int drIvIcon = 2131296682;

  public static final int drLayoutContent = 2131296683;

  public static final int drLayoutKeyWordArea = 2131296684;

  public static final int drLayoutSearchMore = 2131296685;

  public static final int drRecyclerView = 2131296686;

  public static final int drTvHeader = 2131296687;

  public static final int drTvSearchCancel = 2131296688;

  public static final int drTvSearchMore = 2131296689;

  public static final int drTvSearchType = 2131296690;

  public static final int drTvSubTitle = 2131296691;

  public static final int drTvTitle = 2131296692;

  public static final int drViewSplitLine = 2131296693;

  public static final int dragDown = 2131296694;

  public static final int dragEnd = 2131296695;

  public static final int dragGridView = 2131296696;

  public static final int dragLeft = 2131296697;

  public static final int dragRight = 2131296698;

  public static final int dragStart = 2131296699;

  public static final int dragUp = 2131296700;

  public static final int dropdown_menu = 2131296701;

  public static final int duduActionButton = 2131296702;

  public static final int duration_layout = 2131296703;

  public static final int earlyTitle = 2131296704;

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

  public static final int emptyView = 2131296723;

  public static final int empty_hint = 2131296724;

  public static final int empty_icon = 2131296725;

  public static final int empty_view = 2131296726;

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

  public static final int enterAlways = 2131296737;

  public static final int enterAlwaysCollapsed = 2131296738;

  public static final int errorMsg = 2131296739;

  public static final int error_layout = 2131296740;

  public static final int error_text = 2131296741;

  public static final int error_tip_lyt = 2131296742;

  public static final int error_view_refresh_btn = 2131296743;

  public static final int etAccount = 2131296744;

  public static final int etCollaborationContent = 2131296745;

  public static final int etContent = 2131296746;

  public static final int etLinkName = 2131296747;

  public static final int etLinkValue = 2131296748;

  public static final int etMailContent = 2131296749;

  public static final int etMailTitle = 2131296750;

  public static final int etOpinion = 2131296751;

  public static final int etPassword = 2131296752;

  public static final int etRemindContent = 2131296753;

  public static final int etReplyContent = 2131296754;

  public static final int etScheduleContent = 2131296755;

  public static final int etScheduleTitle = 2131296756;

  public static final int etSearch = 2131296757;

  public static final int etServer = 2131296758;

  public static final int etServerAddress = 2131296759;

  public static final int etServerPort = 2131296760;

  public static final int etTile = 2131296761;

  public static final int etTitle = 2131296762;

  /**
   * etVPNAccount and etVpnAccount further down are two different IDs. 'P' (0x50) sorts before 'p'
   * (0x70), so the four etVPN* names take 2131296763 to 2131296766. The four etVpn* names take
   * 2131296767 to 2131296770.
   */
  public static final int etVPNAccount = 2131296763;

  public static final int etVPNHost = 2131296764;

  public static final int etVPNPassword = 2131296765;

  public static final int etVPNPort = 2131296766;

  /**
   * Mixed-case variant of the etVPN* names above. Which one a caller gets depends on the exact
   * case of the name.
   */
  public static final int etVpnAccount = 2131296767;

  public static final int etVpnPassword = 2131296768;

  public static final int etVpnServer = 2131296769;

  public static final int etVpnServerPort = 2131296770;

  public static final int et_authAnswer = 2131296771;

  public static final int et_certPath = 2131296772;

  public static final int et_certPwd = 2131296773;

  public static final int et_dynamicToken = 2131296774;

  public static final int et_graphCode = 2131296775;

  public static final int et_newpwd = 2131296776;

  public static final int et_oldpwd = 2131296777;

  public static final int et_password = 2131296778;

  public static final int et_renewpwd = 2131296779;

  public static final int et_sendmessage = 2131296780;

  public static final int et_username = 2131296781;

  public static final int et_verficationCode = 2131296782;

  public static final int exitUntilCollapsed = 2131296783;

  public static final int expand_activities_button = 2131296784;

  public static final int expanded_menu = 2131296785;

  public static final int extend_groud_top_bottem = 2131296786;

  public static final int extend_menu_container = 2131296787;

  public static final int extend_module_drag_gridView = 2131296788;

  public static final int fab_expand_menu_button = 2131296789;

  public static final int fab_label = 2131296790;

  public static final int fade = 2131296791;

  public static final int feFloatingActionMenu = 2131296792;

  public static final int feLetter = 2131296793;

  public static final int feWritingCombo = 2131296794;

  public static final int fe_list_empty = 2131296795;

  public static final int fe_list_item_content = 2131296796;

  public static final int fe_list_item_icon_arrow = 2131296797;

  public static final int fe_list_item_icon_attachment = 2131296798;

  public static final int fe_list_item_name = 2131296799;

  public static final int fe_list_item_nums = 2131296800;

  public static final int fe_list_item_nums_layout = 2131296801;

  public static final int fe_list_item_time = 2131296802;

  public static final int fe_list_item_title = 2131296803;

  public static final int fe_list_layout = 2131296804;

  public static final int fe_list_listview = 2131296805;

  public static final int fe_list_searchBar = 2131296806;

  public static final int fe_main_menu_gridview = 2131296807;

  public static final int feedback_num_bg = 2131296808;

  public static final int feekback_rightIv = 2131296809;

  public static final int felistitem_line = 2131296810;

  public static final int fileCheckbox = 2131296811;

  public static final int file_end_time = 2131296812;

  public static final int file_end_time_date = 2131296813;

  public static final int file_end_time_ll = 2131296814;

  public static final int file_icon = 2131296815;

  public static final int file_layout = 2131296816;

  public static final int file_name = 2131296817;

  public static final int file_reminder_time_ll = 2131296818;

  public static final int file_reminder_time_tv_days = 2131296819;

  public static final int file_reminder_time_view_line = 2131296820;

  public static final int file_size = 2131296821;

  public static final int file_start_time = 2131296822;

  public static final int file_start_time_date = 2131296823;

  public static final int file_start_time_ll = 2131296824;

  public static final int fill = 2131296825;

  public static final int fill_horizontal = 2131296826;

  public static final int fill_vertical = 2131296827;

  public static final int filled = 2131296828;

  public static final int fingerprintImg = 2131296829;

  public static final int fingerprint_icon = 2131296830;

  public static final int fingerprint_tips1 = 2131296831;

  public static final int fingerprint_tips2 = 2131296832;

  public static final int fitToContents = 2131296833;

  public static final int five = 2131296834;

  public static final int fixed = 2131296835;

  public static final int flCenter = 2131296836;

  public static final int fl_container = 2131296837;

  public static final int fl_file = 2131296838;

  public static final int fl_inner = 2131296839;

  public static final int flash_light_ll = 2131296840;

  public static final int flash_light_text = 2131296841;

  public static final int flip = 2131296842;

  public static final int floating = 2131296843;

  public static final int floatingActionButton = 2131296844;

  public static final int floatingActionMenus = 2131296845;

  public static final int floating_header = 2131296846;

  public static final int flowViewTransformer = 2131296847;

  public static final int forever = 2131296848;

  public static final int form_choice_morenode = 2131296849;

  public static final int form_choice_morenode_layout = 2131296850;

  public static final int form_choice_spinner_layout = 2131296851;

  public static final int form_choose_person_back = 2131296852;

  public static final int form_choose_person_back_layout = 2131296853;

  public static final int form_choose_person_checked_lv = 2131296854;

  public static final int form_choose_person_leftlayout = 2131296855;

  public static final int form_choose_person_searchBar = 2131296856;

  public static final int form_choose_person_show_lv = 2131296857;

  public static final int form_deliver_choice_person_listview = 2131296858;

  public static final int form_dispose_radio_layout = 2131296859;

  public static final int form_dispose_radio_persion = 2131296860;

  public static final int form_dispose_radio_position = 2131296861;

  public static final int form_dispose_word = 2131296862;

  public static final int form_idea_action_layout = 2131296863;

  public static final int form_idea_input_checkbox = 2131296864;

  public static final int form_idea_isWrittingCheckBox = 2131296865;

  public static final int form_input_type = 2131296866;

  public static final int form_list_item_arrow = 2131296867;

  public static final int form_list_item_checkbox = 2131296868;

  public static final int form_list_item_delete = 2131296869;

  public static final int form_list_item_headimage = 2131296870;

  public static final int form_list_item_name = 2131296871;

  public static final int form_node_choice_listview = 2131296872;

  public static final int form_node_line = 2131296873;

  public static final int form_node_list_item_name = 2131296874;

  public static final int form_node_two_bnt = 2131296875;

  public static final int form_node_two_name = 2131296876;

  public static final int form_node_two_position = 2131296877;

  public static final int form_search_listview = 2131296878;

  public static final int form_writting_switch_layout = 2131296879;

  public static final int fouce_view = 2131296880;

  public static final int four = 2131296881;

  public static final int fragmeLayout = 2131296882;

  public static final int fragmentLayout = 2131296883;

  public static final int fragment_container_view_tag = 2131296884;

  public static final int fragment_layout = 2131296885;

  public static final int fragment_layout_attendance = 2131296886;

  public static final int frame_layout = 2131296887;

  public static final int framelayout = 2131296888;

  public static final int gesture_password_open = 2131296889;

  public static final int gesturepwd_create_lockview = 2131296890;

  public static final int gesturepwd_create_text = 2131296891;

  /**
   * preview_0 to preview_8 take nine adjacent values, 2131296892 to 2131296900. The suffixes are
   * single digits, so text order and numeric order agree here. The adjacency still holds only
   * while no other name sorts into the range.
   */
  public static final int gesturepwd_setting_preview_0 = 2131296892;

  public static final int gesturepwd_setting_preview_1 = 2131296893;

  public static final int gesturepwd_setting_preview_2 = 2131296894;

  public static final int gesturepwd_setting_preview_3 = 2131296895;

  public static final int gesturepwd_setting_preview_4 = 2131296896;

  public static final int gesturepwd_setting_preview_5 = 2131296897;

  public static final int gesturepwd_setting_preview_6 = 2131296898;

  public static final int gesturepwd_setting_preview_7 = 2131296899;

  public static final int gesturepwd_setting_preview_8 = 2131296900;

  public static final int gesturepwd_unlock_face = 2131296901;

  public static final int gesturepwd_unlock_failtip = 2131296902;

  public static final int gesturepwd_unlock_forget = 2131296903;

  public static final int gesturepwd_unlock_lockview = 2131296904;

  public static final int gesturepwd_unlock_text = 2131296905;

  public static final int ghost_view = 2131296906;

  public static final int ghost_view_holder = 2131296907;

  public static final int gif = 2131296908;

  public static final int glide_custom_view_target_tag = 2131296909;

  public static final int go_off_interval_icon = 2131296910;

  public static final int go_off_work_icon = 2131296911;

  public static final int go_off_work_interval_layout = 2131296912;

  public static final int go_off_work_interval_time = 2131296913;

  public static final int go_off_work_layout = 2131296914;

  public static final int go_off_work_time = 2131296915;

  public static final int go_to_work_icon = 2131296916;

  public static final int go_to_work_interval = 2131296917;

  public static final int go_to_work_layout = 2131296918;

  public static final int go_to_work_time = 2131296919;

  public static final int gone = 2131296920;

  public static final int graph = 2131296921;

  public static final int graph_wrap = 2131296922;

  public static final int grid = 2131296923;

  public static final int gridView = 2131296924;

  public static final int gridview = 2131296925;

  public static final int groupMessage = 2131296926;

  public static final int group_divider = 2131296927;

  public static final int group_list = 2131296928;

  public static final int group_name = 2131296929;

  public static final int grouping = 2131296930;

  public static final int groups = 2131296931;

  public static final int guideline = 2131296932;

  public static final int hand_password_layout = 2131296933;

  public static final int headRightIcon = 2131296934;

  public static final int head_icon = 2131296935;

  public static final int head_layout = 2131296936;

  public static final int head_line = 2131296937;

  public static final int head_right_head_icon = 2131296938;

  public static final int head_right_icon = 2131296939;

  public static final int head_title = 2131296940;

  public static final int head_title_tv = 2131296941;

  public static final int header = 2131296942;

  public static final int headerBar = 2131296943;

  public static final int header_title = 2131296944;

  public static final int help_collaboration_1 = 2131296945;

  public static final int help_collaboration_2 = 2131296946;

  public static final int help_collaboration_3 = 2131296947;

  public static final int help_collaboration_4 = 2131296948;

  public static final int help_collaboration_5 = 2131296949;

  public static final int help_collaboration_6 = 2131296950;

  public static final int help_corporate_culture_1 = 2131296951;

  public static final int help_corporate_culture_2 = 2131296952;

  public static final int help_corporate_culture_3 = 2131296953;

  public static final int help_corporate_culture_4 = 2131296954;

  public static final int help_corporate_culture_5 = 2131296955;

  public static final int help_head_btn = 2131296956;

  public static final int help_km_1 = 2131296957;

  public static final int help_km_2 = 2131296958;

  public static final int help_km_3 = 2131296959;

  public static final int help_km_4 = 2131296960;

  public static final int help_km_5 = 2131296961;

  public static final int hideable = 2131296962;

  public static final int hint_layout = 2131296963;

  public static final int historyLayout = 2131296964;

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

  public static final int https_port = 2131296977;

  public static final int hybird_container = 2131296978;

  public static final int iBtnBold = 2131296979;

  public static final int iBtnFontColor = 2131296980;

  public static final int iBtnFontSize = 2131296981;

  public static final int iBtnInsertImage = 2131296982;

  public static final int iBtnUnderLine = 2131296983;

  public static final int iBtnVoiceInput = 2131296984;

  public static final int icon = 2131296985;

  public static final int icon_feedback = 2131296986;

  public static final int icon_group = 2131296987;

  public static final int idBack = 2131296988;

  public static final int id_front = 2131296989;

  public static final int id_location = 2131296990;

  public static final int id_woking_time = 2131296991;

  public static final int ifRoom = 2131296992;

  public static final int ifltek_cancel = 2131296993;

  public static final int ifltek_sure = 2131296994;

  public static final int iflytek_update_content = 2131296995;

  public static final int iflytek_update_title = 2131296996;

  public static final int ignore = 2131296997;

  public static final int ignoreRequest = 2131296998;

  public static final int im_layout = 2131296999;

  public static final int image = 2131297000;

  public static final int imageView = 2131297001;

  public static final int imageView1 = 2131297002;

  public static final int imageView2 = 2131297003;

  public static final int image_flash = 2131297004;

  public static final int image_gettrue_password = 2131297005;

  public static final int image_left = 2131297006;

  public static final int image_photo = 2131297007;

  public static final int image_reset_gettrue_password = 2131297008;

  public static final int image_switch = 2131297009;

  public static final int image_view_crop = 2131297010;

  public static final int imagetextbuton_attac = 2131297011;

  public static final int imagetextbuton_flow = 2131297012;

  public static final int imagetextbuton_receiver = 2131297013;

  public static final int imagetextbuton_receiver0 = 2131297014;

  public static final int imageview = 2131297015;

  public static final int img = 2131297016;

  public static final int imgMoreSetting = 2131297017;

  public static final int img_address_icon = 2131297018;

  public static final int img_btn = 2131297019;

  public static final int img_icon = 2131297020;

  public static final int img_logo = 2131297021;

  public static final int img_title_icon = 2131297022;

  public static final int ims_layout = 2131297023;

  public static final int indicator_view = 2131297024;

  public static final int info = 2131297025;

  public static final int input_layout_left = 2131297026;

  public static final int input_layout_right = 2131297027;

  public static final int input_left_text = 2131297028;

  public static final int input_menu = 2131297029;

  public static final int input_right_text = 2131297030;

  public static final int invisible = 2131297031;

  public static final int inward = 2131297032;

  public static final int ipLayout = 2131297033;

  public static final int ip_layout = 2131297034;

  public static final int isSSLOpen = 2131297035;

  public static final int isVpnOpen = 2131297036;

  public static final int italic = 2131297037;

  public static final int item_badge = 2131297038;

  public static final int item_image = 2131297039;

  public static final int item_img = 2131297040;

  public static final int item_layout = 2131297041;

  public static final int item_main_contact_layoutItemView = 2131297042;

  public static final int item_main_contact_ll_extent_part_time_department = 2131297043;

  public static final int item_main_contact_part_time_department_iv_down_up = 2131297044;

  public static final int item_main_contact_root_layout = 2131297045;

  public static final int item_main_contact_tv_extent_part_time_department = 2131297046;

  public static final int item_main_contacts_all = 2131297047;

  public static final int item_main_contacts_follow = 2131297048;

  public static final int item_main_contacts_group_chat = 2131297049;

  public static final int item_main_contacts_subordinates = 2131297050;

  public static final int item_right_layout = 2131297051;

  public static final int item_state = 2131297052;

  public static final int item_sum = 2131297053;

  public static final int item_text = 2131297054;

  public static final int item_time = 2131297055;

  public static final int item_title = 2131297056;

  public static final int item_touch_helper_previous_elevation = 2131297057;

  public static final int item_tv = 2131297058;

  public static final int item_user_layout = 2131297059;

  public static final int items_date_select_img = 2131297060;

  public static final int items_textview = 2131297061;

  public static final int ivAccountDel = 2131297062;

  public static final int ivAdd = 2131297063;

  public static final int ivAddUser = 2131297064;

  public static final int ivApprovalAvatar = 2131297065;

  public static final int ivAvatar = 2131297066;

  public static final int ivBackground = 2131297067;

  public static final int ivBid = 2131297068;

  public static final int ivCircle = 2131297069;

  public static final int ivClearInput = 2131297070;

  public static final int ivClose = 2131297071;

  public static final int ivCollection = 2131297072;

  public static final int ivCollectionAvatar = 2131297073;

  public static final int ivCollectionMore = 2131297074;

  public static final int ivCollectionSelect = 2131297075;

  public static final int ivCompanyIcon = 2131297076;

  public static final int ivCompanySelected = 2131297077;

  public static final int ivContactCheck = 2131297078;

  public static final int ivDelete = 2131297079;

  public static final int ivDeleteIcon = 2131297080;

  public static final int ivDeleteText = 2131297081;

  public static final int ivDepartmentArrow = 2131297082;

  public static final int ivDownState = 2131297083;

  public static final int ivDownSuccess = 2131297084;

  public static final int ivEmail = 2131297085;

  public static final int ivEmailSend = 2131297086;

  public static final int ivEmpty = 2131297087;

  public static final int ivEmptyImage = 2131297088;

  public static final int ivEmptyLayout = 2131297089;

  public static final int ivEmptyView = 2131297090;

  public static final int ivErrorView = 2131297091;

  public static final int ivFailed = 2131297092;

  public static final int ivFile = 2131297093;

  public static final int ivFileType = 2131297094;

  public static final int ivFilterIndicator = 2131297095;

  public static final int ivFlash = 2131297096;

  public static final int ivFlowAvatar = 2131297097;

  public static final int ivGroupIndicator = 2131297098;

  public static final int ivHandWritting = 2131297099;

  public static final int ivHead = 2131297100;

  public static final int ivHeadUserIcon = 2131297101;

  public static final int ivIcon = 2131297102;

  public static final int ivLoading = 2131297103;

  public static final int ivLoginBack = 2131297104;

  public static final int ivLoginBackground = 2131297105;

  public static final int ivMailAttachment = 2131297106;

  public static final int ivMailIcon = 2131297107;

  public static final int ivMailState = 2131297108;

  public static final int ivMain = 2131297109;

  public static final int ivMainArrow = 2131297110;

  public static final int ivMainContactIcon = 2131297111;

  public static final int ivMatterCheck = 2131297112;

  public static final int ivMeetingQRCode = 2131297113;

  public static final int ivMessageState = 2131297114;

  public static final int ivMiddle = 2131297115;

  public static final int ivMobileCall = 2131297116;

  public static final int ivModuleSetting = 2131297117;

  public static final int ivModuleSettingSM = 2131297118;

  public static final int ivMokey = 2131297119;

  public static final int ivMore = 2131297120;

  public static final int ivMoreDetail = 2131297121;

  public static final int ivNetworkSetting = 2131297122;

  public static final int ivNew = 2131297123;

  public static final int ivOperator = 2131297124;

  public static final int ivPasswordDel = 2131297125;

  public static final int ivPositionCheck = 2131297126;

  public static final int ivQrCodeSwipe = 2131297127;

  public static final int ivQuick = 2131297128;

  public static final int ivQuickSM1 = 2131297129;

  public static final int ivQuickSM2 = 2131297130;

  public static final int ivQuickSM3 = 2131297131;

  public static final int ivQuickSM4 = 2131297132;

  public static final int ivRead = 2131297133;

  public static final int ivReply = 2131297134;

  public static final int ivRight = 2131297135;

  public static final int ivScan = 2131297136;

  public static final int ivScheduleIcon = 2131297137;

  public static final int ivSecurityNotification = 2131297138;

  public static final int ivSecurityRight = 2131297139;

  public static final int ivServerAddressDel = 2131297140;

  public static final int ivServerDel = 2131297141;

  public static final int ivServerPortDel = 2131297142;

  public static final int ivSmall = 2131297143;

  public static final int ivSplash = 2131297144;

  public static final int ivStatistics = 2131297145;

  public static final int ivTBCloseStateBG = 2131297146;

  public static final int ivTBOpenStateBG = 2131297147;

  public static final int ivTabIcon = 2131297148;

  public static final int ivTelCall = 2131297149;

  public static final int ivTransparent = 2131297150;

  public static final int ivUserIcon = 2131297151;

  public static final int ivVpnAccountDel = 2131297152;

  public static final int ivVpnPasswordDel = 2131297153;

  public static final int ivVpnServerDel = 2131297154;

  public static final int ivVpnServerPortDel = 2131297155;

  public static final int iv_admin = 2131297156;

  public static final int iv_avatar = 2131297157;

  public static final int iv_black = 2131297158;

  public static final int iv_call_icon = 2131297159;

  public static final int iv_collect = 2131297160;

  public static final int iv_dark_model = 2131297161;

  public static final int iv_expression = 2131297162;

  public static final int iv_face_checked = 2131297163;

  public static final int iv_fingerprint = 2131297164;

  public static final int iv_folder = 2131297165;

  public static final int iv_graphCode = 2131297166;

  public static final int iv_handsfree = 2131297167;

  public static final int iv_header_bar_background = 2131297168;

  public static final int iv_header_content_background = 2131297169;

  public static final int iv_icon = 2131297170;

  public static final int iv_lock_keyhole = 2131297171;

  public static final int iv_logo = 2131297172;

  public static final int iv_mute = 2131297173;

  public static final int iv_my_location = 2131297174;

  public static final int iv_native_auth_bg = 2131297175;

  public static final int iv_normal_model = 2131297176;

  public static final int iv_photo = 2131297177;

  public static final int iv_photo_layout = 2131297178;

  public static final int iv_switch_close = 2131297179;

  public static final int iv_switch_open = 2131297180;

  public static final int iv_unread_voice = 2131297181;

  public static final int iv_userhead = 2131297182;

  public static final int iv_voice = 2131297183;

  public static final int jcameraview = 2131297184;

  public static final int jpush_rid = 2131297185;

  public static final int jsViewPager = 2131297186;

  public static final int jumpToEnd = 2131297187;

  public static final int jumpToStart = 2131297188;

  public static final int key_enter_btn_forget = 2131297189;

  public static final int key_enter_btn_num0 = 2131297190;

  public static final int key_enter_btn_num1 = 2131297191;

  /**
   * num10 and num11 sort between num1 and num2. The values run num0 = 2131297190, num1 =
   * 2131297191, num10 = 2131297192, num11 = 2131297193, then num2 = 2131297194. Adding a button
   * index to num0 gives the wrong field from num2 onwards.
   */
  public static final int key_enter_btn_num10 = 2131297192;

  public static final int key_enter_btn_num11 = 2131297193;

  public static final int key_enter_btn_num2 = 2131297194;

  public static final int key_enter_btn_num3 = 2131297195;

  public static final int key_enter_btn_num4 = 2131297196;

  public static final int key_enter_btn_num5 = 2131297197;

  public static final int key_enter_btn_num6 = 2131297198;

  public static final int key_enter_btn_num7 = 2131297199;

  public static final int key_enter_btn_num8 = 2131297200;

  public static final int key_enter_btn_num9 = 2131297201;

  public static final int key_enter_imageView_close = 2131297202;

  public static final int key_enter_layout_keyboard = 2131297203;

  public static final int key_enter_layout_title = 2131297204;

  public static final int key_enter_textView_showInfo = 2131297205;

  public static final int key_enter_textView_tipMsg = 2131297206;

  public static final int key_enter_textView_title = 2131297207;

  public static final int key_enter_webView_showInfo = 2131297208;

  public static final int key_print_btn_cancel = 2131297209;

  public static final int key_print_btn_enterPwd = 2131297210;

  public static final int key_print_imageView_close = 2131297211;

  public static final int key_print_layout_keyboard = 2131297212;

  public static final int key_print_layout_title = 2131297213;

  public static final int key_print_textView_title = 2131297214;

  public static final int key_print_txtView_showInfo = 2131297215;

  public static final int key_print_txtView_tipMsg = 2131297216;

  public static final int key_print_webView_showInfo = 2131297217;

  public static final int knowledge_list_item_ll_name = 2131297218;

  public static final int knowledge_list_statusview = 2131297219;

  public static final int knowledge_main_relative_layout = 2131297220;

  public static final int knowledge_management_layout = 2131297221;

  public static final int knowledge_statusview = 2131297222;

  public static final int knowledge_upload_file_iv_add = 2131297223;

  public static final int knowledge_upload_file_iv_detail = 2131297224;

  public static final int knowledge_upload_file_ll_add = 2131297225;

  public static final int knowledge_upload_file_rl_add_file = 2131297226;

  public static final int knowledge_upload_file_tv_add_file = 2131297227;

  public static final int knowledge_upload_file_tv_title = 2131297228;

  public static final int labelGroup = 2131297229;

  public static final int labeled = 2131297230;

  public static final int large = 2131297231;

  public static final int largeLabel = 2131297232;

  public static final int lateTitle = 2131297233;

  public static final int launch_product_query = 2131297234;

  public static final int layout = 2131297235;

  public static final int layout2 = 2131297236;

  public static final int layoutAddCollectionFolder = 2131297237;

  public static final int layoutAttachmentBtn = 2131297238;

  public static final int layoutAttachmentEdit = 2131297239;

  public static final int layoutAttachments = 2131297240;

  public static final int layoutBig = 2131297241;

  public static final int layoutBlackList = 2131297242;

  public static final int layoutBottom = 2131297243;

  public static final int layoutBottomMenu = 2131297244;

  public static final int layoutCollaboration = 2131297245;

  public static final int layoutCollaborationDetail = 2131297246;

  public static final int layoutContactContainer = 2131297247;

  public static final int layoutContactSearch = 2131297248;

  public static final int layoutContent = 2131297249;

  public static final int layoutContentView = 2131297250;

  public static final int layoutDepartment = 2131297251;

  public static final int layoutDepartmentFilterContainer = 2131297252;

  public static final int layoutDownloadCompleted = 2131297253;

  public static final int layoutEmptyView = 2131297254;

  public static final int layoutErrorPrompt = 2131297255;

  public static final int layoutFaceDiscren = 2131297256;

  public static final int layoutFilterContainer = 2131297257;

  public static final int layoutFingerprint = 2131297258;

  public static final int layoutFragmentContainer = 2131297259;

  public static final int layoutGuideKnow = 2131297260;

  public static final int layoutLoading = 2131297261;

  public static final int layoutLogin = 2131297262;

  public static final int layoutMessageSearch = 2131297263;

  public static final int layoutMessageSearch_iv_microphone = 2131297264;

  public static final int layoutMessageSearch_rl_search = 2131297265;

  public static final int layoutMessageSearch_tv_search = 2131297266;

  public static final int layoutMiddle = 2131297267;

  public static final int layoutModule = 2131297268;

  public static final int layoutModuleHeaderV6 = 2131297269;

  public static final int layoutModuleHeaderV7 = 2131297270;

  public static final int layoutMoreSetting = 2131297271;

  public static final int layoutNext = 2131297272;

  public static final int layoutNotificationSetting = 2131297273;

  public static final int layoutOtherSetting = 2131297274;

  public static final int layoutOutTitle = 2131297275;

  public static final int layoutQuickView = 2131297276;

  public static final int layoutReply = 2131297277;

  public static final int layoutReplyContent = 2131297278;

  public static final int layoutReplyItemBottom = 2131297279;

  public static final int layoutRichContent = 2131297280;

  public static final int layoutScheduleDetailInfo = 2131297281;

  public static final int layoutScheduleList = 2131297282;

  public static final int layoutScheduleWeekNav = 2131297283;

  public static final int layoutSearch = 2131297284;

  public static final int layoutSelectionConfirm = 2131297285;

  public static final int layoutSendTime = 2131297286;

  public static final int layoutServerSetting = 2131297287;

  public static final int layoutSilenceEndTime = 2131297288;

  public static final int layoutSilenceMode = 2131297289;

  public static final int layoutSilenceStartTime = 2131297290;

  public static final int layoutSmall = 2131297291;

  public static final int layoutTBCloseStateView = 2131297292;

  public static final int layoutTBOpenStateView = 2131297293;

  public static final int layoutTimeAndReply = 2131297294;

  public static final int layoutUnDisplayApplication = 2131297295;

  public static final int layoutViewCount = 2131297296;

  public static final int layoutVpn = 2131297297;

  public static final int layoutVpnSetting = 2131297298;

  public static final int layoutWeekNav = 2131297299;

  public static final int layout_content = 2131297300;

  public static final int layout_finger_touch = 2131297301;

  public static final int layout_knowledge_create_and_upload = 2131297302;

  public static final int layout_knowledge_moremenu_tv_cancel = 2131297303;

  public static final int layout_knowledge_moremenu_tv_move = 2131297304;

  public static final int layout_knowledge_moremenu_tv_rename = 2131297305;

  public static final int layout_knowledge_rl_Search = 2131297306;

  public static final int layout_knowledge_search_iv_new_folder = 2131297307;

  public static final int layout_knowledge_search_iv_upload_file = 2131297308;

  public static final int layout_lock = 2131297309;

  public static final int layout_login = 2131297310;

  public static final int layout_popwindow_upload_file_iv_cancel = 2131297311;

  public static final int layout_popwindow_upload_file_rl_select_file = 2131297312;

  public static final int layout_popwindow_upload_file_rl_select_picter = 2131297313;

  public static final int layout_popwindow_upload_file_rl_take_photo = 2131297314;

  public static final int layout_popwindow_upload_file_view = 2131297315;

  public static final int layout_sheet_dialog = 2131297316;

  public static final int layout_view = 2131297317;

  public static final int leader_kanban_detail_layout = 2131297318;

  public static final int leader_kanban_num = 2131297319;

  public static final int left = 2131297320;

  public static final int leftBut = 2131297321;

  public static final int leftToRight = 2131297322;

  public static final int left_image = 2131297323;

  public static final int left_layout = 2131297324;

  public static final int left_name = 2131297325;

  public static final int left_user_icon = 2131297326;

  public static final int letter = 2131297327;

  public static final int letterListView = 2131297328;

  public static final int line = 2131297329;

  public static final int line1 = 2131297330;

  public static final int line3 = 2131297331;

  public static final int line_between_btn1_btn2 = 2131297332;

  public static final int line_bottom = 2131297333;

  public static final int linear = 2131297334;

  public static final int list = 2131297335;

  public static final int listLayout = 2131297336;

  public static final int listMode = 2131297337;

  public static final int listRefresh = 2131297338;

  /**
   * listView, listview and list_view (further down) are three separate IDs. Each layout has to use
   * the exact spelling its callers look up.
   */
  public static final int listView = 2131297339;

  public static final int listViewDepartment = 2131297340;

  public static final int listViewPersons = 2131297341;

  public static final int list_content_layout = 2131297342;

  public static final int list_content_tv = 2131297343;

  public static final int list_head_title = 2131297344;

  public static final int list_icon = 2131297345;

  public static final int list_itease_layout = 2131297346;

  public static final int list_item = 2131297347;

  public static final int list_layout = 2131297348;

  public static final int list_statusview = 2131297349;

  public static final int list_title_layout = 2131297350;

  public static final int list_title_tv = 2131297351;

  public static final int list_view = 2131297352;

  /**
   * Lowercase variant, distinct from listView (2131297339). The value 2131297353 is fourteen
   * entries later because 'V' sorts before 'v'.
   */
  public static final int listview = 2131297353;

  public static final int listview_layout = 2131297354;

  public static final int llBottomMenu = 2131297355;

  public static final int llBottomOperateView = 2131297356;

  public static final int llCopyAndBlind = 2131297357;

  public static final int llMail = 2131297358;

  public static final int llMainContentHolder = 2131297359;

  public static final int llPreview = 2131297360;

  public static final int ll_bottom_container = 2131297361;

  public static final int ll_btns = 2131297362;

  public static final int ll_coming_call = 2131297363;

  public static final int ll_loading = 2131297364;

  public static final int ll_login_account = 2131297365;

  public static final int ll_login_pwd = 2131297366;

  public static final int ll_manual = 2131297367;

  public static final int ll_name = 2131297368;

  public static final int ll_name_no_job = 2131297369;

  public static final int ll_surface_baseline = 2131297370;

  public static final int ll_time = 2131297371;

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

  public static final int locationListView = 2131297382;

  public static final int location_address = 2131297383;

  public static final int location_context = 2131297384;

  public static final int location_context_hint = 2131297385;

  public static final int location_image = 2131297386;

  public static final int location_month_summary_sub_item = 2131297387;

  public static final int location_name = 2131297388;

  public static final int location_popup_text = 2131297389;

  public static final int location_save_data = 2131297390;

  public static final int location_summar_head = 2131297391;

  public static final int location_title = 2131297392;

  public static final int location_track = 2131297393;

  public static final int location_track_icon = 2131297394;

  public static final int lockPatternView = 2131297395;

  public static final int login_zing_hint = 2131297396;

  public static final int login_zxing_icon = 2131297397;

  public static final int lower_prices = 2131297398;

  public static final int lv_association = 2131297399;

  public static final int lv_dialog_sheet = 2131297400;

  public static final int lv_directory = 2131297401;

  public static final int lv_directorytext = 2131297402;

  public static final int lv_newImport = 2131297403;

  public static final int lv_oldImport = 2131297404;

  public static final int lyAllowInvite = 2131297405;

  public static final int lyAttachment = 2131297406;

  public static final int lyAttachmentContent = 2131297407;

  public static final int lyAttachmentTitle = 2131297408;

  public static final int lyCCTitle = 2131297409;

  public static final int lyCCUser = 2131297410;

  public static final int lyContent = 2131297411;

  public static final int lyContent1 = 2131297412;

  public static final int lyContentView = 2131297413;

  public static final int lyDay = 2131297414;

  public static final int lyEmpty = 2131297415;

  public static final int lyEndTime = 2131297416;

  public static final int lyFlow = 2131297417;

  public static final int lyFrequency = 2131297418;

  public static final int lyHeadView = 2131297419;

  public static final int lyHideOpinion = 2131297420;

  public static final int lyMain = 2131297421;

  public static final int lyMonth = 2131297422;

  public static final int lyMoreDetail = 2131297423;

  public static final int lyNew = 2131297424;

  public static final int lyNotificationTitle = 2131297425;

  public static final int lyNotifier = 2131297426;

  public static final int lyOther = 2131297427;

  public static final int lyOtherDate = 2131297428;

  public static final int lyReceiver = 2131297429;

  public static final int lyReceiverTitle = 2131297430;

  public static final int lyRemindContent = 2131297431;

  public static final int lyRemindTime = 2131297432;

  public static final int lyRichContent = 2131297433;

  public static final int lySender = 2131297434;

  public static final int lySignInNumber = 2131297435;

  public static final int lyStartTime = 2131297436;

  public static final int lyStatTime = 2131297437;

  public static final int lyStatistics = 2131297438;

  public static final int lyToCollaboration = 2131297439;

  public static final int lyToSchedule = 2131297440;

  public static final int lyType = 2131297441;

  public static final int lyTypeContent = 2131297442;

  public static final int lyUserTitle = 2131297443;

  public static final int lyWaitSend = 2131297444;

  public static final int lyWeek = 2131297445;

  public static final int mButAutoBox = 2131297446;

  public static final int mButSignInRepidly = 2131297447;

  public static final int mEtDescribe = 2131297448;

  public static final int mEtTitle = 2131297449;

  public static final int mImgDeleteView = 2131297450;

  public static final int mImgHeadFront = 2131297451;

  public static final int mImgHeadNext = 2131297452;

  public static final int mImgIcon = 2131297453;

  public static final int mImgLeftIcon = 2131297454;

  public static final int mImgLocation = 2131297455;

  public static final int mImgPhotoView = 2131297456;

  public static final int mImgRightIcon = 2131297457;

  public static final int mImgUserIcon = 2131297458;

  public static final int mLayoutAddress = 2131297459;

  public static final int mLayoutContent = 2131297460;

  public static final int mLayoutCurrentMonth = 2131297461;

  public static final int mLayoutCustom = 2131297462;

  public static final int mLayoutDatePicker = 2131297463;

  public static final int mLayoutDayPicker = 2131297464;

  public static final int mLayoutEmptyView = 2131297465;

  public static final int mLayoutFragment = 2131297466;

  public static final int mLayoutHead = 2131297467;

  public static final int mLayoutListError = 2131297468;

  public static final int mLayoutMonthPicker = 2131297469;

  public static final int mLayoutMore = 2131297470;

  public static final int mLayoutNearbyError = 2131297471;

  public static final int mLayoutPresonal = 2131297472;

  public static final int mLayoutRemindUn = 2131297473;

  public static final int mLayoutSelect = 2131297474;

  public static final int mLayoutSetting = 2131297475;

  public static final int mLayoutSignIn = 2131297476;

  public static final int mLayoutTime = 2131297477;

  public static final int mLineAddress = 2131297478;

  public static final int mLineTime = 2131297479;

  public static final int mMonthSummaryBar = 2131297480;

  public static final int mMonthView = 2131297481;

  public static final int mProgressDayView = 2131297482;

  public static final int mRecyclerView = 2131297483;

  public static final int mRecyclerViewDate = 2131297484;

  public static final int mRecyclerViewPerson = 2131297485;

  public static final int mRlAutoLocation = 2131297486;

  public static final int mRobotFinish = 2131297487;

  public static final int mRobotLoadingTitle = 2131297488;

  public static final int mRobotSetting = 2131297489;

  public static final int mSayButton = 2131297490;

  public static final int mScrollView = 2131297491;

  public static final int mSwipeRefresh = 2131297492;

  public static final int mTabLayout = 2131297493;

  public static final int mTvAddress = 2131297494;

  public static final int mTvAttendanceTime = 2131297495;

  public static final int mTvCurrentMonth = 2131297496;

  public static final int mTvDayAbsenteeism = 2131297497;

  public static final int mTvDayEarly = 2131297498;

  public static final int mTvDayLate = 2131297499;

  public static final int mTvDayTitle = 2131297500;

  public static final int mTvDayaBsenceDuty = 2131297501;

  public static final int mTvDescribeNum = 2131297502;

  public static final int mTvError = 2131297503;

  public static final int mTvErrorLayout = 2131297504;

  public static final int mTvErrorSignIn = 2131297505;

  public static final int mTvHeadDay = 2131297506;

  public static final int mTvMonthStatisNum = 2131297507;

  public static final int mTvMonthTitle = 2131297508;

  public static final int mTvRemind = 2131297509;

  public static final int mTvServiceTime = 2131297510;

  public static final int mTvSetting = 2131297511;

  public static final int mTvSignSummary = 2131297512;

  public static final int mTvSubmit = 2131297513;

  public static final int mTvTime = 2131297514;

  public static final int mTvTitle = 2131297515;

  public static final int mTvTitleNums = 2131297516;

  public static final int mTvUserName = 2131297517;

  public static final int mTvYears = 2131297518;

  public static final int mViewPager = 2131297519;

  public static final int mVoiceButton = 2131297520;

  public static final int mWaveView = 2131297521;

  public static final int mWeekView = 2131297522;

  public static final int mail_tv = 2131297523;

  public static final int main_menu_layout = 2131297524;

  public static final int manualOnly = 2131297525;

  public static final int marker_icon = 2131297526;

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

  public static final int max_nums = 2131297547;

  public static final int media_actions = 2131297548;

  public static final int meeting_line = 2131297549;

  public static final int meeting_master = 2131297550;

  public static final int meeting_sign_date_time = 2131297551;

  public static final int mentioned = 2131297552;

  public static final int menuIcon = 2131297553;

  public static final int menuText = 2131297554;

  public static final int menu_item_image = 2131297555;

  public static final int menu_item_rl = 2131297556;

  public static final int menu_item_text = 2131297557;

  public static final int message = 2131297558;

  public static final int message_icon_tv = 2131297559;

  public static final int message_layout = 2131297560;

  public static final int message_list = 2131297561;

  public static final int message_top = 2131297562;

  public static final int messages_new = 2131297563;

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

  public static final int modify_button = 2131297574;

  public static final int modify_password_layout = 2131297575;

  public static final int modify_text = 2131297576;

  public static final int monthView = 2131297577;

  public static final int month_grid = 2131297578;

  public static final int month_navigation_bar = 2131297579;

  public static final int month_navigation_fragment_toggle = 2131297580;

  public static final int month_navigation_next = 2131297581;

  public static final int month_navigation_previous = 2131297582;

  public static final int month_text_view = 2131297583;

  public static final int month_title = 2131297584;

  public static final int more_item_title = 2131297585;

  public static final int more_layout = 2131297586;

  public static final int more_title = 2131297587;

  public static final int moreaction_menu = 2131297588;

  public static final int motion_base = 2131297589;

  public static final int move_layout = 2131297590;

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

  public static final int myItemView_contact = 2131297673;

  public static final int myItemView_favorite = 2131297674;

  public static final int myItemView_report = 2131297675;

  public static final int myItemView_subject = 2131297676;

  public static final int name = 2131297677;

  public static final int name_tv = 2131297678;

  public static final int nativeScheduleScrollView = 2131297679;

  public static final int native_auth_container = 2131297680;

  public static final int nav_controller_view_tag = 2131297681;

  public static final int nav_host_fragment_container = 2131297682;

  public static final int navigation = 2131297683;

  public static final int navigation_header_container = 2131297684;

  public static final int nestedScrollView = 2131297685;

  public static final int net_photo_bar = 2131297686;

  public static final int net_photoview = 2131297687;

  public static final int never = 2131297688;

  public static final int new_form_webview = 2131297689;

  public static final int newcollaborarion_ismodify_checkbox = 2131297690;

  public static final int newcollaborarion_ismodify_textview = 2131297691;

  public static final int newcollaborarion_ismodify_textview_layout = 2131297692;

  public static final int newcollaborarion_istrace_checkbox = 2131297693;

  public static final int newcollaboration_spinner = 2131297694;

  public static final int newfloder_icon = 2131297695;

  public static final int niuBiaWebView = 2131297696;

  public static final int nmsAttachmentsLayout = 2131297697;

  public static final int nmsAttendeeRecyclerView = 2131297698;

  public static final int nmsBtnRetry = 2131297699;

  public static final int nmsCustomTimeView = 2131297700;

  public static final int nmsDaySelection = 2131297701;

  public static final int nmsEmtpyView = 2131297702;

  public static final int nmsEtContent = 2131297703;

  public static final int nmsEtCustomRoom = 2131297704;

  public static final int nmsEtTitle = 2131297705;

  public static final int nmsIv1 = 2131297706;

  public static final int nmsIv2 = 2131297707;

  public static final int nmsIv3 = 2131297708;

  public static final int nmsIvAddAttachments = 2131297709;

  public static final int nmsIvAddAttendUsers = 2131297710;

  public static final int nmsIvAttend = 2131297711;

  public static final int nmsIvAvatar = 2131297712;

  public static final int nmsIvBack = 2131297713;

  public static final int nmsIvEmptyImage = 2131297714;

  public static final int nmsIvIcon = 2131297715;

  public static final int nmsIvInitiator = 2131297716;

  public static final int nmsIvMeetingAttendState = 2131297717;

  public static final int nmsIvMeetingDate = 2131297718;

  public static final int nmsIvMeetingLocation = 2131297719;

  public static final int nmsIvMeetingPrompt = 2131297720;

  public static final int nmsIvMeetingRoomState = 2131297721;

  public static final int nmsIvNotAttend = 2131297722;

  public static final int nmsIvReply = 2131297723;

  public static final int nmsIvState = 2131297724;

  public static final int nmsIvTimeLineHeader = 2131297725;

  public static final int nmsIvTimeTipsArrow = 2131297726;

  public static final int nmsIvUntreated = 2131297727;

  public static final int nmsIvUserIcon = 2131297728;

  public static final int nmsIvX = 2131297729;

  public static final int nmsLayout1 = 2131297730;

  public static final int nmsLayout2 = 2131297731;

  public static final int nmsLayout3 = 2131297732;

  public static final int nmsLayoutAttachments = 2131297733;

  public static final int nmsLayoutAttachmentsContainer = 2131297734;

  public static final int nmsLayoutAttend = 2131297735;

  public static final int nmsLayoutEmptyReply = 2131297736;

  public static final int nmsLayoutEndDate = 2131297737;

  public static final int nmsLayoutEndTime = 2131297738;

  public static final int nmsLayoutLocation = 2131297739;

  public static final int nmsLayoutMeetingCompere = 2131297740;

  public static final int nmsLayoutMeetingDetail = 2131297741;

  public static final int nmsLayoutMeetingInitiator = 2131297742;

  public static final int nmsLayoutMeetingLocation = 2131297743;

  public static final int nmsLayoutMeetingPrompt = 2131297744;

  public static final int nmsLayoutMeetingRecord = 2131297745;

  public static final int nmsLayoutMeetingRoomBook = 2131297746;

  public static final int nmsLayoutMeetingSearch = 2131297747;

  public static final int nmsLayoutMeetingType = 2131297748;

  public static final int nmsLayoutNotAttend = 2131297749;

  public static final int nmsLayoutQuantumContainer = 2131297750;

  public static final int nmsLayoutRecently = 2131297751;

  public static final int nmsLayoutRecentlyUp = 2131297752;

  public static final int nmsLayoutSelectedDay = 2131297753;

  public static final int nmsLayoutSelectionFragment = 2131297754;

  public static final int nmsLayoutStartDate = 2131297755;

  public static final int nmsLayoutStartEndTime = 2131297756;

  public static final int nmsLayoutStartTime = 2131297757;

  public static final int nmsLayoutSubReply = 2131297758;

  public static final int nmsLayoutTimeQuantum = 2131297759;

  public static final int nmsLayoutUntreated = 2131297760;

  public static final int nmsMeetingMine = 2131297761;

  public static final int nmsMeetingMineRoom = 2131297762;

  public static final int nmsMonthSplitLine = 2131297763;

  public static final int nmsProgressBar = 2131297764;

  public static final int nmsRVAttachments = 2131297765;

  public static final int nmsRVAttendUsers = 2131297766;

  public static final int nmsRecyclerView = 2131297767;

  public static final int nmsReplyRecyclerView = 2131297768;

  public static final int nmsRoomIndicator = 2131297769;

  public static final int nmsScrollView = 2131297770;

  public static final int nmsStatusView = 2131297771;

  public static final int nmsTabLayout = 2131297772;

  public static final int nmsTimeLine = 2131297773;

  public static final int nmsTimeQuantumLayout = 2131297774;

  public static final int nmsTimeType = 2131297775;

  public static final int nmsTimeTypeAcrossDay = 2131297776;

  public static final int nmsTimeTypeSameDay = 2131297777;

  public static final int nmsTimeView = 2131297778;

  public static final int nmsTimeWheelView = 2131297779;

  public static final int nmsTv1 = 2131297780;

  public static final int nmsTv2 = 2131297781;

  public static final int nmsTv3 = 2131297782;

  public static final int nmsTvAdmin = 2131297783;

  public static final int nmsTvAttachmentCount = 2131297784;

  public static final int nmsTvAttachmentName = 2131297785;

  public static final int nmsTvAttend = 2131297786;

  public static final int nmsTvAttendUserCount = 2131297787;

  public static final int nmsTvAttendeeDelTip = 2131297788;

  public static final int nmsTvBadge = 2131297789;

  public static final int nmsTvBookEndTime = 2131297790;

  public static final int nmsTvBookStartTime = 2131297791;

  public static final int nmsTvCancel = 2131297792;

  public static final int nmsTvCompere = 2131297793;

  public static final int nmsTvConfirm = 2131297794;

  public static final int nmsTvContent = 2131297795;

  public static final int nmsTvContentCounter = 2131297796;

  public static final int nmsTvCreateMeeting = 2131297797;

  public static final int nmsTvDay = 2131297798;

  public static final int nmsTvDurationTime = 2131297799;

  public static final int nmsTvEmptyText = 2131297800;

  public static final int nmsTvEndDate = 2131297801;

  public static final int nmsTvEndTime = 2131297802;

  public static final int nmsTvForwardDay = 2131297803;

  public static final int nmsTvLocation = 2131297804;

  public static final int nmsTvMeetingAttachmentSize = 2131297805;

  public static final int nmsTvMeetingAttend = 2131297806;

  public static final int nmsTvMeetingCancel = 2131297807;

  public static final int nmsTvMeetingCompere = 2131297808;

  public static final int nmsTvMeetingContent = 2131297809;

  public static final int nmsTvMeetingDate = 2131297810;

  public static final int nmsTvMeetingEndTime = 2131297811;

  public static final int nmsTvMeetingInitiator = 2131297812;

  public static final int nmsTvMeetingLocation = 2131297813;

  public static final int nmsTvMeetingModify = 2131297814;

  public static final int nmsTvMeetingNotAttend = 2131297815;

  public static final int nmsTvMeetingProcessState = 2131297816;

  public static final int nmsTvMeetingPrompt = 2131297817;

  public static final int nmsTvMeetingRecord = 2131297818;

  public static final int nmsTvMeetingReply = 2131297819;

  public static final int nmsTvMeetingRoom = 2131297820;

  public static final int nmsTvMeetingRoomBook = 2131297821;

  public static final int nmsTvMeetingRoomDetail = 2131297822;

  public static final int nmsTvMeetingRoomLocation = 2131297823;

  public static final int nmsTvMeetingRoomName = 2131297824;

  public static final int nmsTvMeetingRoomUseUp = 2131297825;

  public static final int nmsTvMeetingStartTime = 2131297826;

  public static final int nmsTvMeetingStatistics = 2131297827;

  public static final int nmsTvMeetingTime = 2131297828;

  public static final int nmsTvMeetingTitle = 2131297829;

  public static final int nmsTvMeetingType = 2131297830;

  public static final int nmsTvMonth = 2131297831;

  public static final int nmsTvName = 2131297832;

  public static final int nmsTvNextDay = 2131297833;

  public static final int nmsTvNotAttend = 2131297834;

  public static final int nmsTvPromptTimes = 2131297835;

  public static final int nmsTvRecently = 2131297836;

  public static final int nmsTvRecentlyUp = 2131297837;

  public static final int nmsTvRecorder = 2131297838;

  public static final int nmsTvRefreshStatus = 2131297839;

  public static final int nmsTvRemark = 2131297840;

  public static final int nmsTvReplySubTitle = 2131297841;

  public static final int nmsTvRightText = 2131297842;

  public static final int nmsTvSeats = 2131297843;

  public static final int nmsTvSelectedDay = 2131297844;

  public static final int nmsTvSelectionTitle = 2131297845;

  public static final int nmsTvSettings = 2131297846;

  public static final int nmsTvSize = 2131297847;

  public static final int nmsTvStartDate = 2131297848;

  public static final int nmsTvStartEndTime = 2131297849;

  public static final int nmsTvStartTime = 2131297850;

  public static final int nmsTvStartTimeSupplement = 2131297851;

  public static final int nmsTvTime = 2131297852;

  public static final int nmsTvTime2 = 2131297853;

  public static final int nmsTvTimeTips = 2131297854;

  public static final int nmsTvTitle = 2131297855;

  public static final int nmsTvUntreated = 2131297856;

  public static final int nmsTvUserName = 2131297857;

  public static final int nmsViewPager = 2131297858;

  public static final int nmsWheelSelectionView = 2131297859;

  public static final int nmsllMeetingTime = 2131297860;

  public static final int noScroll = 2131297861;

  public static final int no_sign_range = 2131297862;

  public static final int node_dispose_text = 2131297863;

  public static final int node_layout = 2131297864;

  public static final int none = 2131297865;

  public static final int normal = 2131297866;

  public static final int not_Participate_no = 2131297867;

  public static final int notificationListView = 2131297868;

  public static final int notification_background = 2131297869;

  public static final int notification_list_item_checkbox = 2131297870;

  public static final int notification_main_column = 2131297871;

  public static final int notification_main_column_container = 2131297872;

  public static final int notifiction_layout = 2131297873;

  public static final int num_icon_bg = 2131297874;

  public static final int off = 2131297875;

  public static final int office_phone_tv = 2131297876;

  public static final int ok = 2131297877;

  public static final int on = 2131297878;

  public static final int onAttachStateChangeListener = 2131297879;

  public static final int onDateChanged = 2131297880;

  public static final int one = 2131297881;

  public static final int one_me = 2131297882;

  public static final int open_layout = 2131297883;

  public static final int open_setting = 2131297884;

  public static final int opposite_surface = 2131297885;

  public static final int outline = 2131297886;

  public static final int outward = 2131297887;

  public static final int overlaylist = 2131297888;

  public static final int overlaytext = 2131297889;

  public static final int packed = 2131297890;

  public static final int pager_view = 2131297891;

  public static final int panel = 2131297892;

  public static final int panelContent = 2131297893;

  public static final int panelHandle = 2131297894;

  public static final int parallax = 2131297895;

  public static final int parent = 2131297896;

  public static final int parentPanel = 2131297897;

  public static final int parentRelative = 2131297898;

  public static final int parent_matrix = 2131297899;

  public static final int particularContentView = 2131297900;

  public static final int particularHeadView = 2131297901;

  public static final int particular_cordova_but = 2131297902;

  public static final int particular_cordova_layout = 2131297903;

  public static final int password_check = 2131297904;

  public static final int password_toggle = 2131297905;

  public static final int path = 2131297906;

  public static final int pathRelative = 2131297907;

  public static final int path_textview = 2131297908;

  public static final int pb_load_local = 2131297909;

  public static final int peekHeight = 2131297910;

  public static final int percent = 2131297911;

  public static final int percentage = 2131297912;

  public static final int personSelect = 2131297913;

  public static final int person_char = 2131297914;

  public static final int person_char_layout = 2131297915;

  public static final int person_checked = 2131297916;

  public static final int person_icon = 2131297917;

  public static final int person_name = 2131297918;

  public static final int person_post = 2131297919;

  public static final int personal_introduction_layout = 2131297920;

  public static final int personandpost_Layout = 2131297921;

  public static final int personselect = 2131297922;

  public static final int photo_view = 2131297923;

  public static final int photoimage = 2131297924;

  public static final int picker_reset_bnt = 2131297925;

  public static final int picker_sure_bnt = 2131297926;

  public static final int picker_title_layout = 2131297927;

  public static final int picker_title_tv = 2131297928;

  /**
   * Zero-padded suffixes 01 to 05 keep text order equal to numeric order. Even so, these values
   * stay adjacent (2131297929 to 2131297933) only while nothing else sorts between them.
   */
  public static final int picker_wheelview01 = 2131297929;

  public static final int picker_wheelview02 = 2131297930;

  public static final int picker_wheelview03 = 2131297931;

  public static final int picker_wheelview04 = 2131297932;

  public static final int picker_wheelview05 = 2131297933;

  public static final int pin = 2131297934;

  public static final int planList = 2131297935;

  public static final int planStatisticsItem = 2131297936;

  public static final int planWebView = 2131297937;

  public static final int plan_dept = 2131297938;

  public static final int plan_icon = 2131297939;

  public static final int plan_name = 2131297940;

  public static final int play_last = 2131297941;

  public static final int play_layout = 2131297942;

  public static final int play_next = 2131297943;

  public static final int play_state = 2131297944;

  public static final int play_voice_icon = 2131297945;

  public static final int popupwindow_line = 2131297946;

  public static final int port = 2131297947;

  public static final int portLayout = 2131297948;

  public static final int position = 2131297949;

  public static final int postLayout = 2131297950;

  public static final int preogress = 2131297951;

  public static final int preview_view = 2131297952;

  public static final int primary_menu = 2131297953;

  public static final int primary_menu_container = 2131297954;

  public static final int privacyImg = 2131297955;

  public static final int privacyLayout = 2131297956;

  public static final int privacyPolicy = 2131297957;

  public static final int privacyTv = 2131297958;

  public static final int privacyUser = 2131297959;

  public static final int privacy_layout = 2131297960;

  public static final int private_phone_tv = 2131297961;

  public static final int progressBar = 2131297962;

  public static final int progress_bar = 2131297963;

  public static final int progress_circular = 2131297964;

  public static final int progress_horizontal = 2131297965;

  public static final int progress_view = 2131297966;

  public static final int progressh = 2131297967;

  public static final int prompSubTitle = 2131297968;

  public static final int prompTitle = 2131297969;

  public static final int public_time = 2131297970;

  public static final int pullDownFromTop = 2131297971;

  public static final int pullFromEnd = 2131297972;

  public static final int pullFromStart = 2131297973;

  public static final int pullUpFromBottom = 2131297974;

  public static final int pull_to_refresh_image = 2131297975;

  public static final int pull_to_refresh_progress = 2131297976;

  public static final int pull_to_refresh_sub_text = 2131297977;

  public static final int pull_to_refresh_text = 2131297978;

  public static final int quickGridView = 2131297979;

  public static final int quit = 2131297980;

  public static final int radio = 2131297981;

  public static final int radio_btn = 2131297982;

  public static final int randcode_imgError = 2131297983;

  public static final int ratio = 2131297984;

  public static final int read = 2131297985;

  public static final int read_state = 2131297986;

  public static final int receiver = 2131297987;

  public static final int receiverListView = 2131297988;

  public static final int recording_hint = 2131297989;

  public static final int rect = 2131297990;

  public static final int rectangle = 2131297991;

  public static final int rectangles = 2131297992;

  public static final int recyclerView = 2131297993;

  public static final int recycler_view = 2131297994;

  public static final int recycler_weather = 2131297995;

  public static final int recyclerview = 2131297996;

  public static final int red_point = 2131297997;

  public static final int refresh_layout = 2131297998;

  public static final int related_item_time = 2131297999;

  public static final int related_item_title = 2131298000;

  public static final int related_list = 2131298001;

  public static final int related_tips_layout = 2131298002;

  public static final int relativeElegantLayout = 2131298003;

  public static final int relativeLayout1 = 2131298004;

  public static final int relative_layout = 2131298005;

  public static final int rename_layout = 2131298006;

  public static final int replay_attachment = 2131298007;

  public static final int replyActionButton = 2131298008;

  public static final int replyAttachmentContent = 2131298009;

  public static final int replyChildAttachmentContent = 2131298010;

  public static final int replyListView = 2131298011;

  public static final int replyView = 2131298012;

  public static final int restart_preview = 2131298013;

  public static final int return_scan_result = 2131298014;

  public static final int reverseSawtooth = 2131298015;

  public static final int richEditor = 2131298016;

  public static final int richLine = 2131298017;

  public static final int richTextToolBar = 2131298018;

  public static final int riddle_answer = 2131298019;

  public static final int right = 2131298020;

  public static final int rightBut = 2131298021;

  public static final int rightToLeft = 2131298022;

  public static final int right_icon = 2131298023;

  public static final int right_image = 2131298024;

  public static final int right_layout = 2131298025;

  public static final int right_side = 2131298026;

  public static final int right_user_icon = 2131298027;

  public static final int rlAboutUs = 2131298028;

  public static final int rlActive = 2131298029;

  public static final int rlApprovalItemContent = 2131298030;

  public static final int rlAutoSyncSchedule = 2131298031;

  public static final int rlBackToStartNode = 2131298032;

  public static final int rlChangePw = 2131298033;

  public static final int rlClearCache = 2131298034;

  public static final int rlCollection = 2131298035;

  public static final int rlDownloadManager = 2131298036;

  public static final int rlFeedback = 2131298037;

  public static final int rlGesture = 2131298038;

  public static final int rlHelp = 2131298039;

  public static final int rlMoidfyFePw = 2131298040;

  public static final int rlMokey = 2131298041;

  public static final int rlRecommend = 2131298042;

  public static final int rlReplyBottom = 2131298043;

  public static final int rlReset = 2131298044;

  public static final int rlReturnToThisNode = 2131298045;

  public static final int rlSearchFrameDelete = 2131298046;

  public static final int rlSetting = 2131298047;

  public static final int rlShare = 2131298048;

  public static final int rlTvTime = 2131298049;

  public static final int rlWait = 2131298050;

  public static final int rl_bottom = 2131298051;

  public static final int rl_change_dark_mode = 2131298052;

  public static final int rl_change_group_name = 2131298053;

  public static final int rl_changeowner = 2131298054;

  public static final int rl_dark = 2131298055;

  public static final int rl_dark_mode = 2131298056;

  public static final int rl_face = 2131298057;

  public static final int rl_face_btn_set_mode_keyboard = 2131298058;

  public static final int rl_feedback = 2131298059;

  public static final int rl_mute = 2131298060;

  public static final int rl_normal = 2131298061;

  public static final int rl_privacy = 2131298062;

  public static final int rl_root = 2131298063;

  public static final int rl_search = 2131298064;

  public static final int rl_switch_block_groupmsg = 2131298065;

  public static final int rl_title = 2131298066;

  public static final int rl_userhead = 2131298067;

  public static final int robot_item_line = 2131298068;

  public static final int rocker_view = 2131298069;

  public static final int root = 2131298070;

  public static final int rootLayout = 2131298071;

  public static final int root_layout = 2131298072;

  public static final int rotate = 2131298073;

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
   * scankit_decode and the plain decode earlier are unrelated values: 2131298086 against
   * 2131296629. Sharing a suffix does not make two names share an ID.
   */
  public static final int scankit_decode = 2131298086;

  public static final int scankit_decode_failed = 2131298087;

  public static final int scankit_decode_succeeded = 2131298088;

  public static final int scankit_launch_product_query = 2131298089;

  public static final int scankit_quit = 2131298090;

  public static final int scankit_restart_preview = 2131298091;

  public static final int scankit_return_scan_result = 2131298092;

  public static final int scheduleEndTime = 2131298093;

  public static final int schedulePromptTime = 2131298094;

  public static final int scheduleRepeatTime = 2131298095;

  public static final int scheduleSharePerson = 2131298096;

  public static final int scheduleStartTime = 2131298097;

  public static final int scheduleTypeView = 2131298098;

  public static final int scheduleWebView = 2131298099;

  public static final int screen = 2131298100;

  public static final int scroll = 2131298101;

  public static final int scrollIndicatorDown = 2131298102;

  public static final int scrollIndicatorUp = 2131298103;

  public static final int scrollLayout = 2131298104;

  public static final int scrollView = 2131298105;

  public static final int scroll_view = 2131298106;

  public static final int scrollable = 2131298107;

  public static final int scrollview = 2131298108;

  public static final int searchBar = 2131298109;

  public static final int searchBarTransformer = 2131298110;

  public static final int search_badge = 2131298111;

  public static final int search_bar = 2131298112;

  public static final int search_button = 2131298113;

  public static final int search_close_btn = 2131298114;

  public static final int search_edit_frame = 2131298115;

  public static final int search_edittext = 2131298116;

  public static final int search_et = 2131298117;

  public static final int search_go_btn = 2131298118;

  public static final int search_icon = 2131298119;

  public static final int search_inside_bar = 2131298120;

  public static final int search_layout = 2131298121;

  public static final int search_line = 2131298122;

  public static final int search_mag_icon = 2131298123;

  public static final int search_plate = 2131298124;

  public static final int search_src_text = 2131298125;

  public static final int search_voice_btn = 2131298126;

  public static final int secondary_prices = 2131298127;

  public static final int security_background = 2131298128;

  public static final int seek_bar = 2131298129;

  public static final int seek_bar_layout = 2131298130;

  public static final int seek_progress = 2131298131;

  public static final int seekbar_y_detal = 2131298132;

  public static final int select = 2131298133;

  public static final int select_dialog_listview = 2131298134;

  public static final int selected = 2131298135;

  public static final int selected_user_delete = 2131298136;

  public static final int selected_user_icon = 2131298137;

  public static final int selection_type = 2131298138;

  public static final int send_mail_btn = 2131298139;

  public static final int send_sms_btn = 2131298140;

  public static final int send_user = 2131298141;

  public static final int send_user_info_layout = 2131298142;

  public static final int send_voice_person = 2131298143;

  public static final int separator = 2131298144;

  public static final int service = 2131298145;

  public static final int setting_im = 2131298146;

  public static final int setting_message = 2131298147;

  public static final int setting_notification = 2131298148;

  public static final int setting_title = 2131298149;

  public static final int shadowView = 2131298150;

  public static final int share_item_bottom = 2131298151;

  public static final int share_item_icon_layout = 2131298152;

  public static final int share_item_layout = 2131298153;

  public static final int share_item_tv = 2131298154;

  public static final int share_layout = 2131298155;

  public static final int share_listview = 2131298156;

  public static final int share_tv = 2131298157;

  public static final int shortcut = 2131298158;

  public static final int should_be_num = 2131298159;

  public static final int showCustom = 2131298160;

  public static final int showHome = 2131298161;

  public static final int showTitle = 2131298162;

  public static final int show_email_lyt = 2131298163;

  public static final int show_map = 2131298164;

  public static final int show_more = 2131298165;

  public static final int show_no_contact_info_lyt = 2131298166;

  public static final int show_office_phone_lyt = 2131298167;

  public static final int show_private_phone_lyt = 2131298168;

  public static final int show_progress_lyt = 2131298169;

  public static final int show_track = 2131298170;

  public static final int sidebar = 2131298171;

  public static final int signInMain = 2131298172;

  public static final int signInRecord = 2131298173;

  public static final int signInStatistics = 2131298174;

  public static final int sign_in_interval_icon = 2131298175;

  public static final int sign_in_interval_layout = 2131298176;

  public static final int sign_in_interval_time = 2131298177;

  public static final int signature = 2131298178;

  public static final int sin = 2131298179;

  public static final int skipCollapsed = 2131298180;

  public static final int slide = 2131298181;

  public static final int small = 2131298182;

  public static final int smallLabel = 2131298183;

  public static final int snackbar_action = 2131298184;

  public static final int snackbar_text = 2131298185;

  public static final int snap = 2131298186;

  public static final int snapMargins = 2131298187;

  public static final int sound_layout = 2131298188;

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

  public static final int start_create_btn = 2131298204;

  public static final int start_date_btn = 2131298205;

  public static final int start_date_group = 2131298206;

  public static final int start_layout = 2131298207;

  public static final int start_station = 2131298208;

  public static final int start_time = 2131298209;

  public static final int start_time_hm = 2131298210;

  public static final int start_time_layout = 2131298211;

  public static final int start_update = 2131298212;

  public static final int staticLayout = 2131298213;

  public static final int staticPostLayout = 2131298214;

  public static final int statisticsList = 2131298215;

  public static final int status = 2131298216;

  public static final int status_bar_latest_event_content = 2131298217;

  public static final int statusview = 2131298218;

  public static final int stop = 2131298219;

  public static final int stretch = 2131298220;

  public static final int subDepartmentListView = 2131298221;

  public static final int subReply = 2131298222;

  public static final int submenuarrow = 2131298223;

  public static final int submit = 2131298224;

  public static final int submit_area = 2131298225;

  public static final int submit_layout = 2131298226;

  public static final int subscriptLayout = 2131298227;

  public static final int successHint = 2131298228;

  public static final int super_prices = 2131298229;

  public static final int surfaceView = 2131298230;

  public static final int swbHideOpinion = 2131298231;

  public static final int swbTrace = 2131298232;

  public static final int swbWait = 2131298233;

  public static final int swing_card = 2131298234;

  public static final int swipeBackLayout = 2131298235;

  public static final int swipeRefresh = 2131298236;

  public static final int swipeRefreshLayout = 2131298237;

  public static final int swipe_layout = 2131298238;

  public static final int switchDeleteMsgWhenExist = 2131298239;

  public static final int switchFaceDiscren = 2131298240;

  public static final int switchFingerprint = 2131298241;

  public static final int switchMsgSound = 2131298242;

  public static final int switchMsgVibrate = 2131298243;

  public static final int switchReceiveNewMsg = 2131298244;

  public static final int switchShowNotification = 2131298245;

  public static final int switchSilence = 2131298246;

  public static final int switchSilenceMode = 2131298247;

  public static final int switchSpeakerOn = 2131298248;

  public static final int switch_btn = 2131298249;

  public static final int switch_layout = 2131298250;

  public static final int switcher = 2131298251;

  public static final int systemMessage = 2131298252;

  public static final int tabLayout = 2131298253;

  public static final int tabMode = 2131298254;

  public static final int tab_bar = 2131298255;

  public static final int tab_container = 2131298256;

  public static final int tagBlindCopy = 2131298257;

  public static final int tagCopyTo = 2131298258;

  public static final int tagEditText = 2131298259;

  public static final int tagRecipients = 2131298260;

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

  public static final int takephoto_show = 2131298274;

  public static final int taskMessage = 2131298275;

  public static final int temp_range = 2131298276;

  public static final int test_checkbox_android_button_tint = 2131298277;

  public static final int test_checkbox_app_button_tint = 2131298278;

  public static final int test_radiobutton_android_button_tint = 2131298279;

  public static final int test_radiobutton_app_button_tint = 2131298280;

  public static final int text = 2131298281;

  public static final int text1 = 2131298282;

  public static final int text2 = 2131298283;

  public static final int textEnd = 2131298284;

  public static final int textSpacerNoButtons = 2131298285;

  public static final int textSpacerNoTitle = 2131298286;

  public static final int textStart = 2131298287;

  public static final int textTop = 2131298288;

  public static final int textView = 2131298289;

  public static final int textView2 = 2131298290;

  public static final int textView7 = 2131298291;

  public static final int textWatcher = 2131298292;

  public static final int text_error = 2131298293;

  public static final int text_hint = 2131298294;

  public static final int text_input_end_icon = 2131298295;

  public static final int text_input_error_icon = 2131298296;

  public static final int text_input_start_icon = 2131298297;

  public static final int text_layout = 2131298298;

  public static final int text_nums = 2131298299;

  public static final int text_size = 2131298300;

  public static final int text_title = 2131298301;

  public static final int textinput_counter = 2131298302;

  public static final int textinput_error = 2131298303;

  public static final int textinput_helper_text = 2131298304;

  public static final int textinput_placeholder = 2131298305;

  public static final int textinput_prefix_text = 2131298306;

  public static final int textinput_suffix_text = 2131298307;

  public static final int texture_map_fragment = 2131298308;

  public static final int the_contact_item_icon_tv = 2131298309;

  public static final int the_contact_relative_search = 2131298310;

  public static final int the_contact_search_item_icon = 2131298311;

  public static final int the_contact_search_relative = 2131298312;

  public static final int the_content_item_icon = 2131298313;

  public static final int the_content_item_icon1 = 2131298314;

  public static final int the_content_item_icon2 = 2131298315;

  public static final int the_content_item_icon3 = 2131298316;

  public static final int the_content_item_icon4 = 2131298317;

  public static final int the_content_item_icon5 = 2131298318;

  public static final int the_content_item_icon_layout = 2131298319;

  public static final int the_content_item_right = 2131298320;

  public static final int the_content_item_tv3 = 2131298321;

  public static final int theconatct_layout = 2131298322;

  public static final int three = 2131298323;

  public static final int time = 2131298324;

  public static final int time_display = 2131298325;

  public static final int time_display_background = 2131298326;

  public static final int time_picker = 2131298327;

  public static final int time_picker_dialog = 2131298328;

  public static final int time_picker_header = 2131298329;

  public static final int time_picker_view = 2131298330;

  public static final int timestamp = 2131298331;

  /**
   * One name maps to one value for the whole package. Every layout that declares `title` produces
   * this same number. A lookup therefore depends on which view hierarchy it searches, not on the
   * ID alone.
   */
  public static final int title = 2131298332;

  public static final int titleDividerNoCustom = 2131298333;

  public static final int title_back = 2131298334;

  public static final int title_bar_shadow_view = 2131298335;

  public static final int title_button = 2131298336;

  public static final int title_layout = 2131298337;

  public static final int title_num = 2131298338;

  public static final int title_scan = 2131298339;

  public static final int title_template = 2131298340;

  public static final int title_text = 2131298341;

  public static final int title_top = 2131298342;

  public static final int title_voice_input_edit = 2131298343;

  public static final int title_voice_input_mic_bnt = 2131298344;

  public static final int titlebar = 2131298345;

  public static final int titlebar_iv_left = 2131298346;

  public static final int titlebar_iv_right = 2131298347;

  public static final int titlebar_tv = 2131298348;

  public static final int titlebar_tv_left = 2131298349;

  public static final int titlebar_tv_right = 2131298350;

  public static final int to_reset_password_layout = 2131298351;

  public static final int toast_hint = 2131298352;

  public static final int toggle = 2131298353;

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

  public static final int top_line = 2131298366;

  public static final int touch_outside = 2131298367;

  public static final int tow_me = 2131298368;

  public static final int train_icon = 2131298369;

  public static final int train_no = 2131298370;

  public static final int train_text = 2131298371;

  public static final int transitionToEnd = 2131298372;

  public static final int transitionToStart = 2131298373;

  public static final int transition_current_scene = 2131298374;

  public static final int transition_layout_save = 2131298375;

  public static final int transition_position = 2131298376;

  public static final int transition_scene_layoutid_cache = 2131298377;

  public static final int transition_transform = 2131298378;

  public static final int triangle = 2131298379;

  public static final int tt_layout = 2131298380;

  public static final int tvAddBlackList = 2131298381;

  public static final int tvAddress = 2131298382;

  public static final int tvApprovalImportant = 2131298383;

  public static final int tvApprovalItemAuthor = 2131298384;

  public static final int tvApprovalItemDate = 2131298385;

  public static final int tvApprovalItemTitle = 2131298386;

  public static final int tvAtMeInGroup = 2131298387;

  public static final int tvAttachment = 2131298388;

  public static final int tvAttachmentSize = 2131298389;

  public static final int tvBig = 2131298390;

  public static final int tvBlackListPrompt = 2131298391;

  public static final int tvButton1 = 2131298392;

  public static final int tvButton2 = 2131298393;

  public static final int tvButton3 = 2131298394;

  public static final int tvButton4 = 2131298395;

  public static final int tvButton5 = 2131298396;

  public static final int tvButton6 = 2131298397;

  public static final int tvCCUser = 2131298398;

  public static final int tvCacheSize = 2131298399;

  public static final int tvCancel = 2131298400;

  public static final int tvCategory = 2131298401;

  public static final int tvClearChatRecord = 2131298402;

  public static final int tvCollection = 2131298403;

  public static final int tvCollectionName = 2131298404;

  public static final int tvCollectionTime = 2131298405;

  public static final int tvCollectionTitle = 2131298406;

  public static final int tvCommonWord = 2131298407;

  public static final int tvCompany = 2131298408;

  public static final int tvConfirm = 2131298409;

  public static final int tvConnectContact = 2131298410;

  public static final int tvContactLoading = 2131298411;

  public static final int tvContent = 2131298412;

  public static final int tvCopy = 2131298413;

  public static final int tvCount = 2131298414;

  public static final int tvDate = 2131298415;

  public static final int tvDayNum = 2131298416;

  public static final int tvDefault = 2131298417;

  public static final int tvDelete = 2131298418;

  public static final int tvDeleteSelectedCount = 2131298419;

  public static final int tvDepartment = 2131298420;

  public static final int tvDepartmentName = 2131298421;

  public static final int tvDisplayDetail = 2131298422;

  public static final int tvEdit = 2131298423;

  public static final int tvEmail = 2131298424;

  public static final int tvEmailBoxType = 2131298425;

  public static final int tvEmailNumber = 2131298426;

  public static final int tvEmpty = 2131298427;

  public static final int tvEmptyText = 2131298428;

  public static final int tvEndTime = 2131298429;

  public static final int tvEndTimeMd = 2131298430;

  public static final int tvEndTimeY = 2131298431;

  public static final int tvEnter = 2131298432;

  public static final int tvErrorText = 2131298433;

  public static final int tvExternalCompany = 2131298434;

  public static final int tvFileName = 2131298435;

  public static final int tvFileSize = 2131298436;

  public static final int tvFileTime = 2131298437;

  public static final int tvFilter = 2131298438;

  public static final int tvFlow = 2131298439;

  public static final int tvFlowName = 2131298440;

  public static final int tvFlowState = 2131298441;

  public static final int tvForgetPassword = 2131298442;

  public static final int tvForward = 2131298443;

  public static final int tvGestureLabel = 2131298444;

  public static final int tvGesturePrompt = 2131298445;

  public static final int tvHeadNodeName = 2131298446;

  public static final int tvHeadSendTime = 2131298447;

  public static final int tvHeadSendUser = 2131298448;

  public static final int tvHeadTitle = 2131298449;

  public static final int tvHeadUser = 2131298450;

  public static final int tvHint = 2131298451;

  public static final int tvImportant = 2131298452;

  public static final int tvLabel = 2131298453;

  public static final int tvLetter = 2131298454;

  public static final int tvLoadingLabel = 2131298455;

  public static final int tvLogin = 2131298456;

  public static final int tvMailBox = 2131298457;

  public static final int tvMailBtn1 = 2131298458;

  public static final int tvMailBtn2 = 2131298459;

  public static final int tvMailBtn3 = 2131298460;

  public static final int tvMailContent = 2131298461;

  public static final int tvMailDate = 2131298462;

  public static final int tvMailSendTime = 2131298463;

  public static final int tvMailSender = 2131298464;

  public static final int tvMailTime = 2131298465;

  public static final int tvMailTitle = 2131298466;

  public static final int tvMailparticipant = 2131298467;

  public static final int tvMain = 2131298468;

  public static final int tvMainName = 2131298469;

  public static final int tvMainSubName = 2131298470;

  public static final int tvMainTagName = 2131298471;

  public static final int tvMatterSendTime = 2131298472;

  public static final int tvMatterSendUser = 2131298473;

  public static final int tvMatterTitle = 2131298474;

  public static final int tvMatterType = 2131298475;

  public static final int tvMessage = 2131298476;

  public static final int tvMiddle = 2131298477;

  public static final int tvModuleCategory = 2131298478;

  public static final int tvModuleSetting = 2131298479;

  public static final int tvMoreAttachment = 2131298480;

  public static final int tvMoreSetting = 2131298481;

  public static final int tvName = 2131298482;

  public static final int tvNegative = 2131298483;

  public static final int tvNew = 2131298484;

  public static final int tvNext = 2131298485;

  public static final int tvNoMore = 2131298486;

  public static final int tvNotifier = 2131298487;

  public static final int tvNum = 2131298488;

  public static final int tvNunciator = 2131298489;

  public static final int tvOriginalContent = 2131298490;

  public static final int tvParticipantsEmail = 2131298491;

  public static final int tvParticipantsName = 2131298492;

  public static final int tvParticipantsTitle = 2131298493;

  public static final int tvParticularLabel = 2131298494;

  public static final int tvPayable = 2131298495;

  public static final int tvPermission = 2131298496;

  public static final int tvPosition = 2131298497;

  public static final int tvPositionName = 2131298498;

  public static final int tvPositive = 2131298499;

  public static final int tvQCodeScan = 2131298500;

  public static final int tvQuick = 2131298501;

  public static final int tvReFaceDiscren = 2131298502;

  public static final int tvRealPay = 2131298503;

  public static final int tvRecall = 2131298504;

  public static final int tvReceiver = 2131298505;

  public static final int tvRemind = 2131298506;

  public static final int tvRemindContentHint = 2131298507;

  public static final int tvReply = 2131298508;

  public static final int tvReplyAttachment = 2131298509;

  public static final int tvReplyClient = 2131298510;

  public static final int tvReplyContent = 2131298511;

  public static final int tvReplyCount = 2131298512;

  public static final int tvReplySubmit = 2131298513;

  public static final int tvReplyTime = 2131298514;

  public static final int tvReplyTips = 2131298515;

  public static final int tvResult = 2131298516;

  public static final int tvSalaryKey = 2131298517;

  public static final int tvSalaryMonth = 2131298518;

  public static final int tvSalaryValue = 2131298519;

  public static final int tvSalaryYear = 2131298520;

  public static final int tvSaveToSdCard = 2131298521;

  public static final int tvScheduleAuthor = 2131298522;

  public static final int tvScheduleContent = 2131298523;

  public static final int tvScheduleEndTime = 2131298524;

  public static final int tvSchedulePreLabel = 2131298525;

  public static final int tvSchedulePreTitle = 2131298526;

  public static final int tvSchedulePromptTime = 2131298527;

  public static final int tvScheduleRepeatTime = 2131298528;

  public static final int tvScheduleSendTime = 2131298529;

  public static final int tvScheduleSharePersons = 2131298530;

  public static final int tvScheduleStartTime = 2131298531;

  public static final int tvScheduleTime = 2131298532;

  public static final int tvScheduleTitle = 2131298533;

  public static final int tvSearchCancel = 2131298534;

  public static final int tvSearchChatRecord = 2131298535;

  public static final int tvSelectResult = 2131298536;

  public static final int tvSelectionConfirm = 2131298537;

  public static final int tvSendTime = 2131298538;

  public static final int tvSendUser = 2131298539;

  public static final int tvSender = 2131298540;

  public static final int tvSenderHint = 2131298541;

  public static final int tvSignInNumber = 2131298542;

  public static final int tvSilenceEndTime = 2131298543;

  public static final int tvSilenceStartTime = 2131298544;

  public static final int tvSmall = 2131298545;

  public static final int tvSpeaker = 2131298546;

  public static final int tvStartTime = 2131298547;

  public static final int tvStartTimeMd = 2131298548;

  public static final int tvStartTimeY = 2131298549;

  public static final int tvState = 2131298550;

  public static final int tvStatistics = 2131298551;

  public static final int tvSubmitTime = 2131298552;

  public static final int tvSurname = 2131298553;

  public static final int tvTabName = 2131298554;

  public static final int tvText = 2131298555;

  public static final int tvTextCount = 2131298556;

  public static final int tvTime = 2131298557;

  public static final int tvTimeHint = 2131298558;

  public static final int tvTitle = 2131298559;

  public static final int tvTop = 2131298560;

  public static final int tvUnReadLabel = 2131298561;

  public static final int tvUnSubmitCount = 2131298562;

  public static final int tvUserCompany = 2131298563;

  public static final int tvUserName = 2131298564;

  public static final int tvUserPhone = 2131298565;

  public static final int tvUserPosition = 2131298566;

  public static final int tvUserTel = 2131298567;

  public static final int tvUserTime = 2131298568;

  public static final int tvViewCount = 2131298569;

  public static final int tvVpnAccount = 2131298570;

  public static final int tvVpnAddress = 2131298571;

  public static final int tvVpnPassword = 2131298572;

  public static final int tvVpnPort = 2131298573;

  public static final int tvVpnStatus = 2131298574;

  public static final int tvWeek = 2131298575;

  public static final int tv_ack = 2131298576;

  public static final int tv_action = 2131298577;

  public static final int tv_address = 2131298578;

  public static final int tv_agree = 2131298579;

  public static final int tv_associate = 2131298580;

  public static final int tv_association = 2131298581;

  public static final int tv_attachment = 2131298582;

  public static final int tv_call_monitor = 2131298583;

  public static final int tv_call_state = 2131298584;

  public static final int tv_certPath = 2131298585;

  public static final int tv_chatAction = 2131298586;

  public static final int tv_chatTitle = 2131298587;

  public static final int tv_chatcontent = 2131298588;

  public static final int tv_chattitle = 2131298589;

  public static final int tv_clean = 2131298590;

  public static final int tv_collect = 2131298591;

  public static final int tv_content = 2131298592;

  public static final int tv_custom_dialog_content = 2131298593;

  public static final int tv_custom_dialog_native = 2131298594;

  public static final int tv_custom_dialog_positive = 2131298595;

  public static final int tv_custom_dialog_sub_text = 2131298596;

  public static final int tv_custom_dialog_text = 2131298597;

  public static final int tv_custom_dialog_title = 2131298598;

  public static final int tv_date = 2131298599;

  public static final int tv_delivered = 2131298600;

  public static final int tv_describe = 2131298601;

  public static final int tv_dis_agree = 2131298602;

  public static final int tv_feedback = 2131298603;

  public static final int tv_file_name = 2131298604;

  public static final int tv_file_size = 2131298605;

  public static final int tv_file_state = 2131298606;

  public static final int tv_finger_tips = 2131298607;

  public static final int tv_flow = 2131298608;

  public static final int tv_gettrue_password = 2131298609;

  public static final int tv_header = 2131298610;

  public static final int tv_hint = 2131298611;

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

  public static final int tv_operate = 2131298623;

  public static final int tv_owner = 2131298624;

  public static final int tv_person = 2131298625;

  public static final int tv_policy = 2131298626;

  public static final int tv_prompt = 2131298627;

  public static final int tv_read_all = 2131298628;

  public static final int tv_reminder = 2131298629;

  public static final int tv_replyLabel = 2131298630;

  public static final int tv_sheet_item = 2131298631;

  public static final int tv_showAll = 2131298632;

  public static final int tv_source = 2131298633;

  public static final int tv_sub_title = 2131298634;

  public static final int tv_system = 2131298635;

  public static final int tv_tel = 2131298636;

  public static final int tv_time = 2131298637;

  public static final int tv_title = 2131298638;

  public static final int tv_type = 2131298639;

  public static final int tv_userid = 2131298640;

  public static final int two = 2131298641;

  public static final int two_modify_error = 2131298642;

  public static final int two_modify_layout = 2131298643;

  public static final int txt_filename = 2131298644;

  public static final int unDisplayGridView = 2131298645;

  public static final int unDisplayHind = 2131298646;

  public static final int unReadMessage = 2131298647;

  public static final int unchecked = 2131298648;

  public static final int uniform = 2131298649;

  public static final int unkown = 2131298650;

  public static final int unlabeled = 2131298651;

  public static final int unread_msg_number = 2131298652;

  public static final int untreated = 2131298653;

  public static final int up = 2131298654;

  public static final int up_top = 2131298655;

  public static final int updata_app = 2131298656;

  public static final int update_detail = 2131298657;

  public static final int update_image = 2131298658;

  public static final int useLogo = 2131298659;

  public static final int use_guide_img = 2131298660;

  public static final int used_me = 2131298661;

  public static final int userCardLayout = 2131298662;

  public static final int userListView = 2131298663;

  public static final int userPhotoLayout = 2131298664;

  public static final int user_address = 2131298665;

  public static final int user_department = 2131298666;

  public static final int user_detail_lv = 2131298667;

  public static final int user_detail_recyclerview = 2131298668;

  public static final int user_icon = 2131298669;

  public static final int user_name = 2131298670;

  public static final int user_time = 2131298671;

  public static final int useraddress = 2131298672;

  public static final int usercount = 2131298673;

  public static final int username = 2131298674;

  public static final int userphoto = 2131298675;

  public static final int usertimes = 2131298676;

  public static final int v_line = 2131298677;

  public static final int valid_time = 2131298678;

  public static final int version_text = 2131298679;

  public static final int vibrate_layout = 2131298680;

  public static final int video_preview = 2131298681;

  public static final int view = 2131298682;

  public static final int view5 = 2131298683;

  public static final int view6 = 2131298684;

  public static final int view7 = 2131298685;

  public static final int viewCallTel = 2131298686;

  public static final int viewLayout = 2131298687;

  public static final int viewMaskLayer = 2131298688;

  public static final int viewPager = 2131298689;

  public static final int viewSaveToContact = 2131298690;

  public static final int viewSendIM = 2131298691;

  public static final int viewSplitLine = 2131298692;

  public static final int viewSplitLine16 = 2131298693;

  public static final int viewSplitLine_long = 2131298694;

  public static final int viewStubAttachment = 2131298695;

  public static final int viewStubContentModify = 2131298696;

  public static final int viewStubContentSupplement = 2131298697;

  public static final int viewStubOriginalReply = 2131298698;

  public static final int viewStubRelatedNews = 2131298699;

  public static final int viewStubReply = 2131298700;

  public static final int viewStubSubReply = 2131298701;

  public static final int viewTransparent = 2131298702;

  public static final int view_divider = 2131298703;

  public static final int view_header_bar_content = 2131298704;

  public static final int view_header_bar_expand = 2131298705;

  public static final int view_header_bar_shrink = 2131298706;

  public static final int view_header_content = 2131298707;

  public static final int view_header_content_menu = 2131298708;

  public static final int view_line = 2131298709;

  public static final int view_line_account = 2131298710;

  public static final int view_line_pwd = 2131298711;

  public static final int view_login_account_head = 2131298712;

  public static final int view_login_account_tail = 2131298713;

  public static final int view_login_pwd_head = 2131298714;

  public static final int view_login_pwd_tail = 2131298715;

  public static final int view_long_line_custom_dialog = 2131298716;

  public static final int view_offset_helper = 2131298717;

  public static final int view_overlay = 2131298718;

  public static final int view_short_line_custom_dialog = 2131298719;

  public static final int view_tree_lifecycle_owner = 2131298720;

  public static final int view_tree_saved_state_registry_owner = 2131298721;

  public static final int view_tree_view_model_store_owner = 2131298722;

  public static final int viewfinderView = 2131298723;

  public static final int viewfinder_view = 2131298724;

  public static final int views = 2131298725;

  public static final int visible = 2131298726;

  public static final int visible_removing_fragment_view_tag = 2131298727;

  public static final int voice = 2131298728;

  public static final int voice_input_edit = 2131298729;

  public static final int voice_input_mic_bnt = 2131298730;

  public static final int voice_person_layout = 2131298731;

  public static final int voice_recorder = 2131298732;

  public static final int vp_preview = 2131298733;

  public static final int vpnSettingLayout = 2131298734;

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
   * webView, webview and the x5WebView further down are separate IDs. Case and prefix are part of
   * the name.
   */
  public static final int webView = 2131298745;

  /**
   * Lowercase variant of webView, one entry later (2131298746 against 2131298745).
   */
  public static final int webview = 2131298746;

  public static final int webviewPrivacy = 2131298747;

  public static final int webview_icon_back = 2131298748;

  public static final int webview_layout = 2131298749;

  public static final int weekView = 2131298750;

  public static final int weixin_act_ucrop = 2131298751;

  public static final int withText = 2131298752;

  public static final int withinBounds = 2131298753;

  public static final int workFlowView1 = 2131298754;

  public static final int work_communication_icon = 2131298755;

  public static final int work_communication_icon1 = 2131298756;

  public static final int work_communication_icon2 = 2131298757;

  public static final int work_communication_icon3 = 2131298758;

  public static final int work_communication_layout = 2131298759;

  public static final int workplan_ccusers = 2131298760;

  public static final int workplan_ccusers_layout = 2131298761;

  public static final int workplan_end_time = 2131298762;

  public static final int workplan_end_time_yyyy = 2131298763;

  public static final int workplan_list_listview = 2131298764;

  public static final int workplan_noticeUsers = 2131298765;

  public static final int workplan_noticeUsers_layout = 2131298766;

  public static final int workplan_receiveUsers = 2131298767;

  public static final int workplan_receiveUsers_layout = 2131298768;

  public static final int workplan_start_time = 2131298769;

  public static final int workplan_start_time_yyyy = 2131298770;

  public static final int wrap = 2131298771;

  public static final int wrap_content = 2131298772;

  public static final int writting_show = 2131298773;

  public static final int writting_slate = 2131298774;

  public static final int x5WebView = 2131298775;

  /**
   * Last entry. 2131298776 is 0x7F0909D8, entry 2520, so the table holds 2521 IDs (entries 0 to
   * 2520). The 16-bit entry field allows up to 65536, so this type has room for more names. Each
   * one shifts the value of every name sorting after it.
   */
  public static final int zero_corner_chip = 2131298776;

  /**
   * The private constructor blocks instantiation. The class is only a namespace for the constants
   * above, and nothing in it needs an instance.
   */
  private id() {}
}

    public static final class dimen {
        public static final int particular_row_padding = 0x7f071001;
    }

    public static final class drawable {
        public static final int retrieval_icon_item = 0x7f0810e1;
        public static final int task_message_nav_activity_plan = 0x7f085005;
        public static final int task_message_nav_appraisal = 0x7f085004;
        public static final int task_message_nav_clock = 0x7f085003;
        public static final int task_message_nav_hastodo = 0x7f085002;
        public static final int task_message_nav_todo = 0x7f085001;
        public static final int task_message_nav_wait = 0x7f085000;
    }

    public static final class layout {
        public static final int activity_base_message = 0x7f0c100f;
        public static final int activity_copyright = 0x7f0c3065;
        public static final int activity_crop = 0x7f0c7004;
        public static final int activity_dark_mode = 0x7f0c1090;
        public static final int activity_gesture_login = 0x7f0c7000;
        public static final int activity_notification_setting = 0x7f0c500c;
        public static final int activity_particular = 0x7f0c1021;
        public static final int activity_privacy = 0x7f0c7001;
        public static final int activity_user_info = 0x7f0c7007;
        public static final int auth_ip_layout = 0x7f0c7002;
        public static final int auth_login_layout = 0x7f0c7003;
        public static final int custom_dialog_2 = 0x7f0c102b;
        public static final int dialog_fragment_department_selector = 0x7f0c1091;
        public static final int download_manager_activity = 0x7f0c1092;
        public static final int guide_item_layout = 0x7f0c5021;
        public static final int main_contact_header_item = 0x7f0c502e;
        public static final int main_contact_item = 0x7f0c502f;
        public static final int main_contact_item_tag = 0x7f0c5030;
        public static final int notification_setting_item = 0x7f0c503d;
        public static final int retrieval_item = 0x7f0c1093;
        public static final int retrieval_item_more = 0x7f0c1094;
        public static final int retrieval_item_title = 0x7f0c1095;
        public static final int retrieval_type_item = 0x7f0c1096;
    }

    public static final class string {
        public static final int common_error_invalid_image = 0x7f117024;
        public static final int common_language = 0x7f11015a;
        public static final int contract_system_expand = 0x7f11501c;
        public static final int contract_system_shrink = 0x7f11501d;
        public static final int core_delete = 0x7f113000;
        public static final int dark_mode = 0x7f1110d7;
        public static final int dark_mode_exit_tip = 0x7f1110d9;
        public static final int download_finished = 0x7f1110de;
        public static final int download_manager_title = 0x7f1110df;
        public static final int edit_common_language = 0x7f1101b0;
        public static final int finsh = 0x7f1110e1;
        public static final int gesture_not_match = 0x7f117004;
        public static final int login_cancel_confirm = 0x7f117007;
        public static final int login_confirm = 0x7f117008;
        public static final int login_failed = 0x7f11700a;
        public static final int login_input_empty = 0x7f117000;
        public static final int login_server_empty = 0x7f117010;
        public static final int login_server_ip = 0x7f117011;
        public static final int login_server_unreachable = 0x7f117013;
        public static final int login_set_ip = 0x7f117014;
        public static final int meeting_pleaseinput_meetingtitle = 0x7f11110a;
        public static final int meeting_title = 0x7f111112;
        public static final int module_total_num = 0x7f111113;
        public static final int more_copyright = 0x7f113003;
        public static final int msg_category_notice = 0x7f115061;
        public static final int msg_category_personal = 0x7f115062;
        public static final int msg_category_system = 0x7f115063;
        public static final int msg_category_task = 0x7f115064;
        public static final int notification_chat_message = 0x7f115065;
        public static final int notification_chat_title = 0x7f115066;
        public static final int notification_message_message = 0x7f115067;
        public static final int notification_message_title = 0x7f115068;
        public static final int notification_open_message = 0x7f115069;
        public static final int notification_open_title = 0x7f11506a;
        public static final int notification_setting_title = 0x7f11506b;
        public static final int notification_task_message = 0x7f11506c;
        public static final int notification_task_title = 0x7f11506d;
        public static final int particular_attendees = 0x7f111037;
        public static final int particular_new_collaboration = 0x7f114000;
        public static final int particular_new_schedule = 0x7f114001;
        public static final int particular_work_plan_period = 0x7f114002;
        public static final int permission_rationale_camera = 0x7f110571;
        public static final int privacy_policy = 0x7f11701a;
        public static final int privacy_policy_title = 0x7f11701b;
        public static final int privacy_user_agreement = 0x7f11701c;
        public static final int privacy_user_agreement_title = 0x7f11701d;
        public static final int result_not_found = 0x7f110639;
        public static final int retrieval_item_type_approval = 0x7f111118;
        public static final int retrieval_item_type_file = 0x7f111119;
        public static final int retrieval_item_type_meeting = 0x7f11111a;
        public static final int retrieval_item_type_news = 0x7f11111b;
        public static final int retrieval_item_type_notice = 0x7f11111c;
        public static final int retrieval_item_type_plan = 0x7f11111d;
        public static final int retrieval_item_type_schedule = 0x7f11111e;
        public static final int setting_done = 0x7f11701e;
        public static final int title_audio_recode_cancel = 0x7f11701f;
        public static final int userinfo_avatar = 0x7f11702d;
        public static final int userinfo_avatar_invalid = 0x7f11702e;
        public static final int userinfo_avatar_upload = 0x7f11702f;
        public static final int userinfo_avatar_upload_failed = 0x7f117030;
        public static final int userinfo_avatar_upload_success = 0x7f117031;
        public static final int userinfo_mokey = 0x7f117033;
        public static final int userinfo_password = 0x7f117034;
        public static final int userinfo_password_arg_invalid = 0x7f117035;
        public static final int userinfo_password_modify = 0x7f11703a;
        public static final int userinfo_password_modify_failed = 0x7f11703b;
        public static final int userinfo_password_modify_success = 0x7f11703d;
        public static final int userinfo_title = 0x7f117047;
    }

    public static final class style {
        public static final int CommonDialog = 0x7f121009;
    }
}
