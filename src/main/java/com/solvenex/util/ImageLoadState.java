/*
 * Package-private class with no fields or methods.
 */
package com.solvenex.util;

class ImageLoadState {
}
