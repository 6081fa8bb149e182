/*
 * Four plain fields plus equals, hashCode and Axis metadata make up a bean that FundHoldings and
 * SecurityHolders extend and compare through super.equals and super.hashCode. equals and hashCode
 * cover all four fields, and per-instance markers let a nested call on the same object return
 * early instead of recursing. The static TypeDesc tells the Apache Axis bean serializer and
 * deserializer which XML element and type each field maps to.
 */
package routines;

import java.io.Serializable;

/**
 * Outcome of a request and the name and monetary value it is about; the base of the answers.
 */
public class Common implements Serializable {
    /**
     * Null is allowed; equals treats two nulls as matching, and hashCode then adds nothing for it.
     */
    private OutcomeTypes outcomeType;
    private String outcomeMessage;
    private String name;
    private double monetaryValue;
    /**
     * Re-entry marker for equals: it holds the object being compared while a comparison runs on
     * this instance, and is null otherwise.
     */
    private Object __equalsCalc = null;
    /**
     * Re-entry marker for hashCode: it is true only while this instance's hash is being computed.
     */
    private boolean __hashCodeCalc = false;

    public Common() {
    }

    public Common(
            OutcomeTypes outcomeType,
            String outcomeMessage,
            String name,
            double monetaryValue) {
        this.outcomeType = outcomeType;
        this.outcomeMessage = outcomeMessage;
        this.name = name;
        this.monetaryValue = monetaryValue;
    }

    public OutcomeTypes getOutcomeType() {
        return outcomeType;
    }

    public void setOutcomeType(OutcomeTypes outcomeType) {
        this.outcomeType = outcomeType;
    }

    public String getOutcomeMessage() {
        return outcomeMessage;
    }

    public void setOutcomeMessage(String outcomeMessage) {
        this.outcomeMessage = outcomeMessage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMonetaryValue() {
        return monetaryValue;
    }

    public void setMonetaryValue(double monetaryValue) {
        this.monetaryValue = monetaryValue;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // The instanceof test runs first, so null and anything that is not a Common return false
        // before the identity check.
        if (!(obj instanceof Common)) return false;
        Common other = (Common) obj;
        if (this == obj) return true;
        // A nested equals on this instance during a comparison lands here and returns true only
        // for the very object already being compared, which ends recursion through cyclic
        // references. synchronized is reentrant, so the same thread gets in while other threads
        // wait.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The outcome type and the strings compare by equals, with null matching only null, and
        // the double compares with ==.
        _equals = true &&
            ((this.outcomeType==null && other.getOutcomeType()==null) || 
             (this.outcomeType!=null &&
              this.outcomeType.equals(other.getOutcomeType()))) &&
            ((this.outcomeMessage==null && other.getOutcomeMessage()==null) || 
             (this.outcomeMessage!=null &&
              this.outcomeMessage.equals(other.getOutcomeMessage()))) &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            this.monetaryValue == other.getMonetaryValue();
        // The marker is cleared so that the next comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        // Returns 0 when hashCode re-enters during its own computation, so a cycle through this
        // object adds nothing instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getOutcomeType() != null) {
            _hashCode += getOutcomeType().hashCode();
        }
        if (getOutcomeMessage() != null) {
            _hashCode += getOutcomeMessage().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        // Example: monetaryValue 1.0 has the bits 0x3FF0000000000000, and Double.hashCode xors the
        // high and low halves to 1072693248. With every other field null, the result is 1 +
        // 1072693248 = 1072693249. Int addition wraps on overflow.
        _hashCode += Double.valueOf(getMonetaryValue()).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Common.class, true);

    static {
        // The three reference fields are marked optional with minOccurs 0, while monetaryValue
        // keeps the default minOccurs. No element is nillable.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Common"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("outcomeType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "outcomeType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "OutcomeTypes"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("outcomeMessage");
        elemField.setXmlName(new javax.xml.namespace.QName("", "outcomeMessage"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("monetaryValue");
        elemField.setXmlName(new javax.xml.namespace.QName("", "monetaryValue"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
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
        // Each call builds a new BeanSerializer bound to the shared typeDesc, so the field mapping
        // always follows the static block.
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
        // Works like getSerializer, but for turning XML back into a bean.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
