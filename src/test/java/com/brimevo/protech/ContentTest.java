/*
 * Base for Robolectric tests that need network content. Before each test it starts a local HTTP
 * host on a fresh temporary folder, and serve writes response bodies into that folder under paths
 * taken from URLs. The other helpers open a screen with one URL extra, wait for background answers
 * while running the main looper, count a grid's items and tap one to see which activity it starts.
 */
package com.brimevo.protech;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import apphost.AppHost;

/** Runs each test against the stub App Host, serving a folder the test fills. */
@RunWith(RobolectricTestRunner.class)
public abstract class ContentTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Path root;
	private HttpServer server;
	
	@Before
	public void startHost() throws Exception {
		root = folder.getRoot().toPath();
		server = AppHost.start(root);
	}
	
	@After
	public void stopHost() {
		server.stop(0);
	}
	
	/** Serves the body at the URL; an empty body only creates the folders above it. */
	protected void serve(String url, String body) throws Exception {
		URI uri = URI.create(url.replace(" ", "%20"));
		Path file = root.resolve(uri.getHost() + uri.getPath());
		Files.createDirectories(file.getParent());
		if (!body.isEmpty()) Files.writeString(file, body);
	}
	
	/**
	 * Consecutive arguments become one entry: list("p1", "m1") gives [{"set1":"p1","set2":"m1"}].
	 * Arguments must come in pairs, and they are inserted without JSON escaping.
	 */
	protected static String list(String... set1AndSet2) {
		StringBuilder json = new StringBuilder("[");
		for (int i = 0; i < set1AndSet2.length; i += 2) {
			json.append(i == 0 ? "" : ",").append("{\"set1\":\"").append(set1AndSet2[i]).append("\",\"set2\":\"").append(set1AndSet2[i + 1]).append("\"}");
		}
		return json.append("]").toString();
	}
	
	protected static <T extends Activity> T open(Class<T> screen, String extra, String url) {
		return Robolectric.buildActivity(screen, new Intent().putExtra(extra, url)).setup().get();
	}
	
	protected static int count(Activity activity, int gridId) {
		GridView grid = activity.findViewById(gridId);
		// -1 means no adapter was ever set, which tells a list that never loaded apart from an
		// empty one.
		return grid.getAdapter() == null ? -1 : grid.getAdapter().getCount();
	}
	
	protected static Intent tap(Activity activity, int position) {
		((GridView) activity.findViewById(R.id.gridview1)).performItemClick(null, position, position);
		// Returns null if the tap started nothing; each call removes the returned intent from the
		// recorded queue.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	
	/** Runs the main looper until the condition holds, as answers arrive from other threads. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of 20 ms come to about 10 s. The sleep gives OkHttp's threads time to finish,
		// and idle() then runs what they posted through runOnUiThread.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == 500) fail("condition not met in 10 s");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
	
	/** Runs the main looper for a while, for checks that nothing happens. */
	protected static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// The do-while always makes at least one pass, so settle(0) still runs pending main-thread
		// work once.
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (System.currentTimeMillis() < end);
	}
}
