/*
 * Prints a greeting, using World when the message is null.
 */
package routines;

public class findDateFormats {

  public static void helloExample(String message) {
    if (message == null) {
      message = "World";
    }
    System.out.println("Hello " + message + " !");
  }

}
