package cn.telvobex.feep.knowledge;

public final class R {
    private R() {
    }

/**
 * Holds the view id constants for the cn.telvobex.feep.knowledge package, one static final int per
 * id name. Every field is a compile-time constant, so javac copies its value into each class that
 * reads it. Changing a value here does not update classes already compiled against the old value;
 * they must be recompiled too. The class is final and has only a private constructor, so it is
 * used purely through its static fields.
 */
public static final class id {
        public static final int bottom_layout = 0x7f0900a3;
        public static final int know_button_delete = 0x7f091042;
        public static final int know_button_move = 0x7f091043;
        public static final int know_button_public = 0x7f091044;
        public static final int know_create_folder = 0x7f091045;
        public static final int know_downloaded = 0x7f091046;
        public static final int know_folder = 0x7f091047;
        public static final int know_move_here = 0x7f091048;
        public static final int know_open = 0x7f091049;
        public static final int know_publisher = 0x7f09104a;
        public static final int know_receiver = 0x7f09104b;
        public static final int know_receiver_names = 0x7f09104c;
        public static final int name = 0x7f09058d;
    /**
     * Each value follows the Android resource id layout of 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. For example, 2131296257 is 0x7F090001: package 0x7F, type 0x09,
     * entry 0x0001. Every value in this class carries the same 0x7F and 0x09 top bytes, so the
     * entry index is the only part that differs.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * Values are not consecutive. BaseQuickAdapter_viewholder_support is 2131296262 and NO_DEBUG
     * is 2131296267, a step of 5. An id therefore cannot be worked out from a neighbouring field
     * by adding or subtracting; always refer to the named field.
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
     * The numbered accessibility_custom_action_N fields follow string order of their names, not
     * numeric order of N. After _1 come _10 through _19, and only then _2. Code that picks one of
     * these ids by index must use an explicit table of the fields, not a base value plus N.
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
     * accessibility_custom_action_2 is 2131296298, eleven above accessibility_custom_action_1 at
     * 2131296287, because _10 to _19 sit between them. It is not _1 + 1.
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
    public static final int activity_chooser_view_content = 2131296347;
    public static final int activity_image_browser_checkbox = 2131296348;
    public static final int activity_image_browser_rl_bottom = 2131296349;
    public static final int activity_image_browser_rl_titlebar = 2131296350;
    public static final int activity_image_browser_tv_Summary = 2131296351;
    public static final int activity_image_browser_tv_back = 2131296352;
    public static final int add = 2131296353;
    public static final int alertTitle = 2131296370;
    public static final int aligned = 2131296371;
    public static final int all_time = 2131296375;
    public static final int always = 2131296376;
    public static final int ampm_label = 2131296377;
    public static final int animateToEnd = 2131296378;
    public static final int animateToStart = 2131296379;
    public static final int animator = 2131296380;
    public static final int asConfigured = 2131296387;
    public static final int async = 2131296388;
    public static final int attachemnt_icon = 2131296389;
    public static final int auto = 2131296396;
    public static final int autoComplete = 2131296397;
    public static final int autoCompleteToEnd = 2131296398;
    public static final int autoCompleteToStart = 2131296399;
    public static final int barrier = 2131296410;
    public static final int baseline = 2131296411;
    public static final int beginning = 2131296413;
    public static final int blocking = 2131296414;
    public static final int bottom = 2131296416;
    public static final int bounce = 2131296420;
    public static final int btnRetry = 2131296457;
    public static final int btnSearchCancle = 2131296460;
    public static final int btnSubmit = 2131296461;
    public static final int btnVoiceInput = 2131296463;
    public static final int buttonPanel = 2131296486;
    public static final int button_layout = 2131296490;
    public static final int cancel = 2131296500;
    public static final int cancel_action = 2131296501;
    public static final int cancel_button = 2131296502;
    public static final int cancel_publish_layout = 2131296504;
    public static final int capture_layout = 2131296505;
    public static final int center = 2131296514;
    public static final int center_view = 2131296517;
    public static final int chain = 2131296518;
    /**
     * checkBox and checkbox are two separate fields because Java names are case-sensitive, and
     * they hold different values (2131296527 and 2131296529). A lookup with one id will not match
     * a view tagged with the other, so the exact spelling and case used at each call site matter.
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
    public static final int content = 2131296576;
    public static final int contentPanel = 2131296579;
    public static final int content_layout = 2131296580;
    public static final int content_text = 2131296583;
    public static final int content_title = 2131296584;
    public static final int content_view = 2131296585;
    public static final int contiguous = 2131296587;
    public static final int coordinator = 2131296588;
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
    public static final int easeIn = 2131296706;
    public static final int easeInOut = 2131296707;
    public static final int easeOut = 2131296708;
    public static final int edit_query = 2131296711;
    public static final int elastic = 2131296713;
    public static final int empty_hint = 2131296724;
    public static final int empty_view = 2131296726;
    public static final int end = 2131296728;
    public static final int endToStart = 2131296729;
    public static final int end_date_btn = 2131296730;
    public static final int end_layout = 2131296731;
    public static final int end_padder = 2131296732;
    public static final int end_station = 2131296733;
    public static final int end_time = 2131296734;
    public static final int end_time_hm = 2131296735;
    public static final int end_time_layout = 2131296736;
    public static final int error_layout = 2131296740;
    public static final int etReplyContent = 2131296754;
    public static final int etSearch = 2131296757;
    public static final int expand_activities_button = 2131296784;
    public static final int expanded_menu = 2131296785;
    public static final int fab_expand_menu_button = 2131296789;
    public static final int fab_label = 2131296790;
    public static final int fade = 2131296791;
    public static final int fe_list_empty = 2131296795;
    public static final int fe_list_listview = 2131296805;
    public static final int fe_list_searchBar = 2131296806;
    public static final int fileCheckbox = 2131296811;
    public static final int file_end_time = 2131296812;
    public static final int file_end_time_date = 2131296813;
    public static final int file_end_time_ll = 2131296814;
    public static final int file_icon = 2131296815;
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
    public static final int flip = 2131296842;
    public static final int floating = 2131296843;
    public static final int forever = 2131296848;
    public static final int form_search_listview = 2131296878;
    public static final int fouce_view = 2131296880;
    public static final int four = 2131296881;
    public static final int fragment_container_view_tag = 2131296884;
    public static final int ghost_view = 2131296906;
    public static final int ghost_view_holder = 2131296907;
    public static final int glide_custom_view_target_tag = 2131296909;
    public static final int gone = 2131296920;
    public static final int gridView = 2131296924;
    public static final int group_divider = 2131296927;
    public static final int guideline = 2131296932;
    public static final int head_icon = 2131296935;
    public static final int head_layout = 2131296936;
    public static final int head_line = 2131296937;
    public static final int head_title = 2131296940;
    public static final int head_title_tv = 2131296941;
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
    public static final int iBtnBold = 2131296979;
    public static final int iBtnFontColor = 2131296980;
    public static final int iBtnFontSize = 2131296981;
    public static final int iBtnInsertImage = 2131296982;
    public static final int iBtnUnderLine = 2131296983;
    public static final int iBtnVoiceInput = 2131296984;
    public static final int icon = 2131296985;
    public static final int icon_group = 2131296987;
    public static final int ifRoom = 2131296992;
    public static final int ignore = 2131296997;
    public static final int ignoreRequest = 2131296998;
    public static final int image = 2131297000;
    /**
     * imageView (2131297001) and imageview (2131297015) differ only in case and are distinct ids;
     * the same rule as checkBox and checkbox applies.
     */
    public static final int imageView = 2131297001;
    public static final int image_flash = 2131297004;
    public static final int image_photo = 2131297007;
    public static final int image_switch = 2131297009;
    public static final int imagetextbuton_receiver = 2131297013;
    public static final int imagetextbuton_receiver0 = 2131297014;
    public static final int imageview = 2131297015;
    public static final int img_icon = 2131297020;
    public static final int img_logo = 2131297021;
    public static final int info = 2131297025;
    public static final int input_layout_left = 2131297026;
    public static final int input_layout_right = 2131297027;
    public static final int input_left_text = 2131297028;
    public static final int input_right_text = 2131297030;
    public static final int invisible = 2131297031;
    public static final int inward = 2131297032;
    public static final int italic = 2131297037;
    public static final int item_img = 2131297040;
    public static final int item_layout = 2131297041;
    public static final int item_touch_helper_previous_elevation = 2131297057;
    public static final int item_tv = 2131297058;
    public static final int ivBid = 2131297068;
    public static final int ivCircle = 2131297069;
    public static final int ivClose = 2131297071;
    public static final int ivCollectionAvatar = 2131297073;
    public static final int ivCollectionMore = 2131297074;
    public static final int ivCollectionSelect = 2131297075;
    public static final int ivDeleteIcon = 2131297080;
    public static final int ivDeleteText = 2131297081;
    public static final int ivEmptyImage = 2131297088;
    public static final int ivErrorView = 2131297091;
    public static final int ivFileType = 2131297094;
    public static final int ivLoading = 2131297103;
    public static final int ivMessageState = 2131297114;
    public static final int ivMiddle = 2131297115;
    public static final int ivSmall = 2131297143;
    public static final int iv_collect = 2131297160;
    public static final int iv_userhead = 2131297182;
    public static final int jcameraview = 2131297184;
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
    public static final int layout = 2131297235;
    public static final int layoutAddCollectionFolder = 2131297237;
    public static final int layoutAttachmentBtn = 2131297238;
    public static final int layoutAttachments = 2131297240;
    public static final int layoutBig = 2131297241;
    public static final int layoutBottom = 2131297243;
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
    public static final int left_user_icon = 2131297326;
    public static final int line = 2131297329;
    public static final int line1 = 2131297330;
    public static final int line3 = 2131297331;
    public static final int line_bottom = 2131297333;
    public static final int linear = 2131297334;
    public static final int listMode = 2131297337;
    /**
     * listView, list_view and listview are three different ids, 2131297339, 2131297352 and
     * 2131297353. Swapping one for another in a lookup finds a different view or none at all.
     */
    public static final int listView = 2131297339;
    public static final int list_content_layout = 2131297342;
    public static final int list_content_tv = 2131297343;
    public static final int list_icon = 2131297345;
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
    public static final int ll_name = 2131297368;
    public static final int ll_name_no_job = 2131297369;
    public static final int ll_time = 2131297371;
    public static final int load_more_load_end_view = 2131297375;
    public static final int load_more_load_fail_view = 2131297376;
    public static final int load_more_loading_view = 2131297377;
    public static final int loading_progress = 2131297379;
    public static final int loading_text = 2131297380;
    public static final int lower_prices = 2131297398;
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
    public static final int message = 2131297558;
    public static final int middle = 2131297565;
    public static final int mini = 2131297566;
    public static final int minutes = 2131297567;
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
    public static final int navigation_header_container = 2131297684;
    public static final int never = 2131297688;
    public static final int newfloder_icon = 2131297695;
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
    public static final int outline = 2131297886;
    public static final int outward = 2131297887;
    public static final int packed = 2131297890;
    public static final int parallax = 2131297895;
    public static final int parent = 2131297896;
    public static final int parentPanel = 2131297897;
    public static final int parentRelative = 2131297898;
    public static final int parent_matrix = 2131297899;
    public static final int password_toggle = 2131297905;
    public static final int path = 2131297906;
    public static final int pathRelative = 2131297907;
    public static final int path_textview = 2131297908;
    public static final int percent = 2131297911;
    public static final int pin = 2131297934;
    public static final int play_last = 2131297941;
    public static final int play_layout = 2131297942;
    public static final int play_next = 2131297943;
    public static final int play_state = 2131297944;
    public static final int play_voice_icon = 2131297945;
    public static final int position = 2131297949;
    public static final int postLayout = 2131297950;
    public static final int progress_circular = 2131297964;
    public static final int progress_horizontal = 2131297965;
    public static final int progress_view = 2131297966;
    public static final int prompSubTitle = 2131297968;
    public static final int prompTitle = 2131297969;
    public static final int public_time = 2131297970;
    public static final int radio = 2131297981;
    public static final int rect = 2131297990;
    public static final int rectangles = 2131297992;
    /**
     * recyclerView, recycler_view and recyclerview are three distinct ids with values 2131297993,
     * 2131297994 and 2131297996. They are not aliases, and code must use the exact one that
     * matches the view it looks up.
     */
    public static final int recyclerView = 2131297993;
    public static final int recycler_view = 2131297994;
    public static final int recycler_weather = 2131297995;
    /**
     * receiver is 2131297987, which is lower than the fields just above it, such as
     * recycler_weather at 2131297995. The field order in this class does not guarantee ascending
     * values, so nothing should rely on the ids being sorted, for example a binary search over
     * them.
     */
    public static final int receiver = 2131297987;
    public static final int recyclerview = 2131297996;
    public static final int relative_layout = 2131298005;
    public static final int rename_layout = 2131298006;
    public static final int reverseSawtooth = 2131298015;
    public static final int richEditor = 2131298016;
    public static final int richLine = 2131298017;
    public static final int richTextToolBar = 2131298018;
    public static final int riddle_answer = 2131298019;
    public static final int right = 2131298020;
    public static final int rightToLeft = 2131298022;
    public static final int right_icon = 2131298023;
    public static final int right_side = 2131298026;
    public static final int right_user_icon = 2131298027;
    public static final int rlSearchFrameDelete = 2131298046;
    public static final int rl_userhead = 2131298067;
    public static final int robot_item_line = 2131298068;
    public static final int rounded = 2131298075;
    public static final int row_index_key = 2131298076;
    public static final int save = 2131298077;
    public static final int save_non_transition_alpha = 2131298078;
    public static final int save_overlay_view = 2131298079;
    public static final int sawtooth = 2131298080;
    public static final int scale = 2131298081;
    public static final int screen = 2131298100;
    public static final int scrollIndicatorDown = 2131298102;
    public static final int scrollIndicatorUp = 2131298103;
    public static final int scrollView = 2131298105;
    public static final int scrollable = 2131298107;
    public static final int search_badge = 2131298111;
    public static final int search_bar = 2131298112;
    public static final int search_button = 2131298113;
    public static final int search_close_btn = 2131298114;
    public static final int search_edit_frame = 2131298115;
    public static final int search_et = 2131298117;
    public static final int search_go_btn = 2131298118;
    public static final int search_inside_bar = 2131298120;
    public static final int search_line = 2131298122;
    public static final int search_mag_icon = 2131298123;
    public static final int search_plate = 2131298124;
    public static final int search_src_text = 2131298125;
    public static final int search_voice_btn = 2131298126;
    public static final int secondary_prices = 2131298127;
    public static final int seek_bar = 2131298129;
    public static final int seek_bar_layout = 2131298130;
    public static final int seek_progress = 2131298131;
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
    public static final int swipeBackLayout = 2131298235;
    public static final int swipeRefreshLayout = 2131298237;
    public static final int switch_layout = 2131298250;
    public static final int tabLayout = 2131298253;
    public static final int tabMode = 2131298254;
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
    public static final int title_layout = 2131298337;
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
    public static final int tvAttachmentSize = 2131298389;
    public static final int tvBig = 2131298390;
    public static final int tvCancel = 2131298400;
    public static final int tvCollectionName = 2131298404;
    public static final int tvCollectionTime = 2131298405;
    public static final int tvCollectionTitle = 2131298406;
    public static final int tvConfirm = 2131298409;
    public static final int tvContent = 2131298412;
    public static final int tvDefault = 2131298417;
    public static final int tvEmptyText = 2131298428;
    public static final int tvFileName = 2131298435;
    public static final int tvFileSize = 2131298436;
    public static final int tvFileTime = 2131298437;
    public static final int tvForward = 2131298443;
    public static final int tvHint = 2131298451;
    public static final int tvLoadingLabel = 2131298455;
    public static final int tvMiddle = 2131298477;
    public static final int tvNegative = 2131298483;
    public static final int tvNoMore = 2131298486;
    public static final int tvPositive = 2131298499;
    public static final int tvReplySubmit = 2131298513;
    public static final int tvSearchCancel = 2131298534;
    public static final int tvSmall = 2131298545;
    public static final int tvTitle = 2131298559;
    public static final int tvUserName = 2131298564;
    public static final int tv_action = 2131298577;
    public static final int tv_chatAction = 2131298586;
    /**
     * tv_chatTitle (2131298586) and tv_chattitle (2131298589) differ only in the case of one
     * letter and are separate ids.
     */
    public static final int tv_chatTitle = 2131298587;
    public static final int tv_chattitle = 2131298589;
    public static final int tv_collect = 2131298591;
    public static final int tv_importantce = 2131298612;
    public static final int tv_importantce_no_job = 2131298613;
    public static final int tv_job = 2131298614;
    public static final int tv_more = 2131298617;
    public static final int tv_name = 2131298618;
    public static final int tv_name_no_job = 2131298619;
    public static final int tv_note = 2131298622;
    public static final int tv_prompt = 2131298627;
    public static final int tv_read_all = 2131298628;
    public static final int tv_system = 2131298635;
    public static final int tv_title = 2131298638;
    public static final int tv_type = 2131298639;
    public static final int two = 2131298641;
    public static final int txt_filename = 2131298644;
    public static final int unchecked = 2131298648;
    public static final int uniform = 2131298649;
    public static final int unlabeled = 2131298651;
    public static final int up = 2131298654;
    public static final int up_top = 2131298655;
    public static final int useLogo = 2131298659;
    public static final int valid_time = 2131298678;
    public static final int video_preview = 2131298681;
    public static final int view5 = 2131298683;
    public static final int view6 = 2131298684;
    public static final int view7 = 2131298685;
    public static final int viewPager = 2131298689;
    public static final int view_line = 2131298709;
    public static final int view_offset_helper = 2131298717;
    public static final int view_tree_lifecycle_owner = 2131298720;
    public static final int view_tree_saved_state_registry_owner = 2131298721;
    public static final int view_tree_view_model_store_owner = 2131298722;
    public static final int visible = 2131298726;
    public static final int visible_removing_fragment_view_tag = 2131298727;
    public static final int voice_person_layout = 2131298731;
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
    public static final int withText = 2131298752;
    public static final int withinBounds = 2131298753;
    public static final int workplan_end_time = 2131298762;
    public static final int workplan_end_time_yyyy = 2131298763;
    public static final int workplan_start_time = 2131298769;
    public static final int workplan_start_time_yyyy = 2131298770;
    public static final int wrap = 2131298771;
    public static final int wrap_content = 2131298772;
    /**
     * This is the highest value here: 2131298776 is 0x7F0909D8, entry index 0x09D8, which is 2520.
     * All values stay under the 0x7F package prefix, so every one is a positive int well below
     * Integer.MAX_VALUE (2147483647). None is zero or negative, so a zero or negative int can
     * serve as a "no id" marker without clashing with any of these.
     */
    public static final int zero_corner_chip = 2131298776;

