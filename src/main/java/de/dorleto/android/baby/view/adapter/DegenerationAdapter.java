/*
 * Binds each DegenerationModel to a list row. Headline, text and size go straight into text views.
 * The thumbnail is fetched from the item's image URL with AQuery, given a border and then a shadow
 * through ImageUtility, and faded in.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.DegenerationModel;
import de.dorleto.android.baby.util.ImageUtility;

public class DegenerationAdapter extends SingleTypeAdapter<DegenerationModel> {

    private Context mContext;


    public DegenerationAdapter(final Context context) {
        super(context, R.layout.list_item_degeneration);
        mContext = context;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.degeneration_headline, R.id.degeneration_text, R.id.degeneration_thumbnail, R.id.degeneration_video_size};
    }

    @Override
    protected void update(int position, DegenerationModel item) {
        // The indexes 0, 1 and 3 are positions in the getChildViewIds array; index 2 is the
        // thumbnail, which the image request below fills.
        setText(0, item.getHeadline());
        setText(1, item.getText());
        setText(3, item.getSize());


        // A new AQuery is made on every update, and the callback below captures it to set the
        // processed bitmap.
        final AQuery aq = new AQuery(mContext);

        BitmapAjaxCallback cb = new BitmapAjaxCallback()  {
            @Override
            public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                aq.id(iv).image(ImageUtility.shadowBitmap(ImageUtility.borderBitmap(bm, iv.getContext()))).animate(android.R.anim.fade_in);
            }
        };
        // Loaded bitmaps are cached in memory only, never on disk. The ratio keeps the view's
        // height at 0.5625 of its width, so a 320 px wide view is 180 px tall.
        cb.url(item.getImage()).fileCache(false).memCache(true).ratio(0.5625f);

        aq.id(imageView(2)).image(cb);
    }
}
