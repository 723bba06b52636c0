/*
 * Stand-in for the in-house `ab` library class ab.utils.intents.IntentFactory, written from its
 * callers in this app.
 */
package ab.utils.intents;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

/**
 * Builds common intents: share/open an image, pick an image, open an app or its store page.
 */
public class IntentFactory {

    private static final String IMAGE_TYPE = "image/*";
    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String PLAY_STORE_DETAILS =
            "https://play.google.com/store/apps/details?id=";

    private final Context context;

    @Inject
    public IntentFactory(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * @return a chooser to send the image (a content URI) to another app, with read access
     */
    @NonNull
    public Intent shareImageWithContentUri(@NonNull Uri uri) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(IMAGE_TYPE)
                .putExtra(Intent.EXTRA_STREAM, uri);
        return chooserGrantingRead(send, uri);
    }

    /**
     * @return a chooser to view the image in another app, with read access
     */
    @NonNull
    public Intent openImage(@NonNull Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, IMAGE_TYPE);
        return chooserGrantingRead(view, uri);
    }

    /**
     * @return an intent to pick one image from the documents UI (API 19+) or any content
     * picker; null when no app on the device can handle it
     */
    @Nullable
    public Intent pickImageFromDocuments() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent open = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(IMAGE_TYPE);
            if (canResolve(open)) {
                return open;
            }
        }
        Intent get = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(IMAGE_TYPE);
        return canResolve(get) ? get : null;
    }

    /**
     * @return the launch intent of an installed app; when it has no launcher entry, its system
     * "app info" screen
     */
    @NonNull
    public Intent openAppOnDevice(@NonNull String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            return launch;
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
    }

    /**
     * @return an intent to the app's store page: the market app when present, else the Play web
     * page in a browser; null when nothing can open either
     */
    @Nullable
    public Intent openAndroidAppWebPage(@NonNull String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName));
        if (canResolve(market)) {
            return market;
        }
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_DETAILS + packageName));
        return canResolve(web) ? web : null;
    }

    private boolean canResolve(Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent chooserGrantingRead(Intent target, Uri uri) {
        target.setClipData(ClipData.newRawUri(null, uri));
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(target, null);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return chooser;
    }
}
