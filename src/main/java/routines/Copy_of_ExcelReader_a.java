/*
 * Turns each data row of an Excel workbook into one comma-separated line, with columns taken by
 * header name, and writes the lines to a text file. readExcel chooses the .xlsx or .xls reader
 * from the extension, clears the shared row list and hands the workbook to readXLSX, which fills
 * that list. writeCSV then joins the list into the output file. The row list and buffer are static
 * and shared by every call, so writeCSV must follow readExcel to write that workbook's rows.
 */
package routines;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Copy_of_ExcelReader_a {
	/**
	 * Filled by readXLSX and read by writeCSV; it is cleared only at the start of readExcel.
	 */
	static ArrayList<String> outrows = new ArrayList<String>();
	static StringBuilder contents = new StringBuilder();

	/**
	 * The first row of every sheet is added to the map, so a later sheet's header can add columns.
	 * A repeated name keeps its first position in the map but takes the last column index. Data
	 * rows are then read from index 1 of every sheet, and columns come out in the map's insertion
	 * order.
	 */
	public static void readXLSX(LinkedHashMap<String, Integer> indexMap, Workbook workbook) throws MapException {
		for (final Sheet sheet : workbook) {
			for (Row row : sheet) {
				java.util.Iterator<Cell> headerRowIterator = row.iterator();
				
				while (headerRowIterator.hasNext()) {
					Cell cell = headerRowIterator.next();
					RichTextString cellValue = cell.getRichStringCellValue();
					
					indexMap.put(cellValue.getString(), cell.getColumnIndex());
				}
				// only the first row holds the header names
				break;
				
			}

		}

		final DataFormatter formatter = new DataFormatter();
		final FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
		for (final Sheet sheet : workbook) {
			for (int rowNum = 1; rowNum <= sheet.getLastRowNum(); rowNum++) {
				Row row = sheet.getRow(rowNum);
				if(row==null) {
					continue;
				}
				String val = "";

				for (final String key : indexMap.keySet()) {
					Cell cell = row.getCell(indexMap.get(key), Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
					
					if (cell.getCellType() == Cell.CELL_TYPE_STRING) {
						val += cell.getRichStringCellValue().getString() + ",";
					} else if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
						if (DateUtil.isCellDateFormatted(cell)) {
							// Dates are written with Date.toString in the default time zone.
							val += cell.getDateCellValue() + ",";
						} else {
							// Numbers go through Double.toString, so a cell holding 5 becomes
							// "5.0".
							val += cell.getNumericCellValue() + ",";
						}

					} else {
						// blank, boolean and formula cells keep their column; a formula gives its value
						val += formatter.formatCellValue(cell, evaluator) + ",";
					}

				}
				// Drops the comma after the last column, so "a,5.0," becomes "a,5.0". At least one
				// header column is needed, or there is no comma to find.
				int c_idx = val.lastIndexOf(',');
				val = val.substring(0, c_idx);
				outrows.add(val);
			}
		}
	}
	
	public static void writeCSV(String outputFileName) throws IOException {
		// The buffer is static, so it is emptied before each write.
		contents.setLength(0);
		for (final java.util.Iterator<String> outputRowIterator = outrows.iterator(); outputRowIterator.hasNext();) {
			final String row = outputRowIterator.next();
			if (row.isEmpty()) {
				continue;
			}
			
			contents.append(row + "\n");			
		}	
		File file = new File(outputFileName);
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		
		writer.write(contents.toString());
		writer.close();
		
	}

	/**
	 * Returns outputFileName unchanged and writes nothing itself. An extension other than
	 * lower-case xlsx or xls leaves the row list empty.
	 */
	public static String readExcel(String excelFilePath, String outputFileName) throws MapException, IOException {
		final LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<String, Integer>();
		final String ext = FilenameUtils.getExtension(excelFilePath);
		outrows.clear();
		
		if(ext.equals("xlsx")) {
			File excelFile = new File(excelFilePath);
			try (FileInputStream inputStream = new FileInputStream(excelFile);
					final Workbook workbook = new XSSFWorkbook(inputStream)) {
			
				readXLSX(indexMap, workbook);
			}
		} else if(ext.equals("xls")){
			File excelFile = new File(excelFilePath);
			try (FileInputStream inputStream = new FileInputStream(excelFile);
					final Workbook workbook = new HSSFWorkbook(inputStream)) {
			
				readXLSX(indexMap, workbook);
			}
		}
		
		return outputFileName;
	}
}
