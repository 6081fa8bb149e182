/*
 * Copies columns of each sheet into comma-separated lines, with a header chosen from two values
 * cut out of the workbook's file name and a flag that turns headers on or off. readExcel slices
 * those values from fixed positions in the base name and passes them, with the flag and the opened
 * workbook, to readXLSX, which appends to the shared row list. writeCSV writes that list to a file
 * and must follow readExcel.
 */
package routines;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelReader {
	static ArrayList<String> outrows = new ArrayList<String>();
	static StringBuilder contents = new StringBuilder();

	/**
	 * With setHeader false, rnm stays 0 and every row from index 0 gives only cells 1 and 2. With
	 * it true and either value empty, a fixed header is added and rnm 1 makes the rows from index
	 * 1 give cells 0 and 1. With it true and both values set, rnm starts at 0: the first row found
	 * becomes an "iD" header, and rnm then moves to 3 for three-cell rows.
	 */
	public static void readXLSX(String DPGuid, String DocumentBodyGuid, Workbook workbook, boolean setHeader) throws MapException {
		
		for (final Sheet sheet : workbook) {
			int rnm=0;
			String val = "";
			
			if(HotChalkString.isStringNullOrEmpty(DPGuid) &&HotChalkString.isStringNullOrEmpty(DocumentBodyGuid) && setHeader==true ) { 
				String headerRowId="ID"+","+"DPGuid"+","+"Document_Body_Guid";
				rnm=1;
				outrows.add(headerRowId);
			}
			else if(HotChalkString.isStringNullOrEmpty(DPGuid) && !HotChalkString.isStringNullOrEmpty(DocumentBodyGuid) && setHeader==true ) { 
				String headerRowId="ID"+","+"Document_Body_Guid";
				rnm=1;
				outrows.add(headerRowId);
			}else if(!HotChalkString.isStringNullOrEmpty(DPGuid) && HotChalkString.isStringNullOrEmpty(DocumentBodyGuid) && setHeader==true) {
				String headerRowId="ID"+","+"DPGuid";
				rnm=1;
				outrows.add(headerRowId);
			}
			
			for (int rowNum = rnm; rowNum <= sheet.getLastRowNum(); rowNum++) {
				Row row = sheet.getRow(rowNum);
				if(row==null) {
					continue;
				}
				if(rnm==0) {
					 if(setHeader==true) {
						 // For example, a first row of cells A, B and C gives "iD,B,C".
						 String headerRow = "iD"+","+row.getCell(1)+","+row.getCell(2);
						 outrows.add(headerRow); 
						 rnm=3; // the rows below take all three columns
					 }
					 else if(setHeader==false) {
						 // Without headers every row lands here, because rnm is never changed on
						 // this path.
						 val = row.getCell(1)+","+row.getCell(2);
						 outrows.add(val);
					 }
				}
				 
				else if(rnm==1 && setHeader==true ) {
				    val =row.getCell(0)+","+row.getCell(1);
				    outrows.add(val);
				}
				else if(rnm==2 && setHeader==true ) {
					String headerRow="ID"+","+DPGuid+","+DocumentBodyGuid;
					outrows.add(headerRow);
					val =row.getCell(0)+","+row.getCell(1)+","+row.getCell(2);
				    outrows.add(val);
					rnm++;
				}
				else {
					// Rows that follow an "iD" header; a missing cell prints as "null".
					val =row.getCell(0)+","+row.getCell(1)+","+row.getCell(2);
					outrows.add(val);
				}
  				
			}
		}
		
	}
	
	
	public static void writeCSV(String outputFileName) throws IOException {
		contents.setLength(0);
		for (final java.util.Iterator<String> outputRowIterator = outrows.iterator(); outputRowIterator.hasNext();) {
			final String row = outputRowIterator.next();
			// Rows that the helper reports as null are left out of the file.
			if (HotChalkString.isObjNull(row)) {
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
	 * setHeaderRow is passed straight to readXLSX, and outputFileName is returned unchanged.
	 */
	public static String readExcel(String excelFilePath, String outputFileName, boolean setHeaderRow) throws MapException, IOException {
		final String ext = FilenameUtils.getExtension(excelFilePath);
		outrows.clear();
		
		if(ext.equals("xlsx")) {
			File excelFile = new File(excelFilePath);
			try (FileInputStream inputStream = new FileInputStream(excelFile);
					final Workbook workbook = new XSSFWorkbook(inputStream)) {
				// Takes characters 13 to 44 and 60 to 91 of the base name. A shorter name makes
				// substring throw StringIndexOutOfBoundsException.
				String dpGuid = FilenameUtils.getBaseName(excelFilePath).substring(13, 45);
				String DocumentBodyGuid = FilenameUtils.getBaseName(excelFilePath).substring(60, 92);
				readXLSX(dpGuid, DocumentBodyGuid, workbook, setHeaderRow);
			}
		} else if(ext.equals("xls")){
			File excelFile = new File(excelFilePath);
			try (FileInputStream inputStream = new FileInputStream(excelFile);
					final Workbook workbook = new HSSFWorkbook(inputStream)) {
				String dpGuid = FilenameUtils.getBaseName(excelFilePath).substring(13, 45);
				String DocumentBodyGuid = FilenameUtils.getBaseName(excelFilePath).substring(60, 92);
				readXLSX(dpGuid, DocumentBodyGuid, workbook, setHeaderRow);
			}
		}
		
		return outputFileName;
	}
}
