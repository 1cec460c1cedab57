/*
 * Robolectric tests of the learning screens against the ServerTest server. Each test launches a
 * screen with the extras its parent would pass, waits for an exact number of list rows, and clicks
 * through the chain by following each started Intent. It then checks final texts, the URL loaded
 * in a WebView, adapter counts, or the server's state. Paid and unpaid users are chosen through
 * homeAs, which sets the payment flag on the server before Home opens, since the learning screens
 * read it from what Home stores.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.Capsule.Capsule;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_2;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_3;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_4;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.MainGrid.MainLearning;
import com.alsavia.myinstitutor.Home.Search.Search;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.BookmarkNotes;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_2;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_3;
import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Explore.ExploreList;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateHistory;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.payment.TrialDialog;

/** Learning area: capsules, notes, study materials, explore, search, bookmarks, update history. */
public class LearningTest extends ServerTest {

    /**
     * Measuring and laying out at 480 by 800 gives the list a size, so scrollBy can move it.
     * 100,000 pixels is past any content, so the list reaches its last row and whatever loading
     * the end of the list triggers.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100_000);
    }

    @Test
    public void updateHistoryPagesToTheEndAndOpensAReleasesFeatures() throws Exception {
        UpdateHistory history = launch(UpdateHistory.class, new Intent());
        RecyclerView list = history.findViewById(R.id.updatesRV);
        // The first page holds 20 updates.
        Ui.waitUntil("the first page", 10_000, () -> history.historyAdapter.getItemCount() == 20);
        for (int pages = 2; pages <= 3; pages++) {
            // The server has 45 updates in pages of 20. Page 2 expects min(45, 40) = 40 rows and
            // page 3 expects min(45, 60) = 45 rows.
            int expected = Math.min(45, pages * 20);
            scrollToEnd(list);
            Ui.waitUntil("page " + pages, 10_000, () -> history.historyAdapter.getItemCount() == expected);
        }
        assertEquals(true, history.lastPage);
        int before = server.requests.get();
        scrollToEnd(list);
        // The idle gives any further request time to reach the server before the count is
        // compared.
        idleFor(500);
        assertEquals(before, server.requests.get()); // the last page ended the paging

        // Scrolls back to the top so that position 0 has a view holder to click. The newest
        // release, the 45th, is listed first.
        list.scrollBy(0, -100_000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UpdateDetails details = (UpdateDetails) follow(nextScreen());
        assertEquals("Release 45", text(details, R.id.title));
        RecyclerView features = details.findViewById(R.id.featuresRV);
        assertEquals(2, features.getAdapter().getItemCount());
    }
    /** Opens Home for the user so it stores what the learning screens read (ids, payment status). */
    private Home homeAs(int userId, boolean paid) {
        server.setPaid(userId, paid);
        Home home = signedInHome(userId, 1);
        ShadowDialog.reset();
        return home;
    }

    private static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waits for exactly count rows, so extra rows fail the wait just as missing ones do.
        Ui.waitUntil(count + " rows", 10_000, () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Lays out at 480 by 800, a smaller size than InstituteTest uses for its rows.
        return Ui.row(list, position, 480, 800).itemView;
    }
    @Test
    public void capsuleChainOpensACapsulesText() throws Exception {
        homeAs(1, true);
        Capsule capsules = launch(Capsule.class, new Intent().putExtra("type", 2)); // as MainLearning opens it
        row(rows(capsules, R.id.capsuleRV, 2), 0).performClick(); // History, which has sub-subjects
        Capsule_2 history = (Capsule_2) follow(nextScreen());
        rows(history, R.id.capsule_2RV, 1);
        history.findViewById(R.id.parent).performClick(); // "All in History": its own and its children's
        Capsule_3 list = (Capsule_3) follow(nextScreen());
        // Opens the second of the two capsules listed under the subject.
        row(rows(list, R.id.capsule_3RV, 2), 1).performClick();
        Capsule_4 capsule = (Capsule_4) follow(nextScreen());
        assertEquals("Ayyankali", text(capsule, R.id.heading));
        assertEquals("Led the Villuvandi strike of 1893.", text(capsule, R.id.description));
    }

