/*
 * A security is described by a display name and six identifier strings, each optional and stored
 * exactly as given. equals requires all seven strings to match case-sensitively, with null
 * matching only null. hashCode adds the hashes of the non-null strings to 1, and both methods are
 * guarded against re-entry on the same instance. The static TypeDesc maps the seven fields to
 * optional, non-nillable XML string elements for Apache Axis bean serialization.
 */
package routines;

import java.io.Serializable;

/**
 * Security value object: its name and one identifier per IdentifierTypes value.
 */
public class Security implements Serializable {
    private String name;
    /**
     * Identifiers are not checked for format or length; whatever string is set is kept.
     */
    private String symbol;
    private String cik;
    private String cusip;
    private String isin;
    private String valoren;
    private String sedol;
    /**
     * Holds the object under comparison while equals runs on this instance, and is null between
     * calls.
     */
    private Object __equalsCalc = null;
    /**
     * True while hashCode runs on this instance, so that a nested call can return 0.
     */
    private boolean __hashCodeCalc = false;

    public Security() {
    }

    public Security(
            String name,
            String symbol,
            String cik,
            String cusip,
            String isin,
            String valoren,
            String sedol) {
        this.name = name;
        this.symbol = symbol;
        this.cik = cik;
        this.cusip = cusip;
        this.isin = isin;
        this.valoren = valoren;
        this.sedol = sedol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCik() {
        return cik;
    }

    public void setCik(String cik) {
        this.cik = cik;
    }

    public String getCusip() {
        return cusip;
    }

    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getValoren() {
        return valoren;
    }

    public void setValoren(String valoren) {
        this.valoren = valoren;
    }

    public String getSedol() {
        return sedol;
    }

    public void setSedol(String sedol) {
        this.sedol = sedol;
    }

    /**
     * synchronized guards the shared marker, so concurrent equals calls on the same instance run
     * one at a time.
     */
    @Override
    public synchronized boolean equals(Object obj) {
        // Non-Security arguments, null included, return false before the identity test.
        if (!(obj instanceof Security)) return false;
        Security other = (Security) obj;
        if (this == obj) return true;
        // A nested equals on this instance while one is running answers true only for the object
        // already being compared. The lock is reentrant, so the same thread passes while other
        // threads block until the comparison ends.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each of the seven strings must match under String.equals, so case and surrounding spaces
        // count: symbol "abc" does not equal "ABC".
        _equals = true &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.symbol==null && other.getSymbol()==null) || 
             (this.symbol!=null &&
              this.symbol.equals(other.getSymbol()))) &&
            ((this.cik==null && other.getCik()==null) || 
             (this.cik!=null &&
              this.cik.equals(other.getCik()))) &&
            ((this.cusip==null && other.getCusip()==null) || 
             (this.cusip!=null &&
              this.cusip.equals(other.getCusip()))) &&
            ((this.isin==null && other.getIsin()==null) || 
             (this.isin!=null &&
              this.isin.equals(other.getIsin()))) &&
            ((this.valoren==null && other.getValoren()==null) || 
             (this.valoren!=null &&
              this.valoren.equals(other.getValoren()))) &&
            ((this.sedol==null && other.getSedol()==null) || 
             (this.sedol!=null &&
              this.sedol.equals(other.getSedol())));
        // Cleared so the next comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * synchronized keeps the re-entry flag from being shared between threads mid-computation.
     */
    @Override
    public synchronized int hashCode() {
        // Returns 0 if hashCode re-enters on this instance mid-computation.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // The hash is 1 plus each non-null string's hash, and the sum ignores which field holds a
        // value. So symbol "A" alone and cik "A" alone both hash to 1 + 65 = 66 while staying
        // unequal.
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        if (getCik() != null) {
            _hashCode += getCik().hashCode();
        }
        if (getCusip() != null) {
            _hashCode += getCusip().hashCode();
        }
        if (getIsin() != null) {
            _hashCode += getIsin().hashCode();
        }
        if (getValoren() != null) {
            _hashCode += getValoren().hashCode();
        }
        if (getSedol() != null) {
            _hashCode += getSedol().hashCode();
        }
        // Reset so later calls compute the hash again; nothing is cached.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Security.class, true);

    static {
        // All seven elements are XML strings with minOccurs 0 and nillable false, and each field
        // name matches a bean property that Axis reads.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Security"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("symbol");
        elemField.setXmlName(new javax.xml.namespace.QName("", "symbol"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cik");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cik"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cusip");
        elemField.setXmlName(new javax.xml.namespace.QName("", "cusip"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isin");
        elemField.setXmlName(new javax.xml.namespace.QName("", "isin"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valoren");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valoren"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sedol");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sedol"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // The same shared description drives both the serializer and the deserializer below.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Each call returns a new BeanSerializer over typeDesc.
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
        // Each call returns a new BeanDeserializer over typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
