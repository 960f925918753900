/*
 * Groups integer resource identifiers by kind into four holder classes (strings, layouts, view ids
 * and drawables), so other code can refer to a resource by a readable name instead of a bare
 * number. There are no methods, no instances in use and no shared mutable state, so no call order
 * applies. Every field is a public static final int set to a literal, which makes it a
 * compile-time constant that javac copies into each class that reads it. If a value here is
 * changed without recompiling those classes, they keep using the old number.
 */
package obdavo.framework;

/**
 * Declared final, so it cannot be subclassed. It only serves as a namespace: its fields live in
 * the nested static classes, so nothing is gained by creating an instance of it.
 */
public final class Resources {

	/**
	 * String resource ids.
	 */
	public static final class StringRes {
		/**
		 * Fields here are not in numeric order. Callers reach them by name, so moving lines around
		 * changes nothing. Each value is a plain int with no link back to its name, so if two
		 * fields were given the same number, a use site could not tell them apart.
		 */
		public final static int ar = 2131034183;
		public final static int bn_IN = 2131034186;
		/**
		 * Names with underscores are kept exactly as written. Renaming any field breaks every
		 * class that refers to it at compile time, whereas changing only its value breaks nothing
		 * at compile time.
		 */
		public final static int auth_client_needs_enabling_title = 2131034113;
		public final static int leadboltID = 2131034170;
		public final static int hi = 2131034185;
		public final static int urlPrinter = 2131034213;
		public final static int auth_client_needs_update_title = 2131034115;
		public final static int auth_client_using_bad_version_title = 2131034112;
		public final static int zh = 2131034184;
		public final static int ru = 2131034182;
		public final static int en = 2131034178;
		public final static int it = 2131034181;
		public final static int in = 2131034190;
		public final static int vi = 2131034191;
		public final static int mr = 2131034193;
		public final static int es = 2131034176;
		public final static int ko = 2131034192;
		public final static int jv = 2131034188;
		public final static int auth_client_play_services_err_notification_msg = 2131034116;
		public final static int ms = 2131034189;
		public final static int auth_client_requested_by_msg = 2131034117;
		public final static int fr = 2131034180;
		public final static int ta = 2131034194;
		public final static int pt = 2131034177;
		public final static int ja = 2131034187;
		public final static int tr = 2131034195;
		public final static int de = 2131034179;
		public final static int auth_client_needs_installation_title = 2131034114;
		public final static int hu = 2131034203;
		public final static int hr = 2131034202;
		/**
		 * Like every entry in this class, the field holds only an identifier, not the text itself.
		 * The actual words come from whatever resolves the number at run time.
		 */
		public final static int common_signin_button_text_long = 2131034142;
		public final static int uk = 2131034198;
		public final static int common_google_play_services_enable_text = 2131034128;
		public final static int wallet_buy_button_place_holder = 2131034143;
		public final static int nl = 2131034201;
		public final static int common_google_play_services_unknown_issue = 2131034136;
		public final static int common_signin_button_text = 2131034141;
		public final static int tl = 2131034199;
		/**
		 * The value is a handle to a string, not the string. Code that wants this text must
		 * resolve the id first and must not compare or print the int as if it were the content.
		 */
		public final static int frameworkPackage = 2131034145;
		public final static int common_google_play_services_error_notification_requested_by_msg = 2131034122;
		public final static int th = 2131034196;
		public final static int sv = 2131034207;
		public final static int common_google_play_services_install_text_tablet = 2131034125;
		public final static int cs = 2131034206;
		public final static int common_google_play_services_update_text = 2131034131;
		public final static int common_google_play_services_network_error_title = 2131034132;
		public final static int common_google_play_services_unsupported_text = 2131034138;
		public final static int el = 2131034204;
		public final static int common_google_play_services_install_text_phone = 2131034124;
		public final static int common_google_play_services_notification_ticker = 2131034118;
		public final static int common_google_play_services_notification_needs_update_title = 2131034120;
		public final static int ro = 2131034200;
		public final static int common_google_play_services_enable_button = 2131034129;
		public final static int common_google_play_services_needs_enabling_title = 2131034121;
		public final static int fi = 2131034209;
		public final static int kk = 2131034205;
		public final static int common_google_play_services_invalid_account_text = 2131034135;
		public final static int ca = 2131034210;
		public final static int common_google_play_services_update_title = 2131034130;
		public final static int common_google_play_services_network_error_text = 2131034133;
		public final static int app_name = 2131034150;
		public final static int urlOptions = 2131034212;
		public final static int common_google_play_services_notification_needs_installation_title = 2131034119;
		/**
		 * Although names such as this one, the cadency and first entries, and
		 * secondsToLoadDefaultAds below read like switches or counts, they sit under StringRes.
		 * They therefore lead to text, and any caller that needs a number or a flag from them has
		 * to parse the resolved string and decide what to do when it is empty or not numeric.
		 */
		public final static int activateEntryAds = 2131034158;
		public final static int common_google_play_services_unsupported_title = 2131034137;
		public final static int adsAftercontentCadency = 2131034161;
		public final static int flag = 2131034242;
		public final static int admobInterstitialID = 2131034165;
		public final static int country_prompt = 2131034218;
		public final static int pl = 2131034197;
		public final static int defaultInterstitialNetwork = 2131034157;
		public final static int webExtrasUrl = 2131034216;
		public final static int startAppAppID = 2131034173;
		public final static int urlGooglePlay = 2131034220;
		public final static int adsAftercontentFirst = 2131034160;
		public final static int setUpdateNow = 2131034228;
		public final static int adsAfterbackCadency = 2131034163;
		public final static int domain = 2131034148;
		public final static int voteMsg = 2131034222;
		/**
		 * Declared as a string id like its neighbours. A caller that treats the result as a launch
		 * count must convert the text itself; the int here is not the count.
		 */
		public final static int launchesToFirstAppRate = 2131034174;
		public final static int common_google_play_services_install_button = 2131034126;
		public final static int common_google_play_services_unsupported_date_text = 2131034139;
		public final static int startAppDeveloperID = 2131034172;
		public final static int defaultLayout = 2131034217;
		public final static int imageDownloadFolder = 2131034154;
		public final static int exitInterstitial = 2131034155;
		public final static int forceLanguage = 2131034153;
		public final static int mopubExitInterstitialID = 2131034169;
		public final static int defaultBannerNetwork = 2131034156;
		public final static int common_google_play_services_invalid_account_title = 2131034134;
		public final static int companyEmail = 2131034152;
		public final static int mopubBannerID = 2131034167;
		public final static int admobExitInterstitialID = 2131034166;
		public final static int frameworkVersion = 2131034146;
		public final static int subDir = 2131034149;
		public final static int internetConnection = 2131034221;
		public final static int admobID = 2131034164;
		public final static int adsContentSet = 2131034159;
		public final static int common_google_play_services_install_title = 2131034123;
		public final static int common_google_play_services_update_button = 2131034140;
		public final static int urlSend = 2131034211;
		public final static int nomPaquet = 2131034147;
		public final static int mopubInterstitialID = 2131034168;
		public final static int adsAfterbackFirst = 2131034162;
		public final static int revMobID = 2131034171;
		/**
		 * Another string id whose name suggests a flag. Its value is an id, not true or false, so
		 * testing the int directly would always see a non-zero number.
		 */
		public final static int debug = 2131034144;
		public final static int eMailSubject = 2131034151;
		/**
		 * A caller that turns the resolved text into a delay must parse it. The number written
		 * here is the resource id, not a number of seconds.
		 */
		public final static int secondsToLoadDefaultAds = 2131034175;
		public final static int common_google_play_services_enable_title = 2131034127;
		public final static int no = 2131034208;
		public final static int urlGallery = 2131034214;
		public final static int webUrl = 2131034215;
		public final static int eMailDetails = 2131034219;
		public final static int voteUs = 2131034223;
		public final static int laterMsg = 2131034224;
		public final static int voteTitleMessage = 2131034225;
		public final static int shareBy = 2131034226;
		public final static int emailClient = 2131034227;
		public final static int setUpdateRemind = 2131034229;
		public final static int setUpdateNo = 2131034230;
		public final static int myCustomTitleView = 2131034231;
		public final static int myCustomMessage = 2131034232;
		public final static int positiveButton = 2131034233;
		public final static int neutralButton = 2131034234;
		public final static int negativeButton = 2131034235;
		public final static int closingActivity = 2131034236;
		public final static int areYouSure = 2131034237;
		public final static int yesButtonText = 2131034238;
		public final static int noButtonText = 2131034239;
		public final static int bodyEmail = 2131034240;
		public final static int sendEmail = 2131034241;
		public final static int downloadedText = 2131034243;
		public final static int toastMessageDownloadFailed = 2131034244;
		public final static int toastMessageDownloadSuccess = 2131034245;
		public final static int toastMessageDownloading = 2131034246;
		public final static int pleaseWait = 2131034247;
		/**
		 * The largest value in this class is 2131034248, which is still below Integer.MAX_VALUE
		 * (2147483647). Any new or edited value must also stay inside the int range, or the
		 * declaration will not compile.
		 */
		public final static int loadingMessage = 2131034248;
	}

