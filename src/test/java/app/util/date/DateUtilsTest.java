/*
 * Checks DateUtils. Zodiac signs are read from slash and dash dates, and a wrong separator or
 * month gives an empty result. Parsing gives seconds, or 0 for text it cannot read. Minutes print
 * as a clock.
 */
package app.util.date;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void zodiacChangesOnTheSignsFirstDayAndWrapsAtTheYearsEnd() {
        // January 19 and 20 check the change to the next sign on that sign's first day.
        assertEquals("摩羯座", DateUtils.getZodiacSlash("2000/01/19"));
        assertEquals("水瓶座", DateUtils.getZodiacSlash("2000/01/20"));
        // December 21 and 22 check the change that wraps at the year's end.
        assertEquals("射手座", DateUtils.getZodiacDash("1990-12-21"));
        assertEquals("摩羯座", DateUtils.getZodiacDash("1990-12-22"));
        assertEquals("", DateUtils.getZodiacDash("1990/12/22"));
        assertEquals("", DateUtils.getZodiacSlash("2000/13/01"));
    }

    @Test
    public void parsingGivesSecondsOrZeroAndMinutesPrintAsAClock() {
        long seconds = DateUtils.parseSlashDateToSeconds("2020/03/04");
        // Parsing gives seconds, so the value is multiplied by 1000 before formatTimestamp. Below,
        // 75 minutes print as 01:15.
        assertEquals("2020-03-04", DateUtils.formatTimestamp(seconds * 1000, "yyyy-MM-dd"));
        assertEquals(0, DateUtils.parseToSeconds("not a date", "yyyy/MM/dd"));
        assertEquals("01:15", DateUtils.formatMinutesAsClock(75));
    }
}
