/*
 * Routes permission results for request code 5 to the activity's storage callbacks: a grant calls
 * requestStorageSuccess, a denial calls requestStorageFailed, and any other code is ignored.
 */
package demo.mall.com.myapplication.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class RLoginActivity$$PermissionProxy implements PermissionProxy<RLoginActivity> {

    @Override
    public void grant(RLoginActivity source, int requestCode) {
        switch (requestCode) {

          case 5:
            source.requestStorageSuccess();
            break;

          default:
              break;
        }
    }

    @Override
    public void denied(RLoginActivity source, int requestCode) {
        switch (requestCode) {

          case 5:
            source.requestStorageFailed();
            break;

          default:
              break;
        }
    }

    @Override
    public void rationale(RLoginActivity source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returning false for every request code means no rationale step is ever asked for.
        return false;
    }

}
