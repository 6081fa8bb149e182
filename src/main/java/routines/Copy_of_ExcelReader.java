package routines;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Copy_of_ExcelReader {

	static StringBuilder contents = new StringBuilder();
	static ArrayList<String> outrows = new ArrayList<>();

	/**
	 * Read the first sheet of the workbook into csv rows
	 * 
	 * @param columnMap column map
	 * @param sworkbook workbook
	 * @throws MapException
	 */
	public static void readXLSX(LinkedHashMap<String, Integer> columnMap, Workbook sworkbook) throws MapException {
		// Only the first sheet is read; every cell is written as the cell shows it.
		Sheet ssheet = sworkbook.getSheetAt(0);
		Row srow = null;
		DataFormatter formatter = new DataFormatter();

		int allColCount = 0;
		for (Iterator<Row> rit = ssheet.rowIterator(); rit.hasNext();) {

			srow = rit.next();

			String output = formatter.formatCellValue(srow.getCell(0));
			String output1 = null;

			// Only the first row gets the header treatment; allColCount is then left at 0 by the
			// loop, so later rows repeat it. An empty columnMap adds no header columns.
			if (allColCount == 0 && !columnMap.isEmpty()) {

				allColCount = columnMap.size();
				output += ",";
				// With an empty columnMap size is 0 and the loop body never runs.
				while (allColCount-- > 1) {
					for (Map.Entry<String, Integer> entry : columnMap.entrySet()) {
						if (entry.getValue() == srow.getCell(1).getColumnIndex()) {
							output1 = entry.getKey();
							break;

						}
					}

					output += output1 + ",";
					output += srow.getCell(allColCount).getRichStringCellValue().toString() + ",";
				}

			}

			// Appends each cell after the first, as the cell shows it; a missing cell gives an
			// empty field.
			for (int i = 1; i < srow.getLastCellNum(); i++) {

				output += "," + formatter.formatCellValue(srow.getCell(i));

			}

			outrows.add(output);
		}
	}

	/**
	 * Write the collected rows to a csv file
	 * 
	 * @param outputFileName
	 * @throws IOException
	 */

	public static void writeCSV(String outputFileName) throws IOException {
		contents.setLength(0);
		Iterator<String> outputRowIterator = outrows.iterator();

		while (outputRowIterator.hasNext()) {

			String msg = outputRowIterator.next();
			// Empty rows are skipped.
			if (msg.isEmpty()) {
				continue;
			}
			contents.append(msg + "\n");

		}

		File outFile = new File(outputFileName);

		BufferedWriter output = new BufferedWriter(new FileWriter(outFile));

		output.write(contents.toString());
		output.close();

	}

	/**
	 * Convert the first sheet of an excel file (xls or xlsx) to a csv file
	 * 
	 * @param file
	 * @param outputDir folder of the csv file
	 * @return path of the csv file
	 * @throws MapException
	 * @throws IOException
	 */
	public static String readExcel(String file, String outputDir) throws MapException, IOException {
		LinkedHashMap<String, Integer> columnMap = new LinkedHashMap<>();
		outrows.clear();
		try (FileInputStream in = new FileInputStream(new File(file))) {

			// Extension match is case sensitive; anything but "xlsx" is opened as the older xls
			// format.
			if (FilenameUtils.getExtension(file).equals("xlsx")) {
				readXLSX(columnMap, new XSSFWorkbook(in));
			} else {
				readXLSX(columnMap, new HSSFWorkbook(in));
			}
		}

		// For example "in/book.xlsx" with outputDir "out" gives "out/book.csv".
		String outputFileName = outputDir + '/' + FilenameUtils.removeExtension(FilenameUtils.getName(file)) + ".csv";
		writeCSV(outputFileName);
		return outputFileName;
	}

}
