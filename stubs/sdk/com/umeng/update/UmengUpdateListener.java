/*
 * Stand-in for Umeng's update SDK listener (served by no registry): told the result of a check.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus);
}
