/*
 * Checked exception that keeps its message in its own field and returns it from toString.
 */
package routines;

public class HotChalkException extends Exception {

	private static final long serialVersionUID = 1L;
	String msg;

	HotChalkException() {
		super();
	}

	public HotChalkException(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}

}
