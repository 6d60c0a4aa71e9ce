/*
 * Empty public class with no members; ApkInstaller extends it.
 */
package com.solvenex.util;

public class ApkDownloadHelper {}
