// Stand-in for PersianCalendar (com.mohamadamin:persianmaterialdatetimepicker, not served): a GregorianCalendar that also gives the Jalali (Persian) date.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    private static final int[] GREGORIAN_MONTH_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private static final int[] PERSIAN_MONTH_DAYS = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};

    /** The current date and time. */
    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))[0];
    }

    /** Persian month counted from 0 (Farvardin) to 11 (Esfand), like Calendar.MONTH. */
    public int getPersianMonth() {
        return toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))[1] - 1;
    }

    public int getPersianDay() {
        return toPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))[2];
    }

    /**
     * The Persian date of a Gregorian date (month counted from 1) as "year/month/day", month from
     * 1 and no zero padding, e.g. 2024, 3, 20 gives "1403/1/1".
     */
    public static String toPersianDate(int year, int month, int day) {
        int[] p = toPersian(year, month, day);
        return p[0] + "/" + p[1] + "/" + p[2];
    }

    private static boolean isGregorianLeap(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Gregorian year, month (1-12), day to {year, month (1-12), day} of the Persian calendar.
     * Counts days from 1600-01-01 (= 979-10-11 Persian, 79 days before its new year) and lays them
     * out in 33-year cycles of 12053 days, each made of 4-year groups of 1461 days.
     */
    static int[] toPersian(int gYear, int gMonth, int gDay) {
        int gy = gYear - 1600;
        int gm = gMonth - 1;
        long dayNo = 365L * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400;
        for (int i = 0; i < gm; i++) {
            dayNo += GREGORIAN_MONTH_DAYS[i];
        }
        if (gm > 1 && isGregorianLeap(gYear)) {
            dayNo++;
        }
        dayNo += gDay - 1;

        long jDayNo = dayNo - 79;
        long cycles = jDayNo / 12053;
        jDayNo %= 12053;
        long jy = 979 + 33 * cycles + 4 * (jDayNo / 1461);
        jDayNo %= 1461;
        if (jDayNo >= 366) {
            jy += (jDayNo - 1) / 365;
            jDayNo = (jDayNo - 1) % 365;
        }
        int m = 0;
        while (m < 11 && jDayNo >= PERSIAN_MONTH_DAYS[m]) {
            jDayNo -= PERSIAN_MONTH_DAYS[m];
            m++;
        }
        return new int[] {(int) jy, m + 1, (int) jDayNo + 1};
    }
}
