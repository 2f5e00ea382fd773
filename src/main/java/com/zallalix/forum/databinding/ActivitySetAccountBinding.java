/*
 * Holds typed references to every view of the activity_set_account screen that the code reads:
 * binding rows with their labels, payment, address and authentication rows, divider lines, a back
 * area and the toolbar. inflate builds the view tree and passes its root to bind. bind casts the
 * root, then resolves each of the required child ids one after another and calls the constructor
 * with all of them. A single missing id aborts binding with a NullPointerException that names it.
 * All fields are final, assigned once, and rootView and rootLayout refer to one object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ActivitySetAccountBinding implements ViewBinding {
  /**
   * Identical to rootLayout after bind, which passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout authLayout;

  /**
   * Rows declared as RLinearLayout are obtained through a cast in bind. If the layout puts a
   * different view type under one of these ids, binding fails with ClassCastException.
   */
  @NonNull
  public final RLinearLayout bindMobileLayout;

  @NonNull
  public final RLinearLayout bindQqLayout;

  @NonNull
  public final RLinearLayout bindWeiboLayout;

  @NonNull
  public final RLinearLayout bindWxLayout;

  @NonNull
  public final RLinearLayout changePasswordLayout;

  /**
   * companyAuthCenterLayout and institutionAuthCenterLayout are typed LinearLayout, while
   * personAuthCenterLayout is RLinearLayout. Code that treats the three center rows alike must
   * allow for their different declared types.
   */
  @NonNull
  public final LinearLayout companyAuthCenterLayout;

  @NonNull
  public final RLinearLayout companyAuthLayout;

  @NonNull
  public final RLinearLayout findPayLayout;

  @NonNull
  public final LinearLayout institutionAuthCenterLayout;

  @NonNull
  public final RLinearLayout institutionAuthLayout;

  @NonNull
  public final RLinearLayout manageAddressLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RLinearLayout personAuthCenterLayout;

  @NonNull
  public final RLinearLayout settingPayLayout;

  @NonNull
  public final TextView bindMobileText;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView bindQqText;

  @NonNull
  public final TextView bindWeiboText;

  @NonNull
  public final TextView bindWxText;

  @NonNull
  public final TextView changeMobileText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final TextView settingPayText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The four divider fields are typed as plain View. bind does no cast for them, so any view type
   * under those ids is accepted.
   */
  @NonNull
  public final View viewLineAuth;

  @NonNull
  public final View viewLineAuth1;

  @NonNull
  public final View viewLineQq;

  @NonNull
  public final View viewLineWeibo;

  /**
   * The parameter order here differs from the field declaration order. Callers such as bind must
   * follow this parameter list, not the field list.
   */
  public ActivitySetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout backLayout,
      @NonNull View viewLineAuth, @NonNull View viewLineAuth1,
      @NonNull View viewLineQq, @NonNull View viewLineWeibo,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout authLayout,
      @NonNull RLinearLayout bindMobileLayout, @NonNull RLinearLayout bindQqLayout,
      @NonNull RLinearLayout bindWeiboLayout, @NonNull RLinearLayout bindWxLayout,
      @NonNull RLinearLayout changePasswordLayout, @NonNull RLinearLayout companyAuthLayout,
      @NonNull LinearLayout companyAuthCenterLayout, @NonNull RLinearLayout findPayLayout,
      @NonNull RLinearLayout institutionAuthLayout,
      @NonNull LinearLayout institutionAuthCenterLayout,
      @NonNull RLinearLayout manageAddressLayout, @NonNull LinearLayout payLayout,
      @NonNull RLinearLayout personAuthCenterLayout, @NonNull RLinearLayout settingPayLayout,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar,
      @NonNull TextView bindMobileText, @NonNull TextView bindPhoneText,
      @NonNull TextView bindQqText, @NonNull TextView bindWeiboText,
      @NonNull TextView bindWxText, @NonNull TextView changeMobileText,
      @NonNull TextView mobileText, @NonNull TextView settingPayText) {
    // Fields are assigned by name, so the order of these statements has no effect. Only the
    // argument order at the call site matters.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addressLayout = addressLayout;
    this.backLayout = backLayout;
    this.authLayout = authLayout;
    this.bindMobileLayout = bindMobileLayout;
    this.bindQqLayout = bindQqLayout;
    this.bindWeiboLayout = bindWeiboLayout;
    this.bindWxLayout = bindWxLayout;
    this.changePasswordLayout = changePasswordLayout;
    this.companyAuthCenterLayout = companyAuthCenterLayout;
    this.companyAuthLayout = companyAuthLayout;
    this.findPayLayout = findPayLayout;
    this.institutionAuthCenterLayout = institutionAuthCenterLayout;
    this.institutionAuthLayout = institutionAuthLayout;
    this.manageAddressLayout = manageAddressLayout;
    this.payLayout = payLayout;
    this.personAuthCenterLayout = personAuthCenterLayout;
    this.settingPayLayout = settingPayLayout;
    this.bindMobileText = bindMobileText;
    this.bindPhoneText = bindPhoneText;
    this.bindQqText = bindQqText;
    this.bindWeiboText = bindWeiboText;
    this.bindWxText = bindWxText;
    this.changeMobileText = changeMobileText;
    this.mobileText = mobileText;
    this.paiParticipateTitle = paiParticipateTitle;
    this.settingPayText = settingPayText;
    this.toolbar = toolbar;
    this.viewLineAuth = viewLineAuth;
    this.viewLineAuth1 = viewLineAuth1;
    this.viewLineQq = viewLineQq;
    this.viewLineWeibo = viewLineWeibo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but does not attach to it. This way the returned view is the
    // layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_set_account, parent, false);
    // Requires a non-null parent when true; a null parent here leads to NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The root was cast above, before any lookup. A root that is not a LinearLayout therefore
    // fails with ClassCastException even when every child is present, and no missing-id message is
    // produced.
    int id;
    // Each break jumps past the return to the error code after the block. The label and the later
    // String share a name without conflict, because Java keeps labels in their own namespace.
    missingId: {
      // Lookups run in a fixed order, starting with btn_back and ending with tv_setting_pay. If
      // btn_back and tv_mobile were both absent, the exception would name btn_back, since the
      // first null ends the search.
      id = R.id.btn_back;
      RelativeLayout backLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.line_auth;
      // Divider lines are stored as View, so they only need to exist; no cast can fail for them.
      View viewLineAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAuth == null) {
        break missingId;
      }

      id = R.id.line_auth_1;
      View viewLineAuth1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAuth1 == null) {
        break missingId;
      }

      id = R.id.line_qq;
      View viewLineQq = ViewBindings.findChildViewById(rootView, id);
      if (viewLineQq == null) {
        break missingId;
      }

      id = R.id.line_weibo;
      View viewLineWeibo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWeibo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout authLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_mobile;
      // The cast happens before the null check. A null result casts without error and is then
      // caught by the check below.
      RLinearLayout bindMobileLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindMobileLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_qq;
      RLinearLayout bindQqLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindQqLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_weibo;
      RLinearLayout bindWeiboLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindWeiboLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_wx;
      RLinearLayout bindWxLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindWxLayout == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      RLinearLayout changePasswordLayout =
          (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.ll_company_auth;
      RLinearLayout companyAuthLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyAuthLayout == null) {
        break missingId;
      }

      // Unlike the person center row, this one is cast to LinearLayout, matching its field type.
      id = R.id.ll_company_auth_center;
      LinearLayout companyAuthCenterLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (companyAuthCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_find_pay;
      RLinearLayout findPayLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (findPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_institution_auth;
      RLinearLayout institutionAuthLayout =
          (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (institutionAuthLayout == null) {
        break missingId;
      }

      id = R.id.ll_institution_auth_center;
      LinearLayout institutionAuthCenterLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (institutionAuthCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_manage_address;
      RLinearLayout manageAddressLayout =
          (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout payLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.ll_person_auth_center;
      RLinearLayout personAuthCenterLayout =
          (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (personAuthCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting_pay;
      RLinearLayout settingPayLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingPayLayout == null) {
        break missingId;
      }

      // From here on the order of lookups follows the constructor's trailing parameters: title,
      // toolbar, then the text labels.
      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_mobile;
      TextView bindMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindMobileText == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView bindPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView bindQqText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindQqText == null) {
        break missingId;
      }

      id = R.id.tv_bind_weibo;
      TextView bindWeiboText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindWeiboText == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView bindWxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindWxText == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView changeMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeMobileText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_setting_pay;
      TextView settingPayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingPayText == null) {
        break missingId;
      }

      // Several arguments share a type, for example the eight TextViews and the many
      // RLinearLayouts. Swapping two of them still compiles but silently binds the wrong views, so
      // this list must track the constructor's parameter order exactly.
      return new ActivitySetAccountBinding(rootLayout, rootLayout, backLayout,
          viewLineAuth, viewLineAuth1, viewLineQq, viewLineWeibo, addressLayout, authLayout,
          bindMobileLayout, bindQqLayout, bindWeiboLayout, bindWxLayout, changePasswordLayout,
          companyAuthLayout, companyAuthCenterLayout, findPayLayout, institutionAuthLayout,
          institutionAuthCenterLayout, manageAddressLayout, payLayout, personAuthCenterLayout,
          settingPayLayout, paiParticipateTitle, toolbar, bindMobileText, bindPhoneText,
          bindQqText, bindWeiboText, bindWxText, changeMobileText, mobileText, settingPayText);
    }
    // id is left at the lookup that returned null. getResourceName turns it into the full resource
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
