package com.garmevio.odmframework;

public final class BuildConfig {
}
