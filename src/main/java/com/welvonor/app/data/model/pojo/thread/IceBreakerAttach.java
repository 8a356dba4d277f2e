package com.welvonor.app.data.model.pojo.thread;

/**
 * An ice breaker question sent as a message (thread type 7).
 */
public class IceBreakerAttach extends Attach {

    private long id;

    private String question;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
