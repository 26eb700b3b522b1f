package cn.telvobex.feep.meeting7;

public final class R {
    private R() {
    }

/**
 * Holds one int ID per name, used to look up views and to key view tags. The class is final and
 * its constructor is private, so it is only read through its static fields. Every field is a
 * static final int with a literal value, which makes it a compile-time constant. Any class that
 * reads one has the number copied into its own bytecode. If a value here changes, classes that
 * were not recompiled keep the old number and will look up a different view, or none.
 */
public static final class id {
        public static final int nmsEmptyView = 0x7f09109b;
        public static final int nmsEtPlace = 0x7f09109c;
        public static final int nmsEtReply = 0x7f09109d;
        public static final int nmsLayoutAnswer = 0x7f09109e;
        public static final int nmsLayoutReply = 0x7f09109f;
        public static final int nmsRefreshLayout = 0x7f0910a0;
        public static final int nmsRvAttachments = 0x7f0910a1;
        public static final int nmsRvAttendees = 0x7f0910a2;
        public static final int nmsRvReplies = 0x7f0910a3;
        public static final int nmsTvAttendees = 0x7f0910a4;
        public static final int nmsTvInitiator = 0x7f0910a5;
        public static final int nmsTvMeetingCount = 0x7f0910a6;
        public static final int nmsTvParticipants = 0x7f0910a7;
        public static final int nmsTvPlace = 0x7f0910a8;
        public static final int nmsTvSend = 0x7f0910a9;
        public static final int nmsTvState = 0x7f0910aa;
    /**
     * Values rise strictly from this first entry (2131296257) to the last (2131298776), so each
     * name has its own ID. All are positive, so none equals View.NO_ID (-1) or 0. The top byte of
     * every value is 127 (2131296257 >>> 24 = 127), the same across the whole range.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The BaseQuickAdapter_* entries follow the same layout as the rest. Code that picks between
     * them must use the named field; the four values are adjacent here, but nothing guarantees
     * that.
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
     * The accessibility_custom_action_N entries are ordered by name as text, not by N. Do not
     * compute action N as accessibility_custom_action_0 + N. For example, 2131296286 + 2 =
     * 2131296288, which is accessibility_custom_action_10, not accessibility_custom_action_2.
     */
    public static final int accessibility_custom_action_0 = 2131296286;
    public static final int accessibility_custom_action_1 = 2131296287;
    /**
     * accessibility_custom_action_10 through _19 come right after _1 because "10" sorts before "2"
     * as text. Code that loops over these actions needs an explicit array of the fields in the
     * order it wants.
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
     * accessibility_custom_action_2 (2131296298) sits after _19 and before _20. It is 12 above _0,
     * not 2.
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
    /**
     * accessibility_custom_action_30 and _31 fall between _3 and _4 for the same text-order
     * reason. _31 is the highest index in this group.
     */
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
    /**
     * Use each name exactly as written, including spelling. A name with similar letters is a
     * different field with a different value, or no field at all.
     */
    public static final int bt_haoshitong = 2131296447;
    public static final int btnDate = 2131296449;
    public static final int btnRetry = 2131296457;
    public static final int btnSearchCancle = 2131296460;
    public static final int btnSubmit = 2131296461;
    public static final int btnTime = 2131296462;
    public static final int btnVoiceInput = 2131296463;
    public static final int buttonPanel = 2131296486;
    public static final int button_layout = 2131296490;
    public static final int cancel = 2131296500;
    public static final int cancel_action = 2131296501;
    public static final int cancel_button = 2131296502;
    public static final int capture_layout = 2131296505;
    public static final int center = 2131296514;
    public static final int center_view = 2131296517;
    public static final int chain = 2131296518;
    /**
     * checkBox (2131296527) and checkbox (2131296529) differ only in letter case and are separate
     * IDs. A lookup with one will not find a view tagged with the other.
     */
    public static final int checkBox = 2131296527;
    public static final int checkbox = 2131296529;
    public static final int checked = 2131296530;
    public static final int chip = 2131296533;
    /**
     * chip1, chip2 and chip3 happen to be consecutive (2131296534 to 2131296536). Read each field
     * by name rather than adding an offset to chip1.
     */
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
    public static final int fade = 2131296791;
    public static final int fe_list_empty = 2131296795;
    public static final int fe_list_listview = 2131296805;
    public static final int fe_list_searchBar = 2131296806;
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
    /**
     * Like the other *_tag, tag_* and *_key entries, this value can serve as a key for
     * View.setTag(int, Object). That method rejects keys whose top byte is below 2, and this
     * value's top byte is 127, so it is accepted.
     */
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
     * imageView (2131297001) and imageview (2131297015) differ only in case. They are distinct
     * IDs, and mixing them up makes a lookup return a different view or null.
     */
    public static final int imageView = 2131297001;
    public static final int image_flash = 2131297004;
    public static final int image_photo = 2131297007;
    public static final int image_switch = 2131297009;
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
    public static final int item_layout = 2131297041;
    /**
     * This ID also appears to serve as a tag key rather than a view ID. Storing it with
     * setTag(int, Object) is valid because its top byte is 127.
     */
    public static final int item_touch_helper_previous_elevation = 2131297057;
    public static final int ivBid = 2131297068;
    public static final int ivCircle = 2131297069;
    public static final int ivClose = 2131297071;
    public static final int ivDeleteText = 2131297081;
    public static final int ivEmptyImage = 2131297088;
    public static final int ivLoading = 2131297103;
    public static final int ivMessageState = 2131297114;
    public static final int ivMiddle = 2131297115;
    public static final int ivSmall = 2131297143;
    public static final int iv_userhead = 2131297182;
    public static final int jcameraview = 2131297184;
    public static final int jumpToEnd = 2131297187;
    public static final int jumpToStart = 2131297188;
    public static final int labelGroup = 2131297229;
    public static final int labeled = 2131297230;
    public static final int largeLabel = 2131297232;
    public static final int layout = 2131297235;
    public static final int layoutAttachmentBtn = 2131297238;
    public static final int layoutBig = 2131297241;
    public static final int layoutContactSearch = 2131297248;
    public static final int layoutContentView = 2131297250;
    public static final int layoutFragmentContainer = 2131297259;
    public static final int layoutMiddle = 2131297267;
    public static final int layoutSmall = 2131297291;
    public static final int left = 2131297320;
    public static final int leftToRight = 2131297322;
    public static final int left_user_icon = 2131297326;
    public static final int line = 2131297329;
    /**
     * line1 and line3 are adjacent: line3 (2131297331) is line1 + 1, not line1 + 2. The digit in a
     * name says nothing about the gap between values.
     */
    public static final int line1 = 2131297330;
    public static final int line3 = 2131297331;
    public static final int line_bottom = 2131297333;
    public static final int linear = 2131297334;
    public static final int listMode = 2131297337;
    /**
     * listView (2131297339), list_view (2131297352) and listview_layout (2131297354) are three
     * separate IDs. Code reading a list must use the same one that was assigned to the view it
     * expects.
     */
    public static final int listView = 2131297339;
    public static final int list_content_layout = 2131297342;
    public static final int list_content_tv = 2131297343;
    public static final int list_icon = 2131297345;
    public static final int list_item = 2131297347;
    public static final int list_title_layout = 2131297350;
    public static final int list_title_tv = 2131297351;
    /**
     * list_view and listView are not aliases. Only the field matching the tagged view returns it.
     */
    public static final int list_view = 2131297352;
    public static final int listview_layout = 2131297354;
    public static final int llBottomOperateView = 2131297356;
    public static final int llMainContentHolder = 2131297359;
    public static final int ll_name = 2131297368;
    public static final int ll_name_no_job = 2131297369;
    public static final int load_more_load_end_view = 2131297375;
    public static final int load_more_load_fail_view = 2131297376;
    public static final int load_more_loading_view = 2131297377;
    public static final int loading_progress = 2131297379;
    public static final int loading_text = 2131297380;
    public static final int lower_prices = 2131297398;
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
    public static final int nmsAttachmentsLayout = 2131297697;
    public static final int nmsAttendeeRecyclerView = 2131297698;
    public static final int nmsBtnRetry = 2131297699;
    public static final int nmsCustomTimeView = 2131297700;
    public static final int nmsDaySelection = 2131297701;
    public static final int nmsEmtpyView = 2131297702;
    public static final int nmsEtContent = 2131297703;
    public static final int nmsEtCustomRoom = 2131297704;
    public static final int nmsEtTitle = 2131297705;
    /**
     * nmsIv1, nmsIv2 and nmsIv3 are consecutive here (2131297706 to 2131297708), as are nmsLayout1
     * to 3 and nmsTv1 to 3. Reading them by name keeps the code correct even if the spacing
     * changes.
     */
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
    /**
     * nmsTv1 (2131297780) is 74 above nmsIv1 (2131297706). Paired Iv/Tv fields cannot be derived
     * from one another by a fixed offset.
     */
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
    /**
     * nmsTvTime2 is nmsTvTime + 1 (2131297853 versus 2131297852). It is still a separate ID, not
     * an index into nmsTvTime.
     */
    public static final int nmsTvTime2 = 2131297853;
    public static final int nmsTvTimeTips = 2131297854;
    public static final int nmsTvTitle = 2131297855;
    public static final int nmsTvUntreated = 2131297856;
    public static final int nmsTvUserName = 2131297857;
    public static final int nmsViewPager = 2131297858;
    public static final int nmsWheelSelectionView = 2131297859;
    public static final int nmsllMeetingTime = 2131297860;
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
    public static final int radio = 2131297981;
    public static final int rect = 2131297990;
    public static final int rectangles = 2131297992;
    /**
     * recyclerView (2131297993), recycler_view (2131297994) and recycler_weather (2131297995) are
     * adjacent but unrelated. Each field names its own view.
     */
    public static final int recyclerView = 2131297993;
    public static final int recycler_view = 2131297994;
    public static final int recycler_weather = 2131297995;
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
    /**
     * Its name marks this as a tag key. A value stored under it with setTag(int, Object) can only
     * be read back with getTag using this same ID.
     */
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
    public static final int send_voice_person = 2131298143;
    public static final int separator = 2131298144;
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
    public static final int submit_area = 2131298225;
    public static final int super_prices = 2131298229;
    public static final int swipeBackLayout = 2131298235;
    public static final int swipeRefreshLayout = 2131298237;
    public static final int switch_layout = 2131298250;
    public static final int tabMode = 2131298254;
    /**
     * The tag_* entries up to tag_window_insets_animation_callback are consecutive (2131298261 to
     * 2131298273). Each still has to be read by name, and each is usable as a setTag key because
     * its top byte is 127.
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
    /**
     * text, text1 and text2 are three IDs (2131298281 to 2131298283). text1 is not text + 0, and
     * text2 is not a second slot of text.
     */
    public static final int text = 2131298281;
    public static final int text1 = 2131298282;
    public static final int text2 = 2131298283;
    public static final int textSpacerNoButtons = 2131298285;
    public static final int textSpacerNoTitle = 2131298286;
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
    public static final int tvConfirm = 2131298409;
    public static final int tvContent = 2131298412;
    public static final int tvDefault = 2131298417;
    public static final int tvEmptyText = 2131298428;
    public static final int tvForward = 2131298443;
    public static final int tvHint = 2131298451;
    public static final int tvLoadingLabel = 2131298455;
    public static final int tvMiddle = 2131298477;
    public static final int tvNoMore = 2131298486;
    public static final int tvReplySubmit = 2131298513;
    public static final int tvSmall = 2131298545;
    public static final int tvTitle = 2131298559;
    public static final int tvUserName = 2131298564;
    public static final int tv_action = 2131298577;
    /**
     * tv_chatTitle (2131298587) and tv_chattitle (2131298589) differ only in case and are two IDs.
     * A lookup must match the case used on the target view exactly.
     */
    public static final int tv_chatAction = 2131298586;
    public static final int tv_chatTitle = 2131298587;
    /**
     * Not interchangeable with tv_chatTitle. Using the wrong one returns null from findViewById,
     * or a different view.
     */
    public static final int tv_chattitle = 2131298589;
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
    public static final int video_preview = 2131298681;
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
     * Last and highest value, 2131298776. Every value here falls between 2131296257 and this one,
     * so all fit in a positive int.
     */
    public static final int zero_corner_chip = 2131298776;

