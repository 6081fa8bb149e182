package routines;

import java.util.HashMap;

public class PackageDetails {

	/**
	 *@param String packageUrl
	 *@return HashMap<String, String> data
	 */

	public static HashMap<String, String> getPackageDetails(String packageUrl) {
		return Copy_of_PackageDetails.getPackageDetails(packageUrl);
	}
}
