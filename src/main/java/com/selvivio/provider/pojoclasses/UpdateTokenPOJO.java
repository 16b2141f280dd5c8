/*
 * Parses the update-token response: a status, booleans for image, business info, summary, old
 * review, certificate and resume, and booking_count and isCompleted as strings.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTokenPOJO extends BasePOJO
{
	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("data")
	public Data data;
	public class Data {

		@Expose
		@SerializedName("image")
		public boolean image;
		/**
		 * business_info is read into jobInfo and resume into resumeImage; every boolean here is
		 * false when its key is absent.
		 */
		@Expose
		@SerializedName("business_info")
		public boolean jobInfo;
		@Expose
		@SerializedName("business_summary")
		public boolean business_summary;
		@Expose
		@SerializedName("old_review")
		public boolean old_review;
		@Expose
		@SerializedName("certificate")
		public boolean certificate;
		@Expose
		@SerializedName("resume")
		public boolean resumeImage;


		@Expose
		@SerializedName("booking_count")
		public String booking_count;
		@Expose
		@SerializedName("isCompleted")
		public String isCompleted;


	}
}