    /**
     * Private so no instance is ever created; the class is only read through its static fields.
     */
    private id() {
    }
}

/**
 * Holds the integer IDs of the string resources this package refers to. Every field is public
 * static final, and the class is final with a private constructor, so it is only a table from
 * names to numbers and carries no state. Each name has its own number; if two names shared one,
 * both would resolve to the same string. Values rise with the names in alphabetical order, from
 * 2131820641 here to 2131822576 at the bottom. The run has gaps, though (2131820667 is followed by
 * 2131820716), so never compute an ID by adding an offset to a neighbouring one.
 */
public static final class string {
        public static final int meeting7_create_duration = 0x7f111100;
        public static final int meeting7_create_end_before_start = 0x7f111101;
        public static final int meeting7_create_need_attend_person = 0x7f111102;
        public static final int meeting7_detail_confirm_no_attend = 0x7f111104;
        public static final int meeting7_detail_ended = 0x7f111105;
        public static final int meeting7_detail_no_network = 0x7f111106;
        public static final int meeting7_detail_reply_to = 0x7f111107;
        public static final int meeting7_room_detail = 0x7f117800;
        public static final int meeting7_room_title = 0x7f117801;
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
  private string() {}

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

    public static final class drawable {
        public static final int nms_state_normal = 0x7f0810e9;
        public static final int nms_state_unable = 0x7f0810ea;
        public static final int nms_state_unable_end = 0x7f0810eb;
    }

