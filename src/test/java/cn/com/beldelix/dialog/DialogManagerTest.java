/*
 * Drives DialogManager end to end under Robolectric. It opens a request dialog, checks its title,
 * closes it and confirms it is finishing. It then opens an ask dialog, lets its 5-second timeout
 * run and checks the reported option.
 */
package cn.com.beldelix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import cn.com.beldelix.dialog.enums.DialogOptions;
import cn.com.beldelix.dialog.manager.DialogManager;

/**
 * One method, since DialogManager keeps the first Application.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
	@Test
	public void opensClosesAndReports() {
		Application app = RuntimeEnvironment.getApplication();
		DialogManager manager = DialogManager.getInstance(app);
		manager.openReqDialog(30, "Wait", true);
		// Robolectric only records started intents, so the test launches the recorded one itself.
		Activity req = ShadowInstrumentation.getInstrumentation().startActivitySync(shadowOf(app).getNextStartedActivity());
		assertEquals("Wait", req.getTitle());
		manager.closeReqDialog();
		// Runs the queued main-looper work so the close reaches the activity before the assertion.
		ShadowLooper.idleMainLooper();
		assertTrue(req.isFinishing());

		// A one-element array lets the lambda store its result, since captured locals must be
		// effectively final.
		DialogOptions[] told = new DialogOptions[1];
		manager.openAskDialog(5, "Sure?", null, options -> told[0] = options);
		ShadowInstrumentation.getInstrumentation().startActivitySync(shadowOf(app).getNextStartedActivity());
		// Moves the clock past the 5000 ms timeout without any tap, so the listener receives the
		// default option.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(DialogOptions.CANCEL, told[0]);
	}
}
