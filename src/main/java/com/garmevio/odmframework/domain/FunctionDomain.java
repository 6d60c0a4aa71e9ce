package com.garmevio.odmframework.domain;

public class FunctionDomain {

    private Long id;

    public FunctionDomain() {
    }

    public FunctionDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
