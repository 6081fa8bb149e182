/*
 * Checked exception whose toString returns only the message its constructor received.
 */
package routines;

public class MapException extends Exception {

	private static final long serialVersionUID = 1L;
	String msg;

	MapException() {
		super();
	}

	public MapException(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}

}
