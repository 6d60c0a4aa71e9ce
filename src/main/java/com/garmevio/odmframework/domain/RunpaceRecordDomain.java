package com.garmevio.odmframework.domain;

public class RunpaceRecordDomain {

    private Long id;

    public RunpaceRecordDomain() {
    }

    public RunpaceRecordDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
