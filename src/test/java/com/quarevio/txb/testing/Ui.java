package com.quarevio.txb.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.txb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: what a user does on a screen (click, read, pick), each followed by the answers it brings. */
public final class Ui {

    private Ui() {
    }

    /** Clicks the view with the id, idles the main looper (ButterKnife's debounce) and waits for the answers. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.settle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text under the view, one a line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Lays the view out on a tall screen, so that a list binds all its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The screen's refresh list, laid out. */
    public static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.loadMoreRecyclerView);
        layout(list);
        return list;
    }

    public static Intent clickRow(Activity host, String text, int id) {
        return clickRow(host, list(host), text, id);
    }

    /** Clicks the view with the given id in the row showing the text, and returns the activity that started. */
    public static Intent clickRow(Activity host, RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Picks the item at the position in the open bottom list dialog. */
    public static void pickInDialog(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hosts the fragment in a plain activity and waits for its first answers. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.settle();
        return activity;
    }

    /** The next activity the app started, from any screen. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
