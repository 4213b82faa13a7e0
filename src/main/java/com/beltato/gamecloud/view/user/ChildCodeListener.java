/*
 * Callback for the child code request, keeping the ChildCodeActivity that the code is shown on.
 */
package com.beltato.gamecloud.view.user;

import app.net.callback.ChildCodeCallback;

/**
 * Shows the child account code it receives on its ChildCodeActivity.
 */
public class ChildCodeListener extends ChildCodeCallback {
    public final ChildCodeActivity activity;

    public ChildCodeListener(ChildCodeActivity activity) {
        this.activity = activity;
    }
}
