/*
 * Shows a short custom toast with a fixed image and a caller's text. Each subclass passes its
 * image resource up once, and the two subclasses here are singletons.
 */
package game.words.base.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minotor.findchinesewordslite.R;

/**
 * A short toast with the feedback image and a text.
 */
public abstract class Feedback {

    private final int imageRes;

    Feedback(int imageRes) {
        this.imageRes = imageRes;
    }

    public void show(Context context, ViewGroup root, String text) {
        // With a null root, the inflated layout is not attached, and the returned view is the
        // layout's own root, which the toast then shows as its view.
        View view = LayoutInflater.from(context).inflate(R.layout.feedback, root);
        ((ImageView) view.findViewById(R.id.feedback_image)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.feedback_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
