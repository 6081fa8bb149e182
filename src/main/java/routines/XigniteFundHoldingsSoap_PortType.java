/*
 * Remote contract for the fund holdings service. Every operation can fail with RemoteException,
 * and calls keyed by a fund or security id take an IdentifierTypes value telling how to read that
 * id.
 */
package routines;

import java.rmi.RemoteException;

/**
 * Port type of the fund holdings SOAP service: funds by name or category, a fund's holdings and a
 * security's holders.
 */
public interface XigniteFundHoldingsSoap_PortType extends java.rmi.Remote {
    public Fund[] lookupFund(String fundName) throws RemoteException;
    public Fund[] listFunds(String category, String affiliate) throws RemoteException;
    /**
     * maxRecords is passed through as the requested number of records.
     */
    public FundHoldings getLatestHoldings(String fundId, IdentifierTypes fundIdType, int maxRecords) throws RemoteException;
    public FundHoldings getIncreasedHoldings(String fundId, IdentifierTypes fundIdType, int maxRecords) throws RemoteException;
    /**
     * The top calls rank by a TopTypes measure instead of taking maxRecords.
     */
    public FundHoldings getTopHoldings(String fundId, IdentifierTypes fundIdType, TopTypes topType) throws RemoteException;
    public SecurityHolders getLatestHolders(String securityId, IdentifierTypes securityIdType, int maxRecords) throws RemoteException;
    public SecurityHolders getIncreasedHolders(String securityId, IdentifierTypes securityIdType, int maxRecords) throws RemoteException;
    public SecurityHolders getTopHolders(String securityId, IdentifierTypes securityIdType, TopTypes topType) throws RemoteException;
}
