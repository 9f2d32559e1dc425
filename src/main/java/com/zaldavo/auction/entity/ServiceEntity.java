/*
 * A chat message for a multi-type list: content text, an optional question list and a time string.
 * The type passed to the constructor is what getItemType returns, so the adapter lays out each
 * message by it. The two-argument constructor leaves questions null, and time stays null until
 * setTime is called.
 */
package com.zaldavo.auction.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 智能客服的一条消息（只在客户端生成）：type 0 机器人（左），1 用户（右）
 */
public class ServiceEntity implements MultiItemEntity {

    private String content;
    private List<QuestionEntity> questions;
    private int type;
    private String time;

    public ServiceEntity(String content, List<QuestionEntity> questions, int type) {
        this.content = content;
        this.questions = questions;
        this.type = type;
    }

    public ServiceEntity(String content, int type) {
        this(content, null, type);
    }

    public String getContent() {
        return content;
    }

    public List<QuestionEntity> getQuestions() {
        return questions;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
