package com.gallevio.baselib.sns.visibility.list.item;

import com.gallevio.baselib.sns.ui.pager.item.Activatable;

/**
 * A list item that is told when it becomes active and when it shows: the same calls as
 * {@link Activatable}.
 */
public interface VisibilityItem extends Activatable {
}
