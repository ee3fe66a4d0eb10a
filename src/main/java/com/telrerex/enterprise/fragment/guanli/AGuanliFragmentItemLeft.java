/*
 * Shows one of two job lists in a pull-to-refresh list and lets the user act on rows; the "tag"
 * argument, stored in isLeft, picks which list is loaded and which actions apply. Every list load
 * and row action goes through TelreRexApi with the shared mCallBack, and the request code tells
 * the callback which branch to run. Each row action saves its row index in a field before sending
 * the request, and the success branch reads that index back to drop the row from mList and refresh
 * the adapter. The first load starts when the host AHomeActivity calls onFirstRefresh, which posts
 * a refresh one second later.
 */
package com.telrerex.enterprise.fragment.guanli;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.activity.AHomeActivity;
import com.telrerex.enterprise.activity.guanli.AManageResumeActivity;
import com.telrerex.enterprise.activity.index.AReleaseFullTimeActivity;
import com.telrerex.enterprise.activity.index.AReleasePartTimeActivity;
import com.telrerex.enterprise.api.TelreRexApi;
import com.telrerex.enterprise.app.C;
import com.telrerex.enterprise.comm.java.Custom;
import com.telrerex.enterprise.comm.java.ResultItem;
import com.telrerex.enterprise.comm.preferences.AUserAccountPre;
import com.telrerex.enterprise.fragment.BaseFragment;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.adapter.GuanliItemAdapter;
import com.telrerex.enterprise.view.dialog.SimpleDatePickDialogFractory;

import java.util.ArrayList;
import java.util.HashMap;

public class AGuanliFragmentItemLeft extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>,AHomeActivity.onLeftFirstRefreshListener{

	private String TAG = "AGuanliFragmentItem";

	@InjectView(R.id.a_guanli_listview)
	PullToRefreshListView rListView;
	/**
	 * One map per row; this class reads the "id" and "type" keys. A list load replaces the whole
	 * list.
	 */
	private ArrayList<HashMap<String, String>> mList;
	private GuanliItemAdapter madapter;

	View mainView;// 父容器 视图
	private Activity rootActivity;
	AHomeActivity activity;
	/**
	 * Read from the "tag" argument; true means the list whose rows open resumes and job details,
	 * false means the list whose rows can be put on shelf.
	 */
	private boolean isLeft;
	/**
	 * Row index saved when the put-on-shelf request is sent, read back in case 200 to remove that
	 * row.
	 */
	private int jobShangjiaPosition;
	/**
	 * Row index saved for the take-down request, read back in case 308.
	 */
	private int jobXiaJiaPosition;
	/**
	 * Row index saved for the delete request, read back in case 306.
	 */
	private int deletePosition;

