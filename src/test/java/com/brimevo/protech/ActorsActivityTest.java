/*
 * Robolectric test that opens ActorsActivity, checks that its layout ids exist, then clicks each
 * actors button and checks which screen that button starts.
 */
package com.brimevo.protech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ActorsActivityTest {
	
	@Test
	public void eachButtonOpensItsActorsList() throws Exception {
		ActorsActivity activity = Robolectric.buildActivity(ActorsActivity.class).setup().get();
		for (int id : new int[] {R.id.vscroll1, R.id.linear1, R.id.linear2, R.id.linear3}) assertNotNull(activity.findViewById(id));
		// Ids are looked up by name through reflection on R.id, so a missing id fails with
		// NoSuchFieldException rather than with an assertion.
		for (int i = 3; i <= 26; i++) assertNotNull(activity.findViewById(R.id.class.getField("textview" + i).getInt(null)));
		Set<String> lists = new HashSet<>();
		for (int i = 1; i <= 27; i++) {
			// Button 5 is left out, which leaves 26 clicks.
			if (i == 5) continue;
			activity.findViewById(R.id.class.getField("materialbutton" + i).getInt(null)).performClick();
			Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(NewmovieActivity.class.getName(), opened.getComponent().getClassName());
			assertTrue(opened.getStringExtra("data").startsWith("http://media-host.example/App%20Host/Actors%20Hits/"));
			lists.add(opened.getStringExtra("data"));
		}
		// 26 distinct URLs from 26 clicks means no two buttons open the same list.
		assertEquals(26, lists.size());
	}
}
