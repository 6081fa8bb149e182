/*
 * Enumerates six identifier kinds as fixed instances, each tied to one string. Each constant
 * registers itself in a static map as the class initializes. fromValue and fromString map a string
 * back to its instance, and readResolve maps a deserialized copy back to the registered one.
 * Equality is therefore identity. Axis's enum serializer and deserializer, plus an XML type name,
 * carry it over the wire.
 */
package routines;

public class IdentifierTypes implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must be declared before the constants: static fields initialize in text order, and each
     * constant's constructor writes into this map. A second construction with the same string
     * would replace the earlier entry.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected IdentifierTypes(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Symbol = "Symbol";
    public static final java.lang.String _CIK = "CIK";
    public static final java.lang.String _CUSIP = "CUSIP";
    public static final java.lang.String _ISIN = "ISIN";
    public static final java.lang.String _Valoren = "Valoren";
    public static final java.lang.String _SEDOL = "SEDOL";
    /**
     * Each of the six constants registers itself under the matching string above.
     */
    public static final IdentifierTypes Symbol = new IdentifierTypes(_Symbol);
    public static final IdentifierTypes CIK = new IdentifierTypes(_CIK);
    public static final IdentifierTypes CUSIP = new IdentifierTypes(_CUSIP);
    public static final IdentifierTypes ISIN = new IdentifierTypes(_ISIN);
    public static final IdentifierTypes Valoren = new IdentifierTypes(_Valoren);
    public static final IdentifierTypes SEDOL = new IdentifierTypes(_SEDOL);
    public java.lang.String getValue() {
        return _value_;
    }

    public static IdentifierTypes fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        IdentifierTypes enumeration = (IdentifierTypes) _table_.get(value);
        // An unknown string, a different case such as "symbol", or null finds no entry and throws
        // an IllegalArgumentException with no message.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static IdentifierTypes fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    @Override
	public boolean equals(java.lang.Object obj) {
        // Identity comparison works because each string maps to one registered instance, which
        // readResolve keeps true after deserialization.
        return (obj == this);
    }
    @Override
	public int hashCode() {
        // Hashes the string, so it stays consistent with the one-instance-per-value rule.
        return toString().hashCode();
    }
    @Override
	public java.lang.String toString() {
        return _value_;
    }
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumSerializer(_javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType, _xmlType);
    }
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(IdentifierTypes.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "IdentifierTypes"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
