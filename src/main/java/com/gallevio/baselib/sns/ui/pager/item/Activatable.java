package com.gallevio.baselib.sns.ui.pager.item;

import android.view.View;

/**
 * An item of a pager or list that is told when its page becomes active and when it shows.
 */
public interface Activatable {

    void setActive(View page, int index);

    void deactivate(View page, int index);

    void onVisible(boolean visible);

    void onInvisible();

    String getUniqueTag();
}
