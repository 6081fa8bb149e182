/*
 * Stand-in for the Salesforce enterprise API's generated Attachment class: a file (Name, Body)
 * attached to the record ParentId.
 */
package com.sforce.soap.enterprise.sobject;

public class Attachment extends SObject {
	/**
	 * Other Attachment fields are absent.
	 */
	private String Name;
	private byte[] Body;
	private String ParentId;

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public byte[] getBody() {
		return Body;
	}

	public void setBody(byte[] Body) {
		this.Body = Body;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String ParentId) {
		this.ParentId = ParentId;
	}
}
