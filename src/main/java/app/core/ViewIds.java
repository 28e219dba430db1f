/*
 * Holds a flat table of named int constants that other code reads by name; there are no methods,
 * no instance state and no call order to respect. The values rise by exactly one from each
 * declaration to the next, from 2131230720 on the first field to 2131231235 on the last, so no two
 * fields share a value. Declaration order follows Java String.compareTo order of the names, which
 * compares char codes, so every name with an upper-case initial comes before every lower-case one
 * and digit suffixes sort as text. Because each field is a static final int with a constant
 * initializer, javac copies the number into any class that reads it, so a changed value only
 * reaches code that is recompiled.
 */
package app.core;

/**
 * Marked final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing since every member is static. Callers read
 * values as ViewIds.NAME.
 */
public final class ViewIds {
  /**
   * Base of the run: every later field equals 2131230720 plus its zero-based position, so the
   * fourth field, CTRL, is 2131230720 + 3 = 2131230723.
   */
  public static final int ALT = 2131230720;

  public static final int BOTTOM_END = 2131230721;

  public static final int BOTTOM_START = 2131230722;

  public static final int CTRL = 2131230723;

  public static final int FUNCTION = 2131230724;

  public static final int META = 2131230725;

  /**
   * Sits between META and SHIFT because names are compared char by char: 'Q' (81) is above 'M'
   * (77) and below 'S' (83). The lower-case tail "progress" plays no part in that placement.
   */
  public static final int QOTDHistoryprogress = 2131230726;

  public static final int SHIFT = 2131230727;

  public static final int SYM = 2131230728;

  /**
   * Follows SYM rather than preceding it: both start with 'S', and the second chars compare as 'u'
   * (117) against 'Y' (89). The ordering is case-sensitive, not alphabetical in the everyday
   * sense.
   */
  public static final int SubDateExamProgress = 2131230729;

  public static final int SubjectProgress = 2131230730;

  /**
   * TOP_END sorts before TOP_START because 'E' is below 'S'. TOP_START is the last name with an
   * upper-case initial; the next field starts the lower-case run.
   */
  public static final int TOP_END = 2131230731;

  public static final int TOP_START = 2131230732;

  /**
   * Value 2131230733 is the base plus 13, matching the thirteen upper-case-initial fields declared
   * above it. Any field added to that upper-case group would push this value and every later one
   * up by one if the gapless run is kept.
   */
  public static final int accessibility_action_clickable_span = 2131230733;

  public static final int accessibility_custom_action_0 = 2131230734;

  public static final int accessibility_custom_action_1 = 2131230735;

  /**
   * Placed between _1 and _11, not after _9, because suffixes compare as text: "10" extends "1"
   * and '0' is below '1'. So _2 gets 2131230746, twelve past _0 at 2131230734, and the suffix
   * number cannot be read off the value.
   */
  public static final int accessibility_custom_action_10 = 2131230736;

  public static final int accessibility_custom_action_11 = 2131230737;

  public static final int accessibility_custom_action_12 = 2131230738;

  public static final int accessibility_custom_action_13 = 2131230739;

  public static final int accessibility_custom_action_14 = 2131230740;

  public static final int accessibility_custom_action_15 = 2131230741;

  public static final int accessibility_custom_action_16 = 2131230742;

  public static final int accessibility_custom_action_17 = 2131230743;

  public static final int accessibility_custom_action_18 = 2131230744;

  public static final int accessibility_custom_action_19 = 2131230745;

  public static final int accessibility_custom_action_2 = 2131230746;

  public static final int accessibility_custom_action_20 = 2131230747;

  public static final int accessibility_custom_action_21 = 2131230748;

  public static final int accessibility_custom_action_22 = 2131230749;

  public static final int accessibility_custom_action_23 = 2131230750;

  public static final int accessibility_custom_action_24 = 2131230751;

  public static final int accessibility_custom_action_25 = 2131230752;

  public static final int accessibility_custom_action_26 = 2131230753;

  public static final int accessibility_custom_action_27 = 2131230754;

