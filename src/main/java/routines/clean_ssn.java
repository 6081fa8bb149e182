package routines;

public class clean_ssn {

	  /**
	   * Removes each character that is neither a digit nor a dot when a hyphen follows it,
	   * together with that hyphen.
	   */
	  public static String rem_nnc(String message){
		  return message.replaceAll("[^\\d.]-", "");
	  }

	}
