/*
 * Read-only question entry: a problem name, its question text and a system time, all strings that
 * stay null if unset.
 */
package com.zaldavo.auction.entity;

public class QuestionEntity {

    private String problemName;
    private String problemQuestion;
    private String systemTime;

    public String getProblemName() {
        return problemName;
    }

    public String getProblemQuestion() {
        return problemQuestion;
    }

    public String getSystemTime() {
        return systemTime;
    }
}
