/*
 * Fragment that shows a pull-to-refresh list of job postings in one of two modes, chosen by the
 * boolean "tag" argument held in isLeft. A pull gesture, or loadRightFirst(true) after a
 * one-second delay, requests the list with request code 100, and the shared mCallBack replaces
 * mList and hands it to the adapter. Row buttons reach this class through mRightActionCallBack: in
 * left mode the action button opens the applicant view, in right mode it asks for an end date and
 * publishes the job, and the swipe buttons delist or delete. Each network action stores its row
 * position in a field, and the success branch for its request code removes that row and refreshes
 * the adapter. onCreateView must run before onActivityCreated, because initView needs rListView
 * and rootActivity.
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
import com.telrerex.enterprise.fragment.AGuanliFragment;
import com.telrerex.enterprise.fragment.BaseFragment;
import com.telrerex.enterprise.http.RequestCallBack;
import com.telrerex.enterprise.view.adapter.GuanliItemAdapter;
import com.telrerex.enterprise.view.dialog.SimpleDatePickDialogFractory;

import java.util.ArrayList;
import java.util.HashMap;

public class AGuanliFragmentItemRight extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView >,AGuanliFragment.FragmentRightFirstLitener {

	/**
	 * Static, so one counter is shared by every instance; it is only incremented and logged when a
	 * date is picked.
	 */
	static int i = 1;

	/**
	 * Filled by the generated injector when ButterKnife.inject runs in onCreateView.
	 */
	@InjectView(R.id.a_guanli_listview)
	PullToRefreshListView rListView;

	private GuanliItemAdapter madapter;
	View mainView;
	private ArrayList<HashMap<String, String>> mList;
	private Activity rootActivity;
	private String TAG = "AGuanliFragmentItem";
	private boolean isLeft;
	/**
	 * These positions are remembered because mCallBack receives only the request code, not the row
	 * that started the request.
	 */
	private int deletePosition;
	private int jobShangjiaPosition ;
	private int jobXiaJiaPosition;
	AHomeActivity activity;
	/**
	 * Receives row button events from GuanliItemAdapter, with position as an index into mList.
	 */
	private GuanliItemAdapter.RightActionCallBack mRightActionCallBack = new GuanliItemAdapter.RightActionCallBack() {

		@Override
		public void onDataCallBack(View v, int position) {
			
			Log.v("TelreRex", " callback onDataCallBack :position:" + position
					+ "jobId:" + mList.get(position).get("id") + " mList size:"
					+ mList.size());
			Log.v(TAG, "RightActionCallBack: position:" + position);
			// The same action button has two meanings depending on the mode fixed by the "tag"
			// argument.
			if (v.getId() == R.id.a_item_guanli_action) {

				if (isLeft) {
					doViewAppley(position);
				} else {
					
					Log.v(TAG, "isLeft?"+isLeft+"RightActionCallBack: position:" + position);
					doJobShangjia(position);
				}
			}
		}

		@Override
		public void onBottomViewCallBack(View v, int position) {
			Log.v("TelreRex", " callback onDeleteCallBack :position:" + position
					+ "jobId:" + mList.get(position).get("id") + " mList size:"
					+ mList.size());
			// Ids other than the delist and delete buttons are ignored.
			switch (v.getId()) {
			case R.id.a_item_guanli_xiajia:// 下架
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
	private RequestCallBack mCallBack = new RequestCallBack() {

		@Override
		public void onSuccess(int what, ResultItem result) {

			// Every response of this fragment arrives here and is routed by the request code it
			// was sent with: 100 refresh, 200 publish, 308 delist, 306 delete.
			if (isSuccess(result)) {
				switch (what) {
				case 100://刷新返回

					// The list is replaced, not appended. A null result means nothing was parsed:
					// the list and its rows are emptied.
					mList = Custom.parseResultGetJobInfo(result,isLeft);
					if (mList != null) {
						Log.v("TelreRex", "back:" + mList.size()
								+ "isLeft" + isLeft);

						
						madapter.AddDownData(mList);
					} else {
						mList = new ArrayList<HashMap<String, String>>();
						madapter.AddDownData(mList);
						Toast(getString(R.string.a_ui_nodata));
					}

					// Ends the pull indicator that the refresh request started.
					rListView.onRefreshComplete();
					break;
					
				case 200://上架返回
					Log.v(TAG, "RequestCallBack Shangjia id:"+mList.get(jobShangjiaPosition));
					ToastErro(result);
					// Removes by the position saved in doJobShangjia, then hands the shortened
					// list to the adapter.
					mList.remove(jobShangjiaPosition);
					madapter.AddData(mList);
					break;
				case 308://下架返回
					Log.v(TAG, "RequestCallBack XiaJia id:"+mList.get(jobXiaJiaPosition));
					ToastErro(result);
					//下架成功线remove对应ID
					mList.remove(jobXiaJiaPosition);
					madapter.AddData(mList);
					break;
					
				case 306:
					Log.v(TAG, "RequestCallBack delete id:"+mList.get(deletePosition));
					ToastErro(result);
					mList.remove(deletePosition);
					madapter.AddData(mList);
					break;
				default:
					break;
				}

			} else {
				// Failed results also end the refresh indicator, whichever request produced them.
				ToastErro(result);
				rListView.onRefreshComplete();
				
			}
			// Runs for every result, so each action's showWaitDialog is closed here.
			activity.hideWaitDialog();

		}

		@Override
		public void onError(int what, VolleyError error) {
			// Network errors leave mList untouched and only reset the indicator and dialog.
			rListView.onRefreshComplete();
			activity.hideWaitDialog();

		}
	};

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The click position is shifted by one before indexing mList, so a click reported at
			// position 3 reads mList index 2.
			int re =position-1;
			Log.v(TAG, "onItemClick position:"+position+"re:"+re+"mlist size:"+mList.size());
            SwipeLayout swipeLayout =  (SwipeLayout)view.findViewById(madapter.getSwipeLayoutResourceId(position-1));
            // A tap on a row whose swipe buttons are showing closes it instead of opening details.
            if(swipeLayout.getOpenStatus() == SwipeLayout.Status.Open){
            	//若是打开则关闭
            	swipeLayout.close();
            }else{
            	//显示详情
            	showJobInfo(re);
            	
            }
			
		}

	};
	

	/**
	 * 点击显示详情
	 */
	protected void showJobInfo(int position) {
		if(isLeft){
			// The row's "type" value picks the editor: "full_job" opens the full-time screen,
			// anything else the part-time screen.
			if(mList.get(position).get("type").equals("full_job")){
				doJobEdit(position, C.JOBTYPE.fulljob);
			}else{
				doJobEdit(position, C.JOBTYPE.partjob);
			}
		}else{
			// In right mode details are not opened; the toast asks the user to publish the job
			// first.
			Toast("请先上架在查看工作详情");
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated only once and reused when the fragment's view is recreated, so list
		// state survives.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.a_fragment_guanli_item,
					container, false);
		}

		// Injection runs every time, so rListView always points at the returned view.
		ButterKnife.inject(this, mainView);
		rootActivity = getActivity();
		activity = (AHomeActivity) rootActivity;

		return mainView;
	}

	/**
	 * The only place that sets the "tag" argument, which onActivityCreated reads without a null
	 * check.
	 */
	public static AGuanliFragmentItemRight getInstance(boolean tag) {
		AGuanliFragmentItemRight mGuanliFragmentItem = new AGuanliFragmentItemRight();
		Bundle bundle = new Bundle();
		bundle.putBoolean("tag", tag);
		Log.v("TelreRex", "msg 创建 AGuanliFragmentItem tag:"+tag);
		mGuanliFragmentItem.setArguments(bundle);

		return mGuanliFragmentItem;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// 获取参数信息
		isLeft = getArguments().getBoolean("tag");
		Log.v(TAG, "AGuanliFragment tag:" + isLeft);
		// Called after isLeft is read so the adapter is built in the right mode.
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
		Log.v(TAG, "Left?"+isLeft+" onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.v(TAG, "Left?"+isLeft+" onStop");
		if(mList==null){
			Log.v(TAG, "onStop mlIst is  null");
		}else{
			Log.v(TAG, "onStop mlIst not  null");
		}
		if(rListView==null){
			Log.v(TAG, "onStop rListView is  null");
		}else{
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

		// mList is still unset here until the first refresh returns and supplies rows through
		// AddDownData.
		madapter = new GuanliItemAdapter(rootActivity, mList,mRightActionCallBack);
		madapter.setLeft(isLeft);
		// Single mode keeps at most one row's swipe buttons open at a time.
		madapter.setMode(Attributes.Mode.Single);
		rListView.setAdapter(madapter);
		// 设置刷新监听
		rListView.setOnRefreshListener(this);
		//点击监听
		rListView.setOnItemClickListener(mItemClickListener);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		Log.v("TelreRex", "left?:" + isLeft + ",=============>onRefresh");

		// Request code 100 routes the response to the list-replacing branch of mCallBack.
		TelreRexApi.showWorklist(rootActivity, isLeft, mCallBack,
				100);

	}

	/**
	 * 执行删除
	 */
	protected void doJobDelete(int position) {
		// Saved so the 306 branch knows which row to remove once the server confirms.
		deletePosition = position;
		activity.showWaitDialog();
		TelreRexApi.workDelete(rootActivity, mList.get(position).get("id"), mList
				.get(position).get("type"), mCallBack,
				306);
	}

	/**
	 * 执行显示
	 */
	protected void doJobEdit(int position,C.JOBTYPE type) {
		String jobId = mList.get(position).get("id");
		Bundle bundle = new Bundle();
		// The editor screen receives only the job id under the key "data".
		bundle.putString("data", jobId);

		Log.v(TAG, "跳转的JobId："+mList.get(position).get("id"));
		if(type==C.JOBTYPE.fulljob){
			forWord(AReleaseFullTimeActivity.class, bundle);
		}else{
			forWord(AReleasePartTimeActivity.class, bundle);
		}
		
	}

	/**
	 * 执行上架
	 * 设置上架时间
	 */
	protected void doJobShangjia(final int position) {
		// Saved before the dialog opens; the request itself is sent only when a date is chosen.
		jobShangjiaPosition = position;
		DatePickerDialog datePickerDialog = SimpleDatePickDialogFractory.getDataPickDialog(rootActivity, new SimpleDatePickDialogFractory.OnDataSetChangedListener() {
			
			@Override
			public void onCallBackData(String tag, DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				
			
				Log.v(TAG, ""+(i++) );
				// DatePicker months start at zero, so monthOfYear 2 becomes 3; end_time is built
				// without zero padding, e.g. day 5 of that month gives "year-3-5".
				int mounth = monthOfYear+1;
				Log.v("TelreRex", String.valueOf(year)+","+ mounth+","+dayOfMonth);
				HashMap<String, String> parms = new HashMap<String, String>();
				// The request carries the account id kept in AUserAccountPre under "id".
				parms.put("cid", AUserAccountPre.getStringKey(rootActivity, "id"));
				parms.put("id", mList.get(position).get("id"));
				parms.put("type", mList.get(position).get("type"));
				parms.put("end_time", String.valueOf(year)+"-"+mounth+"-"+dayOfMonth);
				activity.showWaitDialog();
				TelreRexApi.workShangjia(rootActivity, parms, mCallBack, 200);
				
			}
		}, null);
		// The chosen date becomes the end_time at which the job is taken down.
		datePickerDialog.setTitle("请选择工作下架时间   ");
		datePickerDialog.show();
	}

	/**
	 * 执行下架
	 */
	protected void doJobXiajia(int position) {
		jobXiaJiaPosition = position;
		String _jobID = mList.get(position).get("id");
		String _jobType = mList.get(position).get("type");
		activity.showWaitDialog();
		// Request code 308 routes the answer to the branch that removes jobXiaJiaPosition.
		TelreRexApi.workXiajia(rootActivity, _jobID,_jobType, mCallBack, 308);
	}
	
	/**
	 * 查看申请情况
	 */
	protected void  doViewAppley(int position){
		
		Bundle bundle =  new Bundle();
		// The applicant view gets the job's id and type under "job_id" and "type".
		bundle.putString("job_id",  mList.get(position).get("id"));
		bundle.putString("type",  mList.get(position).get("type"));
		forWord(AManageResumeActivity.class, bundle);
	}

	private void loadFirst(){
		
	    // After one second the indicator is switched on and onRefresh is called directly, because
	    // setRefreshing alone does not issue the request.
	    new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				rListView.setRefreshing(true);
				onRefresh(rListView);
				
			}
		}, 1000);
	}

	@Override
	public void loadRightFirst(boolean first) {
		// Calls with false do nothing, so only a caller's first-load signal starts the delayed
		// refresh.
		if(first){
			Log.v(TAG, "刷新数据时 isleft:"+isLeft);
			loadFirst();
			Log.v(TAG, "已下架工作加载第一次：" + first+",isLeft?"+isLeft);
		}
	}
}
