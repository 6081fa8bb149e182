/*
 * Stand-in for the Salesforce enterprise API's generated SObject class, which is made per
 * organisation from its WSDL and served by no registry. It carries the record Id only.
 */
package com.sforce.soap.enterprise.sobject;

public class SObject {
	private String Id;

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}
}
