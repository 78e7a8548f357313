// Stand-in for Firebase's FirebaseApp, which is not served here: hands out one app instance; nothing is configured.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static FirebaseApp instance;
	
	private FirebaseApp() {
	}
	
	/**
	 * Context ignored; Firebase reads options from it.
	 */
	public static synchronized FirebaseApp initializeApp(Context context) {
		if (instance == null) {
			instance = new FirebaseApp();
		}
		return instance;
	}
}
