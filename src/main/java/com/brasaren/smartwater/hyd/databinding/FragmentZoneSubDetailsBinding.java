/*
 * Gives typed access to the zone sub-details screen: a nickname field, a radio group, plain
 * layouts and nested bindings for repeated included blocks. inflate creates the tree under a
 * ScrollView root and hands it to bind. bind walks the required ids in one fixed order. Each
 * included block's view is passed to that layout's own bind and kept as a nested binding rather
 * than a raw view. Only when every lookup and nested bind returns does the private constructor
 * run; a missing id throws a NullPointerException naming it.
 */
package com.brasaren.smartwater.hyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasaren.smartwater.hyd.R;

public final class FragmentZoneSubDetailsBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView advancedDetails;

  /**
   * Each advanced item is a nested binding over an included block, so callers reach the block's
   * inner views through it, for example advancedItem1 followed by a field of
   * LayoutMoenSliderSingleInputBinding.
   */
  @NonNull
  public final LayoutMoenSliderSingleInputBinding advancedItem1;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding advancedItem2;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding advancedItem3;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding advancedItem4;

  @NonNull
  public final LayoutMoenSliderSingleInputBinding advancedItem5;

  @NonNull
  public final Group groupData;

  @NonNull
  public final TextInputLayout inputLayoutNickname;

  /**
   * Eight detail rows share one nested binding type; each is bound separately from its own
   * included view, so item1 through item8 are independent objects.
   */
  @NonNull
  public final ZoneSubDetailItemBinding item1;

  @NonNull
  public final ZoneSubDetailItemBinding item2;

  @NonNull
  public final ZoneSubDetailItemBinding item3;

  @NonNull
  public final ZoneSubDetailItemBinding item4;

  @NonNull
  public final ZoneSubDetailItemBinding item5;

  @NonNull
  public final ZoneSubDetailItemBinding item6;

  @NonNull
  public final ZoneSubDetailItemBinding item7;

  @NonNull
  public final ZoneSubDetailItemBinding item8;

  @NonNull
  public final ConstraintLayout layoutAdvancedDetails;

  @NonNull
  public final LinearLayout linearLayoutZones;

  @NonNull
  public final LinearLayout linearWiredLayout;

  @NonNull
  public final RadioGroup rgContainer;

  /**
   * Holds the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * A nested binding for the wired-accessories block, built from the view found under
   * wired_sensor_layout.
   */
  @NonNull
  public final FragmentZoneSubDetailsWiredAccessoriesBinding wiredSensorLayout;

  /**
   * The editable nickname field, looked up separately from its wrapping TextInputLayout,
   * inputLayoutNickname; both ids must be present.
   */
  @NonNull
  public final TextInputEditText zoneNickname;

  private FragmentZoneSubDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView advancedDetails, @NonNull LayoutMoenSliderSingleInputBinding advancedItem1,
      @NonNull LayoutMoenSliderSingleInputBinding advancedItem2,
      @NonNull LayoutMoenSliderSingleInputBinding advancedItem3,
      @NonNull LayoutMoenSliderSingleInputBinding advancedItem4,
      @NonNull LayoutMoenSliderSingleInputBinding advancedItem5, @NonNull Group groupData,
      @NonNull TextInputLayout inputLayoutNickname, @NonNull ZoneSubDetailItemBinding item1,
      @NonNull ZoneSubDetailItemBinding item2, @NonNull ZoneSubDetailItemBinding item3,
      @NonNull ZoneSubDetailItemBinding item4, @NonNull ZoneSubDetailItemBinding item5,
      @NonNull ZoneSubDetailItemBinding item6, @NonNull ZoneSubDetailItemBinding item7,
      @NonNull ZoneSubDetailItemBinding item8,
      @NonNull ConstraintLayout layoutAdvancedDetails, @NonNull LinearLayout linearLayoutZones,
      @NonNull LinearLayout linearWiredLayout, @NonNull RadioGroup rgContainer,
      @NonNull ScrollView scrollview,
      @NonNull FragmentZoneSubDetailsWiredAccessoriesBinding wiredSensorLayout,
      @NonNull TextInputEditText zoneNickname) {
    this.rootView = rootView;
    this.advancedDetails = advancedDetails;
    this.advancedItem1 = advancedItem1;
    this.advancedItem2 = advancedItem2;
    this.advancedItem3 = advancedItem3;
    this.advancedItem4 = advancedItem4;
    this.advancedItem5 = advancedItem5;
    this.groupData = groupData;
    this.inputLayoutNickname = inputLayoutNickname;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.layoutAdvancedDetails = layoutAdvancedDetails;
    this.linearLayoutZones = linearLayoutZones;
    this.linearWiredLayout = linearWiredLayout;
    this.rgContainer = rgContainer;
    this.scrollview = scrollview;
    this.wiredSensorLayout = wiredSensorLayout;
    this.zoneNickname = zoneNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root; because scrollview is assigned the same object, either field
    // gives the same view.
    return rootView;
  }

  @NonNull
  public static FragmentZoneSubDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneSubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the ScrollView root itself; a given parent
    // only supplies layout params, and attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_zone_sub_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneSubDetailsBinding bind(@NonNull View rootView) {
    // Throws with the name of the first required view that is missing.
    int id;
    // Each lookup writes its id first, so a break out of this labelled block leaves the missing id
    // for the message. The order is fixed: advanced_details comes first, so a tree lacking every
    // id reports advanced_details.
    missingId: {
      id = R.id.advanced_details;
      TextView advancedDetails = ViewBindings.findChildViewById(rootView, id);
      if (advancedDetails == null) {
        break missingId;
      }

      // Included blocks are found as plain Views, because only their own bind knows their inner
      // structure. If LayoutMoenSliderSingleInputBinding.bind throws, that exception leaves this
      // method directly and the remaining ids are not checked.
      id = R.id.advancedItem1;
      View advancedItem1 = ViewBindings.findChildViewById(rootView, id);
      if (advancedItem1 == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_advancedItem1 = LayoutMoenSliderSingleInputBinding.bind(advancedItem1);

      id = R.id.advancedItem2;
      View advancedItem2 = ViewBindings.findChildViewById(rootView, id);
      if (advancedItem2 == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_advancedItem2 = LayoutMoenSliderSingleInputBinding.bind(advancedItem2);

      id = R.id.advancedItem3;
      View advancedItem3 = ViewBindings.findChildViewById(rootView, id);
      if (advancedItem3 == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_advancedItem3 = LayoutMoenSliderSingleInputBinding.bind(advancedItem3);

      id = R.id.advancedItem4;
      View advancedItem4 = ViewBindings.findChildViewById(rootView, id);
      if (advancedItem4 == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_advancedItem4 = LayoutMoenSliderSingleInputBinding.bind(advancedItem4);

      id = R.id.advancedItem5;
      View advancedItem5 = ViewBindings.findChildViewById(rootView, id);
      if (advancedItem5 == null) {
        break missingId;
      }
      LayoutMoenSliderSingleInputBinding binding_advancedItem5 = LayoutMoenSliderSingleInputBinding.bind(advancedItem5);

      // From here on come direct lookups of the screen's own views, checked in the same
      // first-missing-wins order.
      id = R.id.groupData;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.inputLayoutNickname;
      TextInputLayout inputLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNickname == null) {
        break missingId;
      }

      // The eight detail rows follow the same pattern as the advanced items: find the included
      // view, then wrap it with ZoneSubDetailItemBinding.bind. A failure in any one stops the walk
      // at that row.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item1 = ZoneSubDetailItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item2 = ZoneSubDetailItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item3 = ZoneSubDetailItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item4 = ZoneSubDetailItemBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item5 = ZoneSubDetailItemBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item6 = ZoneSubDetailItemBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item7 = ZoneSubDetailItemBinding.bind(item7);

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      ZoneSubDetailItemBinding binding_item8 = ZoneSubDetailItemBinding.bind(item8);

      // The layout_advanced_details id maps to the camel-case field layoutAdvancedDetails; the
      // resource name keeps its underscores, so a failure here reports layout_advanced_details.
      id = R.id.layout_advanced_details;
      ConstraintLayout layoutAdvancedDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedDetails == null) {
        break missingId;
      }

      id = R.id.linearLayoutZones;
      LinearLayout linearLayoutZones = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutZones == null) {
        break missingId;
      }

      id = R.id.linearWiredLayout;
      LinearLayout linearWiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearWiredLayout == null) {
        break missingId;
      }

      // The radio group is a required lookup; bind fails if the layout lacks it.
      id = R.id.rgContainer;
      RadioGroup rgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgContainer == null) {
        break missingId;
      }

      // No lookup is done for scrollview: the root itself is reused, so this line can never break
      // out of the block, though the cast throws ClassCastException if the root is not a
      // ScrollView.
      ScrollView scrollview = (ScrollView) rootView;

      // The wired-accessories block is found as a plain View and wrapped by its own binding. Any
      // exception from that nested bind passes straight out, and zoneNickname is never checked.
      id = R.id.wired_sensor_layout;
      View wiredSensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wiredSensorLayout == null) {
        break missingId;
      }
      FragmentZoneSubDetailsWiredAccessoriesBinding binding_wiredSensorLayout = FragmentZoneSubDetailsWiredAccessoriesBinding.bind(wiredSensorLayout);

      // The last lookup; reaching the constructor below needs this to succeed after every earlier
      // step.
      id = R.id.zoneNickname;
      TextInputEditText zoneNickname = ViewBindings.findChildViewById(rootView, id);
      if (zoneNickname == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, go to the constructor, so the public
      // fields expose typed children. The root is cast to ScrollView a second time here, matching
      // scrollview.
      return new FragmentZoneSubDetailsBinding((ScrollView) rootView, advancedDetails,
          binding_advancedItem1, binding_advancedItem2, binding_advancedItem3, binding_advancedItem4,
          binding_advancedItem5, groupData, inputLayoutNickname, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, binding_item6, binding_item7, binding_item8,
          layoutAdvancedDetails, linearLayoutZones, linearWiredLayout, rgContainer, scrollview,
          binding_wiredSensorLayout, zoneNickname);
    }
    // getResourceName turns the integer id into a package:id/entry name, for example one ending in
    // id/wired_sensor_layout, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
