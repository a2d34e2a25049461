// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions): runtime permissions as an rx.Observable<Boolean>.
// Emits true at once when all are granted, else asks through a headless support Fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = true;
                // An empty permission list emits true here; the library throws
                // IllegalArgumentException for it.
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                FragmentManager fm = mActivity.getSupportFragmentManager();
                PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNow();
                }
                // A later request replaces this subscriber and the request code is ignored,
                // whereas the library checks its code and keeps a subject per permission.
                fragment.mSubscriber = subscriber;
                fragment.requestPermissions(permissions, 42);
            }
        });
    }

    public static class PermissionsFragment extends Fragment {
        Subscriber<? super Boolean> mSubscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            mSubscriber.onNext(granted);
            mSubscriber.onCompleted();
        }
    }
}
