/*
 * A plain bean carries one position's security reference, date text and four double amounts.
 * equals requires all six fields to match, and hashCode sums their hashes from a base of 1; both
 * are guarded against re-entry on the same instance. The static TypeDesc maps each field to an XML
 * element that Apache Axis bean serialization reads and writes.
 */
package routines;

import java.io.Serializable;

/**
 * One security held by a fund: as-of date, value, shares, change and percent of shares.
 */
public class Holding implements Serializable {
    /**
     * Compared with Security.equals and hashed with Security.hashCode; null is allowed and matches
     * only null.
     */
    private Security security;
    /**
     * The date is kept as text and never parsed. equals compares it character for character, so
     * two spellings of the same date differ.
     */
    private String asOfDate;
    private double value;
    private double shares;
    private double change;
    private double percentofShares;
    /**
     * Set to the compared object only while equals runs on this instance, and null otherwise.
     */
    private Object __equalsCalc = null;
    /**
     * True only while hashCode is computing on this instance.
     */
    private boolean __hashCodeCalc = false;

    public Holding() {
    }

    public Holding(
            Security security,
            String asOfDate,
            double value,
            double shares,
            double change,
            double percentofShares) {
        this.security = security;
        this.asOfDate = asOfDate;
        this.value = value;
        this.shares = shares;
        this.change = change;
        this.percentofShares = percentofShares;
    }

    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getShares() {
        return shares;
    }

    public void setShares(double shares) {
        this.shares = shares;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getPercentofShares() {
        return percentofShares;
    }

    public void setPercentofShares(double percentofShares) {
        this.percentofShares = percentofShares;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Null and non-Holding arguments fail here, before the identity shortcut.
        if (!(obj instanceof Holding)) return false;
        Holding other = (Holding) obj;
        if (this == obj) return true;
        // A nested equals on this same instance while a comparison is running returns true only
        // for the object already under comparison, which ends any cycle. The synchronized lock is
        // reentrant for the same thread.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The security compares by its own equals, the date by String.equals with null matching
        // null, and the four doubles by ==. All six must match.
        _equals = true &&
            ((this.security==null && other.getSecurity()==null) || 
             (this.security!=null &&
              this.security.equals(other.getSecurity()))) &&
            ((this.asOfDate==null && other.getAsOfDate()==null) || 
             (this.asOfDate!=null &&
              this.asOfDate.equals(other.getAsOfDate()))) &&
            this.value == other.getValue() &&
            this.shares == other.getShares() &&
            this.change == other.getChange() &&
            this.percentofShares == other.getPercentofShares();
        // Cleared after every comparison, so the guard affects only nested calls.
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        // A nested hashCode on this instance while one is running returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getSecurity() != null) {
            _hashCode += getSecurity().hashCode();
        }
        if (getAsOfDate() != null) {
            _hashCode += getAsOfDate().hashCode();
        }
        // Each double adds Double.hashCode, the xor of the high and low 32 bits of its bit
        // pattern. Since 0.0 gives 0, a holding with every field null or zero hashes to 1, and
        // shares of 1.0 alone give 1 + 1072693248 = 1072693249.
        _hashCode += Double.valueOf(getValue()).hashCode();
        _hashCode += Double.valueOf(getShares()).hashCode();
        _hashCode += Double.valueOf(getChange()).hashCode();
        _hashCode += Double.valueOf(getPercentofShares()).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Holding.class, true);

    static {
        // value, shares, change and percentofShares keep the default minOccurs, while security and
        // asOfDate are marked optional. No element is nillable.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Holding"));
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
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("value");
        elemField.setXmlName(new javax.xml.namespace.QName("", "value"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("shares");
        elemField.setXmlName(new javax.xml.namespace.QName("", "shares"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("change");
        elemField.setXmlName(new javax.xml.namespace.QName("", "change"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("percentofShares");
        elemField.setXmlName(new javax.xml.namespace.QName("", "percentofShares"));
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
        // A new BeanSerializer per call, driven by the shared typeDesc.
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
        // A new BeanDeserializer per call, driven by the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
