package com.talvonix.base.order;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.x;

import j.k.a.g;

import java.util.ArrayList;
import java.util.ListIterator;

import o.c0.c.l_2;
import o.c0.d.i_2;
import o.c0.d.j_2;
import o.v;

final class MergePositionsAction extends j_2 implements l_2<x<Positions>, v> {
    final MenuPositionResponse newResponse;
    final MenuPositionResponse sourceResponse;

    @Override
    public v d(x<Positions> list) {
        invoke(list);
        return v.a;
    }

    MergePositionsAction(MenuPositionResponse menuPositionResponse, MenuPositionResponse menuPositionResponse2) {
        super(1);
        this.sourceResponse = menuPositionResponse;
        this.newResponse = menuPositionResponse2;
    }

    // Carries the values of each source addition over to its match in the new response;
    // additions without a match are removed from the list and from the realm
    public final void invoke(x<Positions> it) {
        i_2.f(it, "it");
        MenuPositionResponse menuPositionResponse = this.sourceResponse;
        x<Positions> sourceAdditions;
        ListIterator<Positions> iterator;
        if (menuPositionResponse != null && (sourceAdditions = menuPositionResponse.getAdditions()) != null) {
            iterator = sourceAdditions.listIterator();
        } else {
            iterator = null;
        }
        while (true) {
            Boolean hasNext = iterator != null ? Boolean.valueOf(iterator.hasNext()) : null;
            i_2.d(hasNext);
            if (!hasNext.booleanValue()) {
                return;
            }
            Positions pos = iterator.next();
            ArrayList<Positions> matches;
            Iterable<Positions> additions = this.newResponse.getAdditions();
            if (additions != null) {
                matches = new ArrayList<>();
                for (Positions candidate : additions) {
                    if (candidate.getId() == pos.getId()) {
                        matches.add(candidate);
                    }
                }
            } else {
                matches = null;
            }
            Boolean hasMatches = matches != null ? Boolean.valueOf(!matches.isEmpty()) : null;
            i_2.d(hasMatches);
            if (hasMatches.booleanValue()) {
                Positions pos2 = (Positions) o.x.j_2.v(matches);
                pos2.setCurrentMulti(pos.getCurrentMulti());
                pos2.setNewOrder(pos.isNewOrder());
                g.n(pos2);
            } else {
                if (iterator != null) {
                    iterator.remove();
                }
                g.b(new Positions(), new PositionIdCopier(pos));
            }
        }
    }
}
