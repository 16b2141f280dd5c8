package com.selvivio.provider;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int ALT = 0x7f090000;

    public static final int BOTTOM_END = 0x7f090001;

    public static final int BOTTOM_START = 0x7f090002;

    public static final int CTRL = 0x7f090003;

    public static final int ConstraintProfileLevelOverlay = 0x7f090004;

    public static final int FUNCTION = 0x7f090005;

    public static final int META = 0x7f090006;

    public static final int NO_DEBUG = 0x7f090007;

    public static final int SHIFT = 0x7f090008;

    public static final int SHOW_ALL = 0x7f090009;

    public static final int SHOW_PATH = 0x7f09000a;

    public static final int SHOW_PROGRESS = 0x7f09000b;

    public static final int SYM = 0x7f09000c;

    public static final int TOP_END = 0x7f09000d;

    public static final int TOP_START = 0x7f09000e;

    public static final int accelerate = 0x7f09000f;

    public static final int acceptedGuideLinear = 0x7f090010;

    public static final int acceptedJobsTitle = 0x7f090011;

    public static final int accessibility_action_clickable_span = 0x7f090012;

    public static final int accessibility_custom_action_0 = 0x7f090013;

    public static final int accessibility_custom_action_1 = 0x7f090014;

    public static final int accessibility_custom_action_10 = 0x7f090015;

    public static final int accessibility_custom_action_11 = 0x7f090016;

    public static final int accessibility_custom_action_12 = 0x7f090017;

    public static final int accessibility_custom_action_13 = 0x7f090018;

    public static final int accessibility_custom_action_14 = 0x7f090019;

    public static final int accessibility_custom_action_15 = 0x7f09001a;

    public static final int accessibility_custom_action_16 = 0x7f09001b;

    public static final int accessibility_custom_action_17 = 0x7f09001c;

    public static final int accessibility_custom_action_18 = 0x7f09001d;

    public static final int accessibility_custom_action_19 = 0x7f09001e;

    public static final int accessibility_custom_action_2 = 0x7f09001f;

    public static final int accessibility_custom_action_20 = 0x7f090020;

    public static final int accessibility_custom_action_21 = 0x7f090021;

    public static final int accessibility_custom_action_22 = 0x7f090022;

    public static final int accessibility_custom_action_23 = 0x7f090023;

    public static final int accessibility_custom_action_24 = 0x7f090024;

    public static final int accessibility_custom_action_25 = 0x7f090025;

    public static final int accessibility_custom_action_26 = 0x7f090026;

    public static final int accessibility_custom_action_27 = 0x7f090027;

    public static final int accessibility_custom_action_28 = 0x7f090028;

    public static final int accessibility_custom_action_29 = 0x7f090029;

    public static final int accessibility_custom_action_3 = 0x7f09002a;

    public static final int accessibility_custom_action_30 = 0x7f09002b;

    public static final int accessibility_custom_action_31 = 0x7f09002c;

    public static final int accessibility_custom_action_4 = 0x7f09002d;

    public static final int accessibility_custom_action_5 = 0x7f09002e;

    public static final int accessibility_custom_action_6 = 0x7f09002f;

    public static final int accessibility_custom_action_7 = 0x7f090030;

    public static final int accessibility_custom_action_8 = 0x7f090031;

    public static final int accessibility_custom_action_9 = 0x7f090032;

    public static final int action0 = 0x7f090033;

    public static final int actionAbleText = 0x7f090034;

    public static final int action_bar = 0x7f090035;

    public static final int action_bar_activity_content = 0x7f090036;

    public static final int action_bar_container = 0x7f090037;

    public static final int action_bar_root = 0x7f090038;

    public static final int action_bar_spinner = 0x7f090039;

    public static final int action_bar_subtitle = 0x7f09003a;

    public static final int action_bar_title = 0x7f09003b;

    public static final int action_container = 0x7f09003c;

    public static final int action_context_bar = 0x7f09003d;

    public static final int action_divider = 0x7f09003e;

    public static final int action_image = 0x7f09003f;

    public static final int action_menu_divider = 0x7f090040;

    public static final int action_menu_presenter = 0x7f090041;

    public static final int action_mode_bar = 0x7f090042;

    public static final int action_mode_bar_stub = 0x7f090043;

    public static final int action_mode_close_button = 0x7f090044;

    public static final int action_text = 0x7f090045;

    public static final int actions = 0x7f090046;

    public static final int activity_chooser_view_content = 0x7f090047;

    public static final int add = 0x7f090048;

    public static final int adjust_height = 0x7f090049;

    public static final int adjust_width = 0x7f09004a;

    public static final int alertTitle = 0x7f09004b;

    public static final int aligned = 0x7f09004c;

    public static final int all = 0x7f09004d;

    public static final int allJobsRightLinear = 0x7f09004e;

    public static final int always = 0x7f09004f;

    public static final int ampm_hitspace = 0x7f090050;

    public static final int ampm_label = 0x7f090051;

    public static final int animateToEnd = 0x7f090052;

    public static final int animateToStart = 0x7f090053;

    public static final int animator = 0x7f090054;

    public static final int appBar = 0x7f090055;

    public static final int appbar = 0x7f090056;

    public static final int areaToolbar = 0x7f090057;

    public static final int asConfigured = 0x7f090058;

    public static final int async = 0x7f090059;

    public static final int auto = 0x7f09005a;

    public static final int autoComplete = 0x7f09005b;

    public static final int autoCompleteToEnd = 0x7f09005c;

    public static final int autoCompleteToStart = 0x7f09005d;

    public static final int automatic = 0x7f09005e;

    public static final int balloon = 0x7f09005f;

    public static final int balloonOverlayView = 0x7f090060;

    public static final int balloon_arrow = 0x7f090061;

    public static final int balloon_card = 0x7f090062;

    public static final int balloon_content = 0x7f090063;

    public static final int balloon_text = 0x7f090064;

    public static final int balloon_wrapper = 0x7f090065;

    public static final int banner = 0x7f090066;

    public static final int barrier = 0x7f090067;

    public static final int baseline = 0x7f090068;

    public static final int beginOnFirstDraw = 0x7f090069;

    public static final int beginning = 0x7f09006a;

    public static final int blocking = 0x7f09006b;

    public static final int border = 0x7f09006c;

    public static final int bottom = 0x7f09006d;

    public static final int bottom_to_top = 0x7f09006e;

    public static final int bounce = 0x7f09006f;

    public static final int browser_actions_header_text = 0x7f090070;

    public static final int browser_actions_menu_item_icon = 0x7f090071;

    public static final int browser_actions_menu_item_text = 0x7f090072;

    public static final int browser_actions_menu_items = 0x7f090073;

    public static final int browser_actions_menu_view = 0x7f090074;

    public static final int btAccept = 0x7f090075;

    public static final int btAction = 0x7f090076;

    public static final int btAdd = 0x7f090077;

    public static final int btAddBalance = 0x7f090078;

    public static final int btAttach = 0x7f090079;

    public static final int btCall = 0x7f09007a;

    public static final int btCancel = 0x7f09007b;

    public static final int btClose = 0x7f09007c;

    public static final int btContinue = 0x7f09007d;

    public static final int btCopyVisitCard = 0x7f09007e;

    public static final int btDone = 0x7f09007f;

    public static final int btLink = 0x7f090080;

    public static final int btLog = 0x7f090081;

    public static final int btLogin = 0x7f090082;

    public static final int btNext = 0x7f090083;

    public static final int btPlay = 0x7f090084;

    public static final int btProShareSubmit = 0x7f090085;

    public static final int btRec = 0x7f090086;

    public static final int btRegister = 0x7f090087;

    public static final int btSend = 0x7f090088;

    public static final int btSendQu = 0x7f090089;

    public static final int btShareSubmit = 0x7f09008a;

    public static final int btShareVisitCard = 0x7f09008b;

    public static final int btShowresume = 0x7f09008c;

    public static final int btStatus = 0x7f09008d;

    public static final int btSubmit = 0x7f09008e;

    public static final int btThanks = 0x7f09008f;

    public static final int btUpdate = 0x7f090090;

    public static final int btUpdateProInfo = 0x7f090091;

    public static final int btYes = 0x7f090092;

    public static final int btnChatWithSupport = 0x7f090093;

    public static final int btnClick = 0x7f090094;

    public static final int btnConfirm = 0x7f090095;

    public static final int btnConfirmCongratulation = 0x7f090096;

    public static final int btnContinue = 0x7f090097;

    public static final int btnCopyLink = 0x7f090098;

    public static final int btnEdit = 0x7f090099;

    public static final int btnFilter = 0x7f09009a;

    public static final int btnNo = 0x7f09009b;

    public static final int btnPositive = 0x7f09009c;

    public static final int btnRetry = 0x7f09009d;

    public static final int btnSendCommentRequest = 0x7f09009e;

    public static final int btnSendSuggestion = 0x7f09009f;

    public static final int btnStartVerification = 0x7f0900a0;

    public static final int btnSubmitDlg = 0x7f0900a1;

    public static final int btnUpload = 0x7f0900a2;

    public static final int btnYes = 0x7f0900a3;

    public static final int button = 0x7f0900a4;

    public static final int buttonPanel = 0x7f0900a5;

    public static final int cBanner = 0x7f0900a6;

    public static final int cBottomBanner = 0x7f0900a7;

    public static final int cImages = 0x7f0900a8;

    public static final int cTopBanner = 0x7f0900a9;

    public static final int cVoiceDesc = 0x7f0900aa;

    public static final int c_voice_desc = 0x7f0900ab;

    public static final int calligraphy_tag_id = 0x7f0900ac;

    public static final int cancel = 0x7f0900ad;

    public static final int cancel_action = 0x7f0900ae;

    public static final int cancel_button = 0x7f0900af;

    public static final int carViewTicket = 0x7f0900b0;

    public static final int cardAdd = 0x7f0900b1;

    public static final int cardCall = 0x7f0900b2;

    public static final int cardEnterTicket = 0x7f0900b3;

    public static final int cardPinMessage = 0x7f0900b4;

    public static final int cardRateNum = 0x7f0900b5;

    public static final int cardReceiveImg = 0x7f0900b6;

    public static final int cardResumeImage1 = 0x7f0900b7;

    public static final int cardResumeImage2 = 0x7f0900b8;

    public static final int cardSendImg = 0x7f0900b9;

    public static final int cardView = 0x7f0900ba;

    public static final int cardView12 = 0x7f0900bb;

    public static final int cardView14 = 0x7f0900bc;

    public static final int cardView22 = 0x7f0900bd;

    public static final int cardView28 = 0x7f0900be;

    public static final int cardView4 = 0x7f0900bf;

    public static final int cardView5 = 0x7f0900c0;

    public static final int cardView6 = 0x7f0900c1;

    public static final int cardViewMessages = 0x7f0900c2;

    public static final int cardViewTransaction = 0x7f0900c3;

    public static final int cardVoice = 0x7f0900c4;

    public static final int center = 0x7f0900c5;

    public static final int center_horizontal = 0x7f0900c6;

    public static final int center_vertical = 0x7f0900c7;

    public static final int center_view = 0x7f0900c8;

    public static final int chain = 0x7f0900c9;

    public static final int chains = 0x7f0900ca;

    public static final int chart = 0x7f0900cb;

    public static final int checkBox = 0x7f0900cc;

    public static final int checkbox = 0x7f0900cd;

    public static final int checked = 0x7f0900ce;

    public static final int chip = 0x7f0900cf;

    public static final int chip1 = 0x7f0900d0;

    public static final int chip2 = 0x7f0900d1;

    public static final int chip3 = 0x7f0900d2;

    public static final int chip_group = 0x7f0900d3;

    public static final int chronometer = 0x7f0900d4;

    public static final int clComingSoon = 0x7f0900d5;

    public static final int clUpper = 0x7f0900d6;

    public static final int clamp = 0x7f0900d7;

    public static final int clear_text = 0x7f0900d8;

    public static final int clip_horizontal = 0x7f0900d9;

    public static final int clip_vertical = 0x7f0900da;

    public static final int cnstContainerGetGift = 0x7f0900db;

    public static final int cnstContentHolder = 0x7f0900dc;

    public static final int collapseActionView = 0x7f0900dd;

    public static final int collapsing_toolbar = 0x7f0900de;

    public static final int collapsing_toolbar1 = 0x7f0900df;

    public static final int column = 0x7f0900e0;

    public static final int column_reverse = 0x7f0900e1;

    public static final int comingServiceCard = 0x7f0900e2;

    public static final int company_view = 0x7f0900e3;

    public static final int confirm_button = 0x7f0900e4;

    public static final int constraintLayout = 0x7f0900e5;

    public static final int constraintLayout10 = 0x7f0900e6;

    public static final int constraintLayout11 = 0x7f0900e7;

    public static final int constraintLayout13 = 0x7f0900e8;

    public static final int constraintLayout14 = 0x7f0900e9;

    public static final int constraintLayout16 = 0x7f0900ea;

    public static final int constraintLayout17 = 0x7f0900eb;

    public static final int constraintLayout18 = 0x7f0900ec;

    public static final int constraintLayout24 = 0x7f0900ed;

    public static final int constraintLayout3 = 0x7f0900ee;

    public static final int constraintLayout4 = 0x7f0900ef;

    public static final int constraintLayout5 = 0x7f0900f0;

    public static final int constraintLayout6 = 0x7f0900f1;

    public static final int constraintLayout7 = 0x7f0900f2;

    public static final int constraintLayout8 = 0x7f0900f3;

    public static final int constraintLayout9 = 0x7f0900f4;

    public static final int constraintLayoutEditAboutMe = 0x7f0900f5;

    public static final int constraintLayoutEditLocation = 0x7f0900f6;

    public static final int constraintLayoutEditProffession = 0x7f0900f7;

    public static final int constraintLayoutEditٍContactInfo = 0x7f0900f8;

    public static final int constraintLayoutJobDetailEdit = 0x7f0900f9;

    public static final int constraintLayoutٍEditGallery = 0x7f0900fa;

    public static final int container = 0x7f0900fb;

    public static final int containerActionAbleText = 0x7f0900fc;

    public static final int content = 0x7f0900fd;

    public static final int contentPanel = 0x7f0900fe;

    public static final int controllers = 0x7f0900ff;

    public static final int controls_shadow = 0x7f090100;

    public static final int controls_wrapper = 0x7f090101;

    public static final int coordinator = 0x7f090102;

    public static final int cos = 0x7f090103;

    public static final int crclPrgrsSkill = 0x7f090104;

    public static final int crd = 0x7f090105;

    public static final int crdBannerRoot = 0x7f090106;

    public static final int crdButton = 0x7f090107;

    public static final int crdChooseItem = 0x7f090108;

    public static final int crdChooseSkillContainer = 0x7f090109;

    public static final int crdData = 0x7f09010a;

    public static final int crdDataContainer = 0x7f09010b;

    public static final int crdHeader = 0x7f09010c;

    public static final int crdItemsContainer = 0x7f09010d;

    public static final int crdRoot = 0x7f09010e;

    public static final int crdRootInfoBanner = 0x7f09010f;

    public static final int crdSkillsContainer = 0x7f090110;

    public static final int crdValue = 0x7f090111;

    public static final int currentToolbar = 0x7f090112;

    public static final int custom = 0x7f090113;

    public static final int customPanel = 0x7f090114;

    public static final int customactivityoncrash_error_activity_image = 0x7f090115;

    public static final int customactivityoncrash_error_activity_more_info_button = 0x7f090116;

    public static final int customactivityoncrash_error_activity_restart_button = 0x7f090117;

    public static final int customerImages = 0x7f090118;

    public static final int customerRateStatus = 0x7f090119;

    public static final int customerVoiceDesc = 0x7f09011a;

    public static final int cut = 0x7f09011b;

    public static final int dark = 0x7f09011c;

    public static final int data = 0x7f09011d;

    public static final int dataBinding = 0x7f09011e;

    public static final int dateLine = 0x7f09011f;

    public static final int datePicker = 0x7f090120;

    public static final int datePickerContainer = 0x7f090121;

    public static final int date_picker_actions = 0x7f090122;

    public static final int date_picker_day = 0x7f090123;

    public static final int date_picker_month = 0x7f090124;

    public static final int date_picker_month_and_day = 0x7f090125;

    public static final int date_picker_year = 0x7f090126;

    public static final int dayPicker = 0x7f090127;

    public static final int day_picker_selected_date_layout = 0x7f090128;

    public static final int decelerate = 0x7f090129;

    public static final int decelerateAndComplete = 0x7f09012a;

    public static final int decor_content_parent = 0x7f09012b;

    public static final int default_activity_button = 0x7f09012c;

    public static final int delete_icon = 0x7f09012d;

    public static final int deltaRelative = 0x7f09012e;

    public static final int description = 0x7f09012f;

    public static final int design_bottom_sheet = 0x7f090130;

    public static final int design_menu_item_action_area = 0x7f090131;

    public static final int design_menu_item_action_area_stub = 0x7f090132;

    public static final int design_menu_item_text = 0x7f090133;

    public static final int design_navigation_view = 0x7f090134;

    public static final int dialog_button = 0x7f090135;

    public static final int dimensions = 0x7f090136;

    public static final int direct = 0x7f090137;

    public static final int disableHome = 0x7f090138;

    public static final int disablePostScroll = 0x7f090139;

    public static final int disableScroll = 0x7f09013a;

    public static final int done_background = 0x7f09013b;

    public static final int dragDown = 0x7f09013c;

    public static final int dragEnd = 0x7f09013d;

    public static final int dragLeft = 0x7f09013e;

    public static final int dragRight = 0x7f09013f;

    public static final int dragStart = 0x7f090140;

    public static final int dragUp = 0x7f090141;

    public static final int dropdown_menu = 0x7f090142;

    public static final int easeIn = 0x7f090143;

    public static final int easeInOut = 0x7f090144;

    public static final int easeOut = 0x7f090145;

    public static final int edOtherProfession = 0x7f090146;

    public static final int edit_query = 0x7f090147;

    public static final int edtEmail = 0x7f090148;

    public static final int edtInput = 0x7f090149;

    public static final int edtMessage = 0x7f09014a;

    public static final int edtOther = 0x7f09014b;

    public static final int edtOtp = 0x7f09014c;

    public static final int edtSpinnerSearch = 0x7f09014d;

    public static final int edtTextPicker = 0x7f09014e;

    public static final int end = 0x7f09014f;

    public static final int end_padder = 0x7f090150;

    public static final int enterAlways = 0x7f090151;

    public static final int enterAlwaysCollapsed = 0x7f090152;

    public static final int et5 = 0x7f090153;

    public static final int etAmount = 0x7f090154;

    public static final int etCompanyName = 0x7f090155;

    public static final int etFirstName = 0x7f090156;

    public static final int etIdCard = 0x7f090157;

    public static final int etLastName = 0x7f090158;

    public static final int etMessage = 0x7f090159;

    public static final int etNumber = 0x7f09015a;

    public static final int etReview = 0x7f09015b;

    public static final int etSOB = 0x7f09015c;

    public static final int etSearch = 0x7f09015d;

    public static final int etServiceCost = 0x7f09015e;

    public static final int etText = 0x7f09015f;

    public static final int exitUntilCollapsed = 0x7f090160;

    public static final int expand_activities_button = 0x7f090161;

    public static final int expanded_menu = 0x7f090162;

    public static final int extraDesc = 0x7f090163;

    public static final int fade = 0x7f090164;

    public static final int fill = 0x7f090165;

    public static final int fill_horizontal = 0x7f090166;

    public static final int fill_vertical = 0x7f090167;

    public static final int filled = 0x7f090168;

    public static final int fitToContents = 0x7f090169;

    public static final int fixed = 0x7f09016a;

    public static final int flex_end = 0x7f09016b;

    public static final int flex_start = 0x7f09016c;

    public static final int flip = 0x7f09016d;

    public static final int floating = 0x7f09016e;

    public static final int forever = 0x7f09016f;

    public static final int fragmentContainer = 0x7f090170;

    public static final int fragment_container_view_tag = 0x7f090171;

    public static final int frmLayout = 0x7f090172;

    public static final int ghost_view = 0x7f090173;

    public static final int ghost_view_holder = 0x7f090174;

    public static final int give_us_a_review_landmine_button = 0x7f090175;

    public static final int give_us_a_review_landmine_main_layout = 0x7f090176;

    public static final int give_us_a_review_landmine_text_1 = 0x7f090177;

    public static final int give_us_a_review_landmine_text_2 = 0x7f090178;

    public static final int glide_custom_view_target_tag = 0x7f090179;

    public static final int gone = 0x7f09017a;

    public static final int graph = 0x7f09017b;

    public static final int graph_wrap = 0x7f09017c;

    public static final int group_divider = 0x7f09017d;

    public static final int groups = 0x7f09017e;

    public static final int guideline = 0x7f09017f;

    public static final int guideline2 = 0x7f090180;

    public static final int handle = 0x7f090181;

    public static final int hardware = 0x7f090182;

    public static final int header = 0x7f090183;

    public static final int hideable = 0x7f090184;

    public static final int home = 0x7f090185;

    public static final int homeAsUp = 0x7f090186;

    public static final int honorRequest = 0x7f090187;

    public static final int hour_space = 0x7f090188;

    public static final int hours = 0x7f090189;

    public static final int icon = 0x7f09018a;

    public static final int icon_group = 0x7f09018b;

    public static final int icon_only = 0x7f09018c;

    public static final int id_appbar = 0x7f09018d;

    public static final int id_toolbar_container = 0x7f09018e;

    public static final int ifRoom = 0x7f09018f;

    public static final int ignore = 0x7f090190;

    public static final int ignoreRequest = 0x7f090191;

    public static final int image = 0x7f090192;

    public static final int imageList = 0x7f090193;

    public static final int imageView = 0x7f090194;

    public static final int imageView10 = 0x7f090195;

    public static final int imageView11 = 0x7f090196;

    public static final int imageView12 = 0x7f090197;

    public static final int imageView13 = 0x7f090198;

    public static final int imageView14 = 0x7f090199;

    public static final int imageView15 = 0x7f09019a;

    public static final int imageView16 = 0x7f09019b;

    public static final int imageView17 = 0x7f09019c;

    public static final int imageView18 = 0x7f09019d;

    public static final int imageView19 = 0x7f09019e;

    public static final int imageView20 = 0x7f09019f;

    public static final int imageView21 = 0x7f0901a0;

    public static final int imageView22 = 0x7f0901a1;

    public static final int imageView23 = 0x7f0901a2;

    public static final int imageView27 = 0x7f0901a3;

    public static final int imageView28 = 0x7f0901a4;

    public static final int imageView29 = 0x7f0901a5;

    public static final int imageView3 = 0x7f0901a6;

    public static final int imageView30 = 0x7f0901a7;

    public static final int imageView31 = 0x7f0901a8;

    public static final int imageView32 = 0x7f0901a9;

    public static final int imageView33 = 0x7f0901aa;

    public static final int imageView34 = 0x7f0901ab;

    public static final int imageView35 = 0x7f0901ac;

    public static final int imageView36 = 0x7f0901ad;

    public static final int imageView37 = 0x7f0901ae;

    public static final int imageView38 = 0x7f0901af;

    public static final int imageView39 = 0x7f0901b0;

    public static final int imageView4 = 0x7f0901b1;

    public static final int imageView40 = 0x7f0901b2;

    public static final int imageView41 = 0x7f0901b3;

    public static final int imageView46 = 0x7f0901b4;

    public static final int imageView47 = 0x7f0901b5;

    public static final int imageView49 = 0x7f0901b6;

    public static final int imageView5 = 0x7f0901b7;

    public static final int imageView50 = 0x7f0901b8;

    public static final int imageView52 = 0x7f0901b9;

    public static final int imageView53 = 0x7f0901ba;

    public static final int imageView54 = 0x7f0901bb;

    public static final int imageView55 = 0x7f0901bc;

    public static final int imageView58 = 0x7f0901bd;

    public static final int imageView6 = 0x7f0901be;

    public static final int imageView60 = 0x7f0901bf;

    public static final int imageView61 = 0x7f0901c0;

    public static final int imageView62 = 0x7f0901c1;

    public static final int imageView63 = 0x7f0901c2;

    public static final int imageView64 = 0x7f0901c3;

    public static final int imageView65 = 0x7f0901c4;

    public static final int imageView66 = 0x7f0901c5;

    public static final int imageView67 = 0x7f0901c6;

    public static final int imageView68 = 0x7f0901c7;

    public static final int imageView69 = 0x7f0901c8;

    public static final int imageView7 = 0x7f0901c9;

    public static final int imageView70 = 0x7f0901ca;

    public static final int imageView71 = 0x7f0901cb;

    public static final int imageView72 = 0x7f0901cc;

    public static final int imageView73 = 0x7f0901cd;

    public static final int imageView74 = 0x7f0901ce;

    public static final int imageView75 = 0x7f0901cf;

    public static final int imageView76 = 0x7f0901d0;

    public static final int imageView77 = 0x7f0901d1;

    public static final int imageView78 = 0x7f0901d2;

    public static final int imageView79 = 0x7f0901d3;

    public static final int imageView8 = 0x7f0901d4;

    public static final int imageView81 = 0x7f0901d5;

    public static final int imageView82 = 0x7f0901d6;

    public static final int imageView83 = 0x7f0901d7;

    public static final int imageView84 = 0x7f0901d8;

    public static final int imageView9 = 0x7f0901d9;

    public static final int image_view_crop = 0x7f0901da;

    public static final int image_view_logo = 0x7f0901db;

    public static final int image_view_state_aspect_ratio = 0x7f0901dc;

    public static final int image_view_state_rotate = 0x7f0901dd;

    public static final int image_view_state_scale = 0x7f0901de;

    public static final int img = 0x7f0901df;

    public static final int img2 = 0x7f0901e0;

    public static final int imgArrow = 0x7f0901e1;

    public static final int imgBanner = 0x7f0901e2;

    public static final int imgBlueCheck = 0x7f0901e3;

    public static final int imgClear = 0x7f0901e4;

    public static final int imgClose = 0x7f0901e5;

    public static final int imgCloseBanner = 0x7f0901e6;

    public static final int imgCloseDlg = 0x7f0901e7;

    public static final int imgCloseImageBanner = 0x7f0901e8;

    public static final int imgCloseVpnWarn = 0x7f0901e9;

    public static final int imgComment = 0x7f0901ea;

    public static final int imgCrash = 0x7f0901eb;

    public static final int imgDanger = 0x7f0901ec;

    public static final int imgDesc = 0x7f0901ed;

    public static final int imgDisplay = 0x7f0901ee;

    public static final int imgExpanded = 0x7f0901ef;

    public static final int imgFaqArrow = 0x7f0901f0;

    public static final int imgIcon = 0x7f0901f1;

    public static final int imgIconSpinner = 0x7f0901f2;

    public static final int imgImageController = 0x7f0901f3;

    public static final int imgIsChecked = 0x7f0901f4;

    public static final int imgIsTop = 0x7f0901f5;

    public static final int imgJudiciaryStatus = 0x7f0901f6;

    public static final int imgLastProfileLevel = 0x7f0901f7;

    public static final int imgLeft = 0x7f0901f8;

    public static final int imgLocalNotifGuide = 0x7f0901f9;

    public static final int imgLocation = 0x7f0901fa;

    public static final int imgLogo = 0x7f0901fb;

    public static final int imgMessenger = 0x7f0901fc;

    public static final int imgMinusValue = 0x7f0901fd;

    public static final int imgMore = 0x7f0901fe;

    public static final int imgPhone = 0x7f0901ff;

    public static final int imgPlayPause = 0x7f090200;

    public static final int imgPlus = 0x7f090201;

    public static final int imgPlusValue = 0x7f090202;

    public static final int imgRight = 0x7f090203;

    public static final int imgShahkarStatus = 0x7f090204;

    public static final int imgSpinnerIcon = 0x7f090205;

    public static final int imgStatus = 0x7f090206;

    public static final int imgTelegram = 0x7f090207;

    public static final int imgThumb = 0x7f090208;

    public static final int imgTopProPopUp = 0x7f090209;

    public static final int imgUpdateIcon = 0x7f09020a;

    public static final int imgWallet = 0x7f09020b;

    public static final int imgWalletError = 0x7f09020c;

    public static final int imgWarn = 0x7f09020d;

    public static final int imgWhatsApp = 0x7f09020e;

    public static final int imgvguide = 0x7f09020f;

    public static final int incImageLayout = 0x7f090210;

    public static final int incTextLayout = 0x7f090211;

    public static final int include = 0x7f090212;

    public static final int include10 = 0x7f090213;

    public static final int include11 = 0x7f090214;

    public static final int include12 = 0x7f090215;

    public static final int include13 = 0x7f090216;

    public static final int include14 = 0x7f090217;

    public static final int include15 = 0x7f090218;

    public static final int include16 = 0x7f090219;

    public static final int include2 = 0x7f09021a;

    public static final int include3 = 0x7f09021b;

    public static final int include4 = 0x7f09021c;

    public static final int include5 = 0x7f09021d;

    public static final int include6 = 0x7f09021e;

    public static final int include9 = 0x7f09021f;

    public static final int info = 0x7f090220;

    public static final int invisible = 0x7f090221;

    public static final int is_pooling_container_tag = 0x7f090222;

    public static final int italic = 0x7f090223;

    public static final int item = 0x7f090224;

    public static final int itemRoot = 0x7f090225;

    public static final int item_touch_helper_previous_elevation = 0x7f090226;

    public static final int ivAccounting = 0x7f090227;

    public static final int ivAdd = 0x7f090228;

    public static final int ivAddress = 0x7f090229;

    public static final int ivArrow = 0x7f09022a;

    public static final int ivBG = 0x7f09022b;

    public static final int ivBack = 0x7f09022c;

    public static final int ivCall = 0x7f09022d;

    public static final int ivChangeable = 0x7f09022e;

    public static final int ivChat = 0x7f09022f;

    public static final int ivChatCount = 0x7f090230;

    public static final int ivCompName = 0x7f090231;

    public static final int ivDate = 0x7f090232;

    public static final int ivDeleteImage = 0x7f090233;

    public static final int ivDelivery = 0x7f090234;

    public static final int ivDob = 0x7f090235;

    public static final int ivDropDetail = 0x7f090236;

    public static final int ivEdit = 0x7f090237;

    public static final int ivEmail = 0x7f090238;

    public static final int ivEmailId = 0x7f090239;

    public static final int ivHome = 0x7f09023a;

    public static final int ivIcon = 0x7f09023b;

    public static final int ivImage = 0x7f09023c;

    public static final int ivImageDelivery = 0x7f09023d;

    public static final int ivImageShadow = 0x7f09023e;

    public static final int ivInstagramTitle = 0x7f09023f;

    public static final int ivIsOnline = 0x7f090240;

    public static final int ivManagerLnameTitle = 0x7f090241;

    public static final int ivManagerTitle = 0x7f090242;

    public static final int ivMangerId = 0x7f090243;

    public static final int ivMobieTitle = 0x7f090244;

    public static final int ivMore = 0x7f090245;

    public static final int ivNamadTaeed = 0x7f090246;

    public static final int ivNotifications = 0x7f090247;

    public static final int ivPhoneTitle = 0x7f090248;

    public static final int ivProfile = 0x7f090249;

    public static final int ivProfileBack = 0x7f09024a;

    public static final int ivRec = 0x7f09024b;

    public static final int ivRecCancel = 0x7f09024c;

    public static final int ivReceiveImage = 0x7f09024d;

    public static final int ivReceiveProfile = 0x7f09024e;

    public static final int ivResume1 = 0x7f09024f;

    public static final int ivResume2 = 0x7f090250;

    public static final int ivSatisfaction = 0x7f090251;

    public static final int ivSelectImage = 0x7f090252;

    public static final int ivSendImage = 0x7f090253;

    public static final int ivSiteTitle = 0x7f090254;

    public static final int ivStart = 0x7f090255;

    public static final int ivTelegramTitle = 0x7f090256;

    public static final int ivTicketGroupNew = 0x7f090257;

    public static final int ivTicketNew = 0x7f090258;

    public static final int ivTime = 0x7f090259;

    public static final int ivTransType = 0x7f09025a;

    public static final int ivUploadFile = 0x7f09025b;

    public static final int ivYear = 0x7f09025c;

    public static final int ivZemanatEj = 0x7f09025d;

    public static final int jumpToEnd = 0x7f09025e;

    public static final int jumpToStart = 0x7f09025f;

    public static final int labeled = 0x7f090260;

    public static final int largeLabel = 0x7f090261;

    public static final int layout = 0x7f090262;

    public static final int layout_aspect_ratio = 0x7f090263;

    public static final int layout_rotate_wheel = 0x7f090264;

    public static final int layout_scale_wheel = 0x7f090265;

    public static final int left = 0x7f090266;

    public static final int left_to_right = 0x7f090267;

    public static final int light = 0x7f090268;

    public static final int line1 = 0x7f090269;

    public static final int line15 = 0x7f09026a;

    public static final int line163 = 0x7f09026b;

    public static final int line3 = 0x7f09026c;

    public static final int line8 = 0x7f09026d;

    public static final int lineLastComment = 0x7f09026e;

    public static final int lineLastComment2 = 0x7f09026f;

    public static final int lineShowLastComment = 0x7f090270;

    public static final int lineShowLastComment2 = 0x7f090271;

    public static final int lineStep1 = 0x7f090272;

    public static final int lineStep2 = 0x7f090273;

    public static final int lineStep3 = 0x7f090274;

    public static final int lineStep4 = 0x7f090275;

    public static final int lineStep5 = 0x7f090276;

    public static final int lineStep6 = 0x7f090277;

    public static final int lineStep7 = 0x7f090278;

    public static final int linear = 0x7f090279;

    public static final int linearLayout = 0x7f09027a;

    public static final int linearLayout2 = 0x7f09027b;

    public static final int linearLayout3 = 0x7f09027c;

    public static final int linearLayout4 = 0x7f09027d;

    public static final int linearLayout5 = 0x7f09027e;

    public static final int linearLayout6 = 0x7f09027f;

    public static final int listMode = 0x7f090280;

    public static final int list_item = 0x7f090281;

    public static final int llAboutMe = 0x7f090282;

    public static final int llAccounting = 0x7f090283;

    public static final int llAddress = 0x7f090284;

    public static final int llAreaLocation = 0x7f090285;

    public static final int llBaseRoot = 0x7f090286;

    public static final int llBtStatus = 0x7f090287;

    public static final int llCall = 0x7f090288;

    public static final int llCamera = 0x7f090289;

    public static final int llCategory = 0x7f09028a;

    public static final int llCenterTextMessage = 0x7f09028b;

    public static final int llChargeAmount = 0x7f09028c;

    public static final int llChat = 0x7f09028d;

    public static final int llCloseSendMessage = 0x7f09028e;

    public static final int llCompanyName = 0x7f09028f;

    public static final int llContact = 0x7f090290;

    public static final int llCurrentLocation = 0x7f090291;

    public static final int llCustomer = 0x7f090292;

    public static final int llDateTextMessage = 0x7f090293;

    public static final int llDesc = 0x7f090294;

    public static final int llDetails = 0x7f090295;

    public static final int llDisable = 0x7f090296;

    public static final int llEducation = 0x7f090297;

    public static final int llEmail = 0x7f090298;

    public static final int llEmailId = 0x7f090299;

    public static final int llEmptyPage = 0x7f09029a;

    public static final int llEnableAboutMe = 0x7f09029b;

    public static final int llEnableAboutMeInner = 0x7f09029c;

    public static final int llEnableProfImage = 0x7f09029d;

    public static final int llEnableProfImageInner = 0x7f09029e;

    public static final int llEnableReview = 0x7f09029f;

    public static final int llEnableReviewInner = 0x7f0902a0;

    public static final int llGallery = 0x7f0902a1;

    public static final int llGender = 0x7f0902a2;

    public static final int llGuide = 0x7f0902a3;

    public static final int llHome = 0x7f0902a4;

    public static final int llIdCard = 0x7f0902a5;

    public static final int llImage = 0x7f0902a6;

    public static final int llInstaView = 0x7f0902a7;

    public static final int llInstagram = 0x7f0902a8;

    public static final int llItem = 0x7f0902a9;

    public static final int llJobDetail = 0x7f0902aa;

    public static final int llJobDetailClick = 0x7f0902ab;

    public static final int llLastReview = 0x7f0902ac;

    public static final int llLink = 0x7f0902ad;

    public static final int llLocation = 0x7f0902ae;

    public static final int llLocationClick = 0x7f0902af;

    public static final int llMaharatLine = 0x7f0902b0;

    public static final int llManager = 0x7f0902b1;

    public static final int llManagerDob = 0x7f0902b2;

    public static final int llManagerId = 0x7f0902b3;

    public static final int llManagerLName = 0x7f0902b4;

    public static final int llMessages = 0x7f0902b5;

    public static final int llMobile = 0x7f0902b6;

    public static final int llNamadMaharat = 0x7f0902b7;

    public static final int llNamadTaeed = 0x7f0902b8;

    public static final int llNotifications = 0x7f0902b9;

    public static final int llNotifies = 0x7f0902ba;

    public static final int llOldCustomerReview = 0x7f0902bb;

    public static final int llOtherProf = 0x7f0902bc;

    public static final int llOuter = 0x7f0902bd;

    public static final int llPhone = 0x7f0902be;

    public static final int llPrePhoneNumber = 0x7f0902bf;

    public static final int llProDetail = 0x7f0902c0;

    public static final int llProLevelStatus = 0x7f0902c1;

    public static final int llProfCompGuide = 0x7f0902c2;

    public static final int llProfessions = 0x7f0902c3;

    public static final int llProfessionsClick = 0x7f0902c4;

    public static final int llProfileImage = 0x7f0902c5;

    public static final int llProfileView = 0x7f0902c6;

    public static final int llProgressBar1 = 0x7f0902c7;

    public static final int llProgressBar2 = 0x7f0902c8;

    public static final int llProgressBar3 = 0x7f0902c9;

    public static final int llProgressBar4 = 0x7f0902ca;

    public static final int llProgressBar5 = 0x7f0902cb;

    public static final int llProgressEnd = 0x7f0902cc;

    public static final int llQuoteCost = 0x7f0902cd;

    public static final int llQuotesCount = 0x7f0902ce;

    public static final int llRecording = 0x7f0902cf;

    public static final int llRegister = 0x7f0902d0;

    public static final int llRequestCode = 0x7f0902d1;

    public static final int llResend = 0x7f0902d2;

    public static final int llResumeImages = 0x7f0902d3;

    public static final int llReview = 0x7f0902d4;

    public static final int llReviewClick = 0x7f0902d5;

    public static final int llRoot = 0x7f0902d6;

    public static final int llRootTypeColor = 0x7f0902d7;

    public static final int llSampleCost = 0x7f0902d8;

    public static final int llSendMessage = 0x7f0902d9;

    public static final int llSendText = 0x7f0902da;

    public static final int llService = 0x7f0902db;

    public static final int llShareReviewLink = 0x7f0902dc;

    public static final int llShowLastComment = 0x7f0902dd;

    public static final int llShowMore = 0x7f0902de;

    public static final int llSite = 0x7f0902df;

    public static final int llStart = 0x7f0902e0;

    public static final int llStatus = 0x7f0902e1;

    public static final int llTelegram = 0x7f0902e2;

    public static final int llTextMessage = 0x7f0902e3;

    public static final int llTicket = 0x7f0902e4;

    public static final int llTickets = 0x7f0902e5;

    public static final int llTitle = 0x7f0902e6;

    public static final int llTopPro = 0x7f0902e7;

    public static final int llTryAgain = 0x7f0902e8;

    public static final int llUserMobile = 0x7f0902e9;

    public static final int llViewDetail = 0x7f0902ea;

    public static final int llWalletAmount = 0x7f0902eb;

    public static final int llYear = 0x7f0902ec;

    public static final int llZemanatEjra = 0x7f0902ed;

    public static final int llfactor = 0x7f0902ee;

    public static final int llratingBar = 0x7f0902ef;

    public static final int longRecyclerView = 0x7f0902f0;

    public static final int lottie_layer_name = 0x7f0902f1;

    public static final int ltIcon = 0x7f0902f2;

    public static final int ltLastMonthStatus = 0x7f0902f3;

    public static final int lytAchievementContainer = 0x7f0902f4;

    public static final int lytAddRemovePic = 0x7f0902f5;

    public static final int lytAnswer = 0x7f0902f6;

    public static final int lytAudioContainer = 0x7f0902f7;

    public static final int lytBannerContainer = 0x7f0902f8;

    public static final int lytBottom = 0x7f0902f9;

    public static final int lytBrowserUpdate = 0x7f0902fa;

    public static final int lytButton = 0x7f0902fb;

    public static final int lytButtonContainer = 0x7f0902fc;

    public static final int lytButtonContianer = 0x7f0902fd;

    public static final int lytCameraPick = 0x7f0902fe;

    public static final int lytCancel = 0x7f0902ff;

    public static final int lytCard = 0x7f090300;

    public static final int lytCertificateContainer = 0x7f090301;

    public static final int lytCertificateTags = 0x7f090302;

    public static final int lytComingSoonContainer = 0x7f090303;

    public static final int lytComment = 0x7f090304;

    public static final int lytCongratulationContainer = 0x7f090305;

    public static final int lytContact = 0x7f090306;

    public static final int lytContactInfoContainer = 0x7f090307;

    public static final int lytContainer = 0x7f090308;

    public static final int lytContainerExtraDesc = 0x7f090309;

    public static final int lytContent = 0x7f09030a;

    public static final int lytContentContainer = 0x7f09030b;

    public static final int lytContentRoot = 0x7f09030c;

    public static final int lytController = 0x7f09030d;

    public static final int lytCopylink = 0x7f09030e;

    public static final int lytCusReferral = 0x7f09030f;

    public static final int lytDelete = 0x7f090310;

    public static final int lytDeleteSubservice = 0x7f090311;

    public static final int lytDirectNotification = 0x7f090312;

    public static final int lytEditImage = 0x7f090313;

    public static final int lytFaqContainer = 0x7f090314;

    public static final int lytFooter = 0x7f090315;

    public static final int lytGalleryPick = 0x7f090316;

    public static final int lytGuideContainer = 0x7f090317;

    public static final int lytHasClearanceContainer = 0x7f090318;

    public static final int lytHeaderCopy = 0x7f090319;

    public static final int lytImageContainer = 0x7f09031a;

    public static final int lytImagePicker = 0x7f09031b;

    public static final int lytImagePickerContainer = 0x7f09031c;

    public static final int lytIncreaseCredit = 0x7f09031d;

    public static final int lytInfo = 0x7f09031e;

    public static final int lytItemDetail = 0x7f09031f;

    public static final int lytItems = 0x7f090320;

    public static final int lytItemsContainer = 0x7f090321;

    public static final int lytItemsRoot = 0x7f090322;

    public static final int lytJobDetailsContainer = 0x7f090323;

    public static final int lytLabel = 0x7f090324;

    public static final int lytLink = 0x7f090325;

    public static final int lytLotiContainer = 0x7f090326;

    public static final int lytMoreDetail = 0x7f090327;

    public static final int lytMoreGuideContainer = 0x7f090328;

    public static final int lytNewItemsContainer = 0x7f090329;

    public static final int lytNextBalloon = 0x7f09032a;

    public static final int lytPlayPause = 0x7f09032b;

    public static final int lytPriceChart = 0x7f09032c;

    public static final int lytProReferral = 0x7f09032d;

    public static final int lytRateItem = 0x7f09032e;

    public static final int lytRateToCustomer = 0x7f09032f;

    public static final int lytRateToCustomerRegisterd = 0x7f090330;

    public static final int lytRatingContainer = 0x7f090331;

    public static final int lytRedo = 0x7f090332;

    public static final int lytReport = 0x7f090333;

    public static final int lytRequestRate = 0x7f090334;

    public static final int lytResend = 0x7f090335;

    public static final int lytResendTimer = 0x7f090336;

    public static final int lytRetry = 0x7f090337;

    public static final int lytRoot = 0x7f090338;

    public static final int lytSelectedSubCounter = 0x7f090339;

    public static final int lytSendCommentLink = 0x7f09033a;

    public static final int lytSendTicket = 0x7f09033b;

    public static final int lytShareByFriends = 0x7f09033c;

    public static final int lytShareLink = 0x7f09033d;

    public static final int lytShowMore = 0x7f09033e;

    public static final int lytSkDtMoreInfoContainer = 0x7f09033f;

    public static final int lytSpinner = 0x7f090340;

    public static final int lytStatus = 0x7f090341;

    public static final int lytSubInfoContainer = 0x7f090342;

    public static final int lytSubService = 0x7f090343;

    public static final int lytSubServicesContainer = 0x7f090344;

    public static final int lytTableRoot = 0x7f090345;

    public static final int lytTagscontainer = 0x7f090346;

    public static final int lytTextBannerRoot = 0x7f090347;

    public static final int lytTitle = 0x7f090348;

    public static final int lytTopProTag = 0x7f090349;

    public static final int lytTransactionsContainer = 0x7f09034a;

    public static final int lytUsersContainer = 0x7f09034b;

    public static final int lytUsersRoot = 0x7f09034c;

    public static final int lytVpnWarn = 0x7f09034d;

    public static final int lytYesMode = 0x7f09034e;

    public static final int lyt_guide = 0x7f09034f;

    public static final int lytroot = 0x7f090350;

    public static final int mainContainer = 0x7f090351;

    public static final int mainScrolling = 0x7f090352;

    public static final int main_content = 0x7f090353;

    public static final int mapView = 0x7f090354;

    public static final int masked = 0x7f090355;

    public static final int media_actions = 0x7f090356;

    public static final int media_controller_compat_view_tag = 0x7f090357;

    public static final int menu_crop = 0x7f090358;

    public static final int menu_loader = 0x7f090359;

    public static final int message = 0x7f09035a;

    public static final int middle = 0x7f09035b;

    public static final int mini = 0x7f09035c;

    public static final int minutes = 0x7f09035d;

    public static final int minutes_space = 0x7f09035e;

    public static final int mirror = 0x7f09035f;

    public static final int monthPicker = 0x7f090360;

    public static final int month_grid = 0x7f090361;

    public static final int month_navigation_bar = 0x7f090362;

    public static final int month_navigation_fragment_toggle = 0x7f090363;

    public static final int month_navigation_next = 0x7f090364;

    public static final int month_navigation_previous = 0x7f090365;

    public static final int month_text_view = 0x7f090366;

    public static final int month_title = 0x7f090367;

    public static final int motion_base = 0x7f090368;

    public static final int mtrl_calendar_day_selector_frame = 0x7f090369;

    public static final int mtrl_calendar_days_of_week = 0x7f09036a;

    public static final int mtrl_calendar_frame = 0x7f09036b;

    public static final int mtrl_calendar_main_pane = 0x7f09036c;

    public static final int mtrl_calendar_months = 0x7f09036d;

    public static final int mtrl_calendar_selection_frame = 0x7f09036e;

    public static final int mtrl_calendar_text_input_frame = 0x7f09036f;

    public static final int mtrl_calendar_year_selector_frame = 0x7f090370;

    public static final int mtrl_card_checked_layer_id = 0x7f090371;

    public static final int mtrl_child_content_container = 0x7f090372;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090373;

    public static final int mtrl_motion_snapshot_view = 0x7f090374;

    public static final int mtrl_picker_fullscreen = 0x7f090375;

    public static final int mtrl_picker_header = 0x7f090376;

    public static final int mtrl_picker_header_selection_text = 0x7f090377;

    public static final int mtrl_picker_header_title_and_selection = 0x7f090378;

    public static final int mtrl_picker_header_toggle = 0x7f090379;

    public static final int mtrl_picker_text_input_date = 0x7f09037a;

    public static final int mtrl_picker_text_input_range_end = 0x7f09037b;

    public static final int mtrl_picker_text_input_range_start = 0x7f09037c;

    public static final int mtrl_picker_title_text = 0x7f09037d;

    public static final int multiply = 0x7f09037e;

    public static final int navigation_header_container = 0x7f09037f;

    public static final int negativeRecyclerView = 0x7f090380;

    public static final int nestedScrollView = 0x7f090381;

    public static final int nestedScrollView2 = 0x7f090382;

    public static final int nestedScrollView3 = 0x7f090383;

    public static final int never = 0x7f090384;

    public static final int noScroll = 0x7f090385;

    public static final int no_new_request = 0x7f090386;

    public static final int noiseAnim = 0x7f090387;

    public static final int noiseIcon = 0x7f090388;

    public static final int none = 0x7f090389;

    public static final int normal = 0x7f09038a;

    public static final int notification_background = 0x7f09038b;

    public static final int notification_main_column = 0x7f09038c;

    public static final int notification_main_column_container = 0x7f09038d;

    public static final int nowrap = 0x7f09038e;

    public static final int off = 0x7f09038f;

    public static final int ok = 0x7f090390;

    public static final int oldCusCommentButton = 0x7f090391;

    public static final int oldCusCommentGuidButton = 0x7f090392;

    public static final int on = 0x7f090393;

    public static final int onAttachStateChangeListener = 0x7f090394;

    public static final int onDateChanged = 0x7f090395;

    public static final int outline = 0x7f090396;

    public static final int ovalAvgFirst = 0x7f090397;

    public static final int ovalAvgSecond = 0x7f090398;

    public static final int ovalMainSecond = 0x7f090399;

    public static final int ovalMainfirst = 0x7f09039a;

    public static final int packed = 0x7f09039b;

    public static final int pager = 0x7f09039c;

    public static final int parallax = 0x7f09039d;

    public static final int parent = 0x7f09039e;

    public static final int parentPanel = 0x7f09039f;

    public static final int parentRelative = 0x7f0903a0;

    public static final int parent_matrix = 0x7f0903a1;

    public static final int password_toggle = 0x7f0903a2;

    public static final int path = 0x7f0903a3;

    public static final int pathRelative = 0x7f0903a4;

    public static final int pb = 0x7f0903a5;

    public static final int pbComingService = 0x7f0903a6;

    public static final int peekHeight = 0x7f0903a7;

    public static final int percent = 0x7f0903a8;

    public static final int pin = 0x7f0903a9;

    public static final int pooling_container_listener_holder_tag = 0x7f0903aa;

    public static final int position = 0x7f0903ab;

    public static final int postLayout = 0x7f0903ac;

    public static final int preMonthContainer = 0x7f0903ad;

    public static final int prgBar = 0x7f0903ae;

    public static final int prgConnecting = 0x7f0903af;

    public static final int prgCountComment = 0x7f0903b0;

    public static final int prgLayout = 0x7f0903b1;

    public static final int prgLoading = 0x7f0903b2;

    public static final int priceTitle = 0x7f0903b3;

    public static final int progressStepsDissLike = 0x7f0903b4;

    public static final int progressStepsLike = 0x7f0903b5;

    public static final int progress_circular = 0x7f0903b6;

    public static final int progress_horizontal = 0x7f0903b7;

    public static final int providerVoiceDesc = 0x7f0903b8;

    public static final int quoteLine = 0x7f0903b9;

    public static final int radio = 0x7f0903ba;

    public static final int radio1 = 0x7f0903bb;

    public static final int radio2 = 0x7f0903bc;

    public static final int radio3 = 0x7f0903bd;

    public static final int radio4 = 0x7f0903be;

    public static final int radio5 = 0x7f0903bf;

    public static final int radio6 = 0x7f0903c0;

    public static final int radio7 = 0x7f0903c1;

    public static final int ratingBar = 0x7f0903c2;

    public static final int ratingBarComment = 0x7f0903c3;

    public static final int ratingBarPro = 0x7f0903c4;

    public static final int ratingBarPro1 = 0x7f0903c5;

    public static final int ratingBarPro2 = 0x7f0903c6;

    public static final int ratingBarPro3 = 0x7f0903c7;

    public static final int ratingBarPro4 = 0x7f0903c8;

    public static final int ratingBarPro5 = 0x7f0903c9;

    public static final int ratio = 0x7f0903ca;

    public static final int rbFemale = 0x7f0903cb;

    public static final int rbFirst = 0x7f0903cc;

    public static final int rbIntermediate = 0x7f0903cd;

    public static final int rbMale = 0x7f0903ce;

    public static final int rbManager = 0x7f0903cf;

    public static final int rbNormal = 0x7f0903d0;

    public static final int rbSecond = 0x7f0903d1;

    public static final int rcvBullets = 0x7f0903d2;

    public static final int rcvChats = 0x7f0903d3;

    public static final int rcvItems = 0x7f0903d4;

    public static final int rcvLinks = 0x7f0903d5;

    public static final int rcvMessages = 0x7f0903d6;

    public static final int rcvPrePhoneNumbers = 0x7f0903d7;

    public static final int rcvReviews = 0x7f0903d8;

    public static final int rcyItems = 0x7f0903d9;

    public static final int rcyItemsContainer = 0x7f0903da;

    public static final int rcyclTutorialVideo = 0x7f0903db;

    public static final int rectangles = 0x7f0903dc;

    public static final int recyclerView = 0x7f0903dd;

    public static final int recyclerViewQues = 0x7f0903de;

    public static final int recyclerview = 0x7f0903df;

    public static final int rejectedGuideLinear = 0x7f0903e0;

    public static final int relativeLayout = 0x7f0903e1;

    public static final int repeat = 0x7f0903e2;

    public static final int requestCard = 0x7f0903e3;

    public static final int restart = 0x7f0903e4;

    public static final int reverse = 0x7f0903e5;

    public static final int reverseSawtooth = 0x7f0903e6;

    public static final int rgGender = 0x7f0903e7;

    public static final int rgPtype = 0x7f0903e8;

    public static final int right = 0x7f0903e9;

    public static final int right_icon = 0x7f0903ea;

    public static final int right_side = 0x7f0903eb;

    public static final int right_to_left = 0x7f0903ec;

    public static final int rlAccounting = 0x7f0903ed;

    public static final int rlProfile = 0x7f0903ee;

    public static final int rlWebview = 0x7f0903ef;

    public static final int rltContent = 0x7f0903f0;

    public static final int rltDocContainer = 0x7f0903f1;

    public static final int rltHeader = 0x7f0903f2;

    public static final int rltSubServicesRoot = 0x7f0903f3;

    public static final int root = 0x7f0903f4;

    public static final int rootRate = 0x7f0903f5;

    public static final int rotate_scroll_wheel = 0x7f0903f6;

    public static final int rounded = 0x7f0903f7;

    public static final int row = 0x7f0903f8;

    public static final int row_index_key = 0x7f0903f9;

    public static final int row_reverse = 0x7f0903fa;

    public static final int rtgProvider = 0x7f0903fb;

    public static final int rvAdminTickets = 0x7f0903fc;

    public static final int rvAllTickets = 0x7f0903fd;

    public static final int rvTickets = 0x7f0903fe;

    public static final int rvTopTickets = 0x7f0903ff;

    public static final int sApp = 0x7f090400;

    public static final int sDirectNotify = 0x7f090401;

    public static final int sEmail = 0x7f090402;

    public static final int sNotify = 0x7f090403;

    public static final int sSMS = 0x7f090404;

    public static final int sSms = 0x7f090405;

    public static final int sStatus = 0x7f090406;

    public static final int sampleCostContainer = 0x7f090407;

    public static final int sampleImage = 0x7f090408;

    public static final int save_non_transition_alpha = 0x7f090409;

    public static final int save_overlay_view = 0x7f09040a;

    public static final int sawtooth = 0x7f09040b;

    public static final int scale = 0x7f09040c;

    public static final int scale_scroll_wheel = 0x7f09040d;

    public static final int screen = 0x7f09040e;

    public static final int scrlSubServices = 0x7f09040f;

    public static final int scrlTopProContainer = 0x7f090410;

    public static final int scroll = 0x7f090411;

    public static final int scrollIndicatorDown = 0x7f090412;

    public static final int scrollIndicatorUp = 0x7f090413;

    public static final int scrollView = 0x7f090414;

    public static final int scrollable = 0x7f090415;

    public static final int search_badge = 0x7f090416;

    public static final int search_bar = 0x7f090417;

    public static final int search_button = 0x7f090418;

    public static final int search_close_btn = 0x7f090419;

    public static final int search_edit_frame = 0x7f09041a;

    public static final int search_go_btn = 0x7f09041b;

    public static final int search_mag_icon = 0x7f09041c;

    public static final int search_plate = 0x7f09041d;

    public static final int search_src_text = 0x7f09041e;

    public static final int search_voice_btn = 0x7f09041f;

    public static final int seekbar = 0x7f090420;

    public static final int select_dialog_listview = 0x7f090421;

    public static final int selected = 0x7f090422;

    public static final int separator = 0x7f090423;

    public static final int shortRecyclerView = 0x7f090424;

    public static final int shortcut = 0x7f090425;

    public static final int showCustom = 0x7f090426;

    public static final int showHome = 0x7f090427;

    public static final int showTitle = 0x7f090428;

    public static final int sin = 0x7f090429;

    public static final int skipCollapsed = 0x7f09042a;

    public static final int slide = 0x7f09042b;

    public static final int sliderViewPager = 0x7f09042c;

    public static final int smallLabel = 0x7f09042d;

    public static final int snackbar_action = 0x7f09042e;

    public static final int snackbar_text = 0x7f09042f;

    public static final int snap = 0x7f090430;

    public static final int snapMargins = 0x7f090431;

    public static final int software = 0x7f090432;

    public static final int sp1 = 0x7f090433;

    public static final int sp2 = 0x7f090434;

    public static final int spCity = 0x7f090435;

    public static final int spState = 0x7f090436;

    public static final int spYears = 0x7f090437;

    public static final int space_around = 0x7f090438;

    public static final int space_between = 0x7f090439;

    public static final int space_evenly = 0x7f09043a;

    public static final int spacer = 0x7f09043b;

    public static final int special_effects_controller_view_tag = 0x7f09043c;

    public static final int spinner = 0x7f09043d;

    public static final int spinnerCity = 0x7f09043e;

    public static final int spinnerState = 0x7f09043f;

    public static final int spline = 0x7f090440;

    public static final int split_action_bar = 0x7f090441;

    public static final int spread = 0x7f090442;

    public static final int spread_inside = 0x7f090443;

    public static final int square = 0x7f090444;

    public static final int srcRoot = 0x7f090445;

    public static final int src_atop = 0x7f090446;

    public static final int src_in = 0x7f090447;

    public static final int src_over = 0x7f090448;

    public static final int srcollRoot = 0x7f090449;

    public static final int standard = 0x7f09044a;

    public static final int start = 0x7f09044b;

    public static final int startHorizontal = 0x7f09044c;

    public static final int startVertical = 0x7f09044d;

    public static final int startYearTitle = 0x7f09044e;

    public static final int state_aspect_ratio = 0x7f09044f;

    public static final int state_rotate = 0x7f090450;

    public static final int state_scale = 0x7f090451;

    public static final int staticLayout = 0x7f090452;

    public static final int staticPostLayout = 0x7f090453;

    public static final int status_bar_latest_event_content = 0x7f090454;

    public static final int stop = 0x7f090455;

    public static final int stretch = 0x7f090456;

    public static final int submenuarrow = 0x7f090457;

    public static final int submit_area = 0x7f090458;

    public static final int swipeRefresh = 0x7f090459;

    public static final int tabIndicator = 0x7f09045a;

    public static final int tabMode = 0x7f09045b;

    public static final int tabs = 0x7f09045c;

    public static final int tag_accessibility_actions = 0x7f09045d;

    public static final int tag_accessibility_clickable_spans = 0x7f09045e;

    public static final int tag_accessibility_heading = 0x7f09045f;

    public static final int tag_accessibility_pane_title = 0x7f090460;

    public static final int tag_on_apply_window_listener = 0x7f090461;

    public static final int tag_on_receive_content_listener = 0x7f090462;

    public static final int tag_on_receive_content_mime_types = 0x7f090463;

    public static final int tag_screen_reader_focusable = 0x7f090464;

    public static final int tag_state_description = 0x7f090465;

    public static final int tag_transition_group = 0x7f090466;

    public static final int tag_unhandled_key_event_manager = 0x7f090467;

    public static final int tag_unhandled_key_listeners = 0x7f090468;

    public static final int tag_window_insets_animation_callback = 0x7f090469;

    public static final int tb_indicator = 0x7f09046a;

    public static final int tblStatus = 0x7f09046b;

    public static final int test_checkbox_android_button_tint = 0x7f09046c;

    public static final int test_checkbox_app_button_tint = 0x7f09046d;

    public static final int test_radiobutton_android_button_tint = 0x7f09046e;

    public static final int test_radiobutton_app_button_tint = 0x7f09046f;

    public static final int text = 0x7f090470;

    public static final int text2 = 0x7f090471;

    public static final int textEnd = 0x7f090472;

    public static final int textSpacerNoButtons = 0x7f090473;

    public static final int textSpacerNoTitle = 0x7f090474;

    public static final int textStart = 0x7f090475;

    public static final int textView = 0x7f090476;

    public static final int textView10 = 0x7f090477;

    public static final int textView11 = 0x7f090478;

    public static final int textView12 = 0x7f090479;

    public static final int textView13 = 0x7f09047a;

    public static final int textView14 = 0x7f09047b;

    public static final int textView15 = 0x7f09047c;

    public static final int textView16 = 0x7f09047d;

    public static final int textView17 = 0x7f09047e;

    public static final int textView19 = 0x7f09047f;

    public static final int textView2 = 0x7f090480;

    public static final int textView20 = 0x7f090481;

    public static final int textView21 = 0x7f090482;

    public static final int textView22 = 0x7f090483;

    public static final int textView23 = 0x7f090484;

    public static final int textView25 = 0x7f090485;

    public static final int textView26 = 0x7f090486;

    public static final int textView27 = 0x7f090487;

    public static final int textView28 = 0x7f090488;

    public static final int textView29 = 0x7f090489;

    public static final int textView3 = 0x7f09048a;

    public static final int textView30 = 0x7f09048b;

    public static final int textView31 = 0x7f09048c;

    public static final int textView32 = 0x7f09048d;

    public static final int textView33 = 0x7f09048e;

    public static final int textView34 = 0x7f09048f;

    public static final int textView35 = 0x7f090490;

    public static final int textView36 = 0x7f090491;

    public static final int textView38 = 0x7f090492;

    public static final int textView39 = 0x7f090493;

    public static final int textView4 = 0x7f090494;

    public static final int textView40 = 0x7f090495;

    public static final int textView41 = 0x7f090496;

    public static final int textView42 = 0x7f090497;

    public static final int textView43 = 0x7f090498;

    public static final int textView44 = 0x7f090499;

    public static final int textView45 = 0x7f09049a;

    public static final int textView46 = 0x7f09049b;

    public static final int textView47 = 0x7f09049c;

    public static final int textView48 = 0x7f09049d;

    public static final int textView49 = 0x7f09049e;

    public static final int textView50 = 0x7f09049f;

    public static final int textView52 = 0x7f0904a0;

    public static final int textView53 = 0x7f0904a1;

    public static final int textView54 = 0x7f0904a2;

    public static final int textView55 = 0x7f0904a3;

    public static final int textView56 = 0x7f0904a4;

    public static final int textView57 = 0x7f0904a5;

    public static final int textView58 = 0x7f0904a6;

    public static final int textView59 = 0x7f0904a7;

    public static final int textView60 = 0x7f0904a8;

    public static final int textView62 = 0x7f0904a9;

    public static final int textView63 = 0x7f0904aa;

    public static final int textView65 = 0x7f0904ab;

    public static final int textView66 = 0x7f0904ac;

    public static final int textView67 = 0x7f0904ad;

    public static final int textView68 = 0x7f0904ae;

    public static final int textView69 = 0x7f0904af;

    public static final int textView70 = 0x7f0904b0;

    public static final int textView71 = 0x7f0904b1;

    public static final int textView72 = 0x7f0904b2;

    public static final int textView73 = 0x7f0904b3;

    public static final int textView74 = 0x7f0904b4;

    public static final int textView75 = 0x7f0904b5;

    public static final int textView76 = 0x7f0904b6;

    public static final int textView77 = 0x7f0904b7;

    public static final int textView78 = 0x7f0904b8;

    public static final int textView8 = 0x7f0904b9;

    public static final int textView9 = 0x7f0904ba;

    public static final int textViewMembership = 0x7f0904bb;

    public static final int textWatcher = 0x7f0904bc;

    public static final int text_input_end_icon = 0x7f0904bd;

    public static final int text_input_start_icon = 0x7f0904be;

    public static final int text_view_crop = 0x7f0904bf;

    public static final int text_view_rotate = 0x7f0904c0;

    public static final int text_view_scale = 0x7f0904c1;

    public static final int textinput_counter = 0x7f0904c2;

    public static final int textinput_error = 0x7f0904c3;

    public static final int textinput_helper_text = 0x7f0904c4;

    public static final int textinput_placeholder = 0x7f0904c5;

    public static final int textinput_prefix_text = 0x7f0904c6;

    public static final int textinput_suffix_text = 0x7f0904c7;

    public static final int time = 0x7f0904c8;

    public static final int timeToResend = 0x7f0904c9;

    public static final int timeToResendTitle = 0x7f0904ca;

    public static final int time_display = 0x7f0904cb;

    public static final int time_display_background = 0x7f0904cc;

    public static final int time_picker = 0x7f0904cd;

    public static final int time_picker_dialog = 0x7f0904ce;

    public static final int time_picker_header = 0x7f0904cf;

    public static final int title = 0x7f0904d0;

    public static final int titleDividerNoCustom = 0x7f0904d1;

    public static final int title_template = 0x7f0904d2;

    public static final int to_left = 0x7f0904d3;

    public static final int to_right = 0x7f0904d4;

    public static final int toast_layout_root = 0x7f0904d5;

    public static final int toggle = 0x7f0904d6;

    public static final int toolbar = 0x7f0904d7;

    public static final int toolbar_title = 0x7f0904d8;

    public static final int top = 0x7f0904d9;

    public static final int topBorder = 0x7f0904da;

    public static final int topPanel = 0x7f0904db;

    public static final int top_to_bottom = 0x7f0904dc;

    public static final int touch_outside = 0x7f0904dd;

    public static final int transactionCost = 0x7f0904de;

    public static final int transitionToEnd = 0x7f0904df;

    public static final int transitionToStart = 0x7f0904e0;

    public static final int transition_current_scene = 0x7f0904e1;

    public static final int transition_layout_save = 0x7f0904e2;

    public static final int transition_position = 0x7f0904e3;

    public static final int transition_scene_layoutid_cache = 0x7f0904e4;

    public static final int transition_transform = 0x7f0904e5;

    public static final int triangle = 0x7f0904e6;

    public static final int tv1 = 0x7f0904e7;

    public static final int tv2 = 0x7f0904e8;

    public static final int tv3 = 0x7f0904e9;

    public static final int tv4 = 0x7f0904ea;

    public static final int tv5 = 0x7f0904eb;

    public static final int tv6 = 0x7f0904ec;

    public static final int tv7 = 0x7f0904ed;

    public static final int tvAboutMeDesc = 0x7f0904ee;

    public static final int tvAboutMeTitle = 0x7f0904ef;

    public static final int tvAboutus = 0x7f0904f0;

    public static final int tvAccounting = 0x7f0904f1;

    public static final int tvAdd = 0x7f0904f2;

    public static final int tvAddress = 0x7f0904f3;

    public static final int tvAddressTitle = 0x7f0904f4;

    public static final int tvAdvNamad1 = 0x7f0904f5;

    public static final int tvAdvNamad2 = 0x7f0904f6;

    public static final int tvAdvNamad3 = 0x7f0904f7;

    public static final int tvAdvNamad4 = 0x7f0904f8;

    public static final int tvAmountType = 0x7f0904f9;

    public static final int tvAns = 0x7f0904fa;

    public static final int tvAttrs = 0x7f0904fb;

    public static final int tvBeFirst = 0x7f0904fc;

    public static final int tvBookingDesc = 0x7f0904fd;

    public static final int tvCall = 0x7f0904fe;

    public static final int tvCat = 0x7f0904ff;

    public static final int tvCategory = 0x7f090500;

    public static final int tvCenterText = 0x7f090501;

    public static final int tvChargeAmountTitle = 0x7f090502;

    public static final int tvChargeAmountValue = 0x7f090503;

    public static final int tvChart = 0x7f090504;

    public static final int tvChat = 0x7f090505;

    public static final int tvCity = 0x7f090506;

    public static final int tvCityTitle = 0x7f090507;

    public static final int tvClose = 0x7f090508;

    public static final int tvCloseChatText = 0x7f090509;

    public static final int tvComment = 0x7f09050a;

    public static final int tvCommentCount = 0x7f09050b;

    public static final int tvCommentTitle = 0x7f09050c;

    public static final int tvCommingSoonTitle = 0x7f09050d;

    public static final int tvCompName = 0x7f09050e;

    public static final int tvCompNameJob = 0x7f09050f;

    public static final int tvCompNameTitle = 0x7f090510;

    public static final int tvCompanyName = 0x7f090511;

    public static final int tvCost = 0x7f090512;

    public static final int tvCostTitle = 0x7f090513;

    public static final int tvCounter = 0x7f090514;

    public static final int tvCounterNum = 0x7f090515;

    public static final int tvCustTitle = 0x7f090516;

    public static final int tvCustomer = 0x7f090517;

    public static final int tvDate = 0x7f090518;

    public static final int tvDateText = 0x7f090519;

    public static final int tvDelete = 0x7f09051a;

    public static final int tvDes = 0x7f09051b;

    public static final int tvDesc = 0x7f09051c;

    public static final int tvDesc1 = 0x7f09051d;

    public static final int tvDesc2 = 0x7f09051e;

    public static final int tvDesc3 = 0x7f09051f;

    public static final int tvDescSample = 0x7f090520;

    public static final int tvDescTitle = 0x7f090521;

    public static final int tvDescValue = 0x7f090522;

    public static final int tvDescription = 0x7f090523;

    public static final int tvDetailSlot = 0x7f090524;

    public static final int tvDisableAboutMeInner = 0x7f090525;

    public static final int tvDisableProfImageInner = 0x7f090526;

    public static final int tvDisableReviewInner = 0x7f090527;

    public static final int tvDisableServiceCount = 0x7f090528;

    public static final int tvDisableServiceTitle = 0x7f090529;

    public static final int tvEdit = 0x7f09052a;

    public static final int tvEmail = 0x7f09052b;

    public static final int tvEmailTitle = 0x7f09052c;

    public static final int tvEmpty = 0x7f09052d;

    public static final int tvFAQ = 0x7f09052e;

    public static final int tvFactor = 0x7f09052f;

    public static final int tvFamily = 0x7f090530;

    public static final int tvFilter = 0x7f090531;

    public static final int tvFriendTitle = 0x7f090532;

    public static final int tvFullName = 0x7f090533;

    public static final int tvGuideText = 0x7f090534;

    public static final int tvHappyPercent = 0x7f090535;

    public static final int tvHome = 0x7f090536;

    public static final int tvIdCard = 0x7f090537;

    public static final int tvImageTime = 0x7f090538;

    public static final int tvInstagram = 0x7f090539;

    public static final int tvInstagramTitle = 0x7f09053a;

    public static final int tvJobCount = 0x7f09053b;

    public static final int tvLabel = 0x7f09053c;

    public static final int tvLastMessage = 0x7f09053d;

    public static final int tvLastMessageDate = 0x7f09053e;

    public static final int tvLevelsDone = 0x7f09053f;

    public static final int tvListTitle = 0x7f090540;

    public static final int tvLocationDesc = 0x7f090541;

    public static final int tvLogout = 0x7f090542;

    public static final int tvMaharatStatus = 0x7f090543;

    public static final int tvMaharatTitle = 0x7f090544;

    public static final int tvManagerDob = 0x7f090545;

    public static final int tvMangerDobTitle = 0x7f090546;

    public static final int tvMangerId = 0x7f090547;

    public static final int tvMangerIdTitle = 0x7f090548;

    public static final int tvMangerLName = 0x7f090549;

    public static final int tvMangerLnameTitle = 0x7f09054a;

    public static final int tvMangerName = 0x7f09054b;

    public static final int tvMangerTitle = 0x7f09054c;

    public static final int tvMessTitle = 0x7f09054d;

    public static final int tvMessTitle1 = 0x7f09054e;

    public static final int tvMessTitle2 = 0x7f09054f;

    public static final int tvMessage = 0x7f090550;

    public static final int tvMessage1 = 0x7f090551;

    public static final int tvMessage2 = 0x7f090552;

    public static final int tvMessage3 = 0x7f090553;

    public static final int tvMessageTitle = 0x7f090554;

    public static final int tvMobile = 0x7f090555;

    public static final int tvMobileEdit = 0x7f090556;

    public static final int tvMobileTitle = 0x7f090557;

    public static final int tvNamadTaeedStatus = 0x7f090558;

    public static final int tvNamadTaeedTitle = 0x7f090559;

    public static final int tvName = 0x7f09055a;

    public static final int tvNew = 0x7f09055b;

    public static final int tvNewBadge = 0x7f09055c;

    public static final int tvNewLabel = 0x7f09055d;

    public static final int tvNotiCount = 0x7f09055e;

    public static final int tvNotifications = 0x7f09055f;

    public static final int tvNotifiesTitle = 0x7f090560;

    public static final int tvNumberToLetters = 0x7f090561;

    public static final int tvOldCommentCount = 0x7f090562;

    public static final int tvOldCommentText = 0x7f090563;

    public static final int tvPayTypeError = 0x7f090564;

    public static final int tvPercent1 = 0x7f090565;

    public static final int tvPercent2 = 0x7f090566;

    public static final int tvPercent3 = 0x7f090567;

    public static final int tvPercent4 = 0x7f090568;

    public static final int tvPercent5 = 0x7f090569;

    public static final int tvPhone = 0x7f09056a;

    public static final int tvPhoneEdit = 0x7f09056b;

    public static final int tvPhoneTitle = 0x7f09056c;

    public static final int tvPrePhoneNumber = 0x7f09056d;

    public static final int tvPriority = 0x7f09056e;

    public static final int tvProSymbol = 0x7f09056f;

    public static final int tvProTop = 0x7f090570;

    public static final int tvProfNotiCount = 0x7f090571;

    public static final int tvProfNotiCount2 = 0x7f090572;

    public static final int tvProffessionCount = 0x7f090573;

    public static final int tvProfile = 0x7f090574;

    public static final int tvProfileLevel = 0x7f090575;

    public static final int tvProfileLevelValue = 0x7f090576;

    public static final int tvProgressSubject = 0x7f090577;

    public static final int tvQuestion = 0x7f090578;

    public static final int tvQuote = 0x7f090579;

    public static final int tvQuoteCostTitle = 0x7f09057a;

    public static final int tvQuotePrice = 0x7f09057b;

    public static final int tvQuoteTitle = 0x7f09057c;

    public static final int tvQuoteType = 0x7f09057d;

    public static final int tvQuotesCount = 0x7f09057e;

    public static final int tvQuotesCountTitle = 0x7f09057f;

    public static final int tvRate = 0x7f090580;

    public static final int tvRateCount = 0x7f090581;

    public static final int tvRateNum = 0x7f090582;

    public static final int tvRateTitle = 0x7f090583;

    public static final int tvReason = 0x7f090584;

    public static final int tvReceiveText = 0x7f090585;

    public static final int tvReceiveTime = 0x7f090586;

    public static final int tvRemainTime = 0x7f090587;

    public static final int tvReport = 0x7f090588;

    public static final int tvRequestIDTitle = 0x7f090589;

    public static final int tvReviewAuthor = 0x7f09058a;

    public static final int tvReviewCount = 0x7f09058b;

    public static final int tvReviewDate = 0x7f09058c;

    public static final int tvReviewT = 0x7f09058d;

    public static final int tvReviewTitle = 0x7f09058e;

    public static final int tvSampleCounter = 0x7f09058f;

    public static final int tvSecondQuote = 0x7f090590;

    public static final int tvSelectCount = 0x7f090591;

    public static final int tvSendText = 0x7f090592;

    public static final int tvSendTime = 0x7f090593;

    public static final int tvService = 0x7f090594;

    public static final int tvServiceTitle = 0x7f090595;

    public static final int tvServiceValue = 0x7f090596;

    public static final int tvSetting = 0x7f090597;

    public static final int tvShareCustText = 0x7f090598;

    public static final int tvShareProText = 0x7f090599;

    public static final int tvShowDetail = 0x7f09059a;

    public static final int tvShowMore = 0x7f09059b;

    public static final int tvSite = 0x7f09059c;

    public static final int tvSiteTitle = 0x7f09059d;

    public static final int tvStart = 0x7f09059e;

    public static final int tvStartTitle = 0x7f09059f;

    public static final int tvStatus = 0x7f0905a0;

    public static final int tvStatusLabel = 0x7f0905a1;

    public static final int tvStepName = 0x7f0905a2;

    public static final int tvSubCat = 0x7f0905a3;

    public static final int tvSubCatTitle = 0x7f0905a4;

    public static final int tvSubject = 0x7f0905a5;

    public static final int tvSubject2 = 0x7f0905a6;

    public static final int tvSubject3 = 0x7f0905a7;

    public static final int tvSubservice = 0x7f0905a8;

    public static final int tvSuggestTitle = 0x7f0905a9;

    public static final int tvTelegram = 0x7f0905aa;

    public static final int tvTelegramTitle = 0x7f0905ab;

    public static final int tvTerms = 0x7f0905ac;

    public static final int tvText = 0x7f0905ad;

    public static final int tvTicketDesc = 0x7f0905ae;

    public static final int tvTicketsTitle = 0x7f0905af;

    public static final int tvTilte = 0x7f0905b0;

    public static final int tvTime = 0x7f0905b1;

    public static final int tvTimeSlot = 0x7f0905b2;

    public static final int tvTimeTitle = 0x7f0905b3;

    public static final int tvTimer = 0x7f0905b4;

    public static final int tvTitle = 0x7f0905b5;

    public static final int tvTitleCat = 0x7f0905b6;

    public static final int tvTitleTitle = 0x7f0905b7;

    public static final int tvTransType = 0x7f0905b8;

    public static final int tvTransaction = 0x7f0905b9;

    public static final int tvUnHappyPercent = 0x7f0905ba;

    public static final int tvUserMobile = 0x7f0905bb;

    public static final int tvVersionText = 0x7f0905bc;

    public static final int tvViewDetail = 0x7f0905bd;

    public static final int tvVoiceDesc = 0x7f0905be;

    public static final int tvVoiceTitle = 0x7f0905bf;

    public static final int tvWallet = 0x7f0905c0;

    public static final int tvWalletAmountTitle = 0x7f0905c1;

    public static final int tvWalletAmountValue = 0x7f0905c2;

    public static final int tvWebsite = 0x7f0905c3;

    public static final int tvWorkerTitle = 0x7f0905c4;

    public static final int tvYear = 0x7f0905c5;

    public static final int tvYearTitle = 0x7f0905c6;

    public static final int tvZemanatEjra = 0x7f0905c7;

    public static final int tvZemanatEjraTitle = 0x7f0905c8;

    public static final int tv_disable_close_requests = 0x7f0905c9;

    public static final int tv_disable_notifications = 0x7f0905ca;

    public static final int tv_disable_ongoing = 0x7f0905cb;

    public static final int tv_disable_sent_quotes = 0x7f0905cc;

    public static final int tv_otp_edit = 0x7f0905cd;

    public static final int tv_otp_title = 0x7f0905ce;

    public static final int tv_pay_text = 0x7f0905cf;

    public static final int tv_selected_close_requests = 0x7f0905d0;

    public static final int tv_selected_notifications = 0x7f0905d1;

    public static final int tv_selected_ongoing = 0x7f0905d2;

    public static final int tv_selected_sent_quotes = 0x7f0905d3;

    public static final int tv_text = 0x7f0905d4;

    public static final int tv_title = 0x7f0905d5;

    public static final int tv_value = 0x7f0905d6;

    public static final int txt1 = 0x7f0905d7;

    public static final int txt2 = 0x7f0905d8;

    public static final int txtAmount = 0x7f0905d9;

    public static final int txtAnswer = 0x7f0905da;

    public static final int txtAvgFrom = 0x7f0905db;

    public static final int txtAvgTo = 0x7f0905dc;

    public static final int txtBannerDesc = 0x7f0905dd;

    public static final int txtBannerTitle = 0x7f0905de;

    public static final int txtBottom = 0x7f0905df;

    public static final int txtButton = 0x7f0905e0;

    public static final int txtCall = 0x7f0905e1;

    public static final int txtCancel = 0x7f0905e2;

    public static final int txtCenter = 0x7f0905e3;

    public static final int txtCenterLine = 0x7f0905e4;

    public static final int txtCertiTitle = 0x7f0905e5;

    public static final int txtCharTitle = 0x7f0905e6;

    public static final int txtChatByServerHint = 0x7f0905e7;

    public static final int txtChooseSampleCostDesc = 0x7f0905e8;

    public static final int txtChooseSkillTitle = 0x7f0905e9;

    public static final int txtChosenItem = 0x7f0905ea;

    public static final int txtChosenSub = 0x7f0905eb;

    public static final int txtCity = 0x7f0905ec;

    public static final int txtClick = 0x7f0905ed;

    public static final int txtContactInfo = 0x7f0905ee;

    public static final int txtCostToman = 0x7f0905ef;

    public static final int txtCostValue = 0x7f0905f0;

    public static final int txtCount = 0x7f0905f1;

    public static final int txtDate = 0x7f0905f2;

    public static final int txtDatePickerDescription = 0x7f0905f3;

    public static final int txtDatePickerTitle = 0x7f0905f4;

    public static final int txtDesc = 0x7f0905f5;

    public static final int txtDescBalloon = 0x7f0905f6;

    public static final int txtDescription = 0x7f0905f7;

    public static final int txtDlgDescription = 0x7f0905f8;

    public static final int txtEmptyBox = 0x7f0905f9;

    public static final int txtEmptyUser = 0x7f0905fa;

    public static final int txtEnterDate = 0x7f0905fb;

    public static final int txtFooter = 0x7f0905fc;

    public static final int txtGuideTitle = 0x7f0905fd;

    public static final int txtHeaderDescription = 0x7f0905fe;

    public static final int txtHeaderTitle = 0x7f0905ff;

    public static final int txtHint = 0x7f090600;

    public static final int txtHomeTutorialFocus = 0x7f090601;

    public static final int txtIdNumber = 0x7f090602;

    public static final int txtImageController = 0x7f090603;

    public static final int txtImagePlaceHolder = 0x7f090604;

    public static final int txtInfoText = 0x7f090605;

    public static final int txtIsUpdating = 0x7f090606;

    public static final int txtMainLine = 0x7f090607;

    public static final int txtMaxPrice = 0x7f090608;

    public static final int txtMaxPriceTitle = 0x7f090609;

    public static final int txtMessage = 0x7f09060a;

    public static final int txtMinPrice = 0x7f09060b;

    public static final int txtMinPriceTitle = 0x7f09060c;

    public static final int txtMoreComments = 0x7f09060d;

    public static final int txtMoreInfo = 0x7f09060e;

    public static final int txtName = 0x7f09060f;

    public static final int txtNextBalloon = 0x7f090610;

    public static final int txtNum = 0x7f090611;

    public static final int txtPhone = 0x7f090612;

    public static final int txtPrgSkDtName = 0x7f090613;

    public static final int txtPriceHint = 0x7f090614;

    public static final int txtProcessIndicator = 0x7f090615;

    public static final int txtProviderCredit = 0x7f090616;

    public static final int txtProviderName = 0x7f090617;

    public static final int txtQuestion = 0x7f090618;

    public static final int txtRequestCommentContent = 0x7f090619;

    public static final int txtRequestRate = 0x7f09061a;

    public static final int txtRequestRateDescription = 0x7f09061b;

    public static final int txtSelectSubHint = 0x7f09061c;

    public static final int txtSelectedSubCounter = 0x7f09061d;

    public static final int txtServiceName = 0x7f09061e;

    public static final int txtServicePercent = 0x7f09061f;

    public static final int txtShahkarTitle = 0x7f090620;

    public static final int txtShareLink = 0x7f090621;

    public static final int txtSkDtBorder = 0x7f090622;

    public static final int txtSkDtCounter = 0x7f090623;

    public static final int txtSkDtDesc = 0x7f090624;

    public static final int txtSkDtMoreInfo = 0x7f090625;

    public static final int txtSkDtTitle = 0x7f090626;

    public static final int txtState = 0x7f090627;

    public static final int txtStatusLable = 0x7f090628;

    public static final int txtSubDescription = 0x7f090629;

    public static final int txtSubName = 0x7f09062a;

    public static final int txtSubPreMonthStatus = 0x7f09062b;

    public static final int txtSubject = 0x7f09062c;

    public static final int txtSubjectSteps = 0x7f09062d;

    public static final int txtTarget = 0x7f09062e;

    public static final int txtText = 0x7f09062f;

    public static final int txtTextDisplay = 0x7f090630;

    public static final int txtTitle = 0x7f090631;

    public static final int txtTitle2 = 0x7f090632;

    public static final int txtTopProPopUpItemTitle = 0x7f090633;

    public static final int txtTopProTitle = 0x7f090634;

    public static final int txtTopTitle = 0x7f090635;

    public static final int txtTotalComments = 0x7f090636;

    public static final int txtUpdateHeader = 0x7f090637;

    public static final int txtUpdateName = 0x7f090638;

    public static final int txtUpdateTitle = 0x7f090639;

    public static final int txtVideosTitle = 0x7f09063a;

    public static final int ucrop = 0x7f09063b;

    public static final int ucrop_frame = 0x7f09063c;

    public static final int ucrop_photobox = 0x7f09063d;

    public static final int unchecked = 0x7f09063e;

    public static final int uniform = 0x7f09063f;

    public static final int unlabeled = 0x7f090640;

    public static final int up = 0x7f090641;

    public static final int useLogo = 0x7f090642;

    public static final int vBorder = 0x7f090643;

    public static final int vLine = 0x7f090644;

    public static final int validCurrency = 0x7f090645;

    public static final int view = 0x7f090646;

    public static final int view10 = 0x7f090647;

    public static final int view11 = 0x7f090648;

    public static final int view12 = 0x7f090649;

    public static final int view13 = 0x7f09064a;

    public static final int view133 = 0x7f09064b;

    public static final int view14 = 0x7f09064c;

    public static final int view16 = 0x7f09064d;

    public static final int view17 = 0x7f09064e;

    public static final int view18 = 0x7f09064f;

    public static final int view19 = 0x7f090650;

    public static final int view2 = 0x7f090651;

    public static final int view20 = 0x7f090652;

    public static final int view21 = 0x7f090653;

    public static final int view22 = 0x7f090654;

    public static final int view23 = 0x7f090655;

    public static final int view24 = 0x7f090656;

    public static final int view25 = 0x7f090657;

    public static final int view26 = 0x7f090658;

    public static final int view27 = 0x7f090659;

    public static final int view28 = 0x7f09065a;

    public static final int view29 = 0x7f09065b;

    public static final int view3 = 0x7f09065c;

    public static final int view30 = 0x7f09065d;

    public static final int view31 = 0x7f09065e;

    public static final int view32 = 0x7f09065f;

    public static final int view33 = 0x7f090660;

    public static final int view34 = 0x7f090661;

    public static final int view35 = 0x7f090662;

    public static final int view36 = 0x7f090663;

    public static final int view37 = 0x7f090664;

    public static final int view38 = 0x7f090665;

    public static final int view4 = 0x7f090666;

    public static final int view5 = 0x7f090667;

    public static final int view6 = 0x7f090668;

    public static final int view7 = 0x7f090669;

    public static final int view8 = 0x7f09066a;

    public static final int view9 = 0x7f09066b;

    public static final int viewIdCard = 0x7f09066c;

    public static final int viewPager = 0x7f09066d;

    public static final int viewStatus = 0x7f09066e;

    public static final int viewTextPickerContainer = 0x7f09066f;

    public static final int viewTitle1 = 0x7f090670;

    public static final int view_background = 0x7f090671;

    public static final int view_offset_helper = 0x7f090672;

    public static final int view_overlay = 0x7f090673;

    public static final int view_tree_lifecycle_owner = 0x7f090674;

    public static final int view_tree_saved_state_registry_owner = 0x7f090675;

    public static final int view_tree_view_model_store_owner = 0x7f090676;

    public static final int viewpager = 0x7f090677;

    public static final int viewpump_layout_res = 0x7f090678;

    public static final int viewpump_tag_id = 0x7f090679;

    public static final int visible = 0x7f09067a;

    public static final int visible_removing_fragment_view_tag = 0x7f09067b;

    public static final int webView = 0x7f09067c;

    public static final int wide = 0x7f09067d;

    public static final int withText = 0x7f09067e;

    public static final int withinBounds = 0x7f09067f;

    public static final int wrap = 0x7f090680;

    public static final int wrap_content = 0x7f090681;

    public static final int wrap_reverse = 0x7f090682;

    public static final int wrapper_controls = 0x7f090683;

    public static final int wrapper_reset_rotate = 0x7f090684;

    public static final int wrapper_rotate_by_angle = 0x7f090685;

    public static final int wrapper_states = 0x7f090686;

    public static final int yandex_ads_context = 0x7f090687;

    public static final int yearPicker = 0x7f090688;

    public static final int zero_corner_chip = 0x7f090689;

    private id() {
    }
  }
}