  public static final int accessibility_custom_action_28 = 2131230755;

  public static final int accessibility_custom_action_29 = 2131230756;

  public static final int accessibility_custom_action_3 = 2131230757;

  public static final int accessibility_custom_action_30 = 2131230758;

  public static final int accessibility_custom_action_31 = 2131230759;

  public static final int accessibility_custom_action_4 = 2131230760;

  public static final int accessibility_custom_action_5 = 2131230761;

  public static final int accessibility_custom_action_6 = 2131230762;

  public static final int accessibility_custom_action_7 = 2131230763;

  public static final int accessibility_custom_action_8 = 2131230764;

  public static final int accessibility_custom_action_9 = 2131230765;

  /**
   * action0 precedes action_bar because '0' (48) is below '_' (95). Digits therefore come before
   * underscores wherever two names share a prefix.
   */
  public static final int action0 = 2131230766;

  public static final int action_bar = 2131230767;

  public static final int action_bar_activity_content = 2131230768;

  public static final int action_bar_container = 2131230769;

  public static final int action_bar_root = 2131230770;

  public static final int action_bar_spinner = 2131230771;

  public static final int action_bar_subtitle = 2131230772;

  public static final int action_bar_title = 2131230773;

  public static final int action_container = 2131230774;

  public static final int action_context_bar = 2131230775;

  public static final int action_divider = 2131230776;

  public static final int action_image = 2131230777;

  public static final int action_menu_divider = 2131230778;

  public static final int action_menu_presenter = 2131230779;

  public static final int action_mode_bar = 2131230780;

  public static final int action_mode_bar_stub = 2131230781;

  public static final int action_mode_close_button = 2131230782;

  public static final int action_text = 2131230783;

  /**
   * actions comes after action_text because the sixth chars compare as 's' (115) against '_' (95).
   * The plural therefore closes the action_ group instead of opening it.
   */
  public static final int actions = 2131230784;

  public static final int activity_chooser_view_content = 2131230785;

  public static final int add = 2131230786;

  public static final int alertTitle = 2131230787;

  public static final int all = 2131230788;

  public static final int always = 2131230789;

  public static final int appBar = 2131230790;

  public static final int arrow = 2131230791;

  public static final int arrowbuild = 2131230792;

  public static final int arrowhistory = 2131230793;

  public static final int arrowpast = 2131230794;

  public static final int async = 2131230795;

  public static final int auto = 2131230796;

  public static final int barrier = 2131230797;

  public static final int beginning = 2131230798;

  public static final int blocking = 2131230799;

  public static final int bottom = 2131230800;

  /**
   * btn1 to btn4 take 2131230801 to 2131230804. Digits sort below upper-case letters, so btnDaily
   * follows immediately at 2131230805.
   */
  public static final int btn1 = 2131230801;

  public static final int btn2 = 2131230802;

  public static final int btn3 = 2131230803;

  public static final int btn4 = 2131230804;

  public static final int btnDaily = 2131230805;

  public static final int btnMonthly = 2131230806;

  public static final int btnNever = 2131230807;

  public static final int btnNext = 2131230808;

  public static final int btnSubmit = 2131230809;

  public static final int btnWeekly = 2131230810;

  /**
   * btn_ansQue follows btnWeekly because 'W' (87) is below '_' (95). btnshowExplanation then comes
   * after btn_upgrade because lower-case letters sit above '_'.
   */
  public static final int btn_ansQue = 2131230811;

  public static final int btn_upgrade = 2131230812;

  public static final int btnshowExplanation = 2131230813;

  public static final int buttonPanel = 2131230814;

  public static final int cancel_action = 2131230815;

  public static final int cancel_button = 2131230816;

  public static final int center = 2131230817;

  public static final int center_horizontal = 2131230818;

  public static final int center_vertical = 2131230819;

  public static final int chains = 2131230820;

  public static final int chart = 2131230821;

  public static final int checkbox = 2131230822;

  public static final int checked = 2131230823;

  public static final int chip = 2131230824;

  public static final int chip_group = 2131230825;

  public static final int chronometer = 2131230826;

