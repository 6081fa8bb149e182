/*
 * Client proxy for a SOAP fund-holdings service, built on Apache Axis with RPC/encoded operations.
 * A static table of eight operation descriptors is built once per class. The constructor records
 * type mappings for bean, enum and array classes in four parallel vectors. createCall copies the
 * stub's cached settings into a fresh Call and, on the stub's first call, registers those
 * mappings. Each public method passes its arguments and its descriptor index to invoke, which
 * sends the request and converts the response to the expected class.
 */
package routines;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.rpc.Service;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.SerializerFactory;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.utils.JavaUtils;

public class XigniteFundHoldingsSoap_BindingStub extends org.apache.axis.client.Stub implements routines.XigniteFundHoldingsSoap_PortType {
	
	/** Namespace of the service's operations and types. */
	static final String NAMESPACE = "http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd";
	/**
	 * Namespace for the XML types of string and int parameters; every other class maps to
	 * NAMESPACE.
	 */
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/**
	 * These four vectors are parallel: index i of each describes one mapping. addTypeMapping
	 * appends to all four together and createCall reads them by the same index, so they must stay
	 * equal in length.
	 */
	private Vector cachedSerClasses = new Vector();
	private Vector cachedSerQNames = new Vector();
	private Vector cachedSerFactories = new Vector();
	private Vector cachedDeserFactories = new Vector();

	/**
	 * Each public method hard-codes an index into this table, so reordering entries sends requests
	 * to the wrong operation.
	 */
	static OperationDesc[] _operations;

	static {
		// The array size must match the number of entries _initOperationDesc1 fills, or invoke
		// hits a null descriptor or an index out of bounds.
		_operations = new OperationDesc[8];
		_initOperationDesc1();
	}

	private static void _initOperationDesc1() {
		_operations[0] = operation("lookupFund", "ArrayOfFund", Fund[].class, "fundName", String.class);
		_operations[1] = operation("listFunds", "ArrayOfFund", Fund[].class, "category", String.class, "affiliate", String.class);
		_operations[2] = operation("getLatestHoldings", "FundHoldings", FundHoldings.class, "fundId", String.class, "fundIdType", IdentifierTypes.class, "maxRecords", int.class);
		_operations[3] = operation("getIncreasedHoldings", "FundHoldings", FundHoldings.class, "fundId", String.class, "fundIdType", IdentifierTypes.class, "maxRecords", int.class);
		_operations[4] = operation("getTopHoldings", "FundHoldings", FundHoldings.class, "fundId", String.class, "fundIdType", IdentifierTypes.class, "topType", TopTypes.class);
		_operations[5] = operation("getLatestHolders", "SecurityHolders", SecurityHolders.class, "securityId", String.class, "securityIdType", IdentifierTypes.class, "maxRecords", int.class);
		_operations[6] = operation("getIncreasedHolders", "SecurityHolders", SecurityHolders.class, "securityId", String.class, "securityIdType", IdentifierTypes.class, "maxRecords", int.class);
		_operations[7] = operation("getTopHolders", "SecurityHolders", SecurityHolders.class, "securityId", String.class, "securityIdType", IdentifierTypes.class, "topType", TopTypes.class);
	}

	/**
	 * An RPC/encoded operation; params are pairs of parameter name and Java class.
	 */
	private static OperationDesc operation(String name, String returnType, Class returnClass, Object... params) {
		// params must alternate name and class; an odd count throws ArrayIndexOutOfBoundsException
		// at params[i + 1].
		OperationDesc oper = new OperationDesc();
		oper.setName(name);
		for (int i = 0; i < params.length; i += 2) {
			Class cls = (Class) params[i + 1];
			// For example, fundId/String, fundIdType/IdentifierTypes and maxRecords/int become
			// xsd:string, NAMESPACE:IdentifierTypes and xsd:int.
			QName type = cls == String.class ? new QName(XSD, "string")
					: cls == int.class ? new QName(XSD, "int") : new QName(NAMESPACE, cls.getSimpleName());
			oper.addParameter(new ParameterDesc(new QName("", (String) params[i]), ParameterDesc.IN, type, cls, false, false));
		}
		oper.setReturnType(new QName(NAMESPACE, returnType));
		oper.setReturnClass(returnClass);
		// The reply element is the operation name plus "Return", for example lookupFundReturn.
		oper.setReturnQName(new QName("", name + "Return"));
		oper.setStyle(org.apache.axis.constants.Style.RPC);
		oper.setUse(org.apache.axis.constants.Use.ENCODED);
		return oper;
	}
	
