/*
 * Reads the device's advertising identifier through one vendor-specific IdProvider, chosen once
 * from Build.MANUFACTURER. start stores the callback and queues an InitTask on the caller's
 * executor. That task calls init, which records the application context, asks the provider whether
 * it is supported (available) and then whether it can be reached (supported). The task then passes
 * isAvailable and loadOaid to the callback. Providers come in three kinds: bound services driven
 * through ServiceConnector and IdentifierProxy, content providers queried through the
 * ContentResolver, and a class loaded by reflection. The flags and cached identifiers are static,
 * and lookups catch Throwable and fall back to false or null.
 */
package com.getui.gis.sdk.oaid;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OaidManager {

    /**
     * Null for any manufacturer the factory does not list. In that case init changes nothing,
     * appContext stays null and loadOaid returns null.
     */
    private final static IdProvider provider = IdProvider.ProviderFactory.create(Build.MANUFACTURER.toUpperCase());

    private volatile static OaidManager instance;

    /**
     * The provider's isSupported result from the last init. It is static, so every instance
     * reports the same value.
     */
    private static boolean available;

    /**
     * Set by init. loadOaid returns null until it is.
     */
    private static Context appContext;

    /**
     * The provider's isReady result. It is tested only when available is true, so it stays false
     * otherwise.
     */
    private static boolean supported;

    public static ThreadPoolExecutor executor;

    /**
     * Set by start before the task is queued, so InitTask finds it when it calls back.
     */
    private OaidCallback callback = null;

    /**
     * Double-checked locking. The volatile field makes a fully constructed instance visible to
     * threads that skip the lock.
     */
    public static OaidManager getInstance() {
        if (null == instance) {
            synchronized (OaidManager.class) {
                if (null == instance) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    /**
     * These static wrappers let InitTask reach the private loadOaid, init and callback.
     */
    public static String getOaid(OaidManager manager) {
        return manager.loadOaid();
    }

    public static void initFor(OaidManager manager, Context context) {
        manager.init(context);
    }

    public static OaidCallback getCallback(OaidManager manager) {
        return manager.callback;
    }

    /**
     * isReady runs only after isSupported succeeds. For service providers it binds and can block
     * for up to 5 s, and InitTask runs it on the executor.
     */
    private void init(Context context) {
        if (null != provider && null != context) {
            appContext = context.getApplicationContext();
            available = checkAvailable();
            if (available) {
                supported = provider.isReady(appContext);
            }
        }
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * An exception thrown by the provider counts as not supported.
     */
    private boolean checkAvailable() {
        boolean available = false;
        try {
            if (null == appContext) {
                return false;
            }
            if (null == provider) {
                return false;
            }
            available = provider.isSupported(appContext);
        } catch (Throwable e) {
        }
        return available;
    }

    /**
     * Asks the provider only when isReady succeeded during init. Errors give null.
     */
    private String loadOaid() {
        String oaid = null;
        try {
            if (null == appContext) {
                return null;
            }
            if (null != provider && supported) {
                oaid = provider.getOaid(appContext);
            }
        } catch (Throwable e) {
        }
        return oaid;
    }

    /**
     * getMaximumPoolSize makes a null executor throw before anything is stored. That error, and a
     * rejected execute, are swallowed, and the callback is then never called.
     */
    public void start(Context context, ThreadPoolExecutor threadPoolExecutor, OaidCallback callback) {
        try {
            threadPoolExecutor.getMaximumPoolSize();
            executor = threadPoolExecutor;
            this.callback = callback;
            threadPoolExecutor.execute(new InitTask(this, context));
        } catch (Throwable e) {
        }
    }

    /**
     * Gets the identifier from a bound service: isSupported checks that packageName is installed,
     * isReady binds to it and getOaid makes one transaction. Subclasses may supply the id type,
     * caller package and signature; the base returns null for all three, so none of them is
     * written into the parcel.
     */
    public static class ServiceProvider implements IdProvider {

        /**
         * checked, supported, cachedOaid and latch are static, so every ServiceProvider instance
         * and subclass shares them. The latch counts down only once, so after the first connection
         * a later wait in bind returns at once.
         */
        private static boolean checked;

        private static boolean supported;

        private static String cachedOaid;

        private static final CountDownLatch latch = new CountDownLatch(1);

        private ServiceConnector connector;

        private String packageName;

        private String className;

        private String action;

        private String className2;

        /**
         * packageName is checked and bound; className, if set, makes the intent explicit; action
         * is optional; className2 is the interface descriptor written as the binder token.
         */
        public ServiceProvider(String packageName, String className, String action, String className2) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.className2 = className2;
        }

        public String getIdType() {
            return null;
        }

        /**
         * A package counts as installed when its version code is at least 1. A missing package
         * throws from getPackageInfo, and the method returns false without caching.
         */
        @Override
        public boolean isSupported(Context context) {
            if (checked) {
                return supported;
            }
            if (null == context) {
                supported = false;
            } else {
                if (TextUtils.isEmpty(packageName)) {
                    supported = false;
                } else {
                    PackageInfo pi;
                    try {
                        PackageManager pm = context.getPackageManager();
                        pi = pm.getPackageInfo(packageName, 0);
                        // on API 28+ the result is returned without being cached
                        if (Build.VERSION.SDK_INT >= 28) {
                            return pi != null && pi.getLongVersionCode() >= 1L;
                        }
                    } catch (Throwable e) {
                        return false;
                    }
                    if (pi != null && pi.versionCode >= 1) {
                        supported = true;
                    } else {
                        supported = false;
                    }
                }
            }
            checked = true;
            return supported;
        }

        /**
         * Used as the transaction code passed to transact.
         */
        public int getVersion() {
            return 1;
        }

        /**
         * The service is called only once isReady has bound it. A non-empty result is cached and
         * the service unbound, so later calls return the cache with no connection. An empty result
         * caches nothing and keeps the binding for another try.
         */
        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedOaid)) {
                if (null != connector && null != connector.getService()) {
                    try {
                        cachedOaid = connector.getService().getIds(getPackageName(context), getSignature(context), getIdType(), getVersion());
                        if (!TextUtils.isEmpty(cachedOaid)) {
                            if (null != connector) {
                                context.unbindService(connector);
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
            return cachedOaid;
        }

        @Override
        public boolean isReady(Context context) {
            // Builds the intent from the package plus the component when className is set, and
            // adds the action when one is given. Binding blocks this thread until the service
            // connects (at most 5 s).
            if (null == context) {
                return false;
            }
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (null == connector) {
                connector = new ServiceConnector(className2, latch);
            }
            Intent intent = new Intent();
            if (TextUtils.isEmpty(className)) {
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, className));
            }
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            return connector.bind(context, intent);
        }

        public String getPackageName(Context context) {
            return null;
        }

        public String getSignature(Context context) {
            return null;
        }
    }

    public static class ContentProviderSource implements IdProvider {

        /**
         * cachedOaid and supported are static and shared by every subclass, while checked belongs
         * to each instance.
         */
        public static String cachedOaid;

        public boolean checked = false;

        public static boolean supported;

        public String authority;

        public String path;

        public String[] projection;

        public ContentProviderSource(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        public void setProjection(String[] projection) {
            this.projection = projection;
        }

        /**
         * A null context returns false without caching. Otherwise the result is whether the
         * package manager resolves the authority, cached after the first call.
         */
        @Override
        public boolean isSupported(Context context) {
            if (checked) {
                return supported;
            }
            if (null == context) {
                return false;
            }
            try {
                PackageManager pm = context.getPackageManager();
                supported = pm != null && pm.resolveContentProvider(authority, 0) != null;
            } catch (Throwable e) {
                supported = false;
            }
            checked = true;
            return supported;
        }

        @Override
        public String getOaid(Context context) {
            // With no cursor the cache stays empty. An empty cursor or a missing value column
            // throws inside the try, and null is then returned.
            if (TextUtils.isEmpty(cachedOaid)) {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, projection, null);
                    if (null != cursor) {
                        cursor.moveToFirst();
                        cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } catch (Throwable e) {
                    cachedOaid = null;
                }
            }
            return cachedOaid;
        }

        /**
         * There is no connection to set up, so this is always ready.
         */
        @Override
        public boolean isReady(Context context) {
            return true;
        }

    }

    /**
     * Turns the asynchronous bindService into a blocking call. bind waits on the latch until
     * onServiceConnected or onNullBinding counts it down, for at most 5 s.
     */
    public static class ServiceConnector implements ServiceConnection {

        private String className2;

        /**
         * Written by the connection callback on another thread and read by bind after the latch
         * releases.
         */
        private IBinder binder;

        /**
         * Set only by a successful bind. While it is non-null, bind returns true without binding
         * again.
         */
        private IdentifierProxy service;

        private CountDownLatch latch;

        public ServiceConnector(String className2, CountDownLatch latch) {
            this.className2 = className2;
            this.latch = latch;
        }

        public IdentifierProxy getService() {
            return service;
        }

        /**
         * A failed bindService returns false without waiting, and a timeout undoes the binding.
         * onNullBinding also releases the latch with binder still null, so asInterface yields null
         * and service stays null, yet bind reports true and getOaid then finds no service.
         */
        public boolean bind(Context context, Intent intent) {
            if (null == context) {
                return false;
            }
            if (null != service) {
                return true;
            }
            try {
                boolean status = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                if (!status) {
                    return false;
                }
                // Waits at most 5 s. Android delivers onServiceConnected on the main thread,
                // so calling this there waits out the whole time.
                if (!latch.await(5, TimeUnit.SECONDS)) {
                    context.unbindService(this);
                    return false;
                }
                // countDown and await order the binder write before this read, so the value set in
                // onServiceConnected is visible here.
                service = IdentifierProxy.asInterface(binder, className2);
                return true;
            } catch (Throwable e) {
            }
            return false;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binder = iBinder;
                latch.countDown();
            } catch (Throwable e) {
            }
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
            latch.countDown();
        }

        /**
         * getOaid skips the service after this, until a later bind sets it again.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            binder = null;
            service = null;
        }
    }

    /**
     * A hand-written Binder client for the remote interface named by className2. It marshals the
     * call arguments itself rather than through a generated stub.
     */
    public static class IdentifierProxy implements IInterface {

        private IBinder remote;

        private String className2;

        private IdentifierProxy(IBinder iBinder, String className2) {
            this.remote = iBinder;
            this.className2 = className2;
        }

        /**
         * A local interface under the descriptor is used directly only if it is already an
         * IdentifierProxy; otherwise the binder is wrapped.
         */
        public static IdentifierProxy asInterface(IBinder iBinder, String className2) {
            if (null == iBinder) {
                return null;
            }
            IInterface inter = iBinder.queryLocalInterface(className2);
            if (inter instanceof IdentifierProxy) {
                return (IdentifierProxy) inter;
            } else {
                return new IdentifierProxy(iBinder, className2);
            }
        }

        /**
         * Writes the token, then only the non-empty strings, in the order package, signature, id
         * type, so a missing value shortens the parcel. version is the transaction code. Any error
         * returns the empty string, which getOaid treats as no result.
         */
        public String getIds(String packageName, String signature, String idType, int version) {
            String oaid = "";
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(className2);
                if (!TextUtils.isEmpty(packageName)) {
                    data.writeString(packageName);
                }
                if (!TextUtils.isEmpty(signature)) {
                    data.writeString(signature);
                }
                if (!TextUtils.isEmpty(idType)) {
                    data.writeString(idType);
                }
                remote.transact(version, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
            } catch (Throwable e) {
                // parcels are only recycled when the transaction fails
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception e2) {
                }
            }
            return oaid;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

    /**
     * Binds an explicit component with no action; the last argument is the interface descriptor.
     */
    public static class SamsungProvider extends ServiceProvider {

        public SamsungProvider() {
            super(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService",
                    null,
                    "com.samsung.android.deviceidservice.IDeviceIdService");
        }
    }

    /**
     * A plain content-provider source with no projection, reading the value column.
     */
    public static class VivoProvider extends ContentProviderSource {

        public VivoProvider() {
            super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
        }
    }

    public static class MeizuProvider extends ContentProviderSource {

        public MeizuProvider() {
            super("com.meizu.flyme.openidsdk", "");
        }

        /**
         * When the authority does not resolve, asks the provider root for a support row and treats
         * the value "0" as supported. A null cursor, an empty value or an error returns false
         * without setting checked, so the query runs again on the next call.
         */
        @Override
        public boolean isSupported(Context context) {
            if (!super.isSupported(context)) {
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"support"}, null);
                    if (null == cursor) {
                        return false;
                    }
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex("value");
                    if (index >= 0) {
                        String value = cursor.getString(index);
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        supported = "0".equals(value);
                    } else {
                        supported = false;
                    }
                } catch (Throwable e) {
                    supported = false;
                    return false;
                }
            } else {
                supported = true;
            }
            checked = true;
            return supported;
        }

        /**
         * Sets the oaid selection argument before the shared query. The result lands in the static
         * cache shared with other content-provider sources.
         */
        @Override
        public String getOaid(Context context) {
            setProjection(new String[]{"oaid"});
            return super.getOaid(context);
        }
    }

    public static class NubiaProvider extends ContentProviderSource {

        public NubiaProvider() {
            super("cn.nubia.identity", "identity");
        }

        /**
         * Calls the provider method getOAID instead of querying. Only a bundle code of 0 stores
         * id; a missing code reads as -1 and leaves the cache empty. A null bundle returns null at
         * once. From API 17 the call goes through a ContentProviderClient, closed on API 24 and up
         * and released below.
         */
        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedOaid)) {
                try {
                    Uri uri = Uri.parse("content://" + authority + "/" + path);
                    if (Build.VERSION.SDK_INT >= 17) {
                        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                        Bundle bundle = null;
                        if (null != client) {
                            bundle = client.call("getOAID", null, null);
                            if (Build.VERSION.SDK_INT >= 24) {
                                client.close();
                            } else {
                                client.release();
                            }
                        }
                        if (null == bundle) {
                            return null;
                        }
                        int code = bundle.getInt("code", -1);
                        if (code != 0) {
                            String msg = bundle.getString("message");
                        } else {
                            cachedOaid = bundle.getString("id");
                        }
                    } else {
                        Bundle bundle = context.getContentResolver().call(uri, "getOAID", null, null);
                        if (null == bundle) {
                            return null;
                        }
                        int code = bundle.getInt("code", -1);
                        if (code != 0) {
                            String msg = bundle.getString("message");
                        } else {
                            cachedOaid = bundle.getString("id");
                        }
                    }
                } catch (Throwable e) {
                }
            }
            return cachedOaid;
        }
    }

    /**
     * Binds by package and action only. className is null, so isReady uses setPackage instead of
     * an explicit component.
     */
    public static class HuaweiProvider extends ServiceProvider {

        public HuaweiProvider() {
            super(
                    "com.huawei.hwid",
                    null,
                    "com.uodis.opendevice.OPENIDS_SERVICE",
                    "com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        }
    }

    /**
     * isSupported is true exactly when the named class loads, and it keeps the class for getOaid.
     * If getOaid runs before a successful isSupported, mClass is null, which throws inside the try
     * and gives null.
     */
    public static class ReflectionProvider implements IdProvider {

        private static String cachedOaid;

        private Class mClass = null;

        @Override
        @SuppressLint("PrivateApi")
        public boolean isSupported(Context context) {
            try {
                mClass = Class.forName("com.android.id.impl.IdProviderImpl");
                return true;
            } catch (Throwable e) {
            }
            return false;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedOaid)) {
                try {
                    Object o = mClass.newInstance();
                    Method method = mClass.getMethod("getOAID", Context.class);
                    // A null result leaves the cache empty, so the next call asks again.
                    Object result = method.invoke(o, context);
                    cachedOaid = null == result ? null : String.valueOf(result);
                } catch (Throwable e) {
                    cachedOaid = null;
                }
            }
            return cachedOaid;
        }

        @Override
        public boolean isReady(Context context) {
            return true;
        }
    }

    /**
     * Sends OUID as the id type, plus the caller's package and the SHA1 hex of its first signing
     * certificate.
     */
    public static class HeytapProvider extends ServiceProvider {

        private String packageName2;

        private String signature;

        public HeytapProvider() {
            super(
                    "com.heytap.openid",
                    "com.heytap.openid.IdentifyService",
                    "action.com.heytap.openid.OPEN_ID_SERVICE",
                    "com.heytap.openid.IOpenID");
        }

        @Override
        public String getIdType() {
            return "OUID";
        }

        @Override
        public String getPackageName(Context context) {
            if (TextUtils.isEmpty(packageName2)) {
                packageName2 = context.getPackageName();
            }
            return packageName2;
        }

        /**
         * Ors in 0x100 to force three hex digits, then substring(1,3) keeps the low two, so each
         * byte gives two characters, e.g. 0x0a gives "10a" and then "0a". On failure signature
         * stays null and the next call tries again.
         */
        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignature(Context context) {
            if (TextUtils.isEmpty(signature)) {
                try {
                    packageName2 = getPackageName(context);
                    Signature[] signatures = context.getPackageManager().getPackageInfo(packageName2, PackageManager.GET_SIGNATURES).signatures;
                    if (null != signatures && signatures.length > 0) {
                        byte[] bs = signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        byte[] bs2 = md.digest(bs);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : bs2) {
                            String h = Integer.toHexString(0xFF & b | 0x100).substring(1, 3);
                            sb.append(h);
                        }
                        signature = sb.toString();
                    }
                } catch (Throwable e) {
                }
            }
            return signature;
        }
    }

    /**
     * oaid can be null even when available is true, for example when binding timed out.
     */
    public interface OaidCallback {

        void onResult(boolean available, String oaid);
    }

    public interface IdProvider {

        boolean isSupported(Context context);

        String getOaid(Context context);

        boolean isReady(Context context);

        class ProviderFactory {

            /**
             * Matches the upper-cased manufacturer exactly, and several names share one provider.
             * Any other value returns null, which leaves OaidManager doing nothing.
             */
            public static IdProvider create(String manufacturer) {
                IdProvider provider = null;
                switch (manufacturer) {
                    case "HUA_WEI":
                    case "HONOR":
                    case "HUAWEI":
                        provider = new HuaweiProvider();
                        break;
                    case "VIVO":
                    case "IQOO":
                        provider = new VivoProvider();
                        break;
                    case "XIAOMI":
                    case "REDMI":
                    case "BLACKSHARK":
                        provider = new ReflectionProvider();
                        break;
                    case "SAMSUNG":
                        provider = new SamsungProvider();
                        break;
                    case "OPPO":
                    case "ONEPLUS":
                        provider = new HeytapProvider();
                        break;
                    case "NUBIA":
                        provider = new NubiaProvider();
                        break;
                    case "MEIZU":
                        provider = new MeizuProvider();
                        break;
                }
                return provider;
            }

        }
    }
}
