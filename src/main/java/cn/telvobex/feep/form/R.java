package cn.telvobex.feep.form;

public final class R {
    private R() {
    }

/**
 * Animator resource IDs, all with the 0x7f02 prefix. As in the other R classes, the values are
 * copied into callers at compile time and must match the resource table, so they are not edited by
 * hand.
 */
public static final class animator {
        public static final int design_appbar_state_list_animator=0x7f020000;
        public static final int design_fab_hide_motion_spec=0x7f020001;
        public static final int design_fab_show_motion_spec=0x7f020002;
        public static final int fragment_close_enter=0x7f020003;
        public static final int fragment_close_exit=0x7f020004;
        public static final int fragment_fade_enter=0x7f020005;
        public static final int fragment_fade_exit=0x7f020006;
        public static final int fragment_open_enter=0x7f020007;
        public static final int fragment_open_exit=0x7f020008;
        public static final int linear_indeterminate_line1_head_interpolator=0x7f02000c;
        public static final int linear_indeterminate_line1_tail_interpolator=0x7f02000d;
        public static final int linear_indeterminate_line2_head_interpolator=0x7f02000e;
        public static final int linear_indeterminate_line2_tail_interpolator=0x7f02000f;
        public static final int mtrl_btn_state_list_anim=0x7f020010;
        public static final int mtrl_btn_unelevated_state_list_anim=0x7f020011;
        public static final int mtrl_card_state_list_anim=0x7f020012;
        public static final int mtrl_chip_state_list_anim=0x7f020013;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec=0x7f020014;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec=0x7f020015;
        public static final int mtrl_extended_fab_hide_motion_spec=0x7f020016;
        public static final int mtrl_extended_fab_show_motion_spec=0x7f020017;
        public static final int mtrl_extended_fab_state_list_animator=0x7f020018;
        public static final int mtrl_fab_hide_motion_spec=0x7f020019;
        public static final int mtrl_fab_show_motion_spec=0x7f02001a;
        public static final int mtrl_fab_transformation_sheet_collapse_spec=0x7f02001b;
        public static final int mtrl_fab_transformation_sheet_expand_spec=0x7f02001c;


        /**
         * No instances are made, and only the constants are used.
         */
        private animator() {}
    }

/**
 * Array resource IDs, all under the 0x7f03 prefix.
 */
public static final class array {
        public static final int Reminder_time=0x7f030000;
        public static final int robot_setting_titles=0x7f03000d;
        public static final int schedule_weeks=0x7f03000e;
        public static final int words=0x7f030011;


        private array() {}
    }

/**
 * Boolean resource IDs under the 0x7f05 prefix, read at runtime through Resources.getBoolean.
 */
public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f050000;
        public static final int abc_config_actionMenuItemAllCaps=0x7f050001;
        public static final int cpv_default_anim_autostart=0x7f050002;
        public static final int cpv_default_is_indeterminate=0x7f050003;
        public static final int mtrl_btn_textappearance_all_caps=0x7f050004;
        public static final int tbrest_test=0x7f050005;

        private bool() {}
    }

/**
 * Each constant is an Android resource ID of type id for this package. Every value here has the
 * form 0x7F09EEEE: package byte 0x7F, type byte 0x09, and a 16-bit entry index in the low half.
 * For example, BOTTOM_END 2131296257 is 0x7F090001, which is entry 1, and entry = value −
 * 2131296256. Code looks these up by number, not by name, so a value that no longer matches the
 * resource table silently points at a different entry.
 */
public static final class id {
        public static final int etFilter = 0x7f091031;
        public static final int etSubject = 0x7f091033;
        public static final int lvNodes = 0x7f091052;
        public static final int lvPersons = 0x7f091053;
        public static final int lvSelected = 0x7f093801;
  /**
   * Constants are listed in ASCII name order, and their values rise along that same order.
   * Uppercase sorts before lowercase, so BOTTOM_END (…257) comes before
   * BaseQuickAdapter_databinding_support (…259), because 'O' (0x4F) sorts before 'a' (0x61). Any
   * constant added by hand out of this order would break the rising sequence.
   */
  public static final int BOTTOM_END = 2131296257;
  
  public static final int BOTTOM_START = 2131296258;
  
