/*
 * Stand-in for the fund holdings web service (a paid data provider that can't be reached from
 * here). It answers the eight operations of XigniteFundHoldingsSoap_PortType from funds.json beside
 * it, published over HTTP with Axis's own SimpleAxisServer and RPC provider, so the same beans
 * travel both ways. Run it with: main(port); the endpoint is
 * http://localhost:<port>/axis/services/FundHoldings
 */
package fundholdings;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.Constants;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import routines.Common;
import routines.Fund;
import routines.FundHoldings;
import routines.Holder;
import routines.Holding;
import routines.IdentifierTypes;
import routines.OutcomeTypes;
import routines.Security;
import routines.SecurityHolders;
import routines.TopTypes;
import routines.XigniteFundHoldingsSoap_PortType;

/*
 * Axis 1.4 reads this class file for parameter names and fails on invokedynamic entries, so it
 * holds no lambda, method reference or string concatenation ("+" on strings).
 */
public class FundHoldingsService implements XigniteFundHoldingsSoap_PortType {
	static final String NAMESPACE = "http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd";
	static final int TOP = 10;

	/** A fund of the data file with what the Fund bean does not carry. */
	static class FundData {
		Fund fund;
		String category;
		String affiliate;
		List<Holding> holdings = new ArrayList<>();
	}

	static final List<FundData> FUNDS = load();

	static List<FundData> load() {
		ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		List<FundData> funds = new ArrayList<>();
		try (InputStream in = FundHoldingsService.class.getResourceAsStream("funds.json")) {
			for (JsonNode node : mapper.readTree(in).get("funds")) {
				FundData data = new FundData();
				data.fund = new Fund(OutcomeTypes.Success, null, node.get("name").asText(), node.get("value").asDouble(),
						mapper.treeToValue(node, Security.class), node.get("asOfDate").asText());
				data.category = node.get("category").asText();
				data.affiliate = node.get("affiliate").asText();
				for (JsonNode holding : node.get("holdings")) {
					data.holdings.add(mapper.treeToValue(holding, Holding.class));
				}
				funds.add(data);
			}
		} catch (IOException e) {
			throw new IllegalStateException("funds.json can't be read", e);
		}
		return funds;
	}

	/** The identifier of that type, or null where the data holds none. */
	static String identifier(Security security, IdentifierTypes type) {
		switch (type.getValue()) {
		case IdentifierTypes._Symbol: return security.getSymbol();
		case IdentifierTypes._CIK: return security.getCik();
		case IdentifierTypes._CUSIP: return security.getCusip();
		case IdentifierTypes._ISIN: return security.getIsin();
		case IdentifierTypes._Valoren: return security.getValoren();
		default: return security.getSedol();
		}
	}

	static boolean matches(Security security, String id, IdentifierTypes type) {
		return id != null && type != null && id.equalsIgnoreCase(identifier(security, type));
	}

	/** The measure that topType ranks by: value, shares or change. */
	static double measure(Holding holding, TopTypes topType) {
		if (TopTypes.Shares.equals(topType)) {
			return holding.getShares();
		}
		return TopTypes.Change.equals(topType) ? holding.getChange() : holding.getValue();
	}

	/**
	 * The holdings that pass: all, or those with a change above 0 when increasedOnly; ranked largest
	 * first by topType when it isn't null; at most maxRecords.
	 */
	static List<Holding> select(List<Holding> holdings, boolean increasedOnly, final TopTypes topType, int maxRecords) {
		List<Holding> selected = new ArrayList<>();
		for (Holding holding : holdings) {
			if (!increasedOnly || holding.getChange() > 0) {
				selected.add(holding);
			}
		}
		if (topType != null) {
			selected.sort(new Comparator<Holding>() {
				@Override
				public int compare(Holding a, Holding b) {
					return Double.compare(measure(b, topType), measure(a, topType));
				}
			});
		}
		return selected.subList(0, Math.max(0, Math.min(maxRecords, selected.size())));
	}

	static void notFound(Common answer, String what, String id, IdentifierTypes type) {
		answer.setOutcomeType(OutcomeTypes.RequestError);
		answer.setOutcomeMessage(String.join(" ", what, id, "not found by", String.valueOf(type)));
	}

	private static boolean blankOrEqual(String wanted, String value) {
		return wanted == null || wanted.trim().isEmpty() || wanted.trim().equalsIgnoreCase(value);
	}

	@Override
	public Fund[] lookupFund(String fundName) {
		String text = fundName == null ? "" : fundName.toLowerCase();
		List<Fund> funds = new ArrayList<>();
		for (FundData data : FUNDS) {
			if (data.fund.getName().toLowerCase().contains(text)) {
				funds.add(data.fund);
			}
		}
		return funds.toArray(new Fund[0]);
	}

	@Override
	public Fund[] listFunds(String category, String affiliate) {
		List<Fund> funds = new ArrayList<>();
		for (FundData data : FUNDS) {
			if (blankOrEqual(category, data.category) && blankOrEqual(affiliate, data.affiliate)) {
				funds.add(data.fund);
			}
		}
		return funds.toArray(new Fund[0]);
	}

