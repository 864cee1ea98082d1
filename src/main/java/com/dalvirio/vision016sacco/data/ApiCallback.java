/*
 * Gives each screen a Retrofit callback that hands it a body only on success and treats every
 * other outcome the same way. onResponse first drops any result that arrives after the owner's
 * lifecycle has fallen below CREATED. A successful response with a non-null body goes to the
 * subclass's onOk. Anything else has its error JSON parsed into Models.ErrorBody and is routed by
 * status code to Session.expire, to SetupActivity, or to onFail. onFailure shows a connection
 * message unless the call was cancelled. Subclasses must supply onOk and may override onFail to
 * show errors inline instead of as a toast.
 */
package com.dalvirio.vision016sacco.data;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.dalvirio.vision016sacco.ui.Session;
import com.dalvirio.vision016sacco.ui.SetupActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shared Retrofit callback: handles 401 session expiry, 409 setup_required, and friendly errors. */
public abstract class ApiCallback<T> implements Callback<T> {

    private final Context ctx;
    private final LifecycleOwner owner;

    protected ApiCallback(Context ctx, LifecycleOwner owner) {
        this.ctx = ctx;
        this.owner = owner;
    }

    /** Shows an error message; called only while the screen is alive. */
    protected void onFail(String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Lifecycle.State ranks DESTROYED below CREATED, so this turns false once the activity is
     * destroyed, and responses landing afterwards are ignored.
     */
    private boolean alive() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> resp) {
        if (!alive()) return;
        // A 2xx reply with an empty body, e.g. 204, fails the null check and falls through to the
        // error path; with no error JSON it ends as onFail("Something went wrong (204). Please try
        // again.").
        if (resp.isSuccessful() && resp.body() != null) {
            onOk(resp.body());
            return;
        }
        Models.ErrorBody err = null;
        // string() consumes the error stream once; a malformed or non-JSON body throws inside Gson
        // and is swallowed here, leaving err null.
        try {
            if (resp.errorBody() != null) err = new Gson().fromJson(resp.errorBody().string(), Models.ErrorBody.class);
        } catch (Exception ignore) {
        }
        // An empty ErrorBody spares the branches below any null checks: code is null,
        // membership_id is 0, and first() falls back to its generic text.
        if (err == null) err = new Models.ErrorBody();

        if (resp.code() == 401) {
            Session.expire(ctx, "Your session has ended. Please log in again.");
        } else if (resp.code() == 409 && "setup_required".equals(err.code)) {
            Intent i = new Intent(ctx, SetupActivity.class);
            // This is 0 when the 409 body carried no membership_id.
            i.putExtra("m", err.membership_id);
            ctx.startActivity(i);
        } else {
            onFail(err.first(resp.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!alive() || call.isCanceled()) return;
        onFail("No connection. Check your internet and try again.");
    }

    protected abstract void onOk(T body);
}
