package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory.UpdateHistory;
import org.junit.Test;

/** Learning area: capsules, notes, study materials, explore, search, bookmarks, update history. */
public class LearningTest extends ServerTest {

    private static void scrollToEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100_000);
    }

    @Test
    public void updateHistoryPagesToTheEndAndOpensAReleasesFeatures() throws Exception {
        UpdateHistory history = launch(UpdateHistory.class, new Intent());
        RecyclerView list = history.findViewById(R.id.updatesRV);
        Ui.waitUntil("the first page", 10_000, () -> history.historyAdapter.getItemCount() == 20);
        for (int pages = 2; pages <= 3; pages++) {
            int expected = Math.min(45, pages * 20);
            scrollToEnd(list);
            Ui.waitUntil("page " + pages, 10_000, () -> history.historyAdapter.getItemCount() == expected);
        }
        assertEquals(true, history.lastPage);
        int before = server.requests.get();
        scrollToEnd(list);
        idleFor(500);
        assertEquals(before, server.requests.get()); // the last page ended the paging

        list.scrollBy(0, -100_000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        UpdateDetails details = (UpdateDetails) follow(nextScreen());
        assertEquals("Release 45", ((TextView) details.findViewById(R.id.title)).getText().toString());
        RecyclerView features = details.findViewById(R.id.featuresRV);
        assertEquals(2, features.getAdapter().getItemCount());
    }
}
