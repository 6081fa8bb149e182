package routines;

public class clean_ssn {

	  /**
	   * Removes each character that is neither a digit nor a dot, hyphens included.
	   */
	  public static String rem_nnc(String message){
		  return message.replaceAll("[^\\d.]", "");
	  }

	}
