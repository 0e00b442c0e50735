/*
 * Reads a date from the command line, builds the evaluators on it and prints every field and slide
 * pick of the resulting CurrentSeasonInterpreter. OccasionEvaluatorTest works out the days from
 * Easter and the occasion in its constructor. SesasonEvaluatorTest reads those fields in its own
 * constructor, and the interpreter takes both, so each must be built before the next.
 */
package api;

import org.joda.time.LocalDate;

/**
 * Prints the season of a day and its slides, as the slideshow that calls this library joins the
 * classes. Takes a date as yyyy-MM-dd; today when none is given.
 */
public class Example {
	public static void main(String[] args){
		// LocalDate.parse takes ISO yyyy-MM-dd and throws on anything else. now() uses the JVM's
		// default zone, so near midnight it can differ from the UTC date.
		LocalDate date = args.length > 0 ? LocalDate.parse(args[0]) : LocalDate.now();
		// Only year, month and day pass on, so the zone of the parsed date no longer matters from
		// here.
		CrDateTime today = new CrDateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
		OccasionEvaluatorTest occasion = new OccasionEvaluatorTest(today);
		SesasonEvaluatorTest season = new SesasonEvaluatorTest(occasion);
		CurrentSeasonInterpreter slides = new CurrentSeasonInterpreter(season, occasion);
		System.out.println("Date: " + date);
		// These four are fields read straight off the interpreter; the lines after call its
		// getters.
		System.out.println("Season: " + slides.Season);
		System.out.println("Occasion: " + slides.Ocassion);
		System.out.println("Sunday: " + slides.Sunday);
		System.out.println("LitanySeason: " + slides.LitanySeason);
		System.out.println("getVespersVerseofCymbals: " + slides.getVespersVerseofCymbals());
		System.out.println("getVespersDoxologies: " + slides.getVespersDoxologies());
		System.out.println("getOptionalDoxologies: " + slides.getOptionalDoxologies());
		System.out.println("getVespersPsalmResponse: " + slides.getVespersPsalmResponse());
		System.out.println("getVespersGospel: " + slides.getVespersGospel());
		System.out.println("getVespersGospelResponse: " + slides.getVespersGospelResponse());
		System.out.println("getConclundingHymn: " + slides.getConclundingHymn());
		System.out.println("getMatinsVerseofCymbals: " + slides.getMatinsVerseofCymbals());
		System.out.println("getMatinsDoxologies: " + slides.getMatinsDoxologies());
		System.out.println("getMatinsGospel: " + slides.getMatinsGospel());
		System.out.println("getMatinsGospelResponse: " + slides.getMatinsGospelResponse());
		System.out.println("getTransitionSlide: " + slides.getTransitionSlide());
		System.out.println("get3rdHourPsalms: " + slides.get3rdHourPsalms());
		System.out.println("get6thHourPsalms: " + slides.get6thHourPsalms());
		System.out.println("getAlleluiaOffering: " + slides.getAlleluiaOffering());
		System.out.println("getHymnofCenser: " + slides.getHymnofCenser());
		System.out.println("getHymnInterscessions: " + slides.getHymnInterscessions());
		System.out.println("getPauline: " + slides.getPauline());
		System.out.println("getCatholic: " + slides.getCatholic());
		System.out.println("getPraxis: " + slides.getPraxis());
		System.out.println("getActs: " + slides.getActs());
		System.out.println("getParalexHymns: " + slides.getParalexHymns());
		System.out.println("getAgios: " + slides.getAgios());
		System.out.println("getLiturgyPsalm: " + slides.getLiturgyPsalm());
		System.out.println("getLiturgyGospel: " + slides.getLiturgyGospel());
	}
}