    /**
     * Private so that no instance can be created; the class exists only as a holder for the static
     * constants above.
     */
    private id() {
    }
}

/**
 * Holds the string resource ids of this package as int fields. Callers pass them to Android APIs
 * such as Context.getString or Resources.getString, which look the number up in the packaged
 * resource table. A number with no entry there makes that lookup throw
 * Resources.NotFoundException, so each value must match the table built with this class. Every
 * string id here lies between 2131820641 and 2131822576, a range apart from the ids in
 * R$transition and R$xml.
 */
public static final class string {
        public static final int core_delete = 0x7f113000;
        public static final int know_edit = 0x7f11108c;
        public static final int know_found_in = 0x7f11108d;
        public static final int know_load_error = 0x7f11108e;
        public static final int know_published_to = 0x7f11108f;
        public static final int know_search = 0x7f111090;
        public static final int know_selected_count = 0x7f111091;
        public static final int know_uploading_file = 0x7f111092;

  /**
   * A field with an initializer like this is a compile-time constant. javac copies the number into
   * every class that reads it, and reading it never triggers this class's static initializer. A
   * changed value therefore reaches compiled callers only after they are rebuilt. Only these
   * fields can serve as switch case labels or annotation values.
   */
  public static final int character_counter_pattern = 2131820811;

