/*
 * Central static helper for the provider app. It holds the constant strings used as preference
 * keys, intent extras, status codes and server URLs, and it wraps PrefsStore to read and write
 * session data, badges, counters and cached lists. It also builds the Retrofit Calls for the
 * provider API; most of them attach the id from getLoggedInUserId and the reshaped token from
 * getAuthToken, and none of them are executed here. Which session storage is read depends on
 * PREF_IS_NEW_USER: migrateLegacyUser and saveUserSession set it, and every getLoggedIn* getter
 * picks either the per-field keys or a legacy JSON blob from it. Pending chat messages live as one
 * JSON list under PREF_PENDING_MESSAGES, and each helper reads, edits and rewrites that list
 * whole. The static CURRENT_* fields are a snapshot that only refreshLoggedInUser fills.
 */
package com.selvivio.provider.utils;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.provider.pojoclasses.AboutMePOJO;
import com.selvivio.provider.pojoclasses.AccountDataPOJO;
import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.pojoclasses.CategorizedCustReviewsPOJO;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;
import com.selvivio.provider.pojoclasses.ChatRoomsPOJO;
import com.selvivio.provider.pojoclasses.ComingServicesPOJO;
import com.selvivio.provider.pojoclasses.CityDistrictPOJO;
import com.selvivio.provider.pojoclasses.ContactInfoPOJO;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.pojoclasses.DocumentSaveDataPOJO;
import com.selvivio.provider.pojoclasses.EventsPOJO;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.pojoclasses.IdCardValidationPOJO;
import com.selvivio.provider.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.provider.pojoclasses.JobDetailPOJO;
import com.selvivio.provider.pojoclasses.LimitNotifCustomerPOJO;
import com.selvivio.provider.pojoclasses.MessageDetailPOJO;
import com.selvivio.provider.pojoclasses.MessagesPOJO;
import com.selvivio.provider.pojoclasses.MessagesTemplatePOJO;
import com.selvivio.provider.pojoclasses.NotificationsPOJO;
import com.selvivio.provider.pojoclasses.PreJobImagesPOJO;
import com.selvivio.provider.pojoclasses.PreUserDetail;
import com.selvivio.provider.pojoclasses.ProDataPOJO;
import com.selvivio.provider.pojoclasses.ProReviewPOJO;
import com.selvivio.provider.pojoclasses.ProSubServicePOJO;
import com.selvivio.provider.pojoclasses.ProfileImagePOJO;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.pojoclasses.ProviderInfoPOJO;
import com.selvivio.provider.pojoclasses.ProviderStatisticsPOJO;
import com.selvivio.provider.pojoclasses.QuoteInfoPOJO;
import com.selvivio.provider.pojoclasses.ReferralPOJO;
import com.selvivio.provider.pojoclasses.RequestDetailPOJO;
import com.selvivio.provider.pojoclasses.ReviewItemsPOJO;
import com.selvivio.provider.pojoclasses.SendSuggestionPOJO;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.pojoclasses.StatesPOJO;
import com.selvivio.provider.pojoclasses.SubCatPOJO;
import com.selvivio.provider.pojoclasses.SubServiceInfoPOJO;
import com.selvivio.provider.pojoclasses.SubServicesPOJO;
import com.selvivio.provider.pojoclasses.SupportTabBannersPOJO;
import com.selvivio.provider.pojoclasses.TechnicalSupportInfoPOJO;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.pojoclasses.TicketPOJO;
import com.selvivio.provider.pojoclasses.TransactionsPOJO;
import com.selvivio.provider.pojoclasses.UpdateTokenPOJO;
import com.selvivio.provider.pojoclasses.UserDetailPOJO;
import com.selvivio.provider.pojoclasses.UserLocationPOJO;
import com.selvivio.provider.pojoclasses.VerificationPOJO;
import com.selvivio.provider.pojoclasses.WalletInfoPOJO;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import app.dialog.AppUtils;
import app.dialog.PrefsStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Apart from PREFS_NAME_APP and PREFS_NAME_ACCOUNTING, every member is static. The class works as
 * a namespace of constants and stateless helpers; the CURRENT_* fields are the exception, since
 * they hold mutable shared values.
 */
public class Const {

	public static String FONT_FILE = "Normal.ttf";

	/**
	 * These derived URLs are computed once during class initialization. Assigning BASE_URL later
	 * does not change them, because the fields are not final. The system property
	 * provider.base_url, when set before this class loads, replaces the default base URL.
	 */
	public static String BASE_URL = System.getProperty("provider.base_url", "https://app.service-app.example/");
	/**
	 * Keeps the trailing slash, while WEB_ROOT_PATH below points at the same folder without it.
	 * Appending a relative path to the wrong one yields a doubled or a missing separator.
	 */
	public static String WEB_ROOT_URL = BASE_URL + "app/webroot/";
	/**
	 * getApiKey returns this value unchanged and ignores its Context argument.
	 */
	public static String API_KEY = "YOUR_APP_ID";
	/**
	 * Like the other BASE_URL-derived fields, this is fixed when the class initializes.
	 * Reassigning BASE_URL afterwards leaves it pointing at the old base.
	 */
	public static String API_URL = BASE_URL + "api/ProviderApis/";
	
	public static String WEB_ROOT_PATH = BASE_URL + "app/webroot";
	/**
	 * Each of these four page URLs sends user_type=1 to the server, so the server serves its
	 * provider-side variant of the page.
	 */
	public static String TERMS_URL = BASE_URL + "homes/terms?user_type=1";
	public static String PRIVACY_URL = BASE_URL + "homes/privacy?user_type=1";
	public static String PROVIDER_URL = BASE_URL + "homes/provider?user_type=1";
	public static String ABOUT_URL = BASE_URL + "homes/about?user_type=1";
	public static String PRO_SITE_URL = "https://service-app.example/pro/";
	public static int BUFFER_SIZE = 1024;
	
	/**
	 * saveSeenNewJobs keeps only the newest 100 ids. With 130 ids, startIndex is 30 and indices 30
	 * to 129 are stored.
	 */
	public static int SEEN_JOBS_LIMIT = 100;
	/**
	 * saveDeletedJobs trims its list by the same rule, keeping the last 100 entries.
	 */
	public static int DELETED_JOBS_LIMIT = 100;

	/**
	 * When the provider.base_url system property is set, this follows BASE_URL. Otherwise it uses
	 * a fixed host that does not depend on BASE_URL, so overriding only BASE_URL by reassignment
	 * never moves it.
	 */
	public static String LOCAL_PUSH_URL = System.getProperty("provider.base_url") != null ? BASE_URL + "api/server/notifications" : "https://dashboard.service-app.example/api/server/notifications";
	/**
	 * Read only by buildPaymentUrl, which appends the first encoded segment directly after this
	 * value. That is why the value must end with a slash.
	 */
	private static String PAYMENT_BASE_URL = System.getProperty("provider.base_url") != null ? BASE_URL + "bank/requestPayment/" : "https://develop.service-app.example/bank/requestPayment/";
	public static String PAYMENT_SUCCESS_URL = "payment://pro.com";
	public static String PAYMENT_FAIL_URL = "failpayment://pro.com";
	public static String PAYMENT_PENDING = "pendingpayment";

	/**
	 * The server codes are compared as strings, so "1" matches but " 1" or "01" does not.
	 */
	public static String CODE_ZERO = "0";
	public static String CODE_ONE = "1";
	public static String CODE_TWO = "2";
	public static String CODE_THREE = "3";
	/**
	 * Sent as the platform field by requestUserLogin2 and requestUserRegister.
	 */
	private static String PLATFORM = "android";
	/**
	 * 60000 ms is 60 seconds; SECOND_MS below is the 1000 ms unit for converting seconds.
	 */
	public static int CONNECT_TIMEOUT_MS = 60000;
	public static int SECOND_MS = 1000;

	/**
	 * prepareRefresh stores FLAG_ON under PREF_NEEDS_REFRESH.
	 */
	public static String FLAG_OFF = "0";
	public static String FLAG_ON = "1";

	public static String CURRENCY_UNIT = "\u062a\u0648\u0645\u0627\u0646";
	/**
	 * ISO 639-1 language code. It matches the Persian calendar that formatDate and formatDateTime
	 * convert to.
	 */
	public static String LANGUAGE_CODE = "fa";

	public static String STATUS_ONE = "1";
	public static String STATUS_TWO = "2";
	public static String STATUS_THREE = "3";

	public static String PREF_IS_SHOW_RECORD = "is_show_record";
	public static String PREF_WHATS_NEW = "whats_new_fcgbydsvcjbdr";
	public static String PREF_APP_VERSION = "app_version_tbd4g53c53v43";

	/**
	 * These ALT fields hold the same strings as CODE_THREE and STATUS_ONE to STATUS_THREE. String
	 * equals treats each pair as interchangeable.
	 */
	public static String CODE_THREE_ALT = "3";
	public static String STATUS_ZERO = "0";
	public static String STATUS_ONE_ALT = "1";
	public static String STATUS_TWO_ALT = "2";
	public static String STATUS_THREE_ALT = "3";

	public static String STATUS_SIX = "6";
	public static String STATUS_FOUR = "4";
	public static String STATUS_FIVE = "5";
	public static String EXTRA_SERVER_MESSAGE = "123";

	/**
	 * saveLowWalletStatus writes this key. isLowWallet treats only "1" as low, and
	 * getLowWalletFlag returns the raw value.
	 */
	public static String PREF_LOW_WALLET = "low_wallet";
	public static String TYPE_ONE = "1";
	public static String TYPE_TWO = "2";
	/**
	 * saveSplashData compares the splash isWalletLess field with SUBTYPE_ONE to set
	 * PREF_WALLET_LESS.
	 */
	public static String SUBTYPE_ONE = "1";
	/**
	 * requestMakePayment2 passes SUBTYPE_THREE as its type argument.
	 */
	public static String SUBTYPE_THREE = "3";
	public static String TYPE_ZERO = "0";

	public static String OPTION_1 = "1";
	public static String OPTION_2 = "2";
	public static String OPTION_3 = "3";
	public static String OPTION_4 = "4";
	public static String OPTION_5 = "5";
	public static String OPTION_6 = "6";
	public static String OPTION_7 = "7";
	public static String OPTION_8 = "8";
	public static String OPTION_9 = "9";
	public static String OPTION_10 = "10";
	public static String OPTION_11 = "11";
	public static String OPTION_12 = "12";
	public static String OPTION_13 = "13";
	public static String OPTION_14 = "14";
	public static String OPTION_15 = "15";
	/**
	 * Under string equality "01" is not equal to OPTION_1.
	 */
	public static String OPTION_ZERO_ONE = "01";
	public static String OPTION_TWO_ALT = "2";
	public static String OPTION_TWENTY_TWO = "22";
	public static String NOT_ASSIGNED = "not_assign";
	public static String PRO_DOMAIN = "pro.com";
	public static String PREF_IS_FORM_DEEP_LINK = "is_form_deep_link";
	public static String PREF_SHARE_POPUP = "sharepopup";
	public static String PREF_TUTORIAL_DELETE_ANIM = "tutorial_delete_anim_shown";

	public static String PAGE_HOME = "home";
	public static String PAGE_CHAT = "chat";
	public static String PAGE_SUPPORT = "support";
	/**
	 * Unlike the other page names, this one is upper case, and equals is case-sensitive, so
	 * "profile" does not match it.
	 */
	public static String PAGE_PROFILE = "PROFILE";

	/**
	 * An hour on the 24-hour clock, so 21 is 9 PM.
	 */
	public static int CUTOFF_HOUR = 21;

	public static String PREF_INTRO_SHOWN = "intro_shown1";
	public static String PREF_RATE_TOAST = "rate_toast";
	/**
	 * Both suffixes start with a space, so they can be appended straight onto a time string.
	 */
	public static String AM_SUFFIX = " AM";
	public static String PM_SUFFIX = " PM";

	public static String FLAG_YES = "y";
	public static String FLAG_NO = "n";

