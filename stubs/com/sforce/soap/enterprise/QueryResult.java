/*
 * Stand-in for the Salesforce enterprise API's QueryResult: one batch of the records a query
 * matched, with the locator of the next batch while more remain.
 */
package com.sforce.soap.enterprise;

import com.sforce.soap.enterprise.sobject.SObject;

public class QueryResult {
	private final int size;
	private final SObject[] records;
	private final boolean done;
	private final String queryLocator;

	QueryResult(int size, SObject[] records, boolean done, String queryLocator) {
		this.size = size;
		this.records = records;
		this.done = done;
		this.queryLocator = queryLocator;
	}

	/** Number of records the whole query matched. */
	public int getSize() {
		return size;
	}

	public SObject[] getRecords() {
		return records;
	}

	public boolean getDone() {
		return done;
	}

	public String getQueryLocator() {
		return queryLocator;
	}
}
