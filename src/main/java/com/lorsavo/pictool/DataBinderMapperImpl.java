/*
 * Maps layout resources in this package to ViewDataBinding objects for the androidx data binding
 * library, and maps view tag strings back to layout resources. The static block fills
 * layoutIdSparseArray, which gives each of 75 R.layout values a local number from 1 to 75.
 * getDataBinder uses that number to pick a switch case, checks that the root view's tag is the
 * matching "layout/<name>_0" string, and constructs the binding class paired with that layout.
 * LayoutTagLookup holds the reverse table, from tag string to R.layout value, and getLayoutId
 * reads it. collectDependencies returns five further mappers, and convertBrIdToString passes ids
 * to BR.nameOf.
 */
package com.lorsavo.pictool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.FrameBinding;
import app.databinding.UserProfileBinding;
import app.databinding.ItemLinearBinding;
import app.databinding.ContainerLinearBinding;
import app.databinding.UserCardBinding;
import app.databinding.ImageLayoutBinding;
import app.databinding.SearchListBinding;
import app.databinding.ListLinearBinding;
import app.databinding.LayoutBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.HomeMenuBinding;
import app.databinding.ItemAppBinding;
import app.databinding.PixabaySearchBinding;
import app.databinding.BannerItemBinding;
import app.databinding.AdBannerBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.BannerListBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.MemeItemBinding;
import app.databinding.BannerBinding;
import app.databinding.MemeCardBinding;
import app.databinding.ThumbListBinding;
import app.databinding.EmptyFrameBinding;
import app.databinding.TabsPagerBinding;
import app.databinding.LinkPanelBinding;
import app.databinding.PixabayImageItemBinding;
import app.databinding.EmptyLinearBinding;
import app.databinding.ImagePickerBinding;
import app.databinding.StickerItemBinding2;
import app.databinding.MemeItemBinding3;
import app.databinding.CardBinding;
import app.databinding.StickerOptionBinding;
import app.databinding.StickerRecyclerBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.BannerListBinding2;
import app.databinding.ContainerBinding;
import app.databinding.StickerItemBinding3;
import app.databinding.FabContainerBinding;
import app.databinding.StickerDetailBinding;
import app.databinding.FabLayoutBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.EmptyListBinding;
import app.databinding.TagListBinding;
import app.databinding.TagItemBinding;
import app.databinding.ImageBinding;
import app.databinding.FrameBinding3;
import app.databinding.ZendeLixBinding;
import app.databinding.WebViewBinding2;
import app.databinding.StickerItemBinding4;
import app.databinding.LinearContainerBinding;
import app.databinding.AdTemplateBinding;
import app.databinding.AdCardBinding;
import app.databinding.SettingsBinding;
import app.databinding.StickerPickerBinding;
import app.databinding.ItemListBinding;
import app.databinding.StickerItemBinding5;
import app.databinding.FrameBinding4;
import app.databinding.FrameContainerBinding2;
import app.databinding.EditorBinding;
import app.databinding.EditHistoryBinding;
import app.databinding.MessageItemBinding;
import app.databinding.RemoteMemeBinding;
import app.databinding.ListItemBinding;
import app.databinding.FrameContainerBinding3;
import app.databinding.SimpleItemBinding;
import app.databinding.ElementImageBinding;
import app.databinding.PickerListBinding;
import app.databinding.GuideMemeEditTrayBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.ElementTextBinding;
import app.databinding.GuideMemePublishBinding;
import app.databinding.MarketFragmentBinding;
import app.databinding.FrameContainerBinding;