	/**
	 * Dash-separated day numbers; the three lists cover the first five, six and seven days.
	 */
	public static String SCHEDULE_DAYS_5 = "1-2-3-4-5";
	public static String SCHEDULE_DAYS_6 = "1-2-3-4-5-6";
	public static String SCHEDULE_DAYS_7 = "1-2-3-4-5-6-7";
	public static String SCHEDULE_DAYS_7_ALT = "1-2-3-4-5-7-7";

	/**
	 * Android notification channel ids. Renaming one creates a new channel, and settings the user
	 * changed on the old channel do not carry over.
	 */
	public static String CHANNEL_JOBS = "jobs_channel";
	public static String CHANNEL_CHAT = "chat_channel";
	public static String CHANNEL_TICKET = "ticket_channel";
	public static String SERVICE_NOTIFICATION_NAME = "notification_service";
	public static String PREF_CH = "c_h";
	public static String PREF_WT = "w_t";
	public static String WALLET_KEY = "wallet";
	/**
	 * Preference keys must stay unchanged across releases. Renaming one makes the values already
	 * stored on devices unreachable.
	 */
	public static String PREF_FIREBASE_TOKEN = "firebase_token_sdhr7r6dt4e6rfdhgrg7bv";
	public static String PREF_SELECTED_LANGUAGE = "selected_language_fhduifh7rt667t";
	/**
	 * In the legacy format this key holds a JSON PreUserDetail.Data object, not a bare id;
	 * getLoggedInUserData parses it.
	 */
	public static String PREF_LOGGED_IN_USER_ID = "logged_in_user_idufhe46ufr46";
	public static String PREF_USER_FIRST_NAME = "user_first_name_xfjcgvxbgytf";
	public static String PREF_USER_LAST_NAME = "user_last_name_jkvxhfjbhcj";
	public static String PREF_USER_COMPANY_NAME = "user_company_name_jkvxhfjbhcj";
	public static String PREF_USER_ID_CARD = "user_id_card_jkvxhfjbhcj";
	public static String PREF_USER_NUMBER = "user_number_nyfbse6w4rb";
	public static String PREF_USER_CITY = "user_city_dfnyhgbcsdvfr6e";
	public static String PREF_USER_REFERAL = "user_referal_dfnyhgbcsdvfr6e";
	public static String PREF_USER_STATE = "user_state_dfnyhgbcsdvfr6e";
	public static String PREF_USER_GENDER = "user_gender_dfnyhgbcsdvfr6e";
	public static String PREF_USER_PROTYPE = "user_protype_dfnyhgbcsdvfr6e";
	public static String PREF_SUB_SERVICE_ARR = "sub_service_arr_trdftyehvr7e";
	public static String PREF_OTHER_PROFESSION = "other_professtional_trdftyehvr7e";
	public static String PREF_TITLE = "title";
	/**
	 * Map state for the service area and the current position is kept under these separate keys.
	 */
	public static String PREF_LOCATION_AREA_ZOOM = "location_area_zoom";
	public static String PREF_LOCATION_AREA_RADIUS = "location_area_radius";
	public static String PREF_LOCATION_AREA_LATLNG = "location_area_latlng";
	public static String PREF_LOCATION_CURRENT_LATLNG = "location_current_latlng";
	public static String PREF_LOCATION_CURRENT_ZOOM = "location_current_zoom";
	public static String PREF_TICKET_ID = "ticket_id";
	/** Extra for the ticket id handed to TicketDetailActivity, which reads it as PREF_TICKET_ID. */
	public static String EXTRA_TICKET_ID = PREF_TICKET_ID;
	public static String PREF_TICKET_TITLE = "ticket_title";
	public static String PREF_TICKET_TEXT = "ticket_text";
	public static String PREF_TICKET_DATE = "ticket_date";
	public static String PREF_TICKET_IMAGE = "ticket_image";
	public static String PREF_SHOW_GUIDE_MAP = "is_show_guide_dialog_map";

	public static String PREF_GO_PROFILE_TAB = "go_profile_tab";
	public static String PREF_GO_TAB = "go_tab";

	public static String EXTRA_WEB_TITLE = "web_title_sey gcfsd6dfwec";
	public static String EXTRA_WEB_LINK = "web_link_dfhcbdfv6r6fc";
	public static String EXTRA_INTENT_TYPE = "intent_type_oidfhcsbudvrtfsrbeg";
	public static String EXTRA_REQ_ID = "intent_req_id_gvgtftcdrdrjhgh";
	public static String EXTRA_REQ_STATUS = "intent_req_status_grdrjhgh";
	public static String EXTRA_REQ_TARGET_URI = "intent_req_target_uri";
	public static String EXTRA_TITLE = "intent_title_gvgtftcdrdrjhgh";
	public static String EXTRA_TICKET_TYPE = "intent_ticket_type_dsgvgtftcdrdrjhgh";
	public static String EXTRA_TICKET_OPEN_TYPE = "intent_ticket_open_type_dsgvgtftcdrdrjhgh";

	public static String PREF_UPDATE_SHOWN = "is_update_shown_dhrfsgdryrfbs";

	public static String EXTRA_CUST_ID = "intent_custid_huet6w47rw4c6vrtb4e";
	public static String EXTRA_REQ_ID_ALT = "intent_reqid_f5egt6et657te";
	public static String EXTRA_SUBSERVICE = "intent_subservice_tnu7854b67547t4";
	public static String EXTRA_CUST_NAME = "intent_custname_serunhbs47ert64be";

	/**
	 * Counters under these keys are stored as decimal strings. incrementNewJobCount and
	 * incrementUnreadNotifications parse them with Integer.valueOf, and the reset helpers write
	 * "0".
	 */
	public static String PREF_SAVED_EDIT_COST_COUNT = "saved_edit_cost_count";
	public static String PREF_UNREAD_NOTIFICATION_COUNT = "unread_notification_count";
	public static String PREF_NEW_JOB_NOTIF_COUNT = "new_job_notif_count";
	public static String PREF_TICKET_NEW_BADGE = "ticket_new_badge";
	public static String PREF_LAST_TICKET_TYPE = "last_ticket_type";
	public static String PREF_LAST_TICKET_OPEN_TYPE = "last_ticket_open_type";
	public static String PREF_LAST_TICKET_LINK = "last_ticket_link";
	/**
	 * saveTicketNotification writes the group ticket id both here and under PREF_TICKET_GROUP_ID.
	 * resetTicketGroupBadge sets only this key back to "0".
	 */
	public static String PREF_TICKET_GROUP_BADGE = "ticket_group_new_badge";
	public static String PREF_TICKET_GROUP_ID = "ticket_group_new_id";
	/**
	 * Holds the type of the latest ticket push. hasProOther reads it.
	 */
	public static String PREF_TICKET_TYPE =  "ticket_type";

	// Server response codes the screens branch on; none may be CODE_ZERO, which ServerRequest
	// treats as an error.
	public static String RESPONSE_SUCCESS = "1";
	/**
	 * OTP calls: the number has no account yet.
	 */
	public static String RESPONSE_NOT_REGISTERED = "2";
	/**
	 * Quote submission: the wallet credit is too low to send the quote.
	 */
	public static String RESPONSE_LOW_CREDIT = "2";
	/**
	 * Quote submission: the request is no longer open, go back home.
	 */
	public static String RESPONSE_GO_HOME = "3";

	public static String CREDIT_DIALOG_TITLE = "\u0627\u0639\u062a\u0628\u0627\u0631 \u0646\u0627\u06a9\u0627\u0641\u06cc";
	public static String DELETE_DIALOG_TITLE = "\u062d\u0630\u0641 \u0633\u0641\u0627\u0631\u0634";
	public static String DOCUMENT_CONFIRM_TITLE = "\u0627\u0631\u0633\u0627\u0644 \u0645\u062f\u0627\u0631\u06a9";

	public static String EXTRA_CODE = "intent_code_gvgtftcdrdrjhgh";
	public static String EXTRA_HOME_TAB = "intent_home_tab_gvgtftcdrdrjhgh";
	public static String INTENT_TYPE_HOME = "home";
	public static String INTENT_TYPE_MESSAGE = "message";
	public static String TYPE_SHOW_MESSAGE = "show_message";
	public static String SERVICE_MODE_REGISTER = "register";

	/**
	 * Legacy notification channel, deleted where it may still exist.
	 */
	public static String NOTIFICATION_CHANNEL_ID = "notification_channel";

	/**
	 * pro_type of a company account (managers instead of a single person).
	 */
	public static String PRO_TYPE = "2";

	/**
	 * Values stored by saveComeFromRegister: NEW right after registration (OtpActivity), DONE once
	 * Home has handled it.
	 */
	public static String REGISTER_STATE_NEW = "1";
	public static String REGISTER_STATE_DONE = "2";

	/**
	 * Values of the local push service status (getLocalServiceStatus). ON is the value the
	 * profile's "direct notify" switch stores (PREF_LOCAL_SERVICE_NOTIF), as BootUpReceiver reads it.
	 */
	public static String REQUEST_STATE_ON = "local_service_notification";
	/**
	 * Both state values go through saveLocalServiceStatus and come back from getLocalServiceStatus
	 * under PREF_LOCAL_SERVICE_STATUS.
	 */
	public static String REQUEST_STATE_SCHEDULED = "scheduled";

	/**
	 * These request codes must stay distinct, so that a result handler can tell which launch
	 * returned.
	 */
	public static final int REQUEST_CODE = 1001;
	public static final int REQUEST_CODE_TICKET = 1002;
	public static final int REQUEST_WEB_TICKET = 1003;

	/**
	 * The three status keys are read by getEmailStatus, getSmsStatus and getAppStatus.
	 */
	private static String PREF_EMAIL_STATUS = "email_status";
	private static String PREF_SMS_STATUS = "sms_status";
	private static String PREF_APP_STATUS = "app_status";
	/**
	 * Written by prepareRefresh with FLAG_ON.
	 */
	private static String PREF_NEEDS_REFRESH = "needs_refresh";


    /**
     * A shared snapshot of the session. The values change only when refreshLoggedInUser runs, and
     * they are "guest" until then or when no user id is stored.
     */
    public static String CURRENT_FIRST_NAME = "guest";
    public static String CURRENT_LAST_NAME = "guest";
    public static String CURRENT_PHONE = "guest";
    public static String CURRENT_CITY_ID = "guest";
    public static String CURRENT_USER_ID = "guest";
	public static String CURRENT_FLAG = "1";


	/**
	 * The counter behind incrementNotifIndex.
	 */
	public static String PREF_NOTIF_INDEX = "notif_index";
	/**
	 * Holds epoch milliseconds from saveCompleteDocMsgTime. getLastNotifTime returns 0 when
	 * nothing is stored.
	 */
	public static String PREF_COMPLETE_DOC_MSG_TIME = "complete_doc_msg_time";

	/**
	 * Holds a JSON array of strings. saveSearchedTexts appends to it, and popSearchedTexts hands
	 * the raw JSON out and empties it.
	 */
	private static String PREF_SEARCHED_TEXTS = "searched_texts";

	/**
	 * Ticket types compared with equals in saveTicketNotification and hasProOther. The comparison
	 * is case-sensitive, so "group" is not TYPE_GROUP.
	 */
	public static String TYPE_ADMIN = "Admin";
	public static String TYPE_PRO = "Pro";
	public static String TYPE_GROUP = "Group";


	public static String PREF_SENT_QUOTE_BANNER = "sent_quote_page_banner";
	public static String PREF_JOB_BANNER = "job_page_banner";
	public static String PREF_ONGOING_BANNER = "ongoing_page_banner";


	public static String FILTER_ALL_A = "All";
	public static String FILTER_ALL_B = "All";
	public static String FILTER_ALL_C = "All";

