/*
 * Parses user details: the provider's id, names, phone and city under data, plus an app version
 * and a tutorial.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailPOJO extends BasePOJO
{
	/**
	 * Typed as SplashPOJO.tutorial, so its pages parse with SplashPOJO's keys rather than the page
	 * classes declared in this class, e.g. page_2 reads page_title and string_3.
	 */
	@Expose
	@SerializedName("tutorial")
	public SplashPOJO.tutorial tutorial;

	@Expose
	@SerializedName("app_version")
	public String app_version;

	@Expose
	@SerializedName("data")
	public Data data;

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

	}

	public static class page_2 {

		@Expose
		@SerializedName("title_2")
		public String title_2;
		@Expose
		@SerializedName("string_2")
		public String string_2;
		@Expose
		@SerializedName("btn_2")
		public String btn_2;

	}

	public static class page_3 {

		@Expose
		@SerializedName("title_3")
		public String title_3;
		@Expose
		@SerializedName("string_3")
		public String string_3;
		@Expose
		@SerializedName("btn_3")
		public String btn_3;
		@Expose
		@SerializedName("lets_go")
		public String lets_go;

	}

	public static class tutorial {

		/**
		 * This tutorial class also points to SplashPOJO's page types, so title_2, btn_2 and
		 * lets_go are not read through it.
		 */
		@Expose
		@SerializedName("page_1")
		public SplashPOJO.page_1 page_1;
		@Expose
		@SerializedName("page_2")
		public SplashPOJO.page_2 page_2;
		@Expose
		@SerializedName("page_3")
		public SplashPOJO.page_3 page_3;

	}

	public static class Data {

		/**
		 * The provider_id key fills id.
		 */
		@Expose
		@SerializedName("provider_id")
		public String id;
		@Expose
		@SerializedName("f_name")
		public String f_name;
		@Expose
		@SerializedName("l_name")
		public String l_name;
		@Expose
		@SerializedName("phone")
		public String phone;
		@Expose
		@SerializedName("city_id")
		public String city_id;

	}
}
