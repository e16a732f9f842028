/*
 * Maps Android layout resources to the ViewDataBinding classes that bind them, for the data
 * binding runtime. A layout resource id is first turned into a dense local id (1 to 67) through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the local id picks one of two switch methods by blocks of 50.
 * Inside each case the view's tag must equal a fixed "layout/<name>_0" string before the matching
 * binding is built. InnerLayoutIdLookup does the reverse lookup from tag string to resource id,
 * and InnerBrLookup turns small bindable-property ids into names. Every lookup table is filled in
 * a static initializer and only read afterwards.
 */
package cn.teldero.xingyunweather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBinding;
import app.databinding.ActionDialogBindingImpl;
import app.databinding.ActivityFeedBackBinding2;
import app.databinding.ActivityFriendListBinding2;
import app.databinding.ActivityGetSuipianBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMessageDetailBinding;
import app.databinding.ActivityNicknameBinding;
import app.databinding.ActivityNoChooseBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivityShowImageBinding;
import app.databinding.ActivityEvvitraBinding;
import app.databinding.AwardBindingImpl;
import app.databinding.AwardFragmentBinding;
import app.databinding.BannerBinding2;
import app.databinding.CashCalendarBinding;
import app.databinding.CircleItemBinding;
import app.databinding.CommentViewBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.DialogTwoChooseBinding;
import app.databinding.ExpressItemBinding;
import app.databinding.FormBinding;
import app.databinding.ForecastItemBinding;
import app.databinding.ForecastStarsBinding;
import app.databinding.FragmentYuzhouBinding2;
import app.databinding.HomeBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ItemChooseStarBinding;
import app.databinding.WeatherCardBindingImpl;
import app.databinding.ItemHotCityBinding;
import app.databinding.CardImageBinding;
import app.databinding.ReportTipBinding;
import app.databinding.ItemCardBinding;
import app.databinding.NoteItemBinding;
import app.databinding.NoteItemBinding2;
import app.databinding.ItemNotifyBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.ItemSimpleBinding;
import app.databinding.TitleEmojiBinding;
import app.databinding.SummaryBinding;
import app.databinding.ItemSpreadOneChooseBinding;
import app.databinding.ItemWeatherDayBinding;
import app.databinding.WeatherDetailBindingImpl;
import app.databinding.ItemYuzhouBinding;
import app.databinding.MainTabBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.NewsImageBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RecyclerPanelBinding2;
import app.databinding.RedEnvelopeDialogBinding;
import app.databinding.ScrollBinding;
import app.databinding.ShareCalendarBinding;
import app.databinding.SplashBinding;
import app.databinding.TabHostBinding;
import app.databinding.TabItemBinding2;
import app.databinding.TabItemBinding3;
import app.databinding.TitleBarBinding3;
import app.databinding.TitleDialogBinding;
import app.databinding.WeatherCardBinding2;
import app.databinding.WeatherCardBinding3;
import app.databinding.WeatherDetailBinding2;
import app.databinding.WeatherDetailBinding3;
import app.databinding.WeatherDetailBinding4;
import app.databinding.WeatherDetailBinding5;
import app.databinding.WeatherHeaderBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves the data binding runtime's DataBinderMapper contract for this module's layouts; any other
 * module's layouts go through the mapper returned by collectDependencies. A layout id this class
 * does not know yields null or 0 rather than an exception, so the caller can try another mapper.
 * Adding a layout takes four matching edits: a new constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case in the right part method, and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 67 with no gaps, in the same order as the lookup entries and
   * switch cases. Zero is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not our layout". Each value also picks its switch method: (id - 1) /
   * 50 sends 1 to 50 to part 0 and 51 to 67 to part 1.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCHOOSESTAR = 2;

  private static final int LAYOUT_ACTIVITYCLOSEDIALOG = 3;

  private static final int LAYOUT_ACTIVITYDELNOTE = 4;

  private static final int LAYOUT_ACTIVITYDIALOGPOLICY = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFRIENDLIST = 7;

  private static final int LAYOUT_ACTIVITYFRIENDNOTIFY = 8;

  private static final int LAYOUT_ACTIVITYFRIENDSTAR = 9;

  private static final int LAYOUT_ACTIVITYGETHONGBAO = 10;

  private static final int LAYOUT_ACTIVITYGETSUIPIAN = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYLOGINDIALOG = 13;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 14;

  private static final int LAYOUT_ACTIVITYLOVER = 15;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 17;

  private static final int LAYOUT_ACTIVITYMYYUZHOULIST = 18;

  private static final int LAYOUT_ACTIVITYNICKNAME = 19;

  private static final int LAYOUT_ACTIVITYNOCHOOSE = 20;

  private static final int LAYOUT_ACTIVITYNOTEHELP = 21;

  private static final int LAYOUT_ACTIVITYNOTELIST = 22;

  private static final int LAYOUT_ACTIVITYPERSONDATA = 23;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSHARE = 27;

  private static final int LAYOUT_ACTIVITYSHARECALENDAR = 28;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 29;

  private static final int LAYOUT_ACTIVITYTOP = 30;

  private static final int LAYOUT_ACTIVITYTOPIC = 31;

  /**
   * This constant is the one used for the activity_evvitra layout, both in the lookup table and in
   * the getDataBinderPart0 switch.
   */
  private static final int LAYOUT_ACTIVITYVLION = 32;

  private static final int LAYOUT_ACTIVITYWEB = 33;

  private static final int LAYOUT_ACTIVITYWELCOME = 34;

  private static final int LAYOUT_ACTIVITYWIDGET = 35;

  private static final int LAYOUT_ACTIVITYWRITENOTE = 36;

  private static final int LAYOUT_ACTIVITYWRITEPOST = 37;

  private static final int LAYOUT_DIALOGTITLETWOCHOOSE = 38;

  private static final int LAYOUT_DIALOGTWOCHOOSE = 39;

  private static final int LAYOUT_FRAGMENTHEART = 40;

  private static final int LAYOUT_FRAGMENTLOVE = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTSTAR = 43;

  private static final int LAYOUT_FRAGMENTWEATHER = 44;

  private static final int LAYOUT_FRAGMENTYUZHOU = 45;

  private static final int LAYOUT_HEARTTABITEM = 46;

  private static final int LAYOUT_ITEMBANNER = 47;

  private static final int LAYOUT_ITEMCHOOSEBIAOQING = 48;

  private static final int LAYOUT_ITEMCHOOSESTAR = 49;

  /**
   * Highest id in the first block: (50 - 1) / 50 = 0, so this case must stay in
   * getDataBinderPart0.
   */
  private static final int LAYOUT_ITEMCOMMENT = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so this and every later constant must be
   * handled in getDataBinderPart1.
   */
  private static final int LAYOUT_ITEMFRIEND = 51;

  private static final int LAYOUT_ITEMHOTCITY = 52;

  private static final int LAYOUT_ITEMIMAGE = 53;

  private static final int LAYOUT_ITEMJUBAO = 54;

  private static final int LAYOUT_ITEMMESSAGE = 55;

  private static final int LAYOUT_ITEMMYYUZHOU = 56;

  private static final int LAYOUT_ITEMNOTE = 57;

  private static final int LAYOUT_ITEMNOTIFY = 58;

  private static final int LAYOUT_ITEMSEARCHCITY = 59;

  private static final int LAYOUT_ITEMSPREAD = 60;

  private static final int LAYOUT_ITEMSPREADONE = 61;

  private static final int LAYOUT_ITEMSPREADONECHOOSE = 62;

  private static final int LAYOUT_ITEMWEATHERDAY = 63;

  private static final int LAYOUT_ITEMWEATHERHOUR = 64;

  private static final int LAYOUT_ITEMYUZHOU = 65;

  private static final int LAYOUT_PAGERITEMIMAGE = 66;

  /**
   * Highest local id, which matches the 67 entries and the initial capacity of both lookup tables.
   */
  private static final int LAYOUT_TABITEM = 67;

  /**
   * Keyed by the R.layout resource id, with the local id as the value. It is public, static and
   * mutable, so it is filled once in the static block below and treated as read-only after that.
   * Both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each R.layout id may appear only once as a key. A second put with the same key would replace
    // the first local id, and the earlier layout would then reach the wrong switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_star, LAYOUT_ACTIVITYCHOOSESTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_dialog, LAYOUT_ACTIVITYCLOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_del_note, LAYOUT_ACTIVITYDELNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_policy, LAYOUT_ACTIVITYDIALOGPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_list, LAYOUT_ACTIVITYFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_notify, LAYOUT_ACTIVITYFRIENDNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_star, LAYOUT_ACTIVITYFRIENDSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_hongbao, LAYOUT_ACTIVITYGETHONGBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_suipian, LAYOUT_ACTIVITYGETSUIPIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_dialog, LAYOUT_ACTIVITYLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lover, LAYOUT_ACTIVITYLOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_yuzhou_list, LAYOUT_ACTIVITYMYYUZHOULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_choose, LAYOUT_ACTIVITYNOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_help, LAYOUT_ACTIVITYNOTEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_list, LAYOUT_ACTIVITYNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_data, LAYOUT_ACTIVITYPERSONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_calendar, LAYOUT_ACTIVITYSHARECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    // The activity_evvitra resource is paired with LAYOUT_ACTIVITYVLION, which is the constant its
    // switch case uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evvitra, LAYOUT_ACTIVITYVLION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_note, LAYOUT_ACTIVITYWRITENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_post, LAYOUT_ACTIVITYWRITEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_two_choose, LAYOUT_DIALOGTITLETWOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_choose, LAYOUT_DIALOGTWOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart, LAYOUT_FRAGMENTHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_love, LAYOUT_FRAGMENTLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star, LAYOUT_FRAGMENTSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yuzhou, LAYOUT_FRAGMENTYUZHOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heart_tab_item, LAYOUT_HEARTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_biaoqing, LAYOUT_ITEMCHOOSEBIAOQING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_star, LAYOUT_ITEMCHOOSESTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jubao, LAYOUT_ITEMJUBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_yuzhou, LAYOUT_ITEMMYYUZHOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify, LAYOUT_ITEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_city, LAYOUT_ITEMSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spread, LAYOUT_ITEMSPREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spread_one, LAYOUT_ITEMSPREADONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spread_one_choose, LAYOUT_ITEMSPREADONECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_day, LAYOUT_ITEMWEATHERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hour, LAYOUT_ITEMWEATHERHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yuzhou, LAYOUT_ITEMYUZHOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_item_image, LAYOUT_PAGERITEMIMAGE);
    // Last entry, local id 67. The entry order here matches the constant values, but the table
    // does not depend on that order, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TABITEM);
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already checked that tag is non-null.
   * A known id whose tag does not match throws IllegalArgumentException, and an id outside this
   * block falls through to the null return.
   */
  public final ViewDataBinding getDataBinderPart0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case returns a new binding or throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Each case checks one exact tag before constructing anything, so a view inflated from a
      // different layout cannot get this binding. The binding class chosen here does not always
      // share the layout's name. The case constant, not the class name, is what links a layout to
      // its binding.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Calling equals on the literal keeps this check free of a NullPointerException. A tag
        // that is not a String, such as an Integer, compares unequal and goes to the throw.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new AboutUsBinding(component, view);
        }
        // The message includes the received tag so a mismatch can be traced to the view that
        // carried it. With a tag of "layout/activity_login_0" here, the message ends with that
        // string.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESTAR: {
        if ("layout/activity_choose_star_0".equals(tag)) {
          // activity_choose_star is bound by RecyclerPanelBinding, while activity_message_list at
          // local id 17 uses RecyclerPanelBinding2. The two are separate classes, so each layout
          // must keep its own class.
          return new RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEDIALOG: {
        if ("layout/activity_close_dialog_0".equals(tag)) {
          return new ExpressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELNOTE: {
        if ("layout/activity_del_note_0".equals(tag)) {
          return new TitleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_del_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOGPOLICY: {
        if ("layout/activity_dialog_policy_0".equals(tag)) {
          return new ItemSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDLIST: {
        if ("layout/activity_friend_list_0".equals(tag)) {
          return new ActivityFriendListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDNOTIFY: {
        if ("layout/activity_friend_notify_0".equals(tag)) {
          // activity_friend_notify is bound by HomeBinding. Renaming or moving that class means
          // updating this constructor call too, since nothing else in this mapper refers to it.
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSTAR: {
        if ("layout/activity_friend_star_0".equals(tag)) {
          return new WeatherDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETHONGBAO: {
        if ("layout/activity_get_hongbao_0".equals(tag)) {
          return new RedEnvelopeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_hongbao is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETSUIPIAN: {
        if ("layout/activity_get_suipian_0".equals(tag)) {
          return new ActivityGetSuipianBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_suipian is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDIALOG: {
        if ("layout/activity_login_dialog_0".equals(tag)) {
          // activity_login_dialog is served by ActionDialogBindingImpl, which is one of the few
          // binding classes with an Impl suffix. The class is built directly here like the others.
          return new ActionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMOBILE: {
        if ("layout/activity_login_mobile_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOVER: {
        if ("layout/activity_lover_0".equals(tag)) {
          return new WeatherCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new RecyclerPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYYUZHOULIST: {
        if ("layout/activity_my_yuzhou_list_0".equals(tag)) {
          return new AwardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_yuzhou_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNICKNAME: {
        if ("layout/activity_nickname_0".equals(tag)) {
          return new ActivityNicknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOCHOOSE: {
        if ("layout/activity_no_choose_0".equals(tag)) {
          return new ActivityNoChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTEHELP: {
        if ("layout/activity_note_help_0".equals(tag)) {
          return new ScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTELIST: {
        if ("layout/activity_note_list_0".equals(tag)) {
          return new WeatherHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONDATA: {
        if ("layout/activity_person_data_0".equals(tag)) {
          return new WeatherCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new CommentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new WeatherDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARECALENDAR: {
        if ("layout/activity_share_calendar_0".equals(tag)) {
          return new ShareCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGE: {
        if ("layout/activity_show_image_0".equals(tag)) {
          return new ActivityShowImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOP: {
        if ("layout/activity_top_0".equals(tag)) {
          return new TabHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPIC: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVLION: {
        if ("layout/activity_evvitra_0".equals(tag)) {
          // The tag string and the error text both use activity_evvitra, the same resource name
          // registered for LAYOUT_ACTIVITYVLION in the lookup tables.
          return new ActivityEvvitraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evvitra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIDGET: {
        if ("layout/activity_widget_0".equals(tag)) {
          return new TitleBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITENOTE: {
        if ("layout/activity_write_note_0".equals(tag)) {
          return new AwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITEPOST: {
        if ("layout/activity_write_post_0".equals(tag)) {
          return new WeatherDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_post is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTITLETWOCHOOSE: {
        if ("layout/dialog_title_two_choose_0".equals(tag)) {
          // dialog_title_two_choose and dialog_two_choose are two separate layouts with their own
          // tags. The first one gets DialogBindingImpl and the second gets DialogTwoChooseBinding.
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_title_two_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTWOCHOOSE: {
        if ("layout/dialog_two_choose_0".equals(tag)) {
          return new DialogTwoChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEART: {
        if ("layout/fragment_heart_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOVE: {
        if ("layout/fragment_love_0".equals(tag)) {
          return new CashCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAR: {
        if ("layout/fragment_star_0".equals(tag)) {
          return new ForecastStarsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if ("layout/fragment_weather_0".equals(tag)) {
          return new WeatherDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYUZHOU: {
        if ("layout/fragment_yuzhou_0".equals(tag)) {
          return new FragmentYuzhouBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yuzhou is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARTTABITEM: {
        if ("layout/heart_tab_item_0".equals(tag)) {
          return new TabItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for heart_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new BannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEBIAOQING: {
        if ("layout/item_choose_biaoqing_0".equals(tag)) {
          return new ForecastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_biaoqing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSESTAR: {
        if ("layout/item_choose_star_0".equals(tag)) {
          return new ItemChooseStarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          // item_comment, local id 50, is the last case this method handles. A new layout with id
          // 51 or above must go into getDataBinderPart1.
          return new CircleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here. getDataBinder sends only 1 to 50 to this method, so
    // any null from here reaches callers of getDataBinder as a plain null with no exception.
    return null;
  }

  /**
   * Same contract as getDataBinderPart0, but for local ids 51 to 67. An id below 51 would fall
   * through to the null return, because none of those ids has a case here.
   */
  public final ViewDataBinding getDataBinderPart1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51. The tag check and throw follow the same pattern as the first block, so a
      // non-String or mismatched tag raises IllegalArgumentException naming item_friend.
      case  LAYOUT_ITEMFRIEND: {
        if ("layout/item_friend_0".equals(tag)) {
          return new WeatherCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTCITY: {
        if ("layout/item_hot_city_0".equals(tag)) {
          return new ItemHotCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJUBAO: {
        if ("layout/item_jubao_0".equals(tag)) {
          return new ReportTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jubao is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYYUZHOU: {
        if ("layout/item_my_yuzhou_0".equals(tag)) {
          return new NoteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_yuzhou is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTE: {
        if ("layout/item_note_0".equals(tag)) {
          return new NoteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFY: {
        if ("layout/item_notify_0".equals(tag)) {
          return new ItemNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCITY: {
        if ("layout/item_search_city_0".equals(tag)) {
          // item_search_city is bound by ClickableTextBinding. As in the first block, the layout
          // name and the binding class name are linked only by this case.
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPREAD: {
        if ("layout/item_spread_0".equals(tag)) {
          return new TitleEmojiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spread is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPREADONE: {
        if ("layout/item_spread_one_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spread_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPREADONECHOOSE: {
        if ("layout/item_spread_one_choose_0".equals(tag)) {
          return new ItemSpreadOneChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spread_one_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEATHERDAY: {
        if ("layout/item_weather_day_0".equals(tag)) {
          return new ItemWeatherDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEATHERHOUR: {
        if ("layout/item_weather_hour_0".equals(tag)) {
          // item_weather_hour is bound by WeatherDetailBindingImpl, and the other
          // WeatherDetailBinding classes belong to other layouts. These classes are not
          // interchangeable.
          return new WeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYUZHOU: {
        if ("layout/item_yuzhou_0".equals(tag)) {
          return new ItemYuzhouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yuzhou is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERITEMIMAGE: {
        if ("layout/pager_item_image_0".equals(tag)) {
          return new NewsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_item_image is invalid. Received: " + tag);
      }
      // Local id 67, the highest one. A new layout would take id 68, and (68 - 1) / 50 = 1 still
      // sends it here until id 101 starts a third block.
      case  LAYOUT_TABITEM: {
        if ("layout/tab_item_0".equals(tag)) {
          return new TabItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
    }
    // Only ids from 51 to 67 have cases here, and getDataBinder sends nothing else, so this return
    // is not reached through that dispatcher.
    return null;
  }

  /**
   * Entry point for a single root view. Resolution runs in three steps: resource id to local id, a
   * non-null tag check, then a block chosen by (local id - 1) / 50 and a switch that checks the
   * exact tag. A layout not in the table gives null, a view with no tag gives a RuntimeException,
   * and a wrong tag gives an IllegalArgumentException from the part method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId this module never registered is not a key, so SparseIntArray.get returns its
    // default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard relies on local ids starting at 1. If a constant were ever 0, its layout would be
    // treated as unknown and always give null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so both the null check and the per-case string
      // comparison work on the same value.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any switch runs. A tag that is
      // present but wrong fails later in the part method with IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Trace: local id 12 gives (12 - 1) / 50 = 0, which goes to part 0; 50 gives 49 / 50 = 0; 51
      // gives 50 / 50 = 1, which goes to part 1; 67 gives 66 / 50 = 1. Integer division truncates,
      // and every local id is at least 1 at this point, so the index is 0 or 1 for every
      // registered layout.
      if(methodIndex == 0) {
        return getDataBinderPart0(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return getDataBinderPart1(component, view, localizedLayoutId, tag);
      }
    }
    // Also covers a methodIndex above 1, which no current constant produces. Returning null for
    // unregistered layouts lets the runtime ask the dependency mappers instead.
    return null;
  }

  /**
   * Overload for layouts that inflate into several root views. A null or empty array returns null
   * at once. For a registered layout it reads the first view's tag and throws if that tag is null.
   * No switch runs in this overload, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the views[0] access, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unregistered layout, which skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on later views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unregistered layout and also for a registered one whose first view has a
    // non-null tag.
    return null;
  }

  /**
   * Reverse of the tag format used in the switches: given a string such as "layout/item_note_0",
   * it returns R.layout.item_note. Both null and unknown tags give 0, which matches the "not
   * found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so the map is never queried with a null key; a null key would simply miss and
    // give 0 anyway.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The result is held as an Integer so the null can
    // be handled before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the conditional falls back to
    // 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name through InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "itemClick" and "viewModel". SparseArray.get returns null for any other id, and that null is
   * passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so an unregistered id such as 3 comes back as null instead of an
    // empty string.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should consult along with this one. That is how layouts
   * and bindable ids owned by the data binding base adapters library get resolved when this class
   * returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. A new list is built on each call, so
    // callers can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it shares its simple name with this class. Without
    // the package prefix it would refer to this mapper itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Small id-to-name table for bindable properties. It is read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 3 fits the three entries put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is mapped to "_all". The other two ids, 1 and 2, are the property names "itemClick"
      // and "viewModel". A new bindable property needs an entry here under its id, or
      // convertBrIdToString will return null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemClick");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-string to layout-resource table used by getLayoutId. Its keys must match the literal tags
   * checked in getDataBinderPart0 and getDataBinderPart1 exactly, including the "layout/" prefix
   * and the "_0" suffix. Otherwise a tag could resolve here but fail the switch, or the other way
   * round.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings; capacity 67 matches the number of registered
     * layouts. Like the other tables, it is public and mutable but only written in its static
     * initializer.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // The entries follow the same order and the same set of 67 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP. Going from tag to resource id here and then from resource id to
      // local id there therefore lands on the case that checks the same tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_choose_star_0", R.layout.activity_choose_star);
      sKeys.put("layout/activity_close_dialog_0", R.layout.activity_close_dialog);
      sKeys.put("layout/activity_del_note_0", R.layout.activity_del_note);
      sKeys.put("layout/activity_dialog_policy_0", R.layout.activity_dialog_policy);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
      sKeys.put("layout/activity_friend_notify_0", R.layout.activity_friend_notify);
      sKeys.put("layout/activity_friend_star_0", R.layout.activity_friend_star);
      sKeys.put("layout/activity_get_hongbao_0", R.layout.activity_get_hongbao);
      sKeys.put("layout/activity_get_suipian_0", R.layout.activity_get_suipian);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_dialog_0", R.layout.activity_login_dialog);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_lover_0", R.layout.activity_lover);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_my_yuzhou_list_0", R.layout.activity_my_yuzhou_list);
      sKeys.put("layout/activity_nickname_0", R.layout.activity_nickname);
      sKeys.put("layout/activity_no_choose_0", R.layout.activity_no_choose);
      sKeys.put("layout/activity_note_help_0", R.layout.activity_note_help);
      sKeys.put("layout/activity_note_list_0", R.layout.activity_note_list);
      sKeys.put("layout/activity_person_data_0", R.layout.activity_person_data);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_calendar_0", R.layout.activity_share_calendar);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_top_0", R.layout.activity_top);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_evvitra_0", R.layout.activity_evvitra);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_widget_0", R.layout.activity_widget);
      sKeys.put("layout/activity_write_note_0", R.layout.activity_write_note);
      sKeys.put("layout/activity_write_post_0", R.layout.activity_write_post);
      sKeys.put("layout/dialog_title_two_choose_0", R.layout.dialog_title_two_choose);
      sKeys.put("layout/dialog_two_choose_0", R.layout.dialog_two_choose);
      sKeys.put("layout/fragment_heart_0", R.layout.fragment_heart);
      sKeys.put("layout/fragment_love_0", R.layout.fragment_love);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_star_0", R.layout.fragment_star);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_yuzhou_0", R.layout.fragment_yuzhou);
      sKeys.put("layout/heart_tab_item_0", R.layout.heart_tab_item);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_choose_biaoqing_0", R.layout.item_choose_biaoqing);
      sKeys.put("layout/item_choose_star_0", R.layout.item_choose_star);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_hot_city_0", R.layout.item_hot_city);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_jubao_0", R.layout.item_jubao);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_yuzhou_0", R.layout.item_my_yuzhou);
      sKeys.put("layout/item_note_0", R.layout.item_note);
      sKeys.put("layout/item_notify_0", R.layout.item_notify);
      sKeys.put("layout/item_search_city_0", R.layout.item_search_city);
      sKeys.put("layout/item_spread_0", R.layout.item_spread);
      sKeys.put("layout/item_spread_one_0", R.layout.item_spread_one);
      sKeys.put("layout/item_spread_one_choose_0", R.layout.item_spread_one_choose);
      sKeys.put("layout/item_weather_day_0", R.layout.item_weather_day);
      sKeys.put("layout/item_weather_hour_0", R.layout.item_weather_hour);
      sKeys.put("layout/item_yuzhou_0", R.layout.item_yuzhou);
      sKeys.put("layout/pager_item_image_0", R.layout.pager_item_image);
      // Final entry, matching the tab_item case (local id 67) in getDataBinderPart1. A duplicate
      // tag key added here would silently replace the earlier resource id.
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
    }
  }
}
