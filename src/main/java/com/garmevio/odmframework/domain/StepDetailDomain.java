package com.garmevio.odmframework.domain;

public class StepDetailDomain {

    private Long id;

    public StepDetailDomain() {
    }

    public StepDetailDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
