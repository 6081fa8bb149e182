/*
 * Turns an HTML string into the plain text of its body.
 */
package routines;

import org.jsoup.Jsoup;

public class ConverthtmltoText {
	
	
	public static String html2text(String html) {	
		return Jsoup.parse(html).body().text();
	}
	  

}
