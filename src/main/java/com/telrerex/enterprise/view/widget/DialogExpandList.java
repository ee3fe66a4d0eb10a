/*
 * Shows a dialog with a two-level list of JobTypeEntry items, in which each group with a lower
 * list gets an extra trailing "不限" child. The constructor builds mChildernList once, with one
 * child list per group in the same order as mParentList. The adapter and the click listeners index
 * that list by the same positions. A child click passes the group and the chosen child, including
 * the appended entry, to ExpandListCallBack. A click on a group with a null lower list passes the
 * group alone. Both kinds of click then dismiss the dialog, and the callback must be set before
 * any click.
 */
package com.telrerex.enterprise.view.widget;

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

/**
 * @Description： 二级列表
 */
public class DialogExpandList extends Dialog {

    private ExpandableListView mExpandableListView;
    private Context mContext;
    /**
     * The caller's list is kept by reference. A null argument becomes an empty list, which gives
     * an empty dialog.
     */
    private ArrayList<JobTypeEntry> mParentList;
    /**
     * Runs parallel to mParentList: entry i holds the rows shown under group i. It is filled only
     * in the constructor, so the group list should not change afterwards, or the two lists would
     * no longer line up.
     */
    private ArrayList<ArrayList<JobTypeEntry>> mChildernList;
    /**
     * Both click listeners call this without a null check, so setExpandListCallBack must be called
     * before the user can click a row.
     */
    ExpandListCallBack mExpandListCallBack;

    public ExpandListCallBack getExpandListCallBack() {
        return mExpandListCallBack;
    }

    public void setExpandListCallBack(ExpandListCallBack mExpandListCallBack) {
        this.mExpandListCallBack = mExpandListCallBack;
    }

    public DialogExpandList(Context pContext, ArrayList<JobTypeEntry> pList) {
        super(pContext);
        this.mContext = pContext;
        if (pList == null) {
            this.mParentList = new ArrayList<JobTypeEntry>();
        } else {
            this.mParentList = pList;
        }

        mChildernList = new ArrayList<ArrayList<JobTypeEntry>>();
        for (JobTypeEntry jobTypeEntry :
                mParentList) {
            // A group with a null lower list still gets a one-item list holding a blank entry,
            // which keeps index i matched to group i. getChildrenCount reports 0 for such a group,
            // so the blank entry is never drawn or clicked. For example, groups [A with lower [x,
            // y], B with lower null] give [[x, y, 不限], [blank]]: A shows three children and B
            // shows none.
            if (jobTypeEntry.lower == null) {
                JobTypeEntry _Entry = new JobTypeEntry();
                ArrayList<JobTypeEntry> arrayList = new ArrayList<JobTypeEntry>();
                arrayList.add(_Entry);
                mChildernList.add(arrayList);
            } else {
                // Each group with children gets an extra "不限" entry appended to a copy of its
                // lower list, so it shows as the last child and can be picked like any other. The
                // caller's list stays as it was, so another dialog built from it appends just one.
                JobTypeEntry _Entry = new JobTypeEntry();
                _Entry.name = "不限";
                ArrayList<JobTypeEntry> arrayList = new ArrayList<JobTypeEntry>(jobTypeEntry.lower);
                arrayList.add(_Entry);

                // Drawing and clicking both index this copy, so child positions agree.
                mChildernList.add(arrayList);
            }

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_dialoglistview);
        this.mExpandableListView = (ExpandableListView) findViewById(R.id.expandableListView_dialog);
//        去除扩展箭头
        mExpandableListView.setGroupIndicator(null);
        ExpandableAdapter adapter = new ExpandableAdapter();
        this.mExpandableListView.setAdapter(adapter);
        this.mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (mParentList == null) {
                    Log.v("TelreRex", "ml n ull");
                }
                // childPosition indexes the child rows, which end with the appended "不限" entry,
                // so picking that row passes it as the child.
                mExpandListCallBack.backData(true, mParentList.get(groupPosition), mChildernList.get(groupPosition).get(childPosition));
                dismiss();

                return false;
            }
        });
        this.mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Only groups with a null lower list report and close here. Groups with children
                // fall through to the return below.
                if (mParentList.get(groupPosition).lower == null) {
                    mExpandListCallBack.backData(false, mParentList.get(groupPosition), null);
                    dismiss();
                }

                // Returning false keeps the list view's default handling, so groups with children
                // expand or collapse.
                return false;
            }
        });
    }


    private class ExpandableAdapter extends BaseExpandableListAdapter {


        public int getGroupCount() {
            return mParentList.size();
        }

        public int getChildrenCount(int groupPosition) {
            // Decides by the group's own lower list, not by the copy. A group with a null lower
            // list reports 0 even though its placeholder list has one item; any other group
            // reports lower.size() + 1. An empty but non-null lower list therefore shows only the
            // "不限" row.
            return mParentList.get(groupPosition).lower == null ? 0 : mChildernList.get(groupPosition).size();
        }

        public Object getGroup(int groupPosition) {
            return mParentList.get(groupPosition);
        }

        public Object getChild(int groupPosition, int childPosition) {
            // Returns null for a group with a null lower list, so the blank placeholder is never
            // handed out.
            return mParentList.get(groupPosition).lower == null ? null : mChildernList.get(groupPosition).get(childPosition);
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            // Ids are just positions, so children of different groups share ids; this matches
            // hasStableIds returning false.
            return childPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolderA holderA;
            // Inflates a_item_dialog only when no recycled row is offered, and keeps its TextView
            // in a ViewHolderA tag for reuse.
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

        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolderA holderB;
            // Child rows use the same layout and holder class as group rows, so either kind of
            // recycled row carries a ViewHolderA tag.
            if (convertView == null) {
                holderB = new ViewHolderA();
                convertView = View.inflate(mContext, R.layout.a_item_dialog, null);
                holderB.text = (TextView) convertView.findViewById(R.id.a_dialog_item_jobname);
                convertView.setTag(holderB);
            } else {
                holderB = (ViewHolderA) convertView.getTag();
            }
            // The five leading spaces indent the child text under its group, because the shared
            // layout gives no indent of its own.
            holderB.text.setText("     " + mChildernList.get(groupPosition).get(childPosition).name);
            return convertView;
        }

        class ViewHolderA {
            TextView text;
        }

        class ViewHolderB {
            TextView text;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Builds a bare TextView row: full width, 80 px high, with text at the left, vertically
         * centred and indented by 80 px of left padding. Both branches of isChilden set the same
         * text.
         */
        private TextView createView(String content, boolean isChilden) {
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 80);

            TextView myText = new TextView(mContext);

            myText.setLayoutParams(layoutParams);
            myText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            myText.setPadding(80, 0, 0, 0);
            if (isChilden)
                myText.setText("" + content);
            else {
                myText.setText(content);
            }
            return myText;
        }


    }

    /**
     * Receives the user's choice. With pIsChild true, pChild is the chosen row, which may be the
     * appended "不限" entry; with false, it is null.
     */
    public interface ExpandListCallBack {
        void backData(boolean pIsChild, JobTypeEntry pParent, JobTypeEntry pChild);
    }
}