    public static final class layout {
        public static final int nms_activity_meeting_create = 0x7f0c1098;
        public static final int nms_activity_meeting_detail = 0x7f0c1099;
        public static final int nms_activity_meeting_manager = 0x7f0c109a;
        public static final int nms_activity_meeting_room = 0x7f0c7800;
        public static final int nms_dialog_attendees = 0x7f0c109b;
        public static final int nms_dialog_meeting_time = 0x7f0c109c;
        public static final int nms_fragment_wheel_selection = 0x7f0c109d;
        public static final int nms_item_meeting = 0x7f0c109e;
        public static final int nms_item_meeting_attachment = 0x7f0c109f;
        public static final int nms_item_meeting_attachments = 0x7f0c10a0;
        public static final int nms_item_meeting_attendee = 0x7f0c10a1;
        public static final int nms_item_meeting_day = 0x7f0c10a2;
        public static final int nms_item_meeting_month = 0x7f0c10a3;
        public static final int nms_item_meeting_reply = 0x7f0c10a4;
        public static final int nms_item_meeting_room = 0x7f0c10a5;
        public static final int nms_item_meeting_sub_reply = 0x7f0c10a6;
        public static final int nms_item_meeting_time = 0x7f0c10a7;
        public static final int nms_meeting_prompt_header_view = 0x7f0c10a8;
        public static final int nms_view_meeting_custom_time = 0x7f0c10a9;
        public static final int nms_view_meeting_time = 0x7f0c10aa;
        public static final int nms_view_time_quantum = 0x7f0c10ab;
        public static final int nms_view_time_tips = 0x7f0c10ac;
    }

    public static final class mipmap {
        public static final int nms_ic_enable_conventioner = 0x7f0e1001;
        public static final int nms_ic_enable_location = 0x7f0e1002;
        public static final int nms_ic_enable_time = 0x7f0e1003;
        public static final int nms_ic_meeting_attendee_checked = 0x7f0e1004;
        public static final int nms_ic_meeting_attendee_uncheck = 0x7f0e1005;
        public static final int nms_ic_state_attend = 0x7f0e1006;
        public static final int nms_ic_state_cancel = 0x7f0e1007;
        public static final int nms_ic_state_finished = 0x7f0e1008;
        public static final int nms_ic_state_no_attend = 0x7f0e1009;
        public static final int nms_ic_unable_conventioner = 0x7f0e100a;
        public static final int nms_ic_unable_location = 0x7f0e100b;
        public static final int nms_ic_unable_time = 0x7f0e100c;
        public static final int nms_meeting_state_no_processing = 0x7f0e100d;
        public static final int nms_meeting_state_tomorrow = 0x7f0e100e;
        public static final int nms_meeting_state_unable = 0x7f0e100f;
    }

    public static final class style {
        public static final int NMSSelectionDialogAnimation = 0x7f12100a;
    }
}
