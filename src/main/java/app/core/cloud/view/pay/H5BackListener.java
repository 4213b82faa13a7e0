/*
 * Makes the clicked view act as the back key of H5PayActivity by calling its onBackPressed.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.view.pay.H5PayActivity;

public class H5BackListener implements View.OnClickListener {
    public final H5PayActivity activity;
    public H5BackListener(H5PayActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
