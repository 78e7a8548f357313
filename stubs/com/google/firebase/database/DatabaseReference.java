// Stand-in for Firebase Realtime Database, which is not served here: keeps the listeners it is given; no server is rebuilt.
package com.google.firebase.database;

import java.util.ArrayList;

public class DatabaseReference {
	
	private final ArrayList<ChildEventListener> childListeners = new ArrayList<>();
	
	DatabaseReference() {
	}
	
	public synchronized ChildEventListener addChildEventListener(ChildEventListener listener) {
		childListeners.add(listener);
		return listener;
	}
}
