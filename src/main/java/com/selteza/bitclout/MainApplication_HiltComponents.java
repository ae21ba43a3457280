/*
 * Declares the dependency-injection component tree that Dagger and Hilt build the app's object
 * graph from: one root SingletonC, with subcomponents for activity-retained state, activities,
 * ViewModels, fragments, views and services. Each child is attached through a small module that
 * names it in its subcomponents attribute and whose @Binds method exposes its nested Builder under
 * the matching Hilt builder type. Bindings installed in a parent are visible to every descendant.
 * The entry-point interfaces each component implements are how Hilt's component managers reach
 * those builders, and how the listed injectors perform member injection.
 */
package com.selteza.bitclout;

import com.selteza.bitclout.di.DatabaseModule;
import com.selteza.bitclout.di.NetworkModule;
import com.selteza.bitclout.di.StringProviderModule;
import com.selteza.bitclout.features.BitCloutActivityViewModel_HiltModules;
import com.selteza.bitclout.features.base.launch.LaunchActivity_GeneratedInjector;
import com.selteza.bitclout.features.createpost.CreatePostFragment_GeneratedInjector;
import com.selteza.bitclout.features.createpost.CreatePostViewModel_HiltModules;
import com.selteza.bitclout.features.diamonds.DiamondsDialogFragment_GeneratedInjector;
import com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel_HiltModules;
import com.selteza.bitclout.features.dms.DmsFragment_GeneratedInjector;
import com.selteza.bitclout.features.dms.DmsViewModel_HiltModules;
import com.selteza.bitclout.features.dms.chat.DMChatFragment_GeneratedInjector;
import com.selteza.bitclout.features.dms.chat.DMChatViewModel_HiltModules;
import com.selteza.bitclout.features.gallery.GalleryFragment_GeneratedInjector;
import com.selteza.bitclout.features.home.HomeFeedFragment_GeneratedInjector;
import com.selteza.bitclout.features.home.HomeFeedViewModel_HiltModules;
import com.selteza.bitclout.features.home.HomeViewPagerFragment_GeneratedInjector;
import com.selteza.bitclout.features.home.HomeViewPagerViewModel_HiltModules;
import com.selteza.bitclout.features.login.LoginFragment_GeneratedInjector;
import com.selteza.bitclout.features.login.LoginViewModel_HiltModules;
import com.selteza.bitclout.features.notifications.NotificationsFragment_GeneratedInjector;
import com.selteza.bitclout.features.notifications.NotificationsViewModel_HiltModules;
import com.selteza.bitclout.features.post.ViewPostFragment_GeneratedInjector;
import com.selteza.bitclout.features.post.ViewPostViewModel_HiltModules;
import com.selteza.bitclout.features.profile.ProfileCreatorCoinFragment_GeneratedInjector;
import com.selteza.bitclout.features.profile.ProfileCreatorCoinViewModel_HiltModules;
import com.selteza.bitclout.features.profile.ProfileFragment_GeneratedInjector;
import com.selteza.bitclout.features.profile.ProfilePostsFragment_GeneratedInjector;
import com.selteza.bitclout.features.profile.ProfilePostsViewModel_HiltModules;
import com.selteza.bitclout.features.profile.ProfileViewModel_HiltModules;
import com.selteza.bitclout.features.search.PostSearchResultsFragment_GeneratedInjector;
import com.selteza.bitclout.features.search.PostSearchResultsViewModel_HiltModules;
import com.selteza.bitclout.features.search.SearchFragment_GeneratedInjector;
import com.selteza.bitclout.features.search.SearchViewModel_HiltModules;
import com.selteza.bitclout.features.wallet.WalletFragment_GeneratedInjector;
import com.selteza.bitclout.features.wallet.WalletViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a container for the nested components and builder modules; the nesting is what
 * lets each module refer to its component's Builder.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private so the holder cannot be instantiated; every member is a static nested type.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Deepest level of the tree: FragmentC installs ViewWithFragmentCBuilderModule, making this its
   * child. It installs no modules of its own, so it sees only bindings inherited from the
   * fragment, activity, retained and singleton levels.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC. Each *_GeneratedInjector interface it
   * implements supplies the member-injection method for one fragment, so a newly injected fragment
   * must be added to this list. It also exposes the view-with-fragment builder through
   * ViewComponentManager's entry point, backed by the builder module named in modules.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CreatePostFragment_GeneratedInjector,
          DiamondsDialogFragment_GeneratedInjector, DmsFragment_GeneratedInjector,
          DMChatFragment_GeneratedInjector, GalleryFragment_GeneratedInjector,
          HomeFeedFragment_GeneratedInjector, HomeViewPagerFragment_GeneratedInjector,
          LoginFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector,
          ViewPostFragment_GeneratedInjector, ProfileCreatorCoinFragment_GeneratedInjector,
          ProfileFragment_GeneratedInjector, ProfilePostsFragment_GeneratedInjector,
          PostSearchResultsFragment_GeneratedInjector, SearchFragment_GeneratedInjector,
          WalletFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this to FragmentComponentBuilder, and ActivityC installs that
     * module.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Plain view component, attached to ActivityC through ViewCBuilderModule. Unlike
   * ViewWithFragmentC, it has no fragment level above it, so fragment-level bindings are not
   * visible here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel component, a child of ActivityRetainedC through ViewModelCBuilderModule. ViewModels
   * can therefore draw on retained and singleton bindings, but not on activity or fragment ones,
   * since ActivityC is a sibling. Every ViewModel whose BindsModule is listed here also has its
   * KeyModule in ActivityRetainedC, and a new ViewModel needs both entries. StringProviderModule
   * appears only here, so its bindings are reachable only while building ViewModels.
   */
  @Subcomponent(
      modules = {
          BitCloutActivityViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          DMChatViewModel_HiltModules.BindsModule.class,
          DiamondsDialogViewModel_HiltModules.BindsModule.class,
          DmsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFeedViewModel_HiltModules.BindsModule.class,
          HomeViewPagerViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PostSearchResultsViewModel_HiltModules.BindsModule.class,
          ProfileCreatorCoinViewModel_HiltModules.BindsModule.class,
          ProfilePostsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          StringProviderModule.class,
          ViewPostViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
          HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component, a child of ActivityRetainedC through ActivityCBuilderModule. It injects
   * the two activities named by its injector interfaces and provides the default activity
   * ViewModel factories. It parents both FragmentC and ViewC through the two builder modules it
   * installs, and hands out their builders via the FragmentComponentManager and
   * ViewComponentManager entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BitCloutActivity_GeneratedInjector,
          LaunchActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BitCloutActivityViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          DMChatViewModel_HiltModules.KeyModule.class,
          DiamondsDialogViewModel_HiltModules.KeyModule.class,
          DmsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeFeedViewModel_HiltModules.KeyModule.class,
          HomeViewPagerViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PostSearchResultsViewModel_HiltModules.KeyModule.class,
          ProfileCreatorCoinViewModel_HiltModules.KeyModule.class,
          ProfilePostsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ViewPostViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which only
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of SingletonC through ServiceCBuilderModule. It installs no
   * modules, so services see only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          ServiceComponentManager.ServiceComponentBuilderEntryPoint,
          SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing ViewWithFragmentC under subcomponents makes its Builder injectable in whichever
   * component installs this module. Here that is FragmentC, which is what makes ViewWithFragmentC
   * its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Needs no body: Dagger answers requests for ViewWithFragmentComponentBuilder with the nested
     * Builder bound here.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of the activity level.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps Hilt's generic fragment builder type onto FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC hangs directly off the activity level.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets requests for ViewComponentBuilder resolve to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so ViewModelC does not depend on any single
   * activity's graph.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component is created beneath the retained
   * one.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs the activity-builder entry point implemented by ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, attaching the retained level directly to the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the retained-builder entry point implemented by SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC has no activity level above it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs the service-builder entry point implemented by SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
