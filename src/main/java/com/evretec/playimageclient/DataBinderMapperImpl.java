/*
 * Translates between three things for the app's 49 bound layouts: the R.layout resource ID, the
 * string tag on an inflated root view, and the binding class that wraps that view. getDataBinder
 * turns a resource ID into a small private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the expected text, and only then builds the matching binding.
 * getLayoutId goes the other way, from tag text back to a resource ID, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves a numeric bindable-property ID to its name
 * through InnerBrLookup. All three tables are static and filled in static initialisers, so adding
 * a layout means updating its constant, both lookup tables and the switch case together.
 */
package com.evretec.playimageclient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.databinding.ActivityAboutUsBindingImpl;
import com.evretec.playimageclient.databinding.ActivityAddressBindingImpl;
import com.evretec.playimageclient.databinding.ActivityAddressListBindingImpl;
import com.evretec.playimageclient.databinding.ActivityAppSettingBindingImpl;
import com.evretec.playimageclient.databinding.ActivityCustomerServiceBindingImpl;
import com.evretec.playimageclient.databinding.ActivityDevices1BindingImpl;
import com.evretec.playimageclient.databinding.ActivityDevicesBindingImpl;
import com.evretec.playimageclient.databinding.ActivityFreePuzzleBindingImpl;
import com.evretec.playimageclient.databinding.ActivityLessonPageBindingImpl;
import com.evretec.playimageclient.databinding.ActivityMainBindingImpl;
import com.evretec.playimageclient.databinding.ActivityMoreDetailBindingImpl;
import com.evretec.playimageclient.databinding.ActivityOrderDetailBindingImpl;
import com.evretec.playimageclient.databinding.ActivityOrderListBindingImpl;
import com.evretec.playimageclient.databinding.ActivityPackageDetailBindingImpl;
import com.evretec.playimageclient.databinding.ActivityPayBindingImpl;
import com.evretec.playimageclient.databinding.ActivityPlayUnitBindingImpl;
import com.evretec.playimageclient.databinding.ActivityPrivacyBindingImpl;
import com.evretec.playimageclient.databinding.ActivityReportBindingImpl;
import com.evretec.playimageclient.databinding.ActivitySettingBindingImpl;
import com.evretec.playimageclient.databinding.ActivitySoftwareUpdateBindingImpl;
import com.evretec.playimageclient.databinding.FragmentLevel1BindingImpl;
import com.evretec.playimageclient.databinding.FragmentMineBindingImpl;
import com.evretec.playimageclient.databinding.FragmentPuzzleBindingImpl;
import com.evretec.playimageclient.databinding.FragmentShopBindingImpl;
import com.evretec.playimageclient.databinding.ItemAddressListBindingImpl;
import com.evretec.playimageclient.databinding.ItemFragmentDevices2BindingImpl;
import com.evretec.playimageclient.databinding.ItemFragmentDevicesBindingImpl;
import com.evretec.playimageclient.databinding.ItemMainLessonsListBindingImpl;
import com.evretec.playimageclient.databinding.ItemOrderListBindingImpl;
import com.evretec.playimageclient.databinding.ItemPackageListBindingImpl;
import com.evretec.playimageclient.databinding.ItemProductImagesListBindingImpl;
import com.evretec.playimageclient.databinding.ItemTitleLessonBindingImpl;
import com.evretec.playimageclient.databinding.ItemWordCardBindingImpl;
import com.evretec.playimageclient.databinding.ItemWordCardBindingSw600dpImpl;
import com.evretec.playimageclient.databinding.LayoutCheckParentBindingImpl;
import com.evretec.playimageclient.databinding.LayoutChooseAppModeBindingImpl;
import com.evretec.playimageclient.databinding.LayoutDownloadApkBindingImpl;
import com.evretec.playimageclient.databinding.LayoutGamepadLargeBindingImpl;
import com.evretec.playimageclient.databinding.LayoutGamepadSmallBindingImpl;
import com.evretec.playimageclient.databinding.LayoutGoToShopBindingImpl;
import com.evretec.playimageclient.databinding.LayoutLoginBindingImpl;
import com.evretec.playimageclient.databinding.LayoutLogoutBindingImpl;
import com.evretec.playimageclient.databinding.LayoutOpenGpsBindingImpl;
import com.evretec.playimageclient.databinding.LayoutPowerIsConnectedBindingImpl;
import com.evretec.playimageclient.databinding.LayoutPrivacyBindingImpl;
import com.evretec.playimageclient.databinding.LayoutRecordBindingImpl;
import com.evretec.playimageclient.databinding.LayoutTakeABreakBindingImpl;
import com.evretec.playimageclient.databinding.LayoutUpdateSoftwareBindingImpl;
import com.evretec.playimageclient.databinding.LayoutWordBindingImpl;
import com.evretec.playimageclient.databinding.MyToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same. Each layout has one private index, and every method below keys off the index,
 * the resource ID or the view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as an unknown layout. A layout given index 0 could never reach
   * its switch case. The values must also stay distinct, because two constants with the same value
   * would be rejected as duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAPPSETTING = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 5;

  /**
   * activity_devices and activity_devices1 are separate layouts with separate indices and separate
   * binding classes. The trailing 1 is part of the resource name and is not a screen-size variant
   * like the sw600dp tag further down.
   */
  private static final int LAYOUT_ACTIVITYDEVICES = 6;

  private static final int LAYOUT_ACTIVITYDEVICES1 = 7;

  private static final int LAYOUT_ACTIVITYFREEPUZZLE = 8;

  private static final int LAYOUT_ACTIVITYLESSONPAGE = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMOREDETAIL = 11;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYORDERLIST = 13;

  private static final int LAYOUT_ACTIVITYPACKAGEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYPAY = 15;

  private static final int LAYOUT_ACTIVITYPLAYUNIT = 16;

  private static final int LAYOUT_ACTIVITYPRIVACY = 17;

  private static final int LAYOUT_ACTIVITYREPORT = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSOFTWAREUPDATE = 20;

  private static final int LAYOUT_FRAGMENTLEVEL1 = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTPUZZLE = 23;

  private static final int LAYOUT_FRAGMENTSHOP = 24;

  private static final int LAYOUT_ITEMADDRESSLIST = 25;

  private static final int LAYOUT_ITEMFRAGMENTDEVICES = 26;

  private static final int LAYOUT_ITEMFRAGMENTDEVICES2 = 27;

  private static final int LAYOUT_ITEMMAINLESSONSLIST = 28;

  private static final int LAYOUT_ITEMORDERLIST = 29;

  private static final int LAYOUT_ITEMPACKAGELIST = 30;

  private static final int LAYOUT_ITEMPRODUCTIMAGESLIST = 31;

  private static final int LAYOUT_ITEMTITLELESSON = 32;

  /**
   * One index covers item_word_card even though that layout has two variants. The variant is told
   * apart later by the view tag, not by this index.
   */
  private static final int LAYOUT_ITEMWORDCARD = 33;

  private static final int LAYOUT_LAYOUTCHECKPARENT = 34;

  private static final int LAYOUT_LAYOUTCHOOSEAPPMODE = 35;

  private static final int LAYOUT_LAYOUTDOWNLOADAPK = 36;

  private static final int LAYOUT_LAYOUTGAMEPADLARGE = 37;

  private static final int LAYOUT_LAYOUTGAMEPADSMALL = 38;

  private static final int LAYOUT_LAYOUTGOTOSHOP = 39;

  private static final int LAYOUT_LAYOUTLOGIN = 40;

  private static final int LAYOUT_LAYOUTLOGOUT = 41;

  private static final int LAYOUT_LAYOUTOPENGPS = 42;

  private static final int LAYOUT_LAYOUTPOWERISCONNECTED = 43;

  private static final int LAYOUT_LAYOUTPRIVACY = 44;

  private static final int LAYOUT_LAYOUTRECORD = 45;

  private static final int LAYOUT_LAYOUTTAKEABREAK = 46;

  private static final int LAYOUT_LAYOUTUPDATESOFTWARE = 47;

  private static final int LAYOUT_LAYOUTWORD = 48;

  /**
   * 49 is the highest index and also the number of layouts, which is the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_MYTOOLBAR = 49;

  /**
   * Keyed by R.layout resource ID, with the private index above as the value. The constructor
   * argument is only an initial capacity, and the array still grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs a resource ID with its index. The static block runs when the class is
    // initialised, so the table is complete before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_devices1, LAYOUT_ACTIVITYDEVICES1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_free_puzzle, LAYOUT_ACTIVITYFREEPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_lesson_page, LAYOUT_ACTIVITYLESSONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_more_detail, LAYOUT_ACTIVITYMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_package_detail, LAYOUT_ACTIVITYPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_play_unit, LAYOUT_ACTIVITYPLAYUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.activity_software_update, LAYOUT_ACTIVITYSOFTWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.fragment_level1, LAYOUT_FRAGMENTLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.fragment_puzzle, LAYOUT_FRAGMENTPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_fragment_devices, LAYOUT_ITEMFRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_fragment_devices2, LAYOUT_ITEMFRAGMENTDEVICES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_main_lessons_list, LAYOUT_ITEMMAINLESSONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_package_list, LAYOUT_ITEMPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_product_images_list, LAYOUT_ITEMPRODUCTIMAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_title_lesson, LAYOUT_ITEMTITLELESSON);
    // item_word_card is put only once here, although two tags exist for it. Both variants share
    // this one resource ID, so one entry is enough to route either variant to case 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.item_word_card, LAYOUT_ITEMWORDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_check_parent, LAYOUT_LAYOUTCHECKPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_choose_app_mode, LAYOUT_LAYOUTCHOOSEAPPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_download_apk, LAYOUT_LAYOUTDOWNLOADAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_gamepad_large, LAYOUT_LAYOUTGAMEPADLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_gamepad_small, LAYOUT_LAYOUTGAMEPADSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_go_to_shop, LAYOUT_LAYOUTGOTOSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_logout, LAYOUT_LAYOUTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_open_gps, LAYOUT_LAYOUTOPENGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_power_is_connected, LAYOUT_LAYOUTPOWERISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_privacy, LAYOUT_LAYOUTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_record, LAYOUT_LAYOUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_take_a_break, LAYOUT_LAYOUTTAKEABREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_update_software, LAYOUT_LAYOUTUPDATESOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.layout_word, LAYOUT_LAYOUTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evretec.playimageclient.R.layout.my_toolbar, LAYOUT_MYTOOLBAR);
  }

  /**
   * Returns a new one-element list on every call, so the caller gets its own list rather than
   * shared state. The single entry is the mapper class from
   * androidx.databinding.library.baseAdapters. That class has the same simple name as this one, so
   * it can only be named here by its fully qualified name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for one inflated root view. Example: R.layout.activity_pay looks up index
   * 15 and reaches LAYOUT_ACTIVITYPAY, which returns an ActivityPayBindingImpl only if the tag is
   * exactly "layout/activity_pay_0". Any other tag throws IllegalArgumentException naming the
   * layout and the tag received. A resource ID that is not in the table returns null without the
   * view ever being read.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an ID that was never put, and the next line tests for that
    // value as the not-found signal.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Indices run from 1 to 49, so every ID in the table passes this test. An unknown ID gives 0,
    // skips the whole block and never touches the view or its tag.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag is reported the same way for
      // every layout before any per-layout text check. A null tag raises a plain RuntimeException,
      // while a tag that is present but wrong raises IllegalArgumentException in the matching
      // case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String, or a String
      // with different text, never matches and falls through to that case's throw. Every case
      // either returns or throws, so no case falls into the next one or reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          // The message carries both the layout name and the tag received, which shows at once
          // which inflated file was paired with which resource ID.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSETTING: {
          if ("layout/activity_app_setting_0".equals(tag)) {
            return new ActivityAppSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICES: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        // Index 7 belongs to activity_devices1. It checks its own tag text and builds
        // ActivityDevices1BindingImpl, never the binding used by index 6.
        case  LAYOUT_ACTIVITYDEVICES1: {
          if ("layout/activity_devices1_0".equals(tag)) {
            return new ActivityDevices1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEPUZZLE: {
          if ("layout/activity_free_puzzle_0".equals(tag)) {
            return new ActivityFreePuzzleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSONPAGE: {
          if ("layout/activity_lesson_page_0".equals(tag)) {
            return new ActivityLessonPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDETAIL: {
          if ("layout/activity_more_detail_0".equals(tag)) {
            return new ActivityMoreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEDETAIL: {
          if ("layout/activity_package_detail_0".equals(tag)) {
            return new ActivityPackageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYUNIT: {
          if ("layout/activity_play_unit_0".equals(tag)) {
            return new ActivityPlayUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOFTWAREUPDATE: {
          if ("layout/activity_software_update_0".equals(tag)) {
            return new ActivitySoftwareUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_software_update is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same tag check as activity layouts. This method looks
        // only at the resource ID and the tag, not at what kind of screen inflated the view.
        case  LAYOUT_FRAGMENTLEVEL1: {
          if ("layout/fragment_level1_0".equals(tag)) {
            return new FragmentLevel1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLE: {
          if ("layout/fragment_puzzle_0".equals(tag)) {
            return new FragmentPuzzleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // List item layouts are handled the same way. Each item root view passed in must carry its
        // own tag, and the check runs again on every call.
        case  LAYOUT_ITEMADDRESSLIST: {
          if ("layout/item_address_list_0".equals(tag)) {
            return new ItemAddressListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTDEVICES: {
          if ("layout/item_fragment_devices_0".equals(tag)) {
            return new ItemFragmentDevicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTDEVICES2: {
          if ("layout/item_fragment_devices2_0".equals(tag)) {
            return new ItemFragmentDevices2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_devices2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLESSONSLIST: {
          if ("layout/item_main_lessons_list_0".equals(tag)) {
            return new ItemMainLessonsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_lessons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGELIST: {
          if ("layout/item_package_list_0".equals(tag)) {
            return new ItemPackageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTIMAGESLIST: {
          if ("layout/item_product_images_list_0".equals(tag)) {
            return new ItemProductImagesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_images_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLELESSON: {
          if ("layout/item_title_lesson_0".equals(tag)) {
            return new ItemTitleLessonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_title_lesson is invalid. Received: " + tag);
        }
        // This is the only case that accepts two tags. "layout/item_word_card_0" builds
        // ItemWordCardBindingImpl and "layout-sw600dp/item_word_card_0" builds
        // ItemWordCardBindingSw600dpImpl. Both share index 33 and one resource ID, so the folder
        // name inside the tag text is what decides the class.
        case  LAYOUT_ITEMWORDCARD: {
          if ("layout/item_word_card_0".equals(tag)) {
            return new ItemWordCardBindingImpl(bindingComponent, view);
          }
          // This is checked after the default tag. The two strings differ, so the order of the two
          // checks does not change which class comes back.
          if ("layout-sw600dp/item_word_card_0".equals(tag)) {
            return new ItemWordCardBindingSw600dpImpl(bindingComponent, view);
          }
          // Reached when the tag matches neither variant. The message names only item_word_card
          // and does not say which variant was expected.
          throw new IllegalArgumentException("The tag for item_word_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKPARENT: {
          if ("layout/layout_check_parent_0".equals(tag)) {
            return new LayoutCheckParentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_check_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEAPPMODE: {
          if ("layout/layout_choose_app_mode_0".equals(tag)) {
            return new LayoutChooseAppModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_app_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADAPK: {
          if ("layout/layout_download_apk_0".equals(tag)) {
            return new LayoutDownloadApkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEPADLARGE: {
          if ("layout/layout_gamepad_large_0".equals(tag)) {
            return new LayoutGamepadLargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gamepad_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEPADSMALL: {
          if ("layout/layout_gamepad_small_0".equals(tag)) {
            return new LayoutGamepadSmallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gamepad_small is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOTOSHOP: {
          if ("layout/layout_go_to_shop_0".equals(tag)) {
            return new LayoutGoToShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_go_to_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGIN: {
          if ("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGOUT: {
          if ("layout/layout_logout_0".equals(tag)) {
            return new LayoutLogoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPENGPS: {
          if ("layout/layout_open_gps_0".equals(tag)) {
            return new LayoutOpenGpsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_open_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOWERISCONNECTED: {
          if ("layout/layout_power_is_connected_0".equals(tag)) {
            return new LayoutPowerIsConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_power_is_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACY: {
          if ("layout/layout_privacy_0".equals(tag)) {
            return new LayoutPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORD: {
          if ("layout/layout_record_0".equals(tag)) {
            return new LayoutRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAKEABREAK: {
          if ("layout/layout_take_a_break_0".equals(tag)) {
            return new LayoutTakeABreakBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_take_a_break is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATESOFTWARE: {
          if ("layout/layout_update_software_0".equals(tag)) {
            return new LayoutUpdateSoftwareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_software is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORD: {
          if ("layout/layout_word_0".equals(tag)) {
            return new LayoutWordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_word is invalid. Received: " + tag);
        }
        // This is the last index. Its tag check follows the same pattern as every other layout
        // with one variant.
        case  LAYOUT_MYTOOLBAR: {
          if ("layout/my_toolbar_0".equals(tag)) {
            return new MyToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above returns or throws. Null means this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout whose roots arrive as several views. The tag is read only from the first
   * view. Null or empty input returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same not-found rule as the single-view overload: 0 means the resource ID is unknown, and
    // null is returned without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. The other entries in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout from the table is listed in this switch. A known layout whose first view has a
      // tag therefore passes on to the null below, and only a missing tag changes the result, by
      // throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns a root view's tag text into its
   * R.layout ID. Both item_word_card tags map to the same ID, so the result does not show which
   * variant was inflated. A null or unknown tag gives 0, which is never a valid Android resource
   * ID.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early makes the null case explicit and skips the map lookup altogether.
    if (tag == null) {
      return 0;
    }
    // The lookup uses exact string equality, so case, the folder prefix and the "_0" suffix must
    // all match. For example, "layout/activity_main_0" finds R.layout.activity_main, but
    // "layout/activity_main" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Mapping it to 0 here keeps the int return from being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property ID into its name; for example, 21 gives "isPlaying" and 0 gives
   * "_all". IDs outside 0 to 31 are absent, SparseArray.get returns null for them, and that null
   * is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table from bindable-property ID to property name, filled when the class is first
   * initialised. The IDs run densely from 0 to 31, and the names are in ascending ASCII order,
   * which is why "_all" comes before every lowercase name.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 32 equals the number of entries put below, IDs 0 through 31.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Index 0 holds "_all" rather than a field name. The named properties occupy IDs 1 to 31.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "canPlay");
      sKeys.put(3, "device");
      sKeys.put(4, "hasDeviceConnected");
      sKeys.put(5, "hasLoggedIn");
      sKeys.put(6, "isAlipaySelected");
      sKeys.put(7, "isBlueToothOn");
      sKeys.put(8, "isChecking");
      sKeys.put(9, "isConnected");
      sKeys.put(10, "isConnecting");
      sKeys.put(11, "isDownloading");
      sKeys.put(12, "isEdit");
      sKeys.put(13, "isEndGameCuttingDown");
      sKeys.put(14, "isGameClose");
      sKeys.put(15, "isGameEnd");
      sKeys.put(16, "isGirlSelected");
      sKeys.put(17, "isInstalling");
      sKeys.put(18, "isOffLineMode");
      sKeys.put(19, "isOffLineModeOpen");
      sKeys.put(20, "isPinkSelected");
      sKeys.put(21, "isPlaying");
      sKeys.put(22, "isPrivacySelected");
      sKeys.put(23, "isScreenShot");
      sKeys.put(24, "isSearching");
      sKeys.put(25, "isTesting");
      sKeys.put(26, "isWarning");
      sKeys.put(27, "isWechatSelected");
      sKeys.put(28, "itemBuyProduct");
      sKeys.put(29, "needShowPrivacyWarn");
      sKeys.put(30, "pack");
      sKeys.put(31, "product");
    }

    /**
     * The private constructor blocks instances from outside; the class exists only to hold its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from root-view tag text to R.layout resource ID, the inverse of the tags that
   * getDataBinder accepts. It has 50 keys for 49 layouts because item_word_card has both a default
   * tag and an sw600dp tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial capacity, and HashMap grows as needed regardless
     * of it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      sKeys.put("layout/activity_about_us_0", com.evretec.playimageclient.R.layout.activity_about_us);
      sKeys.put("layout/activity_address_0", com.evretec.playimageclient.R.layout.activity_address);
      sKeys.put("layout/activity_address_list_0", com.evretec.playimageclient.R.layout.activity_address_list);
      sKeys.put("layout/activity_app_setting_0", com.evretec.playimageclient.R.layout.activity_app_setting);
      sKeys.put("layout/activity_customer_service_0", com.evretec.playimageclient.R.layout.activity_customer_service);
      sKeys.put("layout/activity_devices_0", com.evretec.playimageclient.R.layout.activity_devices);
      sKeys.put("layout/activity_devices1_0", com.evretec.playimageclient.R.layout.activity_devices1);
      sKeys.put("layout/activity_free_puzzle_0", com.evretec.playimageclient.R.layout.activity_free_puzzle);
      sKeys.put("layout/activity_lesson_page_0", com.evretec.playimageclient.R.layout.activity_lesson_page);
      sKeys.put("layout/activity_main_0", com.evretec.playimageclient.R.layout.activity_main);
      sKeys.put("layout/activity_more_detail_0", com.evretec.playimageclient.R.layout.activity_more_detail);
      sKeys.put("layout/activity_order_detail_0", com.evretec.playimageclient.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.evretec.playimageclient.R.layout.activity_order_list);
      sKeys.put("layout/activity_package_detail_0", com.evretec.playimageclient.R.layout.activity_package_detail);
      sKeys.put("layout/activity_pay_0", com.evretec.playimageclient.R.layout.activity_pay);
      sKeys.put("layout/activity_play_unit_0", com.evretec.playimageclient.R.layout.activity_play_unit);
      sKeys.put("layout/activity_privacy_0", com.evretec.playimageclient.R.layout.activity_privacy);
      sKeys.put("layout/activity_report_0", com.evretec.playimageclient.R.layout.activity_report);
      sKeys.put("layout/activity_setting_0", com.evretec.playimageclient.R.layout.activity_setting);
      sKeys.put("layout/activity_software_update_0", com.evretec.playimageclient.R.layout.activity_software_update);
      sKeys.put("layout/fragment_level1_0", com.evretec.playimageclient.R.layout.fragment_level1);
      sKeys.put("layout/fragment_mine_0", com.evretec.playimageclient.R.layout.fragment_mine);
      sKeys.put("layout/fragment_puzzle_0", com.evretec.playimageclient.R.layout.fragment_puzzle);
      sKeys.put("layout/fragment_shop_0", com.evretec.playimageclient.R.layout.fragment_shop);
      sKeys.put("layout/item_address_list_0", com.evretec.playimageclient.R.layout.item_address_list);
      sKeys.put("layout/item_fragment_devices_0", com.evretec.playimageclient.R.layout.item_fragment_devices);
      sKeys.put("layout/item_fragment_devices2_0", com.evretec.playimageclient.R.layout.item_fragment_devices2);
      sKeys.put("layout/item_main_lessons_list_0", com.evretec.playimageclient.R.layout.item_main_lessons_list);
      sKeys.put("layout/item_order_list_0", com.evretec.playimageclient.R.layout.item_order_list);
      sKeys.put("layout/item_package_list_0", com.evretec.playimageclient.R.layout.item_package_list);
      sKeys.put("layout/item_product_images_list_0", com.evretec.playimageclient.R.layout.item_product_images_list);
      sKeys.put("layout/item_title_lesson_0", com.evretec.playimageclient.R.layout.item_title_lesson);
      sKeys.put("layout/item_word_card_0", com.evretec.playimageclient.R.layout.item_word_card);
      // Second key for the same resource ID as the line above. A HashMap allows many keys to share
      // one value, so both tags resolve to R.layout.item_word_card.
      sKeys.put("layout-sw600dp/item_word_card_0", com.evretec.playimageclient.R.layout.item_word_card);
      sKeys.put("layout/layout_check_parent_0", com.evretec.playimageclient.R.layout.layout_check_parent);
      sKeys.put("layout/layout_choose_app_mode_0", com.evretec.playimageclient.R.layout.layout_choose_app_mode);
      sKeys.put("layout/layout_download_apk_0", com.evretec.playimageclient.R.layout.layout_download_apk);
      sKeys.put("layout/layout_gamepad_large_0", com.evretec.playimageclient.R.layout.layout_gamepad_large);
      sKeys.put("layout/layout_gamepad_small_0", com.evretec.playimageclient.R.layout.layout_gamepad_small);
      sKeys.put("layout/layout_go_to_shop_0", com.evretec.playimageclient.R.layout.layout_go_to_shop);
      sKeys.put("layout/layout_login_0", com.evretec.playimageclient.R.layout.layout_login);
      sKeys.put("layout/layout_logout_0", com.evretec.playimageclient.R.layout.layout_logout);
      sKeys.put("layout/layout_open_gps_0", com.evretec.playimageclient.R.layout.layout_open_gps);
      sKeys.put("layout/layout_power_is_connected_0", com.evretec.playimageclient.R.layout.layout_power_is_connected);
      sKeys.put("layout/layout_privacy_0", com.evretec.playimageclient.R.layout.layout_privacy);
      sKeys.put("layout/layout_record_0", com.evretec.playimageclient.R.layout.layout_record);
      sKeys.put("layout/layout_take_a_break_0", com.evretec.playimageclient.R.layout.layout_take_a_break);
      sKeys.put("layout/layout_update_software_0", com.evretec.playimageclient.R.layout.layout_update_software);
      sKeys.put("layout/layout_word_0", com.evretec.playimageclient.R.layout.layout_word);
      // Each tag string here must stay identical to the literal tested in the matching
      // getDataBinder case. Otherwise getLayoutId would return an ID for a tag that getDataBinder
      // then rejects, or the reverse.
      sKeys.put("layout/my_toolbar_0", com.evretec.playimageclient.R.layout.my_toolbar);
    }

    /**
     * Private for the same reason as InnerBrLookup: the class only holds its static map and is not
     * meant to be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
