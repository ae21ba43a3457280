/*
 * Turns a layout resource id plus a root view into the matching data binding object for the
 * androidx data binding library. It also maps tag strings back to layout ids and binding variable
 * ids to their names. getDataBinder first turns an R.layout id into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal the one string
 * expected for that layout before it builds the binding class. getLayoutId goes the other way
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are
 * static, filled once when their class is initialised and only read afterwards.
 */
package com.selteza.bitclout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.databinding.ActivityBitcloutBindingImpl;
import com.selteza.bitclout.databinding.DialogFragmentDiamondsBindingImpl;
import com.selteza.bitclout.databinding.FragmentCreatePostBindingImpl;
import com.selteza.bitclout.databinding.FragmentCreatorCoinListBindingImpl;
import com.selteza.bitclout.databinding.FragmentDmChatBindingImpl;
import com.selteza.bitclout.databinding.FragmentDmsBindingImpl;
import com.selteza.bitclout.databinding.FragmentGalleryBindingImpl;
import com.selteza.bitclout.databinding.FragmentHomeFeedBindingImpl;
import com.selteza.bitclout.databinding.FragmentHomeNoneBindingImpl;
import com.selteza.bitclout.databinding.FragmentLoginBindingImpl;
import com.selteza.bitclout.databinding.FragmentNonBottomNavBindingImpl;
import com.selteza.bitclout.databinding.FragmentNotificationsBindingImpl;
import com.selteza.bitclout.databinding.FragmentProfileBindingImpl;
import com.selteza.bitclout.databinding.FragmentSearchBindingImpl;
import com.selteza.bitclout.databinding.FragmentViewPagerBindingImpl;
import com.selteza.bitclout.databinding.FragmentViewPostBindingImpl;
import com.selteza.bitclout.databinding.FragmentWalletBindingImpl;
import com.selteza.bitclout.databinding.ItemPublicKeyBindingImpl;
import com.selteza.bitclout.databinding.ItemSearchUserResultBindingImpl;
import com.selteza.bitclout.databinding.ItemSwitchAccountUserBindingImpl;
import com.selteza.bitclout.databinding.ItemWalletCreatorCoinBindingImpl;
import com.selteza.bitclout.databinding.ItemWalletDetailsBindingImpl;
import com.selteza.bitclout.databinding.ListItemCoinHolderBindingImpl;
import com.selteza.bitclout.databinding.ListItemDmBindingImpl;
import com.selteza.bitclout.databinding.ListItemDmMessageBindingImpl;
import com.selteza.bitclout.databinding.ListItemNotificationCommentLikeBindingImpl;
import com.selteza.bitclout.databinding.ListItemNotificationFollowBindingImpl;
import com.selteza.bitclout.databinding.ListItemNotificationGeneralBindingImpl;
import com.selteza.bitclout.databinding.ListItemNotificationsEmptyBindingImpl;
import com.selteza.bitclout.databinding.ListItemPostBindingImpl;
import com.selteza.bitclout.databinding.ListItemProfileEmptyBindingImpl;
import com.selteza.bitclout.databinding.ListItemProfileHodlersHeaderBindingImpl;
import com.selteza.bitclout.databinding.NavDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves 33 layouts. The tag strings tested in getDataBinder and the keys of InnerLayoutIdLookup
 * must stay identical, so that a tag which getLayoutId resolves to a layout id is also accepted by
 * getDataBinder for that id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps up to 33. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats anything not above 0 as an unknown layout, so a layout
   * given the number 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYBITCLOUT = 1;

  private static final int LAYOUT_DIALOGFRAGMENTDIAMONDS = 2;

  private static final int LAYOUT_FRAGMENTCREATEPOST = 3;

  private static final int LAYOUT_FRAGMENTCREATORCOINLIST = 4;

  private static final int LAYOUT_FRAGMENTDMCHAT = 5;

  private static final int LAYOUT_FRAGMENTDMS = 6;

  private static final int LAYOUT_FRAGMENTGALLERY = 7;

  private static final int LAYOUT_FRAGMENTHOMEFEED = 8;

  private static final int LAYOUT_FRAGMENTHOMENONE = 9;

  private static final int LAYOUT_FRAGMENTLOGIN = 10;

  private static final int LAYOUT_FRAGMENTNONBOTTOMNAV = 11;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 12;

  private static final int LAYOUT_FRAGMENTPROFILE = 13;

  private static final int LAYOUT_FRAGMENTSEARCH = 14;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 15;

  private static final int LAYOUT_FRAGMENTVIEWPOST = 16;

  private static final int LAYOUT_FRAGMENTWALLET = 17;

  private static final int LAYOUT_ITEMPUBLICKEY = 18;

  private static final int LAYOUT_ITEMSEARCHUSERRESULT = 19;

  private static final int LAYOUT_ITEMSWITCHACCOUNTUSER = 20;

  private static final int LAYOUT_ITEMWALLETCREATORCOIN = 21;

  private static final int LAYOUT_ITEMWALLETDETAILS = 22;

  private static final int LAYOUT_LISTITEMCOINHOLDER = 23;

  private static final int LAYOUT_LISTITEMDM = 24;

  private static final int LAYOUT_LISTITEMDMMESSAGE = 25;

  private static final int LAYOUT_LISTITEMNOTIFICATIONCOMMENTLIKE = 26;

  private static final int LAYOUT_LISTITEMNOTIFICATIONFOLLOW = 27;

  private static final int LAYOUT_LISTITEMNOTIFICATIONGENERAL = 28;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSEMPTY = 29;

  private static final int LAYOUT_LISTITEMPOST = 30;

  private static final int LAYOUT_LISTITEMPROFILEEMPTY = 31;

  private static final int LAYOUT_LISTITEMPROFILEHODLERSHEADER = 32;

  private static final int LAYOUT_NAVDRAWER = 33;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the initial capacity
   * of 33 equals the number of entries put below. A new layout needs an entry here, a case in
   * getDataBinder and a key in InnerLayoutIdLookup, or it will not be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled in the static initialiser, so the table is complete before any call to getDataBinder
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bitclout, LAYOUT_ACTIVITYBITCLOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_diamonds, LAYOUT_DIALOGFRAGMENTDIAMONDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_post, LAYOUT_FRAGMENTCREATEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator_coin_list, LAYOUT_FRAGMENTCREATORCOINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dm_chat, LAYOUT_FRAGMENTDMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dms, LAYOUT_FRAGMENTDMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_none, LAYOUT_FRAGMENTHOMENONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_bottom_nav, LAYOUT_FRAGMENTNONBOTTOMNAV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_pager, LAYOUT_FRAGMENTVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_post, LAYOUT_FRAGMENTVIEWPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_public_key, LAYOUT_ITEMPUBLICKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user_result, LAYOUT_ITEMSEARCHUSERRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_account_user, LAYOUT_ITEMSWITCHACCOUNTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_creator_coin, LAYOUT_ITEMWALLETCREATORCOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_details, LAYOUT_ITEMWALLETDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_coin_holder, LAYOUT_LISTITEMCOINHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dm, LAYOUT_LISTITEMDM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dm_message, LAYOUT_LISTITEMDMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_comment_like, LAYOUT_LISTITEMNOTIFICATIONCOMMENTLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_follow, LAYOUT_LISTITEMNOTIFICATIONFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_general, LAYOUT_LISTITEMNOTIFICATIONGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notifications_empty, LAYOUT_LISTITEMNOTIFICATIONSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post, LAYOUT_LISTITEMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_empty, LAYOUT_LISTITEMPROFILEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_hodlers_header, LAYOUT_LISTITEMPROFILEHODLERSHEADER);
        // Last of the 33 puts; each internal number from 1 to 33 appears exactly once as a value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer, LAYOUT_NAVDRAWER);
  }

  /**
   * Returns a binding for a single root view, throws when a known layout's view carries a missing
   * or wrong tag, and returns null for layout ids this mapper does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted id yields 0, so the block below is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, an untagged root view is treated as an error rather than as a null
        // result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form layout/<name>_0 and builds that layout's
      // binding class from the component and the view.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_bitclout maps to 1 and lands here; with the tag
        // "layout/activity_bitclout_0" a new ActivityBitcloutBindingImpl is returned.
        case  LAYOUT_ACTIVITYBITCLOUT: {
          // equals is called on the literal, so a tag of any type can be compared; a tag that is
          // not a String never matches and falls through to the exception below.
          if ("layout/activity_bitclout_0".equals(tag)) {
            return new ActivityBitcloutBindingImpl(component, view);
          }
          // The received tag goes into the message so that a mismatch between layout id and view
          // can be traced.
          throw new IllegalArgumentException("The tag for activity_bitclout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDIAMONDS: {
          if ("layout/dialog_fragment_diamonds_0".equals(tag)) {
            return new DialogFragmentDiamondsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_diamonds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPOST: {
          if ("layout/fragment_create_post_0".equals(tag)) {
            return new FragmentCreatePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATORCOINLIST: {
          if ("layout/fragment_creator_coin_list_0".equals(tag)) {
            return new FragmentCreatorCoinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creator_coin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMCHAT: {
          if ("layout/fragment_dm_chat_0".equals(tag)) {
            return new FragmentDmChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dm_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMS: {
          if ("layout/fragment_dms_0".equals(tag)) {
            return new FragmentDmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFEED: {
          if ("layout/fragment_home_feed_0".equals(tag)) {
            return new FragmentHomeFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENONE: {
          if ("layout/fragment_home_none_0".equals(tag)) {
            return new FragmentHomeNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_none is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONBOTTOMNAV: {
          if ("layout/fragment_non_bottom_nav_0".equals(tag)) {
            return new FragmentNonBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_view_pager_0".equals(tag)) {
            return new FragmentViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPOST: {
          if ("layout/fragment_view_post_0".equals(tag)) {
            return new FragmentViewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLICKEY: {
          if ("layout/item_public_key_0".equals(tag)) {
            return new ItemPublicKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSERRESULT: {
          if ("layout/item_search_user_result_0".equals(tag)) {
            return new ItemSearchUserResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHACCOUNTUSER: {
          if ("layout/item_switch_account_user_0".equals(tag)) {
            return new ItemSwitchAccountUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_account_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETCREATORCOIN: {
          if ("layout/item_wallet_creator_coin_0".equals(tag)) {
            return new ItemWalletCreatorCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_creator_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETDETAILS: {
          if ("layout/item_wallet_details_0".equals(tag)) {
            return new ItemWalletDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOINHOLDER: {
          if ("layout/list_item_coin_holder_0".equals(tag)) {
            return new ListItemCoinHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_coin_holder is invalid. Received: " + tag);
        }
        // list_item_dm and list_item_dm_message are separate layouts numbered 24 and 25. The whole
        // tag string is compared, so neither accepts the other's tag.
        case  LAYOUT_LISTITEMDM: {
          if ("layout/list_item_dm_0".equals(tag)) {
            return new ListItemDmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dm is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDMMESSAGE: {
          if ("layout/list_item_dm_message_0".equals(tag)) {
            return new ListItemDmMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dm_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONCOMMENTLIKE: {
          if ("layout/list_item_notification_comment_like_0".equals(tag)) {
            return new ListItemNotificationCommentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_comment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONFOLLOW: {
          if ("layout/list_item_notification_follow_0".equals(tag)) {
            return new ListItemNotificationFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONGENERAL: {
          if ("layout/list_item_notification_general_0".equals(tag)) {
            return new ListItemNotificationGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification_general is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATIONSEMPTY: {
          if ("layout/list_item_notifications_empty_0".equals(tag)) {
            return new ListItemNotificationsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notifications_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOST: {
          if ("layout/list_item_post_0".equals(tag)) {
            return new ListItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILEEMPTY: {
          if ("layout/list_item_profile_empty_0".equals(tag)) {
            return new ListItemProfileEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROFILEHODLERSHEADER: {
          if ("layout/list_item_profile_hodlers_header_0".equals(tag)) {
            return new ListItemProfileHodlersHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_hodlers_header is invalid. Received: " + tag);
        }
        // Last case, number 33, which matches the capacity given to both layout tables.
        case  LAYOUT_NAVDRAWER: {
          if ("layout/nav_drawer_0".equals(tag)) {
            return new NavDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the
    // caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout whose content is inflated as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a listed layout id with a tagged first view the method
      // goes on to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse lookup from a tag string to an R.layout id, with 0 meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not a key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_login_0" yields R.layout.fragment_login, while
    // "layout/fragment_login_1" is not a key and yields 0. The null check comes before unboxing,
    // because unboxing a null Integer throws NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id. Example: 10 gives "post". An id outside 0
   * to 13 gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; the list holds one entry, the
   * DataBinderMapperImpl of the androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call and nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so by Java class initialisation rules its table is built only when
   * sKeys is first read, which here happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 13 without gaps; the capacity of 14 equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "avatarUrl");
      sKeys.put(3, "coinHodler");
      sKeys.put(4, "conversation");
      sKeys.put(5, "creatorDetailsEntity");
      sKeys.put(6, "entity");
      sKeys.put(7, "isUnread");
      sKeys.put(8, "message");
      sKeys.put(9, "notificationBody");
      sKeys.put(10, "post");
      sKeys.put(11, "userName");
      sKeys.put(12, "viewModel");
      // "viewModel" at 12 and "viewmodel" at 13 differ only in case, so they are distinct names
      // with distinct ids.
      sKeys.put(13, "viewmodel");
    }
  }

  /**
   * Built when getLayoutId first reads sKeys. Each key is a tag string accepted in getDataBinder,
   * and each value is the R.layout id whose case accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 33 and the default load factor of 0.75, HashMap sizes its table at 64 with a
     * threshold of 48, so the 33 puts below do not cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Round trip example: "layout/activity_bitclout_0" gives R.layout.activity_bitclout, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, and that case builds ActivityBitcloutBindingImpl for
      // the same tag.
      sKeys.put("layout/activity_bitclout_0", R.layout.activity_bitclout);
      sKeys.put("layout/dialog_fragment_diamonds_0", R.layout.dialog_fragment_diamonds);
      sKeys.put("layout/fragment_create_post_0", R.layout.fragment_create_post);
      sKeys.put("layout/fragment_creator_coin_list_0", R.layout.fragment_creator_coin_list);
      sKeys.put("layout/fragment_dm_chat_0", R.layout.fragment_dm_chat);
      sKeys.put("layout/fragment_dms_0", R.layout.fragment_dms);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_home_feed_0", R.layout.fragment_home_feed);
      sKeys.put("layout/fragment_home_none_0", R.layout.fragment_home_none);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_non_bottom_nav_0", R.layout.fragment_non_bottom_nav);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_view_pager_0", R.layout.fragment_view_pager);
      sKeys.put("layout/fragment_view_post_0", R.layout.fragment_view_post);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/item_public_key_0", R.layout.item_public_key);
      sKeys.put("layout/item_search_user_result_0", R.layout.item_search_user_result);
      sKeys.put("layout/item_switch_account_user_0", R.layout.item_switch_account_user);
      sKeys.put("layout/item_wallet_creator_coin_0", R.layout.item_wallet_creator_coin);
      sKeys.put("layout/item_wallet_details_0", R.layout.item_wallet_details);
      sKeys.put("layout/list_item_coin_holder_0", R.layout.list_item_coin_holder);
      sKeys.put("layout/list_item_dm_0", R.layout.list_item_dm);
      sKeys.put("layout/list_item_dm_message_0", R.layout.list_item_dm_message);
      sKeys.put("layout/list_item_notification_comment_like_0", R.layout.list_item_notification_comment_like);
      sKeys.put("layout/list_item_notification_follow_0", R.layout.list_item_notification_follow);
      sKeys.put("layout/list_item_notification_general_0", R.layout.list_item_notification_general);
      sKeys.put("layout/list_item_notifications_empty_0", R.layout.list_item_notifications_empty);
      sKeys.put("layout/list_item_post_0", R.layout.list_item_post);
      sKeys.put("layout/list_item_profile_empty_0", R.layout.list_item_profile_empty);
      sKeys.put("layout/list_item_profile_hodlers_header_0", R.layout.list_item_profile_hodlers_header);
      sKeys.put("layout/nav_drawer_0", R.layout.nav_drawer);
    }
  }
}
