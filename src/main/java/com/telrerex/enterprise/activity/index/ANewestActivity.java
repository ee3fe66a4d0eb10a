/*
 * Lists the newest notices and opens one in a detail screen when tapped. Start-up and each
 * pull-to-refresh both go through onRefresh to getData, which shows a wait dialog and requests the
 * notice list. The callback stops the refresh spinner and, on success, rebuilds the list adapter
 * from the reply. The isPush flag from the launching intent decides whether the back button also
 * opens the home screen before closing.
 */
package com.telrerex.enterprise.activity.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.http.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最新
 */
public class ANewestActivity extends ABaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
	@InjectView(R.id.top_continer_back)
	RelativeLayout backContiner;
	@InjectView(R.id.top_center)
	TextView title;
	@InjectView(R.id.a_news_listview)
	ListView mlListView;
	@InjectView(R.id.a_news_refreshLayout)
	SwipeRefreshLayout mrefreshLayout;
	private ArrayList<HashMap<String, String>> mData;
	SimpleAdapter adapter;
	/**
	 * Stays false when the intent has no extras, because the exception from the null bundle is
	 * swallowed in onCreate.
	 */
	private boolean isPush=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_newest);
		try {
			Bundle bundle = getIntent().getExtras();
			isPush = bundle.getBoolean("isPush");
		} catch (Exception e) {
		}

		ButterKnife.inject(this);
		initView();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_continer_back:
			// When isPush is true, the home screen is started before this one finishes. Otherwise
			// finish alone returns to the previous screen.
			if (isPush) {
				forWord(AHomeActivity.class, true);
			} 
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		setCenterTitle(title, getResources().getString(R.string.a_ui_home_zuixin));
		mrefreshLayout.setOnRefreshListener(this);
		mrefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		backContiner.setOnClickListener(this);
	}

	@Override
	public void initData() {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		getData();
	}

	public void getData() {

		showWaitDialog();
		// 获取数据
		TelreRexApi.noticeList(this, mRequestCallBack, 1);
	}

	private RequestCallBack mRequestCallBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {
			// Both callbacks stop the spinner; otherwise it would keep spinning after a pull whose
			// request has ended.
			mrefreshLayout.setRefreshing(false);
			if (isSuccess(result)) {
				handleData(result);
			}
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			mrefreshLayout.setRefreshing(false);
			hideWaitDialog();
		}
	};

	protected void handleData(ResultItem result) {
		// mData is replaced on every successful load, so onItemClick positions always index the
		// list the adapter currently shows.
		mData = Custom.handleNews(result, "data");
		Log.v("TelreRex", "mData:" + mData.size());
		// Each row shows only the title value of its map, placed in the a_news_main text view.
		adapter = new SimpleAdapter(this, mData, R.layout.a_item_news, new String[] { "title"}, new int[] { R.id.a_news_main });
		mlListView.setAdapter(adapter);
		mlListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String _id = mData.get(position).get("id");
		Bundle bundle = new Bundle();
		bundle.putString("id", _id);
		forWord(ANewsDetailsActivity.class, false, bundle);
	}

}
