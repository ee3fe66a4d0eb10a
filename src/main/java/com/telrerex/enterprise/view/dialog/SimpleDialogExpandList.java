/*
 * Shows job types as a two-level expandable list in a dialog and reports the choice through
 * ExpandListCallBack. The constructor prepares one child list per group and puts a "不限" entry at
 * the front of every non-null lower list. onCreate wires up the adapter and the click listeners. A
 * child click reports the group, the child and whether the child was the prepended entry at
 * position 0. A click on a group whose lower is null reports the group alone. Both cases dismiss
 * the dialog, and the callback must be set before the user picks.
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

public class SimpleDialogExpandList extends Dialog {

    /**
     * Set through setExpandListCallBack; both click listeners call it directly.
     */
    ExpandListCallBack mExpandListCallBack;

    public ExpandListCallBack getExpandListCallBack() {
        return mExpandListCallBack;
    }

    public void setExpandListCallBack(
            ExpandListCallBack mExpandListCallBack) {
        this.mExpandListCallBack = mExpandListCallBack;
    }

    public interface ExpandListCallBack {
        void backData(boolean isChildName,Boolean isFirst,JobTypeEntry parentEntry, JobTypeEntry childEntry);
    }
    /**
     * Log tag used only by the group-click listener; the other log calls use a fixed tag.
     */
    private String TAG ="fullJob";

    private Context mContext;
    private ArrayList<JobTypeEntry> mParentList;
    /**
     * Holds one child list per group, in group order, so that getChildView can index it by
     * groupPosition.
     */
    private ArrayList<ArrayList<JobTypeEntry>> mChildernList;
    private ExpandableListView mExpandableListView;


    /**
     * This mutates the caller's entries. For example, lower [A, B] becomes [不限, A, B]. Building
     * twice from the same list adds a second "不限".
     */
    public SimpleDialogExpandList(Context pContext, ArrayList<JobTypeEntry> pList) {
        super(pContext);
        mContext = pContext;
        if (pList == null) {
            mParentList = new ArrayList<JobTypeEntry>();
        } else {
            mParentList = pList;
        }

       // 生成 2级数据 （为每个一级职位加一条"不限"）
        mChildernList = new ArrayList<ArrayList<JobTypeEntry>>();
        ArrayList<JobTypeEntry> arrayList ;
        for (JobTypeEntry jobTypeEntry : mParentList) {
            // Groups without lower still get a one-entry list so that mChildernList stays aligned
            // with mParentList; getChildrenCount returns 0 for these groups, so that entry is
            // never shown.
            if (jobTypeEntry.lower == null){
                JobTypeEntry _Entry =new  JobTypeEntry();
                arrayList = new ArrayList<JobTypeEntry>();
                arrayList.add(_Entry);
                mChildernList.add(arrayList);
            }else {
                JobTypeEntry _Entry =new  JobTypeEntry();
                _Entry.name = "不限";
                // "不限" goes in at position 0, which onChildClick relies on for isFirst; the
                // original children keep their order after it.
                jobTypeEntry.lower.add(0, _Entry);
                // The very list object held in lower is stored here, so the adapter's counts,
                // which read lower, and its rows, which read this list, stay in step.
                mChildernList.add(jobTypeEntry.lower);
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_dialog_expandablelistview);
        mExpandableListView  = (ExpandableListView) findViewById(R.id.expandableListView_dialog);
        // Removing the group indicator drops the expand arrow beside each group row.
        mExpandableListView.setGroupIndicator(null);
        ExpandableAdapter adapter = new ExpandableAdapter();
        mExpandableListView.setAdapter(adapter);

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                if (mParentList == null) {
                    Log.v("TelreRex", "mParentList null");
                }
                Log.v("TelreRex", "mParentList id:"+mParentList.get(groupPosition).id);

                // Both branches pass the same entries and differ only in isFirst. For example, in
                // a group whose lower is [不限, A, B], childPosition 0 reports isFirst true with the
                // "不限" entry, and childPosition 2 reports false with B.
                if (childPosition == 0){
                    Log.v("TelreRex", "二级  第0个 ");
                    mExpandListCallBack.backData(true, true, mParentList.get(groupPosition), mParentList.get(groupPosition).lower.get(childPosition));
                }else {
                    Log.v("TelreRex", "二级  第 个："+childPosition);
                    mExpandListCallBack.backData(true,false, mParentList.get(groupPosition), mParentList.get(groupPosition).lower.get(childPosition));
                }
                SimpleDialogExpandList.this.dismiss();
                // Returning false leaves the click unconsumed by this listener, after the dialog
                // has already been dismissed.
                return false;
            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Groups with a lower list, which the constructor gave a "不限" entry, are left to
                // expand; only groups without children finish the pick here, passing false for
                // both flags and a null child.
                if (mParentList.get(groupPosition).lower == null){
                    mExpandListCallBack.backData(false,false,mParentList.get(groupPosition), null);
                    SimpleDialogExpandList.this.dismiss();
                    Log.v(TAG, "一级  没有子元素");
                }
                // Returning false lets the list view expand or collapse the group as usual.
                return false;
            }
        });

    }


    /**
     * Adapts mParentList and mChildernList to the list view; positions index straight into both,
     * and a null lower counts as zero children.
     */
    private class ExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mParentList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mParentList.get(groupPosition).lower==null?0:mParentList.get(groupPosition).lower.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mParentList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mParentList.get(groupPosition).lower==null?null:mParentList.get(groupPosition).lower.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Ids are plain positions and hasStableIds is false, so rows are not tracked by id across
         * data changes.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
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
            // A row is inflated only when none is recycled; its TextView is kept in the tag so
            // that reuse skips findViewById.
            if (convertView == null) {
                holderA = new ViewHolderA();
                convertView = View.inflate(mContext, R.layout.a_item_dialog, null);
                holderA.text = (TextView) convertView.findViewById(R.id.a_dialog_item_jobname);
                convertView.setTag(holderA);
            } else {
                holderA = (ViewHolderA) convertView.getTag();
            }

            holderA.text.setText(mParentList.get(groupPosition).name);


            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows reuse the group row layout; the leading spaces added below indent their
            // text under the group name.
            ViewHolderA holderA = null;
            if (convertView == null) {
                holderA = new ViewHolderA();
                convertView = View.inflate(mContext, R.layout.a_item_dialog, null);

                holderA.text = (TextView) convertView.findViewById(R.id.a_dialog_item_jobname);
                convertView.setTag(holderA);
            } else {
                holderA = (ViewHolderA) convertView.getTag();
            }
            holderA.text.setText("     "+mChildernList.get(groupPosition).get(childPosition).name);
            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
        /**
         * Builds a full-width TextView row 80 pixels high with 80 pixels of left padding, its text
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
