/*
 * Parses a states list in which each State wraps only one City under the capitalised key City,
 * whose name_fa value is read into cityName.
 */
package com.selvivio.provider.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesPOJO extends BasePOJO
{
	@Expose
    @SerializedName("states")
    public List<State> states = null;

	public class City {

		@Expose
        @SerializedName("id")
        public String id;
		@Expose
        @SerializedName("name_fa")
        public String cityName;

    }


	public class State {



		@Expose
        @SerializedName("City")
        public City city;


    }

}
