package com.brimevo.protech;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background service TamilActivity starts; it does no work of its own. */
public class service extends Service {
	
	@Override
	public IBinder onBind(Intent _intent) {
		// Null, so the service can only be started, never bound.
		return null;
	}
}
