/*
 * Static string helpers: capitalization through commons-lang WordUtils, a null-or-blank test,
 * nine-digit SSN cleanup, a repeatable UUID-shaped string built from an MD5 hash, whitespace
 * collapsing and repetition. isObjNull is the shared guard, so most formatters return null instead
 * of throwing on null, blank or "null" input.
 */
package routines;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class StringRoutines {
	
	// to capitialize first character of each word separated by space
	public static String capitalizeEachWord(String inputStr)
	{
		// A null delimiter array means whitespace; each word is lowercased and then capitalized,
		// so "hELLO wORLD" gives "Hello World".
		return WordUtils.capitalizeFully(inputStr, null);
	}
	
	public static String capitalizeByDelim(String inputStr, char... delimiters)
	{
		 return WordUtils.capitalizeFully(inputStr, delimiters);
	}
	
	public static String capitalizeFirstLetter(String inputStr)
	{
		// Only first letters change, so "hELLO wORLD" gives "HELLO WORLD".
		return WordUtils.capitalize(inputStr);
	}
	
	public static Boolean isAllCaps(CharSequence inputCharSeq) 
	{
		// False for null, empty input or any non-letter such as a space.
		return(StringUtils.isAllUpperCase(inputCharSeq));
	}
	
	public static Boolean isObjNull(Object inputObj) 
	{
		if (inputObj instanceof String)
		{
			// Trimming first means " NULL " also counts as null; objects that are not Strings are
			// only checked against null.
			if (StringUtils.isBlank((String)inputObj) ||  (StringUtils.trim((String)inputObj).equalsIgnoreCase("null"))) 
				return true;
			else 
				return false;
		}
		else
		{
			if (inputObj == null) 
				return true;
			else 
				return false;
		}
		
	}
	
	public static String generate_UUID(String inputStr)
	{
		try {
			// Null, blank and "null" all hash as "", so they map to the same UUID.
			if(isObjNull(inputStr)){
				inputStr="";
			}
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(inputStr.getBytes());
            // Signum 1 keeps the value non-negative, but toString(16) drops leading zeros, hence
            // the padding loop to 32 hex digits.
            BigInteger number = new BigInteger(1, messageDigest);
            String hashtext = number.toString(16);
 
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }
            // The 32 hex digits are cut into 8-4-4-4-12 groups.
            UUID uuid = UUID.fromString(hashtext.substring(0, 8) + "-" + hashtext.substring(8, 12) + "-" + hashtext.substring(12, 16) + "-" + hashtext.substring(16, 20) + "-" +  hashtext.substring(20, 32));
            
            return uuid.toString();
        }

        catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide.
            throw new RuntimeException(e);
        }
			
	}

	public static String formatSSN(String inputStr)
	{
		if (isObjNull(inputStr)) {
			return null;
		}
		else
		{
			// Only digits are kept, so "123.45.6789" gives "123456789".
			String newSSN = inputStr.replaceAll("[^\\d]", "");
			// "123-45-67890" leaves ten digits and returns null.
			if (newSSN.length() == 9)
					return newSSN;
			else
				return null;
		}
	}
	
	public static String formatSSNwithHyphen(String inputStr)
	{
		if(isObjNull(inputStr)) return null;
				
		// On a digits-only string the word boundaries match just a whole nine-digit run, so "123
		// 45 6789" becomes "123-45-6789", while ten digits stay unhyphenated and fail validation.
		String format = "\\b(\\d{3})(\\d{2})(\\d{4})\\b";
		String validateFormat = "\\b(\\d{3})-(\\d{2})-(\\d{4})\\b";

		String removedNonDigits = inputStr.replaceAll("[^\\d]", "");
		String replacementText = "$1-$2-$3";
		Pattern p = Pattern.compile(format);
		Matcher m = p.matcher(removedNonDigits);
		String outputSSN = m.replaceAll(replacementText);
		
		if(outputSSN.matches(validateFormat)){
			return outputSSN;
		}
		else return null;
	}
	

	public static String removeNonNumeric(String no){
		if(isObjNull(no)) return null;
		// Dots survive, so "$1,234.50" gives "1234.50".
		String numeric = no.replaceAll("[^\\d.]", "");
		
		if (numeric.length() > 0) return numeric;
		else return null;
	}
	
	public static String remove_cr(String message) {
        // There is no null guard; "a\r\n\tb" gives "a b", with ends left untrimmed.
        return message.replaceAll("\n", " ").replaceAll("\r", " ").replaceAll("\t", " ").replaceAll("\\s+", " ");
    }

	public static String repeatStr(String str, int no){
		// Null str gives null; no of zero or less gives "".
		return StringUtils.repeat(str, no);
	}


	
}
