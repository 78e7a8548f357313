// Stand-in for Firebase Realtime Database, which is not served here: holds a key and the value given to it.
package com.google.firebase.database;

public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	public DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> t) {
		return (T) value;
	}
}
