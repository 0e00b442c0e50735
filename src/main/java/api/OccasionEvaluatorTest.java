/*
 * Finds the Coptic Easter of today's Gregorian year and stores today's distance from it. It then
 * names an occasion from that distance and from today's Coptic date; SesasonEvaluatorTest reads
 * both fields.
 */
package api;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.chrono.JulianChronology;

/**
 * Works out the occasion of a day: Pentecost, the monthly feast of the 29th, or none.
 */
public class OccasionEvaluatorTest {
	public CrDateTime today;
	/** Days from the Coptic Easter of today's year to today, negative before it. */
	public int daysFromEaster;
	public String Occasion;

	public OccasionEvaluatorTest(CrDateTime today){
		this.today = today;
		// The Alexandrian Easter falls on a Julian-calendar date; both instants are UTC midnights.
		int year = today.getYear();
		// For 2026: d = 3, e = 5, d + e + 114 = 122, giving Julian March 30, which is Gregorian
		// April 12. e's sum is at least 5, so it is never negative.
		int d = (19 * (year % 19) + 15) % 30;
		int e = (2 * (year % 4) + 4 * (year % 7) - d + 34) % 7;
		DateTime easter = new DateTime(year, (d + e + 114) / 31, (d + e + 114) % 31 + 1, 0, 0, JulianChronology.getInstanceUTC());
		daysFromEaster = Days.daysBetween(easter, today.asGregorianDate()).getDays();
		DateTime coptic = today.asCopticDate();
		// Pentecost is tested first, so it wins if it falls on a 29th.
		if(daysFromEaster == 49)
			Occasion = "PENTECOST_FEAST";
		// Tobi and Amshir have no monthly feast of the 29th.
		else if(coptic.getDayOfMonth() == 29 && coptic.getMonthOfYear() != 5 && coptic.getMonthOfYear() != 6)
			Occasion = "29TH_OF_COPTIC_MONTH";
		else
			Occasion = "NONE";
	}
}
