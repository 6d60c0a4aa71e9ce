package com.garmevio.odmframework.domain;

public class ExerciseSettingDomain {

    private Long id;

    public ExerciseSettingDomain() {
    }

    public ExerciseSettingDomain(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