	/**
	 * setReviewCharacterLimit stores an int under this key.
	 */
	public static String PREF_LONG_REVIEW = "longReviewCriterion";
	public static String PREF_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch_gct5476uvt";
	/**
	 * Holds the token exactly as the server sent it. getToken returns it raw, and getAuthToken
	 * returns a reshaped copy for requests.
	 */
	public static String PREF_TOKEN_ENCODED = "TOKEN_GRJadsfRHTFKJYCFVH";
	public static String PREF_APP_UPDATE_FORCE = "APP_IS_UPDATED_FORCE";
	public static String PREF_WALLET_LESS = "is_wallet_less_fdlkjsf";
	/**
	 * The new-format session key. It holds the plain id string, next to the separate city, name
	 * and phone keys that follow it.
	 */
	public static String PREF_LOGGED_IN_USER_ID_ALT = "logged_in_user_id_idufhe46ufr46";
	public static String PREF_LOGGED_IN_CITY_ID = "logged_in_user_city_id_idufhe46ufr46";
	public static String PREF_LOGGED_IN_FNAME = "logged_in_user_fname_idufhe46ufr46";
	public static String PREF_LOGGED_IN_LNAME = "logged_in_user_lname_idufhe46ufr46";
	public static String PREF_LOGGED_IN_PHONE = "logged_in_user_phone_idufhe46ufr46";
	private static String PREF_LOGGED_IN_STATUS = "logged_in_status_idufhe46ufr46";
	private static String PREF_LOGGED_IN_STATUS_B = "logged_in_status_idufhe46ufr46";
	private static String PREF_LOGGED_IN_STATUS_C = "logged_in_status_idufhe46ufr46";
	/**
	 * saveCancelRequest writes the booking id and the customer id under these two keys.
	 */
	private static String PREF_CANCEL_CUST_ID = "cancel_req_cust_idufhe46ufr46";
	private static String PREF_CANCEL_BOOKING_ID = "cancel_req_booking_idufhe46ufr46";
	private static String PREF_WALLET_AMOUNT = "user_wallet_amountufhe46ufr46";
	private static String PREF_PHONE_NUMBER = "phone_numberufhe46ufr46";
	private static String PREF_PRO_TYPE = "pro_typeufhe46ufr46";
	private static String PREF_COME_FROM_REGISTER = "come_from_registerufhe46ufr46";

	/**
	 * Holds a string list trimmed to SEEN_JOBS_LIMIT by saveSeenNewJobs.
	 */
	private static String PREF_SEEN_NEW_JOBS = "seen_new_job_listnghvkjhl976yuvjhkg";
	private static String PREF_DELETED_JOBS = "deleted__jobs_lisg";

	public static String PREF_TUTORIAL_SPLASH = "tutorial_splash_infohgfxcjvmjgfcv";
	public static String PREF_TUTORIALS_SHOW = "is_tutorials_show";
	/**
	 * Holds "yes" or "no". isNewUser checks for exactly "yes" to choose the new-format keys over
	 * the legacy JSON.
	 */
	public static String PREF_IS_NEW_USER = "is_new_user";

	/**
	 * saveShareMessages fills these eight keys, and each has a matching getSaved* getter.
	 */
	private static String PREF_SHARE_MSG_PRO1 = "share_message_pro1";
	private static String PREF_REFERRAL_LINK_PRO = "referral_link_pro";
	private static String PREF_MESSAGE_PRO = "message_pro";
	private static String PREF_SHARE_MSG_PRO2 = "share_message_pro2";
	private static String PREF_REFERAL_LINK = "referal_link";
	private static String PREF_MSG_VALUE = "msgsfdasdfasd";
	private static String PREF_SHARE_MSG_1 = "share_message_1";
	private static String PREF_SHARE_MSG_2 = "share_message_2";

	/**
	 * Set together with the room id by saveChatRoomInfo. isChatBadgeShown reads "1" as shown.
	 */
	private static String PREF_CHAT_NEW_BADGE = "chat_new_badge_dsf";
	private static String PREF_CHAT_ROOM_ID = "chat_room_id_sees";

	public static String CHAT_TYPE = "chat";

	/**
	 * Holds a JSON array of InnerChatMessagesPOJO, one entry per roomId, each with its message
	 * list. Every helper that changes it parses the whole array and writes the whole array back.
	 */
	public static String PREF_PENDING_MESSAGES = "chat_message_of_roomid";
	/**
	 * saveEventsPojo and saveEventsJson both write here, so the later call wins. requestSplash
	 * sends the stored JSON to the server.
	 */
	public static String PREF_EVENTS = "sent_events";

	public static String MSG_SPECIAL_TEXT = "\u0645\u062a\u062e\u0635\u0635 \u0639\u0632\u06cc\u0632";
	public static String MSG_REVIEW_TEXT = "\u0645\u062f\u0627\u0631\u06a9 \u0634\u0645\u0627 \u062f\u0631\u200c\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a";
	public static String MSG_DELETE_WARNING = "\u0628\u0639\u062f \u0627\u0632 \u062d\u0630\u0641\u060c \u0628\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0633\u0641\u0627\u0631\u0634 \u062f\u0633\u062a\u0631\u0633\u06cc \u0646\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0627\u0634\u062a \u0627\u0632 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f\u061f";

	/**
	 * Holds one of the REQUEST_STATE_* values.
	 */
	public static String PREF_LOCAL_SERVICE_STATUS = "service_local_notification_status";

	public static String EMPTY_STRING = "";

	/**
	 * Its string equals REQUEST_STATE_ON, so the value a switch stores and this key name read the
	 * same.
	 */
	public static String PREF_LOCAL_SERVICE_NOTIF = "local_service_notification";
	public static String PREF_LOCAL_SERVICE_NOTIF_OFF = "local_service_notification_iS_off";
	public static String PREF_LOCAL_NOTIF_CACHE = "local_notification_cache_list";
	public static String ACTION_NOTIF_RECEIVER_LOCAL = "notification_receiver_local";
	public static String ACTION_NOTIF_RECEIVER_FIREBASE = "notification_receiver_firebase";
    /**
     * These two fields are not static, so they can be read only through a Const object.
     */
    public String PREFS_NAME_APP="myappkhedpro";
    public String PREFS_NAME_ACCOUNTING="accountingpage";






	/**
	 * Works out which session format is stored and records it in PREF_IS_NEW_USER. The method
	 * returns true when either format holds a user. When neither does, the flag is left untouched
	 * and the result is false.
	 */
	public static boolean migrateLegacyUser(Context context) {
		// Marks whether the cached session uses the new or the legacy storage format
		boolean userCached = false;
		// New-format id, a plain string; it may be null or empty when no new-format session
		// exists.
		String userId = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_USER_ID_ALT);
		// Legacy session. Gson yields null when the stored value is null or empty, so a missing
		// blob gives null here rather than an exception.
		PreUserDetail.Data tmpPrevUser = new Gson().fromJson(new PrefsStore(context).getString(Const.PREF_LOGGED_IN_USER_ID), PreUserDetail.Data.class);