  /**
   * This is a blank final, so its value comes from the static block below and readers fetch it at
   * run time instead of inlining it. It cannot be a case label or an annotation argument. Until
   * that block has run, for example during circular class initialization, the field reads 0, which
   * names no resource.
   */
  public static final int workplan_enddate_max_startdate;

  public static final int share_file;

  public static final int search_menu_title = 2131822282;

  public static final int exposed_dropdown_menu_content_description = 2131821018;

  public static final int delete_fail;

  public static final int know_downloading;

  public static final int bottomsheet_action_expand_halfway = 2131820784;

  /**
   * Although the name ends in "multiplier", the value is the id of a string resource, not the
   * multiplier. The number has to be fetched with getString and parsed before use.
   */
  public static final int mdtp_circle_radius_multiplier = 2131821579;

  public static final int error_icon_content_description = 2131821009;

  public static final int permission_text_confirm;

  public static final int dialog_button_ok = 2131820961;

  public static final int permission_text_i_know = 2131821944;

  public static final int material_hour_suffix = 2131821563;

  public static final int dispose_content_size = 2131820967;

  public static final int mdtp_sans_serif = 2131821589;

  public static final int know_cancel_publish;

  public static final int reply_failure = 2131822124;

  public static final int abc_action_mode_done = 2131820644;

