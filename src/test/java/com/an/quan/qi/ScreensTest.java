/*
 * Builds each of seven screens with one shared intent and checks that each hides the first child
 * of its ad container once the banner reports failure. It then drives every screen through pause,
 * resume, pause, stop and destroy. The screen's class name is the assertion message, so a failure
 * names the screen.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void everyScreenHidesItsFailedAdAndResumesAndPausesWithAnalytics() {
		// All screens get the same intent, so every screen that reads the "list" extra at creation
		// finds a one-item list.
		Intent intent = new Intent().putStringArrayListExtra("list",
				new ArrayList<String>(Arrays.asList(" 饮食原则 ")));
		for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, DiaryActivity.class,
				CompileActivity.class, MoodActivity.class, HotActivity.class, HealthActivity.class,
				SlimmingActivity.class)) {
			// setup() runs through resume and makes the window visible, so the stub banner is
			// attached and has already called onAdFailed before the next line reads the view.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			ViewGroup ad = (ViewGroup) controller.get().findViewById(R.id.ad);
			assertEquals(screen.getName(), View.GONE, ad.getChildAt(0).getVisibility());
			controller.pause().resume().pause().stop().destroy();
		}
	}
}
