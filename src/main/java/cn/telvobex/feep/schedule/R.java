package cn.telvobex.feep.schedule;

public final class R {
    private R() {
    }

/**
 * Animator resource IDs sit in a separate numeric range from those in R$anim, starting at
 * 2130837504, so an ID from one class never equals an ID from the other.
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
  /**
   * The numbering skips from 2130837512 to 2130837516, so entries are not consecutive.
   */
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

  private animator() {}
}

public static final class array {
  /**
   * Array resource IDs. Values skip, for example from 2130903040 to 2130903053.
   */
  public static final int Reminder_time = 2130903040;
  public static final int robot_setting_titles = 2130903053;
  public static final int schedule_weeks = 2130903054;
  public static final int words = 2130903057;

  private array() {}
}

/**
 * Boolean resource IDs. Each int only identifies a resource, so read the true or false value
 * through the resources API.
 */
public static final class bool {
  public static final int abc_action_bar_embed_tabs = 2131034112;
  public static final int abc_config_actionMenuItemAllCaps = 2131034113;
  public static final int cpv_default_anim_autostart = 2131034114;
  public static final int cpv_default_is_indeterminate = 2131034115;
  public static final int mtrl_btn_textappearance_all_caps = 2131034116;
  public static final int tbrest_test = 2131034117;

  private bool() {}
}

/**
 * Holds one int constant per view identifier name and nothing else. Every field is public, static
 * and final, so code reads the values directly and never needs an instance. Its binary name is the
 * one a member class id of a class R in this package would get. Because of that, the two cannot
 * both exist in one build.
 */