  public static final int clear_text = 2131230827;

  public static final int clip_horizontal = 2131230828;

  public static final int clip_vertical = 2131230829;

  public static final int collapseActionView = 2131230830;

  public static final int confirm_button = 2131230831;

  /**
   * container precedes content because, after the shared "cont", 'a' is below 'e'. Then content is
   * a prefix of contentPanel, and a prefix always sorts first.
   */
  public static final int container = 2131230832;

  public static final int content = 2131230833;

  public static final int contentPanel = 2131230834;

  public static final int coordinator = 2131230835;

  public static final int custom = 2131230836;

  public static final int customPanel = 2131230837;

  public static final int cut = 2131230838;

  public static final int dashboard_progress = 2131230839;

  public static final int datePickerContainer = 2131230840;

  public static final int date_picker_actions = 2131230841;

  public static final int day = 2131230842;

  public static final int decor_content_parent = 2131230843;

  public static final int default_activity_button = 2131230844;

  public static final int design_bottom_sheet = 2131230845;

  public static final int design_menu_item_action_area = 2131230846;

  public static final int design_menu_item_action_area_stub = 2131230847;

  public static final int design_menu_item_text = 2131230848;

  public static final int design_navigation_view = 2131230849;

  public static final int dialog_button = 2131230850;

  public static final int dimensions = 2131230851;

  public static final int direct = 2131230852;

  public static final int disableHome = 2131230853;

  public static final int drawer = 2131230854;

  public static final int dropdown_menu = 2131230855;

  public static final int edit_query = 2131230856;

  /**
   * end comes first as a prefix of end_padder. enterAlways follows both because, at the third
   * char, 'd' is below 't'.
   */
  public static final int end = 2131230857;

  public static final int end_padder = 2131230858;

  public static final int enterAlways = 2131230859;

  public static final int enterAlwaysCollapsed = 2131230860;

  /**
   * exam_history precedes examprogress because '_' is below 'p'. exitUntilCollapsed follows both
   * because 'a' is below 'i' at the third char.
   */
  public static final int exam_history = 2131230861;

  public static final int examprogress = 2131230862;

  public static final int exitUntilCollapsed = 2131230863;

  public static final int expand_activities_button = 2131230864;

  public static final int expanded_menu = 2131230865;

  public static final int fade = 2131230866;

  /**
   * fill precedes fill_horizontal and fill_vertical as their prefix. filled comes after those
   * because '_' (95) is below 'e' (101). filter_chip follows because 'l' is below 't' at the
   * fourth char.
   */
  public static final int fill = 2131230867;

  public static final int fill_horizontal = 2131230868;

  public static final int fill_vertical = 2131230869;

  public static final int filled = 2131230870;

  public static final int filter_chip = 2131230871;

  public static final int fitToContents = 2131230872;

  public static final int fixed = 2131230873;

  public static final int forever = 2131230874;

  public static final int ghost_view = 2131230875;

  public static final int ghost_view_holder = 2131230876;

  public static final int gone = 2131230877;

  public static final int group_divider = 2131230878;

  public static final int groups = 2131230879;

  public static final int hideable = 2131230880;

  public static final int home = 2131230881;

  public static final int homeAsUp = 2131230882;

  public static final int icn_close = 2131230883;

  public static final int icon = 2131230884;

  public static final int icon_group = 2131230885;

  public static final int ifRoom = 2131230886;

  public static final int image = 2131230887;

  public static final int imageView = 2131230888;

  /**
   * imbgtn_close (2131230889) and imbtn_close (2131230895) are separate fields six values apart.
   * Code that names one does not get the other's value, and the two are not interchangeable.
   */
  public static final int imbgtn_close = 2131230889;

  public static final int imbtnBack = 2131230890;

  public static final int imbtnFlag = 2131230891;

  public static final int imbtnNext = 2131230892;

  public static final int imbtnPrev = 2131230893;

  /**
   * imbtn_back follows imbtnPrev because 'P' (80) is below '_'. imbtnviewAll comes after
   * imbtn_toggle because 'v' is above '_'.
   */
  public static final int imbtn_back = 2131230894;

