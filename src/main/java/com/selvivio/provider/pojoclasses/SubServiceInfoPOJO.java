/*
 * Parses one subservice's info: a title, a top flag, last month's status and a list of items. Each
 * item's num and target pass through formatServerNumbers when read through their getters. No field
 * carries @SerializedName, so JSON keys must match the Java names.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class SubServiceInfoPOJO extends BasePOJO {
    public Data data;

    public class Data {
        public String title;
        public boolean is_top;
        public String preMonthStatus;
        public String preMonthTitle;
        public ArrayList<Item> items=new ArrayList<>();
    }

    public class Item {
        public String name; // star/quote/blue_check/comment
        public String description;
        public String title;
        public float percent;
        public String completedTitle;

        // Normalizes a server value: booleans become 0/1, decimals are truncated to one place
        private String formatServerNumbers(String input) {
            String result;
            if (input == null) {
                result = "0";
            } else if (input.equals("false"))
                result = "0";
            else if (input.equals("true"))
                result = "1";
            else if (input.contains(".0"))
                result = (int) Float.parseFloat(input) + "";
            else if (input.isEmpty())
                result = input;
            else if (!input.contains("."))
                result = input;
            else {
                // The int cast truncates toward zero: 3.47 becomes 34 and then 3.4, and -3.47
                // becomes -34 and then -3.4.
                float roundedFloat = (int) (Float.parseFloat(input) * 10);
                roundedFloat = roundedFloat / 10;
                result = roundedFloat + "";
            }
            return result;
        }

        public String num;
        public String getNum() {
            return formatServerNumbers(num);
        }

        public String target;
        public String getTarget() {
            return formatServerNumbers(target);
        }

        public String getFaName() {
            // name must not be null, since a switch on a null String throws NullPointerException;
            // any name other than the four cases is returned unchanged.
            switch (name) {
                case "star":
                    return "\u0627\u0645\u062a\u06cc\u0627\u0632";
                case "quote":
                    return "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u200c\u0647\u0627";
                case "blue_check":
                    return "\u0646\u0645\u0627\u062f \u0622\u0628\u06cc";
                case "comment":
                    return "\u0646\u0638\u0631\u0627\u062a";
            }
            return name;
        }
    }
}