  public static final int abc_capital_on = 2131820648;

  /**
   * This sits at 2131821215, between know_chose_receiver 2131821214 and know_create_folder
   * 2131821216, both of which are set in the static block. Where a field is declared in this file
   * says nothing about its value.
   */
  public static final int know_collect = 2131821215;

  public static final int abc_menu_function_shortcut_label = 2131820653;

  public static final int reply = 2131822121;

  public static final int know_select_folder;

  public static final int core_loading_wait = 2131820930;

  public static final int path_password_eye_mask_visible = 2131821900;

  public static final int lbl_retry_operator = 2131821305;

  public static final int material_clock_toggle_content_description = 2131821561;

  public static final int abc_menu_meta_shortcut_label = 2131820654;

  public static final int mdtp_time_separator = 2131821595;

  public static final int upload_select_picter = 2131822480;

  public static final int know_create_folder_success;

  public static final int abc_toolbar_collapse_description = 2131820667;

  public static final int one_day = 2131821859;

  public static final int abc_shareactionprovider_share_with = 2131820665;

  public static final int fe_load_fail_try = 2131821025;

  public static final int mdtp_radial_numbers_typeface = 2131821588;

  public static final int status_bar_notification_info_overflow = 2131822340;

  public static final int know_unit_folder;

  public static final int material_slider_range_end = 2131821566;

  public static final int know_please_add_receiver;

  public static final int collaboration_recorder_cancel = 2131820870;

  public static final int know_has_notdoc = 2131821235;

  public static final int abc_searchview_description_voice = 2131820664;

  public static final int mtrl_picker_range_header_title = 2131821807;

  public static final int mtrl_badge_numberless_content_description = 2131821785;

  public static final int abc_menu_shift_shortcut_label = 2131820655;

  public static final int workplan_startdate_min;

  public static final int core_unknow_size = 2131820936;

  public static final int fab_transformation_scrim_behavior = 2131821021;

