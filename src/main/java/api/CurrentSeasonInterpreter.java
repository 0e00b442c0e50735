/*
 * Maps a date's liturgical context to presentation file paths for Vespers, Matins, the Agpeya
 * hours and the Liturgy. The constructor copies the occasion, season, Sunday label and litany
 * season from a SesasonEvaluatorTest. It also precomputes a padded month, a month name and a day
 * value from the evaluator's date, and the getters work from these fields. Hymn getters pick a
 * path by testing, in a fixed order, an occasion containing "29", then the Coptic month, then an
 * exact match on the season string. Reading getters build a dated folder path, and list getters
 * fetch folder contents through dropboxApiHandler.getList, usually sorting the result.
 */
package api;

import com.dropbox.core.DbxException;
import org.joda.time.DateTimeConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The fields are public and set once in the constructor. Season and LitanySeason feed String
 * switches, so a null in either makes those getters throw NullPointerException.
 */
public class CurrentSeasonInterpreter {
	public String Ocassion;
	public String Season;
	public String Sunday;
	public CrDateTime cr;
	public int month;
	public String monthString;
	public String monthFullName;
	public int day;
	public String LitanySeason;

	/**
	 * Inside this constructor the parameter Season shadows the field, so each right-hand Season.x
	 * reads from the evaluator argument, not from this object.
	 */
	public CurrentSeasonInterpreter(SesasonEvaluatorTest Season, OccasionEvaluatorTest Occassion){
		this.Ocassion = Season.Occasion;
		this.Season = Season.Season;
		this.Sunday = Season.SundayFinal;
		this.cr = Season.eval.today;
		this.month = cr.getMonthOfYear();
		// Pads the month to two digits, so 3 becomes "03" while 11 stays "11"; the reading paths
		// use it as the prefix of the month folder.
		monthString = Integer.toString(month);
		if(month < 10){
			monthString = "0" + monthString;
		}
		monthFullName = "";
		// A month outside 1 to 12 leaves the name empty, and the reading-path getters then throw
		// StringIndexOutOfBoundsException on substring(0, 3).
		switch(month){
			case 1: monthFullName = "January"; break;
			case 2: monthFullName = "February"; break;
			case 3: monthFullName = "March"; break;
			case 4: monthFullName = "April"; break;
			case 5: monthFullName = "May"; break;
			case 6: monthFullName = "June"; break;
			case 7: monthFullName = "July"; break;
			case 8: monthFullName = "August"; break;
			case 9: monthFullName = "September"; break;
			case 10: monthFullName = "October"; break;
			case 11: monthFullName = "Novemeber"; break;
			case 12: monthFullName = "December"; break;
		}
		// Stored one below the calendar day. The reading paths use it as the folder's leading
		// number next to the real day, so 5 March 2023 yields the folder "4-2023-mar-5".
		day = cr.getDayOfMonth()-1;
		this.LitanySeason = Season.LitanySeason;
	}

	public String getVespersVerseofCymbals(){
		// An occasion containing "29" wins over the Coptic-month test, which in turn wins over the
		// season switch.
		if(Ocassion.contains("29"))
			return "PowerPoints/29th/VerseOfCymbals.pptx";
		// Coptic month 4 is the Nativity Fast month
		else if(cr.asCopticDate().getMonthOfYear() == 4){
			return "PowerPoints/Nativity Fast/KihakVespersVerseOfCymbals.pptx";
		}
		else{
			// The switch matches whole strings exactly, so the plain and trailing-space spellings
			// of the New Year period are listed as separate labels.
			switch(Season){
				case "IN GREAT FAST":
					return "PowerPoints/Lent/VerseOfCymbalsLent.pptx";
				case "IN NEW YEAR PERIOD":
				case "IN NEW YEAR PERIOD ":
					return "PowerPoints/New Year Period/NewYearVerseOfCymbals.pptx";
				case "IN JONAHS FAST": 
					return "";
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": 
					return "PowerPoints/Holy 50 Days/VerseOfCymbalsAscension.pptx";
				case "IN HOLY 50 DAYS - FIRST 40 DAYS":
					return "PowerPoints/Holy 50 Days/VerseOfCymbals40Days.pptx";
				default:
					return "PowerPoints/Annual/VerseOfTheCymbalsStandardVespers.pptx";
				}
			}
	}

