/*
 * Stand-in for the Salesforce enterprise API's EnterpriseConnection. Every connection of a JVM
 * shares one in-memory organisation: create() stores records, query() answers the SOQL that the
 * routines send (SELECT ... FROM Attachment WHERE Id|ParentId = '...' or IN (...), optional
 * LIMIT), in batches of 200 that queryMore() continues.
 */
package com.sforce.soap.enterprise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sforce.soap.enterprise.sobject.Attachment;
import com.sforce.soap.enterprise.sobject.SObject;
import com.sforce.ws.ConnectionException;

public class EnterpriseConnection {
	static final int BATCH_SIZE = 200;

	private static final String LITERAL = "'(?:[^'\\\\]|\\\\.)*'";
	private static final Pattern QUERY = Pattern.compile("\\s*SELECT\\s+\\w+(?:\\s*,\\s*\\w+)*\\s+FROM\\s+Attachment\\s+WHERE\\s+(Id|ParentId)\\s*"
			+ "(?:=\\s*(" + LITERAL + ")|IN\\s*\\(\\s*(" + LITERAL + "(?:\\s*,\\s*" + LITERAL + ")*)\\s*\\))"
			+ "(?:\\s+LIMIT\\s+(\\d+))?\\s*", Pattern.CASE_INSENSITIVE);
	private static final Pattern LITERAL_PATTERN = Pattern.compile(LITERAL);

	private static final Map<String, SObject> records = new LinkedHashMap<>();
	private static final Map<String, List<SObject>> cursors = new HashMap<>();
	private static long lastId = 0;

	EnterpriseConnection() {
	}

	/**
	 * Store the records, giving each a new Id.
	 */
	public void create(SObject[] sObjects) {
		// Here create returns nothing and writes the new Id into each record passed in, while the
		// Salesforce API returns SaveResult entries that carry the Ids.
		synchronized (records) {
			for (SObject sObject : sObjects) {
				sObject.setId(String.format("00P%015d", ++lastId));
				records.put(sObject.getId(), sObject);
			}
		}
	}

	/**
	 * Only SELECT ... FROM Attachment filtered by Id or ParentId, with = or IN and an optional
	 * LIMIT, is understood. Any other SOQL fails here as MALFORMED_QUERY, while Salesforce runs
	 * general SOQL.
	 */
	public QueryResult query(String soql) throws ConnectionException {
		Matcher m = QUERY.matcher(soql);
		if (!m.matches()) {
			throw new ConnectionException("MALFORMED_QUERY: " + soql);
		}
		boolean byId = m.group(1).equalsIgnoreCase("Id");
		List<String> values = new ArrayList<>();
		Matcher lit = LITERAL_PATTERN.matcher(m.group(2) != null ? m.group(2) : m.group(3));
		while (lit.find()) {
			values.add(unescape(lit.group()));
		}
		int limit = m.group(4) == null ? Integer.MAX_VALUE : Integer.parseInt(m.group(4));

		List<SObject> matches = new ArrayList<>();
		synchronized (records) {
			for (SObject record : records.values()) {
				if (matches.size() < limit && record instanceof Attachment
						&& values.contains(byId ? record.getId() : ((Attachment) record).getParentId())) {
					matches.add(record);
				}
			}
		}
		return batch(matches, matches.size());
	}

	public QueryResult queryMore(String queryLocator) throws ConnectionException {
		List<SObject> rest;
		synchronized (records) {
			rest = cursors.remove(queryLocator);
		}
		if (rest == null) {
			throw new ConnectionException("INVALID_QUERY_LOCATOR: " + queryLocator);
		}
		return batch(rest, Integer.parseInt(queryLocator.substring(queryLocator.indexOf('-') + 1)));
	}

	private QueryResult batch(List<SObject> matches, int size) {
		SObject[] first = matches.subList(0, Math.min(BATCH_SIZE, matches.size())).toArray(new SObject[0]);
		if (matches.size() <= BATCH_SIZE) {
			return new QueryResult(size, first, true, null);
		}
		String locator;
		synchronized (records) {
			locator = "01g" + (++lastId) + "-" + size;
			cursors.put(locator, new ArrayList<>(matches.subList(BATCH_SIZE, matches.size())));
		}
		return new QueryResult(size, first, false, locator);
	}

	private static String unescape(String literal) {
		StringBuilder out = new StringBuilder();
		for (int i = 1; i < literal.length() - 1; i++) {
			char c = literal.charAt(i);
			out.append(c == '\\' ? literal.charAt(++i) : c);
		}
		return out.toString();
	}
}
