package app.home.user;

import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.gamecloud.view.user.TimeSettingActivity;

import java.util.Comparator;

/**
 * Sorts TimeConfig items by keyid, smallest first. The activity passed in is not kept.
 */
public class TimeConfigComparator implements Comparator<TimeConfig>
{
    public TimeConfigComparator(TimeSettingActivity timeSettingActivity)
    {
    }

    @Override
    public int compare(TimeConfig item1, TimeConfig item2)
    {
        return (int) (item1.getKeyid() - item2.getKeyid());
    }
}
