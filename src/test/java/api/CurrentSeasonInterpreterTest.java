/*
 * Builds the evaluators for a chosen day and checks the paths that CurrentSeasonInterpreter picks,
 * where an empty string means no slide that day. Dates are Gregorian; the comments give their
 * Coptic day where the pick rests on it. The last two tests read real folder listings through
 * dropboxApiHandler, so they need its settings and a server that holds the matching tree.
 */
package api;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The slides of a day, through the classes as Example joins them. The Dropbox listings come from
 * the stand-in that stubs/run starts.
 */
public class CurrentSeasonInterpreterTest {

	/**
	 * Same order as Example: the season evaluator reads the occasion evaluator's fields, and the
	 * interpreter takes both.
	 */
	static CurrentSeasonInterpreter slides(int year, int month, int day){
		OccasionEvaluatorTest occasion = new OccasionEvaluatorTest(new CrDateTime(year, month, day));
		return new CurrentSeasonInterpreter(new SesasonEvaluatorTest(occasion), occasion);
	}

	@Test
	public void vespers(){
		// Thursday Epip 30 has no season or occasion, and its litany season is Waters, hence the
		// Waters conclusion.
		CurrentSeasonInterpreter annual = slides(2026, 8, 6);
		assertEquals("PowerPoints/Annual/VerseOfTheCymbalsStandardVespers.pptx", annual.getVespersVerseofCymbals());
		assertEquals("", annual.getVespersPsalmResponse());
		assertEquals("PowerPoints/Annual/vespersGospelResponseStandard.pptx", annual.getVespersGospelResponse());
		assertEquals("PowerPoints/BackBone/conclusionWaters.pptx", annual.getConclundingHymn());
		// Thout 3, in the New Year period.
		assertEquals("PowerPoints/New Year Period/ConcludingHymnNewYear.pptx", slides(2026, 9, 13).getConclundingHymn());
		// Kiahk: the first two Sundays and the last two have their own gospel responses.
		CurrentSeasonInterpreter kiahk = slides(2026, 12, 20);
		assertEquals("PowerPoints/Nativity Fast/KihakVespersVerseOfCymbals.pptx", kiahk.getVespersVerseofCymbals());
		assertEquals("PowerPoints/Nativity Fast/WeSendYouGreetingsGospelResonse.pptx", kiahk.getVespersGospelResponse());
		// Thursday Kiahk 22 is in the week of Sunday Kiahk 25, "4 4".
		assertEquals("PowerPoints/Nativity Fast/WeExaltYouWorthilyGospelResponse.pptx", slides(2026, 12, 31).getVespersGospelResponse());
		// Hatour 29 also falls in the Nativity fast, yet the 29th pick is expected over the Kiahk
		// one.
		assertEquals("PowerPoints/29th/VerseOfCymbals.pptx", slides(2026, 12, 8).getVespersVerseofCymbals());
		// Pentecost, day 49 after Easter.
		assertEquals("PowerPoints/Holy 50 Days/PsalmResponsePentecost.pptx", slides(2026, 5, 31).getVespersPsalmResponse());
		// Wednesday in the Great Fast. February 3 is in Jonah's fast and expects no verse.
		assertEquals("PowerPoints/Lent/VerseOfCymbalsLent.pptx", slides(2026, 3, 4).getVespersVerseofCymbals());
		assertEquals("", slides(2026, 2, 3).getVespersVerseofCymbals());
	}

	@Test
	public void matins(){
		assertEquals("PowerPoints/Annual/VerseOfTheCymbalsStandardMatins.pptx", slides(2026, 8, 6).getMatinsVerseofCymbals());
		// Thout 1.
		assertEquals(Arrays.asList("PowerPoints/New Year Period/NewYearDoxology.pptx"), slides(2026, 9, 11).getMatinsDoxologies());
		// Hatour 29 again: the list holds only the 29th doxology.
		assertEquals(Arrays.asList("PowerPoints/29th/Doxologies.pptx"), slides(2026, 12, 8).getMatinsDoxologies());
		assertEquals("PowerPoints/29th/GospelResponse.pptx", slides(2026, 12, 8).getMatinsGospelResponse());
		assertEquals("PowerPoints/Holy 50 Days/VespersGospelResponse.pptx", slides(2026, 4, 12).getMatinsGospelResponse());
	}

