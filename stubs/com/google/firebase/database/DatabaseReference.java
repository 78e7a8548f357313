// Stand-in for Firebase Realtime Database, which is not served here: keeps the listeners it is given until they are removed; no server is rebuilt.
package com.google.firebase.database;

import java.util.ArrayList;

public class DatabaseReference {
	
	private final ArrayList<ChildEventListener> childListeners = new ArrayList<>();
	
	DatabaseReference() {
	}
	
	/**
	 * Listeners are stored but never called.
	 */
	public synchronized ChildEventListener addChildEventListener(ChildEventListener listener) {
		childListeners.add(listener);
		return listener;
	}
	
	public synchronized void removeEventListener(ChildEventListener listener) {
		childListeners.remove(listener);
	}
}
