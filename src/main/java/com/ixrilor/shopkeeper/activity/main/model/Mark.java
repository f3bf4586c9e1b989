/*
 * Read-only holder of a single question string.
 */
package com.ixrilor.shopkeeper.activity.main.model;

public class Mark {
    private String question;

    public String getQuestion() {
        return question;
    }
}