  public static final int imbtn_close = 2131230895;

  public static final int imbtn_toggle = 2131230896;

  public static final int imbtnviewAll = 2131230897;

  public static final int info = 2131230898;

  public static final int invisible = 2131230899;

  public static final int italic = 2131230900;

  public static final int item_touch_helper_previous_elevation = 2131230901;

  /**
   * iv_FLag precedes iv_ans1 because 'F' is below 'a'. ivallque then comes after iv_logo, since
   * '_' is below 'a' at the third char.
   */
  public static final int iv_FLag = 2131230902;

  public static final int iv_ans1 = 2131230903;

  public static final int iv_ans2 = 2131230904;

  public static final int iv_ans3 = 2131230905;

  public static final int iv_arrow = 2131230906;

  public static final int iv_catsel = 2131230907;

  public static final int iv_correctans = 2131230908;

  public static final int iv_icon = 2131230909;

  public static final int iv_logo = 2131230910;

  public static final int ivallque = 2131230911;

  public static final int ivasgo = 2131230912;

  public static final int ivdot1 = 2131230913;

  public static final int ivdot2 = 2131230914;

  public static final int ivdot3 = 2131230915;

  public static final int ivend = 2131230916;

  public static final int ivflag = 2131230917;

  public static final int labeled = 2131230918;

  public static final int largeLabel = 2131230919;

  public static final int lblQueno = 2131230920;

  public static final int left = 2131230921;

  public static final int line = 2131230922;

  public static final int line1 = 2131230923;

  public static final int line3 = 2131230924;

  /**
   * Within the linear group the order is: bare linear, then the digit suffix linear1, then
   * upper-case suffixes linearAll to linearWorstSub, then linear_ names, then linearitem. This
   * follows from digits < upper case < '_' < lower case.
   */
  public static final int linear = 2131230925;

  public static final int linear1 = 2131230926;

  public static final int linearAll = 2131230927;

  public static final int linearAns = 2131230928;

  public static final int linearAnswer = 2131230929;

  public static final int linearBestSub = 2131230930;

  public static final int linearCorrect = 2131230931;

  public static final int linearExplanation = 2131230932;

  public static final int linearFlagged = 2131230933;

  public static final int linearIncorrect = 2131230934;

  public static final int linearList = 2131230935;

  public static final int linearPastExam = 2131230936;

  public static final int linearSubmit = 2131230937;

  public static final int linearWorstSub = 2131230938;

  public static final int linear_buildexam = 2131230939;

  public static final int linear_category = 2131230940;

  public static final int linear_daysleft = 2131230941;

  public static final int linear_dialog = 2131230942;

  public static final int linear_everydayQue = 2131230943;

  public static final int linear_noofquestion = 2131230944;

  public static final int linear_pastexam = 2131230945;

  public static final int linear_quickque = 2131230946;

  public static final int linear_showans = 2131230947;

  public static final int linearitem = 2131230948;

  public static final int linearlistQotdHistory = 2131230949;

  public static final int listDetail = 2131230950;

  public static final int listMode = 2131230951;

  /**
   * listSubdateProgress precedes listSubprogressDetail because 'd' is below 'p'. listViewAll comes
   * before every list_ name because 'V' is below '_'.
   */
  public static final int listSubdateProgress = 2131230952;

  public static final int listSubprogressDetail = 2131230953;

  public static final int listViewAll = 2131230954;

  public static final int list_arrow = 2131230955;

  public static final int list_category = 2131230956;

  public static final int list_examhistory = 2131230957;

  public static final int list_item = 2131230958;

  /**
   * mChartContainer comes first among the m names because its second char 'C' (67) is below every
   * lower-case second letter, such as the 'a' of mainContent.
   */
  public static final int mChartContainer = 2131230959;

  public static final int mainContent = 2131230960;

  public static final int masked = 2131230961;

  public static final int media_actions = 2131230962;

  public static final int message = 2131230963;

  public static final int middle = 2131230964;

  public static final int mini = 2131230965;

