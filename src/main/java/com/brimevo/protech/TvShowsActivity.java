package com.brimevo.protech;

import android.os.Bundle;

/** The series screen for TV shows: SeriesActivity with its "data" extra handed on as "Data". */
public class TvShowsActivity extends SeriesActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// SeriesActivity is opened with "Data"; the copy must come before super.onCreate reads the
		// intent.
		getIntent().putExtra("Data", getIntent().getStringExtra("data"));
		super.onCreate(_savedInstanceState);
	}
}
