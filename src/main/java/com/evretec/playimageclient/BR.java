/*
 * Holds the integer ids that data binding uses to name bindable variables; each constant must keep
 * the value the binder mapper's lookup gives that name.
 */
package com.evretec.playimageclient;

/**
 * Ids of the bindable variables, matching DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 stands for every property at once; data binding uses it when a whole object reports a
   * change.
   */
  public static final int _all = 0;

  /**
   * The other ids run from 1 to 31 in alphabetical order of name, so adding a variable in order
   * means renumbering the ones after it, both here and in the lookup.
   */
  public static final int address = 1;

  public static final int canPlay = 2;

  public static final int device = 3;

  public static final int hasDeviceConnected = 4;

  public static final int hasLoggedIn = 5;

  public static final int isAlipaySelected = 6;

  public static final int isBlueToothOn = 7;

  public static final int isChecking = 8;

  public static final int isConnected = 9;

  public static final int isConnecting = 10;

  public static final int isDownloading = 11;

  public static final int isEdit = 12;

  public static final int isEndGameCuttingDown = 13;

  public static final int isGameClose = 14;

  public static final int isGameEnd = 15;

  public static final int isGirlSelected = 16;

  public static final int isInstalling = 17;

  public static final int isOffLineMode = 18;

  public static final int isOffLineModeOpen = 19;

  public static final int isPinkSelected = 20;

  public static final int isPlaying = 21;

  public static final int isPrivacySelected = 22;

  public static final int isScreenShot = 23;

  public static final int isSearching = 24;

  public static final int isTesting = 25;

  public static final int isWarning = 26;

  public static final int isWechatSelected = 27;

  public static final int itemBuyProduct = 28;

  public static final int needShowPrivacyWarn = 29;

  public static final int pack = 30;

  public static final int product = 31;
}
