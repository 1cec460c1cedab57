/*
 * Builds the monthly statistics screen from fixed sample values: one line graph of five points and
 * two bar charts of eight colored bars each. Nothing is read from arguments or saved state, so
 * every creation draws the same figures.
 */
package app.stats.monthly;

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

public class MonthlyFragment extends Fragment {

    /**
     * Kept after onCreateView returns and replaced each time the view is created.
     */
    public View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.monthly_fragment, container, false);


        GraphView m_graphView = rootView.findViewById(R.id.graph1);

        // Points must keep ascending x order, 0 to 4 here, or GraphView rejects the data.
        BaseSeries m_series = new LineGraphSeries<>(new DataPoint[] {
                new DataPoint(0, 2),
                new DataPoint(1, 4),
                new DataPoint(2, 3),
                new DataPoint(3, 4),
                new DataPoint(4, 5)
        });
        // attach the series to the graph and refresh it
        // The series keeps the graph and the graph keeps the series, so both adds are made before
        // the redraw below.
        m_graphView.addSeries(m_series);

        // Redraws with the new data; the two false arguments let the label sizes and the viewport
        // be recomputed for these points.
        m_graphView.onDataChanged(false, false);


        BarChart mBarChart2 = rootView.findViewById(R.id.graph2);
        // The second BarModel argument is the bar's color as an ARGB int; bars are added in
        // display order, eight in total.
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
        
        

        // Second chart repeats the pattern with eight other values and colors, each add again
        // followed by the same call before the next add.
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

        // Returned unattached, since inflate was told not to attach it to the container.
        return rootView;

    }

}
