// Stand-in for the Hyphenate IM SDK (not served on Maven Central): the error its calls throw.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
