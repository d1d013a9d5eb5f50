package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions' {@code com.tbruyelle.rxpermissions.RxPermissions} for RxJava 1
 * (served by no registry this build reaches), written from its callers: it asks Android's
 * runtime-permission API through the activity. {@link #requestEach} emits one {@link Permission}
 * for each name, then completes: the granted ones at once, the others when the system answers the
 * request, which a headless fragment added to the activity makes and receives.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Asks for {@code permissions} when subscribed to. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return request(permissions);
            }
        });
    }

    Observable<Permission> request(String[] permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(permission, true, false));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.from(granted);
        }
        return Observable.concat(Observable.from(granted),
                fragment().request(missing.toArray(new String[0])));
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Makes the system's permission requests and hands their answers on. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<String[]> requested = new SparseArray<>();
        private final SparseArray<ReplaySubject<Permission>> answers = new SparseArray<>();
        private int nextRequestCode;

        Observable<Permission> request(String[] permissions) {
            int requestCode = nextRequestCode;
            nextRequestCode = (nextRequestCode + 1) & 0xff;
            ReplaySubject<Permission> answer = ReplaySubject.create();
            requested.put(requestCode, permissions);
            answers.put(requestCode, answer);
            requestPermissions(permissions, requestCode);
            return answer;
        }

        /**
         * Answers every name that was asked for; a name the system left out (the request was
         * cancelled) counts as denied.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            String[] permissions = requested.get(requestCode);
            ReplaySubject<Permission> answer = answers.get(requestCode);
            if (permissions == null || answer == null) {
                return;
            }
            requested.remove(requestCode);
            answers.remove(requestCode);
            for (String permission : permissions) {
                boolean granted = false;
                for (int i = 0; i < names.length && i < results.length; i++) {
                    if (permission.equals(names[i])) {
                        granted = results[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                answer.onNext(new Permission(permission, granted,
                        !granted && shouldShowRequestPermissionRationale(permission)));
            }
            answer.onCompleted();
        }
    }
}
