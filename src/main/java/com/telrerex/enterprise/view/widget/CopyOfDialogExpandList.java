/*
 * Shows a dialog with a two-level list of JobTypeEntry items: each entry in the given list is a
 * group row, and its lower list, if not null, gives that group's child rows. onCreate attaches an
 * inner adapter that reads the same list the dialog holds, then installs click listeners that
 * report the choice through ExpandListCallBack and close the dialog. A child click reports the
 * group and the child. A click on a group with a null lower list reports the group alone, while
 * other groups just expand or collapse.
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
public class CopyOfDialogExpandList extends Dialog {

    private ExpandableListView mExpandableListView;
    private Context mContext;
    /**
     * The caller's list is kept by reference. A null argument becomes an empty list, which gives a
     * dialog with no rows.
     */
    private ArrayList<JobTypeEntry> mList;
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

    public CopyOfDialogExpandList(Context pContext, ArrayList<JobTypeEntry> pList) {
        super(pContext);
        this.mContext = pContext;
        if (pList == null) {
            this.mList = new ArrayList<JobTypeEntry>();
        } else {
            this.mList = pList;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_dialoglistview);
        this.mExpandableListView = (ExpandableListView) findViewById(R.id.expandableListView_dialog);
        ExpandableAdapter adapter = new ExpandableAdapter();
        this.mExpandableListView.setAdapter(adapter);
        this.mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (mList == null) {
                    Log.v("TelreRex", "ml n ull");
                }
                // Group and child are read at the same positions the adapter used to draw the row,
                // so the callback gets the entries shown in the tapped row.
                mExpandListCallBack.backData(true, mList.get(groupPosition), mList.get(groupPosition).lower.get(childPosition));
                dismiss();

                // Returning false reports the click as not handled; the dialog is already
                // dismissed at this point.
                return false;
            }
        });
        this.mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Only groups with a null lower list report and close here. A group whose lower
                // list is empty but not null reports nothing and has no children to show.
                if (mList.get(groupPosition).lower == null) {
                    mExpandListCallBack.backData(false, mList.get(groupPosition), null);
                    dismiss();
                }

                // Returning false leaves the list view's default handling in place, so groups with
                // children expand or collapse as usual.
                return false;
            }
        });
    }


    private class ExpandableAdapter extends BaseExpandableListAdapter {

        public int getGroupCount() {
            return mList.size();
        }

        public int getChildrenCount(int groupPosition) {
            // A null lower list counts as zero children, so the list view asks for no child rows
            // under such a group.
            return mList.get(groupPosition).lower == null ? 0 : mList.get(groupPosition).lower.size();
        }

        public Object getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        public Object getChild(int groupPosition, int childPosition) {
            // Returns null for a group with no lower list instead of indexing into a missing list.
            return mList.get(groupPosition).lower == null ? null : mList.get(groupPosition).lower.get(childPosition);
        }

        public long getGroupId(int groupPosition) {
            // Ids are just positions, so they change when the list changes; this matches
            // hasStableIds returning false.
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolderA holderA;
            // Inflates a_item_dialog only when no recycled row is offered. The row's TextView is
            // kept in a ViewHolderA tag, so recycled rows skip findViewById.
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

        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView myText = null;
            // Child rows built by this adapter are the bare TextViews returned by createView, so a
            // recycled child row can be cast and simply relabelled.
            if (convertView != null) {
                myText = (TextView) convertView;
                myText.setText(mList.get(groupPosition).lower.get(childPosition).name);
            } else {
                myText = createView(mList.get(groupPosition).lower.get(childPosition).name, false);
            }
            return myText;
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
         * Builds a child row in code rather than from a layout: full width, 80 px high, with text
         * at the left, vertically centred and indented by 80 px of left padding. Both branches of
         * isChilden set the same text.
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
     * Receives the user's choice. With pIsChild true, it gets the group and the chosen child; with
     * false, it gets a group whose lower list is null and a null child.
     */
    public interface ExpandListCallBack {
        void backData(boolean pIsChild, JobTypeEntry pParent, JobTypeEntry pChild);
    }
}
