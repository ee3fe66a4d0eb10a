/*
 * Drives the address form. Regions are chosen from list dialogs that the server fills, the map
 * screen is opened for a result to fix a position, and the confirm dialog's positive button
 * submits. The second test checks the guards: a city before a province, a district before a city,
 * a province change resetting the lower picks, and a submit with no located point. pick is the
 * shared helper that clicks a field and chooses an entry by its label.
 */
package com.telrerex.enterprise.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.telrerex.enterprise.AppTestBase;
import com.telrerex.enterprise.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Add an address from the server's regions, located on the map, confirmed and submitted. */
public class AMeLocationAddTest extends AppTestBase {
	@Test
	public void addsLocatedAddressWithItsLatitudeAndLongitude() throws Exception {
		login(PHONE, PASSWORD);
		AMeLocationAdd add = open(AMeLocationAdd.class, new Intent(RuntimeEnvironment.getApplication(), AMeLocationAdd.class));
		// Province, city and district are picked in this order, each list following the choice
		// above it.
		pick(add.findViewById(R.id.a_locationadd_tv_provience), "四川");
		pick(add.findViewById(R.id.a_locationadd_tv_city), "成都");
		pick(add.findViewById(R.id.a_locationadd_tv_village), "锦江区");
		((EditText) add.findViewById(R.id.a_locationadd_et_location)).setText("红星路三段1号");

		// The locate row starts AMeLocationInfo for a result; Robolectric only records that start,
		// so the test opens the screen itself from the recorded intent.
		add.findViewById(R.id.a_locationadd_tv_getlocation_continer).performClick();
		ShadowActivity.IntentForResult locate = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(AMeLocationInfo.class.getName(), locate.intent.getComponent().getClassName());
		AMeLocationInfo info = open(AMeLocationInfo.class, locate.intent);
		ViewGroup map = (ViewGroup) info.findViewById(R.id.bmapView);
		// Markers show up as child views of the map once the search finishes, each tagged with its
		// Marker.
		waitFor(() -> map.getChildCount() > 0);
		View marker = map.getChildAt(0);
		assertTrue(marker.getTag() instanceof Marker);
		marker.performClick();
		info.findViewById(R.id.a_location_info_sunmit).performClick();
		assertTrue(info.isFinishing());
		// The map screen's result code and intent are handed back to the form as the result of the
		// locate request.
		shadowOf(add).receiveResult(locate.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

		add.findViewById(R.id.a_locationadd_btn_sub).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The confirm message joins province, city, district and detail address into one line.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("四川省成都市锦江区红星路三段1号"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("成功");

		// Reading the saved addresses back from the server shows what submit sent: a single row
		// with the district and the located latitude and longitude, compared to within 1e-9.
		JSONArray libs = post("user/show_lib", "cid", "1").getJSONArray("data");
		assertEquals(1, libs.length());
		JSONObject lib = libs.getJSONObject(0);
		assertEquals("锦江区", lib.getString("area"));
		assertEquals(30.657801, Double.parseDouble(lib.getString("lat")), 1e-9);
		assertEquals(104.08361, Double.parseDouble(lib.getString("lng")), 1e-9);
	}

	@Test
	public void refusesCityBeforeProvinceAndSubmitBeforeLocating() throws Exception {
		login(PHONE, PASSWORD);
		AMeLocationAdd add = open(AMeLocationAdd.class, new Intent(RuntimeEnvironment.getApplication(), AMeLocationAdd.class));
		// Clicking city with no province shows a toast instead of a list.
		add.findViewById(R.id.a_locationadd_tv_city).performClick();
		waitForToast("请选择省份");
		pick(add.findViewById(R.id.a_locationadd_tv_provience), "四川");
		pick(add.findViewById(R.id.a_locationadd_tv_city), "成都");
		pick(add.findViewById(R.id.a_locationadd_tv_village), "锦江区");
		// another province drops the city and district picked under the first one
		pick(add.findViewById(R.id.a_locationadd_tv_provience), "广东");
		assertEquals("请选择", ((TextView) add.findViewById(R.id.a_locationadd_tv_city)).getText().toString());
		assertEquals("请选择", ((TextView) add.findViewById(R.id.a_locationadd_tv_village)).getText().toString());
		add.findViewById(R.id.a_locationadd_tv_village).performClick();
		waitForToast("请选择市政");
		pick(add.findViewById(R.id.a_locationadd_tv_city), "广州");
		pick(add.findViewById(R.id.a_locationadd_tv_village), "天河区");
		((EditText) add.findViewById(R.id.a_locationadd_et_location)).setText("红星路三段1号");
		// No position was located in this test, so submit stops at the toast: no activity starts
		// and the server log holds no add_lib request.
		add.findViewById(R.id.a_locationadd_btn_sub).performClick();
		waitForToast("没有抓取到定位");
		assertNull(shadowOf(add).getNextStartedActivity());
		assertTrue(server.log().stream().noneMatch(l -> l.contains("add_lib")));
	}

	/** Clicks the field, waits for the server's list dialog and picks the named entry. */
	private void pick(View field, String name) throws Exception {
		field.performClick();
		// The list dialog shows only after the server replies, so the wait checks that the latest
		// dialog is an AlertDialog and is showing.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog list = ShadowDialog.getLatestDialog();
		// The entry's index is found by its label among the dialog's items.
		shadowOf((AlertDialog) list).clickOnItem(Arrays.asList(shadowOf((AlertDialog) list).getItems()).indexOf(name));
		// After the pick, the field shows the chosen name.
		assertEquals(name, ((TextView) field).getText().toString());
	}
}
