package com.brimevo.protech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by TamilActivity's update check: tells the user that a newer version is out. */
public class UpdateActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// Only the update layout: no extras are read and nothing is started.
		setContentView(R.layout.update);
	}
}
