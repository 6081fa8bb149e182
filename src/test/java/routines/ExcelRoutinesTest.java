/*
 * Checks the workbook-to-CSV readers against small workbooks that the workbook helper writes into
 * a JUnit temporary directory. Each test builds its sheet from rows of plain Java values, runs a
 * reader's readExcel and, where that reader needs it, writeCSV, then compares the CSV lines. The
 * GUID tests run once for .xlsx and once for .xls, so both POI workbook kinds pass through the
 * same readers.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelRoutinesTest {
	static final String DP_GUID = "0123456789abcdef0123456789abcdef";
	static final String BODY_GUID = "fedcba9876543210fedcba9876543210";
	// the GUIDs stand at 13-45 and 60-92 of the base name
	static final String GUID_NAME = "ExportedData_" + DP_GUID + "_DocumentBodies" + BODY_GUID;

	@TempDir
	Path dir;

	/**
	 * Writes rows to one sheet named Sheet1, with the row index matching the array index, so a
	 * null entry leaves a gap. Numbers go in as doubles, dates with a date format, strings
	 * starting with "=" as formulas, and null cells are left out. The workbook is closed after
	 * saving, so it cannot be passed in again.
	 */
	Path workbook(Workbook wb, String name, Object[]... rows) throws Exception {
		Sheet sheet = wb.createSheet("Sheet1");
		for (int r = 0; r < rows.length; r++) {
			if (rows[r] == null) {
				continue; // an empty row
			}
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				if (rows[r][c] instanceof Number) {
					row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
				} else if (rows[r][c] instanceof Boolean) {
					row.createCell(c).setCellValue((Boolean) rows[r][c]);
				} else if (rows[r][c] instanceof Date) {
					CellStyle style = wb.createCellStyle();
					style.setDataFormat((short) 14); // m/d/yy
					row.createCell(c).setCellValue((Date) rows[r][c]);
					row.getCell(c).setCellStyle(style);
				} else if (rows[r][c] instanceof String && ((String) rows[r][c]).startsWith("=")) {
					row.createCell(c).setCellFormula(((String) rows[r][c]).substring(1));
				} else if (rows[r][c] != null) {
					row.createCell(c).setCellValue((String) rows[r][c]);
				}
			}
		}
		Path file = dir.resolve(name);
		try (OutputStream out = new FileOutputStream(file.toFile())) {
			wb.write(out);
		}
		wb.close();
		return file;
	}

	Path guidWorkbook(String ext) throws Exception {
		// The xls extension picks the older HSSF format and any other picks XSSF. The null third
		// row is the empty row that the readers must skip.
		return workbook("xls".equals(ext) ? new HSSFWorkbook() : new XSSFWorkbook(), GUID_NAME + "." + ext,
				new Object[] { "Id", "DPGuid", "BodyGuid" }, new Object[] { "r1", "d1", "b1" }, null,
				new Object[] { "r2", "d2", "b2" });
	}

	List<String> csv(String file) throws Exception {
		return Files.readAllLines(Path.of(file));
	}

	@Test
	void guidWorkbookToCsvWithAndWithoutHeader() throws Exception {
		// each conversion in the same JVM holds only its own rows; the empty row is skipped
		for (String ext : Arrays.asList("xlsx", "xls")) {
			String out = dir.resolve(ext + "-header.csv").toString();
			assertEquals(out, ExcelReader.readExcel(guidWorkbook(ext).toString(), out, true));
			ExcelReader.writeCSV(out);
			ExcelReader.writeCSV(out);
			// The sheet's header cell Id is expected back as iD. The second writeCSV call must not
			// add a second copy of the rows.
			assertEquals(Arrays.asList("iD,DPGuid,BodyGuid", "r1,d1,b1", "r2,d2,b2"), csv(out), ext);

			out = dir.resolve(ext + "-plain.csv").toString();
			ExcelReader.readExcel(guidWorkbook(ext).toString(), out, false);
			ExcelReader.writeCSV(out);
			// With the header flag false, the first column is dropped together with its header.
			assertEquals(Arrays.asList("DPGuid,BodyGuid", "d1,b1", "d2,b2"), csv(out), ext);

			out = dir.resolve(ext + "-b.csv").toString();
			Copy_of_ExcelReader_b.readExcel(guidWorkbook(ext).toString(), out);
			Copy_of_ExcelReader_b.writeCSV(out);
			assertEquals(Arrays.asList("iD,DPGuid,BodyGuid", "r1,d1,b1", "r2,d2,b2"), csv(out), ext);
		}
	}

	@Test
	void columnsByHeaderNames() throws Exception {
		Date born = new GregorianCalendar(1990, Calendar.MARCH, 5).getTime();
		Path book = workbook(new XSSFWorkbook(), "people.xlsx", new Object[] { "Name", "Age", "Born", "Member", "Next" },
				new Object[] { "Ann", 31, born, true, "=B2+1" }, null, new Object[] { "Bob", null, born, false, "=B4+1" });
		String out = dir.resolve("people.csv").toString();
		Copy_of_ExcelReader_a.readExcel(book.toString(), out);
		Copy_of_ExcelReader_a.writeCSV(out);
		// The data sits in sheet rows 2 and 4, so Ann's formula B2+1 gives 31+1 = 32, and Bob's
		// B4+1 reads his empty age as 0 and gives 1. The age 31 comes out as 31.0, the date
		// through Date.toString, the booleans in capitals, and no header line is written.
		assertEquals(Arrays.asList("Ann,31.0," + born + ",TRUE,32", "Bob,," + born + ",FALSE,1"), csv(out));
	}

	@Test
	void firstSheetToCsvInOutputDir() throws Exception {
		Path book = workbook(new HSSFWorkbook(), "names.xls", new Object[] { "Name", "City" },
				new Object[] { "Ann", "Oslo" });
		String out = Copy_of_ExcelReader.readExcel(book.toString(), dir.toString());
		assertEquals(dir.resolve("names.csv").toString(), out);
		assertEquals(Arrays.asList("Name,City", "Ann,Oslo"), csv(out));

		book = workbook(new XSSFWorkbook(), "ages.xlsx", new Object[] { "Id", "Age" }, new Object[] { 7, 42 });
		// This reader names the CSV after the workbook and writes the numbers 7 and 42 without a
		// decimal part.
		assertEquals(Arrays.asList("Id,Age", "7,42"), csv(Copy_of_ExcelReader.readExcel(book.toString(), dir.toString())));
	}
}