  public static final int path_password_eye_mask_strike_through = 2131821899;

  public static final int know_upload_file;

  public static final int abc_search_hint = 2131820659;

  public static final int material_clock_display_divider = 2131821560;

  public static final int abc_prepend_shortcut_label = 2131820658;

  public static final int delete_success;

  public static final int upload_take_photo = 2131822481;

  public static final int hide_bottom_view_on_scroll_behavior = 2131821144;

  public static final int item_view_role_description = 2131821201;

  public static final int mdtp_selection_radius_multiplier = 2131821590;

  public static final int abc_menu_ctrl_shortcut_label = 2131820650;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821819;

  public static final int abc_action_bar_home_description = 2131820641;

  public static final int file_name = 2131821027;

  public static final int collaboration_content = 2131820844;

  public static final int mtrl_picker_day_of_week_column_header = 2131821797;

  public static final int abc_shareactionprovider_share_with_application = 2131820666;

  public static final int konw_reminder_time = 2131821277;

  public static final int abc_activitychooserview_choose_application = 2131820646;

  public static final int lbl_retry_network_connection = 2131821304;

  public static final int no_select_item = 2131821843;

  public static final int knowledge_extends_permission;

  /**
   * The value is the id of the pattern string, not the pattern. Fetch the pattern with getString
   * before handing it to a date formatter.
   */
  public static final int time_format_Hms = 2131822433;

  public static final int app_name = 2131820717;

  public static final int one_month = 2131821860;

  public static final int robot_search_error = 2131822189;

  public static final int robot_create_schedule = 2131822158;

  public static final int core_single_attachment_size_overflow = 2131820935;

  public static final int fe_from_android_mobile = 2131821024;

  public static final int common_empty_list_hint = 2131820888;

  public static final int select_im_user = 2131822287;

  public static final int one_week = 2131821861;

  public static final int abc_action_menu_overflow_description = 2131820643;

  public static final int abc_menu_space_shortcut_label = 2131820656;

  public static final int robot_click_riddle = 2131822155;

  public static final int abc_menu_enter_shortcut_label = 2131820652;

  public static final int material_timepicker_clock_mode_description = 2131821569;

  public static final int choose_attachment_photo;

  public static final int brvah_app_name = 2131820787;

  public static final int selected_user_title = 2131822294;

  public static final int abc_action_bar_up_description = 2131820642;

  public static final int input_reply = 2131821196;

  public static final int mdtp_time_placeholder = 2131821594;

  public static final int robot_error_search_workplan = 2131822171;

  public static final int lbl_content_hint = 2131821278;

  public static final int mdtp_circle_radius_multiplier_24HourMode = 2131821580;

  public static final int mtrl_picker_out_of_range = 2131821803;

  public static final int brvah_loading = 2131820790;

  public static final int abc_capital_off = 2131820647;

  public static final int message_please_login_again = 2131821728;

  public static final int appbar_scrolling_view_behavior = 2131820721;

  public static final int know_rename_success;

  public static final int core_data_get_error = 2131820922;

  public static final int mtrl_picker_text_input_date_hint = 2131821810;

  public static final int attachment_prompt_install_soft;

  public static final int know_document;

  public static final int knowledge_person_select;

  public static final int selected_but_all = 2131822290;

  public static final int location_history_day_time = 2131821427;

  public static final int brvah_load_failed = 2131820789;

  public static final int clear_text_end_icon_content_description = 2131820830;

  public static final int know_cancel_publish_error;

  public static final int mtrl_picker_range_header_selected = 2131821806;

  public static final int knowledge_search = 2131821276;

  public static final int more_setting_title = 2131821782;

  public static final int mtrl_chip_close_icon_content_description = 2131821786;

  public static final int know_decode_open;

  public static final int robot_create_schedule_share_hint = 2131822161;

  public static final int know_rename;

  public static final int core_network_error_retry = 2131820931;

  public static final int know_down_error;

  public static final int exit_edit_tig = 2131821016;

  public static final int core_all_attachment_size_overflow = 2131820916;

  public static final int upload_select_file = 2131822479;

  public static final int button_delete = 2131820791;

  public static final int abc_menu_delete_shortcut_label = 2131820651;

  public static final int lbl_text_mail_box = 2131821332;

  public static final int path_password_strike_through = 2131821901;

  public static final int upload;

  public static final int error_no_sdcard = 2131821010;

  public static final int robot_search_null = 2131822190;

  public static final int robot_hint_operation_down = 2131822177;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821817;

  public static final int fab_transformation_sheet_behavior = 2131821022;

  public static final int mtrl_picker_date_header_unselected = 2131821796;

  public static final int reply_empty_msg = 2131822123;

  public static final int richedit_fontsize_small = 2131822152;

  public static final int bottom_sheet_behavior = 2131820783;

  public static final int check_attachment_no_format;

  public static final int contact_fetch_error = 2131820901;

  public static final int file;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821812;

  public static final int permission_rationale_record = 2131821940;

  public static final int grammar_error = 2131821098;

  public static final int material_timepicker_am = 2131821568;

  public static final int mdtp_numbers_radius_multiplier_inner = 2131821584;

  public static final int abc_menu_sym_shortcut_label = 2131820657;

  public static final int mtrl_picker_text_input_month_abbr = 2131821814;

  public static final int permission_title_confirm = 2131821946;

  public static final int material_slider_range_start = 2131821567;

  public static final int robot_create_schedule_success_left = 2131822162;

  public static final int know_opening;

  public static final int time_format_yesterday = 2131822439;

  public static final int know_upload_success;

  public static final int know_uploading;

  public static final int robot_hint_say_hint = 2131822180;

  public static final int robot_error_open_collaboration = 2131822165;

  public static final int robot_grammar_hint_title = 2131822174;

  public static final int know_select_receiver;

  public static final int material_hour_selection = 2131821562;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821805;

  public static final int password_toggle_content_description = 2131821895;

  public static final int know_move_error;

