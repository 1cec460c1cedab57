/*
 * Shows a list of new-feature names, one text row per entry, inside the what's-new dialog.
 * WhatsNewDialog passes in the feature list from its model. Each row inflates new_feature_item and
 * binds only the feature's name into it.
 */
package app.whatsnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.NewFeatureModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class NewFeaturesAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because getItemCount calls size on it and each bind reads an entry by
     * position.
     */
    public List<NewFeatureModel> features;

    public NewFeaturesAdapter(List<NewFeatureModel> features) {
        this.features = features;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_feature_item, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // This cast holds because onCreateViewHolder creates only FeatureViewHolder rows.
        FeatureViewHolder holder = (FeatureViewHolder)holder1;
        NewFeatureModel feature = features.get(position);
        holder.name.setText(feature.getName());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder{

        public TextView name;

        public FeatureViewHolder(View view) {
            super(view);
            // Looked up once per row, so rebinding only changes the text.
            name = view.findViewById(R.id.name);
        }
    }
}