  /**
   * The four BaseQuickAdapter_* values are consecutive (…259 to …262), but the next one, NO_DEBUG,
   * is …267. Entries …263 to …266 are not declared in this class. Gaps like this occur throughout,
   * so a constant must never be derived by adding an offset to a neighbour.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296259;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296260;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296261;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296262;
  
  public static final int NO_DEBUG = 2131296267;
  
  public static final int SHOW_ALL = 2131296270;
  
  public static final int SHOW_PATH = 2131296271;
  
  public static final int SHOW_PROGRESS = 2131296272;
  
  public static final int TOP_END = 2131296274;
  
  public static final int TOP_START = 2131296275;
  
  public static final int accelerate = 2131296284;
  
  public static final int accessibility_action_clickable_span = 2131296285;
  
  /**
   * The suffix does not set the value; the name's lexical order does. _1 is …287, _10 is …288, and
   * _2 is …298, because "10" sorts before "2". There are exactly 32 slots, _0 to _31, and no _32.
   * Mapping an index to one of these needs an explicit table of the named constants, not base +
   * index.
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
  
  public static final int added = 2131296354;
  
  public static final int addressbooklistview_item_add_icon = 2131296366;
  
  public static final int addressbooklistview_item_name = 2131296367;
  
  public static final int alertTitle = 2131296370;
  
  public static final int aligned = 2131296371;
  
  public static final int all_history_reader_new_goup = 2131296373;
  
  public static final int all_history_write_local = 2131296374;
  
  public static final int all_time = 2131296375;
  
  /**
   * always, ifRoom, never, withText and collapseActionView are the flag names of the menu item
   * showAsAction attribute. aapt assigns an id to every attribute enum or flag name, which is why
   * they appear here rather than as views declared in a layout.
   */
  public static final int always = 2131296376;
  
  public static final int ampm_label = 2131296377;
  
  public static final int animateToEnd = 2131296378;
  
  public static final int animateToStart = 2131296379;
  
  public static final int animator = 2131296380;
  
  public static final int asConfigured = 2131296387;
  
  public static final int async = 2131296388;
  
  /**
   * Each name here equals an android:id in the resource files character for character, and the
   * spelling is kept as it stands. Renaming the constant without renaming the resource, or the
   * reverse, leaves references that no longer resolve.
   */
  public static final int attachemnt_icon = 2131296389;
  
  public static final int attachemnt_line = 2131296390;
  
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
  
  public static final int btConfirm = 2131296424;
  
  public static final int btMobileRemind = 2131296433;
  
  public static final int btTop = 2131296442;
  
  public static final int btVoice = 2131296444;
  
  /**
   * btnFinish through btnVoiceInput come before btn_answer_call because every capital letter
   * (0x41–0x5A) sorts before '_' (0x5F), which in turn sorts before lowercase. The same rule
   * places ivUserIcon before iv_admin and tvUserTime before tv_ack.
   */
  public static final int btnFinish = 2131296450;
  
  public static final int btnForward = 2131296451;
  
  public static final int btnGoBack = 2131296452;
  
  public static final int btnRefresh = 2131296456;
  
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
  
  public static final int camera_layout = 2131296499;
  
  public static final int cancel = 2131296500;
  
  public static final int cancel_action = 2131296501;
  
  public static final int cancel_button = 2131296502;
  
  public static final int cancel_publish_layout = 2131296504;
  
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
   * checkBox (…527) and checkbox (…529) are two distinct IDs. Resource names and Java identifiers
   * are both case-sensitive, so findViewById with one never finds a view declared with the other.
   * The same applies to gridView/gridview, imageView/imageview, searchBar/search_bar,
   * progressBar/progress_bar, tvFileName/tv_file_name and similar pairs.
   */
  public static final int checkBox = 2131296527;
  
  public static final int checkBoxLayout = 2131296528;
  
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
  
  public static final int collect_layout = 2131296562;
  
  public static final int con_content_layout = 2131296563;
  
  public static final int con_content_subtitle = 2131296564;
  
  public static final int con_content_title = 2131296565;
  
  public static final int con_content_tv = 2131296566;
  
  public static final int con_layout = 2131296567;
  
  public static final int conent_icon = 2131296568;
  
  public static final int conent_layout = 2131296569;
  
  public static final int confirm_button = 2131296571;
  
  public static final int container = 2131296574;
  
  /**
   * content shares its name with the framework's android.R.id.content but not its value. Framework
   * IDs sit in package 0x01 and these sit in 0x7F, so the two never compare equal, and a view the
   * platform tagged with the framework ID is not found through this constant.
   */
  public static final int content = 2131296576;
  
  public static final int contentPanel = 2131296579;
  
  public static final int content_layout = 2131296580;
  
  public static final int content_text = 2131296583;
  
  public static final int content_title = 2131296584;
  
  public static final int content_view = 2131296585;
  
  public static final int content_voice_input_edit = 2131296586;
  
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
   * decode, decode_failed, decode_succeeded, launch_product_query, quit, restart_preview and
   * return_scan_result each have a scankit_-prefixed twin with a different value (decode …629
   * against scankit_decode …86). Code that sets one and checks for the other never matches.
   */
  public static final int decode = 2131296629;
  
  public static final int decode_failed = 2131296630;
  
  public static final int decode_succeeded = 2131296631;
  
  public static final int decor_content_parent = 2131296632;
  
