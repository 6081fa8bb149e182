package routines;

import java.io.FileWriter;
import java.sql.Connection;
import java.util.Properties;
import java.util.logging.Logger;

import org.postgresql.copy.CopyManager;

public class PostgresToFile
{
	private static Connection con;
	private static CopyManager cm;
	private static FileWriter fw;
	private static Logger lgr;

	/**
	 * Both the constructor and copyTo throw Error, so the static fields are never set here.
	 */
	public PostgresToFile() {
		throw new Error("Unresolved compilation problems: \n\tThe import org.postgresql cannot be resolved\n\tThe import org.postgresql cannot be resolved\n\tCopyManager cannot be resolved to a type\n\tCopyManager cannot be resolved to a type\n\tCopyManager cannot be resolved to a type\n\tBaseConnection cannot be resolved to a type\n\tCopyManager cannot be resolved to a type\n");
	}

	public static void copyTo(String jdbcD, Properties props, String url, String query, String outFile){
		throw new Error("Unresolved compilation problems: \n\tCopyManager cannot be resolved to a type\n\tCopyManager cannot be resolved to a type\n\tBaseConnection cannot be resolved to a type\n\tCopyManager cannot be resolved to a type\n");
	}
}
