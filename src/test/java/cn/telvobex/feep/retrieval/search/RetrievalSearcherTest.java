/*
 * Checks the search kinds and the grouped results produced against the office test server. The
 * first test waits for the search screen's grid to hold the 7 kinds the server offers. The second
 * calls RetrievalRepository directly, collects each RetrievalResults emission into a list, and
 * polls until one answer has arrived. The collecting observer turns any error into an
 * AssertionError, so a failed request shows up as a test failure.
 */
package cn.telvobex.feep.retrieval.search;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feep.retrieval.R;
import cn.telvobex.feep.retrieval.DataRetrievalActivity;
import cn.telvobex.feep.retrieval.bean.Retrieval;
import cn.telvobex.feep.retrieval.vo.RetrievalResults;
import cn.telvobex.feep.server.OfficeServer;
import cn.telvobex.feep.server.OfficeTestLogin;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RetrievalSearcherTest {

    @Before
    public void logIn() {
        OfficeTestLogin.start("zhangsan");
    }

    @After
    public void stopServer() {
        OfficeServer.stop();
    }

    @Test
    public void theSearchScreenOffersTheKindsTheServerSearches() {
        DataRetrievalActivity screen = Robolectric.buildActivity(DataRetrievalActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.retrieval_empty_grid);
        OfficeTestLogin.await(() -> grid.getAdapter().getCount() == 7);
    }

    @Test
    public void aGroupShowsItsFirstResultsAndAnAllRowWhenTheServerHasMore() {
        List<RetrievalResults> answers = new ArrayList<>();
        RetrievalRepository searcher = RetrievalRepository.create(2010);
        // The context field is set before retrieve so the request runs with the application
        // context.
        searcher.context = RuntimeEnvironment.getApplication();
        searcher.retrieve(collect(answers), "计划");
        OfficeTestLogin.await(() -> answers.size() == 1);

        List<Retrieval> rows = answers.get(0).getRetrievals();
        int[] viewTypes = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) viewTypes[i] = rows.get(i).viewType;
        // the plans, then the one meeting that names a plan
        assertEquals("[1, 3, 3, 3, 2, 1, 3]", java.util.Arrays.toString(viewTypes));
        // The pattern [1, 3, 3, 3, 2, 1, 3] reads as two groups: the first opens with a type-1 row
        // followed by three type-3 results and a type-2 row, and the second has a type-1 row and
        // one result. The first result, row 1, has retrievalType 8.
        assertEquals(8, rows.get(1).retrievalType);
        // Index 4 is the type-2 row, and its text is the all-plans row, so type 2 marks the row
        // that appears when the server has more than the group shows.
        assertEquals("查看全部计划", rows.get(4).content.toString());

        // The list is cleared first so that the wait sees only the answer to the second word.
        answers.clear();
        searcher.retrieve(collect(answers), "续约");
        OfficeTestLogin.await(() -> answers.size() == 1);
        assertEquals(2, answers.get(0).getRetrievals().size());
    }

    private static Observer<RetrievalResults> collect(List<RetrievalResults> answers) {
        return new Observer<RetrievalResults>() {
            // onSubscribe and onComplete need no action; only onNext and onError affect the test.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RetrievalResults results) {
                answers.add(results);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
