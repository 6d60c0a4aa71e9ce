/*
 * Reads and writes fields by name through reflection, forcing access to private or final fields.
 * setFieldValue finds its field with getAccessibleField, which searches up the class hierarchy and
 * passes the match to makeAccessible.
 */
package com.garmevio.odmframework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectUtil {
	@SuppressWarnings("unused")
	public static Object getField(Object o, String fieldName){
		Object obj = null;
		Field f;
		try {
			// Only fields declared by the object's own runtime class are found here, not inherited
			// ones; any failure is printed and null is returned.
			f = o.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			obj = f.get(o);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
		
	}
	
	public static void setFieldValue(Object object,String fieldName,Object newValue) {
        Field field = getAccessibleField(object, fieldName);
		if (field == null) {
			throw new IllegalArgumentException("Could not find field [" + fieldName + "] on target ["+ object + "]");
		}
        try {
            field.set(object, newValue);
        } catch (IllegalAccessException e) {
            e.printStackTrace();

        }
    }
	
	public static Field getAccessibleField(Object object,String fieldName) {
		if(object==null) throw new IllegalArgumentException("object can't be null");
		if(fieldName==null||fieldName.length()-0<=0) throw new IllegalArgumentException("fieldName can't be blank");
		
		// Starts at the runtime class and climbs, so a subclass field shadows a same-named
		// superclass field; fields declared on Object are never searched.
		for (Class<?> superClass=object.getClass();superClass!=Object.class;superClass=superClass.getSuperclass()) {
			try {
				Field field=superClass.getDeclaredField(fieldName);
				makeAccessible(field);
				return field;
			} catch (NoSuchFieldException e) {
				// not declared here, try the superclass
			}
			
		}
		return null;
		
	}
	
	public static void makeAccessible(Field field) {
		// Access is forced only when the field or its class is non-public or the field is final,
		// and the field is not already accessible.
		if((!Modifier.isPublic(field.getModifiers())
				||!Modifier.isPublic(field.getDeclaringClass().getModifiers())
				||Modifier.isFinal(field.getModifiers()))
				&&!field.isAccessible()) {
			field.setAccessible(true);
		}
	}
	
	
}
