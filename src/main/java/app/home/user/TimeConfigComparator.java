package app.home.user;

import com.beltato.gamecloud.bean.TimeConfig;
import com.beltato.gamecloud.view.user.TimeSettingActivity;

import java.util.Comparator;

/**
 * Sorts TimeConfig items by keyid, smallest first. Both arguments must be TimeConfig, and the
 * activity passed in is not kept.
 */
public class TimeConfigComparator implements Comparator
{
    public TimeConfigComparator(TimeSettingActivity timeSettingActivity)
    {
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        TimeConfig item1 = (TimeConfig) lhs;
        TimeConfig item2 = (TimeConfig) rhs;

        return (int) (item1.getKeyid() - item2.getKeyid());
    }
}
