/*
 * Shows the results of a country search in a RecyclerView, with each row giving a country name and
 * its mobile prefix, and passes a tapped row's entity to a registered listener. Callers replace
 * the whole list with replaceCountries or empty it with clearCountries, and each call redraws
 * every row. The listener is read only when a row is clicked, so it must be set before the user
 * can tap.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    public Context context;
    /**
     * The adapter owns this list: callers' entries are copied in and the caller's list object is
     * never stored, so later changes to it do not reach the rows.
     */
    public List<CountryDetailEntity> countries;
    public LayoutInflater inflater;
    public CountrySelectListener countrySelectListener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * The old rows are cleared before the copy, so afterwards the list holds exactly the given
     * entries in the given order. A null argument fails in addAll after the old rows are already
     * gone.
     */
    public void replaceCountries(List<CountryDetailEntity> countryDetailEntities){
        countries.clear();
        countries.addAll(countryDetailEntities);
        notifyDataSetChanged();
    }

    public void clearCountries(){
        countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountrySearchAdapter.CountryItemViewHolder holder, int position) {
        // Any exception during binding is swallowed, so a recycled row can keep some or all of the
        // text and click handler from its previous binding.
        try {
            final CountryDetailEntity country = countries.get(position);
            holder.countryNameView.setText(country.getCountry());
            holder.countryCodeView.setText(country.getMobile_prefix());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes on the entity captured when this row was bound.
                    countrySelectListener.onCountrySelected(country);
                }
            });
        }catch (Exception ignore){

        }
    }

    @Override
    public CountrySearchAdapter.CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView countryNameView;
        public TextView countryCodeView;
        public CountryItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            countryCodeView = itemView.findViewById(R.id.tv_country_code);
            countryNameView = itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryDetailEntity entity);
    }

    public void setCountrySelectListener(CountrySelectListener listener) {
        countrySelectListener = listener;
    }
}
