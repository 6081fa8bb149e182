package routines;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class HotChalkString {

    /**
     * Delegates to WordUtils.capitalizeFully, which also lowercases the rest of each word, so
     * "mcDONALD" becomes "Mcdonald".
     */
    public static String capitalizeEachWord(String inputStr) {
           return WordUtils.capitalizeFully(inputStr);
    }

    /**
     * Treats a blank string, or one that trims to "null" in any case, as null. Any non-string
     * counts as null only when it is actually null, so an empty map or list is not null here.
     */
    public static Boolean isObjNull(Object inputObj) {

        if (inputObj instanceof String) {

            if (StringUtils.isBlank((String) inputObj)) {
                return true;
            }
            else
            {
                if (StringUtils.trim((String) inputObj).equalsIgnoreCase("null")) {
                    return true;
                }
            }
            
        }
        else {
            if (inputObj == null)
                return true;
        }
        return false;
    }

/**
 * Builds a UUID-shaped string from the MD5 hash of the input. The same input always gives the same
 * result on one platform. Null input throws NullPointerException.
 */
public static String generate_UUID(String inputStr)
        {
        MessageDigest md;
        String hashtext = "";
        try {
                md = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on another platform.
            byte[] messageDigest = md.digest(inputStr.getBytes());

            BigInteger number = new BigInteger(1, messageDigest);
            hashtext = number.toString(16);

            // BigInteger drops leading zero nibbles, so a digest starting with byte 0x0a gives
            // only 31 hex digits. Padding back to 32 keeps the substring offsets below valid.
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }  
            // Splits the 32 hex digits as 8-4-4-4-12. No version or variant bits are set, so this
            // is a formatted hash rather than a random UUID.
            String uuid = hashtext.substring(0,8)+"-"+hashtext.substring(8,12)+"-"+hashtext.substring(12,16)+"-"+hashtext.substring(16,20)+"-"+hashtext.substring(20,32);  
               UUID myuuid = UUID.fromString(uuid);  
               System.out.println(myuuid.toString());

               return myuuid.toString();
        } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
        }
	    
    }


    /**
     * Returns the input with everything except digits removed, but only if exactly 9
     * digits remain; otherwise it returns null.
     */
    public static String formatSSN(String ssn) {
           if(isObjNull(ssn)) return null;
           
           // removes all characters but digits
           String newSSN = ssn.replaceAll("[^\\d]", "");
           
           // check length, ssn length wrong then null
           if (newSSN.length()==9)
           {
                return(newSSN);
           }
           else 
           {
                return null;
           }
    }


    /**
     * Returns ddd-dd-dddd or null. For example, "123 45 6789" is stripped to "123456789" and then
     * dashed to "123-45-6789". Ten digits do not match format1, fail the format2 check, and return
     * null.
     */
    public static String formatSSNwithDash(String ssn) {

           //format1 is finding 9 digit numerals consecutively in the input string and prepare for replacing dashes in the output
           String format1 = "\\b(\\d{3})(\\d{2})(\\d{4})\\b";

           //format2 is validating the dash format for the output to match
           String format2 = "\\b(\\d{3})-(\\d{2})-(\\d{4})\\b";      
           //\b	A word boundary
           //\d	A digit: [0-9]
           //\b	A word boundary
           //this is to double-check if the output string meets the dash format  

           if(isObjNull(ssn)) return null;
           
           String removedNonDigits = ssn.replaceAll("[^\\d]", "");
           //removes all characters but digits
           //[^abc]	Find any character except a, b, or c
           //\d	Find a digit

           String replacementText = "$1-$2-$3";

           Pattern p = Pattern.compile(format1);
           Matcher m = p.matcher(removedNonDigits);
           // get a matcher object
           String outputSSN = m.replaceAll(replacementText);

           // matches() needs the whole string to fit the pattern, so extra digits give null.
           if (outputSSN.matches(format2)) {
                  return(outputSSN);
           } else 
           {
        	   		return null;
           }
    }
    
    /**
     * Keeps digits and dots, so "$1,234.50" becomes "1234.50". Null is returned for null or blank
     * input, and also when no digit or dot is left, for example "abc".
     */
    public static String removeNonNumeric(String no) {

           if(isObjNull(no)) return null;
           
           String numeric = no.replaceAll("[^\\d.]", "");
           //removes all characters but digits and dots
           //[^abc]	Find any character except a, b, or c
           //\d	Find a digit

           if (numeric.length()>0)
           {
                return(numeric);
           }
           else 
           {
                return null;
           }
    }

    /**
     * True for null or "".
     */
    public static Boolean isStringNullOrEmpty(String inputStr) {
           return StringUtils.isEmpty(inputStr);
    }

    /**
     * True for null, "" or whitespace only.
     */
    public static Boolean isBlankOrNull(String inputStr) {
           return StringUtils.isBlank(inputStr);
    }

    /**
     * Null gives "".
     */
    public static String removeNull(String inputStr) {
           return StringUtils.defaultString(inputStr);
    }

    public static String ToUpperCase(String inputStr) {
           return StringUtils.upperCase(inputStr);
    }

    /**
     * Replaces every occurrence of target in input; a null input stays null.
     */
    public static String charReplace(String target, String replacement, String input) {
           return StringUtils.replace(input, target, replacement);
    }

    /**
     * Removes every occurrence of remove from input; a null input stays null.
     */
    public static String charRemove(String remove, String input) {
           return StringUtils.remove(input, remove);
    }
    
}
