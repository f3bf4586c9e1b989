/*
 * Stand-in for Umeng's update SDK check results (served by no registry).
 */
package com.umeng.update;

public class UpdateStatus {

    public static final int Yes = 0;
    public static final int No = 1;
}
