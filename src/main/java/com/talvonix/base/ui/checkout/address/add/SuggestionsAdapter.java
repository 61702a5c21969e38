/*
 * Adapter that draws address suggestions. Each row first shows the item's value, then checks run
 * in order on the suggestion's city, settlement and street-with-type fields, and any match
 * overwrites the text with their combination.
 */
package com.talvonix.base.ui.checkout.address.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.SuggestionData;
import com.talvonix.base.data.model.remote.response.SuggestionsItem;

import java.util.List;

public class SuggestionsAdapter extends ArrayAdapter<SuggestionsItem> {
    private int layoutResId;
    private List<SuggestionsItem>  suggestions;

    public SuggestionsAdapter(Context context, int layoutResId, List<SuggestionsItem> suggestions) {
        super(context, layoutResId, suggestions);

        this.suggestions = suggestions;
        this.layoutResId = layoutResId;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        }

        SuggestionsItem p = suggestions.get(position);
        SuggestionData data = p.getSuggestionData();

        if (p != null) {
            // The text view comes from ViewIds.suggestionText, not from a layout-specific id.
            TextView tt = (TextView) convertView.findViewById(ViewIds.suggestionText);
            if (tt != null) tt.setText(p.getValue());

            // Every condition is tested, and a later match overwrites an earlier one. Example:
            // city "A", settlement "B", street "C" gives "A, B, C"; only city "A" gives "A";
            // settlement "B" with street "C" and no city gives "B, C".
            if (data.getCityWithType() != null && data.getSettlementWithType() != null && data.getStreetWithType() != null)
                tt.setText(data.getCityWithType() + ", " + data.getSettlementWithType() +", " + data.getStreetWithType());
            if (data.getCityType() != null && data.getSettlementWithType() != null && data.getStreetWithType() == null)
                tt.setText(data.getCityWithType() + ", " + data.getSettlementWithType());
            if (data.getCityWithType() != null && data.getSettlementWithType() == null && data.getStreetWithType() == null)
                tt.setText( data.getCityWithType());
            if (data.getCityType() != null && data.getSettlementWithType() == null && data.getStreetWithType() != null)
                tt.setText(data.getCityWithType() + ", " + data.getStreetWithType());
            if (data.getCityWithType() == null && data.getSettlementWithType() != null && data.getStreetWithType() != null)
                tt.setText(data.getSettlementWithType() + ", " + data.getStreetWithType());

        }

        return convertView;
    }
}
