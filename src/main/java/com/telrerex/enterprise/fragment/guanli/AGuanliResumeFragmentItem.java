/*
 * Shows one pull-to-refresh list of resumes for a job, with swipe buttons on each row to hire or
 * delete the person. onActivityCreated reads the arguments set by getInstance, then builds the
 * adapter and requests the list under code 100; pull-to-refresh repeats the same request. Hire and
 * delete send requests under codes 200 and 306 and store the row position in a field, and
 * mCallBack removes that row from mList when the reply succeeds. The adapter, the swipe buttons
 * and the item clicks all index into mList.
 */
package com.telrerex.enterprise.fragment.guanli;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.ABaseActivity;
import com.telrerex.enterprise.activity.guanli.AResumeActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.fragment.BaseFragment;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.adapter.GuanliResumeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One resume list of AManageResumeActivity: applicants when "isleft", hired otherwise.
 */
public class AGuanliResumeFragmentItem extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	private String TAG = "AGuanliResumeFragmentItem";

	PullToRefreshListView rListView;
	private ArrayList<HashMap<String, String>> mList;
	private GuanliResumeAdapter madapter;
	private ABaseActivity activity;
	/**
	 * Set from the "isleft" argument; it picks which list the server returns and how Custom parses
	 * it and the adapter shows it.
	 */
	private boolean isLeft;
	private String job_id, job_type;
	/**
	 * Row of the pending hire request, read back when its 200 reply arrives; a second hire before
	 * that reply overwrites it.
	 */
	private int luyongPosition;
	private int deletePosition;

	public static AGuanliResumeFragmentItem getInstance(Bundle bundle) {
		AGuanliResumeFragmentItem fragment = new AGuanliResumeFragmentItem();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.a_fragment_guanli_item,
				container, false);
		rListView = (PullToRefreshListView) mainView
				.findViewById(R.id.a_guanli_listview);
		// The host must be an ABaseActivity, since its wait dialog and the API calls use it.
		activity = (ABaseActivity) getActivity();
		return mainView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		isLeft = bundle.getBoolean("isleft");
		job_id = bundle.getString("job_id");
		job_type = bundle.getString("type");
		// initView must run first: initData's reply goes to madapter, which initView creates.
		initView();
		initData();
	}

	@Override
	public void initView() {
		madapter = new GuanliResumeAdapter(isLeft, activity, mList,
				mRightActionCallBack);
		// Single mode lets only one row be swiped open at a time.
		madapter.setMode(Attributes.Mode.Single);
		rListView.setAdapter(madapter);
		rListView.setOnRefreshListener(this);
		rListView.setOnItemClickListener(mItemClickListener);
	}

	@Override
	public void initData() {
		activity.showWaitDialog();
		TelreRexApi.showApplayList(activity, isLeft, job_id, job_type,
				mCallBack, 100);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Same request as initData, but the wait dialog is not shown; the callback still calls
		// hideWaitDialog.
		TelreRexApi.showApplayList(activity, isLeft, job_id, job_type,
				mCallBack, 100);
	}

	/**
	 * Request codes: 100 list load, 200 hire, 306 delete.
	 */
	private RequestCallBack mCallBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem in) {
			if (isSuccess(in)) {
				switch (what) {
				case 100:
					// A null parse result is replaced by an empty list, so the adapter is cleared
					// and the no-data toast is shown.
					mList = Custom.parseResultGetResumeInfo(in, isLeft);
					if (mList != null) {
						madapter.AddDownData(mList);
					} else {
						mList = new ArrayList<HashMap<String, String>>();
						madapter.AddDownData(mList);
						Toast(getString(R.string.a_ui_nodata));
					}
					// Releases the pull header in both the data and the empty case.
					rListView.onRefreshComplete();
					break;
				case 200:
					ToastErro(in);
					// Removes the hired row locally instead of reloading, using the position saved
					// when the hire button was tapped.
					mList.remove(luyongPosition);
					madapter.AddData(mList);
					break;
				case 306:
					ToastErro(in);
					mList.remove(deletePosition);
					madapter.AddData(mList);
					break;
				}
			} else {
				// When the server rejects the request, its message is shown and the header
				// released; the list is left as it was.
				ToastErro(in);
				rListView.onRefreshComplete();
			}
			// The wait dialog is hidden after every success reply, whatever the request code.
			activity.hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError volleyError) {
			// Network and parse errors only release the header and the dialog; nothing is shown to
			// the user.
			rListView.onRefreshComplete();
			activity.hideWaitDialog();
		}
	};

	private GuanliResumeAdapter.RightActionCallBack mRightActionCallBack = new GuanliResumeAdapter.RightActionCallBack() {

		@Override
		public void onDataCallBack(View v, int position) {
			// The row's "id" value is the applicant uid sent with both hire and delete.
			String uid = mList.get(position).get("id");
			Log.v(TAG, "onDataCallBack position:" + position + " uid:" + uid);
			switch (v.getId()) {
			case R.id.a_item_resumeguanli_luyong:
				luyongPosition = position;
				activity.showWaitDialog();
				TelreRexApi.resumeLuYong(activity, job_id, job_type, uid,
						mCallBack, 200);
				break;
			case R.id.a_item_resumeguanli_delete:
				deletePosition = position;
				activity.showWaitDialog();
				TelreRexApi.resumeDelete(activity, job_id, job_type, uid,
						mCallBack, 306);
				break;
			}
		}
	};

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The refresh header takes list position 0.
			int realPosition = position - 1;
			// E.g. a tap on list position 3 is data row 2; if that row's swipe layout is open, the
			// tap only closes it instead of opening the resume.
			SwipeLayout layout = (SwipeLayout) view.findViewById(madapter
					.getSwipeLayoutResourceId(realPosition));
			if (layout.getOpenStatus() == SwipeLayout.Status.Open) {
				layout.close();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("job_id", job_id);
				bundle.putString("type", job_type);
				// The resume screen receives the job id, the type and the row's uid.
				bundle.putString("uid", mList.get(realPosition).get("id"));
				forWord(AResumeActivity.class, bundle);
			}
		}
	};
}