	/**
	 * Layout resource ids.
	 */
	public static final class LayoutRes {
		/**
		 * The two layout values differ by one: main_nomenu is 2130903040 and mopub is 2130903041.
		 * Because both are plain ints, swapping them would still compile and would only show up as
		 * the wrong layout at run time.
		 */
		public final static int mopub = 2130903041;
		public final static int main_nomenu = 2130903040;
	}

	/**
	 * View id resource ids.
	 */
	public static final class IdRes {
		/**
		 * View ids are in no particular order. A lookup that uses one of these values finds only a
		 * view carrying that exact id, so a mismatch with the layout gives no compile-time error.
		 */
		public final static int progressbar_Horizontal = 2131165205;
		public final static int wrap_content = 2131165197;
		public final static int fbwebView = 2131165208;
		/**
		 * Names such as match_parent, wrap_content and none are used here only as view
		 * identifiers. Their values are ids like the rest of this class, not sizes or flags.
		 */
		public final static int match_parent = 2131165196;
		public final static int frameLayout1 = 2131165206;
		public final static int book_now = 2131165200;
		public final static int grayscale = 2131165202;
		public final static int buy_now = 2131165199;
		public final static int hybrid = 2131165188;
		public final static int progressBar12 = 2131165207;
		public final static int none = 2131165184;
		public final static int sandbox = 2131165192;
		public final static int strict_sandbox = 2131165193;
		public final static int satellite = 2131165186;
		public final static int id_en = 2131165211;
		public final static int normal = 2131165185;
		public final static int terrain = 2131165187;
		public final static int monochrome = 2131165203;
		public final static int exitAds = 2131165210;
		public final static int frameLayoutExit = 2131165209;
		public final static int selectionDetails = 2131165195;
		public final static int mainView = 2131165204;
		public final static int buyButton = 2131165194;
		public final static int holo_dark = 2131165189;
		public final static int buy_with_google = 2131165198;
		public final static int holo_light = 2131165190;
		public final static int classic = 2131165201;
		public final static int production = 2131165191;
		public final static int adview = 2131165213;
		public final static int revMobBanner = 2131165212;
	}