	/**
	 * Returns a fresh list on each call. The "29" occasion gives one fixed file, and the other
	 * cases list a remote folder and sort the names alphabetically.
	 */
	public ArrayList<String> getVespersDoxologies(){
		ArrayList<String> answer = new ArrayList<String>();
		if(Ocassion.contains("29")){
			answer.add("PowerPoints/29th/Doxologies.pptx");
			return answer;
		}
		else if(cr.asCopticDate().getMonthOfYear() == 4){
			answer = getFromDropBox("/PowerPoints/Nativity Fast/Doxologies");
			Collections.sort(answer);
			return answer;
		}
		else{
			switch(Season){
				case "IN HOLY 50 DAYS - FIRST 40 DAYS": {
					answer = getFromDropBox("/PowerPoints/Holy 50 Days/Doxologies");
					Collections.sort(answer);
					return answer;
				}
				// Combines the Ascension subfolder with the general 50-day folder before sorting.
				// If the first listing throws, the empty list made above is returned; if only the
				// second throws, only the Ascension entries are returned.
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":{
					try {
						answer = dropboxApiHandler.getList("/PowerPoints/Holy 50 Days/Doxologies/Ascension");
						for(String  s: dropboxApiHandler.getList("/PowerPoints/Holy 50 Days/Doxologies")){
							answer.add(s);
						}
					} catch (IOException | DbxException e) {
						e.printStackTrace();
					}
					Collections.sort(answer);
					return answer;
				}
				case "IN GREAT FAST": {
					answer.add("PowerPoints/Lent/LentDoxology.pptx");
					return answer;
				}
				// Only the spelling without a trailing space is matched here, so "IN NEW YEAR
				// PERIOD " reaches the default branch.
				case "IN NEW YEAR PERIOD":{
					answer.add("PowerPoints/New Year Period/NewYearDoxology.pptx");
					return answer;
				}
				default: {
					answer = getFromDropBox("/PowerPoints/Annual/Doxologies");
					Collections.sort(answer);
					// Inserted after sorting, so the St Mary doxology stays first, ahead of the
					// alphabetically ordered folder entries.
					answer.add(0, "PowerPoints/BackBone/VespersDoxologiesStMary.pptx");
					return answer;
				}
			}
		}
	}
	
	/**
	 * Lists the general doxology folder without sorting, unlike the seasonal lists above.
	 */
	public ArrayList<String> getOptionalDoxologies(){
		return getFromDropBox("/PowerPoints/Doxologies");
	}
	
	/**
	 * On IOException or DbxException the stack trace is printed and an empty list is returned.
	 */
	public ArrayList<String> getFromDropBox(String path){
		try {
			return dropboxApiHandler.getList(path);
		} catch (IOException | DbxException e) {
			e.printStackTrace();
		}
		return new ArrayList<String>();
	}

	/**
	 * Every reading path follows one pattern: the year, then the padded month number joined to the
	 * month name, then a folder named from the day minus one, the year, the lowercase three-letter
	 * month and the day. For 5 March 2023 this gives "Readings/2023/03March/4-2023-mar-5/Vespers
	 * Gospel.pptx".
	 */
	public String getVespersGospel(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/Vespers Gospel.pptx";
	}

	/**
	 * Here the second check is an exact match on the PENTECOST_FEAST occasion rather than the
	 * Coptic month, and any season not listed gets an empty string.
	 */
	public String getVespersPsalmResponse(){
		if(Ocassion.contains("29"))
			return "PowerPoints/29th/PsalmResponse.pptx";
		else if(Ocassion.equals("PENTECOST_FEAST"))
			return "PowerPoints/Holy 50 Days/PsalmResponsePentecost.pptx";
		else{
			switch(Season){
				case "IN NEW YEAR PERIOD":
				case "IN NEW YEAR PERIOD ":
					return "PowerPoints/New Year Period/PsalmResponse.pptx";
				case "IN JONAHS FAST": 
					return "";
				case "IN HOLY 50 DAYS - FIRST 40 DAYS": 
					return "PowerPoints/Holy 50 Days/PsalmResponse40Days.pptx";
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": 
					return "PowerPoints/Holy 50 Days/PsalmResponse10Days.pptx";
				default:
					return "";
			}
		}
	}

	public String getVespersGospelResponse(){

		if(cr.asCopticDate().getMonthOfYear() == 4){
				// The first space-separated token of Sunday is taken as the Sunday number. "1" or
				// "2" picks one response, "3" or "4" picks the other, and any other token falls
				// through to the checks below.
				if(Sunday.split(" ")[0].equals("1") || Sunday.split(" ")[0].equals("2")){
					return "PowerPoints/Nativity Fast/WeSendYouGreetingsGospelResonse.pptx";
				}
				else if(Sunday.split(" ")[0].equals("3") || Sunday.split(" ")[0].equals("4")){
					return "PowerPoints/Nativity Fast/WeExaltYouWorthilyGospelResponse.pptx";
				}
			}
		// Reached for every date outside Coptic month 4, and within that month when the Sunday
		// token is not 1 to 4.
		if(Ocassion.contains("29")) return "PowerPoints/29th/GospelResponse.pptx";
		else{
			switch(Season){
			case "IN GREAT FAST": return "PowerPoints/Lent/GospelResponseLent.pptx";
			case "IN NEW YEAR PERIOD":
			case "IN NEW YEAR PERIOD ": return "PowerPoints/New Year Period/GospelResponseNewYear.pptx";
			case "IN JONAHS FAST": return "";
			case "IN HOLY 50 DAYS - FIRST 40 DAYS": return "PowerPoints/Holy 50 Days/VespersGospelResponse.pptx";
			case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": return "PowerPoints/Holy 50 Days/AscencionGospelResponse.pptx";
			default:
				return "PowerPoints/Annual/vespersGospelResponseStandard.pptx";
			}
		}
	}

	/**
	 * Only this getter has a Nativity Fast season case. In the default branch, LitanySeason picks
	 * among three conclusions, and any other value yields an empty string.
	 */
	public String getConclundingHymn(){
		if(Ocassion.contains("29")) return "PowerPoints/29th/ConcludingHymn.pptx";
		else{
			switch(Season){
			case "IN NATIVITY FAST": return "PowerPoints/Nativity Fast/ConclusionNativityFast.pptx";
			case "IN GREAT FAST": return "PowerPoints/Lent/conclusionLent.pptx";
			case "IN NEW YEAR PERIOD":
			case "IN NEW YEAR PERIOD ": return "PowerPoints/New Year Period/ConcludingHymnNewYear.pptx";
			case "IN JONAHS FAST": return "";
			case "IN HOLY 50 DAYS - FIRST 40 DAYS": return "PowerPoints/Holy 50 Days/ConcludingHymn40Days.pptx";
			case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": return "PowerPoints/Holy 50 Days/concludingHymnAscension.pptx";
			default:
				switch(LitanySeason){
				case "Air": return "PowerPoints/BackBone/conclusionAir.pptx";
				case "Waters": return "PowerPoints/BackBone/conclusionWaters.pptx";
				case "Seeds": return "PowerPoints/BackBone/conclusionSeeds.pptx";
				default: return "";
				}
			}
		}
	}

	/**
	 * Follows the same order as the Vespers version but has no Coptic-month check, and its default
	 * points to the Matins standard file.
	 */
	public String getMatinsVerseofCymbals(){
		if(Ocassion.contains("29"))
			return "PowerPoints/29th/VerseOfCymbals.pptx";
		else{
			switch(Season){
				case "IN GREAT FAST":
					return "PowerPoints/Lent/VerseOfCymbalsLent.pptx";
				case "IN NEW YEAR PERIOD":
				case "IN NEW YEAR PERIOD ":
					return "PowerPoints/New Year Period/NewYearVerseOfCymbals.pptx";
				case "IN JONAHS FAST": 
					return "";
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": 
					return "PowerPoints/Holy 50 Days/VerseOfCymbalsAscension.pptx";
				case "IN HOLY 50 DAYS - FIRST 40 DAYS":
					return "PowerPoints/Holy 50 Days/VerseOfCymbals40Days.pptx";
				default:
					return "PowerPoints/Annual/VerseOfTheCymbalsStandardMatins.pptx";
				}
			}
	}

	/**
	 * Coptic month 4 and the four listed seasons reuse the Vespers doxology list unchanged. Only
	 * the default branch differs, putting the Virgin Matins doxology first.
	 */
	public ArrayList<String> getMatinsDoxologies(){
		ArrayList<String> answer = new ArrayList<String>();
		if(Ocassion.contains("29")){
			answer.add("PowerPoints/29th/Doxologies.pptx");
			return answer;
		}
		else if(cr.asCopticDate().getMonthOfYear() == 4){
			return getVespersDoxologies();
		}
		else{
			switch(Season){
				case "IN HOLY 50 DAYS - FIRST 40 DAYS":
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
				case "IN GREAT FAST":
				// The trailing-space New Year spelling is not listed here, so it reaches the
				// default branch.
				case "IN NEW YEAR PERIOD": return getVespersDoxologies();
				default: {
					answer = getFromDropBox("/PowerPoints/Annual/Doxologies");
					Collections.sort(answer);
					answer.add(0, "PowerPoints/BackBone/MatinsVirginDoxology.pptx");
					return answer;
				}
			}
		}
	}

	/**
	 * Uses the same dated folder as getVespersGospel, with the file "Matins Gospel.pptx".
	 */
	public String getMatinsGospel(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/Matins Gospel.pptx";
	}
	
	/**
	 * Coptic month 4 and "29" occasions defer to getVespersGospelResponse, and the remaining
	 * season switch repeats that method's table.
	 */
	public String getMatinsGospelResponse(){
		if(cr.asCopticDate().getMonthOfYear() == 4)
			return getVespersGospelResponse();

		if(Ocassion.contains("29")) return getVespersGospelResponse();
		else{
			switch(Season){
			case "IN GREAT FAST": return "PowerPoints/Lent/GospelResponseLent.pptx";
			case "IN NEW YEAR PERIOD":
			case "IN NEW YEAR PERIOD ": return "PowerPoints/New Year Period/GospelResponseNewYear.pptx";
			case "IN JONAHS FAST": return "";
			case "IN HOLY 50 DAYS - FIRST 40 DAYS": return "PowerPoints/Holy 50 Days/VespersGospelResponse.pptx";
			case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": return "PowerPoints/Holy 50 Days/AscencionGospelResponse.pptx";
			default:
				return "PowerPoints/Annual/vespersGospelResponseStandard.pptx";
			}
		}
	}

	/**
	 * "50 DAYS" matches both Holy 50 Days season labels; every other season gets the annual
	 * transition.
	 */
	public String getTransitionSlide(){
		if(Season.contains("50 DAYS")) return "PowerPoints/Agpeya/50DaysTransition.pptx";
		else return "PowerPoints/Agpeya/AnnualTransition.pptx";

	}

	/**
	 * Both Agpeya psalm lists are returned in the order getList gives them, without sorting.
	 */
	public ArrayList<String> get3rdHourPsalms(){
		return getFromDropBox("/PowerPoints/Agpeya/3rd Hour Psalms");
	}

	public ArrayList<String> get6thHourPsalms(){
		return getFromDropBox("/PowerPoints/Agpeya/6th Hour Psalms");
	}

	/**
	 * A season containing "50" or a "29" occasion is checked first. After that, day numbers are
	 * compared with Joda-Time DateTimeConstants, where Monday is 1 and Sunday is 7. In the Great
	 * Fast, Monday to Friday give an empty string and Saturday or Sunday give The Thought of Man.
	 * Outside it, weekdays give The Thought of Man and weekends give This Is the Day. For example,
	 * a Great Fast Wednesday (3) passes 3 < 6 and 3 > 0, so "" is returned.
	 */
	public String getAlleluiaOffering(){
		if(Season.contains("50")) return "PowerPoints/BackBone/AlleluiaThisIsTheDay.pptx";
		else if(Ocassion.contains("29")) return "PowerPoints/BackBone/AlleluiaThisIsTheDay.pptx";
		else if(Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()<DateTimeConstants.SATURDAY && cr.asGregorianDate().getDayOfWeek()>0) return "";
		else if(!Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()<DateTimeConstants.SATURDAY) return "PowerPoints/BackBone/AlleluiaTheThoughtOfMan.pptx";
		else if(Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()>DateTimeConstants.FRIDAY) return "PowerPoints/BackBone/AlleluiaTheThoughtOfMan.pptx";
		else if(!Season.contains("IN GREAT FAST") && (cr.asGregorianDate().getDayOfWeek() == DateTimeConstants.SUNDAY || cr.asGregorianDate().getDayOfWeek() == DateTimeConstants.SATURDAY)) return "PowerPoints/BackBone/AlleluiaThisIsTheDay.pptx";
		else return "PowerPoints/BackBone/AlleluiaTheThoughtOfMan.pptx";
	}
	
	/**
	 * Applies the same day-of-week rules as getAlleluiaOffering, mapping This Is the Day to
	 * thisCenser and The Thought of Man to theGoldenCenser.
	 */
	public String getHymnofCenser(){
		String thisCenser = "PowerPoints/BackBone/thisCenser.pptx",
				theGoldenCenser = "PowerPoints/BackBone/theGoldenCenser.pptx";
		if(Season.contains("50")) return thisCenser;
		else if(Ocassion.contains("29")) return thisCenser;
		else if(Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()<DateTimeConstants.SATURDAY && cr.asGregorianDate().getDayOfWeek()>0) return "";
		else if(!Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()<DateTimeConstants.SATURDAY) return theGoldenCenser;
		else if(Season.contains("IN GREAT FAST") && cr.asGregorianDate().getDayOfWeek()>DateTimeConstants.FRIDAY) return theGoldenCenser;
		else if(!Season.contains("IN GREAT FAST") && (cr.asGregorianDate().getDayOfWeek() == DateTimeConstants.SUNDAY || cr.asGregorianDate().getDayOfWeek() == DateTimeConstants.SATURDAY)) return thisCenser;
		else return theGoldenCenser;
	}
	
	/**
	 * The Coptic-month test runs before the season switch, and there is no "29" occasion case
	 * here.
	 */
	public String getHymnInterscessions(){
		
		if(cr.asCopticDate().getMonthOfYear() == 4)
			return "PowerPoints/Nativity Fast/Hiten.pptx";
		
		switch(Season){
		case "IN HOLY 50 DAYS - FIRST 40 DAYS":
		case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
			return "PowerPoints/Holy 50 Days/Hitens.pptx";
		case "IN JONAHS FAST": return "";
		default: return "PowerPoints/Annual/StandardHiten.pptx";
		}
	}

	/**
	 * Uses the same dated folder pattern as the gospel getters, with the file "Pauline.pptx".
	 */
	public String getPauline(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/Pauline.pptx";
	}

	public String getCatholic(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/Catholic.pptx";
	}

	/**
	 * Only this getter has an Apostles Fast case.
	 */
	public String getPraxis(){
		if(Ocassion.contains("29"))
			return "PowerPoints/29th/PraxisResponse.pptx";
		else if(cr.asCopticDate().getMonthOfYear() == 4)
			return "PowerPoints/Nativity Fast/PraxisResponse.pptx";

		else{
			switch(Season){
				case "IN GREAT FAST": return "PowerPoints/Lent/PraxisResponseLent.pptx";
				case "IN NEW YEAR PERIOD":
				case "IN NEW YEAR PERIOD ": return "PowerPoints/New Year Period/PraxisResponseNewYear.pptx";
				case "IN APOSTLES FAST": return "PowerPoints/ApostlesFast/PraxisResponse.pptx";
				case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION": return "PowerPoints/Holy 50 Days/ascensionPraxisResponse.pptx";
				case "IN HOLY 50 DAYS - FIRST 40 DAYS": return "PowerPoints/Holy 50 Days/PraxisResponse.pptx";
				case "IN JONAHS FAST": return "";
				default:		
					return "PowerPoints/Annual/StandardPraxisResponse.pptx";
			}
		}
	}

	public String getActs(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/Acts.pptx";
	}

	/**
	 * Seasons without a listed case get an empty list rather than null.
	 */
	public ArrayList<String> getParalexHymns(){
		ArrayList<String> answer = new ArrayList<String>();
		switch(Season){
			case "IN GREAT FAST": 
				answer = getFromDropBox("/PowerPoints/Lent/Paralex Hymns");
				Collections.sort(answer);
				return answer;
			case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
				answer = getFromDropBox("/PowerPoints/Holy 50 Days/ParalexHymns/Ascension");
				Collections.sort(answer);
				return answer;
			case "IN HOLY 50 DAYS - FIRST 40 DAYS":
				answer = getFromDropBox("/PowerPoints/Holy 50 Days/ParalexHymns/Ressurection");
				Collections.sort(answer);
				return answer;
			default:
				return answer;
			}
	}
	
	/**
	 * Only the two Holy 50 Days labels change the Agios; every other season, including Jonah's
	 * Fast, gets the standard file.
	 */
	public String getAgios(){
		switch(Season){
		case "IN HOLY 50 DAYS - LAST 10 DAYS OF ASCENSION":
			return "PowerPoints/Holy 50 Days/AcsencionAgios.pptx";
		case "IN HOLY 50 DAYS - FIRST 40 DAYS":
				return "PowerPoints/Holy 50 Days/Agios40Days.pptx";
			default: return "PowerPoints/Annual/StandardAgios.pptx";
		}
	}
	
	/**
	 * The liturgy psalm and gospel use the same dated folder as the other readings and differ only
	 * in the file name.
	 */
	public String getLiturgyPsalm(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/LiturgyPsalm.pptx";
	}
	
	public String getLiturgyGospel(){
		return "Readings/" + cr.getYear() + "/" + monthString + monthFullName + "/" + day + "-" + cr.getYear() + "-" + monthFullName.substring(0, 3).toLowerCase() + "-" + cr.getDayOfMonth() + "/LiturgyGospel.pptx";
	}

}
