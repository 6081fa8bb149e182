/*
 * Prints "Hello <message> !", using World when message is null.
 */
package routines;

public class Google_Drive_Routines {
	
	public static void helloExample(String message) {
		if (message == null) {
			message = "World";
		}
		System.out.println("Hello " + message + " !");
	}

}