  public static final int permission_msg_request_failed_contact = 2131821930;

  public static final int robot_tel_hint = 2131822193;

  public static final int selected_but_sure = 2131822291;

  public static final int submit = 2131822405;

  public static final int mdtp_day_of_week_label_typeface = 2131821582;

  public static final int lbl_text_edit = 2131821324;

  public static final int mtrl_picker_text_input_day_abbr = 2131821813;

  public static final int robot_hint_say_title = 2131822182;

  public static final int abc_menu_alt_shortcut_label = 2131820649;

  public static final int robot_sms_hint = 2131822192;

  public static final int know_has_been_downloaded;

  public static final int robot_create_schedule_hint = 2131822159;

  public static final int time_format_yMdhm = 2131822438;

  public static final int robot_address_detail = 2131822154;

  public static final int know_file_detail;

  public static final int mtrl_picker_date_header_selected = 2131821794;

  public static final int know_move_success;

  public static final int term_of_validity;

  public static final int abc_activity_chooser_view_see_all = 2131820645;

  public static final int permission_rationale_calendar = 2131821936;

  public static final int permission_title = 2131821945;

  public static final int permission_msg_request_failed = 2131821926;

  public static final int know_has_notpic;

  public static final int robot_message_list_send = 2131822184;

  public static final int mdtp_cancel = 2131821578;

  public static final int robot_create_schedule_success_right = 2131822163;

  public static final int chip_text = 2131820816;

  public static final int common_empty_file_hint = 2131820887;

  public static final int reply_succ = 2131822125;

  public static final int other = 2131821890;

  public static final int robot_hint_say_correct = 2131822179;

  public static final int abc_searchview_description_clear = 2131820660;

  public static final int dialog_default_cancel_button_text;

  public static final int robot_hint_schedule_context = 2131822183;

  public static final int core_activity_not_found = 2131820914;

  public static final int time_format_today = 2131822436;

  public static final int know_cancel_publish_success;

  public static final int robot_grammar_error = 2131822173;

  public static final int know_open_fail;

  public static final int know_create_folder_error;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821818;

  public static final int know_person_folder;

  public static final int core_attachment_handle_error = 2131820917;

  public static final int robot_hint_operation_up = 2131822178;

  public static final int mtrl_picker_invalid_range = 2131821801;

  public static final int mtrl_picker_text_input_year_abbr = 2131821815;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821816;

  public static final int error_state_record = 2131821013;

  public static final int robot_network_error = 2131822186;

  public static final int know_receive;

  public static final int character_counter_content_description = 2131820809;

  public static final int mdtp_clear = 2131821581;

  public static final int abc_searchview_description_search = 2131820662;

  /**
   * know_selectAll 2131821261 comes before know_select_folder 2131821262 because 'A' sorts before
   * '_'.
   */
  public static final int know_selectAll;

  public static final int abc_searchview_description_submit = 2131820663;

  public static final int mdtp_numbers_radius_multiplier_normal = 2131821585;

  /**
   * This is a string resource id like every field here, not an application identifier. The text it
   * names comes from getString.
   */
  public static final int app_id = 2131820716;

  public static final int material_timepicker_pm = 2131821572;

  public static final int mdtp_numbers_radius_multiplier_outer = 2131821586;

  public static final int mtrl_picker_cancel = 2131821792;

  public static final int robot_playing_note_more = 2131822188;

  public static final int mtrl_picker_range_header_unselected = 2131821808;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821788;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821787;

  public static final int record_size_error = 2131822109;

  public static final int path_password_eye = 2131821898;

  public static final int richedit_fontsize_default = 2131822150;

  public static final int time_format_Md = 2131822434;

  public static final int robot_no_opneration = 2131822187;

  public static final int know_upload_error;

  public static final int core_data_deleted = 2131820921;

  public static final int common_search_title = 2131820891;

  public static final int mdtp_ok = 2131821587;

  public static final int material_minute_suffix = 2131821565;

  public static final int core_downloading = 2131820923;

  public static final int robot_grammar_address_error = 2131822172;

  /**
   * Ids follow a character-code sort of the names, so capitals come first: time_format_Hm
   * 2131822432, Hms 2131822433, Md 2131822434, Mdhm 2131822435, today 2131822436, yMd 2131822437,
   * yMdhm 2131822438, yesterday 2131822439.
   */
  public static final int time_format_Hm = 2131822432;

  public static final int permission_rationale_videoCall = 2131821941;

  public static final int robot_create_success = 2131822164;

  public static final int know_chose_receiver;

  public static final int choose_attachment_record = 2131820821;

  public static final int mtrl_picker_navigate_to_year_description = 2131821802;

  public static final int core_complete = 2131820920;

  public static final int core_lbl_txt_search = 2131820928;

  public static final int permission_msg_request_failed_record = 2131821933;

  public static final int know_add_to_downList;

  public static final int robot_hint_no_say = 2131822176;

  public static final int know_enddate_max_startdate_forUpload;

  public static final int abc_searchview_description_query = 2131820661;

  public static final int mtrl_picker_save = 2131821809;

  public static final int mdtp_item_is_selected = 2131821583;

  public static final int know_receiver;

  public static final int robot_create_error = 2131822157;

  public static final int mtrl_picker_invalid_format = 2131821798;

  public static final int permission_msg_request_failed_base = 2131821927;

  public static final int permission_rationale_location = 2131821939;

  public static final int cancel;

  public static final int know_input_folder_name;

  public static final int core_http_network_exception = 2131820925;

  public static final int robot_error_search_metting = 2131822169;

  public static final int know_can_not_move;

  public static final int know_no_add_file;

  public static final int metting_text_nums = 2131821731;

  public static final int robot_send_im_message = 2131822191;

  public static final int material_timepicker_text_input_mode_description = 2131821574;

  public static final int icon_content_description = 2131821185;

  public static final int two_day = 2131822455;

  public static final int time_format_yMd = 2131822437;

  public static final int choose_attachment_camera;

