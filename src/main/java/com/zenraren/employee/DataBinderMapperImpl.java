/*
 * Resolves data binding objects for this module's layouts: it turns a layout resource id into a
 * small internal number, checks the view's tag against the tag expected for that layout, and
 * builds the matching binding class. The public getDataBinder reads INTERNAL_LAYOUT_ID_LOOKUP,
 * rejects views without a tag, and hands the internal number to one of two switch helpers, chosen
 * by blocks of fifty ids. getLayoutId goes the other way, from a tag string back to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads binding property names from
 * InnerBrLookup. The three tables are static, filled once by static initializers and only read
 * afterwards, and collectDependencies returns four further mappers from other packages.
 */
package com.zenraren.employee;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.databinding.ActAccountSafeBindingImpl;
import com.zenraren.employee.databinding.ActAllModulesBindingImpl;
import com.zenraren.employee.databinding.ActFeedBackBindingImpl;
import com.zenraren.employee.databinding.ActForgotPwdBindingImpl;
import com.zenraren.employee.databinding.ActFrameWorkBindingImpl;
import com.zenraren.employee.databinding.ActGuideBindingImpl;
import com.zenraren.employee.databinding.ActLoginBindingImpl;
import com.zenraren.employee.databinding.ActMainBindingImpl;
import com.zenraren.employee.databinding.ActMemberInfoBindingImpl;
import com.zenraren.employee.databinding.ActNoticeOtherBindingImpl;
import com.zenraren.employee.databinding.ActPasswordBindingImpl;
import com.zenraren.employee.databinding.ActPersonalBindingImpl;
import com.zenraren.employee.databinding.ActSalaryDetailBindingImpl;
import com.zenraren.employee.databinding.ActSalaryListBindingImpl;
import com.zenraren.employee.databinding.ActSearchAllBindingImpl;
import com.zenraren.employee.databinding.ActSearchListBindingImpl;
import com.zenraren.employee.databinding.ActSearchPageBindingImpl;
import com.zenraren.employee.databinding.ActSearchPeopleBindingImpl;
import com.zenraren.employee.databinding.ActSettingBindingImpl;
import com.zenraren.employee.databinding.ActSplashBindingImpl;
import com.zenraren.employee.databinding.ActTbsReaderBindingImpl;
import com.zenraren.employee.databinding.ActUnreadMsgListBindingImpl;
import com.zenraren.employee.databinding.ActVerificationBindingImpl;
import com.zenraren.employee.databinding.ActVerifyLoginBindingImpl;
import com.zenraren.employee.databinding.ActWebviewBindingImpl;
import com.zenraren.employee.databinding.ActivityClosePatternPswBindingImpl;
import com.zenraren.employee.databinding.ActivityGestureFingerSettingBindingImpl;
import com.zenraren.employee.databinding.ActivitySettingPatternPswBindingImpl;
import com.zenraren.employee.databinding.ActivityVerifyFingerBindingImpl;
import com.zenraren.employee.databinding.AllModuleHeadLayoutBindingImpl;
import com.zenraren.employee.databinding.ClassicsHeaderBindingImpl;
import com.zenraren.employee.databinding.DialogChangeIpLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogConfirmLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogHomeBannerLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogLanguageLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogLoadingViewBindingImpl;
import com.zenraren.employee.databinding.DialogModifyPwdLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogStartLanguageLayoutBindingImpl;
import com.zenraren.employee.databinding.DialogUniExceptionLayoutBindingImpl;
import com.zenraren.employee.databinding.FragContactsBindingImpl;
import com.zenraren.employee.databinding.FragHomeBindingImpl;
import com.zenraren.employee.databinding.FragHomeSecondBindingImpl;
import com.zenraren.employee.databinding.FragMessageBindingImpl;
import com.zenraren.employee.databinding.FragMyBindingImpl;
import com.zenraren.employee.databinding.HeadSearchLayoutBindingImpl;
import com.zenraren.employee.databinding.HomeCourseLayoutBindingImpl;
import com.zenraren.employee.databinding.HomeDragViewLayoutBindingImpl;
import com.zenraren.employee.databinding.HomeRecruitLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemAllLabelLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemChannelVisitLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemHomeHorizontalListLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemHomeMessageChildLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemHomeMessageLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemNoticeListLayoutBindingImpl;
import com.zenraren.employee.databinding.ItemSearchCompanyListBindingImpl;
import com.zenraren.employee.databinding.ItemSearchListBindingImpl;
import com.zenraren.employee.databinding.ItemSystemNoticeLayoutBindingImpl;
import com.zenraren.employee.databinding.ViewBottomTabLayoutBindingImpl;
import com.zenraren.employee.databinding.ViewSearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel tables must stay in step: the internal id constants, INTERNAL_LAYOUT_ID_LOOKUP,
 * the case labels of the two helpers, and InnerLayoutIdLookup. Adding or removing a layout means
 * editing all four. If a layout is left out of the first lookup, getDataBinder returns null for
 * it. If a case sits in the wrong helper, it is never reached, because getDataBinder picks the
 * helper from the id alone and that helper then returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run consecutively from 1 to 59, in the same order as the lookup table below. Zero
   * is never assigned: SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * reads that 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTACCOUNTSAFE = 1;

  private static final int LAYOUT_ACTALLMODULES = 2;

  private static final int LAYOUT_ACTFEEDBACK = 3;

  private static final int LAYOUT_ACTFORGOTPWD = 4;

  private static final int LAYOUT_ACTFRAMEWORK = 5;

  private static final int LAYOUT_ACTGUIDE = 6;

  private static final int LAYOUT_ACTLOGIN = 7;

  private static final int LAYOUT_ACTMAIN = 8;

  private static final int LAYOUT_ACTMEMBERINFO = 9;

  private static final int LAYOUT_ACTNOTICEOTHER = 10;

  private static final int LAYOUT_ACTPASSWORD = 11;

  private static final int LAYOUT_ACTPERSONAL = 12;

  private static final int LAYOUT_ACTSALARYDETAIL = 13;

  private static final int LAYOUT_ACTSALARYLIST = 14;

  private static final int LAYOUT_ACTSEARCHALL = 15;

  private static final int LAYOUT_ACTSEARCHLIST = 16;

  private static final int LAYOUT_ACTSEARCHPAGE = 17;

  private static final int LAYOUT_ACTSEARCHPEOPLE = 18;

  private static final int LAYOUT_ACTSETTING = 19;

  private static final int LAYOUT_ACTSPLASH = 20;

  private static final int LAYOUT_ACTTBSREADER = 21;

  private static final int LAYOUT_ACTUNREADMSGLIST = 22;

  private static final int LAYOUT_ACTVERIFICATION = 23;

  private static final int LAYOUT_ACTVERIFYLOGIN = 24;

  private static final int LAYOUT_ACTWEBVIEW = 25;

  /**
   * These ids follow the same numbering as the ones above. The dispatch uses only the number, so
   * the different name prefix plays no part.
   */
  private static final int LAYOUT_ACTIVITYCLOSEPATTERNPSW = 26;

  private static final int LAYOUT_ACTIVITYGESTUREFINGERSETTING = 27;

  private static final int LAYOUT_ACTIVITYSETTINGPATTERNPSW = 28;

  private static final int LAYOUT_ACTIVITYVERIFYFINGER = 29;

  private static final int LAYOUT_ALLMODULEHEADLAYOUT = 30;

  private static final int LAYOUT_CLASSICSHEADER = 31;

  private static final int LAYOUT_DIALOGCHANGEIPLAYOUT = 32;

  private static final int LAYOUT_DIALOGCONFIRMLAYOUT = 33;

  private static final int LAYOUT_DIALOGHOMEBANNERLAYOUT = 34;

  private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 35;

  private static final int LAYOUT_DIALOGLOADINGVIEW = 36;

  private static final int LAYOUT_DIALOGMODIFYPWDLAYOUT = 37;

  private static final int LAYOUT_DIALOGSTARTLANGUAGELAYOUT = 38;

  private static final int LAYOUT_DIALOGUNIEXCEPTIONLAYOUT = 39;

  /**
   * Ids 40 to 44 still fall in block 0 of the dispatch, since (44 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGCONTACTS = 40;

  private static final int LAYOUT_FRAGHOME = 41;

  private static final int LAYOUT_FRAGHOMESECOND = 42;

  private static final int LAYOUT_FRAGMESSAGE = 43;

  private static final int LAYOUT_FRAGMY = 44;

  private static final int LAYOUT_HEADSEARCHLAYOUT = 45;

  private static final int LAYOUT_HOMECOURSELAYOUT = 46;

  private static final int LAYOUT_HOMEDRAGVIEWLAYOUT = 47;

  private static final int LAYOUT_HOMERECRUITLAYOUT = 48;

  private static final int LAYOUT_ITEMALLLABELLAYOUT = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMCHANNELVISITLAYOUT = 50;

  /**
   * Id 51 is the first one served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1. Any
   * id from 51 up to 100 would land in that helper as well.
   */
  private static final int LAYOUT_ITEMHOMEHORIZONTALLISTLAYOUT = 51;

  private static final int LAYOUT_ITEMHOMEMESSAGECHILDLAYOUT = 52;

  private static final int LAYOUT_ITEMHOMEMESSAGELAYOUT = 53;

  private static final int LAYOUT_ITEMNOTICELISTLAYOUT = 54;

  private static final int LAYOUT_ITEMSEARCHCOMPANYLIST = 55;

  private static final int LAYOUT_ITEMSEARCHLIST = 56;

  private static final int LAYOUT_ITEMSYSTEMNOTICELAYOUT = 57;

  private static final int LAYOUT_VIEWBOTTOMTABLAYOUT = 58;

  /**
   * Highest id in use, so the second helper holds exactly the nine ids 51 to 59.
   */
  private static final int LAYOUT_VIEWSEARCHLAYOUT = 59;

  /**
   * Keys are Android layout resource ids and values are the internal ids above. The initial
   * capacity of 59 matches the number of entries put in the static block, so the backing arrays
   * are sized for them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each layout name appears exactly once as a key. A repeated key would silently overwrite the
    // earlier internal id and leave one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_account_safe, LAYOUT_ACTACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_all_modules, LAYOUT_ACTALLMODULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_feed_back, LAYOUT_ACTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_forgot_pwd, LAYOUT_ACTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_frame_work, LAYOUT_ACTFRAMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_guide, LAYOUT_ACTGUIDE);
    // Worked example: R.layout.act_login maps to 7, and (7 - 1) / 50 = 0.
    // internalGetViewDataBinding0 then expects the tag "layout/act_login_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_member_info, LAYOUT_ACTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_notice_other, LAYOUT_ACTNOTICEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_password, LAYOUT_ACTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_personal, LAYOUT_ACTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_salary_detail, LAYOUT_ACTSALARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_salary_list, LAYOUT_ACTSALARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_all, LAYOUT_ACTSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_list, LAYOUT_ACTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_page, LAYOUT_ACTSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search_people, LAYOUT_ACTSEARCHPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_tbs_reader, LAYOUT_ACTTBSREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_unread_msg_list, LAYOUT_ACTUNREADMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_verification, LAYOUT_ACTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_verify_login, LAYOUT_ACTVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_webview, LAYOUT_ACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_pattern_psw, LAYOUT_ACTIVITYCLOSEPATTERNPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_finger_setting, LAYOUT_ACTIVITYGESTUREFINGERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pattern_psw, LAYOUT_ACTIVITYSETTINGPATTERNPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_finger, LAYOUT_ACTIVITYVERIFYFINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_module_head_layout, LAYOUT_ALLMODULEHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classics_header, LAYOUT_CLASSICSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_ip_layout, LAYOUT_DIALOGCHANGEIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_layout, LAYOUT_DIALOGCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_banner_layout, LAYOUT_DIALOGHOMEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_view, LAYOUT_DIALOGLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_pwd_layout, LAYOUT_DIALOGMODIFYPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_language_layout, LAYOUT_DIALOGSTARTLANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uni_exception_layout, LAYOUT_DIALOGUNIEXCEPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_contacts, LAYOUT_FRAGCONTACTS);
    // R.layout.frag_home maps to 41, and (41 - 1) / 50 = 0, so the first helper builds
    // FragHomeBindingImpl for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_second, LAYOUT_FRAGHOMESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_message, LAYOUT_FRAGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_my, LAYOUT_FRAGMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_search_layout, LAYOUT_HEADSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_course_layout, LAYOUT_HOMECOURSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_drag_view_layout, LAYOUT_HOMEDRAGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_recruit_layout, LAYOUT_HOMERECRUITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_label_layout, LAYOUT_ITEMALLLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_visit_layout, LAYOUT_ITEMCHANNELVISITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_horizontal_list_layout, LAYOUT_ITEMHOMEHORIZONTALLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_message_child_layout, LAYOUT_ITEMHOMEMESSAGECHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_message_layout, LAYOUT_ITEMHOMEMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_list_layout, LAYOUT_ITEMNOTICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_company_list, LAYOUT_ITEMSEARCHCOMPANYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notice_layout, LAYOUT_ITEMSYSTEMNOTICELAYOUT);
    // view_bottom_tab_layout gets 58 and view_search_layout gets 59. Both fall in block 1, so only
    // internalGetViewDataBinding1 can build their bindings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_tab_layout, LAYOUT_VIEWBOTTOMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_layout, LAYOUT_VIEWSEARCHLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already confirmed the tag is
   * non-null. This method further requires the tag to equal the one string listed for the layout
   * and throws IllegalArgumentException otherwise, so a view whose tag names another layout is
   * refused rather than bound to the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case block ends in either a return or a throw, so control never falls through into the
    // next case.
    switch(internalId) {
      case  LAYOUT_ACTACCOUNTSAFE: {
        // The string literal comes first in the comparison, so tag may be any Object. A non-String
        // tag simply fails equals and leads to the exception below, not to a ClassCastException.
        if ("layout/act_account_safe_0".equals(tag)) {
          // The new binding receives the component passed by the caller and the single root view.
          // Nothing is cached, so each call constructs a fresh instance.
          return new ActAccountSafeBindingImpl(component, view);
        }
        // The message includes the received tag, which shows the mismatch directly; for example,
        // an act_main view passed with this id reports "Received: layout/act_main_0".
        throw new IllegalArgumentException("The tag for act_account_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTALLMODULES: {
        if ("layout/act_all_modules_0".equals(tag)) {
          return new ActAllModulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_all_modules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFEEDBACK: {
        if ("layout/act_feed_back_0".equals(tag)) {
          return new ActFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFORGOTPWD: {
        if ("layout/act_forgot_pwd_0".equals(tag)) {
          return new ActForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTFRAMEWORK: {
        if ("layout/act_frame_work_0".equals(tag)) {
          return new ActFrameWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_frame_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTGUIDE: {
        if ("layout/act_guide_0".equals(tag)) {
          return new ActGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTLOGIN: {
        // Same contract as every other case: an exact tag match returns a binding, and anything
        // else throws.
        if ("layout/act_login_0".equals(tag)) {
          return new ActLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMAIN: {
        if ("layout/act_main_0".equals(tag)) {
          return new ActMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTMEMBERINFO: {
        if ("layout/act_member_info_0".equals(tag)) {
          return new ActMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTNOTICEOTHER: {
        if ("layout/act_notice_other_0".equals(tag)) {
          return new ActNoticeOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_notice_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPASSWORD: {
        if ("layout/act_password_0".equals(tag)) {
          return new ActPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTPERSONAL: {
        if ("layout/act_personal_0".equals(tag)) {
          return new ActPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSALARYDETAIL: {
        if ("layout/act_salary_detail_0".equals(tag)) {
          return new ActSalaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_salary_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSALARYLIST: {
        if ("layout/act_salary_list_0".equals(tag)) {
          return new ActSalaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_salary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHALL: {
        if ("layout/act_search_all_0".equals(tag)) {
          return new ActSearchAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHLIST: {
        if ("layout/act_search_list_0".equals(tag)) {
          return new ActSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHPAGE: {
        if ("layout/act_search_page_0".equals(tag)) {
          return new ActSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSEARCHPEOPLE: {
        if ("layout/act_search_people_0".equals(tag)) {
          return new ActSearchPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_search_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSETTING: {
        if ("layout/act_setting_0".equals(tag)) {
          return new ActSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSPLASH: {
        if ("layout/act_splash_0".equals(tag)) {
          return new ActSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTBSREADER: {
        if ("layout/act_tbs_reader_0".equals(tag)) {
          return new ActTbsReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_tbs_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTUNREADMSGLIST: {
        if ("layout/act_unread_msg_list_0".equals(tag)) {
          return new ActUnreadMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_unread_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVERIFICATION: {
        if ("layout/act_verification_0".equals(tag)) {
          return new ActVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVERIFYLOGIN: {
        if ("layout/act_verify_login_0".equals(tag)) {
          return new ActVerifyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_verify_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWEBVIEW: {
        if ("layout/act_webview_0".equals(tag)) {
          return new ActWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_webview is invalid. Received: " + tag);
      }
      // The activity_ prefix changes only the expected tag text. The check and the construction
      // work exactly as in the cases above.
      case  LAYOUT_ACTIVITYCLOSEPATTERNPSW: {
        if ("layout/activity_close_pattern_psw_0".equals(tag)) {
          return new ActivityClosePatternPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_pattern_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGESTUREFINGERSETTING: {
        if ("layout/activity_gesture_finger_setting_0".equals(tag)) {
          return new ActivityGestureFingerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gesture_finger_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPATTERNPSW: {
        if ("layout/activity_setting_pattern_psw_0".equals(tag)) {
          return new ActivitySettingPatternPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_pattern_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYFINGER: {
        if ("layout/activity_verify_finger_0".equals(tag)) {
          return new ActivityVerifyFingerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_finger is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLMODULEHEADLAYOUT: {
        if ("layout/all_module_head_layout_0".equals(tag)) {
          return new AllModuleHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_module_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSICSHEADER: {
        if ("layout/classics_header_0".equals(tag)) {
          return new ClassicsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for classics_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEIPLAYOUT: {
        if ("layout/dialog_change_ip_layout_0".equals(tag)) {
          return new DialogChangeIpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_ip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMLAYOUT: {
        if ("layout/dialog_confirm_layout_0".equals(tag)) {
          return new DialogConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEBANNERLAYOUT: {
        if ("layout/dialog_home_banner_layout_0".equals(tag)) {
          return new DialogHomeBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLANGUAGELAYOUT: {
        if ("layout/dialog_language_layout_0".equals(tag)) {
          return new DialogLanguageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADINGVIEW: {
        if ("layout/dialog_loading_view_0".equals(tag)) {
          return new DialogLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYPWDLAYOUT: {
        if ("layout/dialog_modify_pwd_layout_0".equals(tag)) {
          return new DialogModifyPwdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_pwd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTARTLANGUAGELAYOUT: {
        if ("layout/dialog_start_language_layout_0".equals(tag)) {
          return new DialogStartLanguageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_start_language_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNIEXCEPTIONLAYOUT: {
        if ("layout/dialog_uni_exception_layout_0".equals(tag)) {
          return new DialogUniExceptionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uni_exception_layout is invalid. Received: " + tag);
      }
      // First of the ids 40 to 44. All of them remain in this helper because (44 - 1) / 50 = 0.
      case  LAYOUT_FRAGCONTACTS: {
        if ("layout/frag_contacts_0".equals(tag)) {
          return new FragContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOME: {
        if ("layout/frag_home_0".equals(tag)) {
          return new FragHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOMESECOND: {
        if ("layout/frag_home_second_0".equals(tag)) {
          return new FragHomeSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMESSAGE: {
        if ("layout/frag_message_0".equals(tag)) {
          return new FragMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_message is invalid. Received: " + tag);
      }
      // Traced example: getDataBinder with R.layout.frag_my gets 44, computes (44 - 1) / 50 = 0
      // and arrives here. A tag of "layout/frag_my_0" yields FragMyBindingImpl, and any other tag
      // throws.
      case  LAYOUT_FRAGMY: {
        if ("layout/frag_my_0".equals(tag)) {
          return new FragMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_my is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSEARCHLAYOUT: {
        if ("layout/head_search_layout_0".equals(tag)) {
          return new HeadSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECOURSELAYOUT: {
        if ("layout/home_course_layout_0".equals(tag)) {
          return new HomeCourseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_course_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDRAGVIEWLAYOUT: {
        if ("layout/home_drag_view_layout_0".equals(tag)) {
          return new HomeDragViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_drag_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECRUITLAYOUT: {
        if ("layout/home_recruit_layout_0".equals(tag)) {
          return new HomeRecruitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_recruit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLLABELLAYOUT: {
        if ("layout/item_all_label_layout_0".equals(tag)) {
          return new ItemAllLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_label_layout is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. A layout numbered above 50 must be handled in
      // internalGetViewDataBinding1 or it is never matched.
      case  LAYOUT_ITEMCHANNELVISITLAYOUT: {
        if ("layout/item_channel_visit_layout_0".equals(tag)) {
          return new ItemChannelVisitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_visit_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder passes only ids 1 to 50 here,
    // and every one of those has a case, so only a direct call with another number gets null.
    return null;
  }

  /**
   * Handles internal ids 51 to 59 with the same exact-tag rule as internalGetViewDataBinding0.
   * getDataBinder sends ids here when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first in block 1, since (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMHOMEHORIZONTALLISTLAYOUT: {
        if ("layout/item_home_horizontal_list_layout_0".equals(tag)) {
          return new ItemHomeHorizontalListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_horizontal_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMESSAGECHILDLAYOUT: {
        if ("layout/item_home_message_child_layout_0".equals(tag)) {
          return new ItemHomeMessageChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_message_child_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMESSAGELAYOUT: {
        if ("layout/item_home_message_layout_0".equals(tag)) {
          return new ItemHomeMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICELISTLAYOUT: {
        if ("layout/item_notice_list_layout_0".equals(tag)) {
          return new ItemNoticeListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCOMPANYLIST: {
        if ("layout/item_search_company_list_0".equals(tag)) {
          return new ItemSearchCompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_company_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLIST: {
        if ("layout/item_search_list_0".equals(tag)) {
          return new ItemSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
      }
      // Id 57; (57 - 1) / 50 = 1 keeps it in this helper.
      case  LAYOUT_ITEMSYSTEMNOTICELAYOUT: {
        if ("layout/item_system_notice_layout_0".equals(tag)) {
          return new ItemSystemNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMTABLAYOUT: {
        if ("layout/view_bottom_tab_layout_0".equals(tag)) {
          return new ViewBottomTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_tab_layout is invalid. Received: " + tag);
      }
      // Id 59, the highest internal id. A layout numbered 60 would also belong in this switch,
      // since (60 - 1) / 50 = 1.
      case  LAYOUT_VIEWSEARCHLAYOUT: {
        if ("layout/view_search_layout_0".equals(tag)) {
          return new ViewSearchLayoutBindingImpl(component, view);
        }
        // The same exception type as in the first helper, so callers see one failure mode for a
        // wrong tag regardless of block.
        throw new IllegalArgumentException("The tag for view_search_layout is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only a direct call with an id outside 51 to 59 arrives here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. If layoutId is absent from
   * INTERNAL_LAYOUT_ID_LOOKUP, it returns null without reading the tag. Otherwise it returns a new
   * binding or throws when the tag is missing or wrong. Example: R.layout.view_search_layout gives
   * 59, and (59 - 1) / 50 = 1, so internalGetViewDataBinding1 checks for
   * "layout/view_search_layout_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown resource id, which is why the next test is
    // "greater than zero" rather than a separate containment check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. Views of unrelated layouts therefore pass
      // through with a null result even if they carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag raises a RuntimeException. That is distinct from the IllegalArgumentException
        // the helpers raise for a non-null tag that does not match.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1 and are handled by the helpers in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With 59 ids, only indices 0 and 1 can occur. An index of 2 or more would leave the switch
      // and return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper does not handle the given layout id.
    return null;
  }

  /**
   * Variant for a binding built over several root views. It returns null for a null or empty array
   * and for a layout id not in the table. For a known id it requires the first view to carry a tag
   * and throws otherwise. No branch here builds a binding, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The early return keeps views[0] from being read on an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout is unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Converts a view tag back into a layout resource id using InnerLayoutIdLookup; for example,
   * "layout/frag_my_0" gives R.layout.frag_my. It returns 0 for a null tag and for a tag not in
   * the map, the same "not found" value the internal lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also just miss here, so this check produces the same 0 a step
    // earlier.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer so that a miss, which comes back as null, can be told apart
    // before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit test before the
    // conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding property name stored under localId; for example, 7 gives "vm" and 0 gives
   * "_all". Ids outside 0 to 13 return null, because SparseArray.get yields null for an absent key
   * and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns four further mappers. Each is constructed fresh on every call and placed in a new
   * list, in the order added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of additions that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new app.share.com.adlibrary.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralevo.finance_loan_lib.DataBinderMapperImpl());
    result.add(new com.jalmetor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, from numeric property id to property name. As a nested
   * static class, it is initialised on the first read of sKeys rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 15 while fourteen keys, 0 to 13, are stored. Capacity only sizes the
     * backing arrays and does not cap the count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Keys start at 0 and continue without gaps up to 13, each mapped to a distinct name.
      sKeys.put(0, "_all");
      sKeys.put(1, "qq");
      sKeys.put(2, "wx");
      sKeys.put(3, "searchAllViewModel");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "photoUrl");
      sKeys.put(6, "userViewModel");
      sKeys.put(7, "vm");
      sKeys.put(8, "salaryDetailModel");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "salaryListModel");
      sKeys.put(11, "tag");
      sKeys.put(12, "noticeModel");
      // 13 is the highest key, so convertBrIdToString(14) returns null.
      sKeys.put(13, "bean");
    }
  }

  /**
   * Table behind getLayoutId, from tag string to layout resource id; it runs in the opposite
   * direction to INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, it is built on first access of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 59 entries, the same layouts as the internal id constants. Its keys are the same
     * literals the helpers compare tags against, so a changed tag must be edited in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Example: "layout/act_account_safe_0" maps to R.layout.act_account_safe, whose internal id
      // is 1.
      sKeys.put("layout/act_account_safe_0", R.layout.act_account_safe);
      sKeys.put("layout/act_all_modules_0", R.layout.act_all_modules);
      sKeys.put("layout/act_feed_back_0", R.layout.act_feed_back);
      sKeys.put("layout/act_forgot_pwd_0", R.layout.act_forgot_pwd);
      sKeys.put("layout/act_frame_work_0", R.layout.act_frame_work);
      sKeys.put("layout/act_guide_0", R.layout.act_guide);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_member_info_0", R.layout.act_member_info);
      sKeys.put("layout/act_notice_other_0", R.layout.act_notice_other);
      sKeys.put("layout/act_password_0", R.layout.act_password);
      sKeys.put("layout/act_personal_0", R.layout.act_personal);
      sKeys.put("layout/act_salary_detail_0", R.layout.act_salary_detail);
      sKeys.put("layout/act_salary_list_0", R.layout.act_salary_list);
      sKeys.put("layout/act_search_all_0", R.layout.act_search_all);
      sKeys.put("layout/act_search_list_0", R.layout.act_search_list);
      sKeys.put("layout/act_search_page_0", R.layout.act_search_page);
      sKeys.put("layout/act_search_people_0", R.layout.act_search_people);
      sKeys.put("layout/act_setting_0", R.layout.act_setting);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_tbs_reader_0", R.layout.act_tbs_reader);
      sKeys.put("layout/act_unread_msg_list_0", R.layout.act_unread_msg_list);
      sKeys.put("layout/act_verification_0", R.layout.act_verification);
      sKeys.put("layout/act_verify_login_0", R.layout.act_verify_login);
      sKeys.put("layout/act_webview_0", R.layout.act_webview);
      sKeys.put("layout/activity_close_pattern_psw_0", R.layout.activity_close_pattern_psw);
      sKeys.put("layout/activity_gesture_finger_setting_0", R.layout.activity_gesture_finger_setting);
      sKeys.put("layout/activity_setting_pattern_psw_0", R.layout.activity_setting_pattern_psw);
      sKeys.put("layout/activity_verify_finger_0", R.layout.activity_verify_finger);
      sKeys.put("layout/all_module_head_layout_0", R.layout.all_module_head_layout);
      sKeys.put("layout/classics_header_0", R.layout.classics_header);
      sKeys.put("layout/dialog_change_ip_layout_0", R.layout.dialog_change_ip_layout);
      sKeys.put("layout/dialog_confirm_layout_0", R.layout.dialog_confirm_layout);
      sKeys.put("layout/dialog_home_banner_layout_0", R.layout.dialog_home_banner_layout);
      sKeys.put("layout/dialog_language_layout_0", R.layout.dialog_language_layout);
      sKeys.put("layout/dialog_loading_view_0", R.layout.dialog_loading_view);
      sKeys.put("layout/dialog_modify_pwd_layout_0", R.layout.dialog_modify_pwd_layout);
      sKeys.put("layout/dialog_start_language_layout_0", R.layout.dialog_start_language_layout);
      sKeys.put("layout/dialog_uni_exception_layout_0", R.layout.dialog_uni_exception_layout);
      sKeys.put("layout/frag_contacts_0", R.layout.frag_contacts);
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_home_second_0", R.layout.frag_home_second);
      sKeys.put("layout/frag_message_0", R.layout.frag_message);
      sKeys.put("layout/frag_my_0", R.layout.frag_my);
      sKeys.put("layout/head_search_layout_0", R.layout.head_search_layout);
      sKeys.put("layout/home_course_layout_0", R.layout.home_course_layout);
      sKeys.put("layout/home_drag_view_layout_0", R.layout.home_drag_view_layout);
      sKeys.put("layout/home_recruit_layout_0", R.layout.home_recruit_layout);
      sKeys.put("layout/item_all_label_layout_0", R.layout.item_all_label_layout);
      sKeys.put("layout/item_channel_visit_layout_0", R.layout.item_channel_visit_layout);
      // First entry whose layout falls in block 1 of getDataBinder; its internal id is 51.
      sKeys.put("layout/item_home_horizontal_list_layout_0", R.layout.item_home_horizontal_list_layout);
      sKeys.put("layout/item_home_message_child_layout_0", R.layout.item_home_message_child_layout);
      sKeys.put("layout/item_home_message_layout_0", R.layout.item_home_message_layout);
      sKeys.put("layout/item_notice_list_layout_0", R.layout.item_notice_list_layout);
      sKeys.put("layout/item_search_company_list_0", R.layout.item_search_company_list);
      sKeys.put("layout/item_search_list_0", R.layout.item_search_list);
      sKeys.put("layout/item_system_notice_layout_0", R.layout.item_system_notice_layout);
      sKeys.put("layout/view_bottom_tab_layout_0", R.layout.view_bottom_tab_layout);
      // Last entry. If a key here were spelled differently from the helper's literal, getLayoutId
      // and getDataBinder would disagree about the same view.
      sKeys.put("layout/view_search_layout_0", R.layout.view_search_layout);
    }
  }
}