  public static final int default_activity_button = 2131296633;
  
  public static final int delete_layout = 2131296637;
  
  public static final int deltaRelative = 2131296638;
  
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
  
  public static final int down = 2131296676;
  
  public static final int down_layout = 2131296677;
  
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
  
  public static final int errorMsg = 2131296739;
  
  public static final int error_layout = 2131296740;
  
  public static final int error_text = 2131296741;
  
  public static final int error_tip_lyt = 2131296742;
  
  public static final int error_view_refresh_btn = 2131296743;
  
  public static final int etContent = 2131296746;
  
  public static final int etPassword = 2131296752;
  
  public static final int etReplyContent = 2131296754;
  
  public static final int etSearch = 2131296757;
  
  public static final int et_sendmessage = 2131296780;
  
  public static final int expand_activities_button = 2131296784;
  
  public static final int expanded_menu = 2131296785;
  
  public static final int extend_menu_container = 2131296787;
  
  public static final int fab_expand_menu_button = 2131296789;
  
  public static final int fab_label = 2131296790;
  
  public static final int fade = 2131296791;
  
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
  
  public static final int fe_list_listview = 2131296805;
  
  public static final int fe_list_searchBar = 2131296806;
  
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
  
  public static final int filled = 2131296828;
  
  public static final int five = 2131296834;
  
  public static final int fixed = 2131296835;
  
  public static final int fl_inner = 2131296839;
  
  public static final int flash_light_ll = 2131296840;
  
  public static final int flash_light_text = 2131296841;
  
  public static final int flip = 2131296842;
  
  public static final int floating = 2131296843;
  
  public static final int floating_header = 2131296846;
  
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
  
  public static final int fragment_container_view_tag = 2131296884;
  
  public static final int fragment_layout = 2131296885;
  
  public static final int frame_layout = 2131296887;
  
  public static final int ghost_view = 2131296906;
  
  public static final int ghost_view_holder = 2131296907;
  
  public static final int gif = 2131296908;
  
  /**
   * Any id here is a valid key for View.setTag(int, Object). That method throws
   * IllegalArgumentException for keys whose top byte is below 2, and 0x7F passes. A small literal
   * int used in place of one of these constants would be rejected.
   */
  public static final int glide_custom_view_target_tag = 2131296909;
  
  public static final int gone = 2131296920;
  
  public static final int grid = 2131296923;
  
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
  
  /**
   * home here (…973) is not android.R.id.home. The action bar Up button reports the framework ID,
   * so comparing a selected menu item against this constant does not catch Up.
   */
  public static final int home = 2131296973;
  
  /**
   * homeAsUp, showHome, showTitle, showCustom, useLogo and disableHome are the ActionBar
   * displayOptions flag names, and they get ids for the same reason as the showAsAction flags.
   */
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
  
  /**
   * Part of the showAsAction flag group described at always.
   */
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
  
  public static final int imagetextbuton_attac = 2131297011;
  
  public static final int imagetextbuton_receiver = 2131297013;
  
  public static final int imagetextbuton_receiver0 = 2131297014;
  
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
  
  public static final int item_img = 2131297040;
  
  public static final int item_layout = 2131297041;
  
  public static final int item_touch_helper_previous_elevation = 2131297057;
  
  public static final int item_tv = 2131297058;
  
  public static final int item_user_layout = 2131297059;
  
  public static final int ivAddUser = 2131297064;
  
  public static final int ivAvatar = 2131297066;
  
  public static final int ivBid = 2131297068;
  
  public static final int ivCircle = 2131297069;
  
  public static final int ivClose = 2131297071;
  
  public static final int ivCollectionAvatar = 2131297073;
  
  public static final int ivCollectionMore = 2131297074;
  
  public static final int ivCollectionSelect = 2131297075;
  
  public static final int ivContactCheck = 2131297078;
  
  public static final int ivDeleteIcon = 2131297080;
  
  public static final int ivDeleteText = 2131297081;
  
  public static final int ivEmptyImage = 2131297088;
  
  public static final int ivErrorView = 2131297091;
  
  public static final int ivFileType = 2131297094;
  
  public static final int ivFlash = 2131297096;
  
  public static final int ivFlowAvatar = 2131297097;
  
  public static final int ivLoading = 2131297103;
  
  public static final int ivMessageState = 2131297114;
  
  public static final int ivMiddle = 2131297115;
  
  public static final int ivMore = 2131297120;
  
  public static final int ivScan = 2131297136;
  
  public static final int ivSmall = 2131297143;
  
  public static final int ivUserIcon = 2131297151;
  
  public static final int iv_admin = 2131297156;
  
  public static final int iv_avatar = 2131297157;
  
  public static final int iv_black = 2131297158;
  
  public static final int iv_call_icon = 2131297159;
  
