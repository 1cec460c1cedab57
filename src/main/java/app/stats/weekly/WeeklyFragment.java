/*
 * Builds the weekly statistics screen from fixed values: a five-point line graph and two bar
 * charts of eight bars each. Only the line graph's points differ from the monthly screen; both bar
 * charts use the same values and colors as there.
 */
package app.stats.weekly;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.alsavia.myinstitutor.R;

import com.jjoe64.graphview.series.LineGraphSeries;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class WeeklyFragment extends Fragment{

    /**
     * Reassigned on each onCreateView and kept after it returns.
     */
    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.weekly_fragment, container, false);

        GraphView m_graphView = rootView.findViewById(R.id.graph1);

        // Points must stay in ascending x order, 0 to 4, or GraphView rejects them; only the y
        // values 3, 4, 2, 3 and 5 set this graph apart.
        BaseSeries m_series = new LineGraphSeries<>(new DataPoint[] {
                new DataPoint(0, 3),
                new DataPoint(1, 4),
                new DataPoint(2, 2),
                new DataPoint(3, 3),
                new DataPoint(4, 5)
        });
        // attach the series to the graph and refresh it
        // Links both ways, as on the monthly screen, before the redraw call below.
        m_graphView.addSeries(m_series);

        // Redraws with the new data, letting the label sizes and the viewport be recomputed since
        // both arguments are false.
        m_graphView.onDataChanged(false, false);



        // Each add is followed by the same call before the next; the eight values and ARGB colors
        // match the monthly screen's first bar chart.
        BarChart mBarChart2 = rootView.findViewById(R.id.graph2);
        mBarChart2.P.add(new BarModel(2.3f, 0xFFFAB905));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(2.0f,  0xFF42BDB7));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(3.3f, 0xFFAF49EB));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(1.1f, 0xFF873F56));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(2.7f, 0xFF56B7F1));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(2.0f, 0xFF343456));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(1.4f, 0xFF1FF4AC));
        mBarChart2.a();
        mBarChart2.P.add(new BarModel(4.0f, 0xFF1BA4E6));
        mBarChart2.a();
        mBarChart2.k();


        // Second chart, also identical to its monthly counterpart, ends with a different call
        // after the last bar.
        BarChart mBarChart3 = rootView.findViewById(R.id.graph3);
        mBarChart3.P.add(new BarModel(1.7f, 0xFF0997E3));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(2.0f, 0xFFFAB905));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(2.7f, 0xFFD945DE));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(4.1f, 0xFFD93497));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(2.8f, 0xFFE08141));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(3.9f, 0xFF3FCCB5));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(3.4f, 0xFF3886EB));
        mBarChart3.a();
        mBarChart3.P.add(new BarModel(2.1f, 0xFFAF49EB));
        mBarChart3.a();
        mBarChart3.k();



        // Returned unattached, because inflate was told not to add it to the container.
        return rootView;
    }
}