	private FundHoldings holdings(String fundId, IdentifierTypes type, boolean increasedOnly, TopTypes topType,
			int maxRecords) {
		FundHoldings answer = new FundHoldings();
		for (FundData data : FUNDS) {
			if (matches(data.fund.getSecurity(), fundId, type)) {
				answer.setOutcomeType(OutcomeTypes.Success);
				answer.setName(data.fund.getName());
				answer.setMonetaryValue(data.fund.getMonetaryValue());
				answer.setFund(data.fund);
				answer.setHoldings(select(data.holdings, increasedOnly, topType, maxRecords).toArray(new Holding[0]));
				return answer;
			}
		}
		notFound(answer, "Fund", fundId, type);
		return answer;
	}

	@Override
	public FundHoldings getLatestHoldings(String fundId, IdentifierTypes fundIdType, int maxRecords) {
		return holdings(fundId, fundIdType, false, null, maxRecords);
	}

	@Override
	public FundHoldings getIncreasedHoldings(String fundId, IdentifierTypes fundIdType, int maxRecords) {
		return holdings(fundId, fundIdType, true, null, maxRecords);
	}

	@Override
	public FundHoldings getTopHoldings(String fundId, IdentifierTypes fundIdType, TopTypes topType) {
		return holdings(fundId, fundIdType, false, topType, TOP);
	}

	private SecurityHolders holders(String securityId, IdentifierTypes type, boolean increasedOnly, TopTypes topType,
			int maxRecords) {
		SecurityHolders answer = new SecurityHolders();
		// each holding of the security, and the fund that holds it
		List<Holding> found = new ArrayList<>();
		Map<Holding, Fund> holderOf = new IdentityHashMap<>();
		double total = 0;
		for (FundData data : FUNDS) {
			for (Holding holding : data.holdings) {
				if (matches(holding.getSecurity(), securityId, type)) {
					found.add(holding);
					holderOf.put(holding, data.fund);
					total += holding.getValue();
				}
			}
		}
		if (found.isEmpty()) {
			notFound(answer, "Security", securityId, type);
			return answer;
		}
		answer.setOutcomeType(OutcomeTypes.Success);
		answer.setSecurity(found.get(0).getSecurity());
		answer.setName(found.get(0).getSecurity().getName());
		answer.setMonetaryValue(total);
		List<Holder> holders = new ArrayList<>();
		for (Holding h : select(found, increasedOnly, topType, maxRecords)) {
			holders.add(new Holder(holderOf.get(h), h.getAsOfDate(), h.getValue(), h.getShares(), h.getChange(),
					h.getPercentofShares()));
		}
		answer.setHolders(holders.toArray(new Holder[0]));
		return answer;
	}

	@Override
	public SecurityHolders getLatestHolders(String securityId, IdentifierTypes securityIdType, int maxRecords) {
		return holders(securityId, securityIdType, false, null, maxRecords);
	}

	@Override
	public SecurityHolders getIncreasedHolders(String securityId, IdentifierTypes securityIdType, int maxRecords) {
		return holders(securityId, securityIdType, true, null, maxRecords);
	}

	@Override
	public SecurityHolders getTopHolders(String securityId, IdentifierTypes securityIdType, TopTypes topType) {
		return holders(securityId, securityIdType, false, topType, TOP);
	}

	/**
	 * Publish the service on localhost at port (0 for a free one) and return the running server.
	 */
	public static SimpleAxisServer start(int port) throws Exception {
		SOAPService service = new SOAPService(new RPCProvider());
		service.setOption("className", FundHoldingsService.class.getName());
		service.setOption("allowedMethods", "*");
		TypeMapping tm = (TypeMapping) service.getTypeMappingRegistry().getOrMakeTypeMapping(Constants.URI_SOAP11_ENC);
		for (Class<?> cls : Arrays.asList(Fund.class, FundHoldings.class, Holder.class, Holding.class, Security.class,
				SecurityHolders.class)) {
			register(tm, cls, cls.getSimpleName(), BeanSerializerFactory.class, BeanDeserializerFactory.class);
		}
		for (Class<?> cls : Arrays.asList(IdentifierTypes.class, OutcomeTypes.class, TopTypes.class)) {
			register(tm, cls, cls.getSimpleName(), EnumSerializerFactory.class, EnumDeserializerFactory.class);
		}
		for (Class<?> cls : Arrays.asList(Fund[].class, Holder[].class, Holding[].class)) {
			register(tm, cls, "ArrayOf".concat(cls.getComponentType().getSimpleName()), ArraySerializerFactory.class,
					ArrayDeserializerFactory.class);
		}
		SimpleProvider provider = new SimpleProvider();
		provider.deployService("FundHoldings", service);
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(provider);
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		server.getAxisServer().setOption(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		server.start(true);
		return server;
	}

	private static void register(TypeMapping tm, Class<?> cls, String xmlType, Class<?> serFactory, Class<?> deserFactory) {
		QName qName = new QName(NAMESPACE, xmlType);
		tm.register(cls, qName, BaseSerializerFactory.createFactory(serFactory, cls, qName),
				BaseDeserializerFactory.createFactory(deserFactory, cls, qName));
	}

	/** The endpoint of a server that start() returned. */
	public static URL endpoint(SimpleAxisServer server) throws IOException {
		return new URL("http", "localhost", server.getServerSocket().getLocalPort(), "/axis/services/FundHoldings");
	}

	public static void main(String[] args) throws Exception {
		SimpleAxisServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Fund holdings stand-in at ".concat(endpoint(server).toString()));
		Thread.currentThread().join();
	}
}
