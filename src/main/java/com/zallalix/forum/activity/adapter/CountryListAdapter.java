/*
 * Turns grouped country data into one flat list for an indexed country picker. setCountryData
 * copies the groups and calls buildItems, which lays out a letter header row followed by that
 * letter's country rows. buildItems also records, for each letter, the adapter row where its
 * header sits. Row 0 is the search bar, so displayItems index i is shown at row i + 1, and every
 * stored position already includes that offset. getPositionForSection reads letterList and
 * letterPositions from the last build, and getView reports taps to the search and country
 * listeners set from outside.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.login.AllCountryEntity;
import com.zallalix.forum.entity.login.CountryDetailEntity;
import com.zallalix.forum.entity.login.SelectCountryEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryListAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public LayoutInflater inflater;
    public List<SelectCountryEntity.CountryDataEntity> countryGroups = new ArrayList<>();
    public List<AllCountryEntity> displayItems = new ArrayList<>();
    /**
     * Maps a section letter to its adapter row, with the search-bar offset included; "↑" maps to
     * row 0.
     */
    public Map<String, Integer> letterPositions = new HashMap<>();

    /**
     * Section labels handed to the index bar; buildItems may overwrite the last slot, so this
     * array is mutable shared state.
     */
    public String[] sectionLetters = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","~"};
    /**
     * Letters that have a header in the current build, plus "↑"; getPositionForSection only jumps
     * to labels found here.
     */
    public List<String> letterList = new ArrayList<>();
    public CountrySelectListener countrySelectListener;
    public CountryListAdapter.SearchClickListener searchClickListener;

    public CountryListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    //赋值字母分组
    public void setCountryData(List<SelectCountryEntity.CountryDataEntity> countries) {
        if (countryGroups != null) {
            countryGroups.clear();
        }
        countryGroups.addAll(countries);
        buildItems();
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getDisplayItems() {
        return displayItems;
    }

    @Override
    public String[] getSections() {
        return sectionLetters;
    }

    /**
     * Example: groups A (2 countries) and B (1 country) give displayItems A, c1, c2, B, c3 and
     * letterPositions ↑=0, A=1, B=4.
     */
    public final void buildItems() {
        letterList.clear();
        letterList.clear();
        letterPositions.clear();
        displayItems.clear();

        // The search bar row is registered first, so jumping to the first section lands at the
        // top.
        letterList.add(sectionLetters[0]);
        letterPositions.put(sectionLetters[0], 0);
        List<String> sectionList = Arrays.asList(sectionLetters);
        int position = 0;
        for (int i = 0; i < countryGroups.size(); i++) {
            String letter = countryGroups.get(i).getLetter();
            // When the final group's letter is not one of the labels, it takes over the last label
            // slot, so the index bar can still reach that group.
            if(i == countryGroups.size()-1 && !sectionList.contains(letter)){
                sectionLetters[sectionLetters.length-1]=letter;
            }
            AllCountryEntity allCountryEntity = new AllCountryEntity();
            allCountryEntity.setLetter(letter);
            displayItems.add(allCountryEntity);
            // position counts adapter rows; raising it before the put stores the header's row, one
            // past its displayItems index, which accounts for the search bar.
            position++;
            letterPositions.put(letter, position);
            letterList.add(letter);

            // Each country gets its own row entity with no letter, which is how getView tells it
            // apart from a header.
            for (int j = 0; j < countryGroups.get(i).getList().size(); j++) {
                AllCountryEntity allCountryEntityDetail = new AllCountryEntity();
                allCountryEntityDetail.setCountryEntity(countryGroups.get(i).getList().get(j));
                displayItems.add(allCountryEntityDetail);
                position++;
            }
        }
    }

    public void setCountrySelectListener(CountrySelectListener listener) {
        this.countrySelectListener = listener;
    }

    public void setSearchClickListener(SearchClickListener listener) {
        searchClickListener = listener;
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryDetailEntity country);
    }

    public interface SearchClickListener {
        void onSearchClicked();
    }

    @Override
    public int getCount() {
        // the extra first row is the search bar
        return ((countryGroups == null || countryGroups.size() < 0) ? 0 : displayItems.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = sectionIndex; i >= 0; i--) {
            if (letterList.contains(sectionLetters[i])) {
                return letterPositions.get(sectionLetters[i]);
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Discarding convertView makes every row inflate fresh, since the three row kinds use
        // different layouts.
        convertView = null;
        if (position == 0) {
            convertView = inflater.inflate(R.layout.item_country_top, parent, false);
            LinearLayout rl_searchbar = convertView.findViewById(R.id.rl_searchbar);

            rl_searchbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=searchClickListener){
                        searchClickListener.onSearchClicked();;
                    }
                }
            });
        } else {
            // Rows after the search bar are shifted by one against displayItems.
            AllCountryEntity allCountryEntity = displayItems.get(position - 1);

            // A non-empty letter marks a header row; entries built for countries carry only a
            // country entity.
            if(!StringUtils.isEmpty(allCountryEntity.getLetter())){
                convertView = inflater.inflate(R.layout.item_country_letter, parent, false);
                TextView tvLetter = convertView.findViewById(R.id.tv_letter);
                tvLetter.setText("" + allCountryEntity.getLetter());

            }else {
                convertView = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView tvCountryName = convertView.findViewById(R.id.tv_country_name);
                TextView tvCountryCode = convertView.findViewById(R.id.tv_country_code);
                tvCountryName.setText(allCountryEntity.getCountryEntity().getCountry());
                tvCountryCode.setText(allCountryEntity.getCountryEntity().getMobile_prefix());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the tapped row's country entity to the listener set through
                        // setCountrySelectListener.
                        countrySelectListener.onCountrySelected(allCountryEntity.getCountryEntity());
                    }
                });
            }
        }
        return convertView;
    }
}