		// The new format is checked first, so a device holding both formats is treated as a
		// new-format user.
		if (userId != null && !userId.isEmpty()) {
			new PrefsStore(context).putString2(Const.PREF_IS_NEW_USER, "yes");
			userCached = true;
		} else if (tmpPrevUser != null) {
			new PrefsStore(context).putString2(Const.PREF_IS_NEW_USER, "no");
			userCached = true;
		}
		return userCached;
	}

	/**
	 * Rebuilds the CURRENT_* snapshot from storage. Every field is first reset to "guest", so a
	 * logged-out state does not keep the previous user's values.
	 */
	public static void refreshLoggedInUser(Context context) {

		CURRENT_FIRST_NAME = "guest";
		CURRENT_LAST_NAME = "guest";
		CURRENT_PHONE = "guest";
		CURRENT_CITY_ID = "guest";
		CURRENT_USER_ID = "guest";

		// An empty id counts as logged out. Each getter called below re-reads storage, and in the
		// legacy case it re-parses the JSON.
		if (getLoggedInUserId(context) != null && !getLoggedInUserId(context).isEmpty()) {
			CURRENT_FIRST_NAME = getLoggedInFirstName(context);
			CURRENT_LAST_NAME = getLoggedInLastName(context);
			CURRENT_PHONE = getLoggedInPhone(context);
			CURRENT_CITY_ID = getLoggedInCityId(context);
			CURRENT_USER_ID = getLoggedInUserId(context);

		}

		// Getting application flag
		CURRENT_FLAG = STATUS_ONE_ALT;
	}



	/**
	 * Only the exact string "yes" selects the new-format keys. "no", an empty string or any other
	 * value sends the getLoggedIn* getters to the legacy JSON.
	 */
	private static boolean isNewUser(Context context) {

		if (new PrefsStore(context).getString(Const.PREF_IS_NEW_USER).equals("yes")) {
			return true;

		}
		return false;

	}



	/**
	 * Stores the splash response fields that later calls read: the force-update flag, the
	 * wallet-less flag, the session token and the tutorial.
	 */
	public static void saveSplashData(Context context, SplashPOJO data) {
		new PrefsStore(context).putBoolean2(PREF_APP_UPDATE_FORCE, data.isForceUpdate);
		// Wallet-less is true only when the server sent "1" (SUBTYPE_ONE); "0" or anything else
		// stores false.
		new PrefsStore(context).putBoolean2(PREF_WALLET_LESS, data.isWalletLess.equals(Const.SUBTYPE_ONE));
		// saveToken ignores a null token, so a splash response without one keeps the token already
		// stored.
		saveToken(context, data.nekot);

		// The tutorial is stored as JSON text and is read back by getSavedTutorial.
		if (data.tutorial != null)
			saveTutorial(context, new Gson().toJson(data.tutorial));
	}

	/**
	 * Removes one pending message, matched by token, from the stored list for roomId. When that
	 * leaves the room with no messages, the room entry is dropped too, and the list is written
	 * back.
	 */
	public static void removeChatMessage(Context context, String roomId, String messageToken) {
		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_PENDING_MESSAGES);
		List<InnerChatMessagesPOJO> mainList;
		// With nothing stored there is nothing to remove, and storage is not touched.
		if (sp_values == null || sp_values.isEmpty()) {
			return;
		}

		Type myObjectType = new TypeToken<List<InnerChatMessagesPOJO>>() {
		}.getType();
		mainList = new Gson().fromJson(sp_values, myObjectType);

		try {
			for (int newIndex = 0; newIndex < mainList.size(); newIndex++) {
				// The outer loop does not stop at the first match, so every entry with this roomId
				// is searched.
				if (mainList.get(newIndex).roomId != null && mainList.get(newIndex).roomId.equals(roomId)) {
					for (int newIndex2 = 0; newIndex2 < mainList.get(newIndex).message.size(); newIndex2++) {
						// Only the first message with a matching token in each room is removed;
						// the break below ends that room's scan. For example, room A holding [t1,
						// t2] becomes [t2] for token t1, and removing t2 next drops A entirely.
						if (mainList.get(newIndex).message.get(newIndex2).token.equals(messageToken)) {
							mainList.get(newIndex).message.remove(newIndex2);
							// An emptied room is removed so that getPendingMessages no longer
							// finds an entry for it.
							if (mainList.get(newIndex).message.size() == 0) {
								mainList.remove(newIndex);
							}
							break;
						}
					}
				}

			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// Also runs after a caught NullPointerException, so the list is saved in whatever state
		// the scan reached.
		prefsStore.putString2(Const.PREF_PENDING_MESSAGES, new Gson().toJson(mainList));
	}

	/**
	 * Returns, without changing storage, every pending message for roomId, merged from all entries
	 * with that id. The result is an empty list when nothing is stored. static synchronized locks
	 * Const.class, and of the pending-message helpers only this one takes that lock.
	 */
	@Keep
	public static synchronized ArrayList<InnerChatMessagesPOJO.Message> getPendingMessages(Context context, String roomId) {
		ArrayList<InnerChatMessagesPOJO.Message> messagesList = new ArrayList<>();
		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_PENDING_MESSAGES);
		List<InnerChatMessagesPOJO> mainList;

		if (sp_values == null || sp_values.isEmpty()) {
			return messagesList;
		}

		try {
			Type myObjectType = new TypeToken<List<InnerChatMessagesPOJO>>() {

			}.getType();
			mainList = new Gson().fromJson(sp_values, myObjectType);

			for (int newIndex = 0; newIndex < mainList.size(); newIndex++) {
				if (mainList.get(newIndex).roomId != null && mainList.get(newIndex).roomId.equals(roomId)) {
					messagesList.addAll(mainList.get(newIndex).message);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return messagesList;

	}

	@Keep
	public static ArrayList<InnerChatMessagesPOJO.Message> getAndRemovePendingMessages(Context context, String roomId) {
		ArrayList<InnerChatMessagesPOJO.Message> messagesList = new ArrayList<>();
		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_PENDING_MESSAGES);
		List<InnerChatMessagesPOJO> mainList;

		if (sp_values == null || sp_values.isEmpty()) {
			return messagesList;
		}

		try {
			Type myObjectType = new TypeToken<List<InnerChatMessagesPOJO>>() {

			}.getType();
			mainList = new Gson().fromJson(sp_values, myObjectType);

			// The first pass collects messages from every matching entry.
			for (int newIndex = 0; newIndex < mainList.size(); newIndex++) {
				if (mainList.get(newIndex).roomId != null && mainList.get(newIndex).roomId.equals(roomId)) {
					messagesList.addAll(mainList.get(newIndex).message);
				}
			}

			try {
				loop:
				for (int newIndex = 0; newIndex < mainList.size(); newIndex++) {
					// The second pass removes only the first entry with this roomId, because break
					// loop stops after it. Any later duplicate entries stay stored.
					if (mainList.get(newIndex).roomId != null && mainList.get(newIndex).roomId.equals(roomId)) {
						mainList.remove(newIndex);
						break loop;
					}
				}
				// Skipped when the removal pass throws. Skipped as well when the first pass
				// throws, because the outer catch is then reached before this line; in that case
				// the messages gathered so far are returned and storage is unchanged.
				prefsStore.putString2(Const.PREF_PENDING_MESSAGES, new Gson().toJson(mainList));
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return messagesList;
	}

	/**
	 * Appends a message to the pending list of roomId, or creates the list. A message whose token
	 * is already in that room's list is not added again.
	 */
	public static void saveChatMessage(Context context, String roomId, String message, String token, String fileUrl, String voiceUrl, String time) {
		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_PENDING_MESSAGES);
		List<InnerChatMessagesPOJO> mainList;

		// With nothing stored, the method starts a fresh list holding one room that holds one
		// message.
		if (sp_values == null || sp_values.isEmpty()) {
			ArrayList<InnerChatMessagesPOJO.Message> messagesList = new ArrayList<>();
			messagesList.add(new InnerChatMessagesPOJO.Message(message, token, fileUrl, voiceUrl, time));
			mainList = new ArrayList<>();
			mainList.add(new InnerChatMessagesPOJO(roomId, messagesList));
		} else {
			Type myObjectType = new TypeToken<List<InnerChatMessagesPOJO>>() {

			}.getType();

			mainList = new Gson().fromJson(sp_values, myObjectType);
			boolean roomExist= false;




			try {
				outerloop:
				for (int newIndex = 0; newIndex < mainList.size(); newIndex++) {
					// Only the first entry with this roomId receives the message; break outerloop
					// stops the search there.
					if (mainList.get(newIndex).roomId != null && mainList.get(newIndex).roomId.equals(roomId)) {
						InnerChatMessagesPOJO.Message thisMessage= new InnerChatMessagesPOJO.Message(message, token, fileUrl, voiceUrl, time);
						boolean messageExist = false;
						innerLoop:
						for(int newIndex2 = 0; newIndex2 < mainList.get(newIndex).message.size(); newIndex2++){
							// Duplicates are detected by token only. A second save with the same
							// token but a different text or file keeps the first version.
							if(mainList.get(newIndex).message.get(newIndex2).token.equals(token)){
								messageExist = true;
								break innerLoop;
							}
						}

						// roomExist is set even when the message was a duplicate, so no second
						// entry is created for the room.
						if(!messageExist){
							mainList.get(newIndex).message.add(thisMessage);
						}
						roomExist = true;
						break outerloop;
					}
				}
			}catch (NullPointerException e){
				e.printStackTrace();
			}


			// roomExist stays false when no entry matches, and also when a NullPointerException is
			// thrown before a match is marked. In both cases the message goes into a new entry for
			// roomId at the end of the list.
			if(!roomExist){
				ArrayList<InnerChatMessagesPOJO.Message> messagesList = new ArrayList<>();
				messagesList.add(new InnerChatMessagesPOJO.Message(message, token, fileUrl, voiceUrl, time));
				mainList.add(new InnerChatMessagesPOJO(roomId, messagesList));
			}
		}

		// The whole list is serialized and stored on every call. Stored as JSON, pending rooms
		// survive a restart of the app.
		prefsStore.putString2(Const.PREF_PENDING_MESSAGES, new Gson().toJson(mainList));
	}

	/**
	 * Stores JSON text as given. saveSplashData and saveUserSession both pass Gson output of their
	 * tutorial field.
	 */
	public static void saveTutorial(Context context, String tutorial) {
		new PrefsStore(context).putString2(PREF_TUTORIAL_SPLASH, tutorial);
	}

	public static void saveCustomerPhone(Context context, String customerPhone) {
		new PrefsStore(context).putString2(PREF_PHONE_NUMBER, customerPhone);
	}

	public static String getCustomerPhone(Context context) {
		return new PrefsStore(context).getString(PREF_PHONE_NUMBER);
	}

	/**
	 * Gson returns null for a missing or empty value, so callers must handle null before reading
	 * tutorial fields.
	 */
	public static SplashPOJO.tutorial getSavedTutorial(Context context) {
		return new Gson().fromJson(new PrefsStore(context).getString(PREF_TUTORIAL_SPLASH), SplashPOJO.tutorial.class);
	}

	/**
	 * Writes the session in the new format and sets PREF_IS_NEW_USER to "yes", which points the
	 * getLoggedIn* getters at these keys. The legacy JSON key is left unchanged.
	 */
	public static void saveUserSession(Context context, UserDetailPOJO data) {
		new PrefsStore(context).putString2(PREF_LOGGED_IN_USER_ID_ALT, data.data.id);
		new PrefsStore(context).putString2(PREF_LOGGED_IN_CITY_ID, data.data.city_id);
		new PrefsStore(context).putString2(PREF_LOGGED_IN_FNAME, data.data.f_name);
		new PrefsStore(context).putString2(PREF_LOGGED_IN_LNAME, data.data.l_name);
		new PrefsStore(context).putString2(PREF_LOGGED_IN_PHONE, data.data.phone);
		new PrefsStore(context).putString2(PREF_IS_NEW_USER, "yes");
		if (data.tutorial != null) {
			saveTutorial(context, new Gson().toJson(data.tutorial));
		}
	}

	public static void saveFirstTimeLaunch(Context context, String isFirstTimeLaunch) {
		new PrefsStore(context).putString2(PREF_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
	}

	/**
	 * Expected values are REGISTER_STATE_NEW and REGISTER_STATE_DONE. clearRegisterState writes an
	 * empty string to the same key.
	 */
	public static void saveComeFromRegister(Context context, String comeFromRegister) {
		new PrefsStore(context).putString2(PREF_COME_FROM_REGISTER, comeFromRegister);
	}

	public static String getComeFromRegister(Context context) {
		return new PrefsStore(context).getString(PREF_COME_FROM_REGISTER);
	}

	/**
	 * A null token is skipped and the previous value stays. An empty string is stored, after which
	 * getAuthToken returns "".
	 */
	public static void saveToken(Context context, String token) {
		if (token != null)
			new PrefsStore(context).putString2(PREF_TOKEN_ENCODED, token);
	}

	public static void saveIntroShown(Context context, String value) {
		new PrefsStore(context).putString2(PREF_TUTORIALS_SHOW, value);
	}

	/**
	 * This push token is sent by requestUserLogin2, requestUserRegister, requestSplash and
	 * requestUpdateToken.
	 */
	public static String getPushToken(Context context) {
		return new PrefsStore(context).getString(Const.PREF_FIREBASE_TOKEN);
	}

	// Session stored in the legacy format
	public static PreUserDetail.Data getLoggedInUserData(Context context) {
		// The JSON is parsed again on every call, and nothing is cached between calls.
		return new Gson().fromJson(new PrefsStore(context).getString(Const.PREF_LOGGED_IN_USER_ID), PreUserDetail.Data.class);
	}

	/**
	 * Returns the id from whichever format isNewUser selects. In the legacy format with no
	 * parseable JSON, the result stays "". The legacy path parses the JSON twice, once for the
	 * null check and once to read the field.
	 */
	public static String getLoggedInUserId(Context context) {
		String userId="";
		if(!isNewUser(context)){
			if(getLoggedInUserData(context)!=null) {
				userId = getLoggedInUserData(context).id;
			}
		}else{
			userId = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_USER_ID_ALT);
		}
		return userId;
	}

	/**
	 * Picks the format the same way as getLoggedInUserId, reading f_name from the legacy JSON or
	 * the FNAME key.
	 */
	public static String getLoggedInFirstName(Context context) {
		String firstName="";
		if(!isNewUser(context)){
			if(getLoggedInUserData(context)!=null) {
				firstName = getLoggedInUserData(context).f_name;
			}
		}else{
			firstName = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_FNAME);
		}
		return firstName;
	}

	/**
	 * Picks the format the same way as getLoggedInUserId, reading l_name or the LNAME key.
	 */
	public static String getLoggedInLastName(Context context) {
		String lastName="";
		if(!isNewUser(context)){
			if(getLoggedInUserData(context)!=null) {
				lastName = getLoggedInUserData(context).l_name;
			}
		}else{
			lastName = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_LNAME);
		}
		return lastName;
	}

	/**
	 * Picks the format the same way as getLoggedInUserId, reading phone or the PHONE key.
	 */
	public static String getLoggedInPhone(Context context) {
		String phone="";
		if(!isNewUser(context)){
			if(getLoggedInUserData(context)!=null) {
				phone = getLoggedInUserData(context).phone;
			}
		}else{
			phone = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_PHONE);
		}
		return phone;
	}

	/**
	 * Picks the format the same way as getLoggedInUserId, reading city_id or the CITY_ID key.
	 */
	public static String getLoggedInCityId(Context context) {
		String cityId="";
		if(!isNewUser(context)){
			if(getLoggedInUserData(context)!=null) {
				cityId = getLoggedInUserData(context).city_id;
			}
		}else{
			cityId = new PrefsStore(context).getString(Const.PREF_LOGGED_IN_CITY_ID);
		}
		return cityId;
	}

	public static String getFormDeepLink(Context context) {
		return new PrefsStore(context).getString(Const.PREF_IS_FORM_DEEP_LINK);
	}

	public static void saveFormDeepLink(Context context, String isFormDeepLink) {
		new PrefsStore(context).putString2(PREF_IS_FORM_DEEP_LINK, isFormDeepLink);
	}

	/**
	 * Each getter below returns the value saveShareMessages last stored under its key.
	 */
	public static String getSavedShareMessagePro1(Context context) {
		return new PrefsStore(context).getString(PREF_SHARE_MSG_PRO1);
	}

	public static String getSavedReferralLinkPro(Context context) {
		return new PrefsStore(context).getString(PREF_REFERRAL_LINK_PRO);
	}

	public static String getSavedMessagePro(Context context) {
		return new PrefsStore(context).getString(PREF_MESSAGE_PRO);
	}

	public static String getSavedShareMessagePro2(Context context) {
		return new PrefsStore(context).getString(PREF_SHARE_MSG_PRO2);
	}

	public static String getSavedReferalLink(Context context) {
		return new PrefsStore(context).getString(PREF_REFERAL_LINK);
	}

	public static String getSavedMessageValue(Context context) {
		return new PrefsStore(context).getString(PREF_MSG_VALUE);
	}

	public static void saveEventsPojo(Context context, EventsPOJO eventsPOJO) {
		new PrefsStore(context).putString2(PREF_EVENTS, new Gson().toJson(eventsPOJO));
	}


	public static String getSavedShareMessage1(Context context) {
		return new PrefsStore(context).getString(PREF_SHARE_MSG_1);
	}

	public static String getSavedShareMessage2(Context context) {
		return new PrefsStore(context).getString(PREF_SHARE_MSG_2);
	}

	/**
	 * Only "1" counts as shown; a null, empty or any other value returns false.
	 */
	public static boolean isChatBadgeShown(Context context) {
		String value = new PrefsStore(context).getString(PREF_CHAT_NEW_BADGE);
		return value != null && !value.isEmpty() && value.equals("1");
	}

	/**
	 * The badge flag and the room id are overwritten together, so getRoomId reflects the latest
	 * call.
	 */
	public static void saveChatRoomInfo(Context context, String chatBadge, String roomId) {
		new PrefsStore(context).putString2(PREF_CHAT_NEW_BADGE, chatBadge);
		new PrefsStore(context).putString2(PREF_CHAT_ROOM_ID, roomId);
	}

	public static String getRoomId(Context context) {
		return new PrefsStore(context).getString(PREF_CHAT_ROOM_ID);
	}


	/**
	 * An empty ticketOpenType (a push without ticket_open_type) stores no link; it once threw at
	 * charAt(0), which dropped the notification. When it starts with "1", everything
	 * from index 2 on is stored as the last ticket link; "1:abc" stores "abc". Otherwise the
	 * previously stored link stays. Group tickets write ticketId to both the badge key and the
	 * group-id key.
	 */
	public static void saveTicketNotification(Context context, String ticketId, String ticketType, String ticketOpenType) {
		// Both arguments must be non-null, since equals and startsWith are called on them. The
		// group branch writes the id under PREF_TICKET_GROUP_BADGE and PREF_TICKET_GROUP_ID. The
		// other branch writes it under PREF_TICKET_NEW_BADGE, which hasProUnread reads.
		if (ticketType.equals(TYPE_GROUP)) {
			new PrefsStore(context).putString2(PREF_TICKET_GROUP_BADGE, ticketId);
			new PrefsStore(context).putString2(PREF_TICKET_GROUP_ID, ticketId);
			new PrefsStore(context).putString2(PREF_LAST_TICKET_OPEN_TYPE, ticketOpenType);
			new PrefsStore(context).putString2(PREF_TICKET_TYPE, ticketType);

			if (ticketOpenType.startsWith("1")) {
				// Index 2 skips the leading "1" and one separator character, as in "1:abc".
				new PrefsStore(context).putString2(PREF_LAST_TICKET_LINK, ticketOpenType.substring(2));
			}
		} else {
			new PrefsStore(context).putString2(PREF_TICKET_NEW_BADGE, ticketId);
			new PrefsStore(context).putString2(PREF_TICKET_TYPE, ticketType);
			new PrefsStore(context).putString2(PREF_LAST_TICKET_OPEN_TYPE, ticketOpenType);

			if (ticketOpenType.startsWith("1")) {
				new PrefsStore(context).putString2(PREF_LAST_TICKET_LINK, ticketOpenType.substring(2));
			}
		}
	}

	/**
	 * The reset helpers write "0" instead of removing the key. isBadgeSet treats "0" as unset, and
	 * the increment helpers parse "0" as zero.
	 */
	public static void resetNewJobCount(Context context) {
		new PrefsStore(context).putString2(PREF_NEW_JOB_NOTIF_COUNT, "0");
	}

	public static void resetUnreadNotifications(Context context) {
		new PrefsStore(context).putString2(PREF_UNREAD_NOTIFICATION_COUNT, "0");
	}

	public static void resetTicketGroupBadge(Context context) {
		new PrefsStore(context).putString2(PREF_TICKET_GROUP_BADGE, "0");
	}

	public static void resetTicketNewBadge(Context context) {
		new PrefsStore(context).putString2(PREF_TICKET_NEW_BADGE, "0");
	}

	public static String getWhatsNewKey(Context context) {
		return new PrefsStore(context).getString(PREF_WHATS_NEW);
	}

	public static String getUnreadNotificationCount(Context context) {
		return new PrefsStore(context).getString(PREF_UNREAD_NOTIFICATION_COUNT);
	}

	/**
	 * Hands out the stored JSON array and clears the key in one step, so a second call returns ""
	 * until saveSearchedTexts runs again.
	 */
	public static String popSearchedTexts(Context context) {

		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_SEARCHED_TEXTS);
		prefsStore.putString2(Const.PREF_SEARCHED_TEXTS, "");

		return sp_values;

	}

	/**
	 * Appends to the stored array without removing duplicates or capping its length. For example,
	 * stored ["a"] plus ["b","c"] becomes ["a","b","c"].
	 */
	public static void saveSearchedTexts(Context context, List<String> textsList) {

		Gson gson = new Gson();

		PrefsStore prefsStore = new PrefsStore(context);
		String sp_values = prefsStore.getString(Const.PREF_SEARCHED_TEXTS);

		if (sp_values == null || sp_values.isEmpty()) {
			// With nothing stored, the list is stored as given and no merge happens.
			prefsStore.putString2(Const.PREF_SEARCHED_TEXTS, gson.toJson(textsList));
		} else {

			Type myObjectType = new TypeToken<List<String>>() {

			}.getType();

			List<String> tmpList = gson.fromJson(sp_values, myObjectType);
			tmpList.addAll(textsList);
			prefsStore.putString2(Const.PREF_SEARCHED_TEXTS, gson.toJson(tmpList));
		}
	}

	/**
	 * Returns 0 when no time was ever saved. A caller measuring elapsed time then sees the full
	 * span since the epoch.
	 */
	public static Long getLastNotifTime(Context context) {
		return new PrefsStore(context).getLong(PREF_COMPLETE_DOC_MSG_TIME, 0L);
	}

	public static void saveCompleteDocMsgTime(Context context) {
		new PrefsStore(context).putLong(PREF_COMPLETE_DOC_MSG_TIME, System.currentTimeMillis());
	}

	/**
	 * Pre-increments, stores the new value and returns that same value. A stored 4 becomes 5, and
	 * 5 is returned.
	 */
	public static int incrementNotifIndex(Context context) {
		int index = new PrefsStore(context).getInt(PREF_NOTIF_INDEX);
		new PrefsStore(context).putInt2(PREF_NOTIF_INDEX, ++index);
		// Returns the stored value; a second ++ here once made it one ahead of the counter.
		return index;
	}

	/**
	 * Stores "1". getGuideMapShown returns the raw string, so callers compare it themselves.
	 */
	public static void saveGuideMapShown(Context context) {
		new PrefsStore(context).putString2(PREF_SHOW_GUIDE_MAP, "1");
	}

	public static String getGuideMapShown(Context context) {
		return new PrefsStore(context).getString(PREF_SHOW_GUIDE_MAP);
	}

	// Analytics events below are reported only once each

	public static void logAboutMeUploaded(Context context) {
		// Each log* helper follows the same pattern. It reads EventsPOJO and does nothing when
		// none is stored. While the field is 0 it sets the field to 1, logs the event once and
		// saves the object. After that the field stays 1, and later calls log nothing.
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.upload_about_me == 0) {
			eventsPOJO.upload_about_me = 1;
			AppUtils.logEvent(context, "upload_about_me_success", "rvbtb", null, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	public static void logCompleteProfileGift(Context context) {
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.get_complete_profile_gift == 0) {
			eventsPOJO.get_complete_profile_gift = 1;
			AppUtils.logEvent(context, "complete_profile_gift", "odqvc", null, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	public static void logBlueCheckCompleted(Context context) {
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.upload_documents == 0) {
			eventsPOJO.upload_documents = 1;
			AppUtils.logEvent(context, "complete_blue_check", "omlod", null, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	/**
	 * A non-empty amount must parse as a double, or Double.parseDouble throws. An empty amount
	 * sends the event with no value entry in the bundle.
	 */
	public static void logFirstWalletCharge(Context context, String amount) {
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.first_wallet_charge == 0) {
			eventsPOJO.first_wallet_charge = 1;
			Bundle bundle = new Bundle();
			if (!amount.isEmpty()) {
				bundle.putDouble("value", Double.parseDouble(amount));
			}
			AppUtils.logEvent(context, "first_app_charge_success", "pjctk", bundle, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	public static void logFirstQuoteSent(Context context) {
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.send_first_quote == 0) {
			eventsPOJO.send_first_quote = 1;
			AppUtils.logEvent(context, "sent_first_quote", "clnnj", null, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	public static void logProfileImageUploaded(Context context) {
		EventsPOJO eventsPOJO = getEventsPojo(context);
		if (eventsPOJO != null && eventsPOJO.upload_profile_image == 0) {
			eventsPOJO.upload_profile_image = 1;
			AppUtils.logEvent(context, "upload_profile_image_success", "zwoyl", null, null);
			saveEventsPojo(context, eventsPOJO);
		}
	}

	/**
	 * The provider id and token are read at build time. A Call built before login keeps the values
	 * it was given then.
	 */
	public static Call<GeneralPOJO> requestSetReviewAgain2(Context context, String customerId) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().requestSetReviewAgain("setReviewAgain", providerId, customerId, token);
	}

	/**
	 * Sends SUBTYPE_THREE as the payment type, together with the amount and the message token.
	 */
	public static Call<GeneralPOJO> requestMakePayment2(Context context, String amount, String messageToken) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().requestMakePayment("makePayment", providerId, token, amount, SUBTYPE_THREE, messageToken);
	}

	/**
	 * Locale.US keeps the digits ASCII whatever the device locale is, so the server gets a fixed
	 * yyyy-MM-dd form.
	 */
	public static String getCurrentDate() {
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		return sdf.format(calendar.getTime());
	}

	/**
	 * Calendar.add rolls over month and year, so on the first day of a month this returns the last
	 * day of the previous month.
	 */
	public static String getYesterdayDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		return sdf.format(calendar.getTime());
	}

	/**
	 * HH gives the 24-hour clock, so 14:05 rather than 2:05.
	 */
	public static String getCurrentTime() {

		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);

		return sdf.format(calendar.getTime());
	}

	/**
	 * Returns the hh:mm part of a "yyyy-MM-dd HH:mm:ss" string, so "… 14:30:00" gives "14:30". An
	 * exact midnight gives "". A missing time part or a null input is caught and also returns "".
	 */
	public static String extractTime(String dateTime) {
		try {
			String[] fullDate = dateTime.split(" ");
			String[] dateOnly = fullDate[0].split("-");
			// input format: yyyy-MM-dd HH:mm:ss
			String timeOnly = fullDate[1].equals("00:00:00") ? "" : fullDate[1].substring(0, 5);
			return timeOnly;
		} catch (Exception e) {
			Log.e("Log Message", e.getMessage() + "");
			return "";
		}
	}

	/**
	 * Splits the Gregorian yyyy-MM-dd part into numbers and converts them with
	 * PersianCalendar.toPersianDate; the time part is ignored. Any parse failure, including a null
	 * input, returns "".
	 */
	public static String formatDate(String dateTime) {
		try {
			String[] fullDate = dateTime.split(" ");
			String[] dateOnly = fullDate[0].split("-");
			return PersianCalendar.toPersianDate(Integer.parseInt(dateOnly[0]), Integer.parseInt(dateOnly[1]), Integer.parseInt(dateOnly[2])) + "";
		} catch (Exception e) {
			Log.e("Log Message", e.getMessage() + "");
			return "";
		}
	}

	/**
	 * Time first, then a space, then the Persian date. At midnight the time is empty, so the
	 * result starts with a space. Any failure returns "".
	 */
	public static String formatDateTime(String dateTime) {
		try {
			String[] fullDate = dateTime.split(" ");
			String[] dateOnly = fullDate[0].split("-");
			// input format: yyyy-MM-dd HH:mm:ss
			String timeOnly = fullDate[1].equals("00:00:00") ? "" : fullDate[1].substring(0, 5);

			return timeOnly + " " + PersianCalendar.toPersianDate(Integer.parseInt(dateOnly[0]), Integer.parseInt(dateOnly[1]), Integer.parseInt(dateOnly[2]));
		} catch (Exception e) {
			Log.e("Log Message", e.getMessage() + "");
			return "";
		}
	}

	/**
	 * Stores the booking and customer ids of the cancellation under their own keys, overwriting
	 * the previous ones.
	 */
	public static void saveCancelRequest(Context context, String bookingId, String custId, String requestType) {
		new PrefsStore(context).putString2(PREF_CANCEL_BOOKING_ID, bookingId);
		new PrefsStore(context).putString2(PREF_CANCEL_CUST_ID, custId);
	}

	public static String getTicketNewBadge(Context context) {
		return new PrefsStore(context).getString(PREF_TICKET_NEW_BADGE);
	}

	public static String getLocalServiceStatus(Context context){
		return new PrefsStore(context).getString(PREF_LOCAL_SERVICE_STATUS);
	}

	public static ArrayList<String> getDeletedJobs(Context context) {

		PrefsStore prefsStore = new PrefsStore(context);

		return prefsStore.getStringList(PREF_DELETED_JOBS);
	}

	public static ArrayList<String> getSeenNewJobList(Context context) {

		PrefsStore prefsStore = new PrefsStore(context);

		return prefsStore.getStringList(PREF_SEEN_NEW_JOBS);
	}

	/**
	 * When over the limit, only the tail is kept, so the newest ids survive if callers append new
	 * ones at the end. For example, 150 ids keep indices 50 to 149. subList is a view of jobList,
	 * and it is handed to putStringSubList.
	 */
	public static void saveSeenNewJobs(Context context, ArrayList<String> jobList) {


		if (jobList != null && jobList.size() > SEEN_JOBS_LIMIT) {
			int startIndex = jobList.size() - SEEN_JOBS_LIMIT;
			int endIndex = jobList.size();
			List<String> tmpJobList = jobList.subList(startIndex, endIndex);
			new PrefsStore(context).putStringSubList(PREF_SEEN_NEW_JOBS, tmpJobList);
		} else {

			new PrefsStore(context).putStringList(PREF_SEEN_NEW_JOBS, jobList);
		}
	}

	/**
	 * Same trimming as saveSeenNewJobs, using DELETED_JOBS_LIMIT.
	 */
	public static void saveDeletedJobs(Context context, ArrayList<String> jobList) {

		if (jobList != null && jobList.size() > DELETED_JOBS_LIMIT) {
			int startIndex = jobList.size() - DELETED_JOBS_LIMIT;
			int endIndex = jobList.size();
			List<String> tmpJobList = jobList.subList(startIndex, endIndex);
			new PrefsStore(context).putStringSubList(PREF_DELETED_JOBS, tmpJobList);
		} else {

			new PrefsStore(context).putStringList(PREF_DELETED_JOBS, jobList);
		}
	}

	/**
	 * Increments the stored decimal count and returns the new value as a string: "4" becomes "5",
	 * and a missing or empty value becomes "1". A non-numeric stored value makes Integer.valueOf
	 * throw.
	 */
	public static String incrementNewJobCount(Context context) {
		String newJobCount = new PrefsStore(context).getString(PREF_NEW_JOB_NOTIF_COUNT);
		if (newJobCount != null && !newJobCount.isEmpty()) {
			int tmpNewJobCount = Integer.valueOf(newJobCount);
			++tmpNewJobCount;
			newJobCount = String.valueOf(tmpNewJobCount);
		} else {
			newJobCount = "1";
		}

		new PrefsStore(context).putString2(PREF_NEW_JOB_NOTIF_COUNT, newJobCount);

		return newJobCount;
	}

	/**
	 * Despite its name, this returns the group ticket badge, the same value hasBroadcastUnread
	 * checks.
	 */
	public static String getTicketNewBadgeUnused(Context context) {
		return new PrefsStore(context).getString(PREF_TICKET_GROUP_BADGE);
	}

	public static String getSavedProType(Context context) {
		return new PrefsStore(context).getString(Const.PREF_PRO_TYPE);
	}

	public static void saveProType(Context context, String proType) {
		new PrefsStore(context).putString2(PREF_PRO_TYPE, proType);
	}

	/**
	 * Expected values are REQUEST_STATE_ON and REQUEST_STATE_SCHEDULED.
	 */
	public static void saveLocalServiceStatus(Context context, String type){
		new PrefsStore(context).putString2(PREF_LOCAL_SERVICE_STATUS, type);
	}

	// Removes fixed positions from the stored token and inserts random characters before sending it
	public static String getAuthToken(Context context) {

		// The token must be non-null for isEmpty, and when non-empty at least 29 characters long,
		// because the last delete reaches original index 28.
		String token = new PrefsStore(context).getString(Const.PREF_TOKEN_ENCODED);

		if (!token.isEmpty()) {
			StringBuilder sbToken = new StringBuilder(token);

			// Each delete shifts the later characters left. The five deletes therefore remove
			// original indices 3, 10, 11, 19 and 28; the second deleteCharAt(9) removes what was
			// index 11.
			sbToken.deleteCharAt(3);
			sbToken.deleteCharAt(9);
			sbToken.deleteCharAt(9);
			sbToken.deleteCharAt(16);
			sbToken.deleteCharAt(24);

			// Five random characters are inserted, restoring the original length. The inserts also
			// shift by one another, so the indices are positions in the string as it stands at
			// each step. Each call produces a different string, while the stored token stays
			// unchanged.
			sbToken.insert(9, AppUtils.randomChar());
			sbToken.insert(14, AppUtils.randomChar());
			sbToken.insert(2, AppUtils.randomChar());
			sbToken.insert(20, AppUtils.randomChar());
			sbToken.insert(26, AppUtils.randomChar());

			return sbToken.toString();
		} else {
			// Without a stored token, requests carry an empty token.
			return "";
		}
	}

	public static boolean isWalletLess(Context context) {

		return new PrefsStore(context).getBoolean(Const.PREF_WALLET_LESS);
	}

	/**
	 * Only sets the flag to false. The next saveSplashData call sets it again from the server.
	 */
	public static void clearWalletLess(Context context) {

		new PrefsStore(context).putBoolean2(Const.PREF_WALLET_LESS, false);
	}

	public static boolean isForceUpdate(Context context) {
		return new PrefsStore(context).getBoolean(Const.PREF_APP_UPDATE_FORCE);
	}

	public static void saveLowWalletStatus(Context context, String status) {
		new PrefsStore(context).putString2(PREF_LOW_WALLET, status);
	}

	/**
	 * Only "1" means low. "0", an empty or a missing value returns false.
	 */
	public static boolean isLowWallet(Context context) {
		String isLow = new PrefsStore(context).getString(PREF_LOW_WALLET);
		return isLow != null && !isLow.isEmpty() && isLow.equals("1");
	}


	/**
	 * Overwrites the key that saveEventsPojo also writes. JSON that does not match EventsPOJO
	 * would make getEventsPojo fail to parse it.
	 */
	public static void saveEventsJson(Context context, String json) {
		new PrefsStore(context).putString2(Const.PREF_EVENTS, json);

	}


	public static String getSavedEventsJson(Context context) {
		return new PrefsStore(context).getString(Const.PREF_EVENTS);


	}

	/**
	 * Starts from 0 only when the key is absent. A stored "" is present and makes Integer.valueOf
	 * throw, while a stored "0", as the reset writes it, becomes 1.
	 */
	public static void incrementUnreadNotifications(Context context) {

		int count = 0;
		if (new PrefsStore(context).getKeys().contains(PREF_UNREAD_NOTIFICATION_COUNT)) {
			count = Integer.valueOf(new PrefsStore(context).getString(PREF_UNREAD_NOTIFICATION_COUNT));
		}

		count++;

		new PrefsStore(context).putString2(PREF_UNREAD_NOTIFICATION_COUNT, String.valueOf(count));
	}

	/**
	 * Wraps a plain string as a text/plain body for multipart form fields.
	 */
	public static RequestBody toTextRequestBody(String value) {

		return RequestBody.create(MediaType.parse("text/plain"), value);
	}

	/**
	 * The arguments do not map to keys in order. message2 goes to the referral link key and
	 * message3 to the second share message. messageValue, message7 and message8 fill the remaining
	 * keys.
	 */
	public static void saveShareMessages(Context context, String message, String message1, String message2, String message3, String message4, String messageValue, String message7, String message8) {
		new PrefsStore(context).putString2(PREF_MESSAGE_PRO, message);
		new PrefsStore(context).putString2(PREF_SHARE_MSG_PRO1, message1);
		new PrefsStore(context).putString2(PREF_SHARE_MSG_PRO2, message3);
		new PrefsStore(context).putString2(PREF_REFERRAL_LINK_PRO, message2);
		new PrefsStore(context).putString2(PREF_REFERAL_LINK, message4);
		new PrefsStore(context).putString2(PREF_MSG_VALUE, messageValue);
		new PrefsStore(context).putString2(PREF_SHARE_MSG_1, message7);
		new PrefsStore(context).putString2(PREF_SHARE_MSG_2, message8);
	}

	public static Call<UserDetailPOJO> requestUserLogin2(Context context, String phone, String otp) {

		// Login sends the phone, the OTP, the platform, the push token and the device id; no auth
		// token is involved.
		return AppUtils.createApiService().requestUserLogin("login2", phone, otp, PLATFORM, getPushToken(context), getDeviceId(context));
	}

	public static Call<UserDetailPOJO> requestUserRegister(Context context, String lname, String fname, String phone, String iranCode, String referal, String sex, String password, String otp,
														  String idCard, String birthDate, String company, String cityId, String proType, String seller,
														  String isGift, String registrationExtra, String email, String registrationFlag) {

		// The arguments are passed in the service method's order, not this method's order;
		// referal, for example, moves after password. Changing either signature means realigning
		// this call.
		return AppUtils.createApiService().requestUserRegister("register", lname, fname, phone, iranCode, sex, password, referal, company, proType, cityId, idCard, birthDate, otp, PLATFORM,
				getPushToken(context), getDeviceId(context), email, seller, isGift, registrationExtra, registrationFlag);
	}

	public static Call<VerificationPOJO> requestVerification2(Context context, String otp, String email) {

		// Unlike most calls here, no action name is passed, so the first argument is the OTP.
		return AppUtils.createApiService().requestVerification(otp, getLoggedInUserId(context), email, getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestRegisterOtp(String phone) {

		// The three OTP requests share one service method and differ only in the action name.
		return AppUtils.createApiService().requestSendOtp("sendOtpRegisterV2", phone);
	}

	public static Call<GeneralPOJO> requestRegisterLastStepOtp(String phone) {

		return AppUtils.createApiService().requestSendOtp("sendOtpRegisterLastStepV2", phone);
	}

	public static Call<GeneralPOJO> requestLoginOtp(String phone) {

		return AppUtils.createApiService().requestSendOtp("sendOtpLoginV2", phone);
	}

	public static Call<GeneralPOJO> requestChangeNotifType(Context context, String notifType) {

		return AppUtils.createApiService().requestChangeNotifTypeData("editProviderInfo", getLoggedInUserId(context), notifType, getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestChangeSmsType(Context context, String smsType) {

		return AppUtils.createApiService().requestChangeSmsTypeData("editProviderInfo", getLoggedInUserId(context), smsType, getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestLogout2(Context context) {

		return AppUtils.createApiService().requestLogout("logout", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestCheckIdCard(String idCard) {

		return AppUtils.createApiService().checkIdCard("checkMelliNumber", idCard);
	}

	public static Call<IdCardValidationPOJO> requestIdCardCity(String idCard, String iranCode) {

		return AppUtils.createApiService().checkIdCardCity("validIdnumberInCity", iranCode, idCard);
	}

	/**
	 * Mutates the caller's map. provider_id and nekot are put in, replacing any values the caller
	 * set under those keys.
	 */
	public static Call<DocumentSaveDataPOJO> requestSaveDocumentData2(Context context, String type, HashMap<String, RequestBody> data, List<MultipartBody.Part> image) {
		/*"provider_id" and "nekot" keys must be in map*/
		data.put("provider_id", toTextRequestBody(getLoggedInUserId(context)));
		data.put("nekot", toTextRequestBody(getAuthToken(context)));

		return AppUtils.createApiService().requestSaveDocumentData(type, data, image);
	}

	public static Call<GeneralPOJO> requestSendQuote2(Context context, String id, String number, String text, String recording, String time, boolean isMobMessage) {
		MultipartBody.Part mRecording = null;
		// An empty recording path sends the call with a null part, which Retrofit leaves out.
		if (!recording.isEmpty()) {
			File file = new File(recording);
			RequestBody fileAudio = RequestBody.create(MediaType.parse("audio/*"), file);

			try {
				// The file name is URL-encoded as UTF-8. Java guarantees UTF-8 support, so the
				// catch does not fire for this charset.
				mRecording = MultipartBody.Part.createFormData("mRecording", URLEncoder.encode(file.getName(), "utf-8"), fileAudio);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		// isMobMessage travels as the string "true" or "false".
		return AppUtils.createApiService().requestSendQuote("saveQuote3", toTextRequestBody(getLoggedInUserId(context)), toTextRequestBody(getAuthToken(context)), toTextRequestBody(id), toTextRequestBody(number),
				toTextRequestBody(text), toTextRequestBody(time), toTextRequestBody(String.valueOf(isMobMessage)), mRecording);

	}

	public static Call<GeneralPOJO> requestAccountData(Context context, String query) {

		return AppUtils.createApiService().requestAccountData("editProviderInfo", getLoggedInUserId(context), getAuthToken(context), query);
	}

	public static Call<GeneralPOJO> requestSaveBlueCheck(Context context, String path, String type) {

		// The type argument becomes the multipart field name, so the server sees the image under
		// whatever name the caller passes.
		MultipartBody.Part image = null;
		if (!path.isEmpty()) {
			File file = new File(path);
			RequestBody fileImage = RequestBody.create(MediaType.parse("image/*"), file);

			try {
				image = MultipartBody.Part.createFormData(type, URLEncoder.encode(file.getName(), "utf-8"), fileImage);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		return AppUtils.createApiService().requestSaveBlueCheckData("editProviderInfo", toTextRequestBody(getLoggedInUserId(context)), toTextRequestBody(getAuthToken(context)), image);
	}

	public static Call<GeneralPOJO> requestSaveContactInfo2(Context context, String phoneNumber, String otherPhone, String email) {

		return AppUtils.createApiService().requestSaveContactInfo("editProviderInfo", getLoggedInUserId(context), otherPhone, phoneNumber, email, getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestHideOpenRequest(Context context, String bookingId) {

		return AppUtils.createApiService().requestHideOpenReq("omitFromOngoingList", getLoggedInUserId(context), getAuthToken(context), bookingId);
	}

	public static Call<GeneralPOJO> reqestUpdateIdCardInfo(Context context, String idCard) {

		return AppUtils.createApiService().reqestUpdateIdCardInfo("editProviderInfo", getLoggedInUserId(context), getAuthToken(context), idCard);
	}

	public static Call<GeneralPOJO> reqestUpdateJobInfo(Context context, String dayTime, String nightTime, String dayCost, String nightCost, String isWeekTypeService, String isWeekCost,
													   String description, String idCard, String cardNumber, String bankName) {

		return AppUtils.createApiService()
				.reqestUpdateJobInfo("editProviderInfo", getLoggedInUserId(context), getAuthToken(context), dayTime, nightTime, dayCost, nightCost, isWeekTypeService,
						description, idCard, cardNumber, bankName);
	}

	public static Call<GeneralPOJO> requestReviewCustomer(Context context, String rating, String review, String cost, String bookingId) {

		return AppUtils.createApiService()
				.requestReviewCustomer("customerReview", getLoggedInUserId(context), getAuthToken(context), rating, review, cost, bookingId);
	}

	public static Call<GeneralPOJO> requestSaveUserLocation2(Context context, String lat, String lng, String address, String zoom, String area, String sentArea) {

		// The service method takes zoom before lng, unlike this method's parameter order.
		return AppUtils.createApiService().requestSaveUserLocation("editProviderInfo", getLoggedInUserId(context), getAuthToken(context), lat, zoom, lng, address, area, sentArea);
	}

	public static Call<BasePOJO> requestDeleteSubService(Context context, String subService) {

		return AppUtils.createApiService().requestDeleteSubService("deleteSubservice", getLoggedInUserId(context), getAuthToken(context), subService);
	}

	public static Call<SendSuggestionPOJO> requestSaveSuggestion(Context context, String title, String description) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().saveSuggestion("saveSuggestion", providerId, token, title, description);
	}

	public static Call<SubServicesPOJO> requestSubSkills2(Context context) {

		return AppUtils.createApiService().requestSubSkills("subList", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ContactInfoPOJO> requestContactInfo2(Context context) {

		return AppUtils.createApiService().requestContactInfo("providerContactInfo", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<NotificationsPOJO> requestNotifications2(Context context) {

		return AppUtils.createApiService().requestNotifications("comingJobsV2", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<PreJobImagesPOJO> requestPreJobImages2(Context context, String path) {
		MultipartBody.Part image = null;
		// An empty path sends the call with no image part.
		if (!path.isEmpty()) {
			File file = new File(path);
			RequestBody fileImage = RequestBody.create(MediaType.parse("image/*"), file);

			try {
				image = MultipartBody.Part.createFormData("image", URLEncoder.encode(file.getName(), "utf-8"), fileImage);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		return AppUtils.createApiService().requestPreJobImages("saveImage", toTextRequestBody(getLoggedInUserId(context)), toTextRequestBody(getAuthToken(context)), image);
	}

	public static Call<WalletInfoPOJO> requestWalletInfo2(Context context) {

		return AppUtils.createApiService().requestWalletInfo("walletInfo", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<StatesPOJO> requestStates2() {

		return AppUtils.createApiService().requestStates("getStates");
	}

	public static Call<CityDistrictPOJO> requestCityDistricts2(String stateId) {

		return AppUtils.createApiService().requestCityDistricts("getCitiesOfState", stateId);
	}

	public static Call<AboutMePOJO> requestAboutMe(Context context) {

		return AppUtils.createApiService().requestAboutMeData("aboutProfile", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ProfileImagePOJO> requestProfileImageData2(Context context) {

		return AppUtils.createApiService().requestProfileImageData("imageProfile", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ChatRoomsPOJO> requestChatList(Context context, String isEmpty) {

		return AppUtils.createApiService().requestChatListData("getRoomsV2", getLoggedInUserId(context), getAuthToken(context), isEmpty);
	}

	public static Call<ChatMessagePOJO> requestChatBox(Context context, String roomId, String lastId) {

		return AppUtils.createApiService().requestChatBoxData("getMessagesOfChat", getLoggedInUserId(context), roomId, lastId, getAuthToken(context));
	}

	public static Call<TransactionsPOJO> requestTransactions2(Context context) {

		return AppUtils.createApiService().requestTransactions("myTransactions", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestCustomerReport2(Context context, String subService, String bookingId, String message) {

		return AppUtils.createApiService().requestCustomerReport("complaint", getLoggedInUserId(context), getAuthToken(context), subService, bookingId, message);
	}

	public static Call<TicketChatPOJO> requestSendTicket2(Context context, String ticketId, String title, String path, String message) {
		MultipartBody.Part image = null;
		if (!path.isEmpty()) {
			File file = new File(path);
			RequestBody fileImage = RequestBody.create(MediaType.parse("image/*"), file);

			try {
				image = MultipartBody.Part.createFormData("image", URLEncoder.encode(file.getName(), "utf-8"), fileImage);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		// The value sent in the fourth position is ticketId, held in a local named type.
		RequestBody id = toTextRequestBody(getLoggedInUserId(context));
		RequestBody auth = toTextRequestBody(getAuthToken(context));
		RequestBody t = toTextRequestBody(title);
		RequestBody type = toTextRequestBody(ticketId);
		RequestBody text = toTextRequestBody(message);

		return AppUtils.createApiService().requestSendTicket("saveTicket", id, auth, t, type, text, image);
	}

	public static Call<UpdateTokenPOJO> requestUpdateToken(Context context) {

		return AppUtils.createApiService().requestUpdateTokenPost("updateToken", getLoggedInUserId(context), getPushToken(context), getDeviceId(context));
	}

	public static String getDeviceId(Context context) {
		String deviceId;

		try {
			// ANDROID_ID from Settings.Secure. A fixed fallback text is used only when the lookup
			// throws.
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			deviceId = "no device id";
		}

		return deviceId;
	}

	public static Call<ProReviewPOJO> proReview(Context context) {

		return AppUtils.createApiService().proReview("proReview", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<AccountDataPOJO> requestAccountDataSimple(Context context, String query, String value) {

		return AppUtils.createApiService().requestAccountDataSimple("editProviderInfo", getLoggedInUserId(context), getAuthToken(context), query, value);
	}

	public static Call<ProviderInfoPOJO> requestProviderInfo2(Context context) {

		return AppUtils.createApiService().requestProviderInfo("providerBasicInfo", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<UserLocationPOJO> requestUserLocation2(Context context) {

		return AppUtils.createApiService().requestUserLocation("providerLocation", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ProfilePagePOJO> requestProfilePageData2(Context context) {

		return AppUtils.createApiService().requestProfilePageData("providerInfoV2", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<BasePOJO> requestDeleteRoom2(Context context, String roomId) {

		return AppUtils.createApiService().requestDeleteRoom("chat-rooms/delete", getLoggedInUserId(context), roomId, getAuthToken(context));
	}

	public static Call<LimitNotifCustomerPOJO> requestLimitNotifCustomer2(Context context, String customerId) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().requestLimitNotifCustomer("limitNotifCustomer", providerId, token, customerId);
	}

	/**
	 * Returns null when nothing is stored, and then every log* helper does nothing.
	 */
	public static EventsPOJO getEventsPojo(Context context) {

		String json = new PrefsStore(context).getString(Const.PREF_EVENTS);

		if (json == null || json.isEmpty()) {
			return null;
		} else {

			return new Gson().fromJson(json, EventsPOJO.class);
		}
	}

	public static Call<ReviewItemsPOJO> requestReviewItems(Context context) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().requestReviewItems("customerReviewList", providerId, token);
	}

	public static Call<MessagesTemplatePOJO> requestMessagesTemplate2(Context context) {

		return AppUtils.createApiService().requestMessagesTemplate("msgTemplate", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<GeneralPOJO> requestDeleteTemplate(Context context, String templateId) {

		return AppUtils.createApiService().requestDeleteMessageTemplate("deleteTemplate", getLoggedInUserId(context), getAuthToken(context), templateId);
	}

	public static Call<SubServiceInfoPOJO> requestSubServiceInfo2(Context context, String subServiceId) {

		return AppUtils.createApiService().requestSubServiceInfo("subserviceScore", getLoggedInUserId(context), getAuthToken(context), subServiceId);
	}

	public static Call<CategorizedCustReviewsPOJO> requestProReviewsPost2(Context context, String type) {

		return AppUtils.createApiService().requestProReviewsPost("getProReviewV2", getLoggedInUserId(context), getAuthToken(context), type);
	}

	public static Call<QuoteInfoPOJO> requestQuoteInfo2(Context context, String bookingId) {

		return AppUtils.createApiService().requestQuoteInfo("getQuoteInfo", bookingId, getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<SubCatPOJO> requestSubCat2(String serviceCat) {

		return AppUtils.createApiService().requestSubCat("serviceDetailV2", serviceCat);
	}

	/**
	 * G.defaultStore is sent when G.defaultTracker is empty. Building this Call also clears
	 * the stored search texts and sends the stored events JSON.
	 */
	public static Call<SplashPOJO> requestSplash(Context context) {

		String sp_tracker = G.defaultTracker.isEmpty() ? G.defaultStore : G.defaultTracker;

		// popSearchedTexts clears the stored texts while the Call is being built. They are not put
		// back if the request later fails or is never sent. The SDK level is sent as a string.
		return AppUtils.createApiService().requestSplashPOJO("splash", getLoggedInUserId(context), AppUtils.getAppVersion(context), getPushToken(context),
				getDeviceId(context), popSearchedTexts(context), getSavedEventsJson(context), String.valueOf(AppUtils.getSdkInt()), sp_tracker);
	}

	public static Call<BriefBookingPOJO> requestQuoteBriefBookings2(Context context, String indexOrder) {

		// The three brief-booking requests differ only in action name and service method, and each
		// passes indexOrder through.
		return AppUtils.createApiService().requestQuoteBriefBookings("quoteBriefBookingV2", getLoggedInUserId(context), getAuthToken(context), indexOrder);
	}

	public static Call<BriefBookingPOJO> requestOpenBriefBookings2(Context context, String indexOrder) {

		return AppUtils.createApiService().requestOpenBriefBookings("openBriefBookingV4", getLoggedInUserId(context), getAuthToken(context), indexOrder);
	}

	public static Call<BriefBookingPOJO> requestCloseBriefBookings2(Context context, String indexOrder) {

		return AppUtils.createApiService().requestCloseBriefBookings("closeBriefBookingV3", getLoggedInUserId(context), getAuthToken(context), indexOrder);
	}

	public static Call<BasePOJO> requestConfirmJudiciaryOtp2(Context context, String photoId, String otp) {

		// The OTP is the first service argument and the photo id comes after the user id; this
		// follows the service order, not this method's order.
		return AppUtils.createApiService().requestConfirmJudiciaryOtp(otp, getLoggedInUserId(context), photoId, getAuthToken(context));
	}

	public static Call<BasePOJO> requestJudiciaryOtp2(Context context, String phone, String email) {

		// The email comes first and the phone third, following the service signature.
		return AppUtils.createApiService().requestJudiciaryOtp(email, getLoggedInUserId(context), phone, getAuthToken(context));
	}

	public static Call<DocumentDataPOJO> requestBlueCheckData(Context context, String iranCode) {

		return AppUtils.createApiService().requestBlueCheckData(iranCode, getLoggedInUserId(context), getAuthToken(context));
	}


	// Payments

	public static String buildPaymentUrl(Context context, String paymentType, String amount, String successUrl, String failUrl, String requestId) {
		// getAppVersion is called up to three times, and "123" is used when it is null or
		// empty. Each path segment is the Base64 of one value in a fixed order: payment type,
		// amount, request id, user id, success URL, fail URL, app version. Reordering changes
		// what the server reads.
		String appVersion = AppUtils.getAppVersion(context) != null && !AppUtils.getAppVersion(context).isEmpty() ? AppUtils.getAppVersion(context) : "123";
		// Builds the base URL followed by seven Base64 segments joined by slashes, with no
		// trailing slash: type/amount/requestId/userId/successUrl/failUrl/version.
		return PAYMENT_BASE_URL + AppUtils.base64Encode(paymentType) + "/" + AppUtils.base64Encode(amount) + "/"
				+ AppUtils.base64Encode(requestId) + "/" + AppUtils.base64Encode(getLoggedInUserId(context))
				+ "/" + AppUtils.base64Encode(successUrl) + "/" + AppUtils.base64Encode(failUrl)
				+ "/" + AppUtils.base64Encode(appVersion);
	}


	public static Call<SupportTabBannersPOJO> requestTechnicalSupportInfo(Context context) {

		// Calls getSupportTabBanner with the supportBanners action and returns banner data;
		// requestTechnicalSupport below is the one that calls technicalSupportInfo.
		return AppUtils.createApiService().getSupportTabBanner("supportBanners", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ProSubServicePOJO> requestProSubService2(Context context) {

		return AppUtils.createApiService().requestProSubService("providerService", getLoggedInUserId(context), getAuthToken(context));
	}
	
	public static Call<ProDataPOJO> requestProData2(Context context) {

		return AppUtils.createApiService().requestProData("getProProfileLevelData", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<TicketPOJO> requestTickets(Context context) {

		// Individual and group ticket lists come from the same service method, selected by action
		// name.
		return AppUtils.createApiService().requestGetTickets("getTickets", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<TicketChatPOJO> requestChatTickets(Context context, String ticketId) {

		return AppUtils.createApiService().requestGetChatTickets("getTicketDetails2", getLoggedInUserId(context), getAuthToken(context), ticketId);
	}

	public static Call<TicketPOJO> requestGroupTickets(Context context) {

		return AppUtils.createApiService().requestGetTickets("getTicketsGroup", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<JobDetailPOJO> requestProJobInfo2(Context context) {

		return AppUtils.createApiService().requestProJobInfo("providerJobInfo", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<PreJobImagesPOJO> requestSimplePreJobImages(Context context) {

		return AppUtils.createApiService().requestSimplePreJobImages("imageWorks", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<PreJobImagesPOJO> requestDeleteSimplePreJobImages(Context context, String imageId) {

		return AppUtils.createApiService().requestDeleteSimplePreJobImages("deleteImage", getLoggedInUserId(context), getAuthToken(context), imageId);
	}

	public static MultipartBody.Part buildImagePart(String parameterName, String path) {
		MultipartBody.Part image = null;
		if (!path.isEmpty()) {
			File file = new File(path);
			RequestBody fileImage = RequestBody.create(MediaType.parse("image/*"), file);

			try {
				image = MultipartBody.Part.createFormData(parameterName, URLEncoder.encode(file.getName(), "utf-8"), fileImage);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		return image;
	}

	public static Call<TechnicalSupportInfoPOJO> requestTechnicalSupport(Context context) {
		String token = getAuthToken(context);
		String providerId = getLoggedInUserId(context);
		return AppUtils.createApiService().technicalSupportInfo("technicalSupportInfo", providerId, token);
	}

	public static Call<ReferralPOJO> requestReferral2(Context context, String s) {

		// The s argument is used as the action itself.
		return AppUtils.createApiService().requestReferral(s, getLoggedInUserId(context), getAuthToken(context));
	}


	public static Call<RequestDetailPOJO> requestBookingDetail(Context context, String bookingId) {

		// Booking detail and booking info share requestDetails and differ only in action name.
		return AppUtils.createApiService().requestDetails("bookingDetail", getLoggedInUserId(context), getAuthToken(context), bookingId);
	}

	public static Call<RequestDetailPOJO> requestBookingInfo(Context context, String bookingId) {

		return AppUtils.createApiService().requestDetails("bookingInfo", getLoggedInUserId(context), getAuthToken(context), bookingId);
	}

	public static Call<MessagesPOJO> requestAdminMessages2(Context context, int page) {

		// page is sent as an int. Paging is handled by the server endpoint.
		return AppUtils.createApiService().requestAdminMessages("v2/notifications", page, getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<MessageDetailPOJO> showMessage(Context context, String messageId) {

		// messageId is concatenated into the path without encoding, so it must be a plain path
		// segment.
		return AppUtils.createApiService().showMessage("v2/notifications/" + messageId, getLoggedInUserId(context), getAuthToken(context));
	}

	public static String getApiKey(Context context) {
		return API_KEY;
	}

	/**
	 * The stored session token as the server sent it ("" when logged out).
	 */
	public static String getToken(Context context) {
		// Returns the raw stored token. getAuthToken is the reshaped form that the API calls send.
		return new PrefsStore(context).getString(PREF_TOKEN_ENCODED);
	}

	public static void clearRegisterState(Context context) {
		new PrefsStore(context).putString2(PREF_COME_FROM_REGISTER, "");
	}

	/**
	 * Ticket list types for RequestTickets: broadcast tickets from the company, or the provider's
	 * own tickets.
	 */
	public static String getKhedToProTicketType(Context context) {
		// Returns a fixed type, and the Context is not read.
		return TYPE_GROUP;
	}

	public static String getProToKhedTicketType(Context context) {
		return TYPE_PRO;
	}

	/**
	 * The stored low-wallet flag ("1" low, "0" or "" not).
	 */
	public static String getLowWalletFlag(Context context) {
		return new PrefsStore(context).getString(PREF_LOW_WALLET);
	}

	public static String getEmailStatus(Context context) {
		return new PrefsStore(context).getString(PREF_EMAIL_STATUS);
	}

	public static String getSmsStatus(Context context) {
		return new PrefsStore(context).getString(PREF_SMS_STATUS);
	}

	public static String getAppStatus(Context context) {
		return new PrefsStore(context).getString(PREF_APP_STATUS);
	}

	/**
	 * A null, an empty string and "0" count as no badge. Any other value, such as a ticket id,
	 * counts as set.
	 */
	private static boolean isBadgeSet(String value) {
		return value != null && !value.isEmpty() && !value.equals("0");
	}

	/**
	 * An unread ticket of the provider's own (its id is kept by saveTicketNotification).
	 */
	public static boolean hasProUnread(Context context) {
		return isBadgeSet(new PrefsStore(context).getString(PREF_TICKET_NEW_BADGE));
	}

	/**
	 * An unread ticket of a type other than the provider's and broadcast ones.
	 */
	public static boolean hasProOther(Context context) {
		// The type must be non-null for equals. For example, badge "57" with type "Admin" returns
		// true, while type "Pro" returns false.
		String type = new PrefsStore(context).getString(PREF_TICKET_TYPE);
		return hasProUnread(context) && !type.equals(TYPE_PRO) && !type.equals(TYPE_GROUP);
	}

	public static boolean hasBroadcastUnread(Context context) {
		return isBadgeSet(new PrefsStore(context).getString(PREF_TICKET_GROUP_BADGE));
	}

	/**
	 * "1" while any ticket badge is set, else "0".
	 */
	public static String getTicketCount(Context context) {
		// A flag rather than a count: two unread badges still give "1".
		return hasProUnread(context) || hasBroadcastUnread(context) ? "1" : "0";
	}

	/**
	 * Sets both ticket badges: each takes its own id when given, otherwise count.
	 */
	public static void setTicketCounts(Context context, String count, String proTicketId, String broadcastTicketId) {
		// For example, ("0", "", "") clears both badges, and ("1", "", "88") sets the own badge to
		// "1" and the broadcast badge to "88". Neither id argument may be null, since isEmpty is
		// called on both.
		new PrefsStore(context).putString2(PREF_TICKET_NEW_BADGE, proTicketId.isEmpty() ? count : proTicketId);
		new PrefsStore(context).putString2(PREF_TICKET_GROUP_BADGE, broadcastTicketId.isEmpty() ? count : broadcastTicketId);
	}

	/**
	 * The profile tab shows its warning badge while the account is wallet-less.
	 */
	public static boolean hasProfileBadge(Context context) {
		// The profile badge simply follows isWalletLess.
		return isWalletLess(context);
	}

	/**
	 * Marks that the request lists should reload when shown next.
	 */
	public static void prepareRefresh(Context context) {
		new PrefsStore(context).putString2(PREF_NEEDS_REFRESH, FLAG_ON);
	}

	public static void setReviewCharacterLimit(Context context, int limit) {
		// Stored as an int, unlike most values here, which are strings.
		new PrefsStore(context).putInt2(PREF_LONG_REVIEW, limit);
	}

	// The two calls behind the event-bus screens (see ApiEventHandler); their paths are not named
	// anywhere else in the app.

	public static Call<ProviderStatisticsPOJO> requestProviderStatistics(Context context) {

		// Follows the same pattern as the other authenticated calls: action name, then user id,
		// then the reshaped token.
		return AppUtils.createApiService().requestProviderStatistics("providerStatistics", getLoggedInUserId(context), getAuthToken(context));
	}

	public static Call<ComingServicesPOJO> requestComingServices(Context context) {

		return AppUtils.createApiService().requestComingServices("comingServices", getLoggedInUserId(context), getAuthToken(context));
	}
}