/**
 * Overrides five DataBinderMapper methods. Every answer comes from the two static tables and the
 * two switch statements in getDataBinder, so adding a layout means changing three places: an entry
 * in layoutIdSparseArray, a tag entry in LayoutTagLookup, and a case in the right switch block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an R.layout value to a local number from 1 to 75, and getDataBinder switches on that
   * number. SparseIntArray.get returns 0 for a layout that is not in the table, and 0 fails both
   * range checks in getDataBinder, so such a layout yields null. The numbers follow the
   * alphabetical order of the layout names. The value 50 divides the cases between the two switch
   * blocks, so a new number above 50 needs its case in the second block.
   */
  public static final SparseIntArray layoutIdSparseArray = new SparseIntArray(75);

  static {
    // Example: R.layout.activity_image_receiver1 reads back as 1, so getDataBinder enters the
    // first block, takes case 1 and builds an ImageLayoutBinding once the tag check passes.
    layoutIdSparseArray.put(R.layout.activity_image_receiver1, 1);
    layoutIdSparseArray.put(R.layout.activity_launcher, 2);
    layoutIdSparseArray.put(R.layout.activity_main_tab, 3);
    layoutIdSparseArray.put(R.layout.activity_meme_detail, 4);
    layoutIdSparseArray.put(R.layout.activity_meme_tag, 5);
    layoutIdSparseArray.put(R.layout.activity_project, 6);
    layoutIdSparseArray.put(R.layout.activity_test_api, 7);
    layoutIdSparseArray.put(R.layout.activity_text_editor, 8);
    layoutIdSparseArray.put(R.layout.ad_native_medium, 9);
    layoutIdSparseArray.put(R.layout.ad_native_small, 10);
    layoutIdSparseArray.put(R.layout.camera_activity, 11);
    layoutIdSparseArray.put(R.layout.camera_fragment, 12);
    layoutIdSparseArray.put(R.layout.element_image, 13);
    layoutIdSparseArray.put(R.layout.element_text, 14);
    layoutIdSparseArray.put(R.layout.empty_default, 15);
    layoutIdSparseArray.put(R.layout.empty_meme, 16);
    layoutIdSparseArray.put(R.layout.fragment_about, 17);
    layoutIdSparseArray.put(R.layout.fragment_anim, 18);
    layoutIdSparseArray.put(R.layout.fragment_explorer, 19);
    layoutIdSparseArray.put(R.layout.fragment_feedback, 20);
    layoutIdSparseArray.put(R.layout.fragment_home, 21);
    layoutIdSparseArray.put(R.layout.fragment_meme, 22);
    layoutIdSparseArray.put(R.layout.fragment_meme_detail, 23);
    layoutIdSparseArray.put(R.layout.fragment_meme_info, 24);
    layoutIdSparseArray.put(R.layout.fragment_meme_list, 25);
    layoutIdSparseArray.put(R.layout.fragment_meme_market, 26);
    layoutIdSparseArray.put(R.layout.fragment_meme_tag, 27);
    layoutIdSparseArray.put(R.layout.fragment_my_collecton, 28);
    layoutIdSparseArray.put(R.layout.fragment_profile, 29);
    layoutIdSparseArray.put(R.layout.fragment_search, 30);
    layoutIdSparseArray.put(R.layout.fragment_search_image, 31);
    layoutIdSparseArray.put(R.layout.fragment_setting, 32);
    layoutIdSparseArray.put(R.layout.fragment_share_dialog, 33);
    layoutIdSparseArray.put(R.layout.fragment_sticker_dialog, 34);
    layoutIdSparseArray.put(R.layout.fragment_sticker_layers, 35);
    layoutIdSparseArray.put(R.layout.fragment_sticker_market, 36);
    layoutIdSparseArray.put(R.layout.fragment_tag, 37);
    layoutIdSparseArray.put(R.layout.fragment_webview, 38);
    layoutIdSparseArray.put(R.layout.fragment_widgets, 39);
    layoutIdSparseArray.put(R.layout.fragment_workshop, 40);
    layoutIdSparseArray.put(R.layout.guide_meme_add_sticker, 41);
    layoutIdSparseArray.put(R.layout.guide_meme_edit_name, 42);
    layoutIdSparseArray.put(R.layout.guide_meme_edit_tray, 43);
    layoutIdSparseArray.put(R.layout.guide_meme_publish, 44);
    layoutIdSparseArray.put(R.layout.guide_meme_sort_sticker, 45);
    layoutIdSparseArray.put(R.layout.guide_project_add_element, 46);
    layoutIdSparseArray.put(R.layout.guide_project_edit_element, 47);
    layoutIdSparseArray.put(R.layout.guide_project_redo_undo, 48);
    // Numbers 49 and 50 are the last ones served by the first switch block in getDataBinder.
    layoutIdSparseArray.put(R.layout.item_banner, 49);
    layoutIdSparseArray.put(R.layout.item_list_image, 50);
    // 51 is the first number served by the second switch block, which runs only for values above
    // 50. Example: R.layout.item_meme gives 51, so the first block finds no case and the second
    // block handles it.
    layoutIdSparseArray.put(R.layout.item_meme, 51);
    layoutIdSparseArray.put(R.layout.item_meme_lite, 52);
    layoutIdSparseArray.put(R.layout.item_pixabay, 53);
    layoutIdSparseArray.put(R.layout.item_remote_meme, 54);
    layoutIdSparseArray.put(R.layout.item_sticker, 55);
    layoutIdSparseArray.put(R.layout.item_sticker_add, 56);
    layoutIdSparseArray.put(R.layout.item_sticker_layers, 57);
    layoutIdSparseArray.put(R.layout.item_tag_lite, 58);
    layoutIdSparseArray.put(R.layout.item_thumb_image, 59);
    layoutIdSparseArray.put(R.layout.item_thumb_sticker, 60);
    layoutIdSparseArray.put(R.layout.layout_bottom_tools, 61);
    layoutIdSparseArray.put(R.layout.layout_bottom_tools_shape, 62);
    layoutIdSparseArray.put(R.layout.layout_top_tools, 63);
    layoutIdSparseArray.put(R.layout.login_activity, 64);
    layoutIdSparseArray.put(R.layout.login_fragment, 65);
    layoutIdSparseArray.put(R.layout.market_fragment, 66);
    layoutIdSparseArray.put(R.layout.nav_header_main, 67);
    layoutIdSparseArray.put(R.layout.text_editor_fragment, 68);
    layoutIdSparseArray.put(R.layout.widget_ads_banner, 69);
    layoutIdSparseArray.put(R.layout.widget_banner, 70);
    layoutIdSparseArray.put(R.layout.widget_image_list, 71);
    layoutIdSparseArray.put(R.layout.widget_manage, 72);
    layoutIdSparseArray.put(R.layout.widget_sticker_list, 73);
    // The layout name is used exactly as it is spelled here, and the tag string and the error
    // message in getDataBinder use the same spelling.
    layoutIdSparseArray.put(R.layout.widght_search_empty, 74);
    // 75 is both the highest local number and the capacity passed to the SparseIntArray
    // constructor, so storing these 75 mappings does not need any further allocation.
    layoutIdSparseArray.put(R.layout.widght_searching, 75);
  }

  /**
   * The reverse table sits in a nested class, so its static block runs when getLayoutId first
   * reads tagToLayoutId, not when the outer class is initialized.
   */
  public static final class LayoutTagLookup {
    /**
     * Each key has the form "layout/<layout name>_0". getDataBinder compares a view's tag against
     * these same strings, so a key and its case string must stay identical, or getLayoutId and
     * getDataBinder will disagree about the same layout.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(75);

    static {
      // Example: getLayoutId("layout/activity_image_receiver1_0") returns
      // R.layout.activity_image_receiver1. Passing that value to getDataBinder with a view tagged
      // by the same string yields an ImageLayoutBinding.
      tagToLayoutId.put("layout/activity_image_receiver1_0", R.layout.activity_image_receiver1);
      tagToLayoutId.put("layout/activity_launcher_0", R.layout.activity_launcher);
      tagToLayoutId.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      tagToLayoutId.put("layout/activity_meme_detail_0", R.layout.activity_meme_detail);
      tagToLayoutId.put("layout/activity_meme_tag_0", R.layout.activity_meme_tag);
      tagToLayoutId.put("layout/activity_project_0", R.layout.activity_project);
      tagToLayoutId.put("layout/activity_test_api_0", R.layout.activity_test_api);
      tagToLayoutId.put("layout/activity_text_editor_0", R.layout.activity_text_editor);
      tagToLayoutId.put("layout/ad_native_medium_0", R.layout.ad_native_medium);
      tagToLayoutId.put("layout/ad_native_small_0", R.layout.ad_native_small);
      tagToLayoutId.put("layout/camera_activity_0", R.layout.camera_activity);
      tagToLayoutId.put("layout/camera_fragment_0", R.layout.camera_fragment);
      tagToLayoutId.put("layout/element_image_0", R.layout.element_image);
      tagToLayoutId.put("layout/element_text_0", R.layout.element_text);
      tagToLayoutId.put("layout/empty_default_0", R.layout.empty_default);
      tagToLayoutId.put("layout/empty_meme_0", R.layout.empty_meme);
      tagToLayoutId.put("layout/fragment_about_0", R.layout.fragment_about);
      tagToLayoutId.put("layout/fragment_anim_0", R.layout.fragment_anim);
      tagToLayoutId.put("layout/fragment_explorer_0", R.layout.fragment_explorer);
      tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_meme_0", R.layout.fragment_meme);
      tagToLayoutId.put("layout/fragment_meme_detail_0", R.layout.fragment_meme_detail);
      tagToLayoutId.put("layout/fragment_meme_info_0", R.layout.fragment_meme_info);
      tagToLayoutId.put("layout/fragment_meme_list_0", R.layout.fragment_meme_list);
      tagToLayoutId.put("layout/fragment_meme_market_0", R.layout.fragment_meme_market);
      tagToLayoutId.put("layout/fragment_meme_tag_0", R.layout.fragment_meme_tag);
      // The key keeps the resource's spelling "collecton". A tag spelled any other way finds no
      // entry, and getLayoutId returns 0.
      tagToLayoutId.put("layout/fragment_my_collecton_0", R.layout.fragment_my_collecton);
      tagToLayoutId.put("layout/fragment_profile_0", R.layout.fragment_profile);
      tagToLayoutId.put("layout/fragment_search_0", R.layout.fragment_search);
      tagToLayoutId.put("layout/fragment_search_image_0", R.layout.fragment_search_image);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/fragment_share_dialog_0", R.layout.fragment_share_dialog);
      tagToLayoutId.put("layout/fragment_sticker_dialog_0", R.layout.fragment_sticker_dialog);
      tagToLayoutId.put("layout/fragment_sticker_layers_0", R.layout.fragment_sticker_layers);
      tagToLayoutId.put("layout/fragment_sticker_market_0", R.layout.fragment_sticker_market);
      tagToLayoutId.put("layout/fragment_tag_0", R.layout.fragment_tag);
      tagToLayoutId.put("layout/fragment_webview_0", R.layout.fragment_webview);
      tagToLayoutId.put("layout/fragment_widgets_0", R.layout.fragment_widgets);
      tagToLayoutId.put("layout/fragment_workshop_0", R.layout.fragment_workshop);
      tagToLayoutId.put("layout/guide_meme_add_sticker_0", R.layout.guide_meme_add_sticker);
      tagToLayoutId.put("layout/guide_meme_edit_name_0", R.layout.guide_meme_edit_name);
      tagToLayoutId.put("layout/guide_meme_edit_tray_0", R.layout.guide_meme_edit_tray);
      tagToLayoutId.put("layout/guide_meme_publish_0", R.layout.guide_meme_publish);
      tagToLayoutId.put("layout/guide_meme_sort_sticker_0", R.layout.guide_meme_sort_sticker);
      tagToLayoutId.put("layout/guide_project_add_element_0", R.layout.guide_project_add_element);
      tagToLayoutId.put("layout/guide_project_edit_element_0", R.layout.guide_project_edit_element);
      tagToLayoutId.put("layout/guide_project_redo_undo_0", R.layout.guide_project_redo_undo);
      // From here onward the keys cover the item layouts that getDataBinder numbers 49 to 60, and
      // they split across its two switch blocks in the same way.
      tagToLayoutId.put("layout/item_banner_0", R.layout.item_banner);
      tagToLayoutId.put("layout/item_list_image_0", R.layout.item_list_image);
      tagToLayoutId.put("layout/item_meme_0", R.layout.item_meme);
      tagToLayoutId.put("layout/item_meme_lite_0", R.layout.item_meme_lite);
      tagToLayoutId.put("layout/item_pixabay_0", R.layout.item_pixabay);
      tagToLayoutId.put("layout/item_remote_meme_0", R.layout.item_remote_meme);
      tagToLayoutId.put("layout/item_sticker_0", R.layout.item_sticker);
      tagToLayoutId.put("layout/item_sticker_add_0", R.layout.item_sticker_add);
      tagToLayoutId.put("layout/item_sticker_layers_0", R.layout.item_sticker_layers);
      tagToLayoutId.put("layout/item_tag_lite_0", R.layout.item_tag_lite);
      tagToLayoutId.put("layout/item_thumb_image_0", R.layout.item_thumb_image);
      tagToLayoutId.put("layout/item_thumb_sticker_0", R.layout.item_thumb_sticker);
      tagToLayoutId.put("layout/layout_bottom_tools_0", R.layout.layout_bottom_tools);
      tagToLayoutId.put("layout/layout_bottom_tools_shape_0", R.layout.layout_bottom_tools_shape);
      tagToLayoutId.put("layout/layout_top_tools_0", R.layout.layout_top_tools);
      tagToLayoutId.put("layout/login_activity_0", R.layout.login_activity);
      tagToLayoutId.put("layout/login_fragment_0", R.layout.login_fragment);
      tagToLayoutId.put("layout/market_fragment_0", R.layout.market_fragment);
      tagToLayoutId.put("layout/nav_header_main_0", R.layout.nav_header_main);
      tagToLayoutId.put("layout/text_editor_fragment_0", R.layout.text_editor_fragment);
      tagToLayoutId.put("layout/widget_ads_banner_0", R.layout.widget_ads_banner);
      tagToLayoutId.put("layout/widget_banner_0", R.layout.widget_banner);
      tagToLayoutId.put("layout/widget_image_list_0", R.layout.widget_image_list);
      tagToLayoutId.put("layout/widget_manage_0", R.layout.widget_manage);
      tagToLayoutId.put("layout/widget_sticker_list_0", R.layout.widget_sticker_list);
      tagToLayoutId.put("layout/widght_search_empty_0", R.layout.widght_search_empty);
      // This is the last of the 75 keys, one for each entry in layoutIdSparseArray, so every
      // layout with a local number also has a tag in this table.
      tagToLayoutId.put("layout/widght_searching_0", R.layout.widght_searching);
    }
  }

  /**
   * Returns five further mappers in a fixed order: the androidx base adapters mapper first, then
   * four more from other packages. Each call builds a new ArrayList holding new mapper instances,
   * so a list returned earlier is not shared with later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five add calls below, so the list does not grow while
    // it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorsavo.devlib.DataBinderMapperImpl());
    result.add(new com.lorsavo.meida.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralsanor.photoeditor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. It finds the local number for layoutId, requires the
   * view's tag to equal that layout's "layout/<name>_0" string, then constructs the paired binding
   * class. It returns null when layoutId is not in layoutIdSparseArray; otherwise it returns a new
   * binding or throws. Trace for R.layout.item_meme: the table gives 51; the first block reads the
   * tag but has no case 51; the second block (51 > 50) matches case 51 and, with tag
   * "layout/item_meme_0", returns a new MemeItemBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // An unknown layoutId reads as 0 here, and 0 skips both blocks, so it reaches the final return
    // null without the view's tag ever being read.
    int localizedLayoutId = layoutIdSparseArray.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found in the table, so views of unknown layouts
      // need no tag at all.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, not as a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds cases 1 to 50. For numbers 51 to 75 no case matches, control leaves this
      // block, and the second block reads the tag again.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of any type is compared without a
          // cast. A tag that is not exactly this String, such as
          // "layout/activity_image_receiver1_1" or a non-String object, falls through to the
          // throw.
          if ("layout/activity_image_receiver1_0".equals(tag)) {
            return new ImageLayoutBinding(mapper, view);
          }
          // The message names the layout and includes the received tag, which tells a mismatched
          // layout apart from a wrong tag variant.
          throw new IllegalArgumentException("The tag for activity_image_receiver1 is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_launcher_0".equals(tag)) {
            // Example: a view from R.layout.activity_launcher tagged "layout/activity_launcher_0"
            // gives local number 2 and a new HomeMenuBinding.
            return new HomeMenuBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new MainDrawerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_meme_detail_0".equals(tag)) {
            return new EmptyFrameBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_meme_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_meme_tag_0".equals(tag)) {
            // activity_meme_tag and empty_default (case 15) both produce FrameBinding, so one
            // binding class serves two different layouts.
            return new FrameBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_meme_tag is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_project_0".equals(tag)) {
            return new EmptyStateBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_project is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_test_api_0".equals(tag)) {
            return new ActionButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_api is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_text_editor_0".equals(tag)) {
            return new FrameBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_editor is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ad_native_medium_0".equals(tag)) {
            return new AdTemplateBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for ad_native_medium is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/ad_native_small_0".equals(tag)) {
            // Example: R.layout.ad_native_small gives 10. With tag "layout/ad_native_small_0" the
            // result is an AdCardBinding. With tag "layout/ad_native_medium_0", the
            // IllegalArgumentException below is thrown even though that string is a valid tag for
            // layout 9.
            return new AdCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for ad_native_small is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/camera_activity_0".equals(tag)) {
            return new FrameBinding4(mapper, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/camera_fragment_0".equals(tag)) {
            return new MessageItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/element_image_0".equals(tag)) {
            return new ElementImageBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for element_image is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/element_text_0".equals(tag)) {
            return new ElementTextBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for element_text is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/empty_default_0".equals(tag)) {
            // This is the same binding class as case 5. Which case is taken depends only on
            // layoutId, and the tag must still match empty_default's own string.
            return new FrameBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for empty_default is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/empty_meme_0".equals(tag)) {
            return new FrameContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for empty_meme is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new ItemAppBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_anim_0".equals(tag)) {
            return new BannerListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anim is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_explorer_0".equals(tag)) {
            return new TabsPagerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explorer is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new ImagePickerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new BannerListBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_meme_0".equals(tag)) {
            return new EmptyListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_meme_detail_0".equals(tag)) {
            return new ZendeLixBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme_detail is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_meme_info_0".equals(tag)) {
            return new LinearContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme_info is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_meme_list_0".equals(tag)) {
            return new ItemListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme_list is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_meme_market_0".equals(tag)) {
            // Example: R.layout.fragment_meme_market gives 26, and the tag
            // "layout/fragment_meme_market_0" leads to a new FrameContainerBinding2.
            return new FrameContainerBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme_market is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_meme_tag_0".equals(tag)) {
            return new RemoteMemeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meme_tag is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_my_collecton_0".equals(tag)) {
            return new PickerListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collecton is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new UserProfileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_search_image_0".equals(tag)) {
            return new PixabaySearchBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_image is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_share_dialog_0".equals(tag)) {
            return new LinkPanelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_sticker_dialog_0".equals(tag)) {
            return new StickerItemBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_dialog is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_sticker_layers_0".equals(tag)) {
            return new CardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_layers is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_sticker_market_0".equals(tag)) {
            return new ContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_market is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_tag_0".equals(tag)) {
            return new TagListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_widgets_0".equals(tag)) {
            return new SettingsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widgets is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_workshop_0".equals(tag)) {
            return new EditorBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workshop is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/guide_meme_add_sticker_0".equals(tag)) {
            return new ListItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_meme_add_sticker is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/guide_meme_edit_name_0".equals(tag)) {
            return new SimpleItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_meme_edit_name is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/guide_meme_edit_tray_0".equals(tag)) {
            return new GuideMemeEditTrayBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_meme_edit_tray is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/guide_meme_publish_0".equals(tag)) {
            // Example: R.layout.guide_meme_publish gives 44, and the matching tag yields a
            // GuideMemePublishBinding. A null tag never reaches this case, because the null check
            // above throws first.
            return new GuideMemePublishBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_meme_publish is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/guide_meme_sort_sticker_0".equals(tag)) {
            return new ItemLinearBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_meme_sort_sticker is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/guide_project_add_element_0".equals(tag)) {
            return new ContainerLinearBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_project_add_element is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/guide_project_edit_element_0".equals(tag)) {
            return new ListLinearBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_project_edit_element is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/guide_project_redo_undo_0".equals(tag)) {
            return new LayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for guide_project_redo_undo is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_banner_0".equals(tag)) {
            return new BannerItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        // Case 50 is the last one in this switch. The second block's test, localizedLayoutId > 50,
        // relies on this boundary so that no number is handled twice or skipped.
        case  50: {
          if ("layout/item_list_image_0".equals(tag)) {
            return new SingleFrameBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_list_image is invalid. Received: " + tag);
        }
      }
    }
    // Every case from 1 to 50 either returns or throws, so only numbers 51 to 75 reach this block
    // with a positive value. The tag is read and null-checked again because the earlier tag
    // variable exists only inside the first block.
    if(localizedLayoutId > 50) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  51: {
          // Example: R.layout.item_meme gives 51. With tag "layout/item_meme_0" this returns a
          // MemeItemBinding; with tag "layout/item_meme_lite_0" it throws, because that tag
          // belongs to local number 52.
          if ("layout/item_meme_0".equals(tag)) {
            return new MemeItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_meme is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_meme_lite_0".equals(tag)) {
            return new MemeCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_meme_lite is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_pixabay_0".equals(tag)) {
            return new PixabayImageItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_pixabay is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_remote_meme_0".equals(tag)) {
            return new MemeItemBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_remote_meme is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_sticker_0".equals(tag)) {
            return new StickerItemBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_sticker_add_0".equals(tag)) {
            return new StickerOptionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_add is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_sticker_layers_0".equals(tag)) {
            return new StickerDetailBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_layers is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_tag_lite_0".equals(tag)) {
            return new TagItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_lite is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_thumb_image_0".equals(tag)) {
            return new ImageBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_thumb_image is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_thumb_sticker_0".equals(tag)) {
            return new StickerItemBinding4(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_thumb_sticker is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/layout_bottom_tools_0".equals(tag)) {
            return new StickerPickerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_tools is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/layout_bottom_tools_shape_0".equals(tag)) {
            return new StickerItemBinding5(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_tools_shape is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/layout_top_tools_0".equals(tag)) {
            return new EditHistoryBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_tools is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/login_activity_0".equals(tag)) {
            return new FrameContainerBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/login_fragment_0".equals(tag)) {
            // Example: R.layout.login_fragment gives 65, and the matching tag yields a
            // LoginFragmentBinding.
            return new LoginFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/market_fragment_0".equals(tag)) {
            return new MarketFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for market_fragment is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new UserCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/text_editor_fragment_0".equals(tag)) {
            return new ColorPickerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for text_editor_fragment is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/widget_ads_banner_0".equals(tag)) {
            return new AdBannerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widget_ads_banner is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/widget_banner_0".equals(tag)) {
            return new BannerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widget_banner is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/widget_image_list_0".equals(tag)) {
            return new ThumbListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widget_image_list is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/widget_manage_0".equals(tag)) {
            return new EmptyLinearBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widget_manage is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/widget_sticker_list_0".equals(tag)) {
            return new StickerRecyclerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widget_sticker_list is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/widght_search_empty_0".equals(tag)) {
            return new FabContainerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widght_search_empty is invalid. Received: " + tag);
        }
        case  75: {
          // Case 75 is the last local number. A new layout numbered 76 or higher needs its own
          // case in this block, or it would fall through to return null even though it is in the
          // table.
          if ("layout/widght_searching_0".equals(tag)) {
            return new FabLayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for widght_searching is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIdSparseArray. Each of the numbers 1 to 75 has a
    // case that either returns or throws, so no mapped layout gets here.
    return null;
  }

  /**
   * Handles layouts supplied as an array of root views. An empty array returns null at once. For a
   * layout in the table, it requires only that the first view carry a tag, then returns null. This
   * method therefore never returns a binding: it returns null or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // This check comes before views[0] is read; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdSparseArray.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and its tag is not compared with any layout string; the other
      // views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, whether or not the layout was
    // found in the table.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, using 0 to mean no match. Example:
   * "layout/widget_banner_0" gives R.layout.widget_banner, while "layout/widget_banner_1" or any
   * unrelated string gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching LayoutTagLookup, so it does not trigger that class's
    // static block.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // A missing key gives a null Integer, and unboxing it would throw NullPointerException, so it
    // is turned into 0 before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Passes localId straight to BR.nameOf and returns its result unchanged; this method adds no
   * range or null checks of its own.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return com.lorsavo.pictool.BR.nameOf(localId);
  }
}
