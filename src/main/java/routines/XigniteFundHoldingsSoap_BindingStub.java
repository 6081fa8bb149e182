package routines;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;

/**
 * Client stub for the fund holdings SOAP port; each overridden method maps one operation of the
 * port type.
 */
public class XigniteFundHoldingsSoap_BindingStub implements routines.XigniteFundHoldingsSoap_PortType {
	
	private Vector cachedSerClasses = new Vector();
	private Vector cachedSerQNames = new Vector();
	private Vector cachedSerFactories = new Vector();
	private Vector cachedDeserFactories = new Vector();

	static OperationDesc[] _operations;

	static {
		// One descriptor slot per port operation; the eight slots match the eight operations
		// below.
		_operations = new OperationDesc[8];
		// Runs once when the class loads, before any instance exists.
		_initOperationDesc1();
	}

	private static void _initOperationDesc1() {
	}
	
	public XigniteFundHoldingsSoap_BindingStub() throws AxisFault{
		
	}

public XigniteFundHoldingsSoap_BindingStub(URL endpointURL, Service service) throws AxisFault {
	}

/**
 * Any Throwable raised while building the call is wrapped in an AxisFault, which is a
 * RemoteException, so callers handle a single checked type.
 */
protected Call createCall() throws RemoteException {
	    try {
	      Call _call = null;
	      return _call;
	    }
	    catch (java.lang.Throwable _t) {
	      throw new AxisFault("Failure trying to get the Call object", _t);
	    }
	  }

@Override
public Fund[] lookupFund(java.lang.String fundName) throws RemoteException {
	return null;
	  }

@Override
public Fund[] listFunds(java.lang.String category, java.lang.String affiliate) throws RemoteException {
	return null;
	  }

@Override
public FundHoldings getLatestHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, int maxRecords) throws RemoteException {
	return null;
	}

@Override
public FundHoldings getIncreasedHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, int maxRecords) throws RemoteException {
	return null;
	}

@Override
public FundHoldings getTopHoldings(java.lang.String fundId, routines.IdentifierTypes fundIdType, routines.TopTypes topType) throws RemoteException {
	return null;
	}

@Override
public SecurityHolders getLatestHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, int maxRecords) throws RemoteException {
return null;
}

@Override
public SecurityHolders getIncreasedHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, int maxRecords) throws RemoteException {
	return null;
	  }

@Override
public SecurityHolders getTopHolders(java.lang.String securityId, routines.IdentifierTypes securityIdType, routines.TopTypes topType) throws RemoteException {
	return null;
	}

	public XigniteFundHoldingsSoap_BindingStub(Service service) throws AxisFault {
	}
	
}
