/*
 * Holds a Common record plus a security and an as-of date, and describes itself to Apache Axis so
 * the web-service layer can turn it to and from XML. equals and hashCode extend the base class
 * versions with the two fields. Both use per-instance flags to stop endless recursion through
 * object cycles, and synchronized lets only one caller at a time use those flags. The static type
 * description lists the two XML elements, and the serializer factories hand it to the Axis bean
 * serializer and deserializer.
 */
package routines;

import java.io.Serializable;

/**
 * Fund value object.
 *
 */
public class Fund extends Common implements Serializable {
    private Security security;
    private String asOfDate = null;
    /**
     * Holds the object being compared while equals runs; it is null when no comparison is in
     * progress.
     */
    private Object __equalsCalc = null;
    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    public Fund() {
    }

    /**
     * The first four arguments go to the Common constructor.
     */
    public Fund(
            OutcomeTypes outcomeType,
            String outcomeMessage,
            String name,
            double monetaryValue,
            Security security,
            String asOfDate) {
        super(
            outcomeType,
            outcomeMessage,
            name,
            monetaryValue);
        this.security = security;
        this.asOfDate = asOfDate;
    }


    /**
     * Gets the security value for this Fund.
     * 
     * @return security
     */
    public Security getSecurity() {
        return security;
    }


    /**
     * Sets the security value for this Fund.
     * 
     * @param security
     */
    public void setSecurity(Security security) {
        this.security = security;
    }


    /**
     * Gets the asOfDate value for this Fund.
     * 
     * @return asOfDate
     */
    public String getAsOfDate() {
        return asOfDate;
    }


    /**
     * Sets the asOfDate value for this Fund.
     * 
     * @param asOfDate
     */
    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Also returns false for null, since null is never an instance of Fund.
        if (!(obj instanceof Fund)) return false;
        Fund other = (Fund) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On re-entry during a comparison, for example through a security that refers back to this
        // fund, the result is true only for the object already under comparison, which ends the
        // cycle.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two fields are equal when both are null or when this side's equals says so.
        _equals = super.equals(obj) && 
            ((this.security==null && other.getSecurity()==null) || 
             (this.security!=null &&
              this.security.equals(other.getSecurity()))) &&
            ((this.asOfDate==null && other.getAsOfDate()==null) || 
             (this.asOfDate!=null &&
              this.asOfDate.equals(other.getAsOfDate())));
        // Cleared so that the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the base hash plus the hashes of the non-null fields; int addition wraps on
        // overflow.
        int _hashCode = super.hashCode();
        if (getSecurity() != null) {
            _hashCode += getSecurity().hashCode();
        }
        if (getAsOfDate() != null) {
            _hashCode += getAsOfDate().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Fund.class, true);

    static {
        // minOccurs 0 marks both elements as optional, and neither element is nillable.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Fund"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("security");
        elemField.setXmlName(new javax.xml.namespace.QName("", "security"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Security"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("asOfDate");
        elemField.setXmlName(new javax.xml.namespace.QName("", "asOfDate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        // mechType is not used; the returned serializer maps the bean's fields through typeDesc.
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
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
