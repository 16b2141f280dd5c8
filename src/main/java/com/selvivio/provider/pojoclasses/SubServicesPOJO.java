/*
 * Parses a subservices overview: page texts and status, plus a list of subservices with name, id
 * and score as strings, all matched on the Java field names.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class SubServicesPOJO extends BasePOJO {
    public Data data;

    public class Data {
        public String title;
        public String link;
        public String status;
        public String info_text;
        public String warn_description;
        public ArrayList<SubService> services=new ArrayList<>();
    }

    public class SubService {
        public String subservice_name;
        public String score;
        public String subservice_id;
    }
}
