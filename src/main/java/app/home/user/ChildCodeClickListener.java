/*
 * Click handler that passes its activity to the static ChildCodeActivity.reloadChildAccount to
 * reload the child account.
 */
package app.home.user;

import android.view.View;

import com.beltato.gamecloud.view.user.ChildCodeActivity;

   public class ChildCodeClickListener implements View.OnClickListener {
       public final ChildCodeActivity activity;
       public ChildCodeClickListener(ChildCodeActivity activity)
       {
           this.activity=activity;
       }

       @Override
       public void onClick(View view) {
           ChildCodeActivity.reloadChildAccount(activity);
       }
   }
