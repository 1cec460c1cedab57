/*
 * Tests of paper (OMR) exams, in which a sheet is drawn with the same OMRSheet block geometry the
 * reading code uses. drawSheet paints the corner circles, answer marks and id digits. scan writes
 * an enlarged copy as files/scans/camera.png, grants the camera permission and clicks take-photo.
 * It then runs ScanActivity with the request the page started and hands the scanner's result back
 * to the page. submit confirms the AlertDialog. The tests cover OMRProcessTask on its own,
 * PhysicalOMRPage's student id check, offline storage through DatabaseManager, the OMR books
 * pages, and the practice path from Home.
 */
package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import androidx.appcompat.app.AlertDialog;
import app.data.DatabaseManager;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Home.Practice.CorrectAnswer;
import com.alsavia.myinstitutor.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.myinstitutor.Home.MainGrid.MainExam;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalOMRPage;
import com.scanlibrary.ScanActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog3.OMRProcessTask;
import app.exam.result.view.OmrResultAdapter;
import com.alsavia.myinstitutor.Model.PhysicalOMRDataModel;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.OMR.object.OMRSheet;
import com.alsavia.myinstitutor.OMR.object.OMRSheetBlock;
import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBookPages;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks;
import app.omr.adapters.PageAdapter;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Paper (OMR) exams: a sheet image drawn here goes through the app's own OpenCV reading code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OmrTest.RealMediaBitmap.class)
public class OmrTest extends ServerTest {
    /**
     * Robolectric's own shadow of MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap
     * under native graphics; this one lets the framework's own code decode the scanned image.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        /**
         * Delegates through the reflector to the framework's own getBitmap rather than
         * Robolectric's blank answer.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }

    /**
     * W and H are both the OMRSheet size and the bitmap size. MARGIN is the white border at which
     * the corner circles' centres sit.
     */
    static final int W = 720, H = 735, MARGIN = 30;

