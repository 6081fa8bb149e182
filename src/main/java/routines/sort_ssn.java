/*
 * Keeps only digits and dots, so hyphens go too; null throws.
 */
package routines;

public class sort_ssn {

	public static String rem_nnc(String message){
		  return message.replaceAll("[^\\d.]", "");
	  }

}