  public static final int iv_collect = 2131297160;
  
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
  
  public static final int knowledge_list_item_ll_name = 2131297218;
  
  public static final int knowledge_list_statusview = 2131297219;
  
  public static final int knowledge_main_relative_layout = 2131297220;
  
  public static final int knowledge_statusview = 2131297222;
  
  public static final int knowledge_upload_file_iv_add = 2131297223;
  
  public static final int knowledge_upload_file_iv_detail = 2131297224;
  
  public static final int knowledge_upload_file_ll_add = 2131297225;
  
  public static final int knowledge_upload_file_rl_add_file = 2131297226;
  
  public static final int knowledge_upload_file_tv_add_file = 2131297227;
  
  public static final int knowledge_upload_file_tv_title = 2131297228;
  
  public static final int labelGroup = 2131297229;
  
  public static final int labeled = 2131297230;
  
  public static final int largeLabel = 2131297232;
  
  public static final int launch_product_query = 2131297234;
  
  public static final int layout = 2131297235;
  
  public static final int layoutAddCollectionFolder = 2131297237;
  
  public static final int layoutAttachmentBtn = 2131297238;
  
  public static final int layoutAttachments = 2131297240;
  
  public static final int layoutBig = 2131297241;
  
  public static final int layoutBottom = 2131297243;
  
  public static final int layoutBottomMenu = 2131297244;
  
  public static final int layoutCollaboration = 2131297245;
  
  public static final int layoutContactSearch = 2131297248;
  
  public static final int layoutContent = 2131297249;
  
  public static final int layoutContentView = 2131297250;
  
  public static final int layoutEmptyView = 2131297254;
  
  public static final int layoutFragmentContainer = 2131297259;
  
  public static final int layoutMiddle = 2131297267;
  
  public static final int layoutSmall = 2131297291;
  
  public static final int layout_knowledge_create_and_upload = 2131297302;
  
  public static final int layout_knowledge_moremenu_tv_cancel = 2131297303;
  
  public static final int layout_knowledge_moremenu_tv_move = 2131297304;
  
  public static final int layout_knowledge_moremenu_tv_rename = 2131297305;
  
  public static final int layout_knowledge_rl_Search = 2131297306;
  
  public static final int layout_knowledge_search_iv_new_folder = 2131297307;
  
  public static final int layout_knowledge_search_iv_upload_file = 2131297308;
  
  public static final int layout_popwindow_upload_file_iv_cancel = 2131297311;
  
  public static final int layout_popwindow_upload_file_rl_select_file = 2131297312;
  
  public static final int layout_popwindow_upload_file_rl_select_picter = 2131297313;
  
  public static final int layout_popwindow_upload_file_rl_take_photo = 2131297314;
  
  public static final int layout_popwindow_upload_file_view = 2131297315;
  
  public static final int left = 2131297320;
  
  public static final int leftToRight = 2131297322;
  
  public static final int left_image = 2131297323;
  
  public static final int left_layout = 2131297324;
  
  public static final int left_user_icon = 2131297326;
  
  public static final int line = 2131297329;
  
  /**
   * line1 and line3 are adjacent values (…330, …331), and there is no line2 constant.
   */
  public static final int line1 = 2131297330;
  
  public static final int line3 = 2131297331;
  
  public static final int line_bottom = 2131297333;
  
  public static final int linear = 2131297334;
  
  /**
   * list and the framework's android.R.id.list differ in package byte (0x7F against 0x01). Views
   * in platform-provided layouts carry the framework ID, not this one.
   */
  public static final int list = 2131297335;
  
  /**
   * listMode, tabMode and normal are ActionBar navigationMode enum names, not layout views.
   */
  public static final int listMode = 2131297337;
  
  /**
   * listView, list_view and listview are three separate IDs (…339, …352, …353). Each one finds
   * only a view declared under that exact name.
   */
  public static final int listView = 2131297339;
  
  public static final int list_content_layout = 2131297342;
  
  public static final int list_content_tv = 2131297343;
  
  public static final int list_icon = 2131297345;
  
  public static final int list_itease_layout = 2131297346;
  
  public static final int list_item = 2131297347;
  
  public static final int list_statusview = 2131297349;
  
  public static final int list_title_layout = 2131297350;
  
  public static final int list_title_tv = 2131297351;
  
  public static final int list_view = 2131297352;
  
  public static final int listview = 2131297353;
  
  public static final int listview_layout = 2131297354;
  
  public static final int llBottomMenu = 2131297355;
  
  public static final int llBottomOperateView = 2131297356;
  
  public static final int llMainContentHolder = 2131297359;
  
  public static final int ll_bottom_container = 2131297361;
  
  public static final int ll_btns = 2131297362;
  
  public static final int ll_coming_call = 2131297363;
  
  public static final int ll_loading = 2131297364;
  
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
  