public static final class id {
        public static final int tvAgendaMeeting = 0x7f0910c8;
        public static final int tvAgendaTime = 0x7f0910c9;
        public static final int tvAgendaTitle = 0x7f0910ca;
        public static final int tvScheduleAttachments = 0x7f0910e1;
        public static final int tvScheduleEnd = 0x7f0910e2;
        public static final int tvScheduleStart = 0x7f0910e3;
    /**
     * Each field here is a constant variable: a final primitive with a literal initializer. Java
     * copies such values into every class that uses them at compile time, and they can serve as
     * case labels in a switch. Changing a number in this file therefore has no effect on already
     * compiled callers until they are recompiled. Replacing a literal with a computed expression
     * would stop the field from being usable as a case label.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Fields are sorted by the code units of their names, not alphabetically ignoring case.
     * Uppercase letters sort before the underscore, and the underscore sorts before lowercase
     * letters. So "BOTTOM_START" precedes "BaseQuickAdapter" because 'O' (0x4F) is below 'a'
     * (0x61). Values rise in the same order as the names.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * The numbering skips values between neighbours: BaseQuickAdapter_viewholder_support is
     * 2131296262 and NO_DEBUG is 2131296267. A value one past an existing id is therefore not
     * guaranteed to belong to any field. Nothing should derive one identifier by adding an offset
     * to another unless the values shown here prove it.
     */
    public static final int NO_DEBUG = 2131296267;
    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;
    public static final int TOP_END = 2131296274;
    public static final int TOP_START = 2131296275;
    /**
     * The lowercase names begin here. The uppercase block above ends at TOP_START (2131296275) and
     * this one starts at 2131296284, with unused values in between.
     */
    public static final int accelerate = 2131296284;
    public static final int accessibility_action_clickable_span = 2131296285;
    /**
     * The 32 fields accessibility_custom_action_0 through _31 occupy the contiguous values
     * 2131296286 to 2131296317. They are numbered in the string order of their names, not in index
     * order.
     */
    public static final int accessibility_custom_action_0 = 2131296286;
    public static final int accessibility_custom_action_1 = 2131296287;
    /**
     * Because "_10" sorts before "_2" as a string, index 10 directly follows index 1: _1 is
     * 2131296287 and _10 is 2131296288. The id for index n is not _0 plus n. For example, _2 is _0
     * plus 12 (2131296298 against 2131296286), not plus 2. Mapping an index to one of these ids
     * needs a lookup rather than arithmetic.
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
     * _2 comes right after _19 (2131296297 then 2131296298). The same pattern repeats for _3 after
     * _29 and _4 after _31.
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
    /**
     * _9 is last in the block because "9" sorts after every other leading digit. Its value
     * 2131296317 is the top of the 32-value run, not _0 plus 9.
     */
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
    public static final int btReply = 2131296435;
    public static final int btTop = 2131296442;
    public static final int btnConfirm = 2131296448;
    public static final int btnRetry = 2131296457;
    public static final int btnScheduleSubmit = 2131296459;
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
    public static final int cbxCheckAll = 2131296510;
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
     * checkBox and checkbox differ only in the case of one letter and carry different values
     * (2131296527 and 2131296529). They are two separate identifiers. Using one where the other is
     * meant finds a different view or none. Any tool that folds names to one case would merge
     * them.
     */
    public static final int checkBox = 2131296527;
    /**
     * Must stay distinct from checkBox just above, which has a different value.
     */
    public static final int checkbox = 2131296529;
    public static final int checked = 2131296530;
    public static final int chip = 2131296533;
    /**
     * chip1 to chip3 hold consecutive values 2131296534 to 2131296536, directly after chip
     * (2131296533). Single-digit suffixes sort the same as numbers, so here the string order and
     * the numeric order agree.
     */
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
    public static final int emptyView = 2131296723;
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
    public static final int etScheduleContent = 2131296755;
    public static final int etScheduleTitle = 2131296756;
    public static final int etSearch = 2131296757;
    public static final int et_sendmessage = 2131296780;
    public static final int expand_activities_button = 2131296784;
    public static final int expanded_menu = 2131296785;
    public static final int extend_menu_container = 2131296787;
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
    public static final int fill = 2131296825;
    public static final int filled = 2131296828;
    public static final int five = 2131296834;
    public static final int fixed = 2131296835;
    public static final int fl_inner = 2131296839;
    public static final int flash_light_ll = 2131296840;
    public static final int flash_light_text = 2131296841;
    public static final int flip = 2131296842;
    public static final int floating = 2131296843;
    public static final int floatingActionButton = 2131296844;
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
     * gridView and gridview are another pair that differ only in case. They have distinct values,
     * 2131296924 and 2131296925.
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
    /**
     * imageView (2131297001) and imageview (2131297015) are distinct despite differing only in
     * case. imageView2 and the image_ fields sort between them because '2' and '_' come before
     * lowercase letters.
     */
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
    public static final int ivCollectionAvatar = 2131297073;
    public static final int ivCollectionMore = 2131297074;
    public static final int ivCollectionSelect = 2131297075;
    public static final int ivContactCheck = 2131297078;
    public static final int ivDeleteIcon = 2131297080;
    public static final int ivDeleteText = 2131297081;
    public static final int ivDepartmentArrow = 2131297082;
    public static final int ivEmailSend = 2131297086;
    public static final int ivEmptyImage = 2131297088;
    public static final int ivEmptyView = 2131297090;
    public static final int ivFileType = 2131297094;
    public static final int ivFilterIndicator = 2131297095;
    public static final int ivFlash = 2131297096;
    public static final int ivFlowAvatar = 2131297097;
    public static final int ivHeadUserIcon = 2131297101;
    public static final int ivLoading = 2131297103;
    public static final int ivMessageState = 2131297114;
    public static final int ivMiddle = 2131297115;
    public static final int ivMobileCall = 2131297116;
    public static final int ivMore = 2131297120;
    public static final int ivPositionCheck = 2131297126;
    public static final int ivScan = 2131297136;
    public static final int ivScheduleIcon = 2131297137;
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
    public static final int layoutAddCollectionFolder = 2131297237;
    public static final int layoutAttachmentBtn = 2131297238;
    public static final int layoutBig = 2131297241;
    public static final int layoutBottom = 2131297243;
    public static final int layoutCollaboration = 2131297245;
    public static final int layoutContactContainer = 2131297247;
    public static final int layoutContactSearch = 2131297248;
    public static final int layoutContent = 2131297249;
    public static final int layoutContentView = 2131297250;
    public static final int layoutDepartmentFilterContainer = 2131297252;
    public static final int layoutEmptyView = 2131297254;
    public static final int layoutFilterContainer = 2131297257;
    public static final int layoutFragmentContainer = 2131297259;
    public static final int layoutMiddle = 2131297267;
    public static final int layoutReply = 2131297277;
    public static final int layoutReplyContent = 2131297278;
    public static final int layoutRichContent = 2131297280;
    public static final int layoutScheduleDetailInfo = 2131297281;
    public static final int layoutScheduleList = 2131297282;
    public static final int layoutScheduleWeekNav = 2131297283;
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
     * line1 and line3 hold adjacent values (2131297330 and 2131297331) with no line2 field.
     * Adjacency of values does not imply a missing or present sibling name.
     */
    public static final int line1 = 2131297330;
    public static final int line3 = 2131297331;
    public static final int line_bottom = 2131297333;
    public static final int linear = 2131297334;
    public static final int list = 2131297335;
    public static final int listMode = 2131297337;
    /**
     * listView (2131297339) and listview (2131297353) differ only in case. list_view (2131297352)
     * is a third, separate identifier. Within this group the order is listMode, listView, then the
     * list_ names, because 'M' < 'V' < '_' in code units.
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
    public static final int monthView = 2131297577;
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
    public static final int nativeScheduleScrollView = 2131297679;
    public static final int navigation_header_container = 2131297684;
    public static final int never = 2131297688;
    public static final int new_form_webview = 2131297689;
    /**
     * The jump from new_form_webview (2131297689) to none (2131297865) leaves 175 unused values
     * between two adjacent fields. Together with the smaller gaps elsewhere, this shows the
     * numbering is sparse and cannot be used as a dense index.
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
    public static final int overlaylist = 2131297888;
    public static final int overlaytext = 2131297889;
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
     * picker_wheelview01 to picker_wheelview05 hold consecutive values 2131297929 to 2131297933.
     * The two-digit suffixes make string order match numeric order: picker_wheelview01 plus 2
     * equals picker_wheelview03 (2131297931). This is unlike the accessibility_custom_action
     * block, where single-digit and two-digit suffixes mix.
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
    /**
     * progressBar (2131297962) and progress_bar (2131297963) are different identifiers with
     * adjacent values. They are not interchangeable.
     */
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
     * recyclerView (2131297993) and recycler_view (2131297994) are separate identifiers, like the
     * progressBar pair above.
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
    public static final int rlReplyBottom = 2131298043;
    public static final int rlSearchFrameDelete = 2131298046;
    public static final int rlTvTime = 2131298049;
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
     * The scankit_ fields share suffixes with decode, decode_failed, decode_succeeded,
     * launch_product_query, quit, restart_preview and return_scan_result. They hold different
     * values: for example, decode is 2131296629 and scankit_decode is 2131298086. Code comparing
     * against one name will not match the other.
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
    public static final int scrollIndicatorDown = 2131298102;
    public static final int scrollIndicatorUp = 2131298103;
    /**
     * scrollView (2131298105), scroll_view (2131298106) and scrollview (2131298108) are three
     * distinct identifiers. Only their spelling separates them.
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
    public static final int shadowView = 2131298150;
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
    public static final int statusview = 2131298218;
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
    public static final int tvCollectionName = 2131298404;
    public static final int tvCollectionTime = 2131298405;
    public static final int tvCollectionTitle = 2131298406;
    public static final int tvCommonWord = 2131298407;
    public static final int tvConfirm = 2131298409;
    public static final int tvContent = 2131298412;
    public static final int tvCopy = 2131298413;
    public static final int tvDate = 2131298415;
    public static final int tvDefault = 2131298417;
    public static final int tvDelete = 2131298418;
    public static final int tvDepartment = 2131298420;
    public static final int tvDepartmentName = 2131298421;
    public static final int tvDisplayDetail = 2131298422;
    public static final int tvEdit = 2131298423;
    public static final int tvEmail = 2131298424;
    public static final int tvEmpty = 2131298427;
    public static final int tvEmptyText = 2131298428;
    public static final int tvFileName = 2131298435;
    public static final int tvFileSize = 2131298436;
    public static final int tvFileTime = 2131298437;
    public static final int tvFlowName = 2131298440;
    public static final int tvFlowState = 2131298441;
    public static final int tvForward = 2131298443;
    public static final int tvHeadSendTime = 2131298447;
    public static final int tvHeadTitle = 2131298449;
    public static final int tvHeadUser = 2131298450;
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
    public static final int tvReplyCount = 2131298512;
    public static final int tvReplySubmit = 2131298513;
    public static final int tvReplyTime = 2131298514;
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
    public static final int tvWeek = 2131298575;
    public static final int tv_ack = 2131298576;
    public static final int tv_action = 2131298577;
    public static final int tv_call_monitor = 2131298583;
    public static final int tv_call_state = 2131298584;
    public static final int tv_chatAction = 2131298586;
    /**
     * tv_chatTitle (2131298587) and tv_chattitle (2131298589) differ only in the case of one
     * letter and carry different values.
     */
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
    public static final int view_line = 2131298709;
    public static final int view_offset_helper = 2131298717;
    public static final int view_tree_lifecycle_owner = 2131298720;
    public static final int view_tree_saved_state_registry_owner = 2131298721;
    public static final int view_tree_view_model_store_owner = 2131298722;
    /**
     * viewfinderView (2131298723) and viewfinder_view (2131298724) are separate identifiers with
     * adjacent values.
     */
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
     * webView (2131298745) and webview (2131298746) differ only in case and must be kept apart.
     */
    public static final int webView = 2131298745;
    public static final int webview = 2131298746;
    public static final int webview_icon_back = 2131298748;
    public static final int weekView = 2131298750;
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
     * This is the highest value in the class. The fields span 2131296257 to 2131298776, a range of
     * 2520 values holding 1143 fields. Every value is positive and below Integer.MAX_VALUE
     * (2147483647), but the sum of any two overflows an int: 2131296257 + 2131296258 = 4262592515.
     * A midpoint between two ids must be computed as low + (high - low) / 2, not as (low + high) /
     * 2.
     */
    public static final int zero_corner_chip = 2131298776;

