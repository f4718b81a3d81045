/*
 * Holds signal filter settings and counts how many of them are active.
 */
package ai.ave.platform.model;

import android.text.TextUtils;

public class SignalDomainFilterInfo
{
    public String token = "";
    public int mSignalNumber = 0;
    public boolean isCupMore = true;
    public long mCurMap = 0;
    public String mSignalType = "resonance";

    /**
     * Counts a non-empty token, a positive mSignalNumber and a positive mCurMap; isCupMore and
     * mSignalType never add to the count. For example, a set token with mCurMap 5 gives 2.
     */
    public int getFilterCount()
    {
        int count = !TextUtils.isEmpty(token) ? 1 : 0;
        if(mSignalNumber > 0)
        {
            count++;
        }
        if(mCurMap > 0)
        {
            count++;
        }
        return count;
    }
}
