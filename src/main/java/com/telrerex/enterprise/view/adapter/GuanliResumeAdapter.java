/*
 * Binds a list of string maps, one per resume, to swipe rows showing name, school, education,
 * height and an avatar. The avatar is loaded from head_pic when UIHelper.isLegalHeadUrl accepts
 * it, and a built-in drawable is used otherwise. The delete button, and the luyong button when
 * isLeft is set, share one listener. That listener reports the row position through
 * RightActionCallBack.onDataCallBack and closes the row. AddData and AddDownData replace the list
 * and AddPullData appends to it.
 */
package com.telrerex.enterprise.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.comm.util.ImageUtil;
import com.telrerex.enterprise.comm.util.UIHelper;
import com.telrerex.enterprise.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 简历管理适配器 右边点击事件回调
 *
 */
public class GuanliResumeAdapter extends BaseSwipeAdapter {
	String TAG="GuanliItemAdapter";
	ArrayList<HashMap<String, String>> mList;
	Context mContext;
	RightActionCallBack mCallBack;
	/**
	 * Decides in fillValues whether the luyong button is wired or hidden.
	 */
	private boolean isLeft;

	
	public boolean isLeft() {
		return isLeft;
	}
	public void setLeft(boolean isLeft) {
		this.isLeft = isLeft;
	}
	/**
	 * Adopts the caller's list reference; null shows zero rows because getCount checks for null.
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
	 * Appends in place, so a list first passed by the caller also grows.
	 */
	public void AddPullData(ArrayList<HashMap<String, String>> pList){
		this.mList.addAll(pList);
		notifyDataSetChanged();
	}
	
	
	/**
	 * A null list becomes a new empty list; otherwise the caller's list is kept and shared.
	 */
	public GuanliResumeAdapter(boolean isLeft,Context pContext,ArrayList<HashMap<String, String>> pList,RightActionCallBack pCallBack) {
		this.isLeft=isLeft;
		this.mContext=pContext;
        if (pList==null) {
			this.mList=new ArrayList<HashMap<String,String>>();
		}else {
			this.mList=pList;
		}
        this.mCallBack=pCallBack;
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
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.a_resumeguanli_swip;
	}

	@SuppressLint("InflateParams")
	@Override
	public View generateView(int position, final ViewGroup parent) {
		// Inflated without a parent, so parent layout params are not applied; the annotation
		// silences lint's warning about that.
		return View.inflate(mContext,R.layout.a_item_resumeguani, null);
	}
	
    
	

	 /**
	  * Shared by the delete and hire buttons. Both report through onDataCallBack with the position
	  * taken from the view's Integer tag, then close the swipe row that holds the tapped button.
	  */
	 private OnClickListener mClickListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
            mCallBack.onDataCallBack(v, (Integer) v.getTag());
            View row = v;
            // The tapped button must sit inside a SwipeLayout; the walk stops at the nearest one,
            // which is the row's own.
            while (!(row instanceof SwipeLayout)) {
                row = (View) row.getParent();
            }
            ((SwipeLayout) row).close();
            
		}
	};
	
	
	class ViewHolder{
		TextView resumeName,resumeEducation,resumeSchool,resumeHeight;
		TextView resumeLuYong,resumeDelete;
		 SwipeLayout swipeLayout;
		 CircleImageView circleImageView;
	}
	@SuppressLint("InflateParams")
	@Override
	public void fillValues(int position, View convertView) {
          // A fresh holder per fill; its swipeLayout field is left unset.
          ViewHolder  holder=new ViewHolder();
		holder.resumeName=(TextView) convertView.findViewById(R.id.a_item_resume_name);
		holder.resumeEducation=(TextView) convertView.findViewById(R.id.a_item_resume_education);
		holder.resumeSchool=(TextView) convertView.findViewById(R.id.a_item_resume_school);
		holder.resumeHeight=(TextView) convertView.findViewById(R.id.a_item_resume_hight);
		convertView.setTag(holder);
		
		holder.resumeLuYong=(TextView) convertView.findViewById(R.id.a_item_resumeguanli_luyong);
		holder.resumeDelete=(TextView) convertView.findViewById(R.id.a_item_resumeguanli_delete);
		holder.circleImageView=(CircleImageView) convertView.findViewById(R.id.a_item_resume_image);
		
		if (mList!=null) {
            
			// A key missing from the map yields null, and setText(null) shows an empty field.
			String full_name = mList.get(position).get("full_name");
			String school = mList.get(position).get("school");
			String education = mList.get(position).get("education");
			String height = mList.get(position).get("height");
			String head_pic=mList.get(position).get("head_pic");

			setEmptyStr(full_name);
			setEmptyStr(school);
			setEmptyStr(education);
			setEmptyStr(height);
			
			// A rejected URL shows the bundled drawable instead of starting an image load.
			if (!UIHelper.isLegalHeadUrl(head_pic)) {
				holder.circleImageView.setImageResource(R.drawable.mac);
			}else {
				ImageUtil.LoadImage(mContext, head_pic, holder.circleImageView);
			}
			
			holder.resumeName.setText(full_name);
			holder.resumeSchool.setText(school);
			holder.resumeHeight.setText(height);
			holder.resumeEducation.setText(education);
			
			holder.resumeDelete.setOnClickListener(mClickListener);//删除
			// Re-tagged on every fill, so a recycled row reports its current position.
			holder.resumeDelete.setTag(position);
			
			
			if (isLeft) {
				holder.resumeLuYong.setOnClickListener(mClickListener);//录用
				holder.resumeLuYong.setTag(position);
			}else {
				// Hides luyong, so only delete reaches the callback in this mode.
				holder.resumeLuYong.setVisibility(View.GONE);
				
			}
			
				
		}
		}
	
	public void setEmptyStr(String str) {
	}
	/**
     * 右边点击事件回调
     *
     */
	public interface RightActionCallBack{
		/**
		 * A single method carries both delete and luyong taps; the receiver tells them apart by
		 * the view passed in.
		 */
		void  onDataCallBack(View v,int position);
	}
	

}
