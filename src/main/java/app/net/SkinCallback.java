package app.net;

import com.welrator.skinland.App;
import com.welrator.skinland.view_models.SkinsViewModel;

import app.dispatch.SkinTaskRunner;
import app.http.ErrorListener;
import app.http.RequestError;
import app.http.ResponseListener;

public final class SkinCallback implements ResponseListener, ErrorListener {
    public final SkinsViewModel.LoadCallback listener;

    public SkinCallback(SkinsViewModel.LoadCallback loadCallback) {
        this.listener = loadCallback;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        // The body goes to App.executor as SkinTaskRunner mode 3, with null as the second
        // argument.
        App.executor.execute(new SkinTaskRunner(str, null, this.listener, 3));
    }

    @Override
    public void onErrorResponse(RequestError error) {
        // Errors reach the listener with null as the second argument; a null error is passed on as
        // is.
        this.listener.onError(error, null);
    }
}
