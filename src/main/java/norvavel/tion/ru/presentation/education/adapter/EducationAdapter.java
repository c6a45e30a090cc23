/*
 * Shows a list of articles in a RecyclerView, one card per article with its title and a background
 * image loaded by Glide. onBindViewHolder fills a card and fades it to 40% opacity once the
 * article is marked read. Taps on the image go through handleItemClick, which reports the link to
 * the caller's listener, marks the article read and redraws the list. An SDK check picks between
 * two styles: plain image loading with a translucent title background, or Glide-side cropping with
 * rounded corners and a drawable title background.
 */
package norvavel.tion.ru.presentation.education.adapter;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import norvavel.tion.ru.R;
import norvavel.tion.ru.utils.rssParser.Article;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {
    /**
     * Held by reference, so read flags set here are visible to whoever passed the list in, and its
     * size drives getItemCount.
     */
    private ArrayList<Article> articles;
    private OnItemClickListener itemClickListener;
    private Activity activity;
    private int cornerRadius;

    public interface OnItemClickListener {
        void itemClicked(@NonNull String articleUrl, int position);
    }

    public EducationAdapter(final ArrayList<Article> articles, final Activity activity, final OnItemClickListener itemClickListener) {
        this.articles = articles;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 295, activity.getResources().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        // Converts 17 dp to pixels for the current density; for example, 17 dp at density 2.0
        // gives 34 px, and the cast drops any fraction. Only the rounded-corner branch of
        // onBindViewHolder uses it.
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, activity.getResources().getDisplayMetrics());
    }

    private void handleItemClick(final int position, final View view) {
        // A tap on an item whose article or link is null does nothing: no listener call, and the
        // read flag stays unchanged.
        if (articles.get(position) != null && articles.get(position).getLink() != null) {
            itemClickListener.itemClicked(articles.get(position).getLink(), position);
            articles.get(position).setRead(true);
            // A full refresh rebinds every card, so the tapped one picks up the 0.4 alpha.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onBindViewHolder(@NonNull final EducationViewHolder holder, final int position) {
        holder.titleText.setText(articles.get(position).getTitle());
        if (isLollipopOrLater()) {
            Glide.with(holder.backgroundImg.getContext())
                    .load(articles.get(position).getImage())
                    .into(holder.backgroundImg);
        } else {
            // On this branch the holder set no crop scale type, so Glide both center-crops and
            // rounds the image with cornerRadius.
            final RequestOptions options = new RequestOptions()
                    .transforms(
                            new CenterCrop(), new RoundedCorners((cornerRadius)));
            Glide.with(holder.backgroundImg.getContext())
                    .load(articles.get(position).getImage())
                    .apply(options)
                    .into(holder.backgroundImg);
        }
        // Each bind installs a new listener, replacing the one a recycled holder carried from its
        // previous position.
        holder.backgroundImg.setOnClickListener(view -> handleItemClick(position, view));
        // Alpha is set in both cases, so a recycled holder that showed a read article returns to
        // full opacity for an unread one.
        holder.rootLay.setAlpha(articles.get(position).isRead() ? 0.4f : 1f);
    }

    @NonNull
    @Override
    public EducationViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_education, viewGroup, false);
        return new EducationViewHolder(view);
    }

    class EducationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_background)
        ImageView backgroundImg;
        @BindView(R.id.text_title)
        TextView titleText;
        @BindView(R.id.root_lay)
        ViewGroup rootLay;

        EducationViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder after ButterKnife fills the fields; this SDK choice has to
            // match the branch taken in onBindViewHolder.
            if (isLollipopOrLater()) {
                backgroundImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Uses the adapter's activity for the colour lookup, which the holder can reach
                // because it is an inner class.
                titleText.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_transparent_80));
            } else  {
                titleText.setBackgroundResource(R.drawable.bottom_corner_background);
            }
        }
    }
}
