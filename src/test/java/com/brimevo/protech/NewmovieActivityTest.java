/*
 * Checks title lists end to end against served JSON. A subclass plays the tapped entry,
 * LibraryActivity reads its URL from "datas", and a body that is not a list brings up the error
 * toast.
 */
package com.brimevo.protech;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewmovieActivityTest extends ContentTest {
	
	@Test
	public void titleListPlaysTheChosenPoster() throws Exception {
		serve("http://files-a.example/App%20Host/TY31472.txt", list("p1", "http://moviehall.example/one.mp4", "p2", "http://moviehall.example/two.mp4"));
		NewmovieActivity activity = open(CinemasActivity.class, "data", "http://files-a.example/App%20Host/TY31472.txt");
		// Two entries are served, so the grid reaches 2, and tapping position 1 must send the
		// second entry's set2.
		waitUntil(() -> count(activity, R.id.gridview1) == 2);
		Intent player = tap(activity, 1);
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://moviehall.example/two.mp4", player.getStringExtra("url"));
	}
	
	@Test
	public void libraryPlaysTheTitlesAtDatas() throws Exception {
		serve("http://x.example/show.txt", list("p1", "http://moviehall.example/e1.mp4", "p2", "http://moviehall.example/e2.mp4"));
		// The URL is passed only as "datas", so loading it shows that LibraryActivity copies it
		// into "data" before the fetch.
		LibraryActivity activity = open(LibraryActivity.class, "datas", "http://x.example/show.txt");
		waitUntil(() -> count(activity, R.id.gridview1) == 2);
		assertEquals("http://moviehall.example/e2.mp4", tap(activity, 1).getStringExtra("url"));
	}
	
	@Test
	public void titleListWarnsWhenTheBodyIsNotAList() throws Exception {
		serve("http://files-a.example/App%20Host/HY31372.txt", "oops");
		open(NewmovieActivity.class, "data", "http://files-a.example/App%20Host/HY31372.txt");
		// "oops" is not a JSON array, so parsing throws and the toast is expected.
		waitUntil(() -> "something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
