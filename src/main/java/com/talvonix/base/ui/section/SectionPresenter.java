/*
 * Backs the section screen by editing stored positions in Realm and passing lists of positions to
 * the view. The count and favorite methods look up the stored copy by the given item's id, change
 * it and save it, and the shorter forms and static Default helpers all end in them. loadChildren
 * runs an asynchronous query of all positions, and ChildrenLoader narrows the result to one
 * section, attaches children, and shows the list. checkBalance compares the stored balance minus a
 * total against the gift threshold.
 */
package com.talvonix.base.ui.section;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.mvp.presenter.MvpBasePresenter;
import com.talvonix.base.util2.ObservableSchedulers;
import com.vicpin.krealmextensions.RealmExtensionsAsyncKt;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.realm.RealmList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import moxy.InjectViewState;

@InjectViewState
public final class SectionPresenter extends MvpBasePresenter<SectionView> {
    /**
     * Released in onDestroy when non-null; the streams in this class are registered through
     * addSubscription instead.
     */
    private Disposable disposables;

    /**
     * Marks the stored copy as part of a new order and raises its multiplier by count, for example
     * 2 plus 3 gives 5; the item passed in serves only for its id.
     */
    public void addToCount(Positions item, int count, Long mode) {

            Positions currentItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new ItemIdQuery(item));
            if (currentItem != null) {
                currentItem.setNewOrder(true);
            }

            if (currentItem != null) {
                int currentMulti = currentItem.getCurrentMulti();
                currentItem.setCurrentMulti(currentMulti + count);
            }

