/*
 * Builds CreatePostViewModel instances for Dagger from four stored providers. The constructor or
 * the static create method keeps the providers. Each get call then reads every provider once, in
 * parameter order, and hands the values to newInstance, which calls the view model constructor
 * directly. This factory caches nothing, so whether any dependency is shared depends only on the
 * providers passed in.
 */
package com.selteza.bitclout.features.createpost;

import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.MediaLinkUseCase;
import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<MediaLinkUseCase> videoLinkUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public CreatePostViewModel_Factory(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MediaLinkUseCase> videoLinkUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.videoLinkUseCaseProvider = videoLinkUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // Each call asks all four providers anew, so two get calls return two distinct view models,
    // since newInstance always uses new.
    return newInstance(postsUseCaseProvider.get(), userUseCaseProvider.get(), videoLinkUseCaseProvider.get(), analyticsWrapperProvider.get());
  }

  public static CreatePostViewModel_Factory create(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MediaLinkUseCase> videoLinkUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new CreatePostViewModel_Factory(postsUseCaseProvider, userUseCaseProvider, videoLinkUseCaseProvider, analyticsWrapperProvider);
  }

  public static CreatePostViewModel newInstance(PostsUseCase puc, UserUseCase uuc,
      MediaLinkUseCase mluc, AnalyticsWrapper analyticsWrapper) {
    return new CreatePostViewModel(puc, uuc, mluc, analyticsWrapper);
  }
}
