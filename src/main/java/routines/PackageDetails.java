package routines;

import java.util.HashMap;

public class PackageDetails {

	/**
	 *@param String packageUrl
	 *@return HashMap<String, String> data
	 */

	public static HashMap<String, String> getPackageDetails(String packageUrl) {
		throw new Error("Unresolved compilation problems: \n\tConnection cannot be resolved to a type\n\tJsoup cannot be resolved\n\tConnection cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tElement cannot be resolved to a type\n\tThe method isAllCaps(String) is undefined for the type HotChalkString\n");
	}
}
