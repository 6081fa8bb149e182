/*
 * Writes a string as one 11-point Helvetica paragraph on an A4 PDF page, creating or overwriting
 * the file at outputPath.
 */
package routines;

import java.io.FileOutputStream;
import java.io.IOException;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

public class TexttoPDF {

    /**
     * Write the text as one paragraph of an A4 PDF at outputPath.
     */
    public static void createPdf(String text, String outputPath) throws DocumentException, IOException {
        Document document = new Document(PageSize.A4);
        // The writer must be bound before open() so page content reaches the stream.
        PdfWriter.getInstance(document, new FileOutputStream(outputPath));
        document.open();
        document.add(new Paragraph(new Phrase(text, FontFactory.getFont(FontFactory.HELVETICA, 11))));
        // Closing finishes the PDF and closes the file stream.
        document.close();
    }

}