  public static final int lower_prices = 2131297398;
  
  public static final int lyAllowInvite = 2131297405;
  
  public static final int lyContent = 2131297411;
  
  public static final int mLayoutMore = 2131297470;
  
  public static final int mRobotFinish = 2131297487;
  
  public static final int mRobotLoadingTitle = 2131297488;
  
  public static final int mRobotSetting = 2131297489;
  
  public static final int mSayButton = 2131297490;
  
  public static final int mVoiceButton = 2131297520;
  
  public static final int mWaveView = 2131297521;
  
  public static final int main_menu_layout = 2131297524;
  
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
  
  public static final int more_layout = 2131297586;
  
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
  
  public static final int name = 2131297677;
  
  public static final int navigation_header_container = 2131297684;
  
  public static final int never = 2131297688;
  
  public static final int new_form_webview = 2131297689;
  
  public static final int newfloder_icon = 2131297695;
  
  /**
   * The step from newfloder_icon (…695) to node_dispose_text (…863) skips 167 values, the widest
   * gap in this class. node_dispose_text is entry 1607 (0x647).
   */
  public static final int node_dispose_text = 2131297863;
  
  public static final int node_layout = 2131297864;
  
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
  
  public static final int open_layout = 2131297883;
  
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
  
  public static final int path_textview = 2131297908;
  
  public static final int pb_load_local = 2131297909;
  
  public static final int percent = 2131297911;
  
  public static final int percentage = 2131297912;
  
  public static final int personandpost_Layout = 2131297921;
  
  public static final int picker_reset_bnt = 2131297925;
  
  public static final int picker_sure_bnt = 2131297926;
  
  public static final int picker_title_layout = 2131297927;
  
  public static final int picker_title_tv = 2131297928;
  
  /**
   * The zero-padded suffixes 01 to 05 sort in numeric order, so unlike
   * accessibility_custom_action_N these five are contiguous, running …929 to …933. That holds only
   * while the count stays below 10; a sixth to tenth slot named 06 to 10 would stay contiguous,
   * but an unpadded name would not.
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
  
  public static final int public_time = 2131297970;
  
  public static final int pull_to_refresh_image = 2131297975;
  
  public static final int pull_to_refresh_progress = 2131297976;
  
  public static final int pull_to_refresh_sub_text = 2131297977;
  
  public static final int pull_to_refresh_text = 2131297978;
  
  public static final int quit = 2131297980;
  
  public static final int radio = 2131297981;
  
  public static final int read = 2131297985;
  
  public static final int receiver = 2131297987;
  
  public static final int recording_hint = 2131297989;
  
  public static final int rect = 2131297990;
  
  public static final int rectangle = 2131297991;
  
  public static final int rectangles = 2131297992;
  
  /**
   * recyclerView, recycler_view and recyclerview are distinct IDs (…993, …994, …996), with
   * recycler_weather (…995) between them.
   */
  public static final int recyclerView = 2131297993;
  
  public static final int recycler_view = 2131297994;
  
  public static final int recycler_weather = 2131297995;
  
  public static final int recyclerview = 2131297996;
  
  public static final int red_point = 2131297997;
  
  public static final int relativeElegantLayout = 2131298003;
  
  public static final int relativeLayout1 = 2131298004;
  
  public static final int relative_layout = 2131298005;
  
  public static final int rename_layout = 2131298006;
  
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
  
  public static final int rocker_view = 2131298069;
  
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
   * The scankit_* IDs are separate from the unprefixed decode/quit/restart_preview set described
   * at decode.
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
   * scrollView, scroll_view and scrollview are three IDs (…105, …106, …108). A layout declaring
   * one is not matched by the others.
   */
  public static final int scrollView = 2131298105;
  
  public static final int scroll_view = 2131298106;
  
  public static final int scrollable = 2131298107;
  
  public static final int scrollview = 2131298108;
  
  public static final int searchBar = 2131298109;
  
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
  
  public static final int select = 2131298133;
  
  public static final int select_dialog_listview = 2131298134;
  
  public static final int selected = 2131298135;
  
  public static final int selection_type = 2131298138;
  
  public static final int send_user = 2131298141;
  
  public static final int send_voice_person = 2131298143;
  
  public static final int separator = 2131298144;
  
  public static final int share_layout = 2131298155;
  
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
  
  public static final int submenuarrow = 2131298223;
  
  public static final int submit = 2131298224;
  
  public static final int submit_area = 2131298225;
  
  public static final int submit_layout = 2131298226;
  
  public static final int super_prices = 2131298229;
  
  public static final int surfaceView = 2131298230;
  
  public static final int swing_card = 2131298234;
  
  public static final int swipeBackLayout = 2131298235;
  
  public static final int swipeRefresh = 2131298236;
  
  public static final int swipeRefreshLayout = 2131298237;
  
