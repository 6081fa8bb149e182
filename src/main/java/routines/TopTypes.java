/*
 * Ranking measure for top holdings and holders, built as a typesafe enumeration. Three shared
 * instances register themselves in a static map as they are constructed, and fromValue looks names
 * up in that map. Identity equality works because deserialization returns through readResolve to
 * the registered instance. The Axis hooks let the SOAP layer map the type to and from its XML
 * enumeration.
 */
package routines;

/**
 * Measure by which top holdings and holders are ranked, exposed as static instances. Each instance
 * is paired with the string constant of the same name below.
 */
public class TopTypes implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must stay above the three instances. Static fields initialize in text order, so the map has
     * to exist before the constructor puts into it, or class initialization fails with a
     * NullPointerException.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected TopTypes(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final java.lang.String _Value = "Value";
    public static final java.lang.String _Shares = "Shares";
    public static final java.lang.String _Change = "Change";
    public static final TopTypes Value = new TopTypes(_Value);
    public static final TopTypes Shares = new TopTypes(_Shares);
    public static final TopTypes Change = new TopTypes(_Change);
    public java.lang.String getValue() {
        return _value_;
    }

    public static TopTypes fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Lookup is exact and case-sensitive, so "shares" misses "Shares" and throws. Null also
        // misses, because HashMap returns null for an absent null key.
        TopTypes enumeration = (TopTypes) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static TopTypes fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    @Override
	public boolean equals(java.lang.Object obj) {
        // Reference comparison is enough because readResolve hands every deserialized copy back as
        // one of the three registered instances.
        return (obj == this);
    }
    @Override
	public int hashCode() {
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
        new org.apache.axis.description.TypeDesc(TopTypes.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "TopTypes"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