  public static final int mtrl_picker_announce_current_selection = 2131821791;

  public static final int util_date_mm = 2131822506;

  public static final int core_read_detial = 2131820934;

  public static final int permission_msg_request_failed_calendar = 2131821928;

  public static final int core_http_success_exception = 2131820926;

  public static final int know_unSelectAll;

  public static final int the_expiry_date = 2131822426;

  public static final int util_date_interval = 2131822505;

  public static final int core_http_timeout = 2131820927;

  public static final int util_date_yyyy_mm_dd = 2131822510;

  public static final int util_date_day = 2131822504;

  public static final int permission_msg_request_failed_storage = 2131821935;

  public static final int know_more_control;

  public static final int know_create_folder;

  public static final int error_unknown = 2131821014;

  public static final int time_format_Mdhm = 2131822435;

  public static final int robot_more_hint = 2131822185;

  public static final int material_minute_selection = 2131821564;

  public static final int permission_rationale_contact = 2131821938;

  public static final int know_folder_exist;

  public static final int know_search_file;

  public static final int robot_hint = 2131822175;

  public static final int know_infinite;

  public static final int robot_create_schedule_send_hint = 2131822160;

  public static final int know_delete_file_or_folder;

  public static final int permission_rationale_camera = 2131821937;

  public static final int mtrl_picker_confirm = 2131821793;

  public static final int material_timepicker_minute = 2131821571;

  public static final int know_startdate_mix;

  public static final int robot_error_search_from = 2131822168;

  public static final int material_timepicker_select_time = 2131821573;

  public static final int know_time_in_force = 2131821265;

  public static final int core_read_all = 2131820933;

  public static final int robot_error_search_collaboration = 2131822167;

  public static final int know_getDetail_fail;

  public static final int core_btn_negative = 2131820918;

  public static final int collaboration_touch = 2131820884;

  public static final int robot_hint_say_short = 2131822181;

  public static final int material_timepicker_hour = 2131821570;

  public static final int permission_msg_request_failed_sms = 2131821934;

  public static final int know_group_folder;

  public static final int two_week = 2131822456;

  public static final int core_prompt_title = 2131820932;

  /**
   * know_cancel_public 2131821210 is a constant, while its neighbour know_cancel_publish
   * 2131821211 is assigned in the static block. Both kinds draw from one numbering, so moving a
   * field from one kind to the other must keep its value.
   */
  public static final int know_cancel_public = 2131821210;

  public static final int core_all_attachment_size = 2131820915;

  public static final int robot_create = 2131822156;

  public static final int core_btn_positive = 2131820919;

  public static final int know_public_file;

  public static final int permission_text_go_setting = 2131821943;

  public static final int permission_msg_request_failed_location = 2131821931;

  public static final int attach_take_pic_from_album = 2131820767;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821811;

  public static final int know_publish_success;

  public static final int know_date_available;

  public static final int attach_take_pic = 2131820766;

  public static final int know_open = 2131821244;

  public static final int robot_error_search_announcement = 2131822166;

  public static final int lbl_message_title_publish_choose;

  public static final int reply_count_tip = 2131822122;

  public static final int robot_error_search_new = 2131822170;

  public static final int brvah_load_end = 2131820788;

  public static final int character_counter_overflowed_content_description = 2131820810;

  public static final int choose_attachment_choosefile = 2131820818;

  public static final int choose_attachment_no_attachment = 2131820819;

  public static final int choose_attachment_title = 2131820822;

  public static final int core_http_failure = 2131820924;

  public static final int core_loading = 2131820929;

  public static final int core_unknow_type = 2131820937;

  /**
   * Ids follow sorted names, not the order of declaration: know_button_down 2131821205,
   * know_button_move 2131821206, know_button_public 2131821207, know_button_rename 2131821208,
   * then know_can_not_move 2131821209 from the static block.
   */
  public static final int know_button_down = 2131821205;

  public static final int know_button_move = 2131821206;

  public static final int know_button_public = 2131821207;

  public static final int know_button_rename = 2131821208;

  public static final int know_dead_time = 2131821220;

  public static final int know_from_camera = 2131821229;

  public static final int know_from_doc = 2131821230;

  public static final int know_from_pic = 2131821231;

  public static final int know_input_file_name;

  public static final int know_openfile_after_downlaod;

  public static final int know_publish_error;

  public static final int know_published;

  public static final int know_publisher;

  public static final int know_rename_error;

  public static final int mdtp_ampm_circle_radius_multiplier = 2131821577;

  /**
   * inner, normal and outer are consecutive (2131821591 to 2131821593) only because their names
   * sort that way. None of them should be derived from another by arithmetic.
   */
  public static final int mdtp_text_size_multiplier_inner = 2131821591;

  public static final int mdtp_text_size_multiplier_normal = 2131821592;

  public static final int mdtp_text_size_multiplier_outer = 2131821593;

  public static final int mtrl_picker_a11y_next_month = 2131821789;

  public static final int mtrl_picker_a11y_prev_month = 2131821790;

  public static final int mtrl_picker_date_header_title = 2131821795;

  public static final int mtrl_picker_invalid_format_example = 2131821799;

  public static final int mtrl_picker_invalid_format_use = 2131821800;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821804;

  public static final int permission_msg_base_info = 2131821925;

  public static final int permission_msg_request_failed_camera = 2131821929;

  public static final int permission_msg_request_failed_phone = 2131821932;

  public static final int richedit_fontsize_large = 2131822151;

  public static final int richedit_over_hint = 2131822153;

  public static final int util_date_week = 2131822509;

  public static final int util_time_hour = 2131822518;

  public static final int util_time_minutes_ago = 2131822519;

  public static final int util_time_right_now = 2131822520;

  /**
   * Weekday ids run in name order, not calendar order: fri 2131822522, mon 2131822523 and so on
   * through wed 2131822528. Mapping a day number to its label by adding an offset to util_week_mon
   * gives wrong labels, so it needs an explicit table.
   */
  public static final int util_week_fri = 2131822522;

