/*
 * Runs the fund holdings SOAP service in process and calls it through the binding stub, so each
 * request and reply passes through Axis serialization. The server is started once for all tests
 * and stopped after them. Its fund data decides the expected symbols, counts and orders.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.apache.axis.client.Service;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fundholdings.FundHoldingsService;

class FundHoldingsSoapTest {
	static SimpleAxisServer server;
	static XigniteFundHoldingsSoap_PortType client;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port, and endpoint then reports the address the stub
		// must use.
		server = FundHoldingsService.start(0);
		client = new XigniteFundHoldingsSoap_BindingStub(FundHoldingsService.endpoint(server), new Service());
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void fundsHoldingsAndHolders() throws Exception {
		Fund[] funds = client.lookupFund("northwind");
		assertEquals(2, funds.length);
		assertEquals("HGRWX", funds[0].getSecurity().getSymbol());
		assertEquals(OutcomeTypes.Success, funds[0].getOutcomeType());
		assertEquals(1, client.listFunds("Large Value", "").length);
		// A blank category with a null affiliate still gets an answer: three funds, against one
		// for "Large Value".
		assertEquals(3, client.listFunds(" ", null).length);

		FundHoldings latest = client.getLatestHoldings("411511207", IdentifierTypes.CUSIP, 3);
		assertEquals(OutcomeTypes.Success, latest.getOutcomeType());
		assertEquals("Northwind Growth Fund", latest.getFund().getName());
		assertEquals(3, latest.getHoldings().length);
		FundHoldings increased = client.getIncreasedHoldings("HGRWX", IdentifierTypes.Symbol, 10);
		assertEquals(Arrays.asList("AAPL", "NVDA"), Arrays.stream(increased.getHoldings()).map(h -> h.getSecurity().getSymbol()).toList());
		FundHoldings top = client.getTopHoldings("HGRWX", IdentifierTypes.Symbol, TopTypes.Shares);
		// The expected list order is the ranking by share count, so a change in sort order fails
		// here.
		assertEquals(Arrays.asList("NVDA", "AAPL", "AMZN", "MSFT"), Arrays.stream(top.getHoldings()).map(h -> h.getSecurity().getSymbol()).toList());

		SecurityHolders holders = client.getLatestHolders("US5949181045", IdentifierTypes.ISIN, 1);
		assertEquals("Microsoft Corporation", holders.getSecurity().getName());
		assertEquals(1, holders.getHolders().length);
		assertEquals(260000, holders.getHolders()[0].getShares());
		SecurityHolders increasedHolders = client.getIncreasedHolders("MSFT", IdentifierTypes.Symbol, 10);
		assertEquals("SDIVX", increasedHolders.getHolders()[0].getFund().getSecurity().getSymbol());
		assertEquals(1, increasedHolders.getHolders().length);
		SecurityHolders topHolders = client.getTopHolders("AAPL", IdentifierTypes.Symbol, TopTypes.Change);
		assertEquals(Arrays.asList("HSVLX", "HGRWX"), Arrays.stream(topHolders.getHolders()).map(h -> h.getFund().getSecurity().getSymbol()).toList());
	}

	@Test
	void unknownFundOrIdentifierGivesRequestError() throws Exception {
		// An unknown fund comes back as a normal reply with a RequestError outcome and a message
		// naming the id, not as a remote fault.
		FundHoldings unknown = client.getLatestHoldings("NOPE", IdentifierTypes.Symbol, 5);
		assertEquals(OutcomeTypes.RequestError, unknown.getOutcomeType());
		assertTrue(unknown.getOutcomeMessage().contains("NOPE"));
		// the second fund has no Valoren in the data
		assertEquals(OutcomeTypes.RequestError, client.getTopHolders("86600L104", IdentifierTypes.Valoren, TopTypes.Value).getOutcomeType());
		// An identifier name outside the enumeration is refused by fromValue itself.
		assertThrows(IllegalArgumentException.class, () -> IdentifierTypes.fromValue("Ticker"));
	}
}
