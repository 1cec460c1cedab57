/*
 * Compares results by their raw date strings with the arguments swapped.
 */
package ui.currentaffairs;

import com.alsavia.myinstitutor.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;

import java.util.Comparator;

// Orders results by date string, newest first.
public class DateDescendingComparator implements Comparator {

    public DateDescendingComparator(CurrentAffairs currentAffairs) {
    }


    @Override
    public int compare(Object i, Object j) {

        Current_Affairs_Result u = (Current_Affairs_Result) i;
        Current_Affairs_Result v = (Current_Affairs_Result) j;
        String startDate = u.getDate();
        String EndDate = v.getDate();

        // Comparing v's date to u's reverses the natural order; yyyy-MM-dd strings sort lexically
        // in calendar order. A null date throws NullPointerException.
        return EndDate.compareTo(startDate);
    }
}
