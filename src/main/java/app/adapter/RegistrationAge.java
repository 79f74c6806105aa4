/*
 * Works out how long ago the device registered, using the registration timestamp stored in
 * TypedDelegate, all in the constructor. It fills whole calendar years, total months and total
 * elapsed days. If the context is null, if the timestamp is not before the current time, or if
 * anything throws, every field keeps its default of 0 and a message is logged.
 */
package app.adapter;

import app.webview.compat.TypedDelegate;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class RegistrationAge
{
    public int totalMonths;
    public int days;
    public int years;
    public long registeredAt;

    public RegistrationAge(Context context)
    {
        if (context != null)
        {
            try {
                long l = (TypedDelegate.getInstance(context)).getRegistrationTimeStamp();
                long l2 = System.currentTimeMillis();
                // The registration time must be strictly earlier than now; an equal timestamp
                // counts as invalid.
                if(l2 > l) {
                    Calendar today = Calendar.getInstance();
                    today.setTimeInMillis(l2);
                    // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
                    int todayYear  = today.get(1);
                    int todayMonth = today.get(2);
                    int todayDay   = today.get(5);
                    
                    
                    // The same Calendar is reused, so the values for today must be read before
                    // this call.
                    today.setTimeInMillis(l);
                    int registeredYear  = today.get(1);
                    int registeredMonth = today.get(2) + 1;
                    int registeredDay   = today.get(5);
                    
                    
                    int years  = todayYear - registeredYear;
                    // Both months are shifted to 1-based, so the difference is the same as for
                    // zero-based values.
                    int months = (todayMonth + 1) - registeredMonth;
                    int days   = todayDay - registeredDay;
                    
                    
                    // Day of month not reached yet: count one month less
                    if (days < 0) {
                        today.set(todayYear, todayMonth, 1);
                        today.getActualMaximum(5);
                        months--;
                    }
                    
                    // Worked case: registered on day 20 of month 3, now day 10 of month 1 three
                    // years later, gives years 3, months -2 and days -10. The day rule makes
                    // months -3, this step makes years 2 and months 9, and totalMonths becomes 33.
                    if (months < 0) {
                        years--;
                        months += 12;
                    }
                    
                    this.totalMonths = (years * 12) + months;
                    // A count of whole elapsed days, separate from the calendar arithmetic and
                    // truncated, so 36 hours gives 1.
                    this.days        = (int) TimeUnit.MILLISECONDS.toDays(l2 - l);
                    this.years       = years;
                    this.registeredAt = l;
                }else {
                    Log.i("iZooto", "Invalid registered timestamp");
                }
                
            } catch (Exception e) {
                // String.valueOf turns a null exception message into "null".
                Log.i("iZooto", String.valueOf(e.getMessage()));
    
            }
        }else{
            Log.i("iZooto", "context is null");
        }
    }
}
