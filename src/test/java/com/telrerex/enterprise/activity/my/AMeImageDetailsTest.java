/*
 * Opens the head picture viewer after login and waits for the server's picture to replace the
 * placeholder. It then checks that a single tap finishes the viewer, but only once the main looper
 * has been moved forward.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The head picture viewer loads head_pic; a tap closes it. */
public class AMeImageDetailsTest extends AppTestBase {
	@Test
	public void loadsHeadPictureAndClosesOnTap() throws Exception {
		login(PHONE, PASSWORD);
		// Login stores head_pic as the test server's upload URL, which is what the viewer then
		// requests.
		assertEquals(server.url() + "/upload/head/company_1.png", AUserAccountPre.getStringKey(RuntimeEnvironment.getApplication(), "head_pic"));
		AMeImageDetails viewer = open(AMeImageDetails.class, new Intent(RuntimeEnvironment.getApplication(), AMeImageDetails.class));
		ImageView image = (ImageView) viewer.findViewById(R.id.im_imageDetail);
		// The server's picture is 120 px wide, the placeholder not; Volley hands pictures over 100 ms late.
		waitFor(() -> {
			// Each poll moves the looper forward 100 ms so the delayed delivery can reach the
			// ImageView; a width of 120 tells the loaded bitmap apart from the placeholder.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 120;
		});
		assertTrue(server.log().contains("GET /upload/head/company_1.png"));

		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point make a tap.
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// The viewer is still running right after the tap and finishes only after a second of
		// looper time.
		assertFalse(viewer.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(viewer.isFinishing());
	}
}
