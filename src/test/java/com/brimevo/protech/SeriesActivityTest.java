/*
 * Runs SeriesActivity and TvShowsActivity against served lists. A tapped poster opens
 * LibraryActivity with its set2 in "datas". Error pages and unanswered hosts lead to a second URL,
 * and failures there end in one toast each. A body that is not a list is replaced by the last good
 * copy.
 */
package com.brimevo.protech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SeriesActivityTest extends ContentTest {
	
	@Test
	public void postersOfTheListOpenTheLibrary() throws Exception {
		serve("http://files-a.example/App%20Host/TS01502.txt", list("p1", "http://x.example/s1.txt", "p2", "http://x.example/s2.txt"));
		// The URL goes in the "Data" extra, unlike the "data" extra of the title screens.
		SeriesActivity activity = open(SeriesActivity.class, "Data", "http://files-a.example/App%20Host/TS01502.txt");
		for (int id : new int[] {R.id.main, R.id.progressbar1, R.id.gridview1}) assertNotNull(activity.findViewById(id));
		waitUntil(() -> count(activity, R.id.gridview1) == 2);
		assertEquals(View.GONE, activity.findViewById(R.id.progressbar1).getVisibility());
		Intent library = tap(activity, 1);
		assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
		assertEquals("http://x.example/s2.txt", library.getStringExtra("datas"));
	}
	
	@Test
	public void errorPageOrUnansweredHostLeadsToTheBoxUrl() throws Exception {
		// Only the second URLs have content. files-a answers protech/A.txt with an error page and
		// is expected to be tried again at box/A.txt. protech.example has no folder and does not
		// answer, so box.example is expected instead. The counts 1 and 2 show which list each
		// screen received.
		serve("http://files-a.example/box/A.txt", list("p1", "s1"));
		SeriesActivity page = open(SeriesActivity.class, "Data", "http://files-a.example/protech/A.txt");
		serve("http://box.example/B.txt", list("p1", "s1", "p2", "s2"));
		SeriesActivity unanswered = open(SeriesActivity.class, "Data", "http://protech.example/B.txt");
		waitUntil(() -> count(page, R.id.gridview1) == 1 && count(unanswered, R.id.gridview1) == 2);
	}
	
	@Test
	public void failingBoxUrlIsNotRetriedAgainButWarns() throws Exception {
		serve("http://files-a.example/", "");
		open(SeriesActivity.class, "Data", "http://files-a.example/protech/none.txt");
		// One toast per screen means each failure was reported once and went no further.
		waitUntil(() -> ShadowToast.shownToastCount() == 1);
		SeriesActivity offline = open(SeriesActivity.class, "Data", "http://protech.example/none.txt");
		waitUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("something went wrong!", ShadowToast.getTextOfLatestToast());
		// The progress bar is hidden even though nothing loaded.
		assertEquals(View.GONE, offline.findViewById(R.id.progressbar1).getVisibility());
	}
	
	@Test
	public void notAListFallsBackToTheCachedCopyElseWarns() throws Exception {
		String url = "http://files-a.example/App%20Host/TS01502.txt";
		serve(url, "oops");
		open(SeriesActivity.class, "Data", url);
		// The first run has no earlier copy yet, so only the toast can follow.
		waitUntil(() -> "something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
		serve(url, list("p1", "s1", "p2", "s2"));
		// This good answer is the copy the third run falls back to.
		SeriesActivity cached = open(SeriesActivity.class, "Data", url);
		waitUntil(() -> count(cached, R.id.gridview1) == 2);
		serve(url, "oops");
		SeriesActivity fallback = open(SeriesActivity.class, "Data", url);
		waitUntil(() -> count(fallback, R.id.gridview1) == 2);
	}
	
	@Test
	public void tvShowsTileOpensTheLibrary() throws Exception {
		serve("http://files-a.example/App%20Host/TW23680.txt", list("p1", "http://x.example/show.txt"));
		// Started with "data" as the drawer does; the single entry gives a count of 1 and is
		// tapped at position 0.
		TvShowsActivity activity = open(TvShowsActivity.class, "data", "http://files-a.example/App%20Host/TW23680.txt");
		waitUntil(() -> count(activity, R.id.gridview1) == 1);
		Intent library = tap(activity, 0);
		assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
		assertEquals("http://x.example/show.txt", library.getStringExtra("datas"));
	}
}
