/*
 * Builds UserUseCase objects from nine dependencies: a BitcloutService, a PreferencesWrapper, a
 * TransactionSignerWrapper, and six data access objects for users, logins, notifications,
 * conversations, decrypted messages and posts. The DMS, notifications and posts factories take one
 * AppDatabase provider, but this one receives each DAO through its own provider. The constructor
 * and create store every provider; get resolves all nine and passes them to newInstance, which
 * calls the UserUseCase constructor. Adding or removing a dependency means changing the fields,
 * the constructor, create, get and newInstance together.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.local.dao.ConversationDao;
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao;
import com.selteza.bitclout.data.local.dao.LoginDao;
import com.selteza.bitclout.data.local.dao.NotificationDao;
import com.selteza.bitclout.data.local.dao.PostDao;
import com.selteza.bitclout.data.local.dao.UserDao;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  /**
   * Fields and parameters follow a fixed order: service, preferences, signer, then the DAOs for
   * users, logins, notifications, conversations, decrypted messages and posts. Every method below
   * repeats that order.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginDao> loginDaoProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  private final Provider<DecryptedMessageDao> decryptedMessageDaoProvider;

  private final Provider<PostDao> postDaoProvider;

  public UserUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginDao> loginDaoProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<DecryptedMessageDao> decryptedMessageDaoProvider,
      Provider<PostDao> postDaoProvider) {
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.transactionSignerWrapperProvider = transactionSignerWrapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.loginDaoProvider = loginDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.decryptedMessageDaoProvider = decryptedMessageDaoProvider;
    this.postDaoProvider = postDaoProvider;
  }

  @Override
  public UserUseCase get() {
    // Each call resolves all nine providers left to right and builds a new UserUseCase. The DAOs
    // obtained this way are shared or fresh only as their providers decide, and a provider that
    // throws stops construction.
    return newInstance(bitcloutServiceProvider.get(), preferencesWrapperProvider.get(), transactionSignerWrapperProvider.get(), userDaoProvider.get(), loginDaoProvider.get(), notificationDaoProvider.get(), conversationDaoProvider.get(), decryptedMessageDaoProvider.get(), postDaoProvider.get());
  }

  public static UserUseCase_Factory create(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginDao> loginDaoProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<DecryptedMessageDao> decryptedMessageDaoProvider,
      Provider<PostDao> postDaoProvider) {
    return new UserUseCase_Factory(bitcloutServiceProvider, preferencesWrapperProvider, transactionSignerWrapperProvider, userDaoProvider, loginDaoProvider, notificationDaoProvider, conversationDaoProvider, decryptedMessageDaoProvider, postDaoProvider);
  }

  public static UserUseCase newInstance(BitcloutService bitcloutService,
      PreferencesWrapper preferencesWrapper, TransactionSignerWrapper transactionSignerWrapper,
      UserDao userDao, LoginDao loginDao, NotificationDao notificationDao,
      ConversationDao conversationDao, DecryptedMessageDao decryptedMessageDao, PostDao postDao) {
    // Each of the nine parameter types is distinct, so an argument in the wrong position fails to
    // compile instead of silently passing the wrong DAO.
    return new UserUseCase(bitcloutService, preferencesWrapper, transactionSignerWrapper, userDao, loginDao, notificationDao, conversationDao, decryptedMessageDao, postDao);
  }
}
