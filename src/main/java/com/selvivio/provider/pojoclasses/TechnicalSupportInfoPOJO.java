/*
 * Parses technical-support data: a banner and a list of subjects, each with FAQs, media, a warning
 * and whether a ticket may be opened.
 */
package com.selvivio.provider.pojoclasses;

import java.util.ArrayList;

public class TechnicalSupportInfoPOJO extends BasePOJO {
    public CustomBannerPOJO banner;
    public ArrayList<Item> data;

    @SuppressWarnings("unused")
    public static class Item {
        public String subject;
        public boolean ticketable;
        public ArrayList<Faq> faqs;
        public ArrayList<Media> media;
        public String warn_message;
        /**
         * Stays false unless the response sets first_ticket.
         */
        public boolean first_ticket=false;
    }

    public class Faq {
        public String question;
        public String answer;
        public String link;
    }

    public class Media {
        public String hint;
        public String thumb;
        public String link;
    }
}
