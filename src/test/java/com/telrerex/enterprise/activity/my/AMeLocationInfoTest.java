/*
 * Checks the map search screen, opened with the form's region and detail address. Markers are the
 * map's child views tagged with a Marker. Tapping one fills the info panel, and submit returns its
 * coordinates. Back offers the current position in a dialog, a long press adds a marker and asks
 * for confirmation, and the next page button replaces the markers with the following result page.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The searches put markers on the map, a tapped marker is returned, back offers the current position,
 * a later result page replaces the markers. */
public class AMeLocationInfoTest extends AppTestBase {
	@Test
	public void markerPickedIsReturnedAndBackOffersCurrentPosition() throws Exception {
		AMeLocationInfo info = open(AMeLocationInfo.class, locate("红星路"));
		// 红星路 matches two places; the suggestion and the POI search each mark both.
		waitFor(() -> markers(info).size() == 4);
		View panel = info.findViewById(R.id.a_location_info_continer);
		// The info panel stays hidden until a marker is tapped.
		assertEquals(View.GONE, panel.getVisibility());
		View walk = null;
		for (View m : markers(info)) {
			// The marker is found by the address in its extra info rather than by its place among
			// the children.
			if ("成都市锦江区红星路二段".equals(((Marker) m.getTag()).getExtraInfo().getString("address"))) {
				walk = m;
			}
		}
		walk.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("红星路步行街", ((TextView) info.findViewById(R.id.a_location_info_name)).getText().toString());
		assertEquals("成都市锦江区红星路二段", ((TextView) info.findViewById(R.id.a_location_info_text)).getText().toString());
		info.findViewById(R.id.a_location_info_sunmit).performClick();
		assertTrue(info.isFinishing());
		Bundle picked = shadowOf(info).getResultIntent().getExtras();
		// The result extras carry the tapped marker's latitude and longitude.
		assertEquals(30.662310, picked.getDouble("latitude"), 1e-9);
		assertEquals(104.084020, picked.getDouble("longitude"), 1e-9);

		AMeLocationInfo none = open(AMeLocationInfo.class, locate("红星路"));
		waitFor(() -> markers(none).size() == 4);
		// Pressing back with no marker picked shows the current-position dialog; its positive
		// button returns that position with ischoosed true.
		none.onBackPressed();
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(none::isFinishing);
		Bundle here = shadowOf(none).getResultIntent().getExtras();
		assertTrue(here.getBoolean("ischoosed"));
		assertEquals("四川省成都市锦江区红星路三段1号", here.getString("address"));
		assertEquals(30.657801, here.getDouble("latitude"), 1e-9);
		assertEquals(104.083610, here.getDouble("longitude"), 1e-9);

		AMeLocationInfo shops = open(AMeLocationInfo.class, locate("便利店"));
		// 21 places: the suggestions mark all of them, the first POI page 20.
		waitFor(() -> markers(shops).size() == 41);
		shops.findViewById(R.id.a_location_info_next).performClick();
		// idle runs the posted work that swaps in the next page's markers.
		shadowOf(shops.getMainLooper()).idle();
		List<View> page = markers(shops);
		assertEquals(1, page.size());
		assertEquals("锦华路便利店21号店", ((Marker) page.get(0).getTag()).getExtraInfo().getString("name"));
	}

	@Test
	public void longPressOffersThePressedPoint() throws Exception {
		AMeLocationInfo info = open(AMeLocationInfo.class, locate("春熙路"));
		waitFor(() -> markers(info).size() == 2);
		// The searches centred the map on 春熙路; a long press picks the centre.
		info.findViewById(R.id.bmapView).performLongClick();
		assertEquals(3, markers(info).size());
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(info::isFinishing);
		Bundle picked = shadowOf(info).getResultIntent().getExtras();
		assertEquals(30.657420, picked.getDouble("latitude"), 1e-9);
		assertEquals(104.081210, picked.getDouble("longitude"), 1e-9);
	}

	/** The intent AMeLocationAdd sends for 四川 成都 锦江区 and a detail address. */
	private Intent locate(String detail) {
		// Keys 1 to 4 hold province, city, district and detail address, in that order.
		Bundle form = new Bundle();
		form.putString("1", "四川");
		form.putString("2", "成都");
		form.putString("3", "锦江区");
		form.putString("4", detail);
		return new Intent(RuntimeEnvironment.getApplication(), AMeLocationInfo.class).putExtras(form);
	}

	private List<View> markers(AMeLocationInfo info) {
		// Only children tagged with a Marker are counted, so the map's other views are left out.
		ViewGroup map = (ViewGroup) info.findViewById(R.id.bmapView);
		List<View> markers = new ArrayList<View>();
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i).getTag() instanceof Marker) {
				markers.add(map.getChildAt(i));
			}
		}
		return markers;
	}
}
