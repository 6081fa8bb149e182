package routines;

import java.util.HashMap;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Book_Detail {
	/**
	 * Extract the book details from the book page
	 * @param  url page of the book
	 * @return book details as well as list of subject terms, or an empty map if the page can't be read
	 */
	
	public static HashMap<String, String> getBookDetails(String url){
		        
	    try {
	        Connection connection = Jsoup.connect(url);
	        Document document = connection.get();
	        
	        HashMap<String, String> result = new HashMap<String, String>();
	       
	        // A missing publisher, name or author element makes text() throw, which the catch
	        // turns into an empty map.
	        Element publisher = document.selectFirst("[itemprop=publisher]");
	        Element title = document.selectFirst("[itemprop=name]");
	        Element author = document.selectFirst("[itemprop=author]");
	         result.put("publishers", publisher.text());
	         result.put("title", title.text());
	         result.put("authorname", author.text());
	         
	         Elements subjectElements = document.select("[itemprop=about]");
	         // Subjects are joined as "| A | B |"; with no subjects the value is just "| ".
	         String subject ="| ";
	         for (Element subjectElement : subjectElements) {
	        	 subject = subject + subjectElement.text() + " |";
	         }
	         result.put("subject",subject);
	        return result;

	     }
	 catch (Exception e){
		    return new HashMap<String, String>();
		}
}
	
	/**
	 * Returns the text of the first name element in the body, or null if the page can't be fetched
	 * or has none.
	 */
	public static String getBookTitle(String url) {
		
		try {
	        Connection connection = Jsoup.connect(url);
	        Document document = connection.get();
	        
	        Element body = document.body();
	        Element title = body.selectFirst("[itemprop=name]");
	        
	        return title.text();

	     }
	 catch (Exception e){
		    return null;
		}
		
	}
  
}
