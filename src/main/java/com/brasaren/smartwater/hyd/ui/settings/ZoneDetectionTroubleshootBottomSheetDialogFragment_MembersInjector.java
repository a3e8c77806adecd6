/*
 * Supplies a ZoneDetectionTroubleshootBottomSheetDialogFragment with its HydApiService and
 * GenericNetworkFlow. Both Providers are kept from construction. injectMembers asks each one for a
 * value and routes it through a static setter for that field. Those setters can also be used on
 * their own to set one field without the other.
 */
package com.brasaren.smartwater.hyd.ui.settings;

import com.brasaren.smartwater.base.api.HydApiService;
import com.brasaren.smartwater.base.data.GenericNetworkFlow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector implements MembersInjector<ZoneDetectionTroubleshootBottomSheetDialogFragment> {
  private final Provider<HydApiService> hydApiServiceProvider;

  private final Provider<GenericNetworkFlow> genericNetworkFlowProvider;

  public ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector(
      Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    this.hydApiServiceProvider = hydApiServiceProvider;
    this.genericNetworkFlowProvider = genericNetworkFlowProvider;
  }

  public static MembersInjector<ZoneDetectionTroubleshootBottomSheetDialogFragment> create(
      Provider<HydApiService> hydApiServiceProvider,
      Provider<GenericNetworkFlow> genericNetworkFlowProvider) {
    return new ZoneDetectionTroubleshootBottomSheetDialogFragment_MembersInjector(hydApiServiceProvider, genericNetworkFlowProvider);
  }

  @Override
  public void injectMembers(
      ZoneDetectionTroubleshootBottomSheetDialogFragment instance) {
    // Fields are set in this fixed order, so if the first provider's get() throws,
    // genericNetworkFlow is never assigned.
    injectHydApiService(instance, hydApiServiceProvider.get());
    injectGenericNetworkFlow(instance, genericNetworkFlowProvider.get());
  }

  public static void injectHydApiService(
      ZoneDetectionTroubleshootBottomSheetDialogFragment instance, HydApiService hydApiService) {
    // A plain field write with no null check, so a null from a provider is stored as null.
    instance.hydApiService = hydApiService;
  }

  public static void injectGenericNetworkFlow(
      ZoneDetectionTroubleshootBottomSheetDialogFragment instance,
      GenericNetworkFlow genericNetworkFlow) {
    instance.genericNetworkFlow = genericNetworkFlow;
  }
}
