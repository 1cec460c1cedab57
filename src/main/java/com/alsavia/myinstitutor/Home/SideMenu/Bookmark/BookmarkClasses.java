/*
 * Shows a fixed list of bookmarked class PDFs in a vertical RecyclerView. Unlike the other
 * bookmark screens, onCreate makes no server call. It builds six BookmarkClasses_Model entries in
 * memory, each holding an id, an image resource, a file name and a share icon, and hands them to a
 * ClassesAdapter. FLAG_SECURE is set so the window's content is kept out of screenshots and
 * non-secure displays.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Bookmark;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.BookmarkClasses_Model;
import com.alsavia.myinstitutor.R;

import app.bookmark.ui.ClassesAdapter;

import java.util.ArrayList;

public class BookmarkClasses extends BaseActivity {

    /**
     * Bound from the layout as a click handler; it closes this screen and returns to the previous
     * activity on the back stack.
     */
    public void onClickBookmark(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_classes);

        RecyclerView bookmarkclassesRV = (RecyclerView) findViewById(R.id.bookmarkclassesRV);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        bookmarkclassesRV.setLayoutManager(layoutManager1);

        ArrayList<BookmarkClasses_Model> classesList = new ArrayList<>();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Ids run from 1 to 6 in list order. notif_img2 is used by both the second and the sixth
        // entries, so an image does not identify an entry.
        classesList.add(new BookmarkClasses_Model(1, R.drawable.notif_img1,"The President of India.pdf",R.drawable.ic_share));
        classesList.add(new BookmarkClasses_Model(2, R.drawable.notif_img2,"Dapibus Consequat.pdf",R.drawable.ic_share));
        classesList.add(new BookmarkClasses_Model(3, R.drawable.notif_img3,"Aligram purus justo.pdf",R.drawable.ic_share));
        classesList.add(new BookmarkClasses_Model(4, R.drawable.notif_img4,"Finibus quis est vitae.pdf",R.drawable.ic_share));
        classesList.add(new BookmarkClasses_Model(5, R.drawable.notif_img5,"Facilis in Blandi.pdf",R.drawable.ic_share));
        classesList.add(new BookmarkClasses_Model(6, R.drawable.notif_img2,"Curabiture at mauris.pdf",R.drawable.ic_share));

        ClassesAdapter classesAdapter = new ClassesAdapter(classesList);
        bookmarkclassesRV.setAdapter(classesAdapter);
    }
}
