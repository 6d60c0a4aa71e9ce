package com.garmevio.odmframework.domain;

public class WeightDoHangDomain {

    private Long id;

    public WeightDoHangDomain() {
    }

    public WeightDoHangDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
