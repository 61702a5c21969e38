/*
 * Shows the list of promotional actions. initViews gives the RecyclerView a vertical
 * LinearLayoutManager and the injected adapter, then asks the presenter to load. The presenter
 * answers through showActions, which replaces the adapter's list. onConfigLoaded tints the root
 * background and passes the colour set to the adapter. The adapter and presenter must be set
 * through ActionsFragmentInjector before initViews runs, or UninitializedPropertyAccessException
 * is thrown.
 */
package com.talvonix.base.ui.promocode.actions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvonix.base.LayoutIds;
import com.talvonix.base.ViewIds;
import com.talvonix.base.data.model.remote.response.Action;
import com.talvonix.base.data.model.remote.response.ConfigurationResponse;
import com.talvonix.base.ui.base.view.BaseFragment;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ActionsFragment extends BaseFragment implements ActionsView {
   public static final ActionsFragment.Companion companion = new ActionsFragment.Companion();
   public ActionsAdapter adapter;
   @InjectPresenter
   public ActionsPresenter presenter;

   @ProvidePresenter
   public ActionsPresenter providePresenter() {
      return presenter;
   }
   /**
    * Maps a view id to its found View; created on demand and emptied in onDestroyView.
    */
   private HashMap viewCache;

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached View or finds it in the root. Before the fragment has a view it returns
    * null without caching.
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

   @Override
   public int getLayoutResId() {
      return LayoutIds.fragment_actions;
   }

   /**
    * The layout manager and adapter are attached before the load starts, so the list has a place
    * to show results. An unset adapter throws before the presenter is checked.
    */
   @Override
   protected void initViews(Bundle bundle) {
      ((RecyclerView)this.findViewCached(ViewIds.recycle_actions)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
      RecyclerView recycler = (RecyclerView)this.findViewCached(ViewIds.recycle_actions);
      Intrinsics.checkNotNullExpressionValue(recycler, "recycle_actions");
      ActionsAdapter actionsAdapter = this.adapter;
      if(actionsAdapter != null) {
         recycler.setAdapter(actionsAdapter);
         ActionsPresenter actionsPresenter = this.presenter;
         if(actionsPresenter != null) {
            actionsPresenter.loadActions();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }

   @Override
   public void onConfigLoaded(ConfigurationResponse config) {
      Intrinsics.checkNotNullParameter(config, "config");
      super.onConfigLoaded(config);
      ConfigurationResponse.CommonSettings settings = config.getCommonSettings();
      ConfigurationResponse.Colors colors = null;
      ConfigurationResponse.Colors settingsColors;
      ConfigurationResponse.Promokod promokod;
      if(settings != null && (settingsColors = settings.getColors()) != null) {
         promokod = settingsColors.getPromokod();
      } else {
         promokod = null;
      }

      // The root background is tinted only when promocode colours are present.
      if (promokod != null)
      ((LinearLayout)this.findViewCached(ViewIds.root_layout)).setBackgroundColor(Color.parseColor(promokod != null ? promokod.getBackground() : null));
      // The adapter receives the whole Colors object, or null when common settings are missing.
      // Rows already shown keep their old colours until rebound.
      ActionsAdapter actionsAdapter = this.adapter;
      if(actionsAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      } else {
         ConfigurationResponse.CommonSettings adapterSettings = config.getCommonSettings();
         actionsAdapter.setColors(adapterSettings != null ? adapterSettings.getColors() : colors);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * The adapter gets a new mutable copy of the list, so its changes never reach the presenter's
    * list. A null list is passed on as null.
    */
   @Override
   public void showActions(List<Action> actions) {
      BaseQuickAdapter actionsAdapter = this.adapter;
      List mutableActions = null;
      if(actionsAdapter != null) {
         if(actions != null) {
            mutableActions = CollectionsKt.toMutableList(actions);
         }

         actionsAdapter.setList(mutableActions);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The fragment needs no arguments; its content comes from the presenter.
       */
      public final ActionsFragment create() {
         return new ActionsFragment();
      }

   }
}
