package com.garmevio.odmframework.domain;

public class QuestionDomain {

    private Long id;

    public QuestionDomain() {
    }

    public QuestionDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
