/*
 * Parses a user's location settings under data: state and city ids and names, radius, zoom and
 * latlng values as strings, and a map url. It also carries a states list keyed by id and name_fa.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class UserLocationPOJO extends BasePOJO
{
	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("data")
	public Data data;

	@Expose
	@SerializedName("states")
	public List<State> states = null;
	public class Data {

		@Expose
		@SerializedName("state_id")
		public String stateId;
		@Expose
		@SerializedName("city_id")
		public String cityId;
		@Expose
		@SerializedName("state_name")
		public String stateName;
		@Expose
		@SerializedName("city_name")
		public String cityName;

		@Expose
		@SerializedName("radius_area")
		public String radius_area;
		@Expose
		@SerializedName("area_zoom")
		public String area_zoom;
		@Expose
		@SerializedName("zoom_location")
		public String zoom_location;
		@Expose
		@SerializedName("latlng_center")
		public String latlng_center;
		@Expose
		@SerializedName("latlng_location")
		public String latlng_location;
		@Expose
		@SerializedName("latlng_city")
		public String latlng_city;

		public Urls urls;
	}
	public class Urls {
		public String map;
	}

	public class State {

		@Expose
		@SerializedName("id")
		public String id;
		/**
		 * name_fa is read into nameFa.
		 */
		@Expose
		@SerializedName("name_fa")
		public String nameFa;

	}

}