            RealmExtensionsKt.save(currentItem);

    }

    /**
     * Stores isChecked as the favorite flag on the stored copy; only an uncheck with a non-null
     * index tells the view to drop that row, so checking never changes the list.
     */
    public void setChecked(Positions item, boolean isChecked, Integer index) {
        Positions currentItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new ItemIdQueryToggle(item));
        if (currentItem != null) {
            currentItem.setFavorite(isChecked);
        }

        if (currentItem != null) {
            RealmExtensionsKt.save(currentItem);
        }

        if (!isChecked) {
            if (index != null)
            this.getView().notifyRemoved(index);
        }

    }

    /**
     * Lowers the stored multiplier by count with no lower bound; newOrder is cleared only when the
     * result is exactly zero, so 1 minus 1 clears it while 3 minus 1 leaves it unchanged.
     */
    public void subtractFromCount(Positions item, int count, Long mode) {

            Positions currentItem = (Positions) RealmExtensionsKt.queryFirst(new Positions(), new ItemIdQueryCount(item));
            if (currentItem != null) {
                int currentMulti = currentItem.getCurrentMulti();
                currentItem.setCurrentMulti(currentMulti - count);
            }
            Integer remaining = currentItem != null ? Integer.valueOf(currentItem.getCurrentMulti()) : null;
            if (remaining != null && remaining == 0 && currentItem != null) {
                currentItem.setNewOrder(false);
            }

            if (currentItem != null) {
                RealmExtensionsKt.save(currentItem);
            }

    }


    /**
     * Clears the stored gift when the balance left after total falls below the gift value cut to
     * an integer. With balance 100, total 30 and gift value 80.9, 70 is below 80 and the gift is
     * cleared; with no stored balance the remainder stays 0, so any positive limit clears it.
     */
    public void checkBalance(float total) {
        GiftPositions gift = getPreferenceHelper().getGiftPositions();
        List balances = RealmExtensionsKt.queryAll(new BucketBalance());
        float resultBalance = 0.0F;
        if (!balances.isEmpty()) {
            float balance = ((BucketBalance) CollectionsKt.first(balances)).getBalance();
            resultBalance = balance - total;
        }

            if (gift != null) {
                Float value = gift.getValue();
                // The cast drops the fraction, so 80.9 becomes 80, and a null value skips the
                // check.
                Integer limit = value != null ? (int) value.floatValue() : null;

                if (limit != null)
                if (resultBalance < limit) {
                    this.getPreferenceHelper().setGiftPositions(null);
                }
            }

    }

    // The two-argument forms the screen calls
    public void addToCount(Positions item, int count) {
        addToCount(item, count, null);
    }

    public void subtractFromCount(Positions item, int count) {
        subtractFromCount(item, count, null);
    }

    public void setChecked(Positions item, boolean isChecked) {
        setChecked(item, isChecked, null);
    }

    /**
     * The view gets results later through ChildrenLoader, and only when the filtered list is
     * non-empty.
     */
    public final void loadChildren(long parentId) {

        // The inner-class instance is bound to this presenter, so its callback can reach the view
        // and addSubscription.
        RealmExtensionsAsyncKt.queryAllAsync(new Positions(), this.new ChildrenLoader(parentId));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (this.disposables != null) {
            Disposable disposables = this.disposables;
            if (disposables != null) {
                disposables.dispose();
            }
        }

    }

    // Falls back to the default argument when its bit is set in the mask.
    public static void setCheckedDefault(SectionPresenter presenter, Positions item, boolean isChecked, Integer index, int mask, Object marker) {

        // Bit value 4 marks the third parameter, so with mask 4 a passed index of 2 becomes null,
        // while mask 0 keeps 2.
        if ((mask & 4) != 0) {
            index = null;
        }

        presenter.setChecked(item, isChecked, index);
    }

    public static void addToCountDefault(SectionPresenter presenter, Positions item, int count, Long mode, int mask, Object marker) {

        // Same mask rule applied to mode; count is never defaulted.
        if ((mask & 4) != 0) {
            mode = null;
        }

        presenter.addToCount(item, count, mode);
    }

    public static void subtractFromCountDefault(SectionPresenter presenter, Positions item, int count, Long mode, int mask, Object marker) {

        // Same mask rule applied to mode before the decrement.
        if ((mask & 4) != 0) {
            mode = null;
        }

        presenter.subtractFromCount(item, count, mode);
    }

    /**
     * Callback for the asynchronous query, holding the section id that positions are filtered by.
     */
    private final class ChildrenLoader extends Lambda<Unit> implements Function1<List<? extends Positions>, Unit> {
        private final long parentId;

        ChildrenLoader(long parentId) {
            super(1);
            this.parentId = parentId;
        }

        @Override
        public Unit invoke(List<? extends Positions> positions) {

            this.handleChildren(positions);
            return Unit.INSTANCE;
        }

        public final void handleChildren(List<? extends Positions> it) {

            // Emits the whole list once, keeps the positions in the section, drops an empty
            // result, attaches children through Realm queries, applies the shared
            // ioToMainTransformer and then calls showPositions; any error goes to
            // IgnoreErrorAction and shows nothing.
            Disposable subscription = Observable.just(it).flatMap(new Function<List<? extends Positions>, ObservableSource<? extends List<Positions>>>() {
                @Override
                public final ObservableSource<? extends List<Positions>> apply(List<? extends Positions> list) {
                    // Keeps only the positions that belong to the requested section.
                    return Observable.<Positions>fromIterable(list).filter(new Predicate<Positions>() {
                        @Override
                        public final boolean test(Positions positions) {

                            RealmList<Integer> sections = positions.getSections();
                            Boolean inSection;
                            if (sections != null) {
                                boolean found = false;
                                // An empty sections list skips the scan and counts as outside the
                                // section.
                                if (!(sections instanceof Collection) || !sections.isEmpty()) {
                                    Iterator<Integer> iterator = sections.iterator();

                                    while (iterator.hasNext()) {
                                        Integer section = iterator.next();
                                        // parentId is narrowed to int, so only its low 32 bits are
                                        // compared; for id 5 a section entry of 5 matches.
                                        if (section.intValue() == (int) parentId) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                inSection = found;
                            } else {
                                inSection = null;
                            }
                            return inSection;
                        }
                    }).toList().toObservable();
                }
            }).filter(NonEmptyListFilter.INSTANCE).map(ChildrenAttacher.INSTANCE).compose(ObservableSchedulers.INSTANCE.ioToMainTransformer()).subscribe(new Consumer<List<Positions>>() {
                @Override
                public final void accept(List<Positions> list) {

                    SectionPresenter.this.getView().showPositions(list);
                }
            }, IgnoreErrorAction.INSTANCE);
            SectionPresenter.this.addSubscription(subscription);
        }

    }
}
