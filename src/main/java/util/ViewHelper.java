package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import katex.hourglass.in.mathlib.MathView;

/**
 * Small static helpers shared by screens and adapters: row inflation, URL and label builders,
 * list layout managers, colours and backgrounds from resources, icon loading and local broadcast
 * registration. Several names do the same thing because callers were written against each of them.
 */
public final class ViewHelper {

    /**
     * Private so that the class holds only static helpers and is never instantiated.
     */
    private ViewHelper() {
    }

    /** Inflates layoutId with the context of viewGroup, using parent for the layout params. */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup parent, boolean attach) {
        // The inflater comes from viewGroup, but parent supplies the layout params. With attach
        // false the new view is returned unattached; with true, the parent is returned.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, parent, attach);
    }

    /** Starts a StringBuilder with the given text, ready for append calls. */
    public static StringBuilder newBuilder(String start) {
        // A null start throws NullPointerException in the StringBuilder constructor.
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}. */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}. */
    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}; used for label text. */
    public static StringBuilder textBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}; used for a base URL that a file name is appended to. */
    public static StringBuilder urlBuilder(String baseUrl) {
        return new StringBuilder(baseUrl);
    }

    /** Same as {@link #urlBuilder(String)}. */
    public static StringBuilder createUrlBuilder(String baseUrl) {
        return new StringBuilder(baseUrl);
    }

    /** Appends the subject's icon name to baseUrl and starts a Picasso request for it. */
    public static RequestCreator load(SubjectsResult subject, StringBuilder baseUrl, Picasso picasso) {
        // This appends to the caller's builder. Reusing one builder across subjects stacks the
        // icon names, e.g. base + a.png + b.png.
        return picasso.load(baseUrl.append(subject.getIcon()).toString());
    }

    /** Same as {@link #load(SubjectsResult, StringBuilder, Picasso)}. */
    public static RequestCreator loadSubjectIcon(SubjectsResult subject, StringBuilder baseUrl, Picasso picasso) {
        // This also appends to baseUrl, so pass a fresh builder for each call.
        return picasso.load(baseUrl.append(subject.getIcon()).toString());
    }

    /** Gives recyclerView a LinearLayoutManager with the given orientation and reverse flag. */
    public static void setLinearLayout(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        // Replaces any layout manager the list already had.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** Same as {@link #setLinearLayout(int, boolean, RecyclerView)}. */
    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        setLinearLayout(orientation, reverseLayout, recyclerView);
    }

    /** Same as {@link #setLinearLayout(int, boolean, RecyclerView)}. */
    public static void setupRecyclerView(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        setLinearLayout(orientation, reverseLayout, recyclerView);
    }

    /** Sets the drawable resource drawableRes as the background of view. */
    public static void setBackgroundRes(Context context, int drawableRes, View view) {
        // An id that does not exist throws Resources.NotFoundException.
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    /** Sets the text colour of textView to the colour resource colorRes. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        // A colour id that does not exist throws Resources.NotFoundException.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Same as {@link #setTextColor(Context, int, TextView)}. */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Registers receiver with the local broadcast manager for intents with the given action. */
    public static void registerReceiver(String action, LocalBroadcastManager manager, BroadcastReceiver receiver) {
        // The manager holds receiver until it is unregistered; each call adds another
        // registration, even for the same receiver.
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    /** Sets the text colour of mathView to the colour resource colorRes. */
    public static void setMathColorRes(Context context, int colorRes, MathView mathView) {
        mathView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Same as {@link #setMathColorRes(Context, int, MathView)}. */
    public static void setMathTextColor(Context context, int colorRes, MathView mathView) {
        mathView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Same as {@link #setMathColorRes(Context, int, MathView)}. */
    public static void applyColor(Context context, int colorRes, MathView mathView) {
        mathView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Same as {@link #setMathColorRes(Context, int, MathView)}. */
    public static void applyTextColor(Context context, int colorRes, MathView mathView) {
        mathView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** Sets the visibility of an ad slot and starts the request builder for it. */
    public static AdRequest.Builder createAdRequestBuilder(AdView adView, int visibility) {
        // Visibility is set at once, before any request is built or loaded.
        adView.setVisibility(visibility);
        // A new builder is made on each call; the caller has to build it and load it into adView.
        return new AdRequest.Builder();
    }

    /** Same as {@link #createAdRequestBuilder(AdView, int)}. */
    public static AdRequest.Builder prepareAdView(AdView adView, int visibility) {
        // This is identical to createAdRequestBuilder, but changing one does not change the other.
        adView.setVisibility(visibility);
        return new AdRequest.Builder();
    }
}
