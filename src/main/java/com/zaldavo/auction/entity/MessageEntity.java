/*
 * A message with id, title, content, creation time and an int state; state is the only field with
 * a setter, so only it can change after loading.
 */
package com.zaldavo.auction.entity;

public class MessageEntity {

    private int id;
    private String title;
    private String content;
    private String createTime;
    private int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes only this object in memory.
     */
    public void setState(int state) {
        this.state = state;
    }
}
