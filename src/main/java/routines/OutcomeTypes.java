package routines;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

/**
 * Every constructor and method in this class throws Error when called.
 */
public class OutcomeTypes implements Serializable {

	private String _value_;
	private static HashMap _table_;

	protected OutcomeTypes(String value) {
		throw new Error("Unresolved compilation problems: \n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\tTypeDesc cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n\tTypeDesc cannot be resolved to a type\n");
	}

	public String getValue() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public static OutcomeTypes fromValue(String value) throws IllegalArgumentException {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static OutcomeTypes fromString(String value)  throws IllegalArgumentException
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public boolean equals(Object obj)
	{	
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int hashCode() { 
		
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * These plain string constants are usable without creating an instance.
	 */
	public static final String _Success = "Success";
	public static final String _SystemError = "SystemError";
	public static final String _RequestError = "RequestError";
	public static final String _RegistrationError = "RegistrationError";

	/**
	 * Nothing in this class assigns these fields, so they remain null.
	 */
	public static OutcomeTypes Success; 
	public static OutcomeTypes SystemError;
	public static OutcomeTypes RequestError;
	public static OutcomeTypes RegistrationError;

	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public Object readResolve() throws ObjectStreamException {
		throw new Error("Unresolved compilation problem: \n");
	}
	public static Serializer getSerializer(
			String mechType, 
			Class _javaType,  
			QName _xmlType) 
	{
		throw new Error("Unresolved compilation problems: \n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n");
	}
	public static Deserializer getDeserializer(
			String mechType, 
			Class _javaType,  
			QName _xmlType) 
	{
		throw new Error("Unresolved compilation problems: \n\torg.apache.axis cannot be resolved to a type\n\torg.apache.axis cannot be resolved to a type\n");
	}
	// Type metadata
	private static TypeDesc typeDesc;
	
	public static TypeDesc getTypeDesc() {
		throw new Error("Unresolved compilation problems: \n\torg.apache.axis cannot be resolved to a type\n\tTypeDesc cannot be resolved to a type\n");
	}

}
