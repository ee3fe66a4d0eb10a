/*
 * Declares two setup hooks, initView and initData, for implementing views.
 */
package com.telrerex.enterprise.interf;

public interface BaseViewInterface {
    void initView();
    void initData();

}
