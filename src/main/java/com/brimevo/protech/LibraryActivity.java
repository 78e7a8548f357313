package com.brimevo.protech;

import android.os.Bundle;

/** The titles of a chosen show: NewmovieActivity for the list in the "datas" extra. */
public class LibraryActivity extends NewmovieActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// Copies "datas" into "data" before super.onCreate, which reads "data" to fetch the list.
		getIntent().putExtra("data", getIntent().getStringExtra("datas"));
		super.onCreate(_savedInstanceState);
	}
}
