// Stand-in for the RxPermissions library (not served on Maven Central), doing its job: request()
// emits true once every permission is granted, false if any is refused. Permissions already held
// give true at once; the others are asked for through a headless fragment of the activity (or of
// the fragment) that forwards the system's answer. Subscribe on the main thread.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.just(true);
            return requestFragment().request(missing.toArray(new String[0]));
        });
    }

    private PermissionsFragment requestFragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Asks the system for permissions and emits whether all were granted. */
    public static class PermissionsFragment extends Fragment {

        /**
         * Unlike the library's fragment, this one does not retain its instance, so a pending
         * answer is lost if the activity is recreated.
         */
        private PublishSubject<Boolean> answer;

        Observable<Boolean> request(String[] permissions) {
            // While an answer is pending, a further call gets that same answer and its own
            // permissions are never asked for; the library keeps one subject per permission and
            // asks for the ones not yet requested.
            if (answer == null) {
                answer = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> done = answer;
            answer = null;
            done.onNext(granted);
            done.onComplete();
        }
    }
}
