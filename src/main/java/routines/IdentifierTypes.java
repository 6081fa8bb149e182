package routines;

/**
 * Closed set of identifier kinds exposed as static instances. Each instance is paired with the
 * string constant of the same name below.
 */
public class IdentifierTypes implements java.io.Serializable {
    private java.lang.String _value_;
    private static java.util.HashMap _table_;

    // Constructor
    protected IdentifierTypes(java.lang.String value) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

    /**
     * These strings are the literal values that go with each identifier kind. Their exact spelling
     * and case are what a lookup by string has to match.
     */
    public static final java.lang.String _Symbol = "Symbol";
    public static final java.lang.String _CIK = "CIK";
    public static final java.lang.String _CUSIP = "CUSIP";
    public static final java.lang.String _ISIN = "ISIN";
    public static final java.lang.String _Valoren = "Valoren";
    public static final java.lang.String _SEDOL = "SEDOL";
    public static IdentifierTypes Symbol;
    public static IdentifierTypes CIK;
    public static IdentifierTypes CUSIP;
    public static IdentifierTypes ISIN;
    public static IdentifierTypes Valoren;
    public static IdentifierTypes SEDOL;
    public java.lang.String getValue() {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static IdentifierTypes fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        throw new Error("Unresolved compilation problem: \n");
    }

    public static IdentifierTypes fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
	public boolean equals(java.lang.Object obj) {
        throw new Error("Unresolved compilation problem: \n");
    }
    @Override
	public int hashCode() {
        throw new Error("Unresolved compilation problem: \n");
    }
    @Override
	public java.lang.String toString() {
        throw new Error("Unresolved compilation problem: \n");
    }
    /**
     * readResolve lets deserialization hand back one of the shared static instances instead of a
     * fresh copy.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException {
        throw new Error("Unresolved compilation problem: \n");
    }
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n");
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n");
    }
    private static org.apache.axis.description.TypeDesc typeDesc;
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

}