  public static final int switchSilence = 2131298246;
  
  public static final int switch_btn = 2131298249;
  
  public static final int switch_layout = 2131298250;
  
  public static final int switcher = 2131298251;
  
  public static final int tabLayout = 2131298253;
  
  public static final int tabMode = 2131298254;
  
  public static final int tab_bar = 2131298255;
  
  public static final int tab_container = 2131298256;
  
  /**
   * These tag_* IDs follow the same setTag key rule noted at glide_custom_view_target_tag. Only
   * true resource IDs are accepted as keys.
   */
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
  
  /**
   * text1 and text2 here differ from android.R.id.text1 and android.R.id.text2 in package byte.
   * Rows built from platform list-item layouts are not found through these.
   */
  public static final int text1 = 2131298282;
  
  public static final int text2 = 2131298283;
  
  public static final int textSpacerNoButtons = 2131298285;
  
  public static final int textSpacerNoTitle = 2131298286;
  
  public static final int textView = 2131298289;
  
  public static final int textView7 = 2131298291;
  
  public static final int textWatcher = 2131298292;
  
  public static final int text_input_end_icon = 2131298295;
  
  public static final int text_input_error_icon = 2131298296;
  
  public static final int text_input_start_icon = 2131298297;
  
  public static final int text_layout = 2131298298;
  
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
  
  public static final int title_num = 2131298338;
  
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
  
  public static final int tvAttachmentSize = 2131298389;
  
  public static final int tvBig = 2131298390;
  
  public static final int tvBlackListPrompt = 2131298391;
  
  public static final int tvCancel = 2131298400;
  
  public static final int tvClearChatRecord = 2131298402;
  
  public static final int tvCollectionName = 2131298404;
  
  public static final int tvCollectionTime = 2131298405;
  
  public static final int tvCollectionTitle = 2131298406;
  
  public static final int tvCommonWord = 2131298407;
  
  public static final int tvConfirm = 2131298409;
  
  public static final int tvContent = 2131298412;
  
  public static final int tvCopy = 2131298413;
  
  public static final int tvDefault = 2131298417;
  
  public static final int tvDelete = 2131298418;
  
  public static final int tvEmptyText = 2131298428;
  
  public static final int tvFileName = 2131298435;
  
  public static final int tvFileSize = 2131298436;
  
  public static final int tvFileTime = 2131298437;
  
  public static final int tvFlowName = 2131298440;
  
  public static final int tvFlowState = 2131298441;
  
  public static final int tvForward = 2131298443;
  
  public static final int tvHint = 2131298451;
  
  public static final int tvLabel = 2131298453;
  
  public static final int tvLoadingLabel = 2131298455;
  
  public static final int tvMiddle = 2131298477;
  
  public static final int tvNegative = 2131298483;
  
  public static final int tvNoMore = 2131298486;
  
  public static final int tvOriginalContent = 2131298490;
  
  public static final int tvParticularLabel = 2131298494;
  
  public static final int tvPermission = 2131298496;
  
  public static final int tvPositive = 2131298499;
  
  public static final int tvRecall = 2131298504;
  
  public static final int tvRemind = 2131298506;
  
  public static final int tvReply = 2131298508;
  
  public static final int tvReplySubmit = 2131298513;
  
  public static final int tvSearchCancel = 2131298534;
  
  public static final int tvSearchChatRecord = 2131298535;
  
  public static final int tvSendTime = 2131298538;
  
  public static final int tvSendUser = 2131298539;
  
  public static final int tvSmall = 2131298545;
  
  public static final int tvSpeaker = 2131298546;
  
  public static final int tvState = 2131298550;
  
  public static final int tvTitle = 2131298559;
  
  public static final int tvTop = 2131298560;
  
  public static final int tvUserName = 2131298564;
  
  public static final int tvUserTime = 2131298568;
  
  public static final int tv_ack = 2131298576;
  
  public static final int tv_action = 2131298577;
  
  public static final int tv_call_monitor = 2131298583;
  
  public static final int tv_call_state = 2131298584;
  
  public static final int tv_chatAction = 2131298586;
  
  public static final int tv_chatTitle = 2131298587;
  
  public static final int tv_chatcontent = 2131298588;
  
  public static final int tv_chattitle = 2131298589;
  
  public static final int tv_clean = 2131298590;
  
  public static final int tv_collect = 2131298591;
  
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
  
  public static final int tv_person = 2131298625;
  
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
  
  public static final int valid_time = 2131298678;
  
  public static final int video_preview = 2131298681;
  
  public static final int view = 2131298682;
  
  public static final int view5 = 2131298683;
  
  public static final int view6 = 2131298684;
  
  public static final int view7 = 2131298685;
  
  public static final int viewPager = 2131298689;
  
  public static final int viewStubContentModify = 2131298696;
  