  public static final int month = 2131230966;

  public static final int month_grid = 2131230967;

  public static final int month_navigation_bar = 2131230968;

  public static final int month_navigation_fragment_toggle = 2131230969;

  public static final int month_navigation_next = 2131230970;

  public static final int month_navigation_previous = 2131230971;

  public static final int month_title = 2131230972;

  /**
   * This opens a run of twenty mtrl_ fields, from 2131230973 here to 2131230992 at
   * mtrl_picker_title_text. multiply follows the run because 't' is below 'u' at the second char.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131230973;

  public static final int mtrl_calendar_days_of_week = 2131230974;

  public static final int mtrl_calendar_frame = 2131230975;

  public static final int mtrl_calendar_main_pane = 2131230976;

  public static final int mtrl_calendar_months = 2131230977;

  public static final int mtrl_calendar_selection_frame = 2131230978;

  public static final int mtrl_calendar_text_input_frame = 2131230979;

  public static final int mtrl_calendar_year_selector_frame = 2131230980;

  public static final int mtrl_card_checked_layer_id = 2131230981;

  public static final int mtrl_child_content_container = 2131230982;

  public static final int mtrl_internal_children_alpha_tag = 2131230983;

  public static final int mtrl_picker_fullscreen = 2131230984;

  public static final int mtrl_picker_header = 2131230985;

  public static final int mtrl_picker_header_selection_text = 2131230986;

  public static final int mtrl_picker_header_title_and_selection = 2131230987;

  public static final int mtrl_picker_header_toggle = 2131230988;

  public static final int mtrl_picker_text_input_date = 2131230989;

  public static final int mtrl_picker_text_input_range_end = 2131230990;

  public static final int mtrl_picker_text_input_range_start = 2131230991;

  public static final int mtrl_picker_title_text = 2131230992;

  public static final int multiply = 2131230993;

  public static final int nav_view = 2131230994;

  public static final int navigation_header_container = 2131230995;

  public static final int never = 2131230996;

  public static final int noScroll = 2131230997;

  public static final int none = 2131230998;

  public static final int normal = 2131230999;

  /**
   * The two notification_ fields come before notiline because, after the shared "noti", 'f' is
   * below 'l'.
   */
  public static final int notification_background = 2131231000;

  public static final int notification_main_column = 2131231001;

  public static final int notification_main_column_container = 2131231002;

  public static final int notiline = 2131231003;

  public static final int number_picker = 2131231004;

  public static final int off = 2131231005;

  public static final int on = 2131231006;

  public static final int outline = 2131231007;

  public static final int packed = 2131231008;

  public static final int pager_dots = 2131231009;

  public static final int parallax = 2131231010;

  public static final int parent = 2131231011;

  public static final int parentPanel = 2131231012;

  public static final int parent_matrix = 2131231013;

  public static final int password_toggle = 2131231014;

  public static final int peekHeight = 2131231015;

  public static final int percent = 2131231016;

  public static final int pin = 2131231017;

  /**
   * progressNoofQue precedes progress_circular and progress_horizontal because 'N' (78) is below
   * '_' (95).
   */
  public static final int progressNoofQue = 2131231018;

  public static final int progress_circular = 2131231019;

  public static final int progress_horizontal = 2131231020;

  /**
   * qotd_history precedes qotdline because '_' is below 'l'.
   */
  public static final int qotd_history = 2131231021;

  public static final int qotdline = 2131231022;

  public static final int radio = 2131231023;

  public static final int rateapp = 2131231024;

  public static final int relAns1 = 2131231025;

  public static final int relAns2 = 2131231026;

  public static final int relAns3 = 2131231027;

  public static final int relDate = 2131231028;

  public static final int relExplanation = 2131231029;

  public static final int relPastExam = 2131231030;

  public static final int relProgress = 2131231031;

  public static final int relQueHistory = 2131231032;

  public static final int relReviewFullExam = 2131231033;

  public static final int relTimer = 2131231034;