	/**
	 * Delegating with a null service creates a new Axis Service, but no endpoint is cached, so
	 * invoke throws NoEndPointException until one is set.
	 */
	public XigniteFundHoldingsSoap_BindingStub() throws AxisFault{
		this(null);
	}

/**
 * this(service) runs first and registers the type mappings; only then is the endpoint stored.
 */
public XigniteFundHoldingsSoap_BindingStub(URL endpointURL, Service service) throws AxisFault {
		this(service);
		super.cachedEndpoint = endpointURL;
	}

	/**
	 * Builds a Call carrying the stub's cached session, credentials, endpoint, timeout, port name
	 * and properties. Each setting is copied only when it was set.
	 */
	protected Call createCall() throws RemoteException {
		try {
			Call _call = super._createCall();
			if (super.maintainSessionSet) {
				_call.setMaintainSession(super.maintainSession);
			}
			if (super.cachedUsername != null) {
				_call.setUsername(super.cachedUsername);
			}
			if (super.cachedPassword != null) {
				_call.setPassword(super.cachedPassword);
			}
			if (super.cachedEndpoint != null) {
				_call.setTargetEndpointAddress(super.cachedEndpoint);
			}
			if (super.cachedTimeout != null) {
				_call.setTimeout(super.cachedTimeout);
			}
			if (super.cachedPortName != null) {
				_call.setPortName(super.cachedPortName);
			}
			java.util.Enumeration keys = super.cachedProperties.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				_call.setProperty(key, super.cachedProperties.get(key));
			}
			// The lock serializes the firstCall check and the registration loop across threads
			// sharing this stub.
			synchronized (this) {
				if (firstCall()) {
					// the encoding style must be set before the type mappings are registered
					_call.setEncodingStyle(Constants.URI_SOAP11_ENC);
					for (int i = 0; i < cachedSerFactories.size(); ++i) {
						Class cls = (Class) cachedSerClasses.get(i);
						QName qName = (QName) cachedSerQNames.get(i);
						Object sf = cachedSerFactories.get(i);
						Object df = cachedDeserFactories.get(i);
						// Bean and enum entries hold factory classes, while array entries hold
						// factory instances, so the matching registerTypeMapping overload is
						// chosen.
						if (sf instanceof Class) {
							_call.registerTypeMapping(cls, qName, (Class) sf, (Class) df, false);
						} else {
							_call.registerTypeMapping(cls, qName, (SerializerFactory) sf, (DeserializerFactory) df, false);
						}
					}
				}
			}
			return _call;
		}
		catch (java.lang.Throwable _t) {
			// Any failure, including runtime errors, reaches callers as an AxisFault, which is a
			// RemoteException.
			throw new AxisFault("Failure trying to get the Call object", _t);
		}
	}

	/**
	 * Invoke operation number op with args and convert the answer to resultClass; a fault is thrown
	 * as the RemoteException it is.
	 */
	private Object invoke(int op, Object[] args, Class resultClass) throws RemoteException {
		// Fails fast before building a Call when no endpoint has been given.
		if (super.cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Call _call = createCall();
		_call.setOperation(_operations[op]);
		// An empty SOAPAction header is still sent, as some SOAP 1.1 servers require the header to
		// be present.
		_call.setUseSOAPAction(true);
		_call.setSOAPActionURI("");
		_call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
		_call.setOperationName(new QName(NAMESPACE, _operations[op].getName()));
		setRequestHeaders(_call);
		setAttachments(_call);
		// args must follow the parameter order declared in the descriptor for op.
		Object _resp = _call.invoke(args);
		// Axis can return a fault as a value instead of throwing it, so it is rethrown here.
		if (_resp instanceof RemoteException) {
			throw (RemoteException) _resp;
		}
		extractAttachments(_call);
		// Converts the deserialized value, for example an array of another element type, into
		// resultClass such as Fund[].
		return JavaUtils.convert(_resp, resultClass);
	}

	@Override
	public Fund[] lookupFund(java.lang.String fundName) throws RemoteException {
		return (Fund[]) invoke(0, new Object[] { fundName }, Fund[].class);
	}

	@Override
	public Fund[] listFunds(java.lang.String category, java.lang.String affiliate) throws RemoteException {
		return (Fund[]) invoke(1, new Object[] { category, affiliate }, Fund[].class);
	}

	@Override
	public FundHoldings getLatestHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, int maxRecords) throws RemoteException {
		// maxRecords is autoboxed to Integer in the argument array, matching the int parameter in
		// descriptor 2.
		return (FundHoldings) invoke(2, new Object[] { fundId, fundIdType, maxRecords }, FundHoldings.class);
	}

	@Override
	public FundHoldings getIncreasedHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, int maxRecords) throws RemoteException {
		return (FundHoldings) invoke(3, new Object[] { fundId, fundIdType, maxRecords }, FundHoldings.class);
	}

	@Override
	public FundHoldings getTopHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, routines.TopTypes topType) throws RemoteException {
		return (FundHoldings) invoke(4, new Object[] { fundId, fundIdType, topType }, FundHoldings.class);
	}

	@Override
	public SecurityHolders getLatestHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, int maxRecords) throws RemoteException {
		return (SecurityHolders) invoke(5, new Object[] { securityId, securityIdType, maxRecords }, SecurityHolders.class);
	}

	@Override
	public SecurityHolders getIncreasedHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, int maxRecords) throws RemoteException {
		return (SecurityHolders) invoke(6, new Object[] { securityId, securityIdType, maxRecords }, SecurityHolders.class);
	}

	@Override
	public SecurityHolders getTopHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, routines.TopTypes topType) throws RemoteException {
		return (SecurityHolders) invoke(7, new Object[] { securityId, securityIdType, topType }, SecurityHolders.class);
	}

	/**
	 * Registers all type mappings in the cached vectors; createCall applies them to the first
	 * Call.
	 */
	public XigniteFundHoldingsSoap_BindingStub(Service service) throws AxisFault {
		if (service == null) {
			super.service = new org.apache.axis.client.Service();
		} else {
			super.service = service;
		}
		((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
		// Beans map to the XML type named by their simple class name in NAMESPACE, so renaming a
		// class changes its wire type.
		for (Class cls : new Class[] { Common.class, Fund.class, FundHoldings.class, Holder.class, Holding.class, Security.class, SecurityHolders.class }) {
			addTypeMapping(cls, cls.getSimpleName(), BeanSerializerFactory.class, BeanDeserializerFactory.class);
		}
		for (Class cls : new Class[] { IdentifierTypes.class, OutcomeTypes.class, TopTypes.class }) {
			addTypeMapping(cls, cls.getSimpleName(), EnumSerializerFactory.class, EnumDeserializerFactory.class);
		}
		// For example, Holding[] maps to NAMESPACE:ArrayOfHolding, with each item typed
		// NAMESPACE:Holding.
		for (Class cls : new Class[] { Fund.class, Holder.class, Holding.class }) {
			QName item = new QName(NAMESPACE, cls.getSimpleName());
			addTypeMapping(java.lang.reflect.Array.newInstance(cls, 0).getClass(), "ArrayOf" + cls.getSimpleName(),
					new ArraySerializerFactory(item, item), new ArrayDeserializerFactory(item));
		}
	}

	/**
	 * Appends one entry to each parallel vector, keeping their indexes aligned.
	 */
	private void addTypeMapping(Class cls, String xmlType, Object serFactory, Object deserFactory) {
		cachedSerClasses.add(cls);
		cachedSerQNames.add(new QName(NAMESPACE, xmlType));
		cachedSerFactories.add(serFactory);
		cachedDeserFactories.add(deserFactory);
	}
	
}
