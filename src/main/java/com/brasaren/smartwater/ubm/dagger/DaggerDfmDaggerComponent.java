/*
 * Builds the object graph that injects a UbmFragment from a DfmModuleDependencies passed in by the
 * caller. factory() returns a Factory whose create rejects a null dependencies object and wraps it
 * in the private component. inject then copies the user pool and credentials provider from those
 * dependencies into the fragment.
 */
package com.brasaren.smartwater.ubm.dagger;

import com.brasaren.smartwater.dagger.DfmModuleDependencies;
import com.brasaren.smartwater.ubm.UbmFragment;
import com.brasaren.smartwater.ubm.UbmFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDfmDaggerComponent {
  private DaggerDfmDaggerComponent() {
  }

  public static DfmDaggerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DfmDaggerComponent.Factory {
    @Override
    public DfmDaggerComponent create(DfmModuleDependencies dfmModuleDependencies) {
      Preconditions.checkNotNull(dfmModuleDependencies);
      return new DfmDaggerComponentImpl(dfmModuleDependencies);
    }
  }

  private static final class DfmDaggerComponentImpl implements DfmDaggerComponent {
    private final DfmDaggerComponentImpl dfmDaggerComponentImpl = this;

    private final DfmModuleDependencies dfmModuleDependencies;

    private DfmDaggerComponentImpl(DfmModuleDependencies dfmModuleDependenciesParam) {
      this.dfmModuleDependencies = dfmModuleDependenciesParam;

    }

    @Override
    public void inject(UbmFragment ubmFragment) {
      injectUbmFragment(ubmFragment);
    }

    private UbmFragment injectUbmFragment(UbmFragment instance) {
      // Both values are read from the dependencies on every inject call and checked for null. A
      // null value makes injection fail here rather than leave a null field, and if only the
      // credentials are null, the user pool is already set.
      UbmFragment_MembersInjector.injectCognitoUserPool(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoUserPool()));
      UbmFragment_MembersInjector.injectCognitoCachingCredentialsProvider(instance, Preconditions.checkNotNullFromComponent(dfmModuleDependencies.cognitoCachingCredentialsProvider()));
      return instance;
    }
  }
}