  public static final int viewStubContentSupplement = 2131298697;
  
  public static final int view_line = 2131298709;
  
  public static final int view_offset_helper = 2131298717;
  
  /**
   * The view_tree_* entries are id resources like the rest and meet the same setTag key rule.
   */
  public static final int view_tree_lifecycle_owner = 2131298720;
  
  public static final int view_tree_saved_state_registry_owner = 2131298721;
  
  public static final int view_tree_view_model_store_owner = 2131298722;
  
  public static final int viewfinderView = 2131298723;
  
  public static final int viewfinder_view = 2131298724;
  
  public static final int visible = 2131298726;
  
  public static final int visible_removing_fragment_view_tag = 2131298727;
  
  public static final int voice_input_mic_bnt = 2131298730;
  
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
   * webView, webview and x5WebView are three separate IDs (…745, …746, …775). The lookup must use
   * the one that matches the layout's declaration.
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
  
  public static final int x5WebView = 2131298775;
  
  /**
   * This is the highest value in the class, 2131298776 = 0x7F0909D8, or entry 2520. The entry
   * index has 16 bits, so the type can hold entries up to 0xFFFF.
   */
  public static final int zero_corner_chip = 2131298776;
  
  /**
   * The class only holds static constants and is never instantiated. Because each field is static
   * final with a constant initializer, javac copies its value into every class that reads it, and
   * that is also what lets the fields serve as switch case labels. A changed value here reaches
   * other classes only after they are recompiled, and dropping final would break any case label
   * that uses these fields.
   */
  private id() {}
}

/**
 * Maps each string resource name to its int identifier, one public static final int per name.
 * Within this class the values rise strictly from top to bottom, so no two fields share a value
 * and == on two of these constants is true only for the same field. Names sort in plain ASCII
 * order, so every name starting with a capital letter comes before every lowercase one
 * ('Whether_to_send' precedes 'abc_action_bar_home_description'), and '_' sorts after capitals but
 * before lowercase letters ('know_selectAll' precedes 'know_select_folder'). A new entry keeps
 * both orders only if its value and its name fall between those of its neighbours.
 */
public static final class string {
        public static final int confirm = 0x7f11100d;
        public static final int form_dispose_max_person = 0x7f111083;
        public static final int form_dispose_select_person = 0x7f111084;
        public static final int form_dispose_send_success = 0x7f111085;
  /**
   * This is the lowest value in the class; every field below holds a larger number.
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

  public static final int Connection_failure = 0x7f11000a;

  public static final int Did_not_download = 0x7f11000b;

  public static final int Dissolve_group_chat_tofail = 0x7f11000c;

  public static final int Download_the_pictures = 0x7f11000d;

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

  public static final int The_other_is_on_the_phone_please = 0x7f110030;

  public static final int The_other_party_did_not_answer = 0x7f110031;

  public static final int The_other_party_did_not_answer_new = 0x7f110032;

  public static final int The_other_party_has_refused_to = 0x7f110033;

  public static final int The_other_party_is_not_online = 0x7f110034;

  public static final int The_other_party_refused_to_accept = 0x7f110035;

  public static final int The_recording_time_is_too_short = 0x7f110036;

  public static final int The_video_to_start = 0x7f110037;

  /**
   * The sequence is not contiguous. This value follows 0x7f110037 with a gap of 0x7f11005d -
   * 0x7f110037 = 0x26 = 38, so no identifier can be derived by adding an offset to a neighbour.
   * Each one has to be read from its own field.
   */
  public static final int Whether_the_public = 0x7f11005d;

  public static final int Whether_to_empty_all_chats = 0x7f11005e;

  public static final int Whether_to_send = 0x7f11005f;

  /**
   * Another gap: 0x7f110060 is not held by any field, between 0x7f11005f above and 0x7f110061
   * here.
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
   * The step from 0x7f11007b to 0x7f110081 leaves 0x7f11007c through 0x7f110080 unassigned in this
   * class. A lookup for any of those numbers cannot be answered from these fields.
   */
  public static final int accept_join_group = 0x7f110081;

  public static final int add_common_language = 0x7f11008d;

  /**
   * The step from 0x7f11008d to 0x7f11009c is 15, so fields that sit next to each other may be far
   * apart in value. Position in this file says nothing about numeric distance.
   */
  public static final int agree = 0x7f11009c;

  public static final int all_members = 0x7f1100a8;

  public static final int answer = 0x7f1100ab;

  public static final int app_id = 0x7f1100ac;

  public static final int app_name = 0x7f1100ad;

  public static final int appbar_scrolling_view_behavior = 0x7f1100b1;

  public static final int approval_from = 0x7f1100b3;

  public static final int approval_new = 0x7f1100b5;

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

  public static final int circulate = 0x7f110117;

  public static final int circulate_person = 0x7f110118;

