/*
 * Subclass of ApkDownloadHelper that adds no members or behavior.
 */
package com.solvenex.util;

public class ApkInstaller extends ApkDownloadHelper {}
