/*
 * Model for a document form: header texts and two flags under data, then sections that may each
 * carry an input and a button. No field is annotated, so under Gson's default naming each maps to
 * a JSON key spelled like the field.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class DocumentDataPOJO extends BasePOJO {

    public Data data;

    public static class Data {
        public String message;
        public String pro_type;
        public String header_title;
        public String header_description;
        public String subject_steps;
        public String footer;
        public boolean blue_check;
        /**
         * Plain booleans, so blue_check and editable read as false when the source omits them.
         */
        public boolean editable;
        public ArrayList<Section> sections;
    }


    public class Section {
        public String title;
        public String image_sample;
        public String text_center;
        public String text_bottom;

        public  String description;
        public Input input;
        public Button button;
    }


    public static class Input {

        public String name;
        public String type;
        public String value;
        public String placeholder;
        public boolean required;
    }

    public static class Button {
        public String label;
        public String url;
    }
}
