/*
 * The builder collects the target, category, item id and list type; build turns them into an
 * Intent with ParticularActivity's extra keys, and launch starts it for result, so nothing is sent
 * until launch.
 */
package cn.telvobex.feep.particular;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a detail page for result: mode is the page's category (1 news, 2 notice, 3 meeting,
 * 4 collaboration), id the item, type the list it was opened from.
 */
public class ParticularLauncher {

    private final Activity activity;
    private final Intent intent;

    private ParticularLauncher(ParticularLaunchBuilder builder) {
        activity = builder.activity;
        // The intent is built once, from the builder's values at build time; changing the builder
        // afterwards does not affect it. An unset mode or type goes out as 0, and an unset id as
        // null.
        intent = new Intent(activity, builder.target)
                .putExtra(ParticularActivity.EXTRA_PARTICULAR_TYPE, builder.mode)
                .putExtra(ParticularActivity.EXTRA_BUSINESS_ID, builder.id)
                .putExtra(ParticularActivity.EXTRA_REQUEST_TYPE, builder.type);
    }

    /** The answer (e.g. a meeting's new status) comes back to the activity's onActivityResult. */
    public void launch() {
        // REQUEST_DETAIL is the request code the caller receives back.
        activity.startActivityForResult(intent, ParticularActivity.REQUEST_DETAIL);
    }

    public static class ParticularLaunchBuilder {
        private final Activity activity;
        /**
         * Can be replaced by another activity that reads the same extras; defaults to the detail
         * page.
         */
        private Class<? extends Activity> target = ParticularActivity.class;
        private int mode;
        private String id;
        private int type;

        public ParticularLaunchBuilder(Activity activity) {
            this.activity = activity;
        }

        public ParticularLaunchBuilder target(Class<? extends Activity> target) {
            this.target = target;
            return this;
        }

        public ParticularLaunchBuilder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public ParticularLaunchBuilder id(String id) {
            this.id = id;
            return this;
        }

        public ParticularLaunchBuilder type(int type) {
            this.type = type;
            return this;
        }

        public ParticularLauncher build() {
            return new ParticularLauncher(this);
        }
    }
}
