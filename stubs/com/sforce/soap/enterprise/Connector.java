/*
 * Stand-in for the Salesforce enterprise API's Connector: it logs in to the one in-memory
 * organisation of this JVM instead of a Salesforce server.
 */
package com.sforce.soap.enterprise;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.ConnectorConfig;

public class Connector {

	/**
	 * A blank username or password fails as a refused login does.
	 */
	public static EnterpriseConnection newConnection(ConnectorConfig config) throws ConnectionException {
		// Every other setting, endpoint included, is ignored.
		if (isBlank(config.getUsername()) || isBlank(config.getPassword())) {
			throw new ConnectionException("INVALID_LOGIN: Invalid username, password, security token; or user locked out.");
		}
		return new EnterpriseConnection();
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
