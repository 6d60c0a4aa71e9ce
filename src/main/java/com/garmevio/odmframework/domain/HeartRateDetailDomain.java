package com.garmevio.odmframework.domain;

public class HeartRateDetailDomain {

    private Long id;

    public HeartRateDetailDomain() {
    }

    public HeartRateDetailDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
