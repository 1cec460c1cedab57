/*
 * Robolectric tests run the book screens against the server of ServerTest: QR scanning, serial
 * registration, the book intro's buttons, ordering from the book list, the course lists, and a
 * link kept by the splash. Each test launches a screen, checks the intent it starts with
 * nextScreen and launches that intent with follow (next does both). Background loads are awaited
 * with Ui.waitUntil under a 10 000 ms limit. Setup writes user and institute ids of 1 to prefs so
 * the screens load that user's data.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.qr.QrDetailsDialog;
import backend.BookRoutes;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.MainGrid.BooksView;
import com.alsavia.myinstitutor.Home.MainGrid.MainBooks;
import com.alsavia.myinstitutor.Home.MainGrid.MainPurchasedCourse;
import com.alsavia.myinstitutor.Home.MainGrid.PurchasedCourseView;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.QR.BookDetails;
import com.alsavia.myinstitutor.Home.QR.OrderBook;
import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QR.QRScannerActivity;
import com.alsavia.myinstitutor.Home.QR.QRSerialNumber;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Launcher.Splash;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h2000dp") // tall enough to show every row of a list
public class BooksTest extends ServerTest {

    /**
     * home.bookList turning non-null marks the home data as loaded.
     */
    private Home openHome() {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        Home home = launch(Home.class, new Intent());
        Ui.waitUntil("the home data", 10_000, () -> home.bookList != null);
        return home;
    }

    /**
     * Returns the activity that follow launches from the intent nextScreen checks for expected.
     */
    private static Activity next(Class<?> expected) throws ClassNotFoundException {
        return follow(nextScreen(expected));
    }

    /**
     * The 100 ms idle lets the list lay out before Ui.row asks for the holder at position.
     */
    private static View row(RecyclerView list, int position) {
        idleFor(100);
        return Ui.row(list, position, 1000, 1000).itemView;
    }

    private static QRIntro intro(int subId) {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        return (QRIntro) launch(QRIntro.class, new Intent().putExtra("subId", subId));
    }

    /**
     * The content layout turning visible is taken as the sign that the counts arrived.
     */
    private static void waitForCounts(QRIntro intro) {
        Ui.waitUntil("the book's counts", 10_000, () -> intro.contentLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Compares the intro's title, question count and video count texts exactly, so a count is
     * checked as shown, e.g. "65".
     */
    private static void assertIntro(String title, String questions, String videos) throws ClassNotFoundException {
        QRIntro intro = (QRIntro) next(QRIntro.class);
        waitForCounts(intro);
        assertEquals(title, intro.titleView.getText().toString());
        assertEquals(questions, intro.qaCountView.getText().toString());
        assertEquals(videos, intro.videoCountView.getText().toString());
    }

    private static void waitForToast(String text) {
        // Resetting after a match means a second wait for the same text needs a new toast, which
        // the refusal checks below rely on.
        Ui.waitUntil("toast " + text, 10_000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }


    @Test
    public void scannedLinkOpensTheBooksIntroWithItsCounts() throws Exception {
        openHome().findViewById(R.id.booksBtn).performClick();
        MainBooks books = (MainBooks) next(MainBooks.class);
        assertEquals("3 Books", text(books, R.id.count));
        // The camera permission is granted before the scan button is pressed, and the link with
        // topic 13 opens that book's intro with 65 questions and 1 video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        row(books.booksList, 0).findViewById(R.id.scanQrButton).performClick();
        QRScannerActivity scanner = (QRScannerActivity) next(QRScannerActivity.class);
        assertTrue(scanner.scannerView.scan("https://books.example/open?topic=13"));
        assertIntro("Kerala PSC guide", "65", "1");
    }

    @Test
    public void textThatIsNoBookLinkIsRefusedAndScanningGoesOn() {
        QRScannerActivity scanner = launch(QRScannerActivity.class, new Intent());
        assertTrue(scanner.scannerView.scan("just some text"));
        waitForToast("Not a valid code");
        // A book link without a topic is refused like plain text; the scanner stays open and no
        // screen is started.
        assertTrue(scanner.scannerView.scan("https://books.example/open?page=2"));
        waitForToast("Not a valid code");
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bookWithoutSerialGoesToRegistrationWhichRefusesWrongAndUsedSerials() throws Exception {
        // Book 7 has no registered serial, so its intro hands straight on to the serial screen
        // with the same subId.
        intro(7);
        QRSerialNumber serial = (QRSerialNumber) next(QRSerialNumber.class);
        assertEquals(7, serial.subId);
        // Each refused serial must show its own message and hide the progress bar again before the
        // next try.
        for (String[] refused : new String[][]{{"MI-99-0000", "Invalid serial number"}, {"OMR-A-0001", "Invalid serial number"},
                {"MI-13-0001", "This serial number is already registered"}}) {
            type(serial, R.id.serialET, refused[0]);
            serial.onClickSubmit(null);
            waitForToast(refused[1]);
            assertEquals(View.GONE, serial.progressBar.getVisibility());
        }
        // The accepted serial leads back to the intro, now with that book's title and counts.
        type(serial, R.id.serialET, "MI-07-0001");
        serial.onClickSubmit(null);
        assertIntro("Maths and English", "30", "0");
    }

    @Test
    public void introOpensTheBooksPracticePortionsAndVideos() throws Exception {
        QRIntro intro = intro(13);
        waitForCounts(intro);
        intro.findViewById(R.id.mockTestBtn).performClick();
        // The mock test gets subId 13 and isBook true and loads three questions; the questions
        // button opens two portions; the video button passes type 21 and sub_id 13.
        Intent practice = nextScreen(Practice_2.class);
        assertEquals(13, practice.getIntExtra("subId", 0));
        assertTrue(practice.getBooleanExtra("isBook", false));
        Practice_2 mock = (Practice_2) follow(practice);
        Ui.waitUntil("the mock test's questions", 10_000, () -> mock.adapter.results.size() == 3);
        intro.findViewById(R.id.qaBtn).performClick();
        Subjects portions = (Subjects) next(Subjects.class);
        Ui.waitUntil("the book's portions", 10_000, () -> portions.subjectsAdapter.getItemCount() == 2);
        intro.findViewById(R.id.videoBtn).performClick();
        Intent videos = nextScreen(VideoClass.class);
        assertEquals(21, videos.getIntExtra("type", 0));
        assertEquals(13, videos.getIntExtra("sub_id", 0));
    }

    @Test
    public void bookListShowsDetailsAndTakesAnOrder() throws Exception {
        openHome().findViewById(R.id.bookListBtn).performClick();
        // The book list opens as a QrDetailsDialog, and its second row opens the book with id 2,
        // priced 250.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QrDetailsDialog);
        row(dialog.findViewById(R.id.booksRV), 1).performClick();
        BookDetails details = (BookDetails) next(BookDetails.class);
        assertEquals("Maths and English", text(details, R.id.name));
        assertEquals("₹250", text(details, R.id.priceTV));
        details.onClickBuyNow(null);
        OrderBook order = (OrderBook) next(OrderBook.class);
        assertEquals("Anu Mohan", text(order, R.id.userNameTV));
        type(order, R.id.addressET, "Rose Villa, MG Road, Kochi");
        type(order, R.id.phoneET, "9876543210");
        type(order, R.id.pincodeET, "68200");
        order.onClickOrderNow(null);
        // A five-digit pincode is refused at once, before any request, so this toast needs no
        // wait.
        assertEquals("Enter a valid pincode", ShadowToast.getTextOfLatestToast());
        // This pincode passes the local check, but the server turns it down and no order is
        // stored.
        type(order, R.id.pincodeET, "012345");
        order.onClickOrderNow(null);
        waitForToast("Order Failed");
        assertTrue(BookRoutes.orders(server).isEmpty());
        type(order, R.id.pincodeET, "682001");
        order.onClickOrderNow(null);
        // A valid pincode stores exactly one order, for book 2 at 250 with that pincode, and
        // closes the screen.
        waitForToast("Order successful!");
        assertTrue(order.isFinishing());
        List<JsonObject> orders = BookRoutes.orders(server);
        assertEquals(1, orders.size());
        assertEquals("2", orders.get(0).get("book_id").getAsString());
        assertEquals("250", orders.get(0).get("amount").getAsString());
        assertEquals("682001", orders.get(0).get("pincode").getAsString());
    }

    @Test
    public void purchasedCoursesAndBookCoursesOpenACourse() throws Exception {
        // Both course lists open PurchasedCourseView from their first row; only the intent is
        // checked, and that screen is not launched.
        openHome().onClickPurchasedCourses(null);
        row(next(MainPurchasedCourse.class).findViewById(R.id.recyclerView), 0).performClick();
        nextScreen(PurchasedCourseView.class);
        openHome().onClickBookCourses(null);
        row(next(BooksView.class).findViewById(R.id.recyclerView), 0).performClick();
        nextScreen(PurchasedCourseView.class);
    }

    @Test
    public void bookLinkStoredBySplashOpensItsIntroOnce() throws Exception {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        // Splash receives the book link and moves on to Home; the first home opening then starts
        // the intro for book 13.
        launch(Splash.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://books.example/open?topic=13")));
        nextScreen(Home.class);
        openHome();
        QRIntro intro = (QRIntro) next(QRIntro.class);
        assertEquals(13, intro.subId);
        waitForCounts(intro);
        // A second home opening starts nothing within 500 ms, so the stored link is used only
        // once.
        openHome();
        idleFor(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPortionsPagePickerOpensThatPagesQuestions() throws Exception {
        QRIntro intro = intro(13);
        waitForCounts(intro);
        intro.findViewById(R.id.qaBtn).performClick();
        Subjects portions = (Subjects) next(Subjects.class);
        Ui.waitUntil("the book's portions", 10_000, () -> portions.subjectsAdapter.getItemCount() == 2);
        row(portions.findViewById(R.id.subjectsRV), 0).performClick(); // History of Kerala: 40 questions
        com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber pages =
                (com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber) next(com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber.class);
        // Row 1 is the second page, so the question screen must hold 20 questions starting with
        // that page's first one.
        Ui.waitUntil("two pages of 20", 10_000, () -> pages.adapter != null && pages.adapter.getItemCount() == 2);
        row(pages.findViewById(R.id.dalmerix_4RV), 1).performClick();
        com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4 questions =
                (com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4) next(com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4.class);
        Ui.waitUntil("the second page's questions", 10_000, () -> questions.qnaAdapter.getItemCount() == 20);
        assertEquals("Who founded the SNDP Yogam? (round 7)", questions.qnaAdapter.questions.get(0).getQuestion());
    }
}
