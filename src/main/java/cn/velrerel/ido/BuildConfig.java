package cn.velrerel.ido;

public final class BuildConfig {
}