    @Test
    public void unpaidUserGetsTheTrialDialogForACapsule() {
        homeAs(1, false);
        // Launches the capsule list directly with the sub_id and sub_name extras. Because homeAs
        // marked the user unpaid, tapping a capsule must show only the trial dialog.
        Capsule_3 list = launch(Capsule_3.class, new Intent().putExtra("sub_id", 102).putExtra("sub_name", "Kerala Renaissance"));
        row(rows(list, R.id.capsule_3RV, 2), 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test
    public void todaysStudyMaterialsOpenInTheDocumentViewer() throws Exception {
        homeAs(1, true);
        StudyMaterials materials = launch(StudyMaterials.class, new Intent()); // as MainTodayTask opens it
        row(rows(materials, R.id.subjectsRV, 1), 0).performClick(); // yesterday's and another institute's are not listed
        Subjects_4 file = (Subjects_4) follow(nextScreen());
        // Only the path of the material's file is checked, not the whole URL.
        assertTrue(shadowOf(file.webView).getLastLoadedUrl().contains("/study_materials/ldc_model.pdf"));
    }
    @Test
    public void searchOfOneTypePagesOn() throws Exception {
        homeAs(1, true).findViewById(R.id.searchBtn).performClick();
        Search search = (Search) follow(nextScreen());
        // Passing false does not submit the query, so the search starts only when pqButton is
        // clicked, limiting results to one type.
        search.searchView.setQuery("river", false);
        search.pqButton.performClick();
        // The results list belongs to a fragment added after the click, so the test waits for the
        // view to exist before counting rows.
        Ui.waitUntil("the results fragment", 10_000, () -> search.findViewById(R.id.allRV) != null);
        RecyclerView results = rows(search, R.id.allRV, 20);
        // Laying out row 0 gives the list its size, so the following scrollBy reaches the end and
        // asks for the next page.
        row(results, 0);
        results.scrollBy(0, 100_000);
        // the second page adds the last 5 of the 25 questions to the first
        Ui.waitUntil("the second page", 10_000, () -> results.getAdapter().getItemCount() == 25);
    }

    @Test
    public void emptySearchAsksForAQuery() {
        homeAs(1, true);
        Search search = launch(Search.class, new Intent());
        int before = server.requests.get();
        // With the query left empty, the capsule button must show the toast and send no request.
        search.capsuleButton.performClick();
        idleFor(200);
        assertEquals("Enter a Query", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests.get());
    }
    @Test
    public void bookmarkHubListsANoteThatCanBeRemoved() throws Exception {
        homeAs(1, true);
        api().getQuestionBookmark("k", 1, 6, 12).execute(); // as a note's bookmark button does
        Bookmark_1 hub = launch(Bookmark_1.class, new Intent());
        row(rows(hub, R.id.recyclerView, 1), 0).performClick();
        BookmarkNotes notes = (BookmarkNotes) follow(nextScreen());
        View note = row(rows(notes, R.id.notesRV, 1), 0);
        assertEquals("Article 21", text(note, R.id.heading));
        note.findViewById(R.id.bookmark).performClick();
        Ui.waitUntil("the removal", 10_000, () -> "Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the note empties the local adapter, and the server's bookmark list for the same
        // type comes back null.
        assertEquals(0, notes.notesAdapter.getItemCount());
        assertNull(api().getBookmark("k", 1, 6).execute().body().getBm_list_results());
    }
    @Test
    public void notesChainShowsANoteThroughTheDocumentViewer() throws Exception {
        homeAs(1, true);
        Subjects subjects = launch(Subjects.class, new Intent().putExtra("type", 5)); // as MainLearning opens it
        row(rows(subjects, R.id.subjectsRV, 1), 0).performClick();
        Subjects_2 constitution = (Subjects_2) follow(nextScreen());
        row(rows(constitution, R.id.subjects_2RV, 1), 0).performClick();
        Subjects_3 notes = (Subjects_3) follow(nextScreen());
        // Opens the second of the two notes under the subject.
        row(rows(notes, R.id.subjectsRV, 2), 1).performClick();
        Subjects_4 note = (Subjects_4) follow(nextScreen());
        // The exact URL checks both the file's address inside the document viewer and the fragment
        // that hides toolbar, nav panes and scrollbar.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://files.example/my/uploads/notes/article21.pdf"
                + "#toolbar=0&navpanes=0&scrollbar=0", shadowOf(note.webView).getLastLoadedUrl());
    }
    @Test
    public void exploreLeadsToThePagePicker() throws Exception {
        homeAs(1, true);
        ExploreList courses = launch(ExploreList.class, new Intent().putExtra("courseId", 5).putExtra("subjectType", "ins"));
        row(rows(courses, R.id.exploreRV, 1), 0).performClick();
        // Choosing a course starts ExploreList again, this time listing the course's own content.
        ExploreList course = (ExploreList) follow(nextScreen());
        row(rows(course, R.id.exploreRV, 1), 0).performClick();
        SelectQuestionNumber picker = (SelectQuestionNumber) follow(nextScreen()); // count_type 4, type 28
        row(rows(picker, R.id.dalmerix_4RV, 1), 0).performClick(); // the course's one question
        QuestionAnswer_4 page = (QuestionAnswer_4) follow(nextScreen());
        Ui.waitUntil("the course's questions", 10_000, () -> page.qnaAdapter.getItemCount() == 1);
        assertEquals("What is 25% of 80?", page.qnaAdapter.questions.get(0).getQuestion());
    }
    @Test
    public void learningHubOpensEachOfItsScreens() throws Exception {
        homeAs(1, false).findViewById(R.id.learningBtn).performClick();
        MainLearning hub = (MainLearning) follow(nextScreen());
        // The content view's first child is the layout holding the hub's buttons. Its child 0 is
        // Back.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder opened = new StringBuilder();
        for (int i = 1; i < buttons.getChildCount(); i++) { // after "Back"
            buttons.getChildAt(i).performClick();
            Intent next = nextScreen();
            // Records each started screen's simple class name and its "type" extra, which is 0
            // when absent, plus " notes" when isDalmerixNotes is true.
            opened.append(follow(next).getClass().getSimpleName()).append(' ').append(next.getIntExtra("type", 0))
                    .append(next.getBooleanExtra("isDalmerixNotes", false) ? " notes;" : ";");
        }
        // The last two buttons both open DALMERIX with type 1 and differ only in the notes flag.
        assertEquals("Capsule 2;Subjects 5;QuestionAnswer_2 3;PQLevels 6;DALMERIX 1;DALMERIX 1 notes;", opened.toString());
    }
}
