package com.vallelia.library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