	/**
	 * Stores the flag under "tag", the key onActivityCreated reads back, so instances built
	 * another way have no arguments to read.
	 */
	public static AGuanliFragmentItemLeft getInstance(final boolean tag) {

		AGuanliFragmentItemLeft fragment = new AGuanliFragmentItemLeft();
		Bundle bundle = new Bundle();
		bundle.putBoolean("tag", tag);
		Log.v("TelreRex", "msg 创建 AGuanliFragmentItem tag:" + tag);
		fragment.setArguments(bundle);

		return fragment;
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((AHomeActivity) activity).setOnLeftFirstRefreshListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The view is inflated only once and kept, so a recreated fragment view returns the same
		// tree; ButterKnife still re-injects it on every call to rebind rListView.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.a_fragment_guanli_item,
					container, false);
		}
		ButterKnife.inject(this, mainView);

		rootActivity = getActivity();
		activity = (AHomeActivity) rootActivity;
		return mainView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// isLeft must be set before initView, because the adapter copies it through setLeft.
		isLeft = getArguments().getBoolean("tag");
		Log.v(TAG, "AGuanliFragment tag:" + isLeft);
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isLeft) {
			Log.v(TAG, "Left onDestroy");
		} else {
			Log.v(TAG, "Right onDestroy");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (isLeft) {
			Log.v(TAG, "Left onDetach");
		} else {
			Log.v(TAG, "Right onDetach");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isLeft) {
			Log.v(TAG, "Left onResume");
		} else {
			Log.v(TAG, "Right onResume");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.v(TAG, "Left?" + isLeft + " onStart");
	}

	@Override
	public void onStop() {

		super.onStop();
		Log.v(TAG, "Left?" + isLeft + " onStop");
		if (mList == null) {
			Log.v(TAG, "onStop mlIst is  null");
		} else {
			Log.v(TAG, "onStop mlIst not  null");
		}
		if (rListView == null) {
			Log.v(TAG, "onStop rListView is  null");
		} else {
			Log.v(TAG, "onStop rListView not  null");
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (isLeft) {
			Log.v(TAG, "Left onSaveInstanceState");
		} else {
			Log.v(TAG, "Right onSaveInstanceState");
		}
	}

	@Override
	public void initView() {

		// On the first call mList is still null; rows reach the adapter only later, through
		// AddDownData in the load callback.
		madapter = new GuanliItemAdapter(rootActivity, mList,
				mRightActionCallBack);
		madapter.setLeft(isLeft);
		// Single mode lets only one row be swiped open at a time.
		madapter.setMode(Attributes.Mode.Single);
		rListView.setAdapter(madapter);
		rListView.setOnRefreshListener(this);
		rListView.setOnItemClickListener(mItemClickListener);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Request codes: 100 list load, 200 put on shelf, 306 delete, 308 take down; each must match
	 * the code given to TelreRexApi.
	 */
	private RequestCallBack mCallBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem in) {
			if (isSuccess(in)) {
				switch (what) {
				case 100:
					// Replaces mList with the parsed result, so row indexes stored earlier no
					// longer apply. No data empties the list and its rows alike.
					mList = Custom.parseResultGetJobInfo(in, isLeft);
					if (mList != null) {
						Log.v("TelreRex", "back:" + mList.size() + "isLeft"
								+ isLeft);
						madapter.AddDownData(mList);
					} else {
						mList = new ArrayList<HashMap<String, String>>();
						madapter.AddDownData(mList);
						Toast(getString(R.string.a_ui_nodata));
					}
					// Stops the pull-to-refresh spinner that onRefresh or loadFirst started.
					rListView.onRefreshComplete();
					break;
				case 200:

					Log.v(TAG,
							"RequestCallBack Shangjia id:"
									+ String.valueOf(mList
											.get(jobShangjiaPosition)));

					ToastErro(in);
					// Removes the row whose action the server accepted, then passes the shorter
					// list to the adapter.
					mList.remove(jobShangjiaPosition);
					madapter.AddData(mList);
					break;
				case 306:

					Log.v(TAG,
							"RequestCallBack delete id:"
									+ String.valueOf(mList
											.get(deletePosition)));

					ToastErro(in);
					mList.remove(deletePosition);
					madapter.AddData(mList);
					break;
				case 308:

					Log.v(TAG,
							"RequestCallBack XiaJia id:"
									+ String.valueOf(mList
											.get(jobXiaJiaPosition)));

					ToastErro(in);
					mList.remove(jobXiaJiaPosition);
					madapter.AddData(mList);

					break;

				}
			} else {
				// On failure the row stays in mList and only the message from the result is shown.
				ToastErro(in);
				rListView.onRefreshComplete();
			}
			// Hides the wait dialog that each row action opened before sending its request.
			activity.hideWaitDialog();
		}

		@Override
		public void onError(int what, VolleyError volleyError) {
			// Network errors stop the spinner and hide the dialog too, but they change no rows and
			// show no message.
			rListView.onRefreshComplete();
			activity.hideWaitDialog();
		}
	};

	private GuanliItemAdapter.RightActionCallBack mRightActionCallBack = new GuanliItemAdapter.RightActionCallBack() {

		@Override
		public void onDataCallBack(View v, int position) {

			Log.v("TelreRex", " callback onDataCallBack :position:" + position
					+ "jobId:" + mList.get(position).get("id") + " mList size:"
					+ mList.size());
			Log.v(TAG, "RightActionCallBack: position:" + position);

			// Only the action button is handled here. On the left list it opens resumes, on the
			// other list it starts the put-on-shelf flow.
			if (v.getId() == R.id.a_item_guanli_action) {

				if (isLeft) {
					// 已上架 （查看简历）
					doViewAppley(position);
				} else {

					// 未上架（申请上架）
				
					Log.v(TAG, "isLeft?" + isLeft
							+ "RightActionCallBack: position:" + position);
					doJobShangjia(position);
				}

			}

		}

		@Override
		public void onBottomViewCallBack(View v,int position) {

			Log.v("TelreRex", " callback onDeleteCallBack :position:" + position
					+ "jobId:" + mList.get(position).get("id") + " mList size:"
					+ mList.size());

			// The swipe row's bottom view holds the take-down and delete buttons; clicks on any
			// other id do nothing.
			switch (v.getId()) {
			case R.id.a_item_guanli_xiajia:
				Log.v(TAG, "xiajia");
				doJobXiajia(position);
				break;
			case R.id.a_item_guanli_delete:
				Log.v(TAG, "delete");
				doJobDelete(position);
				break;
			}

		}

	};

	@Override
	public void onRefresh(PullToRefreshBase<ListView>refreshView) {
		Log.v("TelreRex", "left?:" + isLeft + ",=============>onRefresh");
		// Request code 100 sends the result to the list-load branch of mCallBack.
		TelreRexApi.showWorklist(rootActivity, isLeft, mCallBack, 100);
	}

	protected void doViewAppley(int position) {

		Bundle bundle   =new Bundle();
		// AManageResumeActivity receives the row's id and type under the keys "job_id" and "type".
		bundle.putString("job_id", mList.get(position).get("id"));
		bundle.putString("type", mList.get(position).get("type"));
		
		forWord(AManageResumeActivity.class,bundle);

	}

	static int i = 1;

	protected void doJobShangjia(final int position) {

		// Saved now because the request is sent later from the date callback, and case 200 needs
		// to know which row to remove.
		jobShangjiaPosition = position;

		DatePickerDialog datePickerDialog = SimpleDatePickDialogFractory
				.getDataPickDialog(rootActivity,
						new SimpleDatePickDialogFractory.OnDataSetChangedListener() {

							@Override
							public void onCallBackData(String tag,
									DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								Log.v(TAG, i++ + "");
								// DatePicker months are zero-based, so a pick of March arrives as
								// 2 and is sent as 3. The date is formatted without zero padding,
								// so day 5 of month 3 ends in "3-5".
								monthOfYear = monthOfYear + 1;
								Log.v("TelreRex", year + "," + monthOfYear + ","
										+ dayOfMonth);

								HashMap<String, String> parms = new HashMap<String, String>();
								parms.put("cid", AUserAccountPre.getStringKey(
										rootActivity, "id"));
								// The row is looked up when the date is chosen, not when the
								// dialog opens, so it uses whatever mList holds at that moment.
								parms.put("id", mList.get(position).get("id"));
								parms.put("type", mList.get(position)
										.get("type"));
								parms.put("end_time", year + "-" + monthOfYear
										+ "-" + dayOfMonth);

								activity.showWaitDialog();
								TelreRexApi.workShangjia(rootActivity, parms,
										mCallBack, 200);

							}

						}, null);

		datePickerDialog.setTitle("请选择工作下架时间   ");
		datePickerDialog.show();
	}

	protected void doJobEdit(int position, C.JOBTYPE type) {
		String jobId =  mList.get(position).get("id");

		Bundle bundle = new Bundle();
		bundle.putString("data", jobId);
		Log.v(TAG, "跳转的JobId：" + mList.get(position).get("id"));
		// Full-time jobs open the full-time release screen, and every other type opens the
		// part-time one. The job id goes in under "data".
		if (type == C.JOBTYPE.fulljob) {

			forWord(AReleaseFullTimeActivity.class, bundle);
		} else {
			forWord(AReleasePartTimeActivity.class, bundle);
		}

	}

	protected void doJobXiajia(int position) {
		
		jobXiaJiaPosition = position;
		String _jobID = mList.get(position).get("id");
		String _jobType = mList.get(position).get("type");
		activity.showWaitDialog();
		// Request code 308 makes case 308 remove the row at jobXiaJiaPosition.
		TelreRexApi.workXiajia(rootActivity, _jobID, _jobType, mCallBack, 308);

	}

	protected void doJobDelete(int position) {
		
		deletePosition = position;
		activity.showWaitDialog();
		// Request code 306 makes case 306 remove the row at deletePosition.
		TelreRexApi.workDelete(rootActivity, mList.get(position).get("id"), mList
				.get(position).get("type"), mCallBack, 306);
	}

	protected void showJobInfo(int realPosition) {

		if (isLeft) {

			// Only the exact type "full_job" counts as full-time; any other type value is edited
			// as part-time.
			if (mList.get(realPosition).get("type").equals("full_job")) {
				doJobEdit(realPosition, C.JOBTYPE.fulljob);

			} else {
				doJobEdit(realPosition, C.JOBTYPE.partjob);
			}
		} else {
			// Rows on the other list don't open details; the user only gets a toast.
			Toast("请先上架在查看工作详情");
		}

	}

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The list position counts one row ahead of the data, so clicking position 1 selects
			// mList index 0.
			int realPosition = position - 1;

			Log.v(TAG, "onItemClick position:" + position + "re:"
					+ realPosition + "mlist size:" + mList.size());
			SwipeLayout layout = (SwipeLayout) view.findViewById(madapter
					.getSwipeLayoutResourceId(position - 1));

			// When the clicked row is swiped open, the click only closes it, and job details open
			// only from a closed row.
			if (layout.getOpenStatus() == SwipeLayout.Status.Open) {

				layout.close();
			} else {
				showJobInfo(realPosition);
			}

		}
	};

	@Override
	public void onFirstRefresh(boolean first) {
		// A false value starts no load.
		if (first) {
			loadFirst();
		}

	}

	private void loadFirst() {
		// 延时一秒后触发下拉刷新
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rListView.setRefreshing(true);
				onRefresh(rListView);
			}

		}, 1000);
	}
}
