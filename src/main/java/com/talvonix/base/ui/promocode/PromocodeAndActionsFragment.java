/*
 * Builds the promo screen's tabs from the configuration saved in AppPreferences. setupViewPager
 * finds the active settings' structure with slug "action" and picks its pickup or delivery tab
 * list. Each "promocodes" or "actions" tab becomes a SectionFragment when it carries a section id,
 * otherwise a PromocodeFragment or an ActionsFragment. initViews runs that setup, and
 * onConfigLoaded colours the TabLayout. Views come through findViewCached, whose map lives until
 * onDestroyView clears it. Companion.create stores a tab key in the arguments, and setupViewPager
 * reads that key to open the matching page.
 */
package com.talvonix.base.ui.promocode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.data.service.SuperdostavkaMessagingService;
import com.talvonix.base.ui.base.view.BaseFragment;
import com.talvonix.base.ui.base.view.BaseView;
import com.talvonix.base.ui.custom_views.TitledFragmentPagerAdapter;
import com.talvonix.base.ui.promocode.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.promocode.PromocodeFragment;
import com.talvonix.base.ui.section.SectionFragment;
import com.talvonix.base.util.storage.AppPreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PromocodeAndActionsFragment extends BaseFragment implements BaseView {
   /**
    * Holds the create factory, so callers open this screen with a chosen starting tab.
    */
   public static final PromocodeAndActionsFragment.Companion companion = new PromocodeAndActionsFragment.Companion();
   /**
    * Set from outside by PromocodeAndActionsFragmentInjector. Every read in setupViewPager checks
    * it first and throws UninitializedPropertyAccessException if it is still null.
    */
   public AppPreferences preferenceHelper;
   @InjectPresenter
   public PromocodeAndActionsPresenter presenter;

   /**
    * Moxy takes the presenter from here, so it gets the instance the injector placed in the field,
    * or null if none was set.
    */
   @ProvidePresenter
   public PromocodeAndActionsPresenter providePresenter() {
      return presenter;
   }
   /**
    * Maps a view id to the View found for it. findViewCached creates it on first use, and
    * clearViewCache empties it.
    */
   private HashMap viewCache;

   /**
    * Reads the configuration twice and the pickup flag once from preferences, then fills a
    * TitledFragmentPagerAdapter. Any missing piece on the required path throws, namely the common
    * settings, the pickup module flag or the tab list. A present structure list with no "action"
    * entry also throws.
    */
   private final void setupViewPager() {
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      TitledFragmentPagerAdapter tabAdapter = new TitledFragmentPagerAdapter(childFragmentManager);
      AppPreferences preferences = this.preferenceHelper;
      String tabKey = null;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
         throw null;
      }
      // If the configuration, its active settings or its structure list is null, actionStructs
      // stays null and no search runs.
      ConfigurationResponse configuration = preferences.getConfiguration();
      ConfigurationResponse.Settings settings;
      Iterable structures;
      ConfigurationResponse.Structure actionStructs;
      if (configuration != null && (settings = configuration.getActiveSettings()) != null
            && (structures = settings.getStructure()) != null) {
         // Walks the list until the first structure whose slug equals "action". If the iterator
         // runs out first, NoSuchElementException is thrown rather than leaving actionStructs
         // null.
         Iterator iterator = structures.iterator();
         do {
            if (!iterator.hasNext()) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            actionStructs = (ConfigurationResponse.Structure) iterator.next();
         } while (!Intrinsics.areEqual(actionStructs.getSlug(), "action"));
      } else {
         actionStructs = null;
      }

      preferences = this.preferenceHelper;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
         throw null;
      }
      configuration = preferences.getConfiguration();
      ConfigurationResponse.CommonSettings commonSettings;
      Boolean pickupModuleEnabled;
      if (configuration != null && (commonSettings = configuration.getCommonSettings()) != null) {
         pickupModuleEnabled = commonSettings.getPickupModuleEnabled();
      } else {
         pickupModuleEnabled = null;
      }
      // A null pickup module flag throws here, as does a missing configuration or common settings,
      // before the flag is unboxed below.
      Intrinsics.checkNotNull(pickupModuleEnabled);

      // Pickup tabs are used only when the pickup module is on and the stored pickup flag is "true"
      boolean pickupSelected = false;
      if (pickupModuleEnabled) {
         preferences = this.preferenceHelper;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
            throw null;
         }
         if (preferences.getPickup() != null) {
            preferences = this.preferenceHelper;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
               throw null;
            }
            // The comparison is exact, so a stored "TRUE" or "1" leaves the delivery tabs in use.
            pickupSelected = Intrinsics.areEqual(preferences.getPickup(), "true");
         }
      }
      ConfigurationResponse.StructureSettings structureSettings;
      if (actionStructs != null) {
         structureSettings = actionStructs.getSettings();
      } else {
         structureSettings = null;
      }
      Iterable tabList;
      // Pickup mode reads getPickupTabs and delivery mode reads getDeliveryTabs. Either gives null
      // when no "action" structure or settings were found.
      if (pickupSelected) {
         tabList = structureSettings != null ? structureSettings.getPickupTabs() : null;
      } else {
         tabList = structureSettings != null ? structureSettings.getDeliveryTabs() : null;
      }
      // With no tab list there is nothing to show, and checkNotNull throws.
      Intrinsics.checkNotNull(tabList);

      // index counts every entry in the list, including slugs that are neither "promocodes" nor
      // "actions". Each position keeps the index of the last matching tab, or 0 if none matches.
      // For example, the list [actions, promocodes] gives actionsPosition 0 and promoPosition 1.
      int index = 0;
      int promoPosition = 0;
      int actionsPosition = 0;
      for (Object item : tabList) {
         int nextIndex = index + 1;
         // Throws once the counter has wrapped past Integer.MAX_VALUE and turned negative.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         ConfigurationResponse.StructureSettingsTabs tab = (ConfigurationResponse.StructureSettingsTabs) item;
         // A configured section id shows that catalogue section in place of the promocode list.
         // The tab title must be non-null in both branches, or checkNotNull throws.
         if (Intrinsics.areEqual(tab.getSlug(), "promocodes")) {
            if (tab.getSectionId() != null) {
               SectionFragment.Factory sectionFactory = SectionFragment.factory;
               Long sectionId = tab.getSectionId();
               Intrinsics.checkNotNull(sectionId);
               SectionFragment fragment = sectionFactory.newInstance(sectionId);
               String name = tab.getName();
               Intrinsics.checkNotNull(name);
               tabAdapter.addFragment(fragment, name);
            } else {
               PromocodeFragment fragment = PromocodeFragment.Factory.createFragment();
               String name = tab.getName();
               Intrinsics.checkNotNull(name);
               tabAdapter.addFragment(fragment, name);
            }
            promoPosition = index;
         }

         // Same choice as above: a section id gives a SectionFragment, otherwise the actions list
         // is used.
         if (Intrinsics.areEqual(tab.getSlug(), "actions")) {
            if (tab.getSectionId() != null) {
               SectionFragment.Factory sectionFactory = SectionFragment.factory;
               Long sectionId = tab.getSectionId();
               Intrinsics.checkNotNull(sectionId);
               SectionFragment fragment = sectionFactory.newInstance(sectionId);
               String name = tab.getName();
               Intrinsics.checkNotNull(name);
               tabAdapter.addFragment(fragment, name);
            } else {
               ActionsFragment fragment = ActionsFragment.companion.create();
               String name = tab.getName();
               Intrinsics.checkNotNull(name);
               tabAdapter.addFragment(fragment, name);
            }
            actionsPosition = index;
         }
         index = nextIndex;
      }

      // The adapter is set on the pager before the TabLayout is linked, so the tab strip is filled
      // from the pages just added.
      ViewPager viewpager = (ViewPager)this.findViewCached(ViewIds.viewpager);
      Intrinsics.checkNotNullExpressionValue(viewpager, "viewpager");
      viewpager.setAdapter(tabAdapter);
      ((TabLayout)this.findViewCached(ViewIds.tab_layout)).setupWithViewPager((ViewPager)this.findViewCached(ViewIds.viewpager));

      // Select the tab named in the arguments
      Bundle arguments = this.getArguments();
      // Only a non-null value under the messaging service's action key triggers a selection. A
      // value that matches neither the promocodes value nor the actions value leaves the pager on
      // its current page. For example, create(promocodes value) with tabs [actions, promocodes]
      // opens page 1.
      if ((arguments != null ? arguments.getString(SuperdostavkaMessagingService.Companion.getActionKey()) : null) != null) {
         Bundle currentArguments = this.getArguments();
         if (currentArguments != null) {
            tabKey = currentArguments.getString(SuperdostavkaMessagingService.Companion.getActionKey());
         }
         SuperdostavkaMessagingService.Companion messagingCompanion = SuperdostavkaMessagingService.Companion;
         if (Intrinsics.areEqual(tabKey, messagingCompanion.getPromocodesValue())) {
            ViewPager pager = (ViewPager)this.findViewCached(ViewIds.viewpager);
            Intrinsics.checkNotNullExpressionValue(pager, "viewpager");
            pager.setCurrentItem(promoPosition);
         } else if (Intrinsics.areEqual(tabKey, messagingCompanion.getActionsValue())) {
            ViewPager pager = (ViewPager)this.findViewCached(ViewIds.viewpager);
            Intrinsics.checkNotNullExpressionValue(pager, "viewpager");
            pager.setCurrentItem(actionsPosition);
         }
      }
   }

   /**
    * Drops every cached view but keeps the map for reuse.
    */
   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached View, or looks it up in the fragment's root and caches the result. Before
    * the view exists it returns null without caching anything. An id not found is stored as null,
    * so it is looked up again on the next call.
    */
   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Layout resource inflated for this fragment.
    */
   @Override
   public int getLayoutResId() {
      return LayoutIds.fragment_promocode_and_actions;
   }

   /**
    * Builds the tabs from the stored configuration each time the base fragment calls this.
    */
   @Override
   protected void initViews(Bundle bundle) {
      this.setupViewPager();
   }

   /**
    * The indicator colour is applied only when promocode colours exist. The background and both
    * text colours come from the Android menu colours. Both text states get the same font colour,
    * so the selected tab is marked only by its indicator.
    */
   @Override
   public void onConfigLoaded(ConfigurationResponse config) {
      Intrinsics.checkNotNullParameter(config, "config");
      super.onConfigLoaded(config);
      ConfigurationResponse.CommonSettings settings = config.getCommonSettings();
      ConfigurationResponse.Colors colors;
      ConfigurationResponse.Promokod promokod;
      if(settings != null && (colors = settings.getColors()) != null) {
         promokod = colors.getPromokod();
      } else {
         promokod = null;
      }

      ConfigurationResponse.CommonSettings menuSettings = config.getCommonSettings();
      ConfigurationResponse.ColorsAndroid colorsAndroid;
      ConfigurationResponse.ColorsAndroid.Menu menu;
      if(menuSettings != null && (colorsAndroid = menuSettings.getColorsAndroid()) != null) {
         menu = colorsAndroid.getMenu();
      } else {
         menu = null;
      }

      if (promokod != null)
      ((TabLayout)this.findViewCached(ViewIds.tab_layout)).setSelectedTabIndicatorColor(Color.parseColor(promokod != null ? promokod.getTab() : null));
      ((TabLayout)this.findViewCached(ViewIds.tab_layout)).setBackgroundColor(Color.parseColor(menu != null ? menu.getBackgroundMenu() : null));
      ((TabLayout)this.findViewCached(ViewIds.tab_layout)).setTabTextColors(Color.parseColor(menu != null ? menu.getFontColorMenu() : null), Color.parseColor(menu != null ? menu.getFontColorMenu() : null));
   }

   /**
    * Clears the cache after the base teardown, so views from the destroyed hierarchy are not
    * handed out once a new view is created.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Static factory holder; its constructor is private.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Puts tab under the messaging service's action key. setupViewPager compares that key
       * against the promocodes and actions values, and a null tab selects nothing.
       */
      public final PromocodeAndActionsFragment create(String tab) {
         PromocodeAndActionsFragment f = new PromocodeAndActionsFragment();
         Bundle bundle = new Bundle();
         bundle.putString(SuperdostavkaMessagingService.Companion.getActionKey(), tab);
         f.setArguments(bundle);
         return f;
      }

   }
}
