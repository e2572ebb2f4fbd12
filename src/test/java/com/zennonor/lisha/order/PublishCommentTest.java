/*
 * Publishes a review of order 901 from its detail screen, checking the screen's own refusals
 * before the photo is picked, uploaded and the review accepted. Gallery answers the photo pick's
 * content query with the path of a temporary PNG that the test writes. Permissions and providers
 * are set up just before the photo step so the pick runs as it would on a device. The order's
 * comment flag and the user's gold coins are then read back from the server.
 */
package com.zennonor.lisha.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.net.NetWorkApi;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.order.function.PublishCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

public class PublishCommentTest extends OrderTestBase {

    /** The phone's media store, holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before query runs, since query reads its path.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same one-row cursor whatever its arguments, with the path under
         * the _data column.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c;
        }
        /**
         * Every uri is reported as a PNG image.
         */
        @Override public String getType(Uri u) { return "image/png"; }
        /**
         * Writes are not used in this test: insert returns null, delete and update report zero
         * rows.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void reviewNeedsTextThenItsPhotoIsUploadedAndTheReviewPublished() throws Exception {
        MainActivity m = main();
        OrderDetailActivity.startAct(m, "901");
        OrderDetailActivity d = next(m, OrderDetailActivity.class);
        waitFor(() -> text(d, R.id.tvOrderAction).equals("评价得20金币"));
        click(d.findViewById(R.id.tvOrderAction));
        PublishCommentActivity p = next(d, PublishCommentActivity.class);

        ((RatingBar) p.findViewById(R.id.mRatingBar)).setRating(4);
        click(p.findViewById(R.id.tvPublish));
        // Without text the review is refused before anything is sent.
        toast("请输入评论内容");
        ((EditText) p.findViewById(R.id.editContent)).setText("寿司新鲜，服务很好");
        click(p.findViewById(R.id.tvPublish));
        // Text alone is still refused: a photo is required.
        toast("图片为必传项目");

        // A real 200 × 200 PNG, so reading and uploading the photo has actual image data.
        Gallery.photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        // as on a device: the main process bears the package's name, and the manifest's providers (WorkManager's
        // start-up) are created when the process starts; Robolectric leaves the first unset and does the second on demand
        app.getApplicationInfo().processName = app.getPackageName();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.zennonor.lisha.androidx-startup");
        // Granted before the pick so the screen opens the picker instead of asking for storage
        // access.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = p.findViewById(R.id.mRecycleView);
        // The first cell of the photo list starts the picking.
        click(OrderTabTest.item(photos, 0));
        click(fragment(p, "SelectImageTypeDialog").requireView().findViewById(R.id.tvTypePhoto));
        // started() passes over permission requests, so this is the picker intent itself.
        Intent pick = started(p);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The uri uses the media authority, so the screen's query lands in Gallery and gets the
        // temp file's path.
        Shadows.shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The list grows from one cell to two once the photo is added.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        click(p.findViewById(R.id.tvPublish));
        toast("提交成功");
        assertTrue(p.isFinishing());
        // The server now marks order 901 as commented.
        assertEquals(1, order("901").getCommentFlag());
        // 20 coins for the review on top of the 3000 the seed user starts with, as the sign-in in
        // MineTest gives 3010 after 10 coins.
        assertEquals(3020, await(NetWorkApi.request().account(args())).getBody().getData().getGoldCoinsCount());
    }
}
