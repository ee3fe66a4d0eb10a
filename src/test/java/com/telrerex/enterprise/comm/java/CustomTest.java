package com.telrerex.enterprise.comm.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrerex.enterprise.entity.JobTypeEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/** The branches of Custom's parsers that the form, manage and resume screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CustomTest {
	private static ResultItem json(String text) throws Exception {
		return new ResultItem(new JSONObject(text.replace('\'', '"')));
	}

	@Test
	public void parsersFollowTheReplyShapes() throws Exception {
		// job types as an array: one level of children, missing "lower" stays null, empty is empty
		ArrayList<JobTypeEntry> types = Custom.parseJobType(json("{'t':[{'id':'1','name':'IT','lower':"
				+ "[{'id':'101','pid':'1','name':'Java','lower':[{'id':'9'}]}]},{'id':'2','name':'HR'},"
				+ "{'id':'3','name':'Ops','lower':[]}]}"), "t");
		assertEquals(3, types.size());
		assertEquals("Java", types.get(0).lower.get(0).name);
		assertEquals("1", types.get(0).lower.get(0).pid);
		assertNull(types.get(0).lower.get(0).lower);
		assertNull(types.get(1).lower);
		assertTrue(types.get(2).lower.isEmpty());
		// job types as an object keyed "0", "1", ...: read in index order up to the first gap
		types = Custom.parseJobType(json("{'t':{'1':{'id':'b','name':'B'},'0':{'id':'a','name':'A'},"
				+ "'3':{'id':'d','name':'D'}}}"), "t");
		assertEquals("[A, B]", Custom.transJobTypeList(types).toString());
		assertTrue(Custom.parseJobType(json("{'t':''}"), "t").isEmpty());

		// missing lists give empty lists, never null
		assertTrue(Custom.parse(json("{}"), "ages", "name").isEmpty());
		assertTrue(Custom.parseRegion(json("{'status':'0','data':''}"), "data").isEmpty());
		assertTrue(Custom.parseLocation(json("{}"), "data").isEmpty());
		assertEquals("[广东, 四川]", Custom.trans(Custom.transFrom(Custom.parseRegion(
				json("{'data':[{'id':'1','pid':'0','name':'广东'},{'id':'2','pid':'0','name':'四川'}]}"), "data"))).toString());

		// manage lists: only the recruiting (left) rows carry new_apply; no data array is null
		ResultItem jobs = json("{'data':[{'id':'7','status':'1','area':'天河区','new_apply':'2'}]}");
		assertEquals("2", Custom.parseResultGetJobInfo(jobs, true).get(0).get("new_apply"));
		HashMap<String, String> right = Custom.parseResultGetJobInfo(jobs, false).get(0);
		assertEquals("天河区", right.get("area"));
		assertTrue(!right.containsKey("new_apply"));
		assertNull(Custom.parseResultGetJobInfo(json("{'data':{}}"), true));
		assertNull(Custom.parseResultGetResumeInfo(json("{}"), true));

		// resume detail: the first row of data; none gives null
		assertEquals("张三", Custom.backResumeInfo(json("{'data':[{'full_name':'张三'},{'full_name':'李四'}]}")).get("full_name"));
		assertNull(Custom.backResumeInfo(json("{'data':[]}")));
	}
}
