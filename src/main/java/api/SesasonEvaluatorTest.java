/*
 * Turns the occasion evaluator's Easter distance and the Coptic date of its day into three labels,
 * all set once in the constructor: the season, the week's Sunday as week-of-month and month, and
 * the litany season. The Easter-based seasons are tested before the fixed Coptic ranges, so they
 * win where both could apply.
 */
package api;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Works out the season of the church year, the Sunday of the Coptic month and the litany season
 * of the day that its OccasionEvaluatorTest holds.
 */
public class SesasonEvaluatorTest {
	public OccasionEvaluatorTest eval;
	public String Season;
	public String Occasion;
	public String SundayFinal;
	public String LitanySeason;

	public SesasonEvaluatorTest(OccasionEvaluatorTest eval){
		this.eval = eval;
		this.Occasion = eval.Occasion;
		int fromEaster = eval.daysFromEaster;
		DateTime coptic = eval.today.asCopticDate();
		// Coptic month and day as one number, Hatour 16 being 316.
		int monthDay = coptic.getMonthOfYear() * 100 + coptic.getDayOfMonth();
		// fromEaster counts from the Easter of the Gregorian year, so January days are far
		// negative and December days far positive.
		if(fromEaster >= -69 && fromEaster <= -67)
			Season = "IN JONAHS FAST";
		else if(fromEaster >= -55 && fromEaster < 0)
			Season = "IN GREAT FAST";
		else if(fromEaster >= 0 && fromEaster < 39)
			Season = "IN HOLY 50 DAYS - FIRST 40 DAYS";
		else if(fromEaster >= 39 && fromEaster <= 49)
			Season = "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION";
		// The fast starts in Bashans or Paoni, after Pentecost, and ends on Epip 4.
		else if(fromEaster > 49 && monthDay >= 900 && monthDay <= 1104)
			Season = "IN APOSTLES FAST";
		else if(monthDay >= 316 && monthDay <= 428)
			Season = "IN NATIVITY FAST";
		else if(monthDay >= 101 && monthDay <= 116)
			Season = "IN NEW YEAR PERIOD";
		else
			Season = "ANNUAL";

		// The Sunday that ends the day's Monday-to-Sunday week.
		DateTime sunday = coptic.plusDays(DateTimeConstants.SUNDAY - coptic.getDayOfWeek());
		// Week number is (day - 1) / 7 + 1, so days 29 and 30 give 5. Sunday Kiahk 11 gives "2 4".
		SundayFinal = ((sunday.getDayOfMonth() - 1) / 7 + 1) + " " + sunday.getMonthOfYear();

		// Nasie days, 1301 to 1306, fall in Waters.
		if(monthDay >= 1012 || monthDay <= 209)
			LitanySeason = "Waters";
		else if(monthDay <= 510)
			LitanySeason = "Seeds";
		else
			LitanySeason = "Air";
	}
}
