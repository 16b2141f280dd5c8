/*
 * Holds the service-details response as Gson parses it. Every JSON key is fixed by
 * @SerializedName, so the Java field names can change without affecting parsing. The top level
 * carries response and mesg itself rather than inheriting them. Its data nests questions with
 * their options, several pricing tables, time slots and saved addresses. Nearly all values, prices
 * and ids included, arrive as strings, so callers parse numbers themselves.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailsPOJO
{
	@SerializedName("response")
	public String response;
	@SerializedName("mesg")
	public String mesg;
	@SerializedName("data")
	public Data data;

	/**
	 * One selectable answer of a question; price stays a string exactly as the server sends it.
	 */
	public static class Options {

		@SerializedName("id")
		public String id;
		@SerializedName("item_name")
		public String item_name;
		@SerializedName("price")
		public String price;


	}

	public static class Questions {

		@SerializedName("id")
		public String id;
		@SerializedName("que_type")
		public String que_type;
		@SerializedName("question")
		public String question;
		@SerializedName("created")
		public String created;
		@SerializedName("modified")
		public String modified;
		@SerializedName("options")
		public List<Options> options;

	}

	public static class Pricing {

		@SerializedName("id")
		public String id;
		@SerializedName("question_id")
		public String question_id;
		@SerializedName("item_name")
		public String item_name;
		@SerializedName("price")
		public String price;
		/**
		 * Unlike Questions.options, which is parsed into a list, this options value stays one raw
		 * string.
		 */
		@SerializedName("options")
		public String options;
		@SerializedName("created")
		public String created;
		@SerializedName("modified")
		public String modified;
	}

	public static class Slot {

		@SerializedName("id")
		public String id;
		@SerializedName("slot_id")
		public String slot_id;
		@SerializedName("timing")
		public String timing;


	}

	/**
	 * Adds a wrapper level: each element of Data.timings holds its own slot list, so reading a
	 * slot takes two list hops, e.g. timings.get(0).slot.get(0).timing.
	 */
	public static class Timings {

		@SerializedName("slot")
		public List<Slot> slot = null;


	}

	public static class Type1_Pricing {

		@SerializedName("id")
		public String id;
		@SerializedName("q_id")
		public String q_id;
		@SerializedName("answer")
		public String male;
		@SerializedName("answer_w")
		public String female;
		@SerializedName("subservice_id")
		public String subservice_id;
		@SerializedName("hours")
		public String hours;
	}

	public static class Type1_independent {

		@SerializedName("id")
		public String id;
		@SerializedName("question_id")
		public String question_id;
		@SerializedName("item_name")
		public String item_name;
		/**
		 * Here the price key fills male, while answer_w fills female as in Type1_Pricing.
		 */
		@SerializedName("price")
		public String male;
		@SerializedName("answer_w")
		public String female;
		@SerializedName("options")
		public String options;
		@SerializedName("created")
		public String created;
		@SerializedName("modified")
		public String modified;

	}

	public static class Type2_Pricing {

		@SerializedName("id")
		public String id;
		@SerializedName("val")
		public String val;
		/**
		 * The key is Pricing with a capital P, matching the server's key rather than the
		 * lower-case style used elsewhere.
		 */
		@SerializedName("Pricing")
		public List<Pricing> Pricing = null;


	}

	public static class Address {

		@SerializedName("id")
		public String id;
		@SerializedName("user_id")
		public String user_id;
		@SerializedName("address")
		public String address;
		@SerializedName("city")
		public String city;
		@SerializedName("sub_district")
		public String sub_district;
		@SerializedName("created")
		public String created;
		@SerializedName("modified")
		public String modified;

		/**
		 * These setters let the app fill an Address by hand; each only assigns its field and
		 * returns nothing, so calls cannot be chained.
		 */
		public void setAddress(String address) {
			this.address = address;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCreated(String created) {
			this.created = created;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setModified(String modified) {
			this.modified = modified;
		}

		public void setSub_district(String sub_district) {
			this.sub_district = sub_district;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}

	/**
	 * Lists whose key is absent stay null, so callers check each one before iterating.
	 */
	public static class Data {

		@SerializedName("servertime")
		public String servertime;
		@SerializedName("timings")
		public List<Timings> timings = null;
		@SerializedName("Questions")
		public List<Questions> Questions;
		@SerializedName("Type1_Pricing")
		public List<Type1_Pricing> Type1_Pricing;
		@SerializedName("Type1_independent")
		public List<Type1_independent> Type1_independent;
		@SerializedName("Type2_Pricing")
		public List<Type2_Pricing> Type2_Pricing;
		@SerializedName("address")
		public List<Address> address;
		@SerializedName("Service_type")
		public String Service_type;
		@SerializedName("faq_data")
		public String faq_data;
		@SerializedName("serverDate")
		public String serverDate;
		@SerializedName("s_detail")
		public String s_detail;
	}
}
