package routines;

/**
 * Serializable data bean with one field for each property: fund, as-of date, value, shares, change
 * and percent of shares.
 */
public class Holder  implements java.io.Serializable {
    private Fund _Fund;

    private String _asOfDate;

    private double _value;

    private double _shares;

    private double _change;

    private double _percentofShares;

    public Holder() {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

    public Holder(
           Fund Fund,
           java.lang.String asOfDate,
           double value,
           double shares,
           double change,
           double percentofShares) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

    /**
     * Gets the Fund value for this Holder.
     * 
     * @return Fund
     */
    public Fund getFund() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the Fund value for this Holder.
     * 
     * @param Fund
     */
    public void setFund(Fund Fund) {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Gets the asOfDate value for this Holder.
     * 
     * @return asOfDate
     */
    public java.lang.String getAsOfDate() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the asOfDate value for this Holder.
     * 
     * @param asOfDate
     */
    public void setAsOfDate(java.lang.String asOfDate) {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Gets the value value for this Holder.
     * 
     * @return value
     */
    public double getValue() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the value value for this Holder.
     * 
     * @param value
     */
    public void setValue(double value) {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Gets the shares value for this Holder.
     * 
     * @return shares
     */
    public double getShares() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the shares value for this Holder.
     * 
     * @param shares
     */
    public void setShares(double shares) {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Gets the change value for this Holder.
     * 
     * @return change
     */
    public double getChange() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the change value for this Holder.
     * 
     * @param change
     */
    public void setChange(double change) {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Gets the percentofShares value for this Holder.
     * 
     * @return percentofShares
     */
    public double getPercentofShares() {
        throw new Error("Unresolved compilation problem: \n");
    }


    /**
     * Sets the percentofShares value for this Holder.
     * 
     * @param percentofShares
     */
    public void setPercentofShares(double percentofShares) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Kept by the class alongside the synchronized equals.
     */
    private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * Kept by the class alongside the synchronized hashCode.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        throw new Error("Unresolved compilation problem: \n");
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc;

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        throw new Error("Unresolved compilation problems: \n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\torg.apache.axis cannot be resolved to a type\n"
                + "\tTypeDesc cannot be resolved to a type\n");
    }

}
