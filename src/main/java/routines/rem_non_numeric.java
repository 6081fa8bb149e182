/*
 * Keeps only digits and dots, returning null when isObjNull rejects the input or the result.
 */
package routines;

public class rem_non_numeric {

	public static String rem_nnc(String message) {
		if (HotChalkString.isObjNull(message)) {
			return null;
		} else if (HotChalkString.isObjNull(message.replaceAll("[^\\d.]", ""))) {
			return null;
		} else
			return message.replaceAll("[^\\d.]", "");

	}
}
