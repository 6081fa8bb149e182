/*
 * Fetches a web page and scrapes package fields from its markup into a map keyed PRODUCT_NDC,
 * LABELER, LABEL_DESC, PRODUCT_ID and CATEGORY. Label text comes from the related-package block,
 * the packager and product type from the info table cells, and the NDC from the right-hand table.
 * A failure while fetching or parsing returns an empty map instead.
 */
package routines;

import java.util.HashMap;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Copy_of_PackageDetails {
	public static HashMap<String, String> getPackageDetails(String url) {
		HashMap<String, String> map = new HashMap<String, String>();

		String labelDesc = null;
		String labeler = null;
		String category = null;
		String productId = null;
		String productNDC = null;

		Connection.Response response = null;
		Document doc = null;
		try {
			// ignoreContentType lets Jsoup parse responses that are not declared as HTML, and a
			// timeout of 0 means no time limit.
			response = Jsoup.connect(url).ignoreContentType(true).userAgent("Mozilla").timeout(0).execute();
			doc = response.parse();

			Elements labelDescTemp;
			Elements relatedPkg = doc.select("div.relatedpkg");
			for (Element rpkg : relatedPkg) {
				labelDescTemp = rpkg.select("div.technote-left");

				// Only the text of the last matching div is kept.
				for (Element ldt : labelDescTemp)
					labelDesc = ldt.text();
				labelDesc = HotChalkString.charReplace("NDC: ", "", labelDesc);
				labelDesc = HotChalkString.charReplace("NDC: ", "", labelDesc);
			}

			Elements techDesc = doc.select("div.technote-info");
			Elements infoRows = techDesc.select("div.info tr");
			for (Element infoRow : infoRows) {
				Elements rowElems = infoRow.select("td");
				for (Element ele : rowElems) {
					if (ele.text().contains("Packager:")) {
						// The label is stripped from the cell text, and a blank remainder becomes
						// "". The continue skips the product-type checks for this cell.
						labeler = HotChalkString.charReplace("Packager:", "", ele.text());
						if(HotChalkString.isBlankOrNull(labeler)) {
							labeler = "";
						}
						continue;
					}if(HotChalkString.isBlankOrNull(ele.text()) && labeler == null) {
						labeler = "";
					 }
					if (ele.text().contains("Product Type:")) {
						category = HotChalkString.charReplace("Product Type:", "", ele.text());
						if(HotChalkString.isBlankOrNull(category)) {
							category = "";
						}
						continue;
						
					}if(HotChalkString.isBlankOrNull(ele.text()) && category == null) {
						category = "";
					 }

				}
			}

			Elements techDesc1 = doc.select("div.technote-right table");

			for (Element td : techDesc1.select("tr")) {
				Elements tdText = td.select("td");
				for (Element tdt : tdText) {
					// Any cell containing NDC counts, so the last such cell in the table decides
					// the value.
					if (tdt.text().contains("NDC")) {
						productNDC = HotChalkString.charReplace("NDC:", "", tdt.text());
						if(HotChalkString.isBlankOrNull(productNDC)) {
							productNDC="";
						}
					}
					if(HotChalkString.isBlankOrNull(tdt.text()) && productNDC == null) {
						productNDC="";
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// an empty map tells the caller that the page could not be read
			return new HashMap<String, String>();
		}

		// removeNull is applied to these three fields only after the scrape has finished.
		labelDesc = HotChalkString.removeNull(labelDesc);
		labeler = HotChalkString.removeNull(labeler);
		category = HotChalkString.removeNull(category);
		
		productId = HotChalkString.ToUpperCase(productId);
		productId = HotChalkString.charRemove("-", productId);

		map.put("PRODUCT_NDC", productNDC);
		map.put("LABELER", labeler);
		map.put("LABEL_DESC", labelDesc);
		map.put("PRODUCT_ID", productId);
		map.put("CATEGORY", category);
		return map;
	}
}
