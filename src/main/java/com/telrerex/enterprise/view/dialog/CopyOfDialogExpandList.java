/*
 * Shows JobTypeEntry groups and their lower children as a two-level list in a dialog and reports
 * the pick through ExpandListCallBack. A child click reports the group and the child. A click on a
 * group whose lower is null reports the group alone. Both cases then dismiss the dialog. The inner
 * adapter reads mList directly, so group and child counts follow that list and each entry's lower
 * field.
 */
package com.telrerex.enterprise.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telrerex.enterprise.R;
import com.telrerex.enterprise.entity.JobTypeEntry;

import java.util.ArrayList;

public class CopyOfDialogExpandList extends Dialog {
	
	/**
	 * Must be set before the user picks anything, since both click listeners call it directly.
	 */
	ExpandListCallBack mExpandListCallBack;
	public ExpandListCallBack getExpandListCallBack() {
		return mExpandListCallBack;
	}
	public void setExpandListCallBack(
			ExpandListCallBack mExpandListCallBack) {
		this.mExpandListCallBack = mExpandListCallBack;
	}
	
	public static interface ExpandListCallBack {
		public void backData(boolean isChildName,JobTypeEntry parentEntry, JobTypeEntry childEntry);
	}
	
	private Context mContext;
	private ArrayList<JobTypeEntry> mList;
	private ExpandableListView mExpandableListView;
	
	
	public CopyOfDialogExpandList(Context pContext,ArrayList<JobTypeEntry> pList) {
		super(pContext);
		mContext = pContext;
		// A null list becomes an empty one, so mList is never null and the dialog then shows no
		// groups.
		if (pList == null) {
			mList = new ArrayList<JobTypeEntry>();
		}else {
			mList = pList;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_dialog_expandablelistview);
		mExpandableListView  = (ExpandableListView) findViewById(R.id.expandableListView_dialog);
		ExpandableAdapter adapter = new ExpandableAdapter();
		mExpandableListView.setAdapter(adapter);

		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				if (mList == null) {
					Log.v("TelreRex", "ml n ull");
				}
				// The flag true marks a child pick; the child comes from the same group's lower
				// list at the clicked index.
				mExpandListCallBack.backData(true,mList.get(groupPosition), mList.get(groupPosition).lower.get(childPosition));
				CopyOfDialogExpandList.this.dismiss();
				// Returning false leaves the click unconsumed by this listener.
				return false;
			}
		});
		mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					// Groups that do have a lower list fall through and return false, so the list
					// view expands or collapses them as usual.
					if (mList.get(groupPosition).lower == null) {
						mExpandListCallBack.backData(false,mList.get(groupPosition), null);
						CopyOfDialogExpandList.this.dismiss();
					}
					return false;
				}
			});
	
	}

	
	/**
	 * Maps mList onto the list view: positions index straight into mList and each group's lower
	 * list, and a null lower counts as zero children.
	 */
	private class ExpandableAdapter extends BaseExpandableListAdapter {

		@Override
		public int getGroupCount() {
			return mList.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return mList.get(groupPosition).lower==null?0:mList.get(groupPosition).lower.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mList.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mList.get(groupPosition).lower==null?null:mList.get(groupPosition).lower.get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are positions and hasStableIds is false, so rows are not tracked by id across
			// data changes.
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			
			ViewHolderA holderA = null;
			// Inflates a row only when none is recycled and keeps its TextView in the tag, so
			// reused rows skip findViewById.
			if (convertView == null) {
				holderA = new ViewHolderA();
				convertView = View.inflate(mContext, R.layout.a_item_dialog, null);
				holderA.text = (TextView) convertView.findViewById(R.id.a_dialog_item_jobname);
				convertView.setTag(holderA);
			} else {
				holderA = (ViewHolderA) convertView.getTag();
			}

			holderA.text.setText(mList.get(groupPosition).name);

			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			TextView myText;
			// A recycled child row is one that createView produced, so the cast holds and only its
			// text needs refreshing.
			if (convertView != null) {
				myText = (TextView) convertView;
				myText.setText(mList.get(groupPosition).lower.get(childPosition).name);
			}else {
				myText = createView(mList.get(groupPosition).lower.get(childPosition).name,false);
			}
			return myText;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		/**
		 * Builds a full-width row 80 pixels high with 80 pixels of left padding, its text
		 * left-aligned and centred vertically; in the isChilden branch, adding an empty string
		 * leaves the text as given.
		 */
		private TextView createView(String content,boolean isChilden) {
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, 80);
			TextView myText = new TextView(mContext);
			myText.setLayoutParams(layoutParams);
			
			myText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

			myText.setPadding(80, 0, 0, 0);
			if (isChilden) {
				myText.setText("" + content);
			}else {
				myText.setText(content);
			}
			return myText;
		}
		class ViewHolderA {
			//一级分组
			TextView text;
		}
		class ViewHolderB {
			//子分组
			TextView text;
		}
	}

}
