package com.garsadex.sdk.utils.dialog;

/**
 * How much a dialog matters: DialogManager lets a heavier dialog replace a lighter one on screen.
 */
public enum DialogWeight {
    LOW(0),
    MEDIA(1),
    HIGH(2);

    private final int mWeight;

    DialogWeight(int weight) {
        mWeight = weight;
    }

    public int weight() {
        return mWeight;
    }
}
