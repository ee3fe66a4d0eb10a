/*
 * Binds a list of string maps, one per job posting, to swipeable list rows that show a type badge,
 * name, area and start time. The isLeft flag chooses between two row modes. When it is set, the
 * action label shows the new_apply count and the jobxiajai button is wired. Otherwise the label
 * shows fixed text and jobxiajai is hidden. Taps on the action label go to
 * RightActionCallBack.onDataCallBack. Taps on jobxiajai or delete go to onBottomViewCallBack and
 * then close that row's swipe layout.
 */
package com.telrerex.enterprise.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.telrerex.enterprise.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GuanliItemAdapter extends BaseSwipeAdapter {
	private  String TAG="GuanliItemAdapter";
	private Context mContext;
	private Drawable fulljobDraw,partjobDraw;
	private RightActionCallBack mCallBack;
	private ArrayList<HashMap<String, String>> mList;
	
	/**
	 * Swaps in the caller's list reference, so the adapter shares that list from now on; passing
	 * null shows zero rows because getCount treats null as empty.
	 */
	public void AddData(ArrayList<HashMap<String, String>> pList){
		this.mList=pList;
		notifyDataSetChanged();
	}
	public void AddDownData(ArrayList<HashMap<String, String>> pList){
		this.mList=pList;
		notifyDataSetChanged();
	}
	
	/**
	 * Appends in place to the current list, which may be the caller's own list, so that list grows
	 * too.
	 */
	public void AddPullData(ArrayList<HashMap<String, String>> pList){
		this.mList.addAll(pList);
		notifyDataSetChanged();
	}

	
	/**
	 * Read in fillValues for each row, so a change through setLeft shows only when rows are filled
	 * again.
	 */
	private boolean isLeft;//判断类型
	
	public boolean isLeft() {
		return isLeft;
	}
	public void setLeft(boolean isLeft) {
		this.isLeft = isLeft;
	}
	/**
	 * A null list becomes a new empty one; both badge drawables are loaded once here and reused
	 * for every row.
	 */
	public GuanliItemAdapter(Context pContext,ArrayList<HashMap<String, String>> pList,RightActionCallBack pCallBack) {
		this.mContext=pContext;
        if (pList==null) {
			this.mList=new ArrayList<HashMap<String,String>>();
		}else {
			this.mList=pList;
		}
        this.mCallBack=pCallBack;
        this.fulljobDraw=this.mContext.getResources().getDrawable(R.drawable.cirle_textview_fulljob);
        this.partjobDraw=this.mContext.getResources().getDrawable(R.drawable.cirle_textview_partjob);
	}
	
	public GuanliItemAdapter(boolean isLeft,Context pContext,ArrayList<HashMap<String, String>> pList,RightActionCallBack pCallBack) {
		this.isLeft=isLeft;
		this.mContext=pContext;
        if (pList==null) {
			this.mList=new ArrayList<HashMap<String,String>>();
		}else {
			this.mList=pList;
		}
        this.mCallBack=pCallBack;
        this.fulljobDraw=this.mContext.getResources().getDrawable(R.drawable.cirle_textview_fulljob);
        this.partjobDraw=this.mContext.getResources().getDrawable(R.drawable.cirle_textview_partjob);
	}
	
	@Override
	public int getCount() {
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not follow an item when the list is replaced or
		// reordered.
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.a_guanli_swip;
	}

	@Override
	public View generateView(int position, final ViewGroup parent) {
		// Each new row starts with its swipe layout closed, revealed by dragging from the right
		// edge, with the buttons laid under the surface.
		View v = View.inflate(mContext,R.layout.a_item_guanliitem2, null);
		SwipeLayout swipeLayout=(SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
		swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
		swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
		swipeLayout.close();

		return v;
	}
	

	 /**
	  * One listener serves every action label; the position comes from the label's Integer tag set
	  * in fillValues, so the tag must be set on every label that gets this listener.
	  */
	 private OnClickListener mClickListener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.a_item_guanli_action:
					mCallBack.onDataCallBack(v, (Integer) v.getTag());
					Log.v(TAG, "onDataCallBack position:"+(Integer) v.getTag());
					break;
				default:
					break;
				}
	}
  };
	
	
	/**
	 * The holder is rebuilt on every fill and stored as the row's tag; it is never read back here.
	 */
	class ViewHolder{
		TextView jobType,jobName,jobLocation,jobTime;
		TextView jobxiajai,delete,jobAction;
		SwipeLayout swipeLayout;
	}

	@Override
	public void fillValues(final int position, final View convertView) {
          ViewHolder  holder=new ViewHolder();
		holder.jobType=(TextView) convertView.findViewById(R.id.a_item_guanli_type);
		holder.jobName=(TextView) convertView.findViewById(R.id.a_item_guanli_name);
		holder.jobLocation=(TextView) convertView.findViewById(R.id.a_item_guanli_location);
		holder.jobTime=(TextView) convertView.findViewById(R.id.a_item_guanli_time);
		holder.jobAction=(TextView) convertView.findViewById(R.id.a_item_guanli_action);
		convertView.setTag(holder);
		
		holder.jobxiajai=(TextView) convertView.findViewById(R.id.a_item_guanli_xiajia);
		holder.delete=(TextView) convertView.findViewById(R.id.a_item_guanli_delete);
        
		if (mList!=null) {
			// Each map needs a type key; any value other than full_job gets the second label and
			// partjobDraw.
			if (mList.get(position).get("type").equals("full_job")) {
				holder.jobType.setText("全职");
				holder.jobType.setBackground(fulljobDraw);
			}else {
				holder.jobType.setText("兼职");
				holder.jobType.setBackground(partjobDraw);
			}
			holder.jobName.setText(mList.get(position).get("name"));
			holder.jobLocation.setText(mList.get(position).get("area"));
			holder.jobTime.setText(mList.get(position).get("start_time"));
			
			if (isLeft) {
			// A missing count shows as the text "null". With "3" the label reads
			// "3个新申请".
			String msg=mList.get(position).get("new_apply")+"个新申请";
			Log.v("TelreRex", "msg new_apply"+msg);
			// This mode uses half the padding of the other mode, 5 and 3 against 10 and 6.
			holder.jobAction.setPadding(5, 3, 5, 3);
		    holder.jobAction.setText(msg);
		    // The anonymous listener captures this fill's position and row view, and it is
		    // replaced on each fill, so a recycled row reports its current position.
		    holder.jobxiajai.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				 	mCallBack.onBottomViewCallBack(v, position);
				 	SwipeLayout swipeLayout=(SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
                    swipeLayout.close();
				}
			});
			}else {
				holder.jobAction.setPadding(10, 6, 10, 6);
				holder.jobAction.setText("上架");
				holder.jobxiajai.setVisibility(View.GONE);
			}
			
			// Delete is wired in both modes and, like jobxiajai, reports first and then closes the
			// row.
			holder.delete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mCallBack.onBottomViewCallBack(v, position);
					SwipeLayout swipeLayout=(SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
                    swipeLayout.close();
				}
			});
			holder.jobAction.setOnClickListener(mClickListener);
			// The tag is reset on every fill, so the shared listener reads the recycled row's
			// current position.
			holder.jobAction.setTag(position);
		
		}
		}
	
    /**
     * 右边点击事件回调
     *
     */
	public interface RightActionCallBack{
		void  onBottomViewCallBack(View view, int position);
		
		void onDataCallBack(View v,int position);
	}
}
