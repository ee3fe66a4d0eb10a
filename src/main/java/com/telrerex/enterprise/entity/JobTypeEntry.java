/*
 * Turns a ResultItem into a job type with its direct sub-types: parse copies id, pid and name,
 * then copies the same three fields from each item in the lower list.
 */
package com.telrerex.enterprise.entity;

import com.telrerex.enterprise.comm.java.ResultItem;

import java.util.ArrayList;
import java.util.List;

public class JobTypeEntry {
    public String id;
    public String pid;
    public String name;
    public ArrayList<JobTypeEntry> lower;

    public static JobTypeEntry parse(ResultItem resultItem) {
        JobTypeEntry job = new JobTypeEntry();
        job.id = resultItem.getString("id");
        job.pid = resultItem.getString("pid");
        job.name = resultItem.getString("name");
        List<ResultItem> listJower = resultItem.getItems("lower");
        // A missing lower list leaves lower null, while an empty one gives an empty list, so the
        // two cases stay distinguishable.
        if (null != listJower) {
            ArrayList<JobTypeEntry> listLowerJob = new ArrayList<JobTypeEntry>();
            if (listJower.size() != 0) {
                for (ResultItem data : listJower) {
                    // Children are filled by hand, not through parse, so their own lower stays
                    // null and the tree stops at two levels.
                    JobTypeEntry sunJob = new JobTypeEntry();
                    sunJob.id = data.getString("id");
                    sunJob.pid = data.getString("pid");
                    sunJob.name = data.getString("name");
                    listLowerJob.add(sunJob);
                }
            }
            job.lower = listLowerJob;
        }
        return job;
    }
}
