/*
 * Checks the Easter date, season, occasion, Sunday and litany rules of OccasionEvaluatorTest and
 * SesasonEvaluatorTest at the edges of each range, mostly one day inside and one outside. These
 * constructors make no network calls.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of the evaluators that the slide picks rest on.
 */
public class SeasonRulesTest {

	static SesasonEvaluatorTest evaluate(int year, int month, int day){
		return new SesasonEvaluatorTest(new OccasionEvaluatorTest(new CrDateTime(year, month, day)));
	}

	static void assertSeason(String season, int year, int month, int day){
		// The date leads the failure message, so a failed edge names its day.
		assertEquals(year + "-" + month + "-" + day, season, evaluate(year, month, day).Season);
	}

	@Test
	public void easterIsTheCopticOne(){
		assertEquals(0, evaluate(2026, 4, 12).eval.daysFromEaster);
		// 2027: d = 22, e = 6, sum 142, Julian April 19, Gregorian May 2. 2028: d = 11, e = 1, sum
		// 126, Julian April 3, Gregorian April 16.
		assertEquals(0, evaluate(2027, 5, 2).eval.daysFromEaster);
		assertEquals(0, evaluate(2028, 4, 16).eval.daysFromEaster);
	}

	@Test
	public void seasonsFromEaster(){
		// Easter 2026 is April 12.
		assertSeason("ANNUAL", 2026, 2, 1);
		assertSeason("IN JONAHS FAST", 2026, 2, 2);
		assertSeason("IN JONAHS FAST", 2026, 2, 4);
		assertSeason("ANNUAL", 2026, 2, 5);
		// Days -56 and -55: the Great Fast starts at -55.
		assertSeason("ANNUAL", 2026, 2, 15);
		assertSeason("IN GREAT FAST", 2026, 2, 16);
		assertSeason("IN GREAT FAST", 2026, 4, 11);
		assertSeason("IN HOLY 50 DAYS - FIRST 40 DAYS", 2026, 4, 12);
		// Days 38 and 39 split the Holy 50 Days.
		assertSeason("IN HOLY 50 DAYS - FIRST 40 DAYS", 2026, 5, 20);
		assertSeason("IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION", 2026, 5, 21);
		assertSeason("IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION", 2026, 5, 31);
		// Day 50, Bashans 24, monthDay 924.
		assertSeason("IN APOSTLES FAST", 2026, 6, 1);
		// Epip 4
		assertSeason("IN APOSTLES FAST", 2026, 7, 11);
		// Epip 5, monthDay 1105, past the fast's end.
		assertSeason("ANNUAL", 2026, 7, 12);
	}

	@Test
	public void seasonsOfTheCopticYear(){
		// Thout 1 to 16, then Hatour 16 to Kiahk 28
		assertSeason("ANNUAL", 2026, 9, 10);
		assertSeason("IN NEW YEAR PERIOD", 2026, 9, 11);
		assertSeason("IN NEW YEAR PERIOD", 2026, 9, 26);
		assertSeason("ANNUAL", 2026, 9, 27);
		assertSeason("ANNUAL", 2026, 11, 24);
		assertSeason("IN NATIVITY FAST", 2026, 11, 25);
		// Kiahk 28 is monthDay 428. It is day -116 from Easter 2027, outside every Easter range,
		// so the Coptic ranges decide.
		assertSeason("IN NATIVITY FAST", 2027, 1, 6);
		assertSeason("ANNUAL", 2027, 1, 7);
	}

	@Test
	public void occasions(){
		assertEquals("PENTECOST_FEAST", evaluate(2026, 5, 31).Occasion);
		// Hatour 29 is a monthly feast; Tobi 29 and Amshir 29 are not.
		assertTrue(evaluate(2026, 12, 8).Occasion.contains("29"));
		// Tobi 29, Amshir 29 and Hatour 30.
		for(String other : new String[]{evaluate(2026, 2, 6).Occasion, evaluate(2026, 3, 8).Occasion, evaluate(2026, 12, 9).Occasion}){
			assertFalse(other.contains("29"));
			assertFalse(other.equals("PENTECOST_FEAST"));
		}
	}

	@Test
	public void sundayOfTheCopticMonth(){
		// Sunday 2026-12-20 is Kiahk 11, and ends the week from Monday 2026-12-14.
		assertEquals("2 4", evaluate(2026, 12, 20).SundayFinal);
		// Monday: plusDays(7 - 1) reaches Sunday December 20.
		assertEquals("2 4", evaluate(2026, 12, 14).SundayFinal);
		assertEquals("3 4", evaluate(2026, 12, 21).SundayFinal);
		// Thursday Kiahk 29 is in the week that ends on Sunday Tobi 2.
		assertEquals("1 5", evaluate(2027, 1, 7).SundayFinal);
		// Sunday Tobi 30
		assertEquals("5 5", evaluate(2027, 2, 7).SundayFinal);
	}

	@Test
	public void litanySeasons(){
		// Paoni 11 and 12, Paopi 9 and 10, Tobi 10 and 11
		assertEquals("Air", evaluate(2026, 6, 18).LitanySeason);
		assertEquals("Waters", evaluate(2026, 6, 19).LitanySeason);
		// Thout 1 is monthDay 101, at most 209, so Waters.
		assertEquals("Waters", evaluate(2026, 9, 11).LitanySeason);
		assertEquals("Waters", evaluate(2026, 10, 19).LitanySeason);
		assertEquals("Seeds", evaluate(2026, 10, 20).LitanySeason);
		assertEquals("Seeds", evaluate(2027, 1, 18).LitanySeason);
		assertEquals("Air", evaluate(2027, 1, 19).LitanySeason);
	}
}
