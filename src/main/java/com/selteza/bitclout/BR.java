package com.selteza.bitclout;

/**
 * Data binding output: binding variable ids. The values are the ones in the InnerBrLookup table of
 * DataBinderMapperImpl and the literal ids the binding classes pass to setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int avatarUrl = 2;

  public static final int coinHodler = 3;

  public static final int conversation = 4;

  public static final int creatorDetailsEntity = 5;

  public static final int entity = 6;

  public static final int isUnread = 7;

  public static final int message = 8;

  public static final int notificationBody = 9;

  public static final int post = 10;

  public static final int userName = 11;

  public static final int viewModel = 12;

  public static final int viewmodel = 13;
}
