/*
 * A fund and its array of holdings sit on top of the outcome, name and value that Common supplies,
 * and Apache Axis serializes them through the TypeDesc built in the static block. equals and
 * hashCode first defer to Common for the inherited fields. They then cover the fund and compare
 * the holdings array element by element, with re-entry guards kept separate from Common's private
 * ones.
 */
package routines;

import java.io.Serializable;

/**
 * A fund and the securities it holds.
 */
public class FundHoldings extends Common implements Serializable {
    private Fund fund;
    private Holding[] holdings;
    /**
     * This is its own re-entry marker; Common keeps a separate private one, so super.equals runs
     * its own guard.
     */
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public FundHoldings() {
    }

    public FundHoldings(
            OutcomeTypes outcomeType,
            String outcomeMessage,
            String name,
            double monetaryValue,
            Fund fund,
            Holding[] holdings) {
        super(
            outcomeType,
            outcomeMessage,
            name,
            monetaryValue);
        this.fund = fund;
        this.holdings = holdings;
    }

    public Fund getFund() {
        return fund;
    }

    public void setFund(Fund fund) {
        this.fund = fund;
    }

    public Holding[] getHoldings() {
        return holdings;
    }

    public void setHoldings(Holding[] holdings) {
        this.holdings = holdings;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FundHoldings)) return false;
        FundHoldings other = (FundHoldings) obj;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals compares the four Common fields. Holdings compare with Arrays.equals, which
        // calls equals on each element in order, so the same Holding values in a different order
        // are not equal.
        _equals = super.equals(obj) &&
            ((this.fund==null && other.getFund()==null) || 
             (this.fund!=null &&
              this.fund.equals(other.getFund()))) &&
            ((this.holdings==null && other.getHoldings()==null) || 
             (this.holdings!=null &&
              java.util.Arrays.equals(this.holdings, other.getHoldings())));
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts from Common's hash rather than 1, so the inherited fields count toward
        // it.
        int _hashCode = super.hashCode();
        if (getFund() != null) {
            _hashCode += getFund().hashCode();
        }
        // Arrays.hashCode gives 0 for a null array and otherwise folds 31*h + element hash from h
        // = 1. For one holding whose hash is 1, that is 31 + 1 = 32.
        _hashCode += java.util.Arrays.hashCode(getHoldings());
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(FundHoldings.class, true);

    static {
        // Only the fund and holdings elements are described here. The true passed to the TypeDesc
        // constructor lets Axis search the parent class's description for the Common fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "FundHoldings"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("fund");
        elemField.setXmlName(new javax.xml.namespace.QName("", "fund"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Fund"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("holdings");
        elemField.setXmlName(new javax.xml.namespace.QName("", "holdings"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "ArrayOfHolding"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Builds a fresh BeanSerializer over the shared typeDesc on each call.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Builds a fresh BeanDeserializer over the shared typeDesc on each call.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
