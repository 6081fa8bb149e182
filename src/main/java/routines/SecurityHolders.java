/*
 * One security and an array of holders sit on top of Common's outcome, name and value, and Apache
 * Axis serializes them via the TypeDesc in the static block. equals and hashCode first defer to
 * Common for the inherited fields, then handle the security and the holders array. This class and
 * Common each keep their own re-entry guards.
 */
package routines;

import java.io.Serializable;

/**
 * A security and the funds that hold it.
 */
public class SecurityHolders extends Common implements Serializable {
    private Security security;
    private Holder[] holders;
    /**
     * Separate from Common's private marker; super.equals sets and clears its own.
     */
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public SecurityHolders() {
    }

    public SecurityHolders(
            OutcomeTypes outcomeType,
            String outcomeMessage,
            String name,
            double monetaryValue,
            Security security,
            Holder[] holders) {
        super(
            outcomeType,
            outcomeMessage,
            name,
            monetaryValue);
        this.security = security;
        this.holders = holders;
    }

    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    public Holder[] getHolders() {
        return holders;
    }

    public void setHolders(Holder[] holders) {
        this.holders = holders;
    }

    @Override
    public synchronized boolean equals(Object obj) {
        // Arguments that are null or not SecurityHolders return false before the identity check.
        if (!(obj instanceof SecurityHolders)) return false;
        SecurityHolders other = (SecurityHolders) obj;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals checks the four Common fields. Holders compare with Arrays.equals, element
        // by element and in order, using each Holder's equals, so the same holders in another
        // order are unequal.
        _equals = super.equals(obj) &&
            ((this.security==null && other.getSecurity()==null) || 
             (this.security!=null &&
              this.security.equals(other.getSecurity()))) &&
            ((this.holders==null && other.getHolders()==null) || 
             (this.holders!=null &&
              java.util.Arrays.equals(this.holders, other.getHolders())));
        __equalsCalc = null;
        return _equals;
    }

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from Common's hash so that the inherited fields contribute.
        int _hashCode = super.hashCode();
        if (getSecurity() != null) {
            _hashCode += getSecurity().hashCode();
        }
        // Arrays.hashCode returns 0 for a null array and otherwise folds 31*h + element hash from
        // h = 1, where a null element counts as 0. An array with one null holder therefore hashes
        // to 31.
        _hashCode += java.util.Arrays.hashCode(getHolders());
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SecurityHolders.class, true);

    static {
        // Only security and holders are described here. The true given to the TypeDesc constructor
        // lets Axis search the parent's description for the Common fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "SecurityHolders"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("security");
        elemField.setXmlName(new javax.xml.namespace.QName("", "security"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "Security"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("holders");
        elemField.setXmlName(new javax.xml.namespace.QName("", "holders"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "ArrayOfHolder"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Shared by every serializer and deserializer this class hands out.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // A new BeanSerializer per call over typeDesc.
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
        // A new BeanDeserializer per call over typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
