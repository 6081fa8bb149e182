package routines;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Generate_UUID {
	
	/**
	 * The same input always gives the same id. getBytes uses the platform default charset, so
	 * non-ASCII input can hash differently on another machine. A null str throws. The version and
	 * variant bits are left as MD5 produced them.
	 */
	public static String generate_UUID_for_str(String str) {
		try
        {
            // use MD5 (Message-Digest) algorithm to hash
            // the given text
            MessageDigest md = MessageDigest.getInstance("MD5");
 
            // digest() method is called 
            // to calculate message digest of an input
            // and return array of byte
            // MD5 checksum for hash value of original String
            byte[] messageDigest = md.digest(str.getBytes());
 
            // Convert byte array into signum representation
            BigInteger no = new BigInteger(1, messageDigest);
 
            // Convert MessageDigest into HexString
            String hashtext = no.toString(16);

            // Pad the hex string with zeros on the left up to 32 digits
            while(hashtext.length() < 32 ) { 
                // BigInteger drops leading zero digits. A digest whose first byte is 0x0f prints
                // 31 hex digits, and one "0" brings it back to 32.
                hashtext = "0" + hashtext; 
            }
 
            // Split the hex string into dash-separated groups of 8-4-4-4-12 digits
            String dashed = hashtext.substring(0, 8)
                 + "-" + hashtext.substring(8, 12)
                 + "-" + hashtext.substring(12, 16)
                 + "-" + hashtext.substring(16, 20)
                 + "-" + hashtext.substring(20, 32);
            // Parse the dashed string into a UUID
            UUID uid = UUID.fromString(dashed);
            return uid.toString();
        }
 
        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
	}
}