  public static final int circulate_person_has_select = 0x7f110119;

  public static final int circulate_select_person = 0x7f11011a;

  public static final int circulate_select_person_hint = 0x7f11011b;

  public static final int circulate_send_error = 0x7f11011c;

  public static final int circulate_send_success = 0x7f11011d;

  public static final int clear_text_end_icon_content_description = 0x7f11011e;

  public static final int collaboration = 0x7f11011f;

  public static final int collaboration_attachment = 0x7f110126;

  public static final int collaboration_content = 0x7f11012c;

  public static final int collaboration_deal = 0x7f11012e;

  public static final int collaboration_dispose_edittext = 0x7f110130;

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

  public static final int form_dispose_finish = 0x7f1101fd;

  public static final int form_dispose_no_node = 0x7f1101fe;

  public static final int form_dispose_returnback = 0x7f1101ff;

  public static final int form_dispose_sendtodo = 0x7f110200;

  public static final int form_dispose_turn_down = 0x7f110201;

  public static final int form_exit_edit_tig = 0x7f110202;

  public static final int form_finish = 0x7f110203;

  public static final int form_input_idea_edittext_hint = 0x7f110204;

  public static final int form_input_idea_isReturnCurrentNode = 0x7f110205;

  public static final int form_input_idea_istrace = 0x7f110206;

  public static final int form_input_idea_iswait = 0x7f110207;

  public static final int form_input_idea_title = 0x7f110208;

  public static final int form_list_title = 0x7f110209;

  public static final int form_need_input = 0x7f11020a;

  public static final int form_new_form_meetingboard_title = 0x7f11020b;

  public static final int form_null_addsign = 0x7f11020c;

  public static final int form_null_checked_exit_data = 0x7f11020d;

  public static final int form_null_checked_non_formid = 0x7f11020e;

  public static final int form_personadded = 0x7f11020f;

  public static final int form_phone_remind = 0x7f110210;

  public static final int form_return = 0x7f110211;

  public static final int form_senddo_next = 0x7f110212;

  public static final int form_senddo_sendmore = 0x7f110213;

  public static final int form_submit = 0x7f110214;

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

  /**
   * This entry follows 0x7f1102de with a step of 0x14 = 20, one of the wider gaps. The values
   * before and after still rise without repeating.
   */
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

  /**
   * The jump from 0x7f11041b to 0x7f11048b is 0x70 = 112 unassigned values in this class. This is
   * the widest gap between neighbouring fields.
   */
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

  public static final int path_password_eye = 0x7f11054a;

  public static final int path_password_eye_mask_strike_through = 0x7f11054b;

  public static final int path_password_eye_mask_visible = 0x7f11054c;

  public static final int path_password_strike_through = 0x7f11054d;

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

  /**
   * The step from 0x7f110584 to 0x7f110604 is 0x80 = 128. Code that builds a table indexed by
   * (value - 0x7f110000) would need at least 0x7fb = 2043 slots to cover up to the last field,
   * though this class fills only a few hundred of them.
   */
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
   * Here 0x7f110686 is followed by 0x7f1106a5, a step of 0x1f = 31. The seven
   * 'schedule_main_calendar_' fields after it are consecutive values, while their suffixes sort
   * alphabetically rather than by weekday.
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

  public static final int send_loader_hint = 0x7f1106d9;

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
   * The seven 'util_week_' fields are in name order (fri, mon, sat, sun, thur, tues, wed), not
   * weekday order. Their consecutive values therefore cannot be used as a day-of-week index by
   * adding the day number to the first one.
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
   * This is the highest value in the class. Any value above it, or below 0x7f110000, matches none
   * of these fields.
   */
  public static final int zxing_title_text = 0x7f1107fa;

  /**
   * The only constructor is private and never called here, so no instance of this class exists.
   * Every use goes through the static fields.
   */
  private string() {}
}

    public static final class color {
        public static final int text_checked_color = 0x7f06100b;
    }

    public static final class drawable {
        public static final int action_add_fe = 0x7f08101b;
        public static final int action_delete_fe = 0x7f08101a;
        public static final int form_dispose_listview_item_checked = 0x7f081019;
        public static final int form_dispose_listview_item_selecter = 0x7f081018;
        public static final int icon_table_fe = 0x7f081017;
        public static final int listview_item_bg = 0x7f081016;
    }

    public static final class layout {
        public static final int form_circulate = 0x7f0c1038;
        public static final int form_list_item = 0x7f0c1039;
        public static final int form_node_listitem = 0x7f0c103a;
        public static final int form_person_choose = 0x7f0c3800;
        public static final int form_person_listitem = 0x7f0c103b;
        public static final int form_send_dispose = 0x7f0c103c;
        public static final int spiner_dialog_item = 0x7f0c108d;
    }
}