  /**
   * rel_allQue follows relTimer because upper-case 'T' is below '_'. Later, relative (2131231046,
   * base plus 326) follows rel_studyreminderfreq because '_' is below 'a'.
   */
  public static final int rel_allQue = 2131231035;

  public static final int rel_flagQue = 2131231036;

  public static final int rel_notitime = 2131231037;

  public static final int rel_qotdnotitime = 2131231038;

  public static final int rel_reminderqotd = 2131231039;

  public static final int rel_resetprogress = 2131231040;

  public static final int rel_scheduleexamtime = 2131231041;

  public static final int rel_showansasgo = 2131231042;

  public static final int rel_showansatend = 2131231043;

  public static final int rel_studynotitime = 2131231044;

  public static final int rel_studyreminderfreq = 2131231045;

  public static final int relative = 2131231046;

  public static final int relcorrectAns = 2131231047;

  public static final int relexamscore = 2131231048;

  public static final int relheader = 2131231049;

  public static final int relinfo = 2131231050;

  public static final int relrow = 2131231051;

  public static final int relsection = 2131231052;

  public static final int relstatus = 2131231053;

  public static final int relsubmit = 2131231054;

  public static final int reltimer = 2131231055;

  public static final int reltitle = 2131231056;

  public static final int relupgrade = 2131231057;

  public static final int relviewpage = 2131231058;

  public static final int reset_arrow = 2131231059;

  public static final int right = 2131231060;

  public static final int right_icon = 2131231061;

  public static final int right_side = 2131231062;

  public static final int rounded = 2131231063;

  public static final int save_non_transition_alpha = 2131231064;

  public static final int save_overlay_view = 2131231065;

  public static final int scale = 2131231066;

  public static final int screen = 2131231067;

  public static final int scroll = 2131231068;

  public static final int scrollIndicatorDown = 2131231069;

  public static final int scrollIndicatorUp = 2131231070;

  /**
   * scrollView (2131231071) and scrollview (2131231073) differ only in the case of one letter and
   * hold different values. scrollable sits between them because 'V' (86) < 'a' (97) < 'v' (118).
   */
  public static final int scrollView = 2131231071;

  public static final int scrollable = 2131231072;

  public static final int scrollview = 2131231073;

  public static final int search_badge = 2131231074;

  public static final int search_bar = 2131231075;

  public static final int search_button = 2131231076;

  public static final int search_close_btn = 2131231077;

  public static final int search_edit_frame = 2131231078;

  public static final int search_go_btn = 2131231079;

  public static final int search_mag_icon = 2131231080;

  public static final int search_plate = 2131231081;

  public static final int search_src_text = 2131231082;

  public static final int search_voice_btn = 2131231083;

  public static final int seekbar_progressQue = 2131231084;

  public static final int select_dialog_listview = 2131231085;

  public static final int selected = 2131231086;

  public static final int seperator = 2131231087;

  public static final int seperatorque = 2131231088;

  public static final int setting = 2131231089;

  public static final int shortcut = 2131231090;

  public static final int showCustom = 2131231091;

  public static final int showHome = 2131231092;

  public static final int showTitle = 2131231093;

  public static final int skipCollapsed = 2131231094;

  public static final int slide = 2131231095;

  public static final int smallLabel = 2131231096;

  public static final int snackbar_action = 2131231097;

  public static final int snackbar_text = 2131231098;

  /**
   * snap follows snackbar_text because 'c' is below 'p' at the fourth char. snapMargins comes next
   * because snap is its prefix.
   */
  public static final int snap = 2131231099;

  public static final int snapMargins = 2131231100;

  public static final int spacer = 2131231101;

  public static final int split_action_bar = 2131231102;

  public static final int spread = 2131231103;

  public static final int spread_inside = 2131231104;

  public static final int src_atop = 2131231105;

  public static final int src_in = 2131231106;

  public static final int src_over = 2131231107;

  /**
   * standard precedes start because 'n' is below 'r' at the fourth char. start then leads
   * startexam as its prefix.
   */
  public static final int standard = 2131231108;

  public static final int start = 2131231109;

  public static final int startexam = 2131231110;