    /** 100 questions; question i's answer is option i % 4 ("q<i>o<k>" texts). */
    static ArrayList<TExamQuestResult> questions() {
        ArrayList<TExamQuestResult> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // For i = 5 this gives question_id 6, options "q5o0" to "q5o3", and answer "q5o1",
            // which is option2 because 5 % 4 = 1.
            String json = String.format("{\"question_id\":%d,\"question\":\"Q%d\",\"answer\":\"q%do%d\",\"options\":"
                    + "{\"option1\":\"q%do0\",\"option2\":\"q%do1\",\"option3\":\"q%do2\",\"option4\":\"q%do3\"}}",
                    i + 1, i + 1, i, i % 4, i, i, i, i);
            list.add(new Gson().fromJson(json, TExamQuestResult.class));
        }
        return list;
    }

    /**
     * Draws a filled sheet as a camera sees it: four corner circles and dark marks where the printed
     * sheet's bubbles are (the straightened sheet is the area between the circles' centres).
     * marks[q] = options marked for question q; id = the 8 digits marked in the id grid.
     */
    static Bitmap drawSheet(int[][] marks, String id) {
        OMRSheet layout = new OMRSheet();
        layout.setWidth(W);
        layout.setHeight(H);
        layout.setOmrSheetBlock();
        OMRSheetBlock b = layout.getOmrSheetBlock();
        Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        ink.setAntiAlias(true);
        // Through sx and sy the corners land at (30,30), (690,30), (690,705) and (30,705), and
        // each gets a circle of radius 18.
        for (int[] corner : new int[][]{{0, 0}, {W, 0}, {W, H}, {0, H}}) {
            c.drawCircle(sx(corner[0]), sy(corner[1]), 18, ink);
        }
        for (int q = 0; q < marks.length; q++) {
            // 25 questions fill a block. Question 40 is block 1, row 15, and question 99 is block
            // 3, row 24.
            int block = q / 25, row = q % 25;
            for (int opt : marks[q]) {
                float x = block * (b.getBlockWidth() + b.getxDistanceBetweenBlock()) + b.getxFirstBlockOffset()
                        + opt * b.getxDistanceBetweenCircles();
                float y = b.getyFirstBlockOffset() + row * (b.getyDistanceBetweenCircles() + b.getyDistanceBetweenRows());
                // The oval runs from 11 left to 12 right of the bubble's x, and from 1 above the
                // row to 1 below one circle spacing, covering the bubble.
                c.drawOval(new RectF(sx(x - 11), sy(y - 1), sx(x + 12), sy(y + b.getyDistanceBetweenCircles() + 1)), ink);
            }
        }
        for (int col = 0; col < id.length(); col++) {
            float x = b.getxIdFirstBlockOffset() + col * b.getxDistanceBetweenIdCircles();
            // A digit d is drawn d id-circle spacings below the first id row, one column per
            // character, so id must hold only digits.
            float y = b.getyIdFirstBlockOffset() + (id.charAt(col) - '0') * b.getyDistanceBetweenIdCircles();
            c.drawOval(new RectF(sx(x - 11), sy(y), sx(x + 12), sy(y + b.getyDistanceBetweenIdCircles())), ink);
        }
        return bmp;
    }

    static float sx(float x) {
        // Squeezes sheet coordinates into the area between the circles' centres: x = 0 gives 30,
        // and x = 720 gives 30 + 720 * 660 / 720 = 690.
        return MARGIN + x * (W - 2 * MARGIN) / W;
    }

    static float sy(float y) {
        return MARGIN + y * (H - 2 * MARGIN) / H;
    }

    /** Rows of the result grid that the filter shows (drawn in a colour). */
    static int shown(OmrResultAdapter adapter, RecyclerView parent, int filter) {
        adapter.setExamType(filter);
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder. A text colour of 0 is fully transparent, so only rows
            // drawn in a colour are counted.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.selectedOptionTV)).getCurrentTextColor() != 0) n++;
        }
        return n;
    }

    @Test
    public void scannedSheetGivesMarksStudentIdAndFilterCounts() {
        // A plain Activity only hosts the inflated layout that the task writes its results into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = activity.getLayoutInflater().inflate(R.layout.activity_physical_omr, null);
        LinearLayout resultLyt = page.findViewById(R.id.resultLyt);
        ArrayList<ResultData_Model> results = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // One result row per question, to be filled in by the task.
            results.add(new ResultData_Model(i + 1, 0, "", 0, 2, "", "", 0, 0, 1, "7", "Q", "", "", "", "", "", ""));
        }
        OmrResultAdapter adapter = new OmrResultAdapter(activity, null, 0);
        int[][] marks = new int[100][];
        for (int i = 0; i < 100; i++) marks[i] = new int[0];
        marks[0] = new int[]{0};        // right
        marks[1] = new int[]{2};        // wrong
        marks[2] = new int[]{0, 1};     // two marks: invalid
        marks[40] = new int[]{0};       // right, second block
        marks[99] = new int[]{3};       // right, last bubble of the sheet
        AtomicReference<PhysicalOMRDataModel> read = new AtomicReference<>();
        // onFailure throws, so a sheet whose corners are not found fails the test instead of
        // timing out.
        new OMRProcessTask(activity, new OMRProcessTask.OMRProcessListener() {
            @Override
            public void onSuccess(PhysicalOMRDataModel model) {
                read.set(model);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("sheet not found");
            }
        }, drawSheet(marks, "12345678"), new OMRSheet(), resultLyt, page.findViewById(R.id.omrLyt), results,
                questions(), new ArrayList<>(), adapter).execute();
        // Reading the image gets a longer limit than the server waits.
        Ui.waitUntil("the sheet to be read", 30_000, () -> read.get() != null);

        assertEquals("12345678", read.get().getStudentId());
        // Five questions are marked. Questions 0, 40 and 99 are right, because 0 % 4 = 0, 40 % 4 =
        // 0 and 99 % 4 = 3. Question 1 marks option 2 against answer 1 and question 2 has two
        // marks, which together with the three right answers makes 5 attended and 3 correct.
        assertEquals(5, read.get().getAttendCount());
        assertEquals(3, read.get().getCorrectCount());
        assertEquals("q1o2", results.get(1).getSelected());
        assertEquals(0, results.get(1).getQ_status());
        // Two marks are joined with "##@".
        assertEquals("q2o0##@q2o1", results.get(2).getSelected());
        assertEquals(1, results.get(99).getQ_status());
        assertEquals(View.VISIBLE, resultLyt.getVisibility());
        RecyclerView grid = resultLyt.findViewById(R.id.omrResultRV);
        assertEquals(100, shown(adapter, grid, 1));
        // Filters 2, 3 and 4 split the 100 rows as 4, 1 and 95.
        assertEquals(4, shown(adapter, grid, 2));
        assertEquals(1, shown(adapter, grid, 3));
        assertEquals(95, shown(adapter, grid, 4));
    }

    /** Today's paper exam 7 (4 questions) as SyneFenList starts its instructions. */
    static Intent paperExam() {
        return new Intent(RuntimeEnvironment.getApplication(), PhysicalExamInstructions.class)
                .putExtra("exam_id", 7).putExtra("total_ques", 4).putExtra("total_mark", 4)
                .putExtra("duration", 30).putExtra("exam_type", 1).putExtra("level", 5);
    }

    /** Opens the paper from its instructions, as user 1 signed in from Home (student id 10000001 of the home data). */
    PhysicalOMRPage openPaper() throws Exception {
        signedInHome(1, 1);
        PhysicalExamInstructions instructions = launch(PhysicalExamInstructions.class, paperExam());
        // Calls the click handler directly with a null view.
        instructions.onClickSubmit(null);
        PhysicalOMRPage page = (PhysicalOMRPage) follow(nextScreen());
        Ui.waitUntil("the paper's questions", 10_000, () -> page.adapter.getItemCount() > 0);
        return page;
    }

    static void scan(PhysicalOMRPage page, Bitmap sheet) throws Exception {
        scan(page, () -> page.onClickScan(null), sheet);
        // Waits until the page has the read result in data.
        Ui.waitUntil("the sheet to be read", 30_000, () -> page.data != null);
    }

    /** Scans a sheet through the paper's scan button: the camera (scanner stand-in) hands over the image. */
    static void scan(Activity page, Runnable scanButton, Bitmap sheet) throws Exception {
        File scans = new File(page.getFilesDir(), "scans");
        scans.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(scans, "camera.png"))) {
            // The sheet is stored at twice its size, 1440 by 1470, as a lossless PNG.
            Bitmap.createScaledBitmap(sheet, 2 * W, 2 * H, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Permissions are granted before the click, so the page asks for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scanButton.run();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        // Takes the request the page started and builds ScanActivity with it. The scanner's result
        // code and Intent are then handed back to the page as that request's result.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        shadowOf(page).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    static void submit(PhysicalOMRPage page) {
        submit(() -> page.onClickSubmit(null));
    }

    static void submit(Runnable submitButton) {
        submitButton.run();
        idleFor(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    static int[][] marks(int... answers) {
        int[][] m = new int[100][];
        // Gives the first answers.length questions one mark each and leaves the rest of the 100
        // unmarked.
        for (int i = 0; i < 100; i++) m[i] = i < answers.length ? new int[]{answers[i]} : new int[0];
        return m;
    }

    @Test
    public void instructionsOpenThePaperAndItsQuestions() throws Exception {
        PhysicalOMRPage page = openPaper();
        assertEquals(7, page.contestId);
        assertEquals(4, page.adapter.getItemCount());
        assertEquals("Who founded the SNDP Yogam?", page.questionData.get(0).getQuestion());
    }

    @Test
    public void submitIsRefusedForAnotherStudentIdAndAcceptedForOwn() throws Exception {
        PhysicalOMRPage page = openPaper();
        // The sheet carries another student's id, so submit must show a toast and keep the page
        // open.
        scan(page, drawSheet(marks(0, 1, 0, 3), "87654321"));
        submit(page);
        assertEquals("Invalid student id", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // data is cleared so that scan waits for the new sheet's result instead of passing at once
        // on the old one.
        page.data = null;
        scan(page, drawSheet(marks(0, 1, 0, 3), "10000001"));
        assertEquals(3, page.data.getCorrectCount());
        submit(page);
        Intent summary = nextScreen(PracticeSummary.class);
        assertEquals(3, summary.getIntExtra("correct_ans", -1));
        assertEquals(1, summary.getIntExtra("wrong", -1));
    }

    @Test
    public void offlineSubmitStoresTheAttemptForUpload() throws Exception {
        PhysicalOMRPage page = openPaper();
        scan(page, drawSheet(marks(0, 2), "10000001"));
        // Clears the active network so that the submit below finds no connection.
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        submit(page);
        // The attempt is written in the background, so the test waits for one stored row with exam
        // id "7".
        Ui.waitUntil("the attempt to be stored", 10_000,
                () -> DatabaseManager.getInstance(page).database.examDao().countByExamId("7") == 1);
        assertTrue(page.isFinishing());
        com.alsavia.myinstitutor.Model.Exam stored = DatabaseManager.getInstance(page).database.examDao().getAllExams().get(0);
        assertEquals(page.data.getAttendCount(), stored.getAttend_qs()); // the sheet's counts, not 0
        assertEquals(page.data.getCorrectCount(), stored.getCorrect_ans());
        assertTrue(stored.getAttend_qs() > 0);
    }

    /** Home's OMR books: book 1 of user 1 (3 sheets, one used by an attempt at paper 7). */
    @Test
    public void booksListAndABookPagesOpenAPageResult() throws Exception {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        launch(Home.class, new Intent()).onClickOmrBooks(null);
        OMRBooks books = (OMRBooks) follow(nextScreen());
        RecyclerView list = books.findViewById(R.id.booksRV);
        // Waits until a second book row has a view holder, which means the list is filled.
        Ui.waitUntil("the registered books", 10_000, () -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        books.booksAdapter.onBindViewHolder(first, 0); // bound again, as on scrolling back
        // Of the book's three sheets, one is used, leaving two available.
        assertEquals("Available: 2", ((TextView) first.itemView.findViewById(R.id.notif_text2)).getText().toString());
        first.itemView.performClick();
        OMRBookPages pages = (OMRBookPages) follow(nextScreen());
        assertEquals(2, pages.availableCount);
        // One used page is known, yet the adapter shows all three sheets.
        Ui.waitUntil("the book's pages", 10_000, () -> pages.adapter.pages.size() == 1);
        assertEquals(3, pages.adapter.getItemCount());
        // A holder is created and bound by hand for position 0, the used page.
        PageAdapter.PageViewHolder used = (PageAdapter.PageViewHolder) pages.adapter.onCreateViewHolder(pages.pagesRecyclerView, 0);
        pages.adapter.onBindViewHolder(used, 0);
        assertEquals("Paper exam: Kerala renaissance", used.examName.getText().toString());
        used.pageNumLayout.performClick();
        TodaysExam_History result = (TodaysExam_History) follow(nextScreen());
        assertEquals("7", result.examId);
    }

    /** Home -> Exams -> paper exam, offline: the level paper's sheet is marked, then shows as a used page with its result. */
    @Test
    public void aPracticePaperSheetIsMarkedAndItsPageShowsTheResultAndAnswers() throws Exception {
        Home home = signedInHome(1, 1);
        home.onClickMainExam(null);
        MainExam hub = (MainExam) follow(nextScreen(MainExam.class));
        hub.onClickOmr(null);
        // Chooses the offline option in the dialog that onClickOmr shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.offline).performClick();
        ((PhysicalExamInstructions) follow(nextScreen(PhysicalExamInstructions.class))).onClickSubmit(null);
        PhysicalOMRPractice paper = (PhysicalOMRPractice) follow(nextScreen(PhysicalOMRPractice.class));
        // The level paper holds five questions.
        Ui.waitUntil("the level paper", 10_000, () -> paper.practiceAdapter.getItemCount() == 5);
        scan(paper, () -> paper.onClickScan(null), drawSheet(marks(0, 1, 2, 0), "10000001")); // 3 right, 1 wrong, 1 left
        Ui.waitUntil("the sheet to be read", 30_000, () -> paper.omrDataModel != null);
        submit(() -> paper.onClickSubmit(null));
        PracticeSummary summary = (PracticeSummary) follow(nextScreen(PracticeSummary.class));
        Ui.waitUntil("the sheet's score", 10_000, () -> summary.scoreText.getText().length() > 0);
        assertEquals("2.67", summary.scoreText.getText().toString());
        assertEquals("Good", Ui.text(summary, R.id.rank));
        home.onClickOmrBooks(null);
        OMRBooks books = (OMRBooks) follow(nextScreen(OMRBooks.class));
        RecyclerView list = books.findViewById(R.id.booksRV);
        Ui.waitUntil("the registered books", 10_000, () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OMRBookPages pages = (OMRBookPages) follow(nextScreen(OMRBookPages.class));
        // The book now has two used pages: the earlier attempt and this sheet.
        Ui.waitUntil("the book's used pages", 10_000, () -> pages.adapter.pages.size() == 2);
        PageAdapter.PageViewHolder used = (PageAdapter.PageViewHolder) pages.adapter.onCreateViewHolder(pages.pagesRecyclerView, 0);
        // Position 1 is this sheet's page, whose result must show 3 right and 1 wrong.
        pages.adapter.onBindViewHolder(used, 1);
        used.pageNumLayout.performClick();
        TodaysExam_History result = (TodaysExam_History) follow(nextScreen(TodaysExam_History.class));
        Ui.waitUntil("the page's result", 10_000, () -> Ui.text(result, R.id.correctAnswer).equals("3"));
        assertEquals("1", Ui.text(result, R.id.wrongAnswer));
        result.onClickCorrectAns(null);
        CorrectAnswer correct = (CorrectAnswer) follow(nextScreen(CorrectAnswer.class));
        // The right-answers screen lists the sheet's three right answers.
        Ui.waitUntil("its right answers", 10_000, () -> correct.answerPresenter.getItemCount() == 3);
    }
}