  public static final int util_week_mon = 2131822523;

  public static final int util_week_sat = 2131822524;

  public static final int util_week_sun = 2131822525;

  public static final int util_week_thur = 2131822526;

  public static final int util_week_tues = 2131822527;

  public static final int util_week_wed = 2131822528;

  public static final int whether_delete = 2131822551;

  // Assigned here so these ids are not compile-time constants.
  static {
    // This block runs once, when the class is first initialized, for example when another class
    // first reads one of the blank-final fields. Each blank final declared above must be assigned
    // exactly once here, or javac rejects the class. The assignments are independent, so their
    // order does not matter.
    attachment_prompt_install_soft = 2131820772;
    cancel = 2131820799;
    check_attachment_no_format = 2131820814;
    choose_attachment_camera = 2131820817;
    choose_attachment_photo = 2131820820;
    delete_fail = 2131820952;
    delete_success = 2131820957;
    dialog_default_cancel_button_text = 2131820963;
    file = 2131821026;
    know_add_to_downList = 2131821204;
    know_can_not_move = 2131821209;
    know_cancel_publish = 2131821211;
    know_cancel_publish_error = 2131821212;
    know_cancel_publish_success = 2131821213;
    know_chose_receiver = 2131821214;
    know_create_folder = 2131821216;
    know_create_folder_error = 2131821217;
    know_create_folder_success = 2131821218;
    know_date_available = 2131821219;
    know_decode_open = 2131821221;
    know_delete_file_or_folder = 2131821222;
    know_document = 2131821223;
    know_down_error = 2131821224;
    know_downloading = 2131821225;
    know_enddate_max_startdate_forUpload = 2131821226;
    know_file_detail = 2131821227;
    know_folder_exist = 2131821228;
    know_getDetail_fail = 2131821232;
    know_group_folder = 2131821233;
    know_has_been_downloaded = 2131821234;
    know_has_notpic = 2131821236;
    know_infinite = 2131821237;
    know_input_file_name = 2131821238;
    know_input_folder_name = 2131821239;
    know_more_control = 2131821240;
    know_move_error = 2131821241;
    know_move_success = 2131821242;
    know_no_add_file = 2131821243;
    know_open_fail = 2131821245;
    know_openfile_after_downlaod = 2131821246;
    know_opening = 2131821247;
    know_person_folder = 2131821248;
    know_please_add_receiver = 2131821249;
    know_public_file = 2131821250;
    know_publish_error = 2131821251;
    know_publish_success = 2131821252;
    know_published = 2131821253;
    know_publisher = 2131821254;
    know_receive = 2131821255;
    know_receiver = 2131821256;
    know_rename = 2131821257;
    know_rename_error = 2131821258;
    know_rename_success = 2131821259;
    know_search_file = 2131821260;
    know_selectAll = 2131821261;
    know_select_folder = 2131821262;
    know_select_receiver = 2131821263;
    know_startdate_mix = 2131821264;
    know_unSelectAll = 2131821266;
    know_unit_folder = 2131821267;
    know_upload_error = 2131821268;
    know_upload_file = 2131821269;
    know_upload_success = 2131821270;
    know_uploading = 2131821271;
    knowledge_extends_permission = 2131821273;
    knowledge_person_select = 2131821275;
    lbl_message_title_publish_choose = 2131821298;
    permission_text_confirm = 2131821942;
    share_file = 2131822330;
    term_of_validity = 2131822422;
    upload = 2131822478;
    workplan_enddate_max_startdate = 2131822569;
    // When adding a blank-final field, add its assignment in this block as well. A declaration
    // without an assignment here fails to compile, and so does an assignment without a
    // declaration.
    workplan_startdate_min = 2131822576;
  }

  /**
   * There are no instances: the class only carries static fields, and final prevents subclassing.
   */
  private string() {}
}

public static final class transition {

  private transition() {}

  /**
   * This is a compile-time constant, so readers inline 2132017152 and need recompiling if it
   * changes.
   */
  public static final int core_fade_in = 2132017152;
}

public static final class xml {

  private xml() {}

  /**
   * Constants in name order: provider_paths 2132082693, then each standalone_badge entry one
   * higher, through 2132082698.
   */
  public static final int provider_paths = 2132082693;

  public static final int standalone_badge = 2132082694;

  public static final int standalone_badge_gravity_bottom_end = 2132082695;

  public static final int standalone_badge_gravity_bottom_start = 2132082696;

  public static final int standalone_badge_gravity_top_start = 2132082697;

  public static final int standalone_badge_offset = 2132082698;
}

    public static final class drawable {
        public static final int alertdialog_listview_item_public = 0x7f08102f;
        public static final int alertdialog_listview_item_receiver = 0x7f08102e;
        public static final int icon_know_search = 0x7f08102d;
    }

    public static final class layout {
        public static final int activity_know_menu = 0x7f0c1016;
        public static final int know_activity_file_detail = 0x7f0c105c;
        public static final int know_activity_folder_select = 0x7f0c105d;
        public static final int know_activity_pub_list = 0x7f0c105e;
        public static final int know_activity_publish = 0x7f0c105f;
        public static final int know_activity_search = 0x7f0c1060;
        public static final int know_dialog_wheelview = 0x7f0c1061;
        public static final int know_list_item = 0x7f0c1062;
        public static final int know_menu_item = 0x7f0c1063;
        public static final int know_popwindow = 0x7f0c1064;
        public static final int know_popwindow_item = 0x7f0c1065;
        public static final int know_pub_item = 0x7f0c1066;
        public static final int layout_knowledge_moremenu = 0x7f0c1067;
        public static final int layout_popwindow_upload_file = 0x7f0c1068;
    }

    public static final class mipmap {
        public static final int ms_icon_thumbnail_dir = 0x7f0e5004;
    }

    public static final class style {
        public static final int BottomDialog2 = 0x7f121004;
    }
}
