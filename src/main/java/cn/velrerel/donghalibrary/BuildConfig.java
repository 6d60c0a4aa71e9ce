package cn.velrerel.donghalibrary;

public final class BuildConfig {
}
