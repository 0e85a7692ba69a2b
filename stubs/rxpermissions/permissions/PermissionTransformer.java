// Stands in for the transformer RxPermissions.ensure(String...) builds: each upstream item becomes one
// request for the permissions, emitting whether all were granted.
package permissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    public final RxPermissionRequester requester;
    public final String[] permissions;

    public PermissionTransformer(RxPermissionRequester requester, String[] permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> requester.request(permissions));
    }
}
