/*
 * Opens Myinsti_Classes_2 when a class row is tapped. Positions 0 to 3 each start that same
 * activity with no extras, and any other position does nothing.
 */
package app.capsule.classes;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes_2;

public class ClassClickListener implements View.OnClickListener {
    public final ClassesAdapter adapter;
    public final int position;

    public ClassClickListener(ClassesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The choice depends only on the row index, not on the item's content; a tap at position 4
        // or higher reaches the empty default and is ignored.
        switch (position){
            case 0:
                adapter.context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 1:
                adapter.context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 2:
                adapter.context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            case 3:
                adapter.context.startActivity(new Intent(adapter.context, Myinsti_Classes_2.class));
                break;
            default:
        }

    }
}
