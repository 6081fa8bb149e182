/*
 * Holds one fund holding as a serializable bean: a Fund reference, an as-of date kept as text, and
 * four double figures for value, shares, change and percent of shares. Callers fill it through the
 * six-argument constructor or through the no-argument constructor plus setters. equals and
 * hashCode compare and combine every field, and each uses a per-instance flag so that a call
 * re-entered through Fund does not recurse without end. A static TypeDesc maps each bean property
 * to an XML element and type. getSerializer and getDeserializer hand that metadata to Axis's bean
 * serializer and deserializer.
 */
package routines;

public class Holder  implements java.io.Serializable {
    /**
     * May be null; equals treats two nulls as equal, and hashCode adds nothing for it.
     */
    private Fund _Fund;

    /**
     * Kept as a plain string and never parsed, so equality is an exact, case-sensitive text match.
     */
    private String _asOfDate;

    private double _value;

    private double _shares;

    private double _change;

    private double _percentofShares;

    /**
     * Leaves the object fields null and the doubles 0.0, so Axis's bean deserializer can create an
     * empty instance and fill it through the setters.
     */
    public Holder() {
    }

    public Holder(
           Fund Fund,
           java.lang.String asOfDate,
           double value,
           double shares,
           double change,
           double percentofShares) {
        // Stores the Fund reference it is given, so later changes to that Fund show through this
        // holder.
        this._Fund = Fund;
        this._asOfDate = asOfDate;
        this._value = value;
        this._shares = shares;
        this._change = change;
        this._percentofShares = percentofShares;
    }

    /**
     * Gets the Fund value for this Holder.
     * 
     * @return Fund
     */
    public Fund getFund() {
        return _Fund;
    }


    /**
     * Sets the Fund value for this Holder.
     * 
     * @param Fund
     */
    public void setFund(Fund Fund) {
        this._Fund = Fund;
    }


    /**
     * Gets the asOfDate value for this Holder.
     * 
     * @return asOfDate
     */
    public java.lang.String getAsOfDate() {
        return _asOfDate;
    }


    /**
     * Sets the asOfDate value for this Holder.
     * 
     * @param asOfDate
     */
    public void setAsOfDate(java.lang.String asOfDate) {
        this._asOfDate = asOfDate;
    }


    /**
     * Gets the value value for this Holder.
     * 
     * @return value
     */
    public double getValue() {
        return _value;
    }


    /**
     * Sets the value value for this Holder.
     * 
     * @param value
     */
    public void setValue(double value) {
        this._value = value;
    }


    /**
     * Gets the shares value for this Holder.
     * 
     * @return shares
     */
    public double getShares() {
        return _shares;
    }


    /**
     * Sets the shares value for this Holder.
     * 
     * @param shares
     */
    public void setShares(double shares) {
        this._shares = shares;
    }


    /**
     * Gets the change value for this Holder.
     * 
     * @return change
     */
    public double getChange() {
        return _change;
    }


    /**
     * Sets the change value for this Holder.
     * 
     * @param change
     */
    public void setChange(double change) {
        this._change = change;
    }


    /**
     * Gets the percentofShares value for this Holder.
     * 
     * @return percentofShares
     */
    public double getPercentofShares() {
        return _percentofShares;
    }


    /**
     * Sets the percentofShares value for this Holder.
     * 
     * @param percentofShares
     */
    public void setPercentofShares(double percentofShares) {
        this._percentofShares = percentofShares;
    }

    /**
     * Holds the object being compared while an equals call is running, and is null otherwise.
     */
    private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        // Comes before the identity check, so a null argument gives false.
        if (!(obj instanceof Holder)) return false;
        Holder other = (Holder) obj;
        if (this == obj) return true;
        // A re-entered call on this instance, such as one reached through Fund.equals, answers by
        // reference identity with the object already under comparison instead of comparing fields
        // again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The doubles use ==, so a NaN field makes two separate holders unequal even when every
        // field matches.
        _equals = true && 
            ((this._Fund==null && other.getFund()==null) || 
             (this._Fund!=null &&
              this._Fund.equals(other.getFund()))) &&
            ((this._asOfDate==null && other.getAsOfDate()==null) || 
             (this._asOfDate!=null &&
              this._asOfDate.equals(other.getAsOfDate()))) &&
            this._value == other.getValue() &&
            this._shares == other.getShares() &&
            this._change == other.getChange() &&
            this._percentofShares == other.getPercentofShares();
        // Clears the marker so the next equals call compares fields in full.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A call re-entered during this computation counts as 0, which stops a cycle through Fund.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The parts are summed starting from 1, so their order does not matter and overflow wraps.
        // For example, swapping the value and shares figures leaves the hash unchanged.
        int _hashCode = 1;
        if (getFund() != null) {
            _hashCode += getFund().hashCode();
        }
        if (getAsOfDate() != null) {
            _hashCode += getAsOfDate().hashCode();
        }
        // Double.hashCode folds the 64-bit pattern into an int as bits ^ (bits >>> 32); for
        // example, 0.0 contributes 0.
        _hashCode += Double.valueOf(getValue()).hashCode();
        _hashCode += Double.valueOf(getShares()).hashCode();
        _hashCode += Double.valueOf(getChange()).hashCode();
        _hashCode += Double.valueOf(getPercentofShares()).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Holder.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Holder"));
        // Properties are described in this order. Only fund and asOfDate set minOccurs to 0 and so
        // may be absent; the double fields keep the ElementDesc default.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name matches the bean property behind getFund and setFund, while the XML
        // element is named Fund with a capital letter.
        elemField.setFieldName("fund");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Fund"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Fund"));
        elemField.setMinOccurs(0);
        // Because the element is not nillable, a null fund can only be expressed by leaving the
        // element out.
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
        // Returns the one static instance filled in by the static block above.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on each call from the shared metadata; mechType is not read.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new deserializer on each call from the same metadata, so reading and writing
        // use one field mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
