package com.garsadex.sandbox.common;

import android.os.Looper;

/** Precondition like Guava's Precondition */
public class Preconditions {
    /**
     * Private so the class is used only through its static checks.
     */
    private Preconditions() {
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        // Throws with no message, unlike the two-argument checkNotNull.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message, converted with {@link String#valueOf(Object)}
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null errorMessage into the text "null" instead of throwing a
            // second exception.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Ensures that the looper is main looper.
     *
     * @param l the looper to check
     * @return the looper that was validated
     * @throws IllegalThreadStateException if {@code l} is not main looper
     */
    public static Looper checkMainLooper(Looper l) {
        // Compares by identity. A looper from any other thread, such as Looper.myLooper() on a
        // background thread, throws the unchecked IllegalThreadStateException.
        if (Looper.getMainLooper() != l) {
            throw new IllegalThreadStateException();
        }
        return l;
    }
}