    /**
     * The private constructor means the class can never be instantiated from outside. It declares
     * no other constructor, so only this class could create an instance, and the fields are all
     * static anyway.
     */
    private id() {
    }
}

    public static final class drawable {
        public static final int add_btn = 0x7f08102b;
    }

    public static final class layout {
        public static final int activity_native_schedule = 0x7f0c10d0;
        public static final int schedule_activity_detail = 0x7f0c10d1;
        public static final int schedule_activity_new = 0x7f0c10d2;
        public static final int schedule_agenda_item = 0x7f0c10d3;
    }

    public static final class string {
        public static final int core_btn_negative = 0x7f110176;
        public static final int core_btn_positive = 0x7f110177;
        public static final int schedule_detail_title = 0x7f111120;
        public static final int schedule_lbl_confirm_delete_schedule = 0x7f111121;
        public static final int schedule_lbl_delete_schedule_failed = 0x7f111122;
        public static final int schedule_lbl_delete_schedule_success = 0x7f111123;
        public static final int schedule_lbl_endTime = 0x7f111124;
        public static final int schedule_lbl_get_schedule_detail_failed = 0x7f111125;
        public static final int schedule_lbl_startTime = 0x7f111127;
        public static final int schedule_main_right = 0x7f111128;
        public static final int schedule_more_delete_schedule = 0x7f11112a;
        public static final int schedule_new_save = 0x7f11112c;
        public static final int schedule_new_save_failed = 0x7f11112d;
        public static final int schedule_new_save_success = 0x7f11112e;
        public static final int schedule_new_time_out = 0x7f11112f;
        public static final int schedule_new_title = 0x7f111130;
        public static final int schedule_new_title_null = 0x7f111131;
    }
}
