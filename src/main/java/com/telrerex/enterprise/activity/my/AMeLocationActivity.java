/*
 * Lists the company's locations in a pull-to-refresh list and lets each row be deleted by a swipe
 * action. Every onStart reloads the list, so entries added on the add screen (opened from the
 * header button) appear on return. The list request and the delete request share mCall, tagged 1
 * and 306. mDeletePosition keeps the deleted row's index until its reply arrives, and then the row
 * is removed and the adapter gets the whole list again.
 */
package com.telrerex.enterprise.activity.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.daimajia.swipe.SwipeLayout;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.entity.LocationEntry;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.adapter.LocationAdapter;

import java.util.ArrayList;

public class AMeLocationActivity extends ABaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	private LocationAdapter adapter;
	/**
	 * Null until the first list reply; the delete handlers index into it.
	 */
	private ArrayList<LocationEntry> mListLocation;

	@InjectView(R.id.top_center)
	TextView top_center;
	@InjectView(R.id.top_continer_right)
	RelativeLayout top_add;
	@InjectView(R.id.a_location_refreshLayout)
	SwipeRefreshLayout refreshLayout;
	@InjectView(R.id.a_location_listview)
	ListView listView;

	private int mDeletePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_activity_me_location);
		ButterKnife.inject(this);
		initView();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the screen, including coming back from AMeLocationAdd.
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_continer_right:
			forWord(AMeLocationAdd.class, false);
			break;
		default:
			break;
		}

	}

	@Override
	public void initView() {
		setCenterTitle(top_center, getString(R.string.a_ui_location));
		top_add.setOnClickListener(this);

		// The adapter starts with no data; addList gives it each new list.
		adapter = new LocationAdapter(this, null);
		adapter.setDeleteclicked(new LocationAdapter.OnDeleteclicked() {

			@Override
			public void onClicked(int position, View rootView, View clickView) {
				Log.v("TelreRex", "回调 P:" + position);
				// The reply arrives later, so the row index is saved for case 306.
				setmDeletePosition(position);
				showWaitDialog();
				// Sends the row's id and cid, tagged 306.
				TelreRexApi.libDelete(AMeLocationActivity.this,
						mListLocation.get(position).id,
						mListLocation.get(position).cid, mCall, 306);
				// Closes the swiped row if it is open.
				SwipeLayout swipeLayout = (SwipeLayout) rootView
						.findViewById(adapter.getSwipeLayoutResourceId(position));
				if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
					swipeLayout.close();
				}
			}
		});

		listView.setAdapter(adapter);
		// Tapping a row only closes its open swipe menu.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SwipeLayout swipeLayout = (SwipeLayout) view
						.findViewById(adapter.getSwipeLayoutResourceId(position));
				if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
					swipeLayout.close();
				}

			}
		});

		refreshLayout.setOnRefreshListener(this);
		refreshLayout
				.setColorSchemeResources(android.R.color.holo_blue_bright,
						android.R.color.holo_green_light,
						android.R.color.holo_orange_light,
						android.R.color.holo_red_light);

	}

	@Override
	public void initData() {

	}

	private void getLocationInfo() {
		// Tag 1 routes the reply to the list case in mCall.
		TelreRexApi.libShow(this, mCall, 1);
	}

	private RequestCallBack mCall = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {

			if (isSuccess(result)) {
				switch (what) {
				case 1: // 数据
					// Reply 1 replaces the whole list and stops the refresh spinner, as a refused
					// reply and an error do.
					mListLocation = Custom.parseLocation(result, "data");
					Log.v("TelreRex", "_list size:" + mListLocation.size());
					refreshLayout.setRefreshing(false);
					adapter.addList(mListLocation);
					break;
				case 306:
					// The row is removed only when ToastErro returns true for this reply.
					if (ToastErro(result)) {

						// Removing by index shifts the later rows up: deleting position 2 of 5
						// leaves 4 rows, with the old row 3 now at 2.
						mListLocation.remove(getmDeletePosition());
						Log.v("TelreRex", "删除成功");
						adapter.addList(mListLocation);
					}
					break;
				default:

					break;
				}
			} else {
				ToastErro(result);
				refreshLayout.setRefreshing(false);
			}
			// Runs after every reply, so the delete's wait dialog closes on both outcomes.
			hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError error) {
			refreshLayout.setRefreshing(false);
			hideWaitDialog();
		}
	};

	public int getmDeletePosition() {
		return mDeletePosition;
	}

	public void setmDeletePosition(int mDeletePosition) {
		this.mDeletePosition = mDeletePosition;
	}

	/**
	 * Called by the swipe gesture and by onStart. The spinner is turned on here because the
	 * onStart call does not come from a gesture.
	 */
	@Override
	public void onRefresh() {

		refreshLayout.setRefreshing(true);
		getLocationInfo();
	}

}
