/*
 * Checks the corporate menu screen in two ways under Robolectric: the app's launcher activity
 * shows four link rows, and the generated layout binding rejects a layout with views removed. The
 * first test starts the real launcher activity. The second inflates the layout directly and calls
 * the binding on it.
 */
package com.bralator.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.android.app.R;
import com.bralator.android.app.databinding.CorporateFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CorporateMenuActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsTheFourLinkRows() throws Exception {
        // The activity class is read from the manifest's launch intent, so the test follows
        // whichever activity is the launcher.
        final Intent launch =
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the layout is inflated and attached before the
        // lookups.
        final Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
                launch).setup().get();

        // Each row holds the frame id, image id, text id and expected string resource, in that
        // order.
        final int[][] rows = {
                {R.id.frameLinkApp, R.id.imgLinkApp, R.id.textLinkApp, R.string.corporate_link_app},
                {R.id.frameLinkHp, R.id.imgLinkHp, R.id.labelLinkHp, R.string.corporate_link_hp},
                {R.id.frameLinkPassbookApp, R.id.imgLinkPassbookApp, R.id.textLinkPassbookApp,
                        R.string.corporate_link_passbook_app},
                {R.id.frameLinkVpass, R.id.imgLinkVpass, R.id.labelLinkVpass,
                        R.string.corporate_link_vpass},
        };
        for (int[] row : rows) {
            // The image and text lookups below are made inside this frame, so a view with the same
            // id elsewhere cannot satisfy them.
            final ViewGroup frame = activity.findViewById(row[0]);
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertNotNull(((ImageView) frame.findViewById(row[1])).getDrawable());
            assertEquals(context.getString(row[3]),
                    ((TextView) frame.findViewById(row[2])).getText().toString());
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        final View root = LayoutInflater.from(context).inflate(R.layout.corporate_fragment, null);
        // Each view is detached from its own parent, so it is absent from the tree when bind runs.
        for (int id : new int[]{R.id.textLinkApp, R.id.imgLinkHp}) {
            final View view = root.findViewById(id);
            ((ViewGroup) view.getParent()).removeView(view);
        }
        final NullPointerException e = assertThrows(NullPointerException.class,
                () -> CorporateFragmentBinding.bind(root));
        // Two views are gone, but the message must name only imgLinkHp, which fixes which missing
        // view bind reports.
        assertEquals("Missing required view with ID: com.bralator.android.app:id/imgLinkHp",
                e.getMessage());
    }
}
