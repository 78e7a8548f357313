// Stand-in for Firebase Realtime Database, which is not served here: hands out one reference per path; no server is rebuilt.
package com.google.firebase.database;

import java.util.HashMap;

public class FirebaseDatabase {
	
	private static FirebaseDatabase instance;
	
	private final HashMap<String, DatabaseReference> references = new HashMap<>();
	
	private FirebaseDatabase() {
	}
	
	/**
	 * Unlike Firebase, works without initializeApp.
	 */
	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}
	
	public synchronized DatabaseReference getReference(String path) {
		DatabaseReference reference = references.get(path);
		if (reference == null) {
			reference = new DatabaseReference();
			references.put(path, reference);
		}
		return reference;
	}
}
