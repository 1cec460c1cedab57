/*
 * Handles a row's scan button. With camera permission it starts QRScannerActivity for a result;
 * without it, it asks the MainBooks activity to request that permission.
 */
package app.home.catalog;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;
import com.alsavia.myinstitutor.Model.BookModel;

import support.core.content.PermissionHelper;

import java.util.Objects;

public class BookScanQrClick implements View.OnClickListener {
    public final BookAdapter adapter;
    public final BookModel book;

    public BookScanQrClick(BookAdapter adapter, BookModel book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        MainBooks activity = (MainBooks) adapter.listener;
        Objects.requireNonNull(activity);
        // Open the QR scanner once camera access is granted, otherwise ask for it
        if (PermissionHelper.checkPermission(activity, "android.permission.CAMERA") == 0) {
            // Request code 101 lets the activity's onActivityResult tell the scanner's result
            // apart from others.
            activity.startActivityForResult(new Intent(activity, QRScannerActivity.class), 101);
        } else if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 21);
        }
    }
}
