// Stand-in for aws-android-sdk-lambda (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import java.lang.reflect.Proxy;

/**
 * Holds the context, region and credentials for calling Lambda functions through an interface.
 * The app builds the factory but calls its functions over Retrofit ("invoker"), so the proxies
 * from build(Class) have no function behind them and fail when called.
 */
public class LambdaInvokerFactory {
    private final Context context;
    private final Regions region;
    private final AWSCredentialsProvider credentialsProvider;

    private LambdaInvokerFactory(Builder builder) {
        context = builder.context;
        region = builder.region;
        credentialsProvider = builder.credentialsProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> interfaceClass) {
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return interfaceClass.getName() + " Lambda proxy (" + region + ")";
                        }
                    }
                    throw new UnsupportedOperationException("no Lambda function is served for " + method.getName());
                });
    }

    public static class Builder {
        private Context context;
        private Regions region;
        private AWSCredentialsProvider credentialsProvider;

        public Builder context(Context context) { this.context = context; return this; }
        public Builder region(Regions region) { this.region = region; return this; }
        public Builder credentialsProvider(AWSCredentialsProvider provider) { this.credentialsProvider = provider; return this; }

        public LambdaInvokerFactory build() {
            if (context == null || region == null || credentialsProvider == null) {
                throw new IllegalArgumentException("context, region and credentials provider are required");
            }
            return new LambdaInvokerFactory(this);
        }
    }
}
