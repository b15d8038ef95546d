package com.lanlezo.utils;

import i.a.a_2;

import javax.inject.Inject;

public class AnalyticsHelper {

    @Inject
    public AnalyticsHelper() {
    }

    public void logClick() {
        a_2.a("Click");
    }
}