	@Test
	public void agpeyaAndLiturgy(){
		// Day 39 after Easter. June 1 is day 50, in the Apostles fast, yet it expects the annual
		// transition.
		assertEquals("PowerPoints/Agpeya/50DaysTransition.pptx", slides(2026, 5, 21).getTransitionSlide());
		assertEquals("PowerPoints/Agpeya/AnnualTransition.pptx", slides(2026, 6, 1).getTransitionSlide());
		// Lent weekdays have no alleluia and no censer hymn; its Saturdays and Sundays do.
		CurrentSeasonInterpreter lentWednesday = slides(2026, 3, 4), lentSaturday = slides(2026, 3, 7);
		assertEquals("", lentWednesday.getAlleluiaOffering());
		assertEquals("", lentWednesday.getHymnofCenser());
		assertEquals("PowerPoints/BackBone/AlleluiaTheThoughtOfMan.pptx", lentSaturday.getAlleluiaOffering());
		assertEquals("PowerPoints/BackBone/theGoldenCenser.pptx", lentSaturday.getHymnofCenser());
		// Thursday and Saturday outside any fast: only the Saturday takes the other alleluia and
		// censer hymn.
		CurrentSeasonInterpreter annualThursday = slides(2026, 8, 6), annualSaturday = slides(2026, 8, 8);
		assertEquals("PowerPoints/BackBone/AlleluiaTheThoughtOfMan.pptx", annualThursday.getAlleluiaOffering());
		assertEquals("PowerPoints/BackBone/theGoldenCenser.pptx", annualThursday.getHymnofCenser());
		assertEquals("PowerPoints/BackBone/AlleluiaThisIsTheDay.pptx", annualSaturday.getAlleluiaOffering());
		assertEquals("PowerPoints/BackBone/thisCenser.pptx", annualSaturday.getHymnofCenser());
		assertEquals("PowerPoints/Nativity Fast/Hiten.pptx", slides(2026, 12, 20).getHymnInterscessions());
		// Paoni 13, day 69, in the Apostles fast.
		assertEquals("PowerPoints/ApostlesFast/PraxisResponse.pptx", slides(2026, 6, 20).getPraxis());
		assertEquals("PowerPoints/Holy 50 Days/AcsencionAgios.pptx", slides(2026, 5, 31).getAgios());
	}

	@Test
	public void readingPaths(){
		// The day folder starts with the day of the month minus one (19 for the 20th, 0 for the
		// 1st), and the month folder is spelled Novemeber.
		assertEquals("Readings/2026/12December/19-2026-dec-20/Pauline.pptx", slides(2026, 12, 20).getPauline());
		assertEquals("Readings/2026/03March/4-2026-mar-5/Acts.pptx", slides(2026, 3, 5).getActs());
		assertEquals("Readings/2026/11Novemeber/0-2026-nov-1/LiturgyGospel.pptx", slides(2026, 11, 1).getLiturgyGospel());
	}

	@Test
	public void doxologiesFromDropbox(){
		// Compared as lists, so the order of the listing counts; the optional doxologies and the
		// psalms below are compared as sets.
		assertEquals(Arrays.asList("PowerPoints/BackBone/VespersDoxologiesStMary.pptx", "PowerPoints/Annual/Doxologies/Apostles.pptx",
				"PowerPoints/Annual/Doxologies/ArchangelMichael.pptx", "PowerPoints/Annual/Doxologies/StMark.pptx"), slides(2026, 8, 6).getVespersDoxologies());
		assertEquals("PowerPoints/BackBone/MatinsVirginDoxology.pptx", slides(2026, 8, 6).getMatinsDoxologies().get(0));
		// The Ascension subfolder's files join the Holy 50 Days ones; the subfolder itself is no entry.
		assertEquals(Arrays.asList("PowerPoints/Holy 50 Days/Doxologies/Ascension/Ascension.pptx", "PowerPoints/Holy 50 Days/Doxologies/Ascension/AscensionMatins.pptx",
				"PowerPoints/Holy 50 Days/Doxologies/Pentecost.pptx", "PowerPoints/Holy 50 Days/Doxologies/Resurrection.pptx"), slides(2026, 5, 21).getVespersDoxologies());
		assertEquals(new HashSet<String>(Arrays.asList("PowerPoints/Doxologies/StAbanoub.pptx", "PowerPoints/Doxologies/StAntony.pptx",
				"PowerPoints/Doxologies/StGeorge.pptx")), new HashSet<String>(slides(2026, 8, 6).getOptionalDoxologies()));
	}

	@Test
	public void psalmsAndHymnsFromDropbox(){
		CurrentSeasonInterpreter lent = slides(2026, 3, 4);
		assertEquals(new HashSet<String>(Arrays.asList("PowerPoints/Agpeya/3rd Hour Psalms/Psalm19.pptx", "PowerPoints/Agpeya/3rd Hour Psalms/Psalm22.pptx",
				"PowerPoints/Agpeya/3rd Hour Psalms/Psalm23.pptx")), new HashSet<String>(lent.get3rdHourPsalms()));
		assertEquals(Arrays.asList("PowerPoints/Lent/Paralex Hymns/Ekesmaro.pptx", "PowerPoints/Lent/Paralex Hymns/Lent.pptx"), lent.getParalexHymns());
		// A day with no such hymns expects an empty list, not null.
		assertEquals(0, slides(2026, 8, 6).getParalexHymns().size());
		// A folder that isn't there expects an empty list, not an exception.
		assertEquals(0, lent.getFromDropBox("/PowerPoints/Not There").size());
	}
}
