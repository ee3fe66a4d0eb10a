/*
 * Checks how ResultItem reads a JSONObject: getString gives a number as its text and null for a
 * key that is absent or JSON null, getItems answers only for an array and getItem only for an
 * object, and both give null otherwise.
 */
package com.telrerex.enterprise.comm.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class ResultItemTest {

	private ResultItem item(String json) throws Exception {
		return new ResultItem(new JSONObject(json));
	}

	@Test
	public void getStringGivesNumbersAsTextAndNullForAbsentOrNull() throws Exception {
		ResultItem result = item("{\"status\":1,\"msg\":\"ok\",\"none\":null}");
		assertEquals("1", result.getString("status"));
		assertEquals("ok", result.getString("msg"));
		assertNull(result.getString("none"));
		assertNull(result.getString("absent"));
	}

	@Test
	public void getItemsIsNullWhenAbsentOrNotAnArray() throws Exception {
		ResultItem result = item("{\"data\":[{\"id\":\"7\"},{\"id\":8}],\"obj\":{\"0\":{\"id\":\"1\"}}}");
		List<ResultItem> data = result.getItems("data");
		assertEquals(2, data.size());
		assertEquals("8", data.get(1).getString("id"));
		assertNull(result.getItems("obj"));
		assertNull(result.getItems("absent"));
		// Objects nest: obj, then its key "0", then that object's id.
		assertEquals("1", result.getItem("obj").getItem("0").getString("id"));
		assertNull(result.getItem("data"));
		assertNull(result.getItem("absent"));
	}
}