  public static final int status_bar_latest_event_content = 2131231111;

  public static final int stretch = 2131231112;

  public static final int submenuarrow = 2131231113;

  public static final int submit_area = 2131231114;

  public static final int support = 2131231115;

  public static final int tabMode = 2131231116;

  /**
   * The eight tag_ fields run from 2131231117 to 2131231124. tabMode precedes them because 'b' is
   * below 'g' at the third char.
   */
  public static final int tag_accessibility_actions = 2131231117;

  public static final int tag_accessibility_clickable_spans = 2131231118;

  public static final int tag_accessibility_heading = 2131231119;

  public static final int tag_accessibility_pane_title = 2131231120;

  public static final int tag_screen_reader_focusable = 2131231121;

  public static final int tag_transition_group = 2131231122;

  public static final int tag_unhandled_key_event_manager = 2131231123;

  public static final int tag_unhandled_key_listeners = 2131231124;

  public static final int test_checkbox_android_button_tint = 2131231125;

  public static final int test_checkbox_app_button_tint = 2131231126;

  /**
   * After text, the order is text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart,
   * then the text_input_ pair and the textinput_ trio, following digit < upper case < '_' < lower
   * case.
   */
  public static final int text = 2131231127;

  public static final int text2 = 2131231128;

  public static final int textEnd = 2131231129;

  public static final int textSpacerNoButtons = 2131231130;

  public static final int textSpacerNoTitle = 2131231131;

  public static final int textStart = 2131231132;

  public static final int text_input_end_icon = 2131231133;

  public static final int text_input_start_icon = 2131231134;

  public static final int textinput_counter = 2131231135;

  public static final int textinput_error = 2131231136;

  public static final int textinput_helper_text = 2131231137;

  /**
   * tgbtnNotification precedes tgbtnQOTD because 'N' is below 'Q'. Both follow the text names
   * because 'g' is below 'i'? No: because 'e' is below 'g' at the second char.
   */
  public static final int tgbtnNotification = 2131231138;

  public static final int tgbtnQOTD = 2131231139;

  public static final int time = 2131231140;

  public static final int title = 2131231141;

  public static final int titleDividerNoCustom = 2131231142;

  public static final int title_template = 2131231143;

  public static final int toolbar_main = 2131231144;

  public static final int top = 2131231145;

  public static final int topPanel = 2131231146;

  public static final int touch_outside = 2131231147;

  public static final int transition_current_scene = 2131231148;

  public static final int transition_layout_save = 2131231149;

  public static final int transition_position = 2131231150;

  public static final int transition_scene_layoutid_cache = 2131231151;

  public static final int transition_transform = 2131231152;

  /**
   * tvAll opens the tv group at 2131231153. Every tv name with an upper-case third char, through
   * tvWorst, comes before any tv_ name.
   */
  public static final int tvAll = 2131231153;

  public static final int tvAns1 = 2131231154;

  public static final int tvAns2 = 2131231155;

  public static final int tvAns3 = 2131231156;

  public static final int tvAttempt = 2131231157;

  public static final int tvAvgScore = 2131231158;

  public static final int tvBest = 2131231159;

  /**
   * tvCategory (2131231160) and tv_Category (2131231189) are distinct values. So are tvCorrect
   * (2131231161), tv_Correct (2131231190) and tv_correct (2131231202): names differing only in
   * case or underscore refer to different ids.
   */
  public static final int tvCategory = 2131231160;

  public static final int tvCorrect = 2131231161;

  public static final int tvCorrectAns = 2131231162;

  public static final int tvCurrentStreak = 2131231163;

  public static final int tvDate = 2131231164;

  public static final int tvExamScore = 2131231165;

  public static final int tvExamTaken = 2131231166;

  public static final int tvExplanation = 2131231167;

  public static final int tvFlagged = 2131231168;

  public static final int tvHeader = 2131231169;

  public static final int tvIncorrect = 2131231170;

  public static final int tvPercentcorrect = 2131231171;

  public static final int tvProgressValue = 2131231172;

  public static final int tvQuestion = 2131231173;

