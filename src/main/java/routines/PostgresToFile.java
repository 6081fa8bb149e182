/*
 * Exports the result of a query to a CSV file by streaming a PostgreSQL COPY TO STDOUT through a
 * CopyManager into a FileWriter. The connection, writer and logger are static fields that are
 * reassigned on each call. Failures are logged and not thrown.
 */
package routines;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.postgresql.copy.CopyManager;
import org.postgresql.core.BaseConnection;

public class PostgresToFile
{
	private static Connection con;
	private static CopyManager cm;
	private static FileWriter fw;
	private static Logger lgr;

	public PostgresToFile() {
	}

	public static void copyTo(String jdbcD, Properties props, String url, String query, String outFile){
		lgr = Logger.getLogger(PostgresToFile.class.getName());
		con = null;
		fw = null;
		try {
			Class.forName(jdbcD);
			con = DriverManager.getConnection(url, props);
			cm = new CopyManager(con.unwrap(BaseConnection.class));
			fw = new FileWriter(outFile);
			// The query is wrapped in COPY ( … ), so it must be a single statement that returns
			// rows. CSV HEADER makes the first line of the file the column names.
			cm.copyOut("COPY (" + query + ") TO STDOUT WITH CSV HEADER", fw);
		} catch (ClassNotFoundException | SQLException | IOException ex) {
			lgr.log(Level.SEVERE, ex.getMessage(), ex);
		} finally {
			try {
				// The writer is closed before the connection. A failure while closing is logged as
				// a warning.
				if (fw != null) {
					fw.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (SQLException | IOException ex) {
				lgr.log(Level.WARNING, ex.getMessage(), ex);
			}
		}
	}
}
