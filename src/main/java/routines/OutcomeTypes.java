/*
 * Acts as a typesafe enumeration for Apache Axis. Each instance adds itself to a static table
 * under its string, fromValue looks an instance up by that string, and readResolve turns a
 * deserialized copy back into the registered instance. Because of that, identity equality works.
 * Axis gets its enum serializer, deserializer and XML type name from the static methods.
 */
package routines;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

/**
 * Closed set of request outcomes exposed as static instances, one per string constant below.
 */
public class OutcomeTypes implements Serializable {

	private String _value_;
	/**
	 * The table must be created before the constants at 348. Static initializers run in text
	 * order, so the constructors would otherwise put into a null map.
	 */
	private static HashMap _table_ = new HashMap();

	protected OutcomeTypes(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public String getValue() {
		return _value_;
	}
	public static OutcomeTypes fromValue(String value) throws IllegalArgumentException {
		OutcomeTypes enumeration = (OutcomeTypes) _table_.get(value);
		// An unknown string, or null, has no entry in the table and throws an exception with no
		// message.
		if (enumeration == null) throw new IllegalArgumentException();
		return enumeration;
	}

	public static OutcomeTypes fromString(String value)  throws IllegalArgumentException
	{
		return fromValue(value);
	}

	@Override
	public boolean equals(Object obj)
	{	
		// Identity comparison is enough here because fromValue and readResolve only ever return
		// the registered instances.
		return (obj == this);
	}

	@Override
	public int hashCode() { 
		
		// The hash comes from the value string, which agrees with identity equality because each
		// string has one instance.
		return toString().hashCode();
	}
	public static final String _Success = "Success";
	public static final String _SystemError = "SystemError";
	public static final String _RequestError = "RequestError";
	public static final String _RegistrationError = "RegistrationError";

	public static final OutcomeTypes Success = new OutcomeTypes(_Success); 
	public static final OutcomeTypes SystemError = new OutcomeTypes(_SystemError);
	public static final OutcomeTypes RequestError = new OutcomeTypes(_RequestError);
	public static final OutcomeTypes RegistrationError = new OutcomeTypes(_RegistrationError);

	@Override
	public String toString() {
		return _value_;
	}
	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
	public static Serializer getSerializer(
			String mechType, 
			Class _javaType,  
			QName _xmlType) 
	{
		return new org.apache.axis.encoding.ser.EnumSerializer(_javaType, _xmlType);
	}
	public static Deserializer getDeserializer(
			String mechType, 
			Class _javaType,  
			QName _xmlType) 
	{
		return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType, _xmlType);
	}
	// Type metadata
	private static TypeDesc typeDesc =
		new TypeDesc(OutcomeTypes.class);

	static {
		// This runs after typeDesc is assigned, since it comes later in the text.
		typeDesc.setXmlType(new QName("http://generic.webservice.b2b.core.subscription.exstream.xpression.objectfx.com/xsd", "OutcomeTypes"));
	}
	
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
