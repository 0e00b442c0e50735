/*
 * Fixes one UTC midnight from Gregorian year, month and day, and lets callers read that same
 * instant with Gregorian or Coptic fields. DateTime is immutable, so both views always name one
 * day.
 */
package api;

import org.joda.time.DateTime;
import org.joda.time.chrono.CopticChronology;
import org.joda.time.chrono.GregorianChronology;

/**
 * A day, read in the Gregorian calendar or in the Coptic one.
 */
public class CrDateTime {
	private DateTime date;

	public CrDateTime(int year, int month, int day){
		// Out-of-range fields, such as day 31 of April, make Joda throw here.
		date = new DateTime(year, month, day, 0, 0, GregorianChronology.getInstanceUTC());
	}

	public int getYear(){
		return date.getYear();
	}

	public int getMonthOfYear(){
		return date.getMonthOfYear();
	}

	public int getDayOfMonth(){
		return date.getDayOfMonth();
	}

	public DateTime asGregorianDate(){
		return date;
	}

	public DateTime asCopticDate(){
		return date.withChronology(CopticChronology.getInstanceUTC());
	}
}