  public static final int tvRemaining = 2131231174;

  public static final int tvResult = 2131231175;

  public static final int tvStatus = 2131231176;

  public static final int tvSubDateCorrect = 2131231177;

  public static final int tvSubDateProgressValue = 2131231178;

  public static final int tvSubDateTotal = 2131231179;

  public static final int tvSubProgressValue = 2131231180;

  public static final int tvSubjectCategory = 2131231181;

  public static final int tvSubjectScore = 2131231182;

  /**
   * tvTimeTaken precedes tvTimer because, after "tvTime", 'T' (84) is below 'r' (114).
   */
  public static final int tvTimeTaken = 2131231183;

  public static final int tvTimer = 2131231184;

  public static final int tvTotal = 2131231185;

  public static final int tvUpgrade = 2131231186;

  public static final int tvWorst = 2131231187;

  /**
   * tv_BuildExam follows tvWorst because 'W' is below '_'. Inside tv_, names with upper-case
   * letters after the underscore, through tv_Status, come before tv_allQue.
   */
  public static final int tv_BuildExam = 2131231188;

  public static final int tv_Category = 2131231189;

  public static final int tv_Correct = 2131231190;

  public static final int tv_Date = 2131231191;

  public static final int tv_Result = 2131231192;

  public static final int tv_Status = 2131231193;

  public static final int tv_allQue = 2131231194;

  public static final int tv_ans1 = 2131231195;

  public static final int tv_ans2 = 2131231196;

  public static final int tv_ans3 = 2131231197;

  public static final int tv_ansasgo = 2131231198;

  public static final int tv_ansatend = 2131231199;

  public static final int tv_attempt = 2131231200;

  public static final int tv_catname = 2131231201;

  public static final int tv_correct = 2131231202;

  public static final int tv_daysleft = 2131231203;

  public static final int tv_desc = 2131231204;

  public static final int tv_everydayQue = 2131231205;

  public static final int tv_examscore = 2131231206;

  public static final int tv_filter = 2131231207;

  public static final int tv_flagQue = 2131231208;

  public static final int tv_frequency = 2131231209;

  public static final int tv_item = 2131231210;

  /**
   * tv_no_of_question precedes tv_noofQue because '_' is below 'o'. tv_noofQue precedes
   * tv_noofque_desc because 'Q' is below 'q'.
   */
  public static final int tv_no_of_question = 2131231211;

  public static final int tv_noofQue = 2131231212;

  public static final int tv_noofque_desc = 2131231213;

  public static final int tv_notitime = 2131231214;

  public static final int tv_progressvalue = 2131231215;

  public static final int tv_qotdnotitime = 2131231216;

  public static final int tv_remaining = 2131231217;

  public static final int tv_retake = 2131231218;

  public static final int tv_scheduleexam = 2131231219;

  public static final int tv_section = 2131231220;

  public static final int tv_setting = 2131231221;

  public static final int tv_testmode = 2131231222;

  public static final int tv_title = 2131231223;

  public static final int tv_upgrade_price = 2131231224;

  /**
   * unchecked follows tv_upgrade_price because the first chars compare as 't' below 'u'.
   */
  public static final int unchecked = 2131231225;

  public static final int uniform = 2131231226;

  public static final int unlabeled = 2131231227;

  public static final int up = 2131231228;

  public static final int useLogo = 2131231229;

  public static final int view_offset_helper = 2131231230;

  public static final int visible = 2131231231;

  public static final int withText = 2131231232;

  /**
   * wrap precedes wrap_content as its prefix. withText precedes both because 'i' is below 'r'.
   */
  public static final int wrap = 2131231233;

  public static final int wrap_content = 2131231234;

  /**
   * Last field, with 2131231235. A name sorting after it and kept one step above would get
   * 2131231236, far below Integer.MAX_VALUE (2147483647), so the run cannot overflow int.
   * Inserting a name earlier in sorted order while keeping the run gapless moves every later value
   * up by one, and already compiled readers keep their old copied numbers until rebuilt.
   */
  public static final int year = 2131231235;
}
