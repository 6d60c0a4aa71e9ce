package com.garmevio.odmframework.domain;

public class SleepDetailDomain {

    private Long id;

    public SleepDetailDomain() {
    }

    public SleepDetailDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
