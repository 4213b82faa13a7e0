/*
 * Runnable posted to the UI thread that tells the fragment's list adapter its whole data set
 * changed.
 */
package app.home.recommend;

public class NotifyDataRunnable implements Runnable {
    public final RecFragment fragment;
    public NotifyDataRunnable(RecFragment fragment)
    {   this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
