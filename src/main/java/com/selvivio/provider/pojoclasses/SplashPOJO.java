/*
 * Holds the splash or startup response that Gson fills from JSON, on top of the common fields of
 * BasePOJO. It carries app version and force-update flags, share and referral texts, a three-page
 * tutorial, push-notification settings and an update_target TargetPOJO. Fields with
 * @SerializedName take that key. Fields without it are matched by their own Java name, so renaming
 * those changes what is parsed.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SplashPOJO extends BasePOJO
{
	@Expose
	@SerializedName("msg")
	public String msg;

	@Expose
	@SerializedName("events")
	public String events;

	@Expose
	@SerializedName("msg_pro")
	public String msg_pro;

	@Expose
	@SerializedName("app_version_pro")
	public String app_version_pro;

	@Expose
	@SerializedName("check_melli_number")
	public boolean check_melli_number;

	/**
	 * The check_wallet key is read into isWalletLess as a string; "0" stays when the key is
	 * absent.
	 */
	@Expose
	@SerializedName("check_wallet")
	public String isWalletLess = "0";

	@Expose
	@SerializedName("proType")
	public String proType;

	@Expose
	@SerializedName("provider_force_update")
	public boolean isForceUpdate;

	@Expose
	@SerializedName("tutorial")
	public tutorial tutorial;

	/**
	 * Both flags start true, so a response that omits them leaves them enabled, unlike
	 * isForceUpdate, which falls back to false.
	 */
	@Expose
	@SerializedName("is_show_record")
	public boolean is_show_record = true;

	@Expose
	@SerializedName("isReDirectMarket")
	public boolean isReDirectMarket = true;

	@Expose
	@SerializedName("share_msg_pro_1")
	public String share_msg_pro_1;

	@Expose
	@SerializedName("share_msg_pro_2")
	public String share_msg_pro_2;

	@Expose
	@SerializedName("referal_link_pro")
	public String referal_link_pro;

	@Expose
	@SerializedName("share_msg_1")
	public String share_msg_1;

	@Expose
	@SerializedName("share_msg_2")
	public String share_msg_2;

	@SerializedName("referal_link")
	public String referal_link;
	@Expose
	@SerializedName("whats_new")
	public String whats_new;
	/**
	 * These four carry neither annotation and are matched on their exact names, e.g. the key
	 * push_notification_drivers.
	 */
	public String ticket_url;
	public PushNotificationDrivers push_notification_drivers;
	public String latest_update_file;
	public TargetPOJO update_target;

	public static class page_1 {

		@Expose
		@SerializedName("title_1")
		public String title_1;
		@Expose
		@SerializedName("object_1")
		public List<String> object_1;
		@Expose
		@SerializedName("btn_1")
		public String btn_1;
		@Expose
		@SerializedName("pay_title")
		public String pay_title;

	}

	public static class page_2 {

		@Expose
		@SerializedName("page_title")
		public String page_title;
		@Expose
		@SerializedName("string_3")
		public String string_3;


	}

	public static class page_3 {

		@Expose
		@SerializedName("desc_1")
		public String desc_1;
		@Expose
		@SerializedName("desc_2")
		public String desc_2;
		@Expose
		@SerializedName("desc_3")
		public String desc_3;
		@Expose
		@SerializedName("title_4")
		public String title_4;
		@Expose
		@SerializedName("btn_3")
		public String btn_3;
		@Expose
		@SerializedName("lets_go_2")
		public String lets_go_2;
		@Expose
		@SerializedName("cause_title")
		public String cause_title;


	}

	public static class tutorial {

		@Expose
		@SerializedName("page_1")
		public page_1 page_1;
		@Expose
		@SerializedName("page_2")
		public page_2 page_2;
		@Expose
		@SerializedName("page_3")
		public page_3 page_3;


	}

	/**
	 * The Fcm fields are likewise matched by name, so the JSON uses keys such as gcm_sender_id
	 * inside a firebase object.
	 */
	public static class PushNotificationDrivers {
		public Fcm firebase;

		public static class Fcm {
			public String application_id;
			public String app_name;
			public String api_key;
			public String project_id;
			public String gcm_sender_id;
		}
	}
}