	/**
	 * Drawable resource ids.
	 */
	public static final class DrawableRes {
		/**
		 * The drawable values shown lie between 2130837504 and 2130837534, which does not overlap
		 * the ranges used by the string, layout or view id classes. Even so, every value is a bare
		 * int, so the compiler will not stop a DrawableRes value from being passed where a
		 * StringRes value is expected.
		 */
		public final static int common_signin_btn_text_pressed_light = 2130837527;
		public final static int common_signin_btn_text_normal_dark = 2130837524;
		public final static int common_signin_btn_text_focus_light = 2130837522;
		public final static int ic_plusone_small_off_client = 2130837530;
		public final static int common_signin_btn_icon_pressed_light = 2130837515;
		public final static int common_signin_btn_text_disabled_dark = 2130837517;
		public final static int ic_plusone_medium_off_client = 2130837529;
		public final static int ic_launcher = 2130837528;
		public final static int powered_by_google_light = 2130837534;
		public final static int common_signin_btn_icon_light = 2130837511;
		public final static int common_signin_btn_icon_disabled_light = 2130837508;
		public final static int common_signin_btn_icon_normal_light = 2130837513;
		public final static int common_signin_btn_text_disabled_focus_dark = 2130837518;
		public final static int common_signin_btn_text_normal_light = 2130837525;
		public final static int common_signin_btn_icon_focus_light = 2130837510;
		public final static int common_signin_btn_icon_normal_dark = 2130837512;
		public final static int common_signin_btn_text_light = 2130837523;
		public final static int common_signin_btn_text_disabled_focus_light = 2130837519;
		public final static int powered_by_google_dark = 2130837533;
		public final static int common_signin_btn_text_disabled_light = 2130837520;
		public final static int common_signin_btn_text_focus_dark = 2130837521;
		public final static int common_signin_btn_icon_disabled_focus_light = 2130837507;
		public final static int common_signin_btn_text_dark = 2130837516;
		public final static int common_signin_btn_icon_pressed_dark = 2130837514;
		public final static int ic_plusone_tall_off_client = 2130837532;
		public final static int common_signin_btn_icon_focus_dark = 2130837509;
		public final static int common_signin_btn_icon_dark = 2130837504;
		public final static int common_signin_btn_icon_disabled_dark = 2130837505;
		public final static int common_signin_btn_text_pressed_dark = 2130837526;
		public final static int common_signin_btn_icon_disabled_focus_dark = 2130837506;
		/**
		 * ic_plusone_standard_off_client is 2130837531, one below ic_plusone_tall_off_client at
		 * 2130837532. Adding a new drawable means picking a value that no other field in this
		 * class uses, since the compiler does not check for duplicates.
		 */
		public final static int ic_plusone_standard_off_client = 2130837531;
	}
}
