// Stand-in for the AlertView library's click callback (com.bigkoo.alertview.OnItemClickListener).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o = the AlertView; position = -1 for the cancel button, else the index of the tapped item. */
    void onItemClick(Object o, int position);
}
