/*
 * Shows the address of each LocationEntry in a swipe row and forwards delete taps to an
 * OnDeleteclicked listener. The listener gets the position, the row view and the tapped view.
 * addList replaces the contents in place. setDeleteclicked must be called before any delete tap,
 * because the click handler calls the listener directly.
 */
package com.telrerex.enterprise.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.telrerex.enterprise.R;
import com.telrerex.enterprise.entity.LocationEntry;

import java.util.ArrayList;

public class LocationAdapter extends BaseSwipeAdapter {
	private ArrayList<LocationEntry> mlist;
	private  Context mcontext;
	/**
	 * Keeps the caller's list when it is given, so addList later clears and refills that same
	 * list; null starts with a new empty list.
	 */
	public  LocationAdapter(Context pcontext,ArrayList<LocationEntry> plist) {
		if (plist==null) {
			this.mlist=new ArrayList<LocationEntry>();
		}else {
			this.mlist=plist;
		}
		this.mcontext=pcontext;
	}
	
	@Override
	public int getCount() {
		
		// Never null here, since the constructor always sets a list.
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		
		return R.id.a_location_swip; 
	}
	
   /**
    * Only read and written through its accessors; fillValues uses its own position parameter.
    */
   private int  position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public OnDeleteclicked getDeleteclicked() {
		return deleteclicked;
	}

	public void setDeleteclicked(OnDeleteclicked deleteclicked) {
		this.deleteclicked = deleteclicked;
	}


	

	private OnDeleteclicked deleteclicked;
	public interface OnDeleteclicked{
		void onClicked(int position,View view, View v);
	}
	/**
	 * Null is ignored and keeps the current rows; passing the adapter's own list leaves it empty,
	 * because clear also empties the source.
	 */
	public void addList(ArrayList<LocationEntry> pList){
		if (pList!=null) {
			this.mlist.clear();
			this.mlist.addAll(pList);
			notifyDataSetChanged();
		}
	}
	@Override
	public View generateView(int position, ViewGroup parent) {
		return View.inflate(mcontext, R.layout.a_item_location, null);
	}

	@Override
	public void fillValues(final int position,final View convertView) {
	TextView text=(TextView) convertView.findViewById(R.id.ite_location_name);
	TextView delete=(TextView) convertView.findViewById(R.id.ite_location_delete);
	  if (mlist!=null) {
		text.setText(mlist.get(position).address);
		// The listener captures this fill's position and row view and is replaced on each fill, so
		// recycled rows report current values.
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//删除的逻辑  调用接口点击事件
			deleteclicked.onClicked(position ,convertView, v);
			}
		});
	}else {
		// Only reachable if the list is null, which the constructor prevents.
		Log.v("TelreRex", "mList is  null");
	}
		
	}

}
