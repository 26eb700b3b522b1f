/*
 * Groups the results delivered for one binder token, each as a request code, result code and data
 * Intent.
 */
package com.garsadex.sandbox.common.media;

import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class ResultsInfo{
    IBinder token = null;
    List<Result> mList = new ArrayList<>();

    public static class Result {
        public int requestCode = -1;
        public int resultCode = -1;
        public Intent data = null;
    }

    public List<Result> getResults() {
        // Returns the live list, not a copy, so later appends show up in it.
        return mList;
    }

    /**
     * Results keep the order in which they were appended, and duplicates are not merged.
     */
    public void append(int requestCode, int resultCode, Intent data) {
        Result result = new Result();
        result.requestCode = requestCode;
        result.resultCode = resultCode;
        result.data = data;
        mList.add(result);
    }
}
