/*
 * Binds one geocoding result into a suggestion row that shows a street line and a city line.
 * convert scans the result's address components for the last locality, route and street-number
 * names, then fills the views through small callbacks. A non-null primary text on the result
 * replaces both lines afterwards. Text colour comes from the optional promo configuration set
 * through setPromokod.
 */
package com.talvonix.base.ui.checkout.map_address;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.AddressComponent;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.model.remote.response.GoogleResultModel;
import com.talvonix.base.util2.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AddressSuggestionAdapter extends BaseQuickAdapter<GoogleResultModel, BaseViewHolder> {

    /**
     * Optional colour settings; when this is null or its colour is null, rows keep the layout's
     * text colour.
     */
    private ConfigurationResponse.Promokod promokod;

    public AddressSuggestionAdapter() {
        super(LayoutIds.item_search_address, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoogleResultModel googleResultModel) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        TextView primaryTextView = (TextView) baseViewHolder.getView(ViewIds.tvStreet);
        TextView cityTextView = (TextView) baseViewHolder.getView(ViewIds.tvCity);
        // Held in Ref holders so the label callback reads the final scanned values; street number
        // starts as empty text while route starts null, and the label callback uses route to
        // choose its format.
        final Ref.ObjectRef streetNumber = new Ref.ObjectRef<>();
        streetNumber.element = "";
        final Ref.ObjectRef route = new Ref.ObjectRef<>();
        route.element = null;

        // Each lookup keeps the last address component whose types contain the wanted type
        List<AddressComponent> localityComponents;
        String append;
        // Example: components [{types [locality], short "A"}, {types [locality], short "B"}] leave
        // append as "B".
        if (googleResultModel != null && (localityComponents = googleResultModel.getAddressComponents()) != null) {
            append = null;
            for (AddressComponent addressComponent : localityComponents) {
                List<String> types = addressComponent.getTypes();
                Collection<String> matches;
                if (types != null) {
                    matches = new ArrayList<>();
                    for (String type : types) {
                        if (Intrinsics.areEqual(type, "locality")) {
                            matches.add(type);
                        }
                    }
                } else {
                    matches = null;
                }
                Boolean hasType;
                if (matches != null) {
                    hasType = !matches.isEmpty();
                } else {
                    hasType = null;
                }
                // A component whose types list is null gives a null flag here, and checkNotNull
                // then throws, failing the bind.
                Intrinsics.checkNotNull(hasType);
                if (hasType) {
                    append = addressComponent.getShortName();
                }
            }
        } else {
            append = null;
        }

        GoogleResultModel result = googleResultModel;
        // Unlike the city scan, a missing component list leaves route at its initial null instead
        // of assigning it.
        if ((result != null ? result.getAddressComponents() : null) != null) {
            for (AddressComponent addressComponent : result.getAddressComponents()) {
                List<String> type = addressComponent.getTypes();
                Collection<String> matches;
                if (type != null) {
                    matches = new ArrayList<>();
                    for (String it : type) {
                        if (Intrinsics.areEqual(it, "route")) {
                            matches.add(it);
                        }
                    }
                } else {
                    matches = null;
                }
                Boolean bool;
                if (matches != null) {
                    bool = !matches.isEmpty();
                } else {
                    bool = null;
                }
                Intrinsics.checkNotNull(bool);
                if (bool) {
                    route.element = addressComponent.getShortName();
                }
            }
        }

        GoogleResultModel result2 = googleResultModel;
        // Street number stays empty text when no component matches, unlike route, which stays
        // null.
        if ((result2 != null ? result2.getAddressComponents() : null) != null) {
            for (AddressComponent addressComponent2 : result2.getAddressComponents()) {
                List<String> type2 = addressComponent2.getTypes();
                Collection<String> matches2;
                if (type2 != null) {
                    matches2 = new ArrayList<>();
                    for (String it : type2) {
                        if (Intrinsics.areEqual(it, "street_number")) {
                            matches2.add(it);
                        }
                    }
                } else {
                    matches2 = null;
                }
                Boolean bool2;
                if (matches2 != null) {
                    bool2 = !matches2.isEmpty();
                } else {
                    bool2 = null;
                }
                Intrinsics.checkNotNull(bool2);
                if (bool2) {
                    streetNumber.element = addressComponent2.getShortName();
                }
            }
        }

        // The binders get the scanned values through ifNotNull; AddressLabelBinder also reads
        // route and streetNumber from the shared holders when it runs.
        CommonUtilsKt.ifNotNull(append, new AddressLineBinder(cityTextView));
        CommonUtilsKt.ifNotNull((String) route.element, new AddressLabelBinder(route, primaryTextView, streetNumber));
        // Runs after the binders, so a non-null primary text replaces the street label, and the
        // city line is then overwritten with getCity's value as well.
        if ((googleResultModel != null ? googleResultModel.getPrimaryText() : null) != null) {
            primaryTextView.setText(googleResultModel.getPrimaryText());
            cityTextView.setText(googleResultModel.getCity());
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as an
        // empty string or an unknown name, so the configured value must be a valid colour like
        // "#FF0000".
        if (this.promokod != null && this.promokod.getTopPromokod() != null)
        primaryTextView.setTextColor(Color.parseColor(this.promokod != null ? this.promokod.getTopPromokod() : null));
        if (this.promokod != null && this.promokod.getTopPromokod() != null)
        cityTextView.setTextColor(Color.parseColor(this.promokod != null ? this.promokod.getTopPromokod() : null));
    }

    /**
     * Affects rows bound after the call; it does not itself refresh rows already on screen.
     */
    public final void setPromokod(ConfigurationResponse.Promokod promokod) {
        this.promokod = promokod;
    }
}
