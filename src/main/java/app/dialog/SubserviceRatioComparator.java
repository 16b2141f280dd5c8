/*
 * Orders subservices by the text form of their ratio, putting the second argument's text first, so
 * a sort yields descending text order.
 */
package app.dialog;

import com.selvivio.provider.pojoclasses.SubCatPOJO;

import java.util.Comparator;

public class SubserviceRatioComparator implements Comparator<SubCatPOJO.Subservice> {
    @Override
    public int compare(SubCatPOJO.Subservice s1, SubCatPOJO.Subservice s2) {
        String s1Name = String.valueOf(s2.ratio);
        String s2Name = String.valueOf(s1.ratio);

        return s1Name.compareTo(s2Name);
    }

}
