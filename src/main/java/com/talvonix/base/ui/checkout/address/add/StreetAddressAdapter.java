/*
 * Autocomplete adapter for stored street addresses. A full copy of the constructor's list is kept
 * for searching, and the filter does a case-insensitive substring match on the street name. It
 * keeps at most 50 matches and replaces the adapter's shown items with them. Each row shows the
 * street name in the layout's text1 view.
 */
package com.talvonix.base.ui.checkout.address.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import java.util.ArrayList;
import java.util.List;

public class StreetAddressAdapter extends ArrayAdapter<StreetAddress> {
    private int itemLayout;

    /**
     * Same list object that was passed to the ArrayAdapter constructor, so clear and add in
     * publishResults change it, and getView reads the filtered rows from it.
     */
    private List<StreetAddress>  addresses = new ArrayList<>();
    /**
     * Snapshot taken at construction and not changed afterwards, so every search runs over the
     * full original set rather than the last result.
     */
    private List<StreetAddress>  allAddresses = new ArrayList<>();
    private List<StreetAddress>  filteredAddresses = new ArrayList<>();


    Filter addressFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Selecting a row puts its street name into the input field.
            String str = ((StreetAddress) (resultValue)).getStreet();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint gives empty results with count 0, which publishResults ignores.
            if (constraint != null) {
                filteredAddresses = new ArrayList<>();
                for (StreetAddress address : allAddresses) {
                    if (address.getStreet() != null && address.getStreet().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // Matches after the fiftieth are dropped, but the loop still scans every
                        // address.
                        if(filteredAddresses.size() < 50)
                            filteredAddresses.add(address);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredAddresses;
                filterResults.count = filteredAddresses.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<StreetAddress> filteredList = (ArrayList<StreetAddress>) results.values;
            // With zero matches the previous rows stay shown; typing "xyz" with no match keeps the
            // earlier list instead of clearing it.
            if (results.count > 0) {
                clear();
                for (StreetAddress c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };





    public StreetAddressAdapter(Context context, int layoutResId, List<StreetAddress> addresses) {
        super(context, layoutResId, addresses);

        this.addresses = addresses;
        this.allAddresses.addAll(addresses);
        this.itemLayout = layoutResId;
    }

    @Override
    public Filter getFilter() {
        return addressFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(itemLayout, null);
        }

        StreetAddress p = addresses.get(position);

        if (p != null) {
            TextView tt= (TextView) convertView.findViewById(android.R.id.text1);
            if (tt != null) tt.setText(p.getStreet());

        }

        return convertView;
    }
}
