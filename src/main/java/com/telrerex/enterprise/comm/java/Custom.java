/*
 * Static helpers that turn a parsed server response (ResultItem) into string lists, arrays and
 * string maps. Most read the array under a key with getItems and map each element in order. The
 * parse, parseRegion, parseLocation, parseJobType and handleNews methods return an empty list when
 * the key is absent. The parseResultGet* methods use the fixed key "data" and return null in that
 * case. The trans* helpers flatten entry lists into their name or address strings.
 */
package com.telrerex.enterprise.comm.java;

import android.util.Log;

import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.entity.JobTypeEntry;
import com.telrerex.enterprise.entity.LocationEntry;
import com.telrerex.enterprise.entity.RegionEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Custom {
	/**
	 * Log tag used only by parseResultGetResumeInfo and backResumeInfo; the other methods log
	 * under C.TAG.
	 */
	private static String TAG = "Custom";
	/**
	 * Collects the valueKey string of each element under array_key, in order; a missing array
	 * gives an empty list, not null.
	 */
	public static ArrayList<String> parse(ResultItem data, String array_key,
			String valueKey) {
		ArrayList<String> list = new ArrayList<String>();
		List<ResultItem> pResult = data.getItems(array_key);
		if (pResult != null) {
			Log.v(C.TAG, "parse :" + pResult.size());
			for (int i = 0, length = pResult.size(); i < length; i++) {
				String job_name = pResult.get(i).getString(valueKey);
				list.add(job_name);
			}
			Log.v(C.TAG, list.toString());
			return list;
		} else {
			Log.v(C.TAG, "parse : null");
			return list;
		}

	}

	/**
	 * null in gives null out; an empty list gives a zero-length array.
	 */
	public static String[] trans(ArrayList<String> als) {
		String[] sa = null;
		if (als != null) {
			sa = new String[als.size()];
			als.toArray(sa);
		}
		return sa;
	}

	/**
	 * Copies each entry's address, in order, into an array of the same length.
	 */
	public static String[] transLocationEntry(ArrayList<LocationEntry> pEntries) {
		int size = pEntries.size();
		String[] sa = new String[pEntries.size()];
		for (int i = 0; i < size; i++) {
			sa[i] = pEntries.get(i).address;
		}

		return sa;
	}

	// transLocationEntrytoList
	public static ArrayList<String> transLocationEntrytoList(
			ArrayList<LocationEntry> pEntries) {

		// Same mapping as transLocationEntry, but it returns a list.
		ArrayList<String> temp = new ArrayList<String>();

		for (LocationEntry string : pEntries) {
			temp.add(string.address);
		}
		return temp;

	}

	/**
	 * Maps each job type entry to its name, keeping the order.
	 */
	public static ArrayList<String> transJobTypeList(
			ArrayList<JobTypeEntry> pEntries) {

		ArrayList<String> temp = new ArrayList<String>();

		for (JobTypeEntry string : pEntries) {
			temp.add(string.name);
		}
		return temp;

	}

	/**
	 * 将data转换为String[]
	 */
	public static String[] transFrom(ArrayList<RegionEntry> pEntries) {
		// Goes through trans, so a non-null list always yields an array; for example, three
		// regions give a three-element array of names.
		ArrayList<String> list = new ArrayList<String>();
		int length = pEntries.size();
		for (int i = 0; i < length; i++) {
			list.add(pEntries.get(i).name);
		}
		return trans(list);
	}

	/**
	 * null in gives null out; the list starts with capacity 0 and grows as elements are added.
	 */
	public static ArrayList<String> trans(String[] ss) {
		ArrayList<String> als = null;
		if (ss != null) {
			als = new ArrayList<String>(0);
			for (int i = 0; i < ss.length; i++) {
				als.add(ss[i]);
			}
		}
		return als;
	}

	/**
	 * Entries for which RegionEntry.prase returns null are dropped, so the result can be shorter
	 * than the source array.
	 */
	public static ArrayList<RegionEntry> parseRegion(ResultItem pResult,
			String pDataKey) {
		List<ResultItem> _Region = pResult.getItems(pDataKey);
		ArrayList<RegionEntry> list = new ArrayList<RegionEntry>();
		RegionEntry _Entry;
		if (_Region != null) {
			for (int i = 0, length = _Region.size(); i < length; i++) {
				_Entry = RegionEntry.prase(_Region.get(i));
				if (_Entry != null) {
					list.add(_Entry);
				}
			}
			return list;
		} else
			return list;

	}

	/**
	 * Drops entries that LocationEntry.prase rejects, the same way parseRegion does.
	 */
	public static ArrayList<LocationEntry> parseLocation(ResultItem pResult,
			String pDataKey) {
		ArrayList<LocationEntry> _list = new ArrayList<LocationEntry>();

		LocationEntry _Entry;
		List<ResultItem> _location = pResult.getItems(pDataKey);
		if (_location != null) {
			for (int i = 0, length = _location.size(); i < length; i++) {
				_Entry = LocationEntry.prase(_location.get(i));
				if (_Entry != null) {
					_list.add(_Entry);
				}
			}

			return _list;
		} else
			return _list;
	}

	/**
	 * Accepts two response shapes under pDataKey: an array, or an object whose children are keyed
	 * "0", "1" and so on.
	 */
	public static ArrayList<JobTypeEntry> parseJobType(ResultItem pResult,
			String pDataKey) {
		List<ResultItem> _Jobtype = pResult.getItems(pDataKey);
		ArrayList<JobTypeEntry> _list;
		JobTypeEntry _Entry;
		if (_Jobtype != null) {
			_list = new ArrayList<JobTypeEntry>();
			for (int i = 0, length = _Jobtype.size(); i < length; i++) {
				_Entry = JobTypeEntry.parse(_Jobtype.get(i));
				if (_Entry != null) {
					_list.add(_Entry);
				}
			}
            Log.v(C.TAG, "parseJobType 1=>"+_list.size()+_list.toString());
			return _list;
		} else {
			// Fallback for the object shape; if the key holds neither shape, the list stays empty.
			_list = new ArrayList<JobTypeEntry>();
			ResultItem _Jobtype2 = pResult.getItem(pDataKey);
			if (_Jobtype2 != null) {
				// entries keyed "0", "1", ... up to the first missing index
				for (int i = 0, length = 100; i < length; i++) {
					// Stops at the first missing index and returns early, so keys "0", "1", "3"
					// parse only "0" and "1". At most 100 indexes are read, after which control
					// falls through to the log below.
					ResultItem temp = _Jobtype2.getItem(String.valueOf(i));
					if (temp == null)
						return _list;
					_Entry = JobTypeEntry.parse(temp);
					if (_Entry != null)
						_list.add(_Entry);
				}
			}
            Log.v(C.TAG, "parseJobType 2=>"+_list.size()+","+_list.toString());
			return _list;

		}

	}

	/**
	 * Each element becomes a map holding just its "id" and "title".
	 */
	public static ArrayList<HashMap<String, String>> handleNews(
			ResultItem result, String array_key) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		List<ResultItem> listArray = result.getItems(array_key);
		if (listArray != null) {
			for (ResultItem ret : listArray) {
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("id", ret.getString("id"));
				item.put("title", ret.getString("title"));
				list.add(item);
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * Keeps only elements whose status is exactly "1"; others are skipped. Returns null when there
	 * is no "data" array.
	 */
	public static ArrayList<HashMap<String, String>> parseResultGetJob(
			ResultItem item) {
		List<ResultItem> datas = item.getItems("data");

		if (datas != null) {
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			for (ResultItem i : datas) {
				HashMap<String, String> map = new HashMap<String, String>();
				// 读取每条RItem信息
				String status = i.getString("status");
				if (status.equals("1")) {
					map.put("id", i.getString("id"));
					map.put("type", i.getString("type"));
					map.put("name", i.getString("name"));
					map.put("status", i.getString("status"));
					map.put("area", i.getString("area"));
					map.put("new_apply", i.getString("new_apply"));
					map.put("start_time", i.getString("start_time"));
					list.add(map);
				}
				
			}
			if (list != null) {
				Log.v(C.TAG, "list size"+list.size());
			}else{
				Log.v(C.TAG, "list size  is  null");
			}

			return list;
		} else {
			return null;
		}
	}

	/**
	 * Unlike parseResultGetJob, this keeps every element whatever its status.
	 */
	public static ArrayList<HashMap<String, String>> parseResultGetJobInfo(
			ResultItem item, boolean isLeftData) {
		List<ResultItem> datas = item.getItems("data");

		if (datas != null) {
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			for (ResultItem i : datas) {
				HashMap<String, String> map = new HashMap<String, String>();
				// 读取每条RItem信息
				String status = i.getString("status");
				Log.v(C.TAG, "custom status:" + status);
	            map.put("id", i.getString("id"));
				map.put("cid", i.getString("cid"));
				map.put("type", i.getString("type"));
				map.put("name", i.getString("name"));
				map.put("status", status);
				map.put("address_id", i.getString("address_id"));
				map.put("area", i.getString("area"));
				
				map.put("start_time", i.getString("start_time"));
				// Only the left-side data gets "new_apply"; "area" is put again with the same
				// value, so the map is unchanged by that line.
				if (isLeftData) {
					map.put("area", i.getString("area"));
					map.put("new_apply", i.getString("new_apply"));
					Log.v(C.TAG, "custom :正在招人 参数" + map);
				} else {
					Log.v(C.TAG, "custom :已下架人参数" + map);
				}
				list.add(map);
			}
			if (list != null) {
				Log.v(C.TAG, "list size"+list.size());
			}else{
				Log.v(C.TAG, "list size  is  null");
			}

			return list;
		} else {
			return null;
		}
	}

	/**
	 * Copies six fixed fields per element; isLeftData only changes the log text, not the map.
	 */
	public static ArrayList<HashMap<String, String>> parseResultGetResumeInfo(
			ResultItem result, boolean isLeftData) {
		List<ResultItem> data = result.getItems("data");
		if (data != null) {
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			for (ResultItem i : data) {
				HashMap<String, String> map = new HashMap<String, String>();
				// 读取每条RItem信息
               String status = i.getString("status");
				Log.v(TAG, "custom status:" + status);
				// 所需数据 id ，full_name，head_pic，height，school，education
				map.put("id", i.getString("id"));
				map.put("full_name", i.getString("full_name"));
				map.put("head_pic", i.getString("head_pic"));
					map.put("height", i.getString("height"));
				map.put("school", i.getString("school"));
				map.put("education", i.getString("education"));
				if (isLeftData) {
					Log.v(C.TAG, "custom :报名  参数" + map);
				} else {
					Log.v(C.TAG, "custom :录用 参数" + map);
				}
				Log.v(TAG, "解析到信息：" + map.toString());
				list.add(map);
			}
			if (list != null) {
				Log.v(C.TAG, "list size"+list.size());
			}else{
				Log.v(C.TAG, "list size  is  null");
			}
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Reads the nested "work_info" object and copies each listed field under the same key;
	 * "telephone" is put twice with the same value, so it is stored once.
	 */
	public static HashMap<String, String> backWorkInfo(ResultItem data) {
		HashMap<String, String> map = new HashMap<String, String>();
		// 解释返回来的数据信息
		ResultItem workinfo = data.getItem("work_info");
		map.put("name", workinfo.getString("name"));
		map.put("job_category", workinfo.getString("job_category"));
		map.put("category_first", workinfo.getString("category_first"));
		map.put("ages", workinfo.getString("ages"));
		map.put("education", workinfo.getString("education"));
		map.put("salary", workinfo.getString("salary"));
		
		map.put("end_time", workinfo.getString("end_time"));
		map.put("amount", workinfo.getString("amount"));
		map.put("address", workinfo.getString("address"));
		map.put("address_id", workinfo.getString("address_id"));
		map.put("requires", workinfo.getString("requires"));
		map.put("job_describle", workinfo.getString("job_describle"));

		map.put("wxyj", workinfo.getString("wxyj"));
		map.put("bcz", workinfo.getString("bcz"));
		map.put("nzj", workinfo.getString("nzj"));
		map.put("sx", workinfo.getString("sx"));
		map.put("jbbz", workinfo.getString("jbbz"));
		map.put("jtbz", workinfo.getString("jtbz"));
		map.put("email", workinfo.getString("email"));
		map.put("telephone", workinfo.getString("telephone"));
		map.put("contact_name", workinfo.getString("contact_name"));
		map.put("ways", workinfo.getString("ways"));
		map.put("jobstart_time", workinfo.getString("jobstart_time"));
		map.put("telephone", workinfo.getString("telephone"));

		
		map.put("start_time", workinfo.getString("start_time"));
		return map;
	}

	/**
	 * Returns null when result is null or when "data" is missing or empty; otherwise only the
	 * first element is read.
	 */
	public static HashMap<String, String> backResumeInfo(ResultItem result) {
		// 返回记录信息
		HashMap<String, String> map = null;
		if (result != null) {

			// 只有一条数据吧
			List<ResultItem> datas = result.getItems("data");
			ResultItem data = (datas != null && !datas.isEmpty()) ? datas.get(0) : null;
			if (data != null) {
				map = new HashMap<String, String>();
				map.put("head_pic", data.getString("head_pic"));
				map.put("full_name", data.getString("full_name"));
				map.put("sex", data.getString("sex"));
				map.put("birthday", data.getString("birthday"));
				map.put("height", data.getString("height"));
				map.put("address", data.getString("address"));
				map.put("education", data.getString("education"));
				map.put("job_intension", data.getString("job_intension"));
				map.put("school", data.getString("school"));
				map.put("extra", data.getString("extra"));
				map.put("award", data.getString("award"));
				map.put("school_career", data.getString("school_career"));
				map.put("introduce", data.getString("introduce"));
				map.put("u_name", data.getString("u_name"));

				Log.v(TAG, "解析到数据：" + map.toString() + "\n:");
			}

		}
		return map;
	}

}
