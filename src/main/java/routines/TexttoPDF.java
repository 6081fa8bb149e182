package routines;

import java.io.IOException;

import com.lowagie.text.DocumentException;

public class TexttoPDF {

    /**
     * Every call ends by throwing an Error, which handlers for DocumentException or IOException do
     * not catch.
     */
    public static void createPdf(String text, String outputPath) throws DocumentException, IOException {
        throw new Error("Unresolved compilation problems: \n\tDocumentException cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSize cannot be resolved to a variable\n\tPdfWriter cannot be resolved\n\tPhrase cannot be resolved to a type\n\tPhrase cannot be resolved to a type\n\tFontFactory cannot be resolved\n\tFontFactory cannot be resolved to a variable\n\tParagraph cannot be resolved to a type\n");
    }

}
