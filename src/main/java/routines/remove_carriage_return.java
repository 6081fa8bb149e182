/*
 * Removes every line feed and carriage return; null input throws NullPointerException.
 */
package routines;

public class remove_carriage_return {
	public static String remove_cr(String message) {

		return message.replace("\n", "").replace("\r", "");
	}

}
